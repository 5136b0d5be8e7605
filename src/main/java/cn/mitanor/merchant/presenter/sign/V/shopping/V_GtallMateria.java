/*
 * Callbacks that pass a view one material bean on success, or a code and message on failure or
 * through user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GtallMateriaBean;

/**
 * 获取素材列表接口：视图回调
 */
public interface V_GtallMateria {
    void getGtallMateria_fail(int errorcode, String message);
    void getGtallMateria_success(GtallMateriaBean bean);
    void user_token(int errorcode, String message);
}
