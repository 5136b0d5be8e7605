/*
 * Declares one void call taking page number and page size as strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取素材列表接口
 */

public interface I_GtallMateria  {


    void setGtallMateria(String pageNo,String pageSize);


}
