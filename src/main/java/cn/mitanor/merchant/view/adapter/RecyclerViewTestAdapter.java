/*
 * Shows the home-page news list, where each bean's flag picks one of four row layouts and each
 * layout holds a nested vertical RecyclerView. getItemViewType turns flag 1, 2 and 3 into view
 * types 0, 1 and 2, and any other flag into 4. onCreateViewHolder inflates the layout for that
 * type and wraps it in the matching holder. onBindViewHolder works the type out again, copies the
 * bean at that position into a one-entry list of maps, and gives the row's nested list a new
 * MerchantN adapter and layout manager. Every method reads the shared homeNews list. setHomeNews
 * only swaps that reference and does not notify observers itself.
 */
package cn.mitanor.merchant.view.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.HomeNewsBean;
import cn.mitanor.merchant.presenter.sign.V.V_AddRead;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页首页数据显示适配器
 */

public class RecyclerViewTestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements V_AddRead{

    private FragmentActivity mContext;
    private Click mClick;
    /**
     * Every callback reads this list by adapter position. A null list gives a count of zero, so no
     * bind is asked for.
     */
    List<HomeNewsBean.ListBean> homeNews;          //页面显示的所有信息
    /**
     * Each of these four lists is replaced on every bind of its row type. It holds only the map of
     * the row bound most recently with that layout.
     */
    private List<Map<String, Object>> mMerchant1Datas;//第一个布局显示的消息源
    private List<Map<String, Object>> mMerchant2Datas;//第二个布局显示的消息源
    private List<Map<String, Object>> mMerchant3Datas;//第三个布局显示的消息源
    private List<Map<String, Object>> mMerchant4Datas;//第四个布局显示的消息源

    /**
     * Each field points to the adapter built for the latest bind of that row type. Earlier rows
     * keep their own adapter instances.
     */
    private Merchant1Adapter merchant1Adapter;
    private Merchant2Adapter merchant2Adapter;
    private Merchant3Adapter merchant3Adapter;
    private Merchant4Adapter merchant4Adapter;

    /**
     * Callers only test these values for equality, so what matters is that the four are distinct;
     * rv_type4 is 4, not 3.
     */
    private int rv_type1 = 0;
    private int rv_type2 = 1;
    private int rv_type3 = 2;
    private int rv_type4 = 4;
    private List<Map<String, Object>> mDatas;
    private List<Map<String, Object>> mItemDatas;

    public List<HomeNewsBean.ListBean> getHomeNews() {
        return homeNews;
    }

    /**
     * Replaces the list reference without notifyDataSetChanged. Positions in use stay tied to the
     * old contents until the RecyclerView is told to rebind.
     */
    public void setHomeNews(List<HomeNewsBean.ListBean> homeNews) {
        this.homeNews = homeNews;
    }

    /**
     * Keeps the caller's list reference rather than a copy. Later changes to that list show up
     * here once the RecyclerView rebinds.
     */
    public RecyclerViewTestAdapter(FragmentActivity activity, List<HomeNewsBean.ListBean> homeNews) {
        mContext = activity;
        this.homeNews = homeNews;
    }

