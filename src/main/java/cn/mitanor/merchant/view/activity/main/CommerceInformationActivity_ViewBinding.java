/*
 * Binds the ten @BindView fields of a CommerceInformationActivity from the source view by resource
 * ID, and routes clicks on bank_return and recyclerBanner to onViewClicked.
 * activity_commerce_information is only looked up here and gets no listener. The two clickable
 * views are kept so unbind can detach their listeners before it nulls every field and the target;
 * a second unbind throws.
 */
package cn.mitanor.merchant.view.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Typed on T so subclasses of CommerceInformationActivity can use the same binding.
 */
public class CommerceInformationActivity_ViewBinding<T extends CommerceInformationActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the bank_return view so unbind can remove its listener.
   */
  private View view2131820905;

  /**
   * Keeps the recyclerBanner view so unbind can remove its listener.
   */
  private View view2131820923;

  @UiThread
  public CommerceInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error carrying the description string when the ID is absent, and
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.bank_return, "field 'bankReturn' and method 'onViewClicked'");
    target.bankReturn = Utils.castView(view, R.id.bank_return, "field 'bankReturn'", ImageView.class);
    view2131820905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wushiju = Utils.findRequiredViewAsType(source, R.id.wushiju, "field 'wushiju'", ImageView.class);
    target.wushujuLinear = Utils.findRequiredViewAsType(source, R.id.wushujuLinear, "field 'wushujuLinear'", LinearLayout.class);
    target.membersRecycler = Utils.findRequiredViewAsType(source, R.id.members_recycler, "field 'membersRecycler'", RecyclerView.class);
    target.membersSwipe = Utils.findRequiredViewAsType(source, R.id.members_swipe, "field 'membersSwipe'", TwinklingRefreshLayout.class);
    target.youLinear = Utils.findRequiredViewAsType(source, R.id.youLinear, "field 'youLinear'", LinearLayout.class);
    // Only looked up and type-checked; its ID is not among this activity's @OnClick IDs, so no
    // listener is set.
    target.activityCommerceInformation = Utils.findRequiredViewAsType(source, R.id.activity_commerce_information, "field 'activityCommerceInformation'", LinearLayout.class);
    target.titles = Utils.findRequiredViewAsType(source, R.id.title, "field 'titles'", TextView.class);
    // The banner ImageView gets a listener so a tap reaches the recyclerBanner case of
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.recyclerBanner, "field 'recyclerBanner' and method 'onViewClicked'");
    target.recyclerBanner = Utils.castView(view, R.id.recyclerBanner, "field 'recyclerBanner'", ImageView.class);
    view2131820923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemFragRecommendName = Utils.findRequiredViewAsType(source, R.id.item_frag_recommend_name, "field 'itemFragRecommendName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bankReturn = null;
    target.wushiju = null;
    target.wushujuLinear = null;
    target.membersRecycler = null;
    target.membersSwipe = null;
    target.youLinear = null;
    target.activityCommerceInformation = null;
    target.titles = null;
    target.recyclerBanner = null;
    target.itemFragRecommendName = null;

    // Listeners are removed while the stored views are still reachable, before those references
    // are nulled.
    view2131820905.setOnClickListener(null);
    view2131820905 = null;
    view2131820923.setOnClickListener(null);
    view2131820923 = null;

    this.target = null;
  }
}
