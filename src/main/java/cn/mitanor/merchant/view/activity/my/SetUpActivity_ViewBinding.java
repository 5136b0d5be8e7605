/*
 * Binds the views of a SetUpActivity layout to fields of that activity, and removes the binding
 * later. The constructor looks up thirteen view IDs in source and assigns each to a target field.
 * Nine of these views also get a click listener that forwards to target.onViewClicked, and each of
 * the nine is kept in a private field. unbind nulls the thirteen target fields, removes the nine
 * listeners and drops target. Calling unbind a second time throws.
 */
package cn.mitanor.merchant.view.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mitanor.merchant.R;

/**
 * Assigns the bound fields of SetUpActivity from source and wires its clicks to onViewClicked.
 * Each required lookup throws if its ID is absent or has another view type.
 */
public class SetUpActivity_ViewBinding<T extends SetUpActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on it being cleared
   * last.
   */
  protected T target;

  /**
   * Each clickable view is kept here as well as in the target, because unbind nulls the target
   * fields before it removes the listeners through these references.
   */
  private View viewReturns;

  private View viewCheckBoxUp;

  private View viewLoginPasswordManagement;

  private View viewPayPasswordManagement;

  private View viewChangePhone;

  private View viewAboutUs;

  private View viewExitAccount;

  private View viewFuwuxieyi;

  private View viewYinsizhengce;

  @UiThread
  public SetUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView returns a plain View, which is stored in a
    // private field, and castView gives the typed reference for the target.
    View view;
    view = Utils.findRequiredView(source, R.id.returns, "field 'returns' and method 'onViewClicked'");
    target.returns = Utils.castView(view, R.id.returns, "field 'returns'", ImageView.class);
    viewReturns = view;
    // All nine listeners call the same onViewClicked, so the activity must tell the sources apart
    // by p0's ID. The debouncing base class drops a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No click handler is bound here, so findRequiredViewAsType does the lookup and the cast in
    // one step and no private view field is kept.
    target.activitySetUp = Utils.findRequiredViewAsType(source, R.id.activity_set_up, "field 'activitySetUp'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.checkBox_up, "field 'checkBoxUp' and method 'onViewClicked'");
    // A CheckBox toggles its checked state before it calls its click listener, so onViewClicked
    // already sees the new state of checkBoxUp.
    target.checkBoxUp = Utils.castView(view, R.id.checkBox_up, "field 'checkBoxUp'", CheckBox.class);
    viewCheckBoxUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginPasswordManagement, "field 'loginPasswordManagement' and method 'onViewClicked'");
    target.loginPasswordManagement = Utils.castView(view, R.id.loginPasswordManagement, "field 'loginPasswordManagement'", LinearLayout.class);
    viewLoginPasswordManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payPasswordManagement, "field 'payPasswordManagement' and method 'onViewClicked'");
    target.payPasswordManagement = Utils.castView(view, R.id.payPasswordManagement, "field 'payPasswordManagement'", LinearLayout.class);
    viewPayPasswordManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePhone, "field 'changePhone' and method 'onViewClicked'");
    target.changePhone = Utils.castView(view, R.id.changePhone, "field 'changePhone'", LinearLayout.class);
    viewChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUs, "field 'aboutUs' and method 'onViewClicked'");
    target.aboutUs = Utils.castView(view, R.id.aboutUs, "field 'aboutUs'", LinearLayout.class);
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // currentVersion and versionText are only looked up; they get no listener.
    target.currentVersion = Utils.findRequiredViewAsType(source, R.id.current_version, "field 'currentVersion'", LinearLayout.class);
    target.versionText = Utils.findRequiredViewAsType(source, R.id.version_text, "field 'versionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fuwuxieyi, "field 'fuwuxieyi' and method 'onViewClicked'");
    target.fuwuxieyi = Utils.castView(view, R.id.fuwuxieyi, "field 'fuwuxieyi'", TextView.class);
    viewFuwuxieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsizhengce, "field 'yinsizhengce' and method 'onViewClicked'");
    target.yinsizhengce = Utils.castView(view, R.id.yinsizhengce, "field 'yinsizhengce'", TextView.class);
    viewYinsizhengce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exitAccount, "field 'exitAccount' and method 'onViewClicked'");
    target.exitAccount = Utils.castView(view, R.id.exitAccount, "field 'exitAccount'", Button.class);
    viewExitAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is set to null at the end of a successful unbind, so a second call fails here
    // before it touches the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target fields lets the activity stop referencing views after unbinding.
    target.returns = null;
    target.activitySetUp = null;
    target.checkBoxUp = null;
    target.loginPasswordManagement = null;
    target.payPasswordManagement = null;
    target.changePhone = null;
    target.aboutUs = null;
    target.currentVersion = null;
    target.versionText = null;
    target.fuwuxieyi = null;
    target.yinsizhengce = null;
    target.exitAccount = null;
    target.bottom = null;

    // Listeners are removed through the private references, since the matching target fields are
    // already null at this point.
    viewReturns.setOnClickListener(null);
    viewReturns = null;
    viewCheckBoxUp.setOnClickListener(null);
    viewCheckBoxUp = null;
    viewLoginPasswordManagement.setOnClickListener(null);
    viewLoginPasswordManagement = null;
    viewPayPasswordManagement.setOnClickListener(null);
    viewPayPasswordManagement = null;
    viewChangePhone.setOnClickListener(null);
    viewChangePhone = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewExitAccount.setOnClickListener(null);
    viewExitAccount = null;
    viewFuwuxieyi.setOnClickListener(null);
    viewFuwuxieyi = null;
    viewYinsizhengce.setOnClickListener(null);
    viewYinsizhengce = null;

    // Done last so the guard above only trips after every step has run.
    this.target = null;
  }
}
