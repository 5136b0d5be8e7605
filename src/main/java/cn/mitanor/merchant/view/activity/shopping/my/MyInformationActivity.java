/*
 * Edits the user's profile: nickname, gender and avatar. initData loads the current avatar and
 * nickname through MyInfoPersenter, and the save button sends the nickname and gender code through
 * UpdateInfomationPersenter. An avatar change runs a separate path. A tap on the avatar opens
 * PhotoPickDialog, and onDialogItemClick starts a Matisse picker from the camera or the album. The
 * result comes back in onActivityResult. There Luban compresses the picked file, it is re-saved as
 * a low-quality JPEG, its path is added to imgList, and upload posts it through HttpHelper. The
 * two gender checkboxes work like a radio pair that can also be fully cleared, and their state is
 * kept in type.
 */
package cn.mitanor.merchant.view.activity.shopping.my;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.MyInfoBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_MyInfo;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_UpdateInfomation;
import cn.mitanor.merchant.presenter.sign.shopping.MyInfoPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.UpdateInfomationPersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.activity.shopping.order.listener.OnItemClickListener;
import cn.mitanor.merchant.view.dialog.dg.shopping.PhotoPickDialog;
import cn.mitanor.utils.CircleImageView;
import cn.mitanor.utils.T;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.my.fakerti.net.HttpHelper;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 我的信息
 */
public class MyInformationActivity extends BaseActivity implements View.OnClickListener, V_UpdateInfomation, V_MyInfo, OnItemClickListener {

    private ImageView returns;//返回键
    private CircleImageView circleImageView;//头像
    private Button myInformationButton;//保存信息
    private CheckBox boy;//男
    private CheckBox girl;//女
    UpdateInfomationPersenter infomationPersenter;
    MyInfoPersenter myInfoPersenter;
    /**
     * Gender code sent when saving: "1" for boy, "2" for girl, "0" when neither box is checked. It
     * starts as "1" to match the boxes' initial state.
     */
    private String type = "1";
    private EditText nickname;
    static Bitmap bitmap;
    private EditText birthday;
    private String day;
    private String name;
    /**
     * Collects the paths of compressed avatar files. Nothing in this class removes entries, so it
     * grows with every pick.
     */
    private List<String> imgList;
    /**
     * Never changed in this class, so maxSelectable(1 - num) always asks Matisse for exactly one
     * item.
     */
    private int num = 0;

