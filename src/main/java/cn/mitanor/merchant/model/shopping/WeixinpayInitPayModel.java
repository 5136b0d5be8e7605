/*
 * Carries a single order id string for a payment request, written by setOrderId and read back
 * unchanged by getOrderId.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * Description：微信支付实体~
 **/

public class WeixinpayInitPayModel {
         String orderId;

         public String getOrderId() {
                  return orderId;
         }

         public void setOrderId(String orderId) {
                  this.orderId = orderId;
         }
}
