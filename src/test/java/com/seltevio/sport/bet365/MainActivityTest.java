/*
 * Checks tab switching by counting visible fragments, and exactly one must be visible after each
 * click. The Home page is fetched first and compared by identity at the end. That proves showPage
 * shows the existing page again rather than adding a new one, keeping state set before leaving.
 */
package com.seltevio.sport.bet365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.seltevio.sport.bet365.Fragment.HomeFragment;
import com.seltevio.sport.bet365.Fragment.MeFragment;
import com.seltevio.sport.bet365.Fragment.NewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: MainActivity opens on Home, and the tab bar switches to News, then Me.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnHomeAndSwitchesTabs() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Fragment home = shown(activity);
        assertTrue(home instanceof HomeFragment);
        // Opening a group on Home before leaving gives a piece of view state that must survive the
        // hide and the later show.
        activity.findViewById(R.id.groupdetaila).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.tab_news).performClick();
        assertTrue(shown(activity) instanceof NewFragment);

        activity.findViewById(R.id.tab_me).performClick();
        assertTrue(shown(activity) instanceof MeFragment);

        // Home shown again is the same page, its image still in step with its flag.
        activity.findViewById(R.id.tab_home).performClick();
        assertSame(home, shown(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.groupdetaila_image).getVisibility());
    }

    private static Fragment shown(MainActivity activity) {
        // showPage's commit is applied later, so pending transactions are executed before
        // isVisible is read.
        activity.getSupportFragmentManager().executePendingTransactions();
        Fragment shown = null;
        int count = 0;
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            // Hidden fragments report isVisible false, so only the page currently shown is
            // counted.
            if (page.isVisible()) {
                shown = page;
                count++;
            }
        }
        assertEquals(1, count);
        return shown;
    }
}
