/*
 * Connects the NewestFragment layout to the fragment's fields. It finds the four required views by
 * id, wires the banner click to onViewClicked, and undoes all of this in unbind. After unbind the
 * target is cleared, so a second call throws.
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

public class NewestFragment_ViewBinding<T extends NewestFragment> implements Unbinder {
    protected T target;

    /**
     * Stored only so unbind can remove its click listener.
     */
    private View recyclerBannerView;

    @UiThread
    public NewestFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws during binding if the layout lacks this id, naming the field and method in the
        // message.
        view = Utils.findRequiredView(source, R.id.recyclerBanner, "field 'recyclerBanner' and method 'onViewClicked'");
        target.recyclerBanner = Utils.castView(view, R.id.recyclerBanner, "field 'recyclerBanner'", ImageView.class);
        recyclerBannerView = view;
        // Rapid repeated taps on the banner are dropped before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.typeRecyclerview2 = Utils.findRequiredViewAsType(source, R.id.typeRecyclerview2, "field 'typeRecyclerview2'", RecyclerView.class);
        target.wushiju = Utils.findRequiredViewAsType(source, R.id.wushiju, "field 'wushiju'", ImageView.class);
        target.youLinear = Utils.findRequiredViewAsType(source, R.id.youLinear, "field 'youLinear'", LinearLayout.class);
        target.membersSwipe = Utils.findRequiredViewAsType(source, R.id.members_swipe, "field 'membersSwipe'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.recyclerBanner = null;
        target.typeRecyclerview2 = null;
        target.wushiju = null;
        target.youLinear = null;
        target.membersSwipe = null;

        // Detaches the listener that refers back to the fragment.
        recyclerBannerView.setOnClickListener(null);
        recyclerBannerView = null;

        this.target = null;
    }
}
