package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 商家列表
 */

public interface I_GetmerchantList {

     /**
      * pageNo and pageSize are passed as Strings, so any number formatting is left to the caller.
      * cityId and labels are the place and the comma-joined label ids to filter by; "" filters nothing.
      */
     void getGetmerchantList(String pageNo, String pageSize, String keyword, String type, String status, String cityId, String labels);
}
