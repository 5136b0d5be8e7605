/*
 * Binds the views of FragmentMain's layout to the fragment's fields and sends clicks on the
 * location row to its onViewClicked handler. The constructor looks up each view by id in the given
 * root view and writes it straight into the target's fields, so it must run after that layout is
 * inflated. unbind then nulls those same fields, detaches the single click listener and drops the
 * target. The clicked view is kept in this binding's own field because unbind needs it after the
 * target's fields are cleared.
 */
package cn.mitanor.merchant.view.fragment;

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
import cn.mitanor.utils.AutoFitTextView;

import com.youth.banner.Banner;

public class FragmentMain_ViewBinding<T extends FragmentMain> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the binding as spent.
   */
  protected T target;

  private View mLocationView;

  @UiThread
  public FragmentMain_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is missing from source or the
    // view has another type, and the quoted text names the field in the message. A layout edit
    // therefore fails here at bind time rather than later with a null field.
    target.statusAddress = Utils.findRequiredViewAsType(source, R.id.statusAddress, "field 'statusAddress'", AutoFitTextView.class);
    View view = Utils.findRequiredView(source, R.id.m_location, "field 'mLocation' and method 'onViewClicked'");
    target.mLocation = Utils.castView(view, R.id.m_location, "field 'mLocation'", LinearLayout.class);
    mLocationView = view;
    // The debouncing listener ignores clicks that arrive before the previous click's handling has
    // finished on the main thread, then passes the clicked view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerBanner = Utils.findRequiredViewAsType(source, R.id.recyclerBanner, "field 'recyclerBanner'", Banner.class);
    target.typeRecyclerview1 = Utils.findRequiredViewAsType(source, R.id.typeRecyclerview1, "field 'typeRecyclerview1'", RecyclerView.class);
    target.typeRecyclerview2 = Utils.findRequiredViewAsType(source, R.id.typeRecyclerview2, "field 'typeRecyclerview2'", RecyclerView.class);
    target.wushiju = Utils.findRequiredViewAsType(source, R.id.wushiju, "field 'wushiju'", ImageView.class);
    target.wushujuLinear = Utils.findRequiredViewAsType(source, R.id.wushujuLinear, "field 'wushujuLinear'", LinearLayout.class);
    target.youLinear = Utils.findRequiredViewAsType(source, R.id.youLinear, "field 'youLinear'", LinearLayout.class);
    target.wushiju1 = Utils.findRequiredViewAsType(source, R.id.wushiju1, "field 'wushiju1'", ImageView.class);
    target.wushujuLinear1 = Utils.findRequiredViewAsType(source, R.id.wushujuLinear1, "field 'wushujuLinear1'", LinearLayout.class);
    target.youLinear1 = Utils.findRequiredViewAsType(source, R.id.youLinear1, "field 'youLinear1'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AutoFitTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast rather than writing into a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusAddress = null;
    target.mLocation = null;
    target.recyclerBanner = null;
    target.typeRecyclerview1 = null;
    target.typeRecyclerview2 = null;
    target.wushiju = null;
    target.wushujuLinear = null;
    target.youLinear = null;
    target.wushiju1 = null;
    target.wushujuLinear1 = null;
    target.youLinear1 = null;
    target.title = null;

    // Removing the listener stops the row from holding the fragment through the anonymous
    // listener, which captures target.
    mLocationView.setOnClickListener(null);
    mLocationView = null;

    this.target = null;
  }
}
