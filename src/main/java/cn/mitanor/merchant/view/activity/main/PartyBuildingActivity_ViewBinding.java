/*
 * Connects the views of PartyBuildingActivity's layout to its fields and routes taps on both the
 * back arrow and the root layout to onViewClicked. The constructor looks up each view by id and
 * throws if one is missing or has the wrong type. unbind clears the fields, detaches both
 * listeners and can run only once.
 */
package cn.mitanor.merchant.view.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mitanor.merchant.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PartyBuildingActivity_ViewBinding<T extends PartyBuildingActivity> implements Unbinder {
  protected T target;

  /**
   * References to the two clickable views, kept so that unbind can detach their listeners.
   */
  private View view2131820905;

  private View view2131820904;

  @UiThread
  public PartyBuildingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.bank_return, "field 'bankReturn' and method 'onViewClicked'");
    target.bankReturn = Utils.castView(view, R.id.bank_return, "field 'bankReturn'", ImageView.class);
    view2131820905 = view;
    // The debouncing listener drops a tap that arrives right after another one, so a quick double
    // tap on back calls finish once.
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
    view = Utils.findRequiredView(source, R.id.activity_commerce_information, "field 'activityCommerceInformation' and method 'onViewClicked'");
    target.activityCommerceInformation = Utils.castView(view, R.id.activity_commerce_information, "field 'activityCommerceInformation'", LinearLayout.class);
    view2131820904 = view;
    // Taps on the root layout go through the same onViewClicked, where their id falls to the
    // default branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bankReturn = null;
    target.wushiju = null;
    target.wushujuLinear = null;
    target.membersRecycler = null;
    target.membersSwipe = null;
    target.youLinear = null;
    target.activityCommerceInformation = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131820905.setOnClickListener(null);
    view2131820905 = null;
    view2131820904.setOnClickListener(null);
    view2131820904 = null;

    this.target = null;
  }
}
