/*
 * Decodes local image files into bitmaps that are shrunk toward a target size and turned upright
 * from their EXIF orientation. It also writes bitmaps to external storage and tells the media
 * scanner about them, and builds framed thumbnails from nine-patch resources. Most decode helpers
 * use the same order: a bounds-only decode to read the pixel size, an inSampleSize chosen from
 * that size, a full decode, then a rotation by the angle from getBitmapAngle. The static albumName
 * is shared state: it names the folder under the external storage root and prefixes generated file
 * names for every later save.
 */
package com.my.fakerti.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public class ImageUtility {
    private static Context context;
    /**
     * Changing this affects every later call of getCameraLocalPath and both saveImageToLocal
     * overloads, for the whole process.
     */
    public static String albumName = "id";

    private DisplayImageOptions defaultOptions;
    /**
     * ImageLoader.getInstance returns the library's process-wide singleton, so all ImageUtility
     * instances share one loader and its configuration.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();


    private static ImageLoader igLoader;

    //目前用作保存本地图片
    public static void setImageUtility(String name) {
        albumName = name;
    }

    //图片质量压缩
    public static Bitmap compressImageFromFile(String srcPath) {
        // Shrinks only by sampling pixels. For a landscape 3000x2000 file w exceeds 480, so be =
        // (int)(3000 / 480) = 6. For a portrait 2000x3000 file be = (int)(3000 / 800) = 3. A
        // square image matches neither branch and decodes at full size.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;// 只读边,不读内容
        Bitmap bitmap;
        newOpts.inJustDecodeBounds = true;
        File file = new File(srcPath);
        // The bounds-only decode runs only for an existing file; for a missing one be stays 1 and
        // the final decode returns null.
        if (file.exists())
            bitmap = BitmapFactory.decodeFile(srcPath, newOpts);// 此时返回bm为空

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;// 设置高度为800f时，可以明显看到图片缩小了
        float ww = 480f;// 设置宽度为480f,可以明显看到图片缩小了
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;// 设置缩放比例
        newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;// 使用ARGB_8888格式解码
        newOpts.inPurgeable = true;// 同时设置才会有效
        newOpts.inInputShareable = true;// 当系统内存不够时候图片自动被回收
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return bitmap;
    }

    /**
     * 手机通知相册刷新一张图片
     *
     * @param context
     * @param picturePath
     */
    public static void NotifyPhonePicture(Context context, String picturePath) {
        context.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                + picturePath)));
    }

    /**
     * Returns a file named albumName_ plus a 14-digit timestamp in seconds and .jpg inside the
     * album folder, creating the folder if needed but not the file; two calls within the same
     * second return the same file.
     */
    public static File getCameraLocalPath() {
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyyMMddHHmmss");

        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String sTime = formatter.format(curDate);
        File fileAll = new File(
                Environment.getExternalStorageDirectory(), albumName);
        String path = Environment.getExternalStorageDirectory() + "/"
                + albumName;

        // 判断文件夹是否存在
        if (!fileAll.exists()) {
            fileAll.mkdirs();
        }

        String fileName = albumName + "_" + sTime + ".jpg";
        File file = new File(fileAll, fileName);

        return file;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 under a timestamped name built like
     * getCameraLocalPath, notifies the media scanner and returns the absolute path, or an empty
     * string if the write fails. A second save within the same second opens the same name and
     * replaces the first file.
     */
    public static String saveImageToLocal(Bitmap bitmap, Context context,
                                          boolean showToast) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyyMMddHHmmss");

        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String sTime = formatter.format(curDate);
        File fileAll = new File(
                Environment.getExternalStorageDirectory(), albumName);
        String path = Environment.getExternalStorageDirectory() + "/"
                + albumName;

        // 判断文件夹是否存在
        if (!fileAll.exists()) {
            // If the folder cannot be created, opening the stream below throws and the method
            // returns an empty string.
            fileAll.mkdirs();
        }

        String fileName = albumName + "_" + sTime + ".jpg";
        File file = new File(fileAll, fileName);

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);

            // 格式为 JPEG，照相机拍出的图片为JPEG格式的，PNG格式的不能显示在相册中
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                // compress returns false instead of throwing when it cannot encode, so the failure
                // is turned into an exception to reach the same cleanup path.
                throw new IOException("compress failed");
            }
            out.flush();
            out.close();
            out = null;
        } catch (Exception e) {
            e.printStackTrace();
            // out is still non-null here only when the failure came after the stream opened and
            // before it was closed, so it is closed before the partial file is deleted.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            // Deleting the partly written file means a failed save leaves nothing in the album
            // folder.
            file.delete();
            return "";
        }

        String all = path + "/" + fileName;

        // The file is already written at this point, so errors from the broadcast or toast are
        // only printed and the path is still returned.
        try {
            NotifyPhonePicture(context, all);
            if (showToast) {
                ToastUtility.showToast("保存成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return all;
    }
    /**
     * Saves under the caller's file name in the album folder and never overwrites. An existing
     * file shows a toast and returns the same empty string used for a write failure, so the result
     * alone cannot tell the two apart. No extension is added, and the data is JPEG whatever the
     * name says.
     */
    public static String saveImageToLocal(String pathName, Bitmap bitmap, Context context,
                                          boolean showToast) {

        File fileAll = new File(Environment.getExternalStorageDirectory(),
                albumName);
        String path =  fileAll.toString();
        // 判断文件夹是否存在
        if (!fileAll.exists()) {
            fileAll.mkdirs();
        }

        String fileName = pathName;
        File file = new File(fileAll, fileName);
        if (file.exists()) {
            ToastUtility.showToast("您已经保存过此图片");
            return "";
        } else {
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    throw new IOException("compress failed");
                }
                out.flush();
                out.close();
                out = null;
            } catch (Exception e) {
                e.printStackTrace();
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
                file.delete();
                return "";
            }
        }
        String all = path + "/" + fileName;

        try {
            NotifyPhonePicture(context, all);
            if (showToast) {
                ToastUtility.showToast("保存成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return all;
    }

    /**
     * 将Bitmap 转换成File
     *
     * @param bm
     * @return
     */
    public static File BitmapToFile(Bitmap bm) {

        // 首先保存图片
        File appDir = null;
        // Writes a PNG with a random UUID name straight into the external storage root and returns
        // that File, or null if storage is not mounted or the write fails. The quality value 50
        // has no effect because PNG is lossless.
        FileOutputStream fos = null;
        String name = UUID.randomUUID().toString();
        String fileName = null;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            fileName = Environment.getExternalStorageDirectory()
                    .toString() + "/" + name + ".png";
            try {
                appDir = new File(fileName);
                if (appDir.exists()) {
                    appDir.delete();
                }
                fos = new FileOutputStream(appDir);
                if (!bm.compress(Bitmap.CompressFormat.PNG, 50, fos)) {
                    throw new IOException("compress failed");
                }
                fos.flush();
                fos.close();
                fos = null;
            } catch (Exception e) {
                e.printStackTrace();
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
                if (appDir != null) {
                    appDir.delete();
                }
                appDir = null;
            }
        } else {
            ToastUtility.showToast("内存卡未加载");
            appDir = null;
        }
        return appDir;
    }

    /**
     * 获取图片的角度信息
     *
     * @param picturePath
     * @return
     */
    public static int getBitmapAngle(String picturePath) {
        // Maps the EXIF orientation tag to 90, 180 or 270 degrees. Any other value, including
        // mirrored orientations, a missing tag or a file ExifInterface cannot read, gives 0.
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(picturePath);
        } catch (IOException e) {
            // The exception is dropped and exif stays null, which the check below turns into an
            // angle of 0.
            e.toString();
        }
        int angele = 0;
        if (exif != null) {
            // 读取图片中相机方向信息
            int direction = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
            switch (direction) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angele = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angele = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angele = 270;
                    break;
                default:
                    break;
            }
        }
        return angele;

    }

    /**
     * 修复旋转的角度
     *
     * @param bitPath
     * @param bitmapShow
     * @return
     */
    public static Bitmap ResetBitmapAngle(String bitPath, Bitmap bitmapShow) {
        // Returns null for a null or recycled bitmap. Otherwise it returns the bitmap unchanged
        // for angle 0, or a new rotated one: a 400x300 bitmap from a file tagged 90 becomes
        // 300x400. The angle is read from bitPath, so the bitmap must come from that file. The
        // input is not recycled here.
        Bitmap bitmap = null;
        int angle = getBitmapAngle(bitPath);

        if (bitmapShow != null && !bitmapShow.isRecycled()) {
            if (angle != 0) {
                // 下面的方法主要作用是把图片转一个角度，也可以放大缩小等
                Matrix m = new Matrix();
                m.postRotate(angle); // 旋转图片 动作
                bitmapShow = Bitmap.createBitmap(bitmapShow, 0, 0,
                        bitmapShow.getWidth(), bitmapShow.getHeight(), m,
                        true);
            }
            bitmap = bitmapShow;
        }
        return bitmap;
    }

    /**
     * Callbacks fired by the first ShowLocalImage overload after its decode, on the thread that
     * called it.
     */
    public static interface LocalBit {
        public void loadFailure();

        public void loadSuccess();
    }


    /**
     * 处理图片大小
     *
     * @param imageView
     * @param localPath
     * @param localBit
     */
    public static Bitmap ShowLocalImage(ImageView imageView, String localPath, LocalBit localBit) {

        // Samples so the longer side comes out near 200 pixels. A 1600x1200 file gives scale =
        // (int)(1600 / 200) = 8 and decodes near 200x150. Any longer side under 400 gives 1, for
        // example 350 / 200 = 1.75 truncated, so the image decodes at full size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inJustDecodeBounds = true;

        // With inJustDecodeBounds set, this call only fills outWidth and outHeight and returns
        // null; the variable is reassigned below.
        Bitmap bitmap = BitmapFactory.decodeFile(localPath, options);
        float realWidth = options.outWidth;
        float realHeight = options.outHeight;

        // 取宽高中较大者
        realHeight = realHeight > realWidth ? realHeight : realWidth;
        int scale = (int) (realHeight / 200);

        if (scale <= 0) {
            scale = 1;
        }

        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;
        int angle = getBitmapAngle(localPath);

        try {
            bitmap = BitmapFactory.decodeFile(localPath, options);
            // Rotation, display and loadSuccess all run on the calling thread, so when imageView
            // is not null this must be called from the UI thread.
            if (bitmap != null) {
                if (angle != 0) {
                    // 下面的方法主要作用是把图片转一个角度，也可以放大缩小等
                    Matrix m = new Matrix();
                    m.postRotate(angle); // 旋转图片 动作
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                            bitmap.getWidth(), bitmap.getHeight(), m, true);
                }
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }


                if (localBit != null) {

                    localBit.loadSuccess();
                }

                return bitmap;
            } else {
                // On a failed decode the view keeps its previous image, and only loadFailure tells
                // the caller.
                if (localBit != null) {

                    localBit.loadFailure();
                }
                return bitmap;
            }

        } catch (Exception e) {
            // An exception skips both callbacks. The result is null if the decode threw, or the
            // decoded bitmap if a later step threw.
            Log.e("图片错误", e.toString());
            return bitmap;
        }


    }

    /**
     * Uses the same 200-pixel sampling and EXIF rotation as the overload above, but imageView must
     * be non-null. A failed decode shows the failId drawable, and -1 leaves the view's current
     * image.
     */
    public static void ShowLocalImage(ImageView imageView, String localPath,
                                      int failId) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(localPath, options);
        float realWidth = options.outWidth;
        float realHeight = options.outHeight;

        // 取宽高中较大者
        realHeight = realHeight > realWidth ? realHeight : realWidth;
        int scale = (int) (realHeight / 200);

        if (scale <= 0) {
            scale = 1;
        }

        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;
        int angle = getBitmapAngle(localPath);

        Bitmap bitmapShow = BitmapFactory.decodeFile(localPath, options);
        if (bitmapShow != null) {
            if (angle != 0) {
                // 下面的方法主要作用是把图片转一个角度，也可以放大缩小等
                Matrix m = new Matrix();
                m.postRotate(angle); // 旋转图片 动作
                bitmapShow = Bitmap.createBitmap(bitmapShow, 0, 0,
                        bitmapShow.getWidth(), bitmapShow.getHeight(), m,
                        true);
            }

            imageView.setImageBitmap(bitmapShow);
        } else {
            if (failId != -1)
                imageView.setImageDrawable(imageView.getContext().getResources()
                        .getDrawable(failId));
        }

    }


    /**
     * Samples down to about 200 pixels on the longer side only when compares is true. With false,
     * inSampleSize keeps its default and the full-size image is decoded. A failed decode leaves
     * the view unchanged, and imageView must be non-null.
     */
    public static void ShowLocalImage(ImageView imageView, String localPath,
                                      boolean compares) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(localPath, options);
        float realWidth = options.outWidth;
        float realHeight = options.outHeight;

        if (compares) {
            // 取宽高中较大者
            realHeight = realHeight > realWidth ? realHeight : realWidth;
            int scale = (int) (realHeight / 200);

            if (scale <= 0) {
                scale = 1;
            }
            options.inSampleSize = scale;
        }
        options.inJustDecodeBounds = false;
        int angle = getBitmapAngle(localPath);

        Bitmap bitmapShow = BitmapFactory.decodeFile(localPath, options);
        if (bitmapShow != null) {

            if (angle != 0) {
                Matrix m = new Matrix();
                m.postRotate(angle); // 旋转图片 动作
                bitmapShow = Bitmap.createBitmap(bitmapShow, 0, 0,
                        bitmapShow.getWidth(), bitmapShow.getHeight(), m,
                        true);
            }

            imageView.setImageBitmap(bitmapShow);
        }

    }

    /**
     * 获取图片长边与短边的比例
     *
     * @param file
     * @return
     */
    public static float getImageRadio(String file) {
        // Divides the longer side by the shorter, so 1200x800 and 800x1200 both give 1.5 and a
        // square gives 1.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(file, options);

            int initWidth = options.outWidth;
            int initHeight = options.outHeight;

            if (initHeight > initWidth) {
                return (float) initHeight / (float) initWidth;
            } else {
                return (float) initWidth / (float) initHeight;
            }

        } catch (Exception e) {
            e.printStackTrace();

            return 1;
        }

    }

    /**
     * Chooses a sampling factor from the size ratios to the target. With canBig the smaller ratio
     * is used, keeping both sides at least the target; otherwise the larger ratio keeps both
     * within it. For 4000x3000 and a 1000x1000 target, canBig gives (int)min(4, 3) = 3, about
     * 1333x1000, while the other branch gives 4, about 1000x750. The decoder may round these down
     * to a power of two, and a ratio under 1 casts to 0, which it treats as 1.
     */
    public static Bitmap getBitmapWithSize(String imagePath, int width,
                                           int height, boolean canBig) {
        // 获取这个图片的宽和高

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inInputShareable = true;
        options.inPurgeable = true;

        // 设置为true,表示解析Bitmap对象，该对象不占内存
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        // 得到缩放值
        // 保持图片大小在设定的区域内

        int tagetWidth = width;
        int targetHeight = height;
        int degress = ImageUtility.getBitmapAngle(imagePath);
        // The bounds decode reports the stored, unrotated size, but the result is rotated
        // afterwards, so swapping the targets for 90 or 270 applies the limits to the upright
        // image. For example, a 4000x3000 file tagged 90 with target 1000x2000 is measured against
        // 2000x1000, giving max(2, 3) = 3. That decodes to about 1333x1000 and rotates to
        // 1000x1333.
        if (degress == 90 || degress == 270) {
            tagetWidth = height;
            targetHeight = width;
        }

        if (canBig)
            options.inSampleSize = (int) Math.min((float) options.outWidth
                            / tagetWidth,
                    (float) options.outHeight / targetHeight);
        else
            options.inSampleSize = (int) Math.max((float) options.outWidth
                            / tagetWidth,
                    (float) options.outHeight / targetHeight);

        // 在内存中创建bitmap对象，这个对象按照缩放大小创建的
        options.inJustDecodeBounds = false;
        Bitmap sourceBm = BitmapFactory.decodeFile(imagePath, options);

        //处理角度问题
        return ResetBitmapAngle(imagePath, sourceBm);
    }

    /**
     * 获取本地的头像图片
     *
     * @param localPath
     * @return
     */
    public static Bitmap getLocalBitmap(String localPath) {

        // Returns the bitmap the first ShowLocalImage overload would display, without touching any
        // view. It is about 200 pixels on the longer side and upright, or null if the file does
        // not decode.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(localPath, options);
        float realWidth = options.outWidth;
        float realHeight = options.outHeight;

        // 取宽高中较大者
        realHeight = realHeight > realWidth ? realHeight : realWidth;
        int scale = (int) (realHeight / 200);

        if (scale <= 0) {
            scale = 1;
        }

        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;
        int angle = getBitmapAngle(localPath);

        Bitmap bitmapShow = BitmapFactory.decodeFile(localPath, options);
        if (bitmapShow != null) {
            if (angle != 0) {
                // 下面的方法主要作用是把图片转一个角度，也可以放大缩小等
                Matrix m = new Matrix();
                m.postRotate(angle); // 旋转图片 动作
                bitmapShow = Bitmap.createBitmap(bitmapShow, 0, 0,
                        bitmapShow.getWidth(), bitmapShow.getHeight(), m,
                        true);
            }
        }

        return bitmapShow;
    }

    /**
     * 获取本地的头像图片
     *
     * @param localPath
     * @return
     */
    public static Bitmap getLocalBitmap(String localPath, boolean compare) {

        // With compare false no sampling is set, and the full-size image is decoded and then
        // rotated. Otherwise it behaves like the one-argument overload.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(localPath, options);
        float realWidth = options.outWidth;
        float realHeight = options.outHeight;

        if (compare) {
            // 取宽高中较大者
            realHeight = realHeight > realWidth ? realHeight : realWidth;
            int scale = (int) (realHeight / 200);

            if (scale <= 0) {
                scale = 1;
            }
            options.inSampleSize = scale;
        }

        options.inJustDecodeBounds = false;
        int angle = getBitmapAngle(localPath);

        Bitmap bitmapShow = BitmapFactory.decodeFile(localPath, options);
        if (bitmapShow != null) {
            if (angle != 0) {
                // 下面的方法主要作用是把图片转一个角度，也可以放大缩小等
                Matrix m = new Matrix();
                m.postRotate(angle); // 旋转图片 动作
                bitmapShow = Bitmap.createBitmap(bitmapShow, 0, 0,
                        bitmapShow.getWidth(), bitmapShow.getHeight(), m,
                        true);
            }
        }

        return bitmapShow;
    }

    /**
     * 设置 需要横向拉伸的图片
     *
     * @param viewImage
     * @param bitShow
     */
    public static void setNinePathImage(final ImageView viewImage, final Resources res, final Bitmap bitShow, final int resId, final int showSize, final float ratio) {
        // Builds a framed thumbnail on AsyncTask's background thread and sets it on viewImage when
        // done; call it from the main thread, as AsyncTask requires. The picture is cropped around
        // its centre until its long-to-short ratio is at most ratio, then scaled so its longer
        // side is showSize. For example, a 1000x400 bitmap with ratio 2 has radio 2.5, so it is
        // cut to 800x400 from x = (1000 - 800) / 2 = 100, and showSize 200 gives 200x100. resId
        // must decode with a nine-patch chunk.
        new AsyncTask<Integer, Integer, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Integer... params) {
                //不变比例
                int bitWidth = bitShow.getWidth();
                int bitHeight = bitShow.getHeight();
                float radio = bitWidth > bitHeight ? (float) bitWidth / (float) bitHeight : (float) bitHeight / (float) bitWidth;
                float croupHeight;
                float croupWidth;
                if (radio > ratio) {
                    if (bitWidth > bitHeight) {
                        croupHeight = bitHeight;
                        croupWidth = bitHeight * ratio;
                    } else {
                        croupWidth = bitWidth;
                        croupHeight = bitWidth * ratio;
                    }
                } else {
                    croupHeight = bitHeight;
                    croupWidth = bitWidth;
                }
                //截取布局图片

                float showradio = (float) showSize / (float) Math.max(croupWidth, croupHeight);
                int showWidth = (int) (croupWidth * showradio);
                int showHeight = (int) (croupHeight * showradio);
                //截取主图片
                Bitmap bitBg = BitmapFactory.decodeResource(res, resId);
                Bitmap bitCroup = Bitmap.createBitmap(showWidth, showHeight, Bitmap.Config.ARGB_8888);
                Canvas canvasPicture = new Canvas(bitCroup);
                Paint paintPicture = new Paint();
                Rect rectPicture = new Rect(0, 0,
                        showWidth, showHeight);
                paintPicture.setAntiAlias(true);
                android.graphics.NinePatch patchPicture = new android.graphics.NinePatch(bitBg, bitBg.getNinePatchChunk(), null);
                patchPicture.draw(canvasPicture, rectPicture);
                // SRC_IN keeps the picture only where the nine-patch just drawn has coverage, so
                // the nine-patch's transparent areas cut the picture's outline.
                paintPicture.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                int croupLeft = (int) ((bitWidth - croupWidth) / 2);
                int croupTop = (int) ((bitHeight - croupHeight) / 2);
                Rect rectCroup = new Rect(croupLeft, croupTop,
                        croupLeft + (int) croupWidth, croupTop + (int) croupHeight);
                canvasPicture.drawBitmap(bitShow, rectCroup, rectPicture, paintPicture);

                // The second pass draws the nine-patch again as the frame and places the masked
                // picture over it, inset by one pixel on every side, so the frame's edge stays
                // visible.
                Bitmap showImage = Bitmap.createBitmap(showWidth, showHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(showImage);
                Paint paintBg = new Paint();
                Rect rectbg = new Rect(0, 0,
                        showWidth, showHeight);
                paintBg.setAntiAlias(true);
                android.graphics.NinePatch patch = new android.graphics.NinePatch(bitBg, bitBg.getNinePatchChunk(), null);
                patch.draw(canvas, rectbg);
                Rect rectSolid = new Rect(1, 1, showWidth - 1, showHeight - 1);
                canvas.drawBitmap(bitCroup, rectbg, rectSolid, paintBg);
                // Only the two intermediate bitmaps are recycled; bitShow is left for the caller.
                bitBg.recycle();
                bitCroup.recycle();
                return showImage;
            }

            @Override
            protected void onPostExecute(Bitmap showImage) {
                super.onPostExecute(showImage);
                viewImage.setImageBitmap(showImage);
            }
        }.execute();


    }

    /**
     * Returns null for a null array, and BitmapFactory also returns null for bytes it cannot
     * decode, so callers must check the result either way.
     */
    public static Bitmap getBitmapFromByte(byte[] temp) {
        if (temp != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(temp, 0,
                    temp.length);
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * Hands url, imageView and defaultOptions to the shared loader's displayImage, which loads
     * asynchronously. An OutOfMemoryError only requests garbage collection and any other exception
     * is swallowed, so a failed call gives the caller no report.
     */
    public void showImage(String url, ImageView imageView) {

        try {
            // The shared loader displays nothing until it has a configuration.
            if (!imageLoader.isInited()) {
                imageLoader.init(ImageLoaderConfiguration.createDefault(imageView.getContext()));
            }
            imageLoader.displayImage(url, imageView, defaultOptions);
        } catch (OutOfMemoryError e) {
            System.gc();

        } catch (Exception e) {
        }
    }


    /**
     * Pairs an image's file path with its bitmap; the two fields start null and are set
     * independently.
     */
    public static class PictureAddBean {
        private String path;
        private Bitmap bit;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public Bitmap getBit() {
            return bit;
        }

        public void setBit(Bitmap bit) {
            this.bit = bit;
        }
    }

    public interface ImageCallBack {
        void ImageClick(int position, ImageView guideView, Bitmap firstBit, ArrayList<PictureAddBean> bitmapResult
        );
    }

}
