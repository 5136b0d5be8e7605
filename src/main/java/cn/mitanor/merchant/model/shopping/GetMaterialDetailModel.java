/*
 * Requests the details of one goods item for a user, with a codeUrl string passed alongside.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 根据素材id获取素材数据详情
 */
public class GetMaterialDetailModel {

    private String goodsId;
    /**
     * Stored as given; the class does not fetch, parse or verify the URL.
     */
    private String codeUrl;
    private String userId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
