package cn.mitanor.merchant.view.activity.shopping.shopping.shopList.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 懒加载 Fragment：创建完成并且第一次可见时才调用 fetchData()。
 * Visibility comes from the ViewPager's FragmentPagerAdapter (setUserVisibleHint).
 */
public abstract class BaseLazyFragment extends Fragment {

    /**
     * onActivityCreated has run for the current view.
     */
    private boolean isViewCreated;
    /**
     * fetchData has run for the current view.
     */
    private boolean isDataFetched;

    /**
     * 创建 Fragment 并设置参数
     */
    public static <T extends Fragment> T getInstance(Class<T> clazz, Bundle bundle) {
        try {
            T fragment = clazz.newInstance();
            fragment.setArguments(bundle);
            return fragment;
        } catch (java.lang.InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            prepareFetchData();
        } else if (isViewCreated) {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view is filled again when it is next shown.
        isViewCreated = false;
        isDataFetched = false;
    }

    private void prepareFetchData() {
        if (isViewCreated && !isDataFetched && getUserVisibleHint()) {
            isDataFetched = true;
            fetchData();
        }
    }

    /**
     * 第一次可见时加载数据
     */
    public abstract void fetchData();

    /**
     * 变为不可见
     */
    public void onInvisible() {
    }
}
