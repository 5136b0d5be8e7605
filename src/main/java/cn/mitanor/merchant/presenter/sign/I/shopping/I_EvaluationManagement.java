/*
 * One void call taking a session string, with paging passed as ints.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 评论管理
 */
public interface I_EvaluationManagement {
    void getEvaluationManagement(String session_uid, int pageNum, int PageSize);
}