    @Override
    public int getItemViewType(int position) {

        // Example: flag 2 fails the first test and passes the second, giving rv_type2 = 1. A flag
        // of 0 or 5 fails all three tests and falls through to rv_type4 = 4.
        return homeNews.get(position).getFlag() ==1?rv_type1:(homeNews.get(position).getFlag() ==2?rv_type2:
                (homeNews.get(position).getFlag() ==3?rv_type3:rv_type4) );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the item layout's root layout
        // attributes.
        View view = null;
        // Anything that is not type 0, 1 or 2 lands in the last branch. That includes rv_type4 and
        // any other value, and all of them get the fourth layout.
        if (viewType == rv_type1){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_type_merchant1, parent, false);
            RecyclerView.ViewHolder holder = new MyholderMerchant1(view);
            return holder;
        }else if (viewType == rv_type2){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_type_merchant2, parent, false);
            RecyclerView.ViewHolder holder = new MyholderMerchant2(view);
            return holder;
        }else if (viewType == rv_type3){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_type_merchant3, parent, false);
            RecyclerView.ViewHolder holder = new MyholderMerchant3(view);
            return holder;
        }else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_type_merchant4, parent, false);
            RecyclerView.ViewHolder holder = new MyholderMerchant4(view);
            return holder;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from position. Each branch's cast is sound because
        // RecyclerView hands this method only a holder created for the view type of that position.
        int type = getItemViewType(position);
        if ( type == rv_type1){
            // A fresh list holds a single map, so the nested adapter shows exactly this one news
            // row.
            mMerchant1Datas = new ArrayList<>();   //第二层
            MyholderMerchant1 holder01 = (MyholderMerchant1) holder;
            HomeNewsBean.ListBean bean = homeNews.get(position);   //第一层
            // These keys are the only way the bean's fields reach the nested adapter. Renaming a
            // key here means renaming it wherever the map is read.
            Map<String, Object> map = new HashMap<>();
            map.put("title", bean.getTitle());
            map.put("id", bean.getId());
            map.put("pic", bean.getPic());
            map.put("cityId", bean.getCityId());
            map.put("createTime", bean.getCreateTime());
            map.put("content", bean.getContent());
            map.put("typeId", bean.getTypeId());
            map.put("num", bean.getNum());                 //浏览量
            map.put("model", bean.getModel());
            map.put("flag", bean.getFlag());
            map.put("skip", bean.getSkip());
            mMerchant1Datas.add(map);
            // A new nested adapter is built on every bind, including rebinds of recycled holders.
            // The previous row's content can't stay on the nested list.
            merchant1Adapter = new Merchant1Adapter(mContext, mMerchant1Datas, new Merchant1Adapter.Click() {
                @Override
                public void onClickMerchant1(View view, int position) {
                }
            });
            holder01.merchantRecycler1.setAdapter(merchant1Adapter);
            // A vertical LinearLayoutManager is created per bind and replaces whatever manager the
            // recycled nested list had. Without one the nested RecyclerView lays out nothing.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder01.merchantRecycler1.setLayoutManager(layoutManager);
        }else if (type == rv_type2){
            // Same steps as the first branch, but with the second layout's holder and
            // Merchant2Adapter.
            MyholderMerchant2 holder02 = (MyholderMerchant2) holder;
            mMerchant2Datas = new ArrayList<>();   //第二层
            HomeNewsBean.ListBean bean = homeNews.get(position);   //第一层
            Map<String, Object> map = new HashMap<>();
            map.put("title", bean.getTitle());
            map.put("id", bean.getId());
            map.put("pic", bean.getPic());
            map.put("cityId", bean.getCityId());
            map.put("createTime", bean.getCreateTime());
            map.put("content", bean.getContent());
            map.put("typeId", bean.getTypeId());
            map.put("num", bean.getNum());                 //浏览量
            map.put("model", bean.getModel());
            map.put("flag", bean.getFlag());
            map.put("skip", bean.getSkip());
            mMerchant2Datas.add(map);
            merchant2Adapter = new Merchant2Adapter(mContext, mMerchant2Datas, new Merchant2Adapter.Click() {
                @Override
                public void onClickMerchant2(View view, int position) {
                }
            });
            holder02.merchantRecycler2.setAdapter(merchant2Adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder02.merchantRecycler2.setLayoutManager(layoutManager);
        }else if (type == rv_type3){
            // Same steps as the first branch, with the third layout's holder and Merchant3Adapter.
            mMerchant3Datas = new ArrayList<>();   //第二层
            MyholderMerchant3 holder03 = (MyholderMerchant3) holder;
            HomeNewsBean.ListBean bean = homeNews.get(position);   //第一层
            Map<String, Object> map = new HashMap<>();
            map.put("title", bean.getTitle());
            map.put("id", bean.getId());
            map.put("pic", bean.getPic());
            map.put("cityId", bean.getCityId());
            map.put("createTime", bean.getCreateTime());
            map.put("content", bean.getContent());
            map.put("typeId", bean.getTypeId());
            map.put("num", bean.getNum());                 //浏览量
            map.put("model", bean.getModel());
            map.put("flag", bean.getFlag());
            map.put("skip", bean.getSkip());
            mMerchant3Datas.add(map);
            merchant3Adapter = new Merchant3Adapter(mContext, mMerchant3Datas, new Merchant3Adapter.Click() {
                @Override
                public void onClickMerchant3(View view, int position) {
                }
            });
            holder03.merchantRecycler3.setAdapter(merchant3Adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder03.merchantRecycler3.setLayoutManager(layoutManager);
        }else {
            // Same steps as the first branch, for rv_type4 and any unmatched flag, with
            // Merchant4Adapter.
            mMerchant4Datas = new ArrayList<>();   //第二层
            MyholderMerchant4 holder04 = (MyholderMerchant4) holder;
            HomeNewsBean.ListBean bean = homeNews.get(position);   //第一层
            Map<String, Object> map = new HashMap<>();
            map.put("title", bean.getTitle());
            map.put("id", bean.getId());
            map.put("pic", bean.getPic());
            map.put("cityId", bean.getCityId());
            map.put("createTime", bean.getCreateTime());
            map.put("content", bean.getContent());
            map.put("typeId", bean.getTypeId());
            map.put("num", bean.getNum());                 //浏览量
            map.put("model", bean.getModel());
            map.put("flag", bean.getFlag());
            map.put("skip", bean.getSkip());
            mMerchant4Datas.add(map);
            merchant4Adapter = new Merchant4Adapter(mContext, mMerchant4Datas, new Merchant4Adapter.Click() {
                @Override
                public void onClickMerchant4(View view, int position) {
                }
            });
            holder04.merchantRecycler4.setAdapter(merchant4Adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder04.merchantRecycler4.setLayoutManager(layoutManager);
        }
    }

    @Override
    public int getItemCount() {
        return homeNews!=null?homeNews.size():0;
    }
    /**
     * Holds the nested list of the first layout. If that layout has no view with id
     * merchantRecycler1, findViewById returns null and the bind fails when it sets the adapter.
     */
    static class MyholderMerchant1 extends RecyclerView.ViewHolder{

        RecyclerView merchantRecycler1;

        public MyholderMerchant1(View itemView) {
            super(itemView);

            merchantRecycler1 = (RecyclerView) itemView.findViewById(R.id.merchantRecycler1);
        }
    }
    static class MyholderMerchant2 extends RecyclerView.ViewHolder{

        RecyclerView merchantRecycler2;

        public MyholderMerchant2(View itemView) {
            super(itemView);

            merchantRecycler2 = (RecyclerView) itemView.findViewById(R.id.merchantRecycler2);
        }
    }
    static class MyholderMerchant3 extends RecyclerView.ViewHolder{

        RecyclerView merchantRecycler3;

        public MyholderMerchant3(View itemView) {
            super(itemView);

            merchantRecycler3 = (RecyclerView) itemView.findViewById(R.id.merchantRecycler3);
        }
    }
    static class MyholderMerchant4 extends RecyclerView.ViewHolder{

        RecyclerView merchantRecycler4;

        public MyholderMerchant4(View itemView) {
            super(itemView);

            merchantRecycler4 = (RecyclerView) itemView.findViewById(R.id.merchantRecycler4);
        }
    }
    @Override
    public void getAddRead_success(String ls_bean) {

    }

    @Override
    public void getAddRead_fail(int errorcode, String message) {

    }


    public interface Click {
    }
}
