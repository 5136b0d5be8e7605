/*
 * Fetches a page of news for a city, type and model. getOtherNews fills a new OtherNewsModel with
 * its five string arguments and sends it through HttpHelper.requestGetBySyn to
 * RequestUrl.otherNews. A non-empty body is parsed into one HomeNewsBean for the V_OtherNews view.
 * An exact "[]" body or a null parse result is routed to the callback's own onFailed with error 1.
 */
package cn.mitanor.merchant.presenter.sign;

import cn.mitanor.merchant.bean.HomeNewsBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.OtherNewsModel;
import cn.mitanor.merchant.presenter.sign.I.I_OtherNews;
import cn.mitanor.merchant.presenter.sign.V.V_OtherNews;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class OtherNewsPersenter implements I_OtherNews {

    V_OtherNews otherNews;

    public OtherNewsPersenter(V_OtherNews bind) {
        this.otherNews = bind;
    }

    OtherNewsModel   otherNewsModel;

    @Override
    public void getOtherNews(String cityId,String typeId,String model,String pageNum,String pageSize) {
        // Paging values stay strings and pass through unchecked, e.g. pageNum "1" and pageSize
        // "10" are sent exactly as given.
        otherNewsModel = new OtherNewsModel();
        otherNewsModel.setCityId(cityId);
        otherNewsModel.setTypeId(typeId);
        otherNewsModel.setModel(model);
        otherNewsModel.setPageNum(pageNum);
        otherNewsModel.setPageSize(pageSize);

        HttpHelper.requestGetBySyn(RequestUrl.otherNews, otherNewsModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                if (!result.equals("[]")) {
                    HomeNewsBean ls_bean = JsonUtility.fromBean(result,HomeNewsBean.class);
                    if(ls_bean!=null) {
                        otherNews.getOtherNews_success(ls_bean);
                    }else{
                        // Calling onFailed here reuses the failure path, so the view sees
                        // getOtherNews_fail(1, result) with the raw body as the message.
                        onFailed(1, result);
                    }
                } else {
                    onFailed(1, result);
                }
            }

            @Override
            public void onFailed(int errNo, String failedMessage) {
                otherNews.getOtherNews_fail(errNo, failedMessage);
            }

            @Override
            public void onSacveToken(int errNo, String failedMessage) {

            }
        });
    }

}
