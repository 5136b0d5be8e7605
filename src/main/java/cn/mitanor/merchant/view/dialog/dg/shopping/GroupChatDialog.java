/*
 * Shows a centred dialog with one ImageView that the caller fills, either by loading a remote
 * image or by drawing a QR code from a string. showPublicNoticeDialog and createQRImage both write
 * into the same i_vx view, which the constructor binds, so either can be called any time after
 * construction. An optional OnDismiss runs after each dismissal.
 */
package cn.mitanor.merchant.view.dialog.dg.shopping;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.mitanor.merchant.R;
import cn.mitanor.utils.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.my.fakerti.util.CustomUtility;
import com.my.fakerti.util.loadimage.util.ImageLoader;

import java.util.Hashtable;

/**
 * 群聊二维码弹框
 */

public class GroupChatDialog extends Dialog {

    Context activity;
    LinearLayout llAllLayout;
    ImageView i_vx;

    private ImageLoader mImageLoader;

    Button cat_reply_btn;
    EditText act_reply;


    //关闭回调接口
    OnDismiss onDismiss;
    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public GroupChatDialog(final Context context, MyListener listener) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        activity = context;
        mMyListener = listener;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        setContentView(R.layout.item_group_chat);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        int width = CustomUtility.getWindowWidth(context);
        int height = CustomUtility.getWindowWidth(context);

        llAllLayout = (LinearLayout) findViewById(R.id.llAllLayout);
        android.view.ViewGroup.LayoutParams layoutParams = llAllLayout.getLayoutParams();

        getWindow().setGravity(Gravity.CENTER);
        layoutParams.width = width / 10 * 7;
        // With a window width of 1080, the layout becomes 756 wide and 864 high.
        layoutParams.height = height * 4 / 5;

        i_vx = (ImageView) findViewById(R.id.i_vx);
    }


    //加载图片
    public void showPublicNoticeDialog(String url) {

        // Glide decodes the URL as a bitmap, skips the memory cache but caches on disk,
        // centre-crops the image, then passes it through GlideRoundTransform with 4. If the load
        // fails, the hongbailogo mipmap is shown instead.
        Glide.with(activity)
                .load(url)
                .asBitmap()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(activity), new GlideRoundTransform(activity, 4)).error(R.mipmap.hongbailogo)
                .into(i_vx);

    }

    //根据内容生成二维码
    public void createQRImage(String url) {
        try {
            //判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                return;
            }
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            // UTF-8 lets non-ASCII text be encoded, and a margin of 0 drops the quiet zone so the
            // code fills the whole 300 by 300 matrix.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //二维码边框大小
            hst.put(EncodeHintType.MARGIN, 0);
            //图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(url,
                    BarcodeFormat.QR_CODE, 300, 300, hst);
            int[] pixels = new int[300 * 300];
            //按照二维码的算法，逐个生成二维码的图片，
            //两个for循环是图片横列扫描的结果
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Pixels are stored row by row, so module (x=5, y=2) lands at index
                        // 2*300+5 = 605. Set modules become opaque black and all others opaque
                        // white.
                        pixels[y * 300 + x] = 0xff000000;
                    } else {
                        pixels[y * 300 + x] = 0xffffffff;
                    }
                }
            }
            //生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
            // setPixels copies the whole array using a stride equal to the 300-pixel width.
            bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0,
                    bitmap.getWidth(), bitmap.getHeight());
            i_vx.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // An encoding failure, such as text too long for a QR code, is only printed, and the
            // ImageView keeps its previous image.
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if(onDismiss != null){
            onDismiss.onDismiss();
        }
    }

    /*** 关闭回调接口*/
    public interface OnDismiss {
        void onDismiss();
    }


    MyListener mMyListener;

    public interface MyListener {
        /**
         * 点击按钮触发的接口
         *
         * @param view
         */
        void onClick(View view, String s);
    }
}
