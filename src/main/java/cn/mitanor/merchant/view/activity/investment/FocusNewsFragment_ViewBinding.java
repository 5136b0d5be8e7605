/*
 * Connects FocusNewsFragment's fields to the views in its inflated layout. The constructor looks
 * up each required view by id, casts it and stores it in the fragment, and wires the banner's
 * clicks to onViewClicked. unbind undoes this so the fragment no longer holds views after
 * onDestroyView.
 */
package cn.mitanor.merchant.view.activity.investment;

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

public class FocusNewsFragment_ViewBinding<T extends FocusNewsFragment> implements Unbinder {
  /**
   * Holds the fragment being bound. unbind sets it to null, and that null marks the binding as
   * spent.
   */
  protected T target;

  /**
   * Keeps the banner view so unbind can remove the click listener attached to it.
   */
  private View view2131820923;

  @UiThread
  public FocusNewsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A lookup fails with an exception naming the field and method if the layout lacks this id, so
    // the layout and the annotations must stay in step.
    view = Utils.findRequiredView(source, R.id.recyclerBanner, "field 'recyclerBanner' and method 'onViewClicked'");
    target.recyclerBanner = Utils.castView(view, R.id.recyclerBanner, "field 'recyclerBanner'", ImageView.class);
    view2131820923 = view;
    // The debouncing listener filters out rapid repeated taps before forwarding a click to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeRecyclerview2 = Utils.findRequiredViewAsType(source, R.id.typeRecyclerview2, "field 'typeRecyclerview2'", RecyclerView.class);
    target.wushiju = Utils.findRequiredViewAsType(source, R.id.wushiju, "field 'wushiju'", ImageView.class);
    target.wushujuLinear = Utils.findRequiredViewAsType(source, R.id.wushujuLinear, "field 'wushujuLinear'", LinearLayout.class);
    target.membersSwipe = Utils.findRequiredViewAsType(source, R.id.members_swipe, "field 'membersSwipe'", TwinklingRefreshLayout.class);
    target.youLinear = Utils.findRequiredViewAsType(source, R.id.youLinear, "field 'youLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerBanner = null;
    target.typeRecyclerview2 = null;
    target.wushiju = null;
    target.wushujuLinear = null;
    target.membersSwipe = null;
    target.youLinear = null;

    // Detaching the listener stops the banner view from keeping a reference to the fragment.
    view2131820923.setOnClickListener(null);
    view2131820923 = null;

    this.target = null;
  }
}
