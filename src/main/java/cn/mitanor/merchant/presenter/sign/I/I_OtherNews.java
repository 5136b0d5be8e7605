/*
 * Contract for paged news by city, type and model, with paging values as strings.
 */
package cn.mitanor.merchant.presenter.sign.I;

public interface I_OtherNews {


    void getOtherNews(String cityId,String typeId,String model,String pageNum,String pageSize);
}
