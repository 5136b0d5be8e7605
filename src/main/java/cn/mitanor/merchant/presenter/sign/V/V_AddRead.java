package cn.mitanor.merchant.presenter.sign.V;

/**
 * 修改消息已读状态：视图回调
 */
public interface V_AddRead {
    void getAddRead_fail(int errorcode, String message);
    void getAddRead_success(String result);
}
