/*
 * Binds FragmentMy's views from an inflated layout and wires their clicks. The constructor looks
 * up each view by ID and type-checks it into the fragment's field. For nineteen of those views, it
 * also keeps the view and attaches a debounced listener that calls the fragment's onViewClicked
 * with the tapped view. unbind reverses this: it nulls the fragment's twenty-two fields, removes
 * the listeners and clears target, so a binding can be unbound only once.
 */
package cn.mitanor.merchant.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mitanor.merchant.R;
import cn.mitanor.utils.CircleImageView;

/**
 * Assigns the bound fields of FragmentMy from source and wires its clicks to onViewClicked.
 * Each required lookup throws if its ID is absent or has another view type.
 */
public class FragmentMy_ViewBinding<T extends FragmentMy> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to detect a second call.
   */
  protected T target;

  /**
   * These nineteen fields hold the clickable views, so unbind can still remove their listeners
   * after it has nulled the fragment's own fields.
   */
  private View viewMyHead;

  private View viewMyName;

  private View viewMySwitch;

  private View viewAgain;

  private View viewMyInformationLogin;

  private View viewMyInformationBack;

  private View viewMyOrder;

  private View viewCapitalDetails;

  private View viewMyShoppingCart;

  private View viewMyReturnGoods;

  private View viewMyAddress;

  private View viewMyCollection;

  private View viewMyEvaluation;

  private View viewMybargain;

  private View viewMyMaterial;

  private View viewMyCustomer;

  private View viewMyFeedback;

  private View viewSetUp;

  private View viewAboutUs;

  /**
   * source must contain every ID below; the first one that is missing, or of another class, stops
   * the binding with an exception naming the field.
   */
  @UiThread
  public FragmentMy_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception text when the lookup or the cast fails.
    view = Utils.findRequiredView(source, R.id.myHead, "field 'myHead' and method 'onViewClicked'");
    // castView checks the found view against the field's class; here the view must be a
    // CircleImageView.
    target.myHead = Utils.castView(view, R.id.myHead, "field 'myHead'", CircleImageView.class);
    viewMyHead = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its posted re-enable step
    // runs on the main thread. That flag is shared by all its instances, so near-simultaneous taps
    // on two of these views run onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nineteen listeners call the same method, so FragmentMy has to tell them apart by the
        // view's ID.
        target.onViewClicked(p0);
      }
    });
    // myName follows the same steps as myHead: find it, cast it to TextView, keep it and attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.myName, "field 'myName' and method 'onViewClicked'");
    target.myName = Utils.castView(view, R.id.myName, "field 'myName'", TextView.class);
    viewMyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.again, "field 'again' and method 'onViewClicked'");
    target.again = Utils.castView(view, R.id.again, "field 'again'", TextView.class);
    viewAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // myInformation gets no click handler, so it is looked up and cast in one call and is not kept
    // for unbind.
    target.myInformation = Utils.findRequiredViewAsType(source, R.id.myInformation, "field 'myInformation'", RelativeLayout.class);
    // myInformationLogin and myInformationBack are both RelativeLayouts and, unlike myInformation,
    // they take clicks.
    view = Utils.findRequiredView(source, R.id.myInformationLogin, "field 'myInformationLogin' and method 'onViewClicked'");
    target.myInformationLogin = Utils.castView(view, R.id.myInformationLogin, "field 'myInformationLogin'", RelativeLayout.class);
    viewMyInformationLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myInformationBack, "field 'myInformationBack' and method 'onViewClicked'");
    target.myInformationBack = Utils.castView(view, R.id.myInformationBack, "field 'myInformationBack'", RelativeLayout.class);
    viewMyInformationBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup searches source on its own, so the order of these blocks only decides which
    // missing ID is reported first.
    view = Utils.findRequiredView(source, R.id.capitalDetails, "field 'capitalDetails' and method 'onViewClicked'");
    target.capitalDetails = Utils.castView(view, R.id.capitalDetails, "field 'capitalDetails'", LinearLayout.class);
    viewCapitalDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mySwitch is cast to TextView, so a Button in the layout would also pass, since Button
    // extends TextView.
    view = Utils.findRequiredView(source, R.id.mySwitch, "field 'mySwitch' and method 'onViewClicked'");
    target.mySwitch = Utils.castView(view, R.id.mySwitch, "field 'mySwitch'", TextView.class);
    viewMySwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like myInformation, myNameLogin and myHeadLogin are bound for display only and have no
    // listener.
    target.myNameLogin = Utils.findRequiredViewAsType(source, R.id.myNameLogin, "field 'myNameLogin'", TextView.class);
    target.myHeadLogin = Utils.findRequiredViewAsType(source, R.id.myHeadLogin, "field 'myHeadLogin'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.myOrder, "field 'myOrder' and method 'onViewClicked'");
    target.myOrder = Utils.castView(view, R.id.myOrder, "field 'myOrder'", LinearLayout.class);
    viewMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This ID starts with a capital letter; the R.id name, the description text and the fragment
    // field must all match it.
    view = Utils.findRequiredView(source, R.id.MyShoppingCart, "field 'MyShoppingCart' and method 'onViewClicked'");
    target.MyShoppingCart = Utils.castView(view, R.id.MyShoppingCart, "field 'MyShoppingCart'", LinearLayout.class);
    viewMyShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyReturnGoods, "field 'MyReturnGoods' and method 'onViewClicked'");
    target.MyReturnGoods = Utils.castView(view, R.id.MyReturnGoods, "field 'MyReturnGoods'", LinearLayout.class);
    viewMyReturnGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyAddress, "field 'MyAddress' and method 'onViewClicked'");
    target.MyAddress = Utils.castView(view, R.id.MyAddress, "field 'MyAddress'", LinearLayout.class);
    viewMyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyCollection, "field 'MyCollection' and method 'onViewClicked'");
    target.MyCollection = Utils.castView(view, R.id.MyCollection, "field 'MyCollection'", LinearLayout.class);
    viewMyCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyEvaluation, "field 'MyEvaluation' and method 'onViewClicked'");
    target.MyEvaluation = Utils.castView(view, R.id.MyEvaluation, "field 'MyEvaluation'", LinearLayout.class);
    viewMyEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mybargain, "field 'mybargain' and method 'onViewClicked'");
    target.mybargain = Utils.castView(view, R.id.mybargain, "field 'mybargain'", LinearLayout.class);
    viewMybargain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myMaterial, "field 'myMaterial' and method 'onViewClicked'");
    target.myMaterial = Utils.castView(view, R.id.myMaterial, "field 'myMaterial'", LinearLayout.class);
    viewMyMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyCustomer, "field 'MyCustomer' and method 'onViewClicked'");
    target.MyCustomer = Utils.castView(view, R.id.MyCustomer, "field 'MyCustomer'", LinearLayout.class);
    viewMyCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myFeedback, "field 'myFeedback' and method 'onViewClicked'");
    target.myFeedback = Utils.castView(view, R.id.myFeedback, "field 'myFeedback'", LinearLayout.class);
    viewMyFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // setUp is bound as a LinearLayout; changing its class in the layout means changing this cast
    // and the fragment's field together.
    view = Utils.findRequiredView(source, R.id.setUp, "field 'setUp' and method 'onViewClicked'");
    target.setUp = Utils.castView(view, R.id.setUp, "field 'setUp'", LinearLayout.class);
    viewSetUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // aboutUs is the last view bound; after this block every field is set and all nineteen
    // listeners are attached.
    view = Utils.findRequiredView(source, R.id.aboutUs, "field 'aboutUs' and method 'onViewClicked'");
    target.aboutUs = Utils.castView(view, R.id.aboutUs, "field 'aboutUs'", LinearLayout.class);
    viewAboutUs = view;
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
    // Calling unbind a second time throws here, because the last step sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields lets their views be collected once the fragment's view is
    // destroyed, even though the fragment itself may live on.
    target.myHead = null;
    target.myName = null;
    target.again = null;
    target.myInformation = null;
    target.myInformationLogin = null;
    target.myInformationBack = null;
    target.capitalDetails = null;
    target.mySwitch = null;
    target.myNameLogin = null;
    target.myHeadLogin = null;
    target.myOrder = null;
    target.MyShoppingCart = null;
    target.MyReturnGoods = null;
    target.MyAddress = null;
    target.MyCollection = null;
    target.MyEvaluation = null;
    target.mybargain = null;
    target.myMaterial = null;
    target.MyCustomer = null;
    target.myFeedback = null;
    target.setUp = null;
    // The fields nulled here are exactly the twenty-two the constructor assigned, including the
    // three without listeners.
    target.aboutUs = null;

    // Each listener captures target, so removing it stops the views from holding the fragment; the
    // kept view fields exist for this step.
    viewMyHead.setOnClickListener(null);
    viewMyHead = null;
    viewMyName.setOnClickListener(null);
    viewMyName = null;
    viewMySwitch.setOnClickListener(null);
    viewMySwitch = null;
    viewAgain.setOnClickListener(null);
    viewAgain = null;
    viewMyInformationLogin.setOnClickListener(null);
    viewMyInformationLogin = null;
    viewMyInformationBack.setOnClickListener(null);
    viewMyInformationBack = null;
    viewMyOrder.setOnClickListener(null);
    viewMyOrder = null;
    viewCapitalDetails.setOnClickListener(null);
    viewCapitalDetails = null;
    viewMyShoppingCart.setOnClickListener(null);
    viewMyShoppingCart = null;
    viewMyReturnGoods.setOnClickListener(null);
    viewMyReturnGoods = null;
    viewMyAddress.setOnClickListener(null);
    viewMyAddress = null;
    viewMyCollection.setOnClickListener(null);
    viewMyCollection = null;
    viewMyEvaluation.setOnClickListener(null);
    viewMyEvaluation = null;
    viewMybargain.setOnClickListener(null);
    viewMybargain = null;
    viewMyMaterial.setOnClickListener(null);
    viewMyMaterial = null;
    viewMyCustomer.setOnClickListener(null);
    viewMyCustomer = null;
    viewMyFeedback.setOnClickListener(null);
    viewMyFeedback = null;
    viewSetUp.setOnClickListener(null);
    viewSetUp = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;

    // Marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
