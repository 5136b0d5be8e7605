/*
 * A Glide transformation that centre-crops the source to the target size and draws it with rounded
 * corners. Any corner flagged through setExceptCorner is painted back square. getId folds the
 * radius and the four flags into the cache key.
 */
package cn.mitanor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆角变换，可以指定哪几个角保持直角。
 * The image is center-cropped to the target size, then its corners are rounded with the given
 * radius (px), except those passed as true to setExceptCorner.
 */
public class CornerTransform extends BitmapTransformation {

    private float radius;
    /**
     * All false by default, so every corner is rounded until setExceptCorner is called.
     */
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

    /**
     * @param radius 圆角半径（px）
     */
    public CornerTransform(Context context, float radius) {
        super(context);
        this.radius = radius;
    }

    /**
     * 设置不需要圆角的角，true 表示该角保持直角
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int targetWidth, int targetHeight) {
        // Reuses a pooled bitmap of the target size when Glide has one, and allocates a new one
        // otherwise.
        Bitmap result = pool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        }

        // 按 centerCrop 的方式把原图缩放平移到目标大小
        float scale = Math.max((float) targetWidth / source.getWidth(), (float) targetHeight / source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((targetWidth - source.getWidth() * scale) / 2f,
                (targetHeight - source.getHeight() * scale) / 2f);
        // CLAMP repeats the edge pixels if the mapped image falls short of the target.
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(shader);
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0, 0, targetWidth, targetHeight), radius, radius, paint);

        // 不要圆角的角，用直角盖回去
        if (exceptLeftTop) {
            // Each square fill uses the same shader paint, so it draws the image's own pixels into
            // the radius×radius corner box.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(targetWidth - radius, 0, targetWidth, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, targetHeight - radius, radius, targetHeight, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(targetWidth - radius, targetHeight - radius, targetWidth, targetHeight, paint);
        }
        return result;
    }

    @Override
    public String getId() {
        // Glide caches results by this id. Different radii or corner flags therefore never share a
        // cached bitmap.
        return "CornerTransform" + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }
}
