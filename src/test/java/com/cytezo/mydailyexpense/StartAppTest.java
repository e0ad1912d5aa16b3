/*
 * Launches SplashActivity with a launcher intent and checks that it creates the default CashBook
 * account once, selected, then starts HomeActivity and finishes. The intent the splash started is
 * reused to open HomeActivity, whose visible texts collectTexts walks and the test prints. The
 * database is reset first, so the account count starts from none.
 */
package com.cytezo.mydailyexpense;

import static com.cytezo.mydailyexpense.AppTestSupport.await;
import static com.cytezo.mydailyexpense.AppTestSupport.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytezo.mydailyexpense.activities.HomeActivity;
import com.cytezo.mydailyexpense.db.AppDatabase;

import app.report.ui.DateFilterState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import model.AccountEntry;

/**
 * Starts the app as the launcher does and prints where it lands (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    @Test
    public void launchAddsCashBookOnceThenOpensHome() {
        AppDatabase db = AppTestSupport.freshDatabase();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // The account is created in the background, so the test polls the stored count until
        // exactly one CashBook exists.
        await(() -> onWorker(() -> db.accountsDao().countByName("CashBook")) == 1);

        // Advancing the main looper 2000 ms runs the splash's delayed work that starts
        // HomeActivity and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // A second launch adds no second default account.
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        List<AccountEntry> accounts = onWorker(() -> {
            // The second splash writes off the main thread with nothing to await, so the read
            // first waits 300 ms to let any duplicate insert land before counting.
            Thread.sleep(300);
            return db.accountsDao().getAll();
        });
        assertEquals(1, accounts.size());
        assertTrue(accounts.get(0).selected);

        // Opening Home with the splash's own intent follows the launch path; waiting for accounts
        // and then idling 100 ms lets the loaded lists render before texts are read.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        DateFilterState state = (DateFilterState) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        await(() -> !state.accounts.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StringBuilder texts = new StringBuilder();
        collectTexts(home.getWindow().getDecorView(), texts);
        System.out.println("Started: " + home.getClass().getName() + "\nTexts:" + texts);
    }

    private static void collectTexts(View view, StringBuilder out) {
        // A hidden view hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextView subclasses, so their non-empty text is collected
        // too; the walk is depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
