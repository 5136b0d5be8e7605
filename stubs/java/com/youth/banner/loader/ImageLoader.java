// Stand-in for Banner (com.youth.banner): not served by any registry here; only the members this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner picture (path = an entry of Banner.setImages) into the view the banner made.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
