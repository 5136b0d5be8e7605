/*
 * Connects the activity's annotated fields and its click handler to the views of its layout. The
 * constructor looks up each required view by id, casts it into the matching field, and routes
 * clicks on retruns and joinBtn to onViewClicked. The two clickable views are also held here so
 * that unbind can detach their listeners. unbind may run only once: it clears every bound field on
 * the target and then forgets the target.
 */
package cn.mitanor.merchant.view.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mitanor.merchant.R;

public class JoinMembersActivity_ViewBinding<T extends JoinMembersActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener set in the constructor; joinBtnView
   * serves the same purpose.
   */
  private View retrunsView;

  private View joinBtnView;

  @UiThread
  public JoinMembersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.retruns, "field 'retruns' and method 'onViewClicked'");
    target.retruns = Utils.castView(view, R.id.retruns, "field 'retruns'", ImageView.class);
    retrunsView = view;
    // The debouncing listener drops rapid repeated clicks and forwards each accepted one to
    // onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.joinNameEdit = Utils.findRequiredViewAsType(source, R.id.joinNameEdit, "field 'joinNameEdit'", EditText.class);
    target.joinGenderEdit = Utils.findRequiredViewAsType(source, R.id.joinGenderEdit, "field 'joinGenderEdit'", EditText.class);
    target.joinNativePlaceEdit = Utils.findRequiredViewAsType(source, R.id.joinNativePlaceEdit, "field 'joinNativePlaceEdit'", EditText.class);
    target.joinEnterpriseNameEdit = Utils.findRequiredViewAsType(source, R.id.joinEnterpriseNameEdit, "field 'joinEnterpriseNameEdit'", EditText.class);
    target.joinPostEdit = Utils.findRequiredViewAsType(source, R.id.joinPostEdit, "field 'joinPostEdit'", EditText.class);
    target.joinPhoneEdit = Utils.findRequiredViewAsType(source, R.id.joinPhoneEdit, "field 'joinPhoneEdit'", EditText.class);
    target.joinMailEdit = Utils.findRequiredViewAsType(source, R.id.joinMailEdit, "field 'joinMailEdit'", EditText.class);
    target.joinAddressEdit = Utils.findRequiredViewAsType(source, R.id.joinAddressEdit, "field 'joinAddressEdit'", EditText.class);
    target.joinAssistantNameEdit = Utils.findRequiredViewAsType(source, R.id.joinAssistantNameEdit, "field 'joinAssistantNameEdit'", EditText.class);
    target.joinAssistantPhoneEdit = Utils.findRequiredViewAsType(source, R.id.joinAssistantPhoneEdit, "field 'joinAssistantPhoneEdit'", EditText.class);
    target.joinRecyclerview2 = Utils.findRequiredViewAsType(source, R.id.joinRecyclerview2, "field 'joinRecyclerview2'", RecyclerView.class);
    target.introduceEdit = Utils.findRequiredViewAsType(source, R.id.introduceEdit, "field 'introduceEdit'", EditText.class);
    target.joinWebView = Utils.findRequiredViewAsType(source, R.id.joinWebView, "field 'joinWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.joinBtn, "field 'joinBtn' and method 'onViewClicked'");
    target.joinBtn = Utils.castView(view, R.id.joinBtn, "field 'joinBtn'", Button.class);
    joinBtnView = view;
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
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.retruns = null;
    target.joinNameEdit = null;
    target.joinGenderEdit = null;
    target.joinNativePlaceEdit = null;
    target.joinEnterpriseNameEdit = null;
    target.joinPostEdit = null;
    target.joinPhoneEdit = null;
    target.joinMailEdit = null;
    target.joinAddressEdit = null;
    target.joinAssistantNameEdit = null;
    target.joinAssistantPhoneEdit = null;
    target.joinRecyclerview2 = null;
    target.introduceEdit = null;
    target.joinWebView = null;
    target.joinBtn = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the cleared target.
    retrunsView.setOnClickListener(null);
    retrunsView = null;
    joinBtnView.setOnClickListener(null);
    joinBtnView = null;

    this.target = null;
  }
}
