// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): not served by any registry here; only the members this app calls.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * What TwinklingRefreshLayout tells its footer while the user pulls up.
 */
public interface IBottomView {
    View getView();

    /**
     * fraction = pulled distance / distance that starts loading (1 or more: releasing loads).
     */
    void onPullingUp(float fraction);

    /** Loading has started. */
    void startAnim();

    /** Loading is over or was not started. */
    void reset();
}
