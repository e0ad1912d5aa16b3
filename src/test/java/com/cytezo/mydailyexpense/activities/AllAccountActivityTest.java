/*
 * Runs the account list screen end to end: it seeds three accounts, then adds, selects and deletes
 * through the screen's dialogs and rows, checking the stored selected flags after each step. row
 * binds a holder by hand, position finds an account's index in the screen's list, and selected
 * reads which names the database marks selected. findEditText digs the name input out of the add
 * dialog.
 */
package com.cytezo.mydailyexpense.activities;

import static com.cytezo.mydailyexpense.AppTestSupport.account;
import static com.cytezo.mydailyexpense.AppTestSupport.await;
import static com.cytezo.mydailyexpense.AppTestSupport.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cytezo.mydailyexpense.AppTestSupport;
import com.cytezo.mydailyexpense.R;
import com.cytezo.mydailyexpense.db.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AllAccountActivityTest {
    private AppDatabase db;
    private AllAccountActivity screen;

    private String selected() {
        // Reads on a worker thread and joins the selected names, so a single selected account
        // reads as just its name.
        return onWorker(() -> db.accountsDao().getAll()).stream().filter(a -> a.selected).map(a -> a.name).collect(Collectors.joining(","));
    }

    private View row(int position) {
        RecyclerView.ViewHolder holder = screen.adapter.createViewHolder(screen.findViewById(R.id.accountsRecyclerView), 0);
        screen.adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private int position(String name) {
        for (int i = 0; i < screen.accounts.size(); i++) {
            if (screen.accounts.get(i).name.equals(name)) {
                return i;
            }
        }
        // -1 marks an absent account, which the deletion check relies on.
        return -1;
    }

    @Test
    public void listsAddsSelectsAndDeletesAccounts() {
        db = AppTestSupport.freshDatabase();
        account(db, "CashBook", false);
        account(db, "Wallet", true);
        account(db, "Bank", false);
        screen = Robolectric.buildActivity(AllAccountActivity.class).setup().get();
        await(() -> screen.accounts.size() == 3);
        // The remove control is hidden for the selected account and for CashBook even when it is
        // not selected, and shown for any other account.
        assertEquals(View.GONE, row(position("Wallet")).findViewById(R.id.remove).getVisibility());
        assertEquals(View.GONE, row(position("CashBook")).findViewById(R.id.remove).getVisibility());
        assertEquals(View.VISIBLE, row(position("Bank")).findViewById(R.id.remove).getVisibility());

        screen.findViewById(R.id.addAccountBtn).performClick();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(add.getWindow().getDecorView()).setText("Savings");
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast and the reloaded list arrive separately, so each is awaited.
        await(() -> "New Account Added Successfully.".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> screen.accounts.size() == 4);
        // A newly added account becomes the only selected one, clearing Wallet's flag.
        assertEquals("Savings", selected());

        row(position("Bank")).findViewById(R.id.mainCard).performClick();
        await(() -> "Bank".equals(selected()));

        // Wallet stopped being selected once Bank was chosen, so its remove control can be used;
        // deletion goes through a confirm dialog.
        row(position("Wallet")).findViewById(R.id.remove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Account Deleted Successfully".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> screen.accounts.size() == 3 && position("Wallet") < 0);

        screen.findViewById(R.id.navigationIcon).performClick();
        assertTrue(screen.isFinishing());
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // The instanceof test in the loop condition comes before the cast, so a view that is
        // neither an EditText nor a group ends the search with null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
