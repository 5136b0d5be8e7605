/*
 * One void call taking applyNumber, phone, username and email strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 申请成为代理商
 */
public interface I_Apply {
    void setApply(String applyNumber, String phone, String username,String email);
}
