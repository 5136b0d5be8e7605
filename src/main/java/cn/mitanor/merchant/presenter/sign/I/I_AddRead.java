package cn.mitanor.merchant.presenter.sign.I;

/**
 * Request contract for a presenter. The id is a plain string.
 */
public interface I_AddRead {
    /**
     * 修改消息已读状态
     * @param id
     */
    void getAddRead(String id);
}
