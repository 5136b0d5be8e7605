/*
 * Fills seven LoginActivity fields with views found under source and sends clicks on four views to
 * the activity's onViewClicked through debounced listeners. The constructor does all lookups and
 * listener setup in one pass. unbind reverses it by nulling the activity fields, detaching each
 * listener and dropping its own view references. A binding can be unbound once; target doubles as
 * the marker of whether that has happened.
 */
package cn.mitanor.merchant.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mitanor.merchant.R;

/**
 * Assigns the bound fields of LoginActivity from source and wires its clicks to onViewClicked.
 * Each required lookup throws if its ID is absent or has another view type.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and so makes a second unbind
   * throw.
   */
  protected T target;

  /**
   * Each clickable view is kept here so unbind can clear its listener without looking it up again.
   */
  private View viewYanjing;

  /**
   * This view has no activity field, so this is the only reference through which its listener is
   * later removed.
   */
  private View viewForgetThePassword;

  private View viewLoginBtn;

  private View viewRegisterRightAway;

  /**
   * Runs on the UI thread because it touches views and sets listeners; the views must already
   * exist under source.
   */
  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.account_edit, "field 'accountEdit'", EditText.class);
    target.passwrodEdit = Utils.findRequiredViewAsType(source, R.id.passwrod_edit, "field 'passwrodEdit'", EditText.class);
    // Looked up untyped first, then cast, so the same View can be kept for unbind and given the
    // listener while the activity field gets the typed TextView.
    view = Utils.findRequiredView(source, R.id.register_right_away, "field 'registerRightAway' and method 'onViewClicked'");
    target.registerRightAway = Utils.castView(view, R.id.register_right_away, "field 'registerRightAway'", TextView.class);
    viewRegisterRightAway = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yanjing, "field 'yanjing' and method 'onViewClicked'");
    target.yanjing = Utils.castView(view, R.id.yanjing, "field 'yanjing'", ImageView.class);
    viewYanjing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Only a click handler is bound here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.forget_the_password, "method 'onViewClicked'");
    viewForgetThePassword = view;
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
    // target is null only after an earlier unbind, so a repeated call fails fast instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logoIv = null;
    target.accountEdit = null;
    target.passwrodEdit = null;
    target.registerRightAway = null;
    target.loginBtn = null;
    target.yanjing = null;
    target.title = null;

    // Removing the listeners drops their captured target, letting the activity be collected even
    // if the views live on.
    viewYanjing.setOnClickListener(null);
    viewYanjing = null;
    viewForgetThePassword.setOnClickListener(null);
    viewForgetThePassword = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewRegisterRightAway.setOnClickListener(null);
    viewRegisterRightAway = null;

    this.target = null;
  }
}
