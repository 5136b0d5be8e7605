/*
 * Returns a drawable resource through ContextCompat, so callers use a single call whatever the
 * platform version.
 */
package com.my.fakerti.compatible;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

public class C_Resources {
    public static Drawable getDrawable(Context context, @DrawableRes int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
