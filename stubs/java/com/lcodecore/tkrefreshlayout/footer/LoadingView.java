// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): not served by any registry here; only the members this app calls.
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * Pull-up footer: a spinner that grows in while pulled and turns while loading.
 */
public class LoadingView extends FrameLayout implements IBottomView {
    private final ProgressBar spinner;

    public LoadingView(Context context) {
        super(context);
        int size = (int) (28 * context.getResources().getDisplayMetrics().density);
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        addView(spinner, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float fraction) {
        float scale = Math.min(1f, fraction);
        spinner.setScaleX(scale);
        spinner.setScaleY(scale);
    }

    @Override
    public void startAnim() {
        spinner.setScaleX(1f);
        spinner.setScaleY(1f);
    }

    @Override
    public void reset() {
        spinner.setScaleX(0f);
        spinner.setScaleY(0f);
    }
}
