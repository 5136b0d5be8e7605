/*
 * Shows a centred dialog with an image, a QR code, several text fields and a selector that fills
 * textView. The constructor encodes a fixed string into a 300 by 300 QR bitmap and builds a
 * ListView of three identical entries. Tapping couponLin opens a PopupWindow under textView that
 * holds the list. Tapping an entry copies its text into textView and closes the popup. The
 * MyListener passed in is stored, and the optional OnDismiss callback runs after each dismissal.
 */
package cn.mitanor.merchant.view.dialog.dg.shopping;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.my.fakerti.util.CustomUtility;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * 使用规则 dialog
 */
public class UseDialog extends Dialog {
    OnDismiss onDismiss;
    LinearLayout llAllLayout;
    Context activity;
    ImageView useImage ;
    ImageView i_vx ;
    TextView useName;
    TextView useNumber;
    TextView useMoney;
    LinearLayout couponLin;
    /**
     * Replaced by a new window on every couponLin tap. The adapter's row clicks dismiss whichever
     * window is current.
     */
    private PopupWindow popup;
    /**
     * Built once in the constructor and reused as the content of each new popup.
     */
    private ListView listView;
    /**
     * Rows the list shows; the adapter reads its size and row text from here by position.
     */
    private ArrayList<String> datas;
    TextView textView;
    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public UseDialog(Context context, MyListener myListener) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.activity = context;
        this.mMyListener = myListener;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.item_use);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // Both sizes come from the window width: 1080 gives 1080 / 10 * 7 = 756 wide and 1080 * 4
        // / 5 = 864 tall.
        int w = CustomUtility.getWindowWidth(context);
        int h = CustomUtility.getWindowWidth(context);
        llAllLayout = (LinearLayout) findViewById(R.id.llAllLayout);
        ViewGroup.LayoutParams p = llAllLayout.getLayoutParams();
        Window dialogWindow = getWindow();
        // 设置位置
        dialogWindow.setGravity(Gravity.CENTER);
        //设置控件的宽高
        p.width = w / 10 * 7;
        p.height = h * 4 / 5;
        //找控件
        //图片
        useImage = (ImageView) findViewById(R.id.useImage);
        //二维码
        i_vx = (ImageView) findViewById(R.id.i_vx);
        // Runs after i_vx is found, because createQRImage writes the bitmap into it.
        createQRImage("https://music.163.com/#/discover/toplist");
        useName = (TextView) findViewById(R.id.useName);
        useNumber = (TextView) findViewById(R.id.useNumber);
        useMoney = (TextView) findViewById(R.id.useMoney);
        textView = (TextView) findViewById(R.id.textView);
        couponLin = (LinearLayout) findViewById(R.id.couponLin);
        couponLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow();
            }
        });
        // The list is built before any tap, so popupWindow only has to wrap it.
        listView = new ListView(activity);
        datas = new ArrayList<>();
        // Three identical entries, so every row shows the same text.
        for (int i = 0; i < 3; i++) {
            datas.add("劵码:2345678909876543");
        }
        listView.setDivider(null);//隐藏横线
        listView.setVerticalScrollBarEnabled(false);//隐藏滚动栏
        listView.setAdapter(new MyAdapter());
    }

    public interface MyListener {
        void onClick(View view, String content);
    }

    MyListener mMyListener;

    public interface OnDismiss {
        void onDismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (onDismiss != null) {
            onDismiss.onDismiss();
        }
    }

    //生成二维码 图片
    public void createQRImage(String url) {
        // Encodes url as a 300 by 300 QR code with UTF-8 text and no margin, then shows it in
        // i_vx. Null or empty input returns before any work. An encoding failure prints the stack
        // trace and leaves i_vx unchanged.
        try {
            //判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                return;
            }
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.MARGIN, 0);

            //生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 300, 300, hst);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            //二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[width * height];
            // Fills the array row by row: module (x=2, y=1) in a 300-wide matrix lands at index 1
            // * 300 + 2 = 302. Set modules become opaque black and the rest opaque white.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            i_vx.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates a new popup as wide as textView, so the list lines up under it. It shows directly
     * below textView with no offset, and outside touches close it.
     */
    private void popupWindow() {

        popup = new PopupWindow(activity, null, R.style.Transparent_Dialog);
        popup.setWidth(textView.getWidth());
        popup.setContentView(listView);
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(textView, 0, 0);
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the row text; code that needs the text reads
            // datas.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are inflated once and then recycled. The holder kept in the view's tag avoids
            // repeated findViewById calls.
            HolderView holderView;
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.list_item, null);
                holderView = new HolderView();
                holderView.itemText = (TextView) convertView.findViewById(R.id.itemText);
                convertView.setTag(holderView);
            } else {
                holderView = (HolderView) convertView.getTag();
            }
            holderView.itemText.setText(datas.get(position));

            // Set on every bind, not only on inflate, so a recycled row acts on its current
            // position rather than the one it was first built for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    textView.setText(datas.get(position));
                    // Closes the popup that the latest couponLin tap created.
                    popup.dismiss();

                }
            });
            return convertView;
        }

        class HolderView {
            private TextView itemText;
        }
    }

}
