/*
 * Loads the home-page goods list for one city and hands the result to the view given at
 * construction. setGoodsisHomeList wraps the city id in a new GoodsisHomeListModel and sends it
 * with HttpHelper.requestGetBySyn to RequestUrl.goodsishomelist. The callback turns a non-empty
 * JSON array into GoodsisHomeListBean items for getGoodsisHomeList_success. An empty array, a null
 * parse result or a transport failure ends in getGoodsisHomeList_fail.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GoodsisHomeListBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GoodsisHomeListModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GoodsisHomeList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GoodsisHomeList;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class GoodsisHomeListPersenter implements I_GoodsisHomeList {
    /**
     * Rebuilt on each request; it carries only the city id.
     */
    GoodsisHomeListModel listModel;
    V_GoodsisHomeList homeList;
    public GoodsisHomeListPersenter(V_GoodsisHomeList homeList){
        this.homeList=homeList;
    }
    @Override
    public void setGoodsisHomeList(String cityId) {
        listModel =new GoodsisHomeListModel();
        listModel.setCityId(cityId);
        HttpHelper.requestGetBySyn(RequestUrl.goodsishomelist, listModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                //结果不为空
                if(!result.equals("[]")){
                    // The exact body "[]" is filtered out first, so the parser never sees that
                    // case.
                    List<GoodsisHomeListBean> ls_bean= JsonUtility.fromList(result,GoodsisHomeListBean.class);
                    if(ls_bean!=null){
                        //成功
                        homeList.getGoodsisHomeList_success(ls_bean);
                    }else{
                        // Routed through the callback's own onFailed, giving the view status 1 and
                        // the raw body.
                        this.onFailed(1, result);
                    }
                }else{
                    // For an empty array the message passed on is the literal "[]".
                    this.onFailed(1, result);
                }
            }
            @Override
            public void onFailed(int status, String message) {
                homeList.getGoodsisHomeList_fail(status, message);
            }
            @Override
            public void onSacveToken(int status, String message) {
                homeList.user_token(status, message);
            }
        });

    }
}
