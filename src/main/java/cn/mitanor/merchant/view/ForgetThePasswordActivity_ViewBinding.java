/*
 * Binds the password-reset screen's views into its activity's fields and sends clicks from four of
 * them to the activity's single onViewClicked handler. The constructor looks up each required view
 * in the source hierarchy, casts it to the declared widget type and stores it on the target. The
 * clickable views are also kept in this object's own fields. unbind reverses all of this,
 * detaching every listener and nulling every field, and may run only once per binding.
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

public class ForgetThePasswordActivity_ViewBinding<T extends ForgetThePasswordActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can clear the click listener installed on it; the same holds for the three
   * View fields below.
   */
  private View view2131821003;

  private View view2131821006;

  private View view2131821009;

  private View view2131821008;

  @UiThread
  public ForgetThePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field and method if the layout lacks this id, so a layout
    // edit that drops the view fails at bind time.
    view = Utils.findRequiredView(source, R.id.the_return, "field 'theReturn' and method 'onViewClicked'");
    target.theReturn = Utils.castView(view, R.id.the_return, "field 'theReturn'", ImageView.class);
    view2131821003 = view;
    // The debouncing listener drops rapid repeat clicks. Every clickable view forwards to the same
    // target method, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAccountInput = Utils.findRequiredViewAsType(source, R.id.etAccountInput, "field 'etAccountInput'", EditText.class);
    target.etCodeInput = Utils.findRequiredViewAsType(source, R.id.etCodeInput, "field 'etCodeInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSendCode, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tvSendCode, "field 'tvSendCode'", TextView.class);
    view2131821006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassInput = Utils.findRequiredViewAsType(source, R.id.etPassInput, "field 'etPassInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_btn, "field 'forgetBtn' and method 'onViewClicked'");
    target.forgetBtn = Utils.castView(view, R.id.forget_btn, "field 'forgetBtn'", Button.class);
    view2131821009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yanjing, "field 'yanjing' and method 'onViewClicked'");
    target.yanjing = Utils.castView(view, R.id.yanjing, "field 'yanjing'", ImageView.class);
    view2131821008 = view;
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
    // A second call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.theReturn = null;
    target.etAccountInput = null;
    target.etCodeInput = null;
    target.tvSendCode = null;
    target.etPassInput = null;
    target.forgetBtn = null;
    target.yanjing = null;

    // Removing the listeners releases the anonymous classes, which capture the target activity
    // through the final constructor parameter.
    view2131821003.setOnClickListener(null);
    view2131821003 = null;
    view2131821006.setOnClickListener(null);
    view2131821006 = null;
    view2131821009.setOnClickListener(null);
    view2131821009 = null;
    view2131821008.setOnClickListener(null);
    view2131821008 = null;

    this.target = null;
  }
}
