/*
 * Contract for loading banner images for one advertisement id.
 */
package cn.mitanor.merchant.presenter.sign.I;

public interface I_DetailBanner {
    /**
     * 通过广告id获取广告图
     * @param id
     */
    void getDetailBanner(String id);
}
