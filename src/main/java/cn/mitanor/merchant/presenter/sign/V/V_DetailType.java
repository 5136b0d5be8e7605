package cn.mitanor.merchant.presenter.sign.V;

import cn.mitanor.merchant.bean.DetailTypeBean;

import java.util.List;

/**
 * 通过typeid获取对应模块内容：视图回调
 */
public interface V_DetailType {
    void getDetailType_fail(int errorcode, String message);
    void getDetailType_success(List<DetailTypeBean> list);
}
