// Stand-in for UMeng share (com.umeng.socialize): not served by any registry here; only the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image to share: a picture in memory, or a link to one on the web. The app gives a drawable
 * resource only as a thumbnail, which the system share sheet does not show, so that one is not kept.
 */
public class UMImage extends BaseMediaObject {
    private final Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, String imageUrl) {
        this.bitmap = null;
        this.url = imageUrl;
    }

    public UMImage(Context context, int resId) {
        this.bitmap = null;
    }

    /**
     * The picture itself when it is in memory; null for a web image (see toUrl()).
     */
    public Bitmap asBitmap() {
        return bitmap;
    }
}
