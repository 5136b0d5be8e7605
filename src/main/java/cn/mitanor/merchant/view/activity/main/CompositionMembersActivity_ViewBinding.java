/*
 * Connects the activity's annotated view fields to views found under a given source view and wires
 * the back button to onViewClicked; unbind reverses this. Each lookup is required, so a missing id
 * or a wrong view type fails while the binding is being constructed rather than later.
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

public class CompositionMembersActivity_ViewBinding<T extends CompositionMembersActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View view2131820905;

  @UiThread
  public CompositionMembersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button is looked up once and serves as both the bankReturn field and the click
    // target.
    view = Utils.findRequiredView(source, R.id.bank_return, "field 'bankReturn' and method 'onViewClicked'");
    target.bankReturn = Utils.castView(view, R.id.bank_return, "field 'bankReturn'", ImageView.class);
    view2131820905 = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.wushiju = Utils.findRequiredViewAsType(source, R.id.wushiju, "field 'wushiju'", ImageView.class);
    target.wushujuLinear = Utils.findRequiredViewAsType(source, R.id.wushujuLinear, "field 'wushujuLinear'", LinearLayout.class);
    target.membersRecycler = Utils.findRequiredViewAsType(source, R.id.members_recycler, "field 'membersRecycler'", RecyclerView.class);
    target.membersSwipe = Utils.findRequiredViewAsType(source, R.id.members_swipe, "field 'membersSwipe'", TwinklingRefreshLayout.class);
    target.youLinear = Utils.findRequiredViewAsType(source, R.id.youLinear, "field 'youLinear'", LinearLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bankReturn = null;
    target.image = null;
    target.wushiju = null;
    target.wushujuLinear = null;
    target.membersRecycler = null;
    target.membersSwipe = null;
    target.youLinear = null;
    target.text = null;

    // Clearing the listener means the view no longer holds a reference back to the activity.
    view2131820905.setOnClickListener(null);
    view2131820905 = null;

    this.target = null;
  }
}
