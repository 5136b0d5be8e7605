/*
 * Carries a single order id string, written by setOrderId and read back unchanged by getOrderId.
 */
package cn.mitanor.merchant.model.shopping;

public class WeiCinPayInitGroupPayModel {
         String orderId;

         public String getOrderId() {
                  return orderId;
         }

         public void setOrderId(String orderId) {
                  this.orderId = orderId;
         }
}
