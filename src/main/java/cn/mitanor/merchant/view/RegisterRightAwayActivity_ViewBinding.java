/*
 * Connects a RegisterRightAwayActivity to its layout. The constructor looks up each view in the
 * source view by id, stores it in the target's fields, and sends clicks on four of those views to
 * the target's onViewClicked. Those four views are also kept here, so that unbind can later detach
 * their listeners and clear every reference. Unbind works once after construction.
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

public class RegisterRightAwayActivity_ViewBinding<T extends RegisterRightAwayActivity> implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to reject a second call.
   */
  protected T target;

  /**
   * Each of these four fields keeps one clickable view only so that unbind can remove its
   * listener.
   */
  private View view2131821003;

  private View view2131821423;

  private View view2131821425;

  private View view2131821008;

  @UiThread
  public RegisterRightAwayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // label names the field in that error.
    target.f = Utils.findRequiredViewAsType(source, R.id.f, "field 'f'", TextView.class);
    // The lookup and the cast are done separately so the same View instance can be stored in the
    // target and also given the click listener.
    view = Utils.findRequiredView(source, R.id.the_return, "field 'theReturn' and method 'onViewClicked'");
    target.theReturn = Utils.castView(view, R.id.the_return, "field 'theReturn'", ImageView.class);
    view2131821003 = view;
    // The debouncing listener drops a repeat click that arrives before its posted re-enable runs.
    // It then passes the clicked view to onViewClicked, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditText.class);
    target.registerVerificationCode = Utils.findRequiredViewAsType(source, R.id.register_verification_code, "field 'registerVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_ver_button, "field 'registerVerButton' and method 'onViewClicked'");
    target.registerVerButton = Utils.castView(view, R.id.register_ver_button, "field 'registerVerButton'", Button.class);
    view2131821423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerPad = Utils.findRequiredViewAsType(source, R.id.register_pad, "field 'registerPad'", EditText.class);
    // rifht_btn sends its clicks to the same onViewClicked as the other three clickable views.
    view = Utils.findRequiredView(source, R.id.rifht_btn, "field 'rifhtBtn' and method 'onViewClicked'");
    target.rifhtBtn = Utils.castView(view, R.id.rifht_btn, "field 'rifhtBtn'", Button.class);
    view2131821425 = view;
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
    // A second call finds target null and throws, because the fields below were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields drops its references to views from this layout.
    target.f = null;
    target.theReturn = null;
    target.registerPhone = null;
    target.registerVerificationCode = null;
    target.registerVerButton = null;
    target.registerPad = null;
    target.rifhtBtn = null;
    target.yanjing = null;

    // Listeners are removed before the stored views are dropped. Each anonymous listener captures
    // target, so a listener left attached would keep the activity reachable from the view tree.
    view2131821003.setOnClickListener(null);
    view2131821003 = null;
    view2131821423.setOnClickListener(null);
    view2131821423 = null;
    view2131821425.setOnClickListener(null);
    view2131821425 = null;
    view2131821008.setOnClickListener(null);
    view2131821008 = null;

    this.target = null;
  }
}
