/*
 * Binds rows of up to four image tiles, keyed "img1" through "img4", and each tile is a separate
 * tap target. Every bind copies the stored "userId" from the "user_info" preferences into
 * UserId.userIdFeng and FragmentMain.userId, and every tap reads it again. With a non-empty id, a
 * tap calls the Click method matching its tile. Otherwise one IsLoginDialog shared by all tiles
 * and rows offers LoginActivity. Images load through Glide as center-cropped, corner-rounded
 * bitmaps kept on disk but not in memory.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.view.LoginActivity;
import cn.mitanor.merchant.view.dialog.dg.shopping.IsLoginDialog;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.utils.CornerTransform;
import cn.mitanor.utils.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;
import java.util.Map;

public class DiscountImageAdapter extends RecyclerView.Adapter<DiscountImageAdapter.Myholder> {
    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private DiscountImageAdapter.Click mClick;
    /**
     * Set on each bind and read inside the tile listeners, which run only after a bind.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Created on the first tap without a login from any tile, then shared by all four tiles and
     * every row.
     */
    private IsLoginDialog loginDialog; //是否登录dialog
    /**
     * One value for the whole adapter, overwritten by each bind and each tap.
     */
    private String userId;

    public DiscountImageAdapter(FragmentActivity mContext, List<Map<String, Object>> mDatas, DiscountImageAdapter.Click mClick) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }

    @Override
    public DiscountImageAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_image_dis, parent, false);
        DiscountImageAdapter.Myholder myholder = new DiscountImageAdapter.Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final DiscountImageAdapter.Myholder holder, final int position) {

        CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 5));
        transformation.setExceptCorner(false, false, false, false);
        // The first tile alone has an error drawable, so a failed load shows the logo there.
        if (mDatas.get(position).get("img1") != null && mDatas.get(position).get("img1").toString().length() != 0) {
            // CenterCrop runs before GlideRoundTransform with radius 4, so the crop fills the tile
            // before the corners are rounded. Skipping the memory cache while caching ALL on disk
            // means a rebind decodes from disk.
            Glide.with(mContext).load(mDatas.get(position).get("img1").toString())
                    .asBitmap().skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                    .error(R.mipmap.hongbailogo)
                    .into(holder.special1);
        }

        // A null or empty key skips the load and clears the tile, so a reused tile does not keep
        // an image from an earlier row.
        if (mDatas.get(position).get("img2") != null && mDatas.get(position).get("img2").toString().length() != 0) {
            Glide.with(mContext).load(mDatas.get(position).get("img2").toString())
                    .asBitmap().skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                    .into(holder.special2);
        } else {
            Glide.clear(holder.special2);
            // A null drawable leaves the tile blank. This differs from the other adapters, which
            // fall back to the logo.
            holder.special2.setImageDrawable(null);
        }

        if (mDatas.get(position).get("img3") != null && mDatas.get(position).get("img3").toString().length() != 0) {
            Glide.with(mContext).load(mDatas.get(position).get("img3").toString())
                    .asBitmap().skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                    .into(holder.special3);
        } else {
            Glide.clear(holder.special3);
            holder.special3.setImageDrawable(null);
        }

        if (mDatas.get(position).get("img4") != null && mDatas.get(position).get("img4").toString().length() != 0) {
            Glide.with(mContext).load(mDatas.get(position).get("img4").toString())
                    .asBitmap().skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                    .into(holder.special4);
        } else {
            Glide.clear(holder.special4);
            holder.special4.setImageDrawable(null);
        }

        // The stored id is copied into both static fields on every bind, for every row.
        sharedPreferences = mContext.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");
        UserId.userIdFeng = userId;
        FragmentMain.userId = userId;

        // Each tile gets its own listener and its own Click method, special1 through special4
        // mapping to onClick1 through onClick4. All of them pass the bind-time row position.
        holder.special1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // userId is the adapter field, refreshed from the stored preferences at tap time
                // rather than captured with position.
                userId = sharedPreferences.getString("userId", "");
                if (!userId.equals("")) {
                    mClick.onClick1(view, position);
                } else {
                    // The lazy null check lets one dialog instance serve every tile and every row.
                    if (loginDialog == null) {
                        loginDialog = new IsLoginDialog(mContext);
                    }
                    loginDialog.setOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginActivity.newIntent(mContext);
                            loginDialog.dismiss();
                        }
                    });
                    loginDialog.show();

                }

            }
        });

        // Same login gate as the first tile, but a logged-in tap goes to onClick2.
        holder.special2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userId = sharedPreferences.getString("userId", "");
                if (!userId.equals("")) {
                    mClick.onClick2(view, position);
                } else {
                    if (loginDialog == null) {
                        loginDialog = new IsLoginDialog(mContext);
                    }
                    loginDialog.setOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginActivity.newIntent(mContext);
                            loginDialog.dismiss();
                        }
                    });
                    loginDialog.show();

                }

            }
        });

        // Same gate, forwarding a logged-in tap to onClick3.
        holder.special3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userId = sharedPreferences.getString("userId", "");
                if (!userId.equals("")) {
                    mClick.onClick3(view, position);
                } else {
                    if (loginDialog == null) {
                        loginDialog = new IsLoginDialog(mContext);
                    }
                    loginDialog.setOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginActivity.newIntent(mContext);
                            loginDialog.dismiss();
                        }
                    });
                    loginDialog.show();

                }

            }
        });

        // Same gate, forwarding a logged-in tap to onClick4.
        holder.special4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userId = sharedPreferences.getString("userId", "");
                if (!userId.equals("")) {
                    mClick.onClick4(view, position);
                } else {
                    if (loginDialog == null) {
                        loginDialog = new IsLoginDialog(mContext);
                    }
                    loginDialog.setOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginActivity.newIntent(mContext);
                            loginDialog.dismiss();
                        }
                    });
                    loginDialog.show();

                }

            }
        });

    }


    /**
     * Multiplies dp by the display density and adds 0.5 before truncating, which rounds positive
     * results to the nearest pixel. For example, 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25,
     * so 14 px. For negative input, truncation goes toward zero, so -5 dp gives -13.25 and then
     * -13.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Finds the container and the four tiles once per inflated row.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private LinearLayout specialLin;
        private ImageView special1;
        private ImageView special2;
        private ImageView special3;
        private ImageView special4;

        public Myholder(View itemView) {
            super(itemView);
            specialLin = (LinearLayout) itemView.findViewById(R.id.specialLin);
            special1 = (ImageView) itemView.findViewById(R.id.special1);
            special2 = (ImageView) itemView.findViewById(R.id.special2);
            special3 = (ImageView) itemView.findViewById(R.id.special3);
            special4 = (ImageView) itemView.findViewById(R.id.special4);

        }
    }

    /**
     * Has one method per tile so the caller can tell which of the four images was tapped. Each
     * method receives the tapped view and the row position.
     */
    public interface Click {
        void onClick1(View view, int position );
        void onClick2(View view, int position );
        void onClick3(View view, int position );
        void onClick4(View view, int position );
    }
}
