/*
 * Callbacks for a list result: success receives a List of EvaluationManagementBean, and fail and
 * user_token each take a code and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.EvaluationManagementBean;

import java.util.List;

/**
 * 评论管理：视图回调
 */
public interface V_EvaluationManagement {
    void getEvaluationManagement_fail(int errorcode, String message);
    void getEvaluationManagement_success(List<EvaluationManagementBean> list);
    void user_token(int errorcode, String message);
}
