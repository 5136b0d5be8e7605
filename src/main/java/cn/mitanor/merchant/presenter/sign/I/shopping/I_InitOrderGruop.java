/*
 * Declares one void call taking seven string arguments, from user id through remark.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 拼团下单
 */

public interface I_InitOrderGruop {


     /**
      * The number argument is a string like the ids, so the compiler does not check that it is
      * numeric.
      */
     void setInitOrderGruop(String userId,
                            String token,
                            String goodsId,
                            String groupId,
                            String addressId,
                            String number,
                            String remark);


}
