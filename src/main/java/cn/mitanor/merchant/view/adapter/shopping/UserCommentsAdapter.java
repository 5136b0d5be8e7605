/*
 * Supplies the comment rows of UserCommentsActivity, inflated from item_user_reviews.
 * onCreateViewHolder inflates each row and getItemCount reports ten. The map list, PhotoListener
 * and Click given to the constructor are kept in fields, and setLs_bean manages a separate list of
 * InfoBean.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.InfoBean;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.UserCommentsActivity;

import java.util.List;
import java.util.Map;

public class UserCommentsAdapter extends RecyclerView.Adapter<UserCommentsAdapter.Myholder>  {
    // 上下文
    private UserCommentsActivity mContext;
    //接口类成员变量
    private Click mClick;
    private PhotoAdapter.PhotoListener listener;
    public interface Click {
        void onClick(View view, int position);
    }
    
    // 适配器的数据
    private List<Map<String,Object>> mDatas;
    private List<InfoBean> bean;

    public UserCommentsAdapter(UserCommentsActivity Context, List<Map<String,Object>> mDatas, PhotoAdapter.PhotoListener listener, Click c){
        this.mContext = Context;
        this.mDatas = mDatas;
        this.bean = bean;
        this.listener=listener;
        this.mClick =c;
    }
    
    /**
     * When isclean is true, the new page is appended to the list already held, or becomes that
     * list if none is held yet. When it is false, the held list is replaced. Appending calls
     * addAll on the stored reference, so the list the caller first passed in grows as well.
     */
    public void setLs_bean(List<InfoBean> ls_bean,boolean isclean){
        if (isclean){
            if (bean!=null){
                bean.addAll(ls_bean);
            }else {
                bean=ls_bean;
            }
        }else {
            bean=null;
            bean=ls_bean;
        }
    }
    
    
    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_reviews, parent, false);
        Myholder myholder = new Myholder(view);

        return myholder;
    }

    @Override
    public void onBindViewHolder(Myholder holder, final int position) {


    }

    @Override
    public int getItemCount() {
        return 10;
    }



    //定义内部类继承自ViewHolder
    static class Myholder extends RecyclerView.ViewHolder{

        public Myholder(View itemView) {
            super(itemView);

        }
    }
}
