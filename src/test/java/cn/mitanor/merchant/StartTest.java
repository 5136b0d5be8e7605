package cn.mitanor.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import cn.mitanor.merchant.view.AppStartActivity;
import cn.mitanor.merchant.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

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

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        until(() -> true);
        FragmentManager fragments = main.get().getSupportFragmentManager();
        assertFalse(fragments.findFragmentById(R.id.main_fragment).isHidden());
        int[][] tabs = {{R.id.find_btn, R.id.find_fragment}, {R.id.order_btn, R.id.order_fragment},
                {R.id.more_btn, R.id.my_fragment}, {R.id.main_pager_btn, R.id.main_fragment}};
        for (int[] tab : tabs) {
            main.get().findViewById(tab[0]).performClick();
            until(() -> true);
            for (int fragment : new int[]{R.id.main_fragment, R.id.find_fragment, R.id.order_fragment, R.id.my_fragment}) {
                assertEquals(fragment != tab[1], fragments.findFragmentById(fragment).isHidden());
            }
        }
    }
}