    /**
     * 启动当前Activity
     */
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, MyInformationActivity.class);
        context.startActivity(intent);
    }


    /**
     * 设置布局layout
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_information);
    }


    /**
     * 实例化控件
     * 对控件进行操作
     */
    @Override
    public void initViews() {

        // Created here so that it exists before any picker result can reach onActivityResult.
        imgList = new ArrayList<>();

        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);

        circleImageView =  findViewById(R.id.circleImageView);
        circleImageView.setOnClickListener(this);

        myInformationButton =  findViewById(R.id.myInformationButton);
        myInformationButton.setOnClickListener(this);

        boy = (CheckBox) findViewById(R.id.boy);
        girl =  findViewById(R.id.girl);

        // The initial check state matches the default type "1".
        boy.setChecked(true);
        girl.setChecked(false);
        boy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A CheckBox flips its own state before onClick runs, so isChecked() is already
                // the new state. Checking one box clears the other and sets type to "1" or "2".
                // Unchecking clears both and sets type to "0".
                if (boy.isChecked()) {
                    boy.setChecked(true);
                    girl.setChecked(false);
                    type = "1";
                } else {
                    boy.setChecked(false);
                    girl.setChecked(false);
                    type = "0";
                }
            }
        });
        girl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Mirrors the boy listener: checking sets type "2" and unchecks boy, and
                // unchecking leaves both boxes cleared with type "0".
                if (girl.isChecked()) {
                    girl.setChecked(true);
                    boy.setChecked(false);
                    type = "2";
                } else {
                    girl.setChecked(false);
                    boy.setChecked(false);
                    type = "0";
                }
            }
        });

        nickname =  findViewById(R.id.nickname);

        birthday =  findViewById(R.id.birthday);


    }

    /**
     * 对数据进行加载和业务逻辑处理
     */
    @Override
    public void initData() {

        myInfoPersenter = new MyInfoPersenter(this);
        // Asks for the current profile, and the answer arrives in getMyInfo_success or
        // getMyInfo_fail. No progress dialog is shown for this load.
        myInfoPersenter.setMyInfo(UserId.userIdFeng);
        infomationPersenter = new UpdateInfomationPersenter(this);

    }

    /**
     * 监听事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.returns:
                finish();
                break;
            case R.id.circleImageView:
                showPhotoPickDialog();
                break;

            case R.id.myInformationButton://保存信息
                // Strips all spaces and hyphens, not only the outer ones. For example, " a b-c "
                // becomes "abc".
                name = nickname.getText().toString().trim().replace(" ", "").replace("-", "");

                if (TextUtils.isEmpty(name)) {
                    T.show(this, "昵称不可为空！");
                } else if (type.equals("0")) {
                    T.show(this, "请选择性别！");
                } else {
                    showProgressDialog(getString(R.string.progress), true);
                    infomationPersenter.getUpdateInfomation(UserId.userIdFeng, name, type);
                }

                break;


        }
    }

    private void showPhotoPickDialog() {
        PhotoPickDialog photoSelectedDialog = new PhotoPickDialog(MyInformationActivity.this);
        photoSelectedDialog.show(getSupportFragmentManager(), "PhotoSelectedDialog");
    }


    /**
     * Ties both Matisse launches to the check in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 1;

    @Override
    public void onDialogItemClick(View view) {
        switch (view.getId()) {
            case R.id.tv_camera:
                // Camera entry: Matisse opens with capture enabled through the given file
                // provider, allows all MIME types and returns a single item.
                Matisse.from(MyInformationActivity.this).choose(MimeType.ofAll(), false).countable(true).capture(true).captureStrategy(new CaptureStrategy(true, "cn.mitanor.merchant.provider", "test")).maxSelectable(1 - num).gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size)).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).thumbnailScale(0.85f).imageEngine(new GlideEngine()).originalEnable(true).maxOriginalSize(10).autoHideToolbarOnSingleTap(true).forResult(REQUEST_CODE_CHOOSE);
                break;
            case R.id.tv_album:
                // Album entry: offers images only, with a single selection and no numbered
                // counters.
                Matisse.from(MyInformationActivity.this).choose(MimeType.ofImage()).theme(R.style.Matisse_Dracula).countable(false).maxSelectable(1 - num).originalEnable(true).maxOriginalSize(10).imageEngine(new GlideEngine()).forResult(REQUEST_CODE_CHOOSE);
                break;
            default:


                break;
        }
    }

    @Override
    public void getMyInfo_success(MyInfoBean ls_bean) {

        // Null fields are skipped, so the default avatar and an empty nickname stay in place.
        if (ls_bean.getHeadImage() != null) {
            Glide.with(this).load(ls_bean.getHeadImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(circleImageView);
        }

        if (ls_bean.getNickName() != null) {
            nickname.setText(ls_bean.getNickName());
        }

    }

    @Override
    public void getUpdateInfomation_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this, ls_bean);
        // After a successful save the screen closes.
        finish();
    }

    @Override
    public void getUpdateInfomation_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void getMyInfo_fail(int errorcode, String message) {
        // No progress dialog was shown for the load, so there is nothing to dismiss here.
        T.show(this, message);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    @Override
    public void onItemClick(View view, int posiotion) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> images = Matisse.obtainPathResult(data);
            //执行压缩
            //压缩后的图片路径存放目录 
            File fileDir = new File(Environment.getExternalStorageDirectory() + "/ImagePick/img/");
            // The target folder under external storage is created on first use so Luban can write
            // into it.
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            // Files smaller than 100 KB are left uncompressed by Luban. The filter also skips
            // empty paths and GIFs, and compares the extension case-insensitively.
            Luban.with(this).load(images).ignoreBy(100).setTargetDir(Environment.getExternalStorageDirectory() + "/ImagePick/img/").filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                }
            }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    // Runs once for each compressed file. A file that cannot be decoded is dropped
                    // without an upload.
                    Bitmap bm = BitmapFactory.decodeFile(file.getPath());
                    if (bm == null) {
                        return;
                    }
                    OutputStream os = null;
                    try {
                        try {
                            // Overwrites the compressed file in place with JPEG quality 30. If the
                            // write fails, the exception is only printed, and the path is still
                            // added and uploaded.
                            os = new FileOutputStream(file);
                            bm.compress(Bitmap.CompressFormat.JPEG, 30, os);
                            os.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } finally {
                        if (os != null) {
                            try {
                                os.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    imgList.add(file.getAbsolutePath());
                    // The decoded bitmap is passed on so it can be shown as the avatar once the
                    // server accepts the upload.
                    upload(bm);
                }

                @Override
                public void onError(Throwable e) {

                }
            }).launch();//启动压缩
        }

    }

    public void upload(final Bitmap bitmap) {
        HashMap<String, Object> map = new HashMap<>();
        //       上传头像接口
        String RequestURL = RequestUrl.myurl + ":27001/users/updateHeadImage";
        HashMap<String, String> files = new HashMap<>();

        map.put("userId", UserId.userIdFeng);
        // Every entry goes under the same key "icon", so only the last path survives. For example,
        // after two picks imgList has two entries and only the second path is sent.
        for (int i = 0; i < imgList.size(); i++) {
            files.put("icon", imgList.get(i));
        }
        // OkHttp calls these callbacks off the main thread, which is why each UI update goes
        // through runOnUiThread.
        HttpHelper.post_file(RequestURL, map, files, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        T.show(MyInformationActivity.this,"失败，请重试！");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String res = response.body().string();
                // A non-successful HTTP status produces no message to the user.
                if (res != null && response.isSuccessful()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Shows the local bitmap rather than reloading the avatar from the
                            // server.
                            circleImageView.setImageBitmap(bitmap);
                            T.show(MyInformationActivity.this,"更换头像成功！");
                        }
                    });

                }
            }
        });
    }
}
