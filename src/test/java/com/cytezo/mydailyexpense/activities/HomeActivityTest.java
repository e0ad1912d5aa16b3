/*
 * Robolectric tests of HomeActivity. One test checks the drawer cards: two cards swap the fragment
 * in the content frame and close the drawer, one starts AllAccountActivity, and one sends a share
 * chooser. The other test checks that one back press shows a toast and a second press finishes the
 * activity. settle() drives the drawer animation and the main looper by hand, and content() calls
 * it before reading the content frame, so fragment transactions and drawer moves have finished
 * before each check.
 */
package com.cytezo.mydailyexpense.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.core.view.GravityCompat;

import com.cytezo.mydailyexpense.AppTestSupport;
import com.cytezo.mydailyexpense.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.report.ui.DateFilterState;
import app.report.ui.DownloadsFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /** Robolectric draws nothing, so the drawer's slide is driven here as drawing would. */
    private static void settle(HomeActivity home) {
        // Sixty rounds of 20 ms give the drawer about 1.2 seconds of simulated time to finish its
        // slide, and computeScroll advances it a step each round.
        for (int i = 0; i < 60; i++) {
            home.drawerLayout.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Settling first matters because fragment replacement and the drawer closing are posted work,
     * so a lookup made right after a click could still see the old fragment.
     */
    private Object content(HomeActivity home) {
        settle(home);
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void drawerCardsDoTheirJobs() {
        AppTestSupport.freshDatabase();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A fresh start shows a DateFilterState fragment, so the later homeMenu check can expect
        // the same type back.
        assertTrue(content(home) instanceof DateFilterState);

        // The home fragment's navigation icon opens the drawer; a card closes it again.
        home.findViewById(R.id.navigationIcon).performClick();
        settle(home);
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));

        home.findViewById(R.id.downloadsMenu).performClick();
        assertTrue(content(home) instanceof DownloadsFragment);
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        home.findViewById(R.id.navigationIcon).performClick();
        settle(home);
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));

        home.findViewById(R.id.homeMenu).performClick();
        assertTrue(content(home) instanceof DateFilterState);

        home.findViewById(R.id.accountsMenu).performClick();
        // getNextStartedActivity takes the oldest intent off the shadow's queue, so each check
        // reads the intent from the click just before it.
        assertEquals(AllAccountActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.shareMenu).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
    }

    @Test
    public void backTwiceExits() {
        AppTestSupport.freshDatabase();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // lastBackPressTime is static and would otherwise carry over, so it is reset to keep an
        // earlier press from making this first press count as the second.
        HomeActivity.lastBackPressTime = 0;
        home.onBackPressed();
        assertEquals("Press again to exit!", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
