/*
 * Connects the InformationFragment layout to the fragment's fields. The constructor finds each
 * required view by id and assigns it to the target. The banner also gets a click listener that
 * forwards to onViewClicked. unbind nulls those fields, removes the listener and clears the
 * target, so a second unbind throws.
 */
package cn.mitanor.merchant.view.activity.investment;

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

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class InformationFragment_ViewBinding<T extends InformationFragment> implements Unbinder {
    /**
     * Held only between construction and unbind. It being null marks the binding as cleared.
     */
    protected T target;

    /**
     * Kept so unbind can detach the banner's click listener.
     */
    private View recyclerBannerView;

    @UiThread
    public InformationFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.recyclerBanner, "field 'recyclerBanner' and method 'onViewClicked'");
        target.recyclerBanner = Utils.castView(view, R.id.recyclerBanner, "field 'recyclerBanner'", ImageView.class);
        recyclerBannerView = view;
        // The debouncing listener ignores a burst of repeated taps, so onViewClicked cannot open
        // two screens from one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.typeRecyclerview2 = Utils.findRequiredViewAsType(source, R.id.typeRecyclerview2, "field 'typeRecyclerview2'", RecyclerView.class);
        target.wushiju = Utils.findRequiredViewAsType(source, R.id.wushiju, "field 'wushiju'", ImageView.class);
        target.wushujuLinear = Utils.findRequiredViewAsType(source, R.id.wushujuLinear, "field 'wushujuLinear'", LinearLayout.class);
        target.membersSwipe = Utils.findRequiredViewAsType(source, R.id.members_swipe, "field 'membersSwipe'", TwinklingRefreshLayout.class);
        target.youLinear = Utils.findRequiredViewAsType(source, R.id.youLinear, "field 'youLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.recyclerBanner = null;
        target.typeRecyclerview2 = null;
        target.wushiju = null;
        target.wushujuLinear = null;
        target.membersSwipe = null;
        target.youLinear = null;

        // Removing the listener stops the view from holding the target through the anonymous
        // class.
        recyclerBannerView.setOnClickListener(null);
        recyclerBannerView = null;

        this.target = null;
    }
}
