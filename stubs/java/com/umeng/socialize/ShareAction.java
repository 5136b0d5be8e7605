// Stand-in for UMeng share (com.umeng.socialize): not served by any registry here; only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One share: share() hands the item to the system share sheet (an ACTION_SEND chooser): a
 * picture in memory as an image stream (through one of the app's FileProviders), anything else
 * as its title, description and link in text. The listener hears onStart, then onResult once the
 * sheet is shown, or onError if the picture can't be handed over or nothing can take the share.
 */
public class ShareAction {
    private final Activity activity;
    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(BaseMediaObject mediaObject) {
        media = mediaObject;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA sharePlatform) {
        platform = sharePlatform;
        return this;
    }

    public ShareAction setCallback(UMShareListener shareListener) {
        listener = shareListener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        final SHARE_MEDIA target = platform;
        Handler main = new Handler(Looper.getMainLooper());
        Intent send = new Intent(Intent.ACTION_SEND);
        Bitmap picture = media instanceof UMImage ? ((UMImage) media).asBitmap() : null;
        if (picture != null) {
            Uri stream = saveForSharing(picture);
            if (stream == null) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onError(target, new IllegalStateException("No FileProvider to hand the picture over"));
                        }
                    }
                });
                return;
            }
            send.setType("image/jpeg");
            send.putExtra(Intent.EXTRA_STREAM, stream);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, joinText());
        }
        if (media != null && media.getTitle() != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, media.getTitle());
        }
        try {
            activity.startActivity(Intent.createChooser(send, chooserTitle()));
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onResult(target);
                    }
                }
            });
        } catch (final ActivityNotFoundException e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(target, e);
                    }
                }
            });
        }
    }

    /** Title, description and link, one a line, skipping the missing ones. */
    private String joinText() {
        StringBuilder text = new StringBuilder();
        if (media != null) {
            for (String part : new String[]{media.getTitle(), media.getDescription(), media.toUrl()}) {
                if (part != null && part.length() > 0) {
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    text.append(part);
                }
            }
        }
        return text.toString();
    }

    private String chooserTitle() {
        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            return "分享到朋友圈";
        }
        return "分享给微信好友";
    }

    /**
     * Writes the picture as a JPEG into the cache folder and returns its content Uri from one of
     * the app's FileProviders; null when none of them serves that folder or the write fails.
     */
    private Uri saveForSharing(Bitmap picture) {
        File file = new File(new File(activity.getCacheDir(), "share"), "share_" + System.currentTimeMillis() + ".jpg");
        for (String authority : fileProviderAuthorities()) {
            Uri uri;
            try {
                uri = FileProvider.getUriForFile(activity, authority, file);
            } catch (IllegalArgumentException notServed) {
                continue;
            }
            file.getParentFile().mkdirs();
            try {
                FileOutputStream out = new FileOutputStream(file);
                try {
                    picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } finally {
                    out.close();
                }
                return uri;
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    /** Authorities of the FileProviders the app's manifest declares. */
    private List<String> fileProviderAuthorities() {
        List<String> authorities = new ArrayList<>();
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    if (provider.name != null && provider.name.endsWith("FileProvider") && provider.authority != null) {
                        authorities.addAll(Arrays.asList(provider.authority.split(";")));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Without package info there is no provider to share a file through.
        }
        return authorities;
    }
}
