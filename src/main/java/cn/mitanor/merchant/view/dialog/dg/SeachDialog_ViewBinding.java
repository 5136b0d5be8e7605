/*
 * Connects SeachDialog's annotated view fields to the views under a given root. The constructor
 * looks up each id and stores the typed view in the target, and unbind sets them all back to null.
 * A binding can be cleared only once, and a second unbind throws IllegalStateException.
 */
package cn.mitanor.merchant.view.dialog.dg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mitanor.merchant.R;

/**
 * 搜索Dialog
 */
public class SeachDialog_ViewBinding<T extends SeachDialog> implements Unbinder {
  protected T target;

  @UiThread
  public SeachDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name goes into that error message.
    target.returns = Utils.findRequiredViewAsType(source, R.id.returns, "field 'returns'", ImageView.class);
    target.homeSeach = Utils.findRequiredViewAsType(source, R.id.home_seach, "field 'homeSeach'", EditText.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", Button.class);
    target.cityRecyclerview = Utils.findRequiredViewAsType(source, R.id.city_recyclerview, "field 'cityRecyclerview'", RecyclerView.class);
    target.activitySeach = Utils.findRequiredViewAsType(source, R.id.activity_seach, "field 'activitySeach'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding has a null target, so this check makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.returns = null;
    target.homeSeach = null;
    target.linear = null;
    target.searchBtn = null;
    target.cityRecyclerview = null;
    target.activitySeach = null;

    this.target = null;
  }
}
