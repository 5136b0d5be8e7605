/*
 * Compresses a Bitmap as JPEG, lowering the quality until the bytes fit under MAX_SIZE, and
 * decodes the result back into a new Bitmap.
 */
package cn.mitanor.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 图片压缩
 */
public class BitMapUtil {

    /**
     * Largest encoded size kept, in bytes.
     */
    private static final int MAX_SIZE = 100 * 1024;

    /**
     * 质量压缩：JPEG 质量从 100 每次降 10，直到不超过 100KB（最低 10），再解码成 Bitmap。
     */
    public static Bitmap ImageCompress(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Tries qualities 100, 90, down to 10, so there are at most ten encodings. If the data is
        // still over 100KB at quality 10, that output is kept anyway.
        while (baos.toByteArray().length > MAX_SIZE && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The decoded copy has gone through JPEG, so any transparency is lost. The input bitmap is
        // not changed.
        return BitmapFactory.decodeStream(isBm, null, null);
    }
}
