// Stand-in for Banner (com.youth.banner): not served by any registry here; only the members this app calls.
package com.youth.banner.listener;

/**
 * A tap on a banner picture; position is its index in the list given to setImages.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
