/*
 * Binds three views of a CityPickerActivity layout to the activity's fields and sends clicks on
 * all three to its onViewClicked, then undoes that on request. The constructor looks up returns,
 * linear and home_seach in source, casts each one, and keeps the view in a private field so that
 * unbind can later clear its listener. unbind may run only once: it nulls the target's fields,
 * detaches the listeners and drops the target.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mitanor.merchant.R;

/**
 * Assigns the bound fields of CityPickerActivity from source and wires its clicks to onViewClicked.
 * Each required lookup throws if its ID is absent or has another view type.
 */
public class CityPickerActivity_ViewBinding<T extends CityPickerActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  protected T target;

  private View viewReturns;

  private View viewHomeSeach;

  private View viewLinear;

  /**
   * The listeners pass the clicked view along, so onViewClicked tells the three apart by its id.
   */
  @UiThread
  public CityPickerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.returns, "field 'returns' and method 'onViewClicked'");
    target.returns = Utils.castView(view, R.id.returns, "field 'returns'", ImageView.class);
    viewReturns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear, "field 'linear' and method 'onViewClicked'");
    target.linear = Utils.castView(view, R.id.linear, "field 'linear'", LinearLayout.class);
    viewLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_seach, "field 'homeSeach' and method 'onViewClicked'");
    target.homeSeach = Utils.castView(view, R.id.home_seach, "field 'homeSeach'", EditText.class);
    viewHomeSeach = view;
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
    // A second unbind finds target null and stops here, before touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.returns = null;
    target.linear = null;
    target.homeSeach = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity.
    viewReturns.setOnClickListener(null);
    viewReturns = null;
    viewHomeSeach.setOnClickListener(null);
    viewHomeSeach = null;
    viewLinear.setOnClickListener(null);
    viewLinear = null;

    this.target = null;
  }
}
