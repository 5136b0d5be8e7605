/*
 * Walks a first start end to end: the splash shows the privacy dialog, and agreeing to it starts
 * MainActivity. The test then taps each of the four tab buttons, checking which fragment is
 * visible and which drawable each tab bar icon shows. It ends with the double back press that
 * finishes the activity.
 */
package cn.mitanor.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.widget.ImageView;

import cn.mitanor.merchant.view.AppStartActivity;
import cn.mitanor.merchant.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start: splash, privacy consent on a first start, then the four tabs of MainActivity. */
public class StartTest extends AppTest {

    @Test
    public void aFirstStartAsksForConsentThenShowsTheTabs() {
        AppStartActivity start = Robolectric.setupActivity(AppStartActivity.class);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull("the privacy dialog shows", privacy);
        assertTrue(privacy.isShowing());

        privacy.findViewById(R.id.tongyi).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // MainActivity is built from the exact intent the splash started, so any extras it carries
        // reach onCreate.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // Waits once with an always-true condition so queued work settles before the fragments are
        // checked.
        until(() -> true);
        FragmentManager fragments = main.get().getSupportFragmentManager();
        assertFalse(fragments.findFragmentById(R.id.main_fragment).isHidden());
        int[] icons = {R.id.receivables_image, R.id.bill_image, R.id.service_image, R.id.my_image};
        // Each row holds the button to tap, then the fragment that must be the only one showing,
        // then the expected drawables of the four icons in the order of icons.
        int[][] tabs = {{R.id.find_btn, R.id.find_fragment, R.mipmap.shouye, R.mipmap.shangcheng, R.mipmap.touzi1, R.mipmap.my1},
                {R.id.order_btn, R.id.order_fragment, R.mipmap.shouye, R.mipmap.shangcheng1, R.mipmap.touzi, R.mipmap.my1},
                {R.id.more_btn, R.id.my_fragment, R.mipmap.shouye, R.mipmap.shangcheng1, R.mipmap.touzi1, R.mipmap.my},
                {R.id.main_pager_btn, R.id.main_fragment, R.mipmap.shouye1, R.mipmap.shangcheng1, R.mipmap.touzi1, R.mipmap.my1}};
        // The home tab comes last, so the loop also checks returning to the starting tab after
        // visiting the others.
        for (int[] tab : tabs) {
            click(main.get().findViewById(tab[0]));
            for (int fragment : new int[]{R.id.main_fragment, R.id.find_fragment, R.id.order_fragment, R.id.my_fragment}) {
                // Only the tapped tab's fragment is shown; the other three are hidden but not
                // removed, since findFragmentById still finds them.
                assertEquals(fragment != tab[1], fragments.findFragmentById(fragment).isHidden());
            }
            for (int i = 0; i < icons.length; i++) {
                ImageView icon = main.get().findViewById(icons[i]);
                // getCreatedFromResId tells which mipmap the icon was set from, offset by 2
                // because tab[0] and tab[1] hold the button and the fragment.
                assertEquals(tab[i + 2], shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
        }

        // The first back press only warns with a toast; a second press right after it finishes the
        // activity.
        main.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出中国龙商", ShadowToast.getTextOfLatestToast());
        assertFalse(main.get().isFinishing());
        main.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.get().isFinishing());
    }
}
