/*
 * Fetches a page of comments for one goods item from RequestUrl.goodscomment and reports them to a
 * V_GoodsComment view as a list. The constructor stores the view. Each setGoodsComment call builds
 * a new GoodsCommentModel and passes it with an anonymous callback to HttpHelper.requestGetBySyn.
 * The callback parses the body as a list. Its empty and parse-failure cases re-enter the
 * callback's own onFailed, so every failure reaches the view through a single method.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GoodsCommentBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GoodsCommentModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GoodsComment;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GoodsComment;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class GoodsCommentPersenter implements I_GoodsComment{
    
    /**
     * Replaced on each setGoodsComment call; it keeps only the latest goods id and paging values.
     */
    GoodsCommentModel commentModel;
    /**
     * Receives all callback results; it is called without a null check.
     */
    V_GoodsComment goodsComment;
    
    public  GoodsCommentPersenter(V_GoodsComment goodsComment){
        this.goodsComment = goodsComment;
    }

    @Override
    public void setGoodsComment(String goodsId,String pageNum, String pageSize) {
        //------实例化传递参数的model
        commentModel = new GoodsCommentModel();
        // The goods id and paging strings are set unchanged, with no checks on them here.
        commentModel.setGoodsId(goodsId);
        commentModel.setPageNum(pageNum);
        commentModel.setPageSize(pageSize);
        HttpHelper.requestGetBySyn(RequestUrl.goodscomment,commentModel, new HttpResponseCallback() {
            
            @Override
            public void onSuccess(String result) {
                // An exact "[]" body is treated as a failure, so an empty comment page never
                // reaches getGoodsComment_success.
                if(!result.equals("[]")){
                    List<GoodsCommentBean> ls_bean = JsonUtility.fromList(result, GoodsCommentBean.class);
                    if (ls_bean != null) {
                        goodsComment.getGoodsComment_success(ls_bean);
                    } else {
                        // These failures use status 1, not the 6 used by the other presenters
                        // here. They go through onFailed, so the view sees them exactly as it sees
                        // HTTP failures.
                        onFailed(1, result);
                    }
                }else{
                    onFailed(1, result); 
                }
            }
            
            @Override
            public void onFailed(int status, String message) {
                // The only path to getGoodsComment_fail, reached both from HttpHelper and from the
                // two local failure branches above.
                goodsComment.getGoodsComment_fail(status, message);
            }
            
            @Override
            public void onSacveToken(int status, String message) {
                // Token events are reported through user_token and never through the fail method.
                goodsComment.user_token(status, message);
                
            }
        });
        
    }
    
    

}
