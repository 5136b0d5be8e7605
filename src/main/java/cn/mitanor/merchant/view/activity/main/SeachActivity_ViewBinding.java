/*
 * Fills six SeachActivity fields from source and routes clicks on the back view and the search
 * button to onViewClicked through debounced listeners. The constructor sets everything up at once.
 * unbind nulls the fields, removes both listeners and clears target, after which any further
 * unbind throws.
 */
package cn.mitanor.merchant.view.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mitanor.merchant.R;

/**
 * Assigns the bound fields of SeachActivity from source and wires its clicks to onViewClicked.
 * Each required lookup throws if its ID is absent or has another view type.
 */
public class SeachActivity_ViewBinding<T extends SeachActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View viewReturns;

  private View viewSearchBtn;

  /**
   * Each lookup searches source, so the layout holding these IDs must already be inflated.
   */
  @UiThread
  public SeachActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.activitySeach = Utils.findRequiredViewAsType(source, R.id.activity_seach, "field 'activitySeach'", LinearLayout.class);
    // The untyped view is kept for the listener and for unbind, and cast separately for the
    // activity's ImageView field.
    view = Utils.findRequiredView(source, R.id.returns, "field 'returns' and method 'onViewClicked'");
    target.returns = Utils.castView(view, R.id.returns, "field 'returns'", ImageView.class);
    viewReturns = view;
    // The listener captures target, so the view holds the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeSeach = Utils.findRequiredViewAsType(source, R.id.home_seach, "field 'homeSeach'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", Button.class);
    viewSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups are fields only and get no listener, so unbind just nulls them.
    target.cityRecyclerview = Utils.findRequiredViewAsType(source, R.id.city_recyclerview, "field 'cityRecyclerview'", RecyclerView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  /**
   * Overrides must call super so fields and listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Prevents a second unbind from dereferencing the cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activitySeach = null;
    target.returns = null;
    target.homeSeach = null;
    target.searchBtn = null;
    target.cityRecyclerview = null;
    target.linear = null;

    // Detaching the listeners releases the captured activity.
    viewReturns.setOnClickListener(null);
    viewReturns = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;

    this.target = null;
  }
}
