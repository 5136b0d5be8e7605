package cn.mitanor.merchant;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import backend.Backend;

import cn.mitanor.merchant.view.AppStartActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): starts the server stand-in, starts the launcher activity under Robolectric as Android
 * would, and writes a PNG of the screen it reaches to target/start.png. Not a test: surefire does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend.start();
        AppStartActivity activity = Robolectric.setupActivity(AppStartActivity.class);
        AppTest.until(() -> true);
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        if (ShadowDialog.getLatestDialog() != null) {
            // a dialog (the privacy consent on a first start) lies in its own window over the splash
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            Canvas canvas = new Canvas(bitmap);
            canvas.drawARGB(0x99, 0, 0, 0);
            canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png.getAbsolutePath());
    }
}
