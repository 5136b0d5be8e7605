/*
 * Binds FragmentShopping's views to its fields and sends clicks on two_discountRe, two_nearbyRe
 * and m_location to the fragment's single onViewClicked method. The constructor must run on an
 * already inflated layout. Each clicked view is also kept in a private field, so unbind can remove
 * its listener after the target's fields are nulled. unbind clears the target fields, detaches all
 * three listeners and nulls target, so a second call throws.
 */
package cn.mitanor.merchant.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mitanor.merchant.R;
import cn.mitanor.utils.util.scroll.GoTopScrollView;

public class FragmentShopping_ViewBinding<T extends FragmentShopping> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  protected T target;

  private View twoDiscountReView;

  private View twoNearbyReView;

  private View mLocationView;

  @UiThread
  public FragmentShopping_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each of the three views that needs both a field and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.two_discountRe, "field 'twoDiscountRe' and method 'onViewClicked'");
    target.twoDiscountRe = Utils.castView(view, R.id.two_discountRe, "field 'twoDiscountRe'", RelativeLayout.class);
    twoDiscountReView = view;
    // Each listener captures target, which is why unbind must detach it. Debouncing ignores clicks
    // that arrive before the previous click's handling has finished on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_nearbyRe, "field 'twoNearbyRe' and method 'onViewClicked'");
    target.twoNearbyRe = Utils.castView(view, R.id.two_nearbyRe, "field 'twoNearbyRe'", RelativeLayout.class);
    twoNearbyReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing id or a view of the wrong type throws IllegalStateException here, naming the field
    // given in the quoted text.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.m_viewpager, "field 'mViewpager'", ViewPager.class);
    target.dMySc = Utils.findRequiredViewAsType(source, R.id.d_my_sc, "field 'dMySc'", GoTopScrollView.class);
    target.statusAddress = Utils.findRequiredViewAsType(source, R.id.statusAddress, "field 'statusAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_location, "field 'mLocation' and method 'onViewClicked'");
    target.mLocation = Utils.castView(view, R.id.m_location, "field 'mLocation'", LinearLayout.class);
    mLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainText2 = Utils.findRequiredViewAsType(source, R.id.main_text2, "field 'mainText2'", TextView.class);
    target.mainBack = Utils.findRequiredViewAsType(source, R.id.main_back, "field 'mainBack'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Fails fast on a second call instead of touching a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.twoDiscountRe = null;
    target.twoNearbyRe = null;
    target.mViewpager = null;
    target.dMySc = null;
    target.statusAddress = null;
    target.mLocation = null;
    target.mainText2 = null;
    target.mainBack = null;

    // Listeners are removed through this binding's own fields, which is why they stay set after
    // the target's fields are cleared.
    twoDiscountReView.setOnClickListener(null);
    twoDiscountReView = null;
    twoNearbyReView.setOnClickListener(null);
    twoNearbyReView = null;
    mLocationView.setOnClickListener(null);
    mLocationView = null;

    this.target = null;
  }
}
