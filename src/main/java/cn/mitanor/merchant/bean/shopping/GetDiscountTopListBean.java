/*
 * Holds one package-private url string with a getter and setter.
 */
package cn.mitanor.merchant.bean.shopping;

public class GetDiscountTopListBean {
                  String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
