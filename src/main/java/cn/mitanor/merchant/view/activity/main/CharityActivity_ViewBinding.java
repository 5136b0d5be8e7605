/*
 * Looks up each @BindView field of a CharityActivity in the given source view by resource ID and
 * assigns it to the activity. Clicks on bank_return and activity_commerce_information are routed
 * to onViewClicked. The two clickable views are kept in fields so unbind can detach their
 * listeners. unbind then nulls every bound field and the target, after which a second unbind
 * throws.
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

/**
 * Typed on T so the same binding also serves subclasses of CharityActivity.
 */
public class CharityActivity_ViewBinding<T extends CharityActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the bank_return view so unbind can remove its listener.
   */
  private View view2131820905;

  /**
   * Keeps the activity_commerce_information view for the same purpose.
   */
  private View view2131820904;

  @UiThread
  public CharityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error carrying the description string when the layout lacks the
    // ID, and castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.bank_return, "field 'bankReturn' and method 'onViewClicked'");
    target.bankReturn = Utils.castView(view, R.id.bank_return, "field 'bankReturn'", ImageView.class);
    view2131820905 = view;
    // Both listeners forward the clicked view to the same onViewClicked, which tells them apart by
    // ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are looked up and type-checked in a single call.
    target.wushiju = Utils.findRequiredViewAsType(source, R.id.wushiju, "field 'wushiju'", ImageView.class);
    target.wushujuLinear = Utils.findRequiredViewAsType(source, R.id.wushujuLinear, "field 'wushujuLinear'", LinearLayout.class);
    target.membersRecycler = Utils.findRequiredViewAsType(source, R.id.members_recycler, "field 'membersRecycler'", RecyclerView.class);
    target.membersSwipe = Utils.findRequiredViewAsType(source, R.id.members_swipe, "field 'membersSwipe'", TwinklingRefreshLayout.class);
    target.youLinear = Utils.findRequiredViewAsType(source, R.id.youLinear, "field 'youLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_commerce_information, "field 'activityCommerceInformation' and method 'onViewClicked'");
    target.activityCommerceInformation = Utils.castView(view, R.id.activity_commerce_information, "field 'activityCommerceInformation'", LinearLayout.class);
    view2131820904 = view;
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
    // Guards against a double unbind: target is nulled at the end, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the field references lets the activity let go of its views.
    target.bankReturn = null;
    target.wushiju = null;
    target.wushujuLinear = null;
    target.membersRecycler = null;
    target.membersSwipe = null;
    target.youLinear = null;
    target.activityCommerceInformation = null;

    // Listeners are cleared while the stored views are still reachable, before those references
    // are nulled.
    view2131820905.setOnClickListener(null);
    view2131820905 = null;
    view2131820904.setOnClickListener(null);
    view2131820904 = null;

    this.target = null;
  }
}
