/*
 * Connects a SecurityActivity to its layout. The constructor finds each view in the source view by
 * id, assigns it to the target's fields, and sends clicks on the return, send-code, finish and
 * yanjing views to the target's onViewClicked. Those four views are kept in fields here so that
 * unbind can detach their listeners and clear all references. Unbind works once after
 * construction.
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

public class SecurityActivity_ViewBinding<T extends SecurityActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * These four fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view2131821003;

  private View view2131821006;

  private View view2131821445;

  private View view2131821008;

  @UiThread
  public SecurityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // label names the field in that error.
    target.f = Utils.findRequiredViewAsType(source, R.id.f, "field 'f'", TextView.class);
    view = Utils.findRequiredView(source, R.id.the_return, "field 'theReturn' and method 'onViewClicked'");
    target.theReturn = Utils.castView(view, R.id.the_return, "field 'theReturn'", ImageView.class);
    view2131821003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAccountInput = Utils.findRequiredViewAsType(source, R.id.etAccountInput, "field 'etAccountInput'", EditText.class);
    target.etAccountInput1 = Utils.findRequiredViewAsType(source, R.id.etAccountInput1, "field 'etAccountInput1'", EditText.class);
    target.etPassInput = Utils.findRequiredViewAsType(source, R.id.etPassInput, "field 'etPassInput'", EditText.class);
    target.etCodeInput = Utils.findRequiredViewAsType(source, R.id.etCodeInput, "field 'etCodeInput'", EditText.class);
    // tvSendCode is first looked up as a plain View so the same instance gets both the field and
    // the listener. The activity's countdown later toggles whether it is clickable.
    view = Utils.findRequiredView(source, R.id.tvSendCode, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tvSendCode, "field 'tvSendCode'", Button.class);
    view2131821006 = view;
    // The debouncing listener ignores a repeat click that arrives before its posted re-enable
    // runs. It then passes the view to onViewClicked, which chooses the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btFinishForget, "field 'btFinishForget' and method 'onViewClicked'");
    target.btFinishForget = Utils.castView(view, R.id.btFinishForget, "field 'btFinishForget'", Button.class);
    view2131821445 = view;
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
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to views from this layout.
    target.f = null;
    target.theReturn = null;
    target.etAccountInput = null;
    target.etAccountInput1 = null;
    target.etPassInput = null;
    target.etCodeInput = null;
    target.tvSendCode = null;
    target.btFinishForget = null;
    target.yanjing = null;

    // Listeners are detached because each anonymous listener captures target; otherwise the view
    // tree would keep the activity reachable.
    view2131821003.setOnClickListener(null);
    view2131821003 = null;
    view2131821006.setOnClickListener(null);
    view2131821006 = null;
    view2131821445.setOnClickListener(null);
    view2131821445 = null;
    view2131821008.setOnClickListener(null);
    view2131821008 = null;

    this.target = null;
  }
}
