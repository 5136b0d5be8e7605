// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): not served by any registry here; only the members this app calls.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * What TwinklingRefreshLayout tells its header while the user pulls down.
 */
public interface IHeaderView {
    View getView();

    /**
     * fraction = pulled distance / distance that starts a refresh (1 or more: releasing refreshes).
     */
    void onPullingDown(float fraction);

    /** The refresh has started. */
    void startAnim();

    /** The refresh is over or was not started. */
    void reset();
}
