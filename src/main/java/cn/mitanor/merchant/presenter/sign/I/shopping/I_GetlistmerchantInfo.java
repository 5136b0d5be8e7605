package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 二楼商家列表
 */
public interface I_GetlistmerchantInfo {

    void setGetlistmerchantInfo(String userId, String lat, String lng, String pageNum, String pageSize, String type,
            String condition, String labels, String areaId, String shopType);
}
