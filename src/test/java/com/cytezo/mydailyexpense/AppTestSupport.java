/*
 * Gives the tests three kinds of help: await polls a condition while pushing the main looper
 * forward, and onWorker runs a call on a separate thread and blocks for its result. freshDatabase,
 * account and entry reset and seed the app database. account and entry write through onWorker and
 * then read the stored row back, so callers get the row with its id. Tests call freshDatabase
 * first, before any activity opens the database.
 */
package com.cytezo.mydailyexpense;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cytezo.mydailyexpense.db.AppDatabase;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import model.AccountEntry;
import model.TransactionEntry;

/**
 * The app works on background threads and posts its results to the main looper: tests wait for
 * them here, and reach the database off the main thread as the app does.
 */
public final class AppTestSupport {
    public static void await(BooleanSupplier condition) {
        // Polls for at most 10 seconds of wall time; each round runs 20 ms of main-looper work,
        // which delivers results posted from background threads, then sleeps 10 ms so those
        // threads can progress.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T> T onWorker(Callable<T> call) {
        try {
            // Runs the call on a new single thread and blocks on get; any failure, including one
            // thrown by the call, surfaces as an AssertionError so the test fails where the call
            // was made.
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Robolectric gives each test a fresh app, so the database singleton is opened anew. */
    public static AppDatabase freshDatabase() {
        AppDatabase.instance = null;
        return AppDatabase.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
    }

    public static AccountEntry account(AppDatabase db, String name, boolean selected) {
        AccountEntry entry = new AccountEntry();
        entry.name = name;
        entry.selected = selected;
        onWorker(() -> {
            db.accountsDao().insert(entry);
            return null;
        });
        // Reads the row back by name so the returned object carries what the database stored, its
        // id included; with duplicate names the first match comes back, and a missing row throws
        // NoSuchElementException.
        return onWorker(() -> db.accountsDao().getAll().stream().filter(a -> a.name.equals(name)).findFirst().get());
    }

    public static TransactionEntry entry(AppDatabase db, AccountEntry account, String title, String type, String amount, String date) {
        TransactionEntry entry = new TransactionEntry();
        entry.accountId = String.valueOf(account.id);
        entry.accountName = account.name;
        entry.title = title;
        entry.entryType = type;
        entry.amount = amount;
        entry.date = date;
        // Every seeded entry gets this same time, which the screen tests expect in their date and
        // time text.
        entry.time = "10:30 AM";
        onWorker(() -> {
            db.cashbookDao().insert(entry);
            return null;
        });
        // Looked up by account id and title, so titles must be unique within an account for the
        // right row to come back.
        return onWorker(() -> db.cashbookDao().getByAccount(entry.accountId).stream().filter(e -> e.title.equals(title)).findFirst().get());
    }
}
