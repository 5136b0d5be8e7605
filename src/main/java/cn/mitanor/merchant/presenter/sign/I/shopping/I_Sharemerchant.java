/*
 * Declares one void call taking merchant id first, then user id.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 商家分享接口
 */

public interface I_Sharemerchant {


          void getSharemerchant(String merchantId,String userId);


}
