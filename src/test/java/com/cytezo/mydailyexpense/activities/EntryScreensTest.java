/*
 * Tests the add and edit screens for cash entries against a fresh database holding one selected
 * CashBook account. addScreen and updateScreen start each activity with the intent extras it
 * reads, and stored reads the account's rows back on a worker thread. Each test compares what the
 * screen shows, the toasts it raises and what ends up stored. The last test checks that the add
 * screen keeps a full-screen ad loaded and asks for a new one when left.
 */
package com.cytezo.mydailyexpense.activities;

import static com.cytezo.mydailyexpense.AppTestSupport.account;
import static com.cytezo.mydailyexpense.AppTestSupport.await;
import static com.cytezo.mydailyexpense.AppTestSupport.entry;
import static com.cytezo.mydailyexpense.AppTestSupport.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.cytezo.mydailyexpense.AppTestSupport;
import com.cytezo.mydailyexpense.R;
import com.cytezo.mydailyexpense.db.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import fullscreen.FullscreenAd;
import model.AccountEntry;
import model.TransactionEntry;

@RunWith(RobolectricTestRunner.class)
public class EntryScreensTest {
    private AppDatabase db;
    private AccountEntry cashBook;

    @Before
    public void setUp() {
        db = AppTestSupport.freshDatabase();
        cashBook = account(db, "CashBook", true);
    }

    private List<TransactionEntry> stored() {
        // Rows are fetched by the account id in string form, the same form the screens receive in
        // the accountId extra.
        return onWorker(() -> db.cashbookDao().getByAccount(String.valueOf(cashBook.id)));
    }

    private AddCashEntryActivity addScreen(String action) {
        Intent intent = new Intent().putExtra("accountId", String.valueOf(cashBook.id)).putExtra("accountName", "CashBook").putExtra("action", action);
        return Robolectric.buildActivity(AddCashEntryActivity.class, intent).setup().get();
    }

    @Test
    public void addStoresTheEntryForTheAccount() {
        AddCashEntryActivity add = addScreen("in");
        // The action extra "in" pre-checks the cash-in button; checking cash out switches
        // entryType to "Cash Out" at once.
        assertTrue(add.cashInButton.isChecked());
        add.cashOutButton.setChecked(true);
        assertEquals("Cash Out", add.entryType);

        add.findViewById(R.id.calenderIcon).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 here is stored and shown as 03.
        datePicker.updateDate(2024, 2, 5);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper delivers the picker's callback before the next dialog is opened.
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.clockIcon).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(15, 7);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05-03-2024", add.dateText.getText().toString());
        // The time is written in 12-hour form with zero-padding, so hour 15 and minute 7 become
        // 03:07 PM.
        assertEquals("03:07 PM", add.timeText.getText().toString());

        add.titleInput.setText("Taxi");
        add.amountInput.setText("12");
        add.saveButton.performClick();
        await(() -> "Transaction Save Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // After a save the screen stays open with title and amount cleared, ready for another
        // entry.
        assertEquals("", add.titleInput.getText().toString());
        assertEquals("", add.amountInput.getText().toString());
        // The write finishes on a background thread, so the stored rows are awaited.
        await(() -> !stored().isEmpty());
        TransactionEntry saved = stored().get(0);
        assertEquals("Taxi", saved.title);
        assertEquals("12", saved.amount);
        assertEquals("Cash Out", saved.entryType);
        assertEquals("05-03-2024", saved.date);
        assertEquals("03:07 PM", saved.time);
        assertEquals("CashBook", saved.accountName);
    }

    @Test
    public void addWithoutTitleOrAmountStoresNothing() {
        AddCashEntryActivity add = addScreen("out");
        add.amountInput.setText("12");
        add.saveButton.performClick();
        // Each missing field gets its own toast, raised during the click, so no await is needed.
        assertEquals("Please enter title", ShadowToast.getTextOfLatestToast());
        add.titleInput.setText("Taxi");
        add.amountInput.setText("");
        add.saveButton.performClick();
        assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast());
        // Neither refused save reaches the database.
        assertTrue(stored().isEmpty());
    }

    private UpdateActivity updateScreen() {
        TransactionEntry lunch = entry(db, cashBook, "Lunch", "Cash Out", "50", "01-02-2024");
        // The entry goes in as a Serializable under model, the key the edit screen fills its
        // fields from.
        Intent intent = new Intent().putExtra("accountId", String.valueOf(cashBook.id)).putExtra("accountName", "CashBook").putExtra("model", lunch);
        return Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
    }

    @Test
    public void editStoresTheChanges() {
        UpdateActivity update = updateScreen();
        assertEquals("Lunch", update.titleInput.getText().toString());
        assertEquals("01-02-2024", update.dateText.getText().toString());
        assertEquals("10:30 AM", update.timeText.getText().toString());
        assertTrue(update.cashOutButton.isChecked());
        update.cashInButton.setChecked(true);
        update.titleInput.setText("Dinner");
        update.saveButton.performClick();
        await(() -> "Transaction Update Successfully".equals(ShadowToast.getTextOfLatestToast()));
        TransactionEntry saved = stored().get(0);
        assertEquals("Dinner", saved.title);
        assertEquals("Cash In", saved.entryType);
        // Still one row, so saving changes the existing entry instead of adding another.
        assertEquals(1, stored().size());
    }

    @Test
    public void deleteAsksThenRemoves() {
        UpdateActivity update = updateScreen();
        update.deleteIcon.performClick();
        // The negative button only dismisses the dialog; the row stays.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, stored().size());

        update.deleteIcon.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Transaction Deleted Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming deletes the row, raises the toast and closes the screen.
        assertTrue(update.isFinishing());
        await(() -> stored().isEmpty());
    }

    @Test
    public void leavingTheAddScreenShowsTheAdAndAsksForAnother() {
        AddCashEntryActivity add = addScreen("in");
        // The ad loads asynchronously, so its field is awaited before back is pressed.
        await(() -> add.interstitialAd != null);
        FullscreenAd shown = add.interstitialAd;
        add.onBackPressed();
        assertTrue(add.isFinishing());
        await(() -> add.interstitialAd != null);
        assertNotNull(add.interstitialAd);
        // Leaving shows the held ad and starts loading a replacement, so a different non-null
        // object appears.
        assertNotSame(shown, add.interstitialAd);
    }
}
