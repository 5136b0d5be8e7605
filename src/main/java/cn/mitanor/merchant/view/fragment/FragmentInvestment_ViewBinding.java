/*
 * Wires a FragmentInvestment's view fields to views found under a source view, and attaches click
 * handlers to two of them; unbind later reverses all of it. The constructor looks up every view by
 * resource id and casts it to the field's type. It keeps the target and both clickable views in
 * fields so that unbind can null the target's fields and detach the listeners. unbind may run only
 * once per binding, after construction.
 */
package cn.mitanor.merchant.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mitanor.merchant.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FragmentInvestment_ViewBinding<T extends FragmentInvestment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View itemFragRecommendNameView;

  private View recyclerBannerView;

  /**
   * Must run on the UI thread; source is the root view that contains every id looked up below.
   */
  @UiThread
  public FragmentInvestment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout lacking any of these views fails here, not later at use.
    target.textNewest = Utils.findRequiredViewAsType(source, R.id.textNewest, "field 'textNewest'", TextView.class);
    target.xianNewest = Utils.findRequiredViewAsType(source, R.id.xianNewest, "field 'xianNewest'", ImageView.class);
    target.LinNewest = Utils.findRequiredViewAsType(source, R.id.LinNewest, "field 'LinNewest'", LinearLayout.class);
    target.textFocusNews = Utils.findRequiredViewAsType(source, R.id.textFocusNews, "field 'textFocusNews'", TextView.class);
    target.xianFocusNews = Utils.findRequiredViewAsType(source, R.id.xianFocusNews, "field 'xianFocusNews'", ImageView.class);
    target.LinFocusNews = Utils.findRequiredViewAsType(source, R.id.LinFocusNews, "field 'LinFocusNews'", LinearLayout.class);
    target.textInformation = Utils.findRequiredViewAsType(source, R.id.textInformation, "field 'textInformation'", TextView.class);
    target.xianInformation = Utils.findRequiredViewAsType(source, R.id.XianInformation, "field 'xianInformation'", ImageView.class);
    target.LinInformation = Utils.findRequiredViewAsType(source, R.id.LinInformation, "field 'LinInformation'", LinearLayout.class);
    target.textGonggao = Utils.findRequiredViewAsType(source, R.id.textGonggao, "field 'textGonggao'", TextView.class);
    target.XianGonggao = Utils.findRequiredViewAsType(source, R.id.XianGonggao, "field 'XianGonggao'", ImageView.class);
    target.LinGonggao = Utils.findRequiredViewAsType(source, R.id.LinGonggao, "field 'LinGonggao'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.typerecyclerview = Utils.findRequiredViewAsType(source, R.id.typerecyclerview, "field 'typerecyclerview'", RecyclerView.class);
    // This view is fetched untyped first because it serves both as a field and as a click source;
    // castView then checks that it is a TextView.
    View view = Utils.findRequiredView(source, R.id.item_frag_recommend_name, "field 'itemFragRecommendName' and method 'onViewClicked'");
    target.itemFragRecommendName = Utils.castView(view, R.id.item_frag_recommend_name, "field 'itemFragRecommendName'", TextView.class);
    itemFragRecommendNameView = view;
    // The debouncing listener ignores clicks that follow too closely on one already handled, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, so the fragment cannot tell which view was clicked.
        target.onViewClicked();
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.recyclerBanner, "field 'recyclerBanner' and method 'onViewClicked'");
    target.recyclerBanner = Utils.castView(view, R.id.recyclerBanner, "field 'recyclerBanner'", ImageView.class);
    recyclerBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the first handler, this passes the clicked view to the single-argument overload.
        target.onViewClicked(p0);
      }
    });
    target.typeRecyclerview2 = Utils.findRequiredViewAsType(source, R.id.typeRecyclerview2, "field 'typeRecyclerview2'", RecyclerView.class);
    target.wushiju = Utils.findRequiredViewAsType(source, R.id.wushiju, "field 'wushiju'", ImageView.class);
    target.youLinear = Utils.findRequiredViewAsType(source, R.id.youLinear, "field 'youLinear'", LinearLayout.class);
    target.wushujuLinear = Utils.findRequiredViewAsType(source, R.id.wushujuLinear, "field 'wushujuLinear'", LinearLayout.class);
    target.membersSwipe = Utils.findRequiredViewAsType(source, R.id.members_swipe, "field 'membersSwipe'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the fragment's references to the view hierarchy, so the views
    // can be reclaimed while the fragment lives on.
    target.textNewest = null;
    target.xianNewest = null;
    target.LinNewest = null;
    target.textFocusNews = null;
    target.xianFocusNews = null;
    target.LinFocusNews = null;
    target.textInformation = null;
    target.xianInformation = null;
    target.LinInformation = null;
    target.textGonggao = null;
    target.XianGonggao = null;
    target.LinGonggao = null;
    target.viewpager = null;
    target.typerecyclerview = null;
    target.itemFragRecommendName = null;
    target.nestedScrollView = null;
    target.recyclerBanner = null;
    target.typeRecyclerview2 = null;
    target.wushiju = null;
    target.youLinear = null;
    target.wushujuLinear = null;
    target.membersSwipe = null;

    // Removing the listeners drops the anonymous classes that still hold the final target captured
    // by the constructor.
    itemFragRecommendNameView.setOnClickListener(null);
    itemFragRecommendNameView = null;
    recyclerBannerView.setOnClickListener(null);
    recyclerBannerView = null;

    this.target = null;
  }
}
