/*
 * Three public string constants, each holding the request endpoint for one payment channel, for
 * any code that reads them.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.confirm.pay.util;

public class Constants {
    public static final String ALIPAY_URL = "http://192.168.1.100:8080/alipay/appPay";
    public static final String UPPAY_URL = "http://192.168.1.100:8080/unionpay/appConsume";
    public static final String WXPAY_URL = "http://192.168.1.100:8080/pay/appPay";

}
