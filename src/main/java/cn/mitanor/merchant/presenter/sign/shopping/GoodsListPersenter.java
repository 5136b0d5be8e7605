/*
 * Fetches a paged goods list for a city and type and reports the outcome to the view given at
 * construction. setGoodsList packs its four string arguments into a new GoodsListModel and sends
 * it with HttpHelper.requestGetBySyn to RequestUrl.goodslist. An anonymous callback handles the
 * reply. A non-empty JSON array that parses into GoodsListBean items goes to getGoodsList_success.
 * An empty array or an unparsable body goes to getGoodsList_fail, as does a transport failure.
 * Token notices go to user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GoodsListBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GoodsListModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GoodsList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GoodsList;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class GoodsListPersenter implements I_GoodsList {
    /**
     * Replaced on every setGoodsList call, so it holds only the parameters of the latest request.
     */
    GoodsListModel listModel;
    V_GoodsList homeList;
    public GoodsListPersenter(V_GoodsList homeList){
        this.homeList=homeList;
    }
    @Override
    public void setGoodsList(String cityId,String type,String pageNum,String pageSize) {
        listModel =new GoodsListModel();
        listModel.setCityId(cityId);
        listModel.setType(type);
        listModel.setPageNum(pageNum);
        listModel.setPageSize(pageSize);
        HttpHelper.requestGetBySyn(RequestUrl.goodslist, listModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                //结果不为空
                if(!result.equals("[]")){
                    // Only the exact text "[]" counts as empty; a spaced array such as "[ ]" still
                    // reaches the parser.
                    List<GoodsListBean> ls_bean= JsonUtility.fromList(result,GoodsListBean.class);
                    if(ls_bean!=null){
                        //成功
                        homeList.getGoodsList_success(ls_bean);
                    }else{
                        // Calls this callback's own onFailed, so a body that fromList turns into
                        // null reaches the view's fail method with status 1 and the raw body as
                        // message.
                        this.onFailed(1, result);
                    }
                }else{
                    // An empty array is reported the same way: status 1, message "[]".
                    this.onFailed(1, result);
                }
            }
            @Override
            public void onFailed(int status, String message) {
                homeList.getGoodsList_fail(status, message);
            }
            @Override
            public void onSacveToken(int status, String message) {
                homeList.user_token(status, message);
            }
        });

    }
}
