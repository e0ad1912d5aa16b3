/*
 * Drives the home screen's date-filter fragment under Robolectric against a fresh database seeded
 * with two accounts and three entries, and checks what the list, the range label and the launched
 * screens show. setUp must run first: it seeds the data, starts HomeActivity and waits until the
 * fragment has loaded the selected account's two entries. The tests then act through real clicks
 * on bound rows and toolbar icons. They wait on the fragment's transactions list, since loading
 * finishes on a background thread and reaches the fragment through the main looper. The helpers
 * titles, row and chooseFilter all work on the fragment held in state.
 */
package app.report.ui;

import static com.cytezo.mydailyexpense.AppTestSupport.account;
import static com.cytezo.mydailyexpense.AppTestSupport.await;
import static com.cytezo.mydailyexpense.AppTestSupport.entry;
import static com.cytezo.mydailyexpense.AppTestSupport.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytezo.mydailyexpense.AppTestSupport;
import com.cytezo.mydailyexpense.R;
import com.cytezo.mydailyexpense.activities.AddCashEntryActivity;
import com.cytezo.mydailyexpense.activities.HomeActivity;
import com.cytezo.mydailyexpense.activities.UpdateActivity;
import com.cytezo.mydailyexpense.db.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.stream.Collectors;

import model.AccountEntry;
import model.TransactionEntry;

@RunWith(RobolectricTestRunner.class)
public class DateFilterStateTest {
    /**
     * Entries are stored with dashes while the fragment's range label uses slashes, so seed dates
     * are built with STORED and labels are compared with SHOWN.
     */
    private static final SimpleDateFormat STORED = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    private static final SimpleDateFormat SHOWN = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    private AppDatabase db;
    private HomeActivity home;
    private DateFilterState state;
    private String today;
    private Calendar lastMonth;

    @Before
    public void setUp() {
        db = AppTestSupport.freshDatabase();
        // Only CashBook is flagged selected, so it is the account HomeActivity opens with;
        // Wallet's Bus entry must stay out of the list until the account is switched.
        AccountEntry cashBook = account(db, "CashBook", true);
        AccountEntry wallet = account(db, "Wallet", false);
        today = STORED.format(Calendar.getInstance().getTime());
        lastMonth = Calendar.getInstance();
        // Pinning day 1 before stepping back a month makes lastMonth the first day of the previous
        // month, the exact start the monthly label should show once the period is moved back.
        lastMonth.set(Calendar.DATE, 1);
        lastMonth.add(Calendar.MONTH, -1);
        entry(db, cashBook, "Lunch", "Cash Out", "50", today);
        entry(db, cashBook, "Salary", "Cash In", "1000", STORED.format(lastMonth.getTime()));
        entry(db, wallet, "Bus", "Cash Out", "5", today);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        state = (DateFilterState) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Two rows means CashBook's Lunch and Salary arrived and Wallet's Bus did not; every test
        // starts only after this first load, which lands asynchronously.
        await(() -> state.transactions.size() == 2);
    }

    private String titles() {
        // Sorting makes the result independent of the order the fragment lists entries in, so the
        // two seeded entries always read "Lunch,Salary".
        return state.transactions.stream().map(e -> e.title).sorted().collect(Collectors.joining(","));
    }

    private View row(RecyclerView.Adapter adapter, int listId, int position) {
        // Creates and binds a holder by hand with the real RecyclerView as parent, so a row can be
        // read or clicked without waiting for a layout pass.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(state.requireView().findViewById(listId), 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void chooseFilter(int position, String expectedTitles) {
        // Taps the card of the filter row at that position, then waits until the reloaded list
        // holds exactly the expected sorted titles.
        row(state.filterAdapter, R.id.filterRecyclerView, position).findViewById(R.id.mainCard).performClick();
        await(() -> titles().equals(expectedTitles));
    }

    @Test
    public void listsTheSelectedAccountsEntries() {
        assertEquals("CashBook", state.accountName);
        // The list order is not fixed, so the Lunch row is picked by checking which title came
        // first.
        View lunch = row(state.cashAdapter, R.id.cashRecyclerView, state.transactions.get(0).title.equals("Lunch") ? 0 : 1);
        assertEquals("Lunch", text(lunch, R.id.title));
        // The time part is the fixed time AppTestSupport.entry gives every seeded entry.
        assertEquals(today + " 10:30 AM", text(lunch, R.id.dateTimeTV));
        // A Cash Out amount shows with a minus sign in the out column and leaves the in column
        // empty; a Cash In shows with a plus sign in the in column.
        assertEquals("-50", text(lunch, R.id.amountOut));
        assertEquals("", text(lunch, R.id.amountIn));
        View salary = row(state.cashAdapter, R.id.cashRecyclerView, state.transactions.get(0).title.equals("Salary") ? 0 : 1);
        assertEquals("+1000", text(salary, R.id.amountIn));
    }

    @Test
    public void filtersShowOnlyTheirRange() {
        // Filter row 1 narrows to today, which keeps Lunch and drops Salary, dated in the previous
        // month.
        chooseFilter(1, "Lunch");
        assertEquals("Today", state.dateRangeText.getText().toString());
        assertTrue(state.filterItems.get(1).selected);
        assertFalse(state.filterItems.get(0).selected);
        assertEquals(View.VISIBLE, state.clearIcon.getVisibility());
        assertEquals(View.VISIBLE, state.rangeContainer.getVisibility());

        // Clearing brings back the unfiltered list and hides the range row again.
        state.clearIcon.performClick();
        await(() -> titles().equals("Lunch,Salary"));
        assertEquals(View.GONE, state.rangeContainer.getVisibility());

        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Row 4 covers the whole current year, so Salary is kept unless lastMonth falls in the
        // previous year, as it does when the test runs in January.
        chooseFilter(4, lastMonth.get(Calendar.YEAR) == year ? "Lunch,Salary" : "Lunch");
        assertEquals("01/01/" + year + " - 31/12/" + year, state.dateRangeText.getText().toString());

        chooseFilter(2, "Lunch");
        // Dividing by a day's milliseconds and truncating gives 6 for a Sunday-to-Saturday week,
        // whether the end is held at the start or at the close of its last day.
        long days = (state.endDate.getTimeInMillis() - state.startDate.getTimeInMillis()) / 86_400_000L;
        assertEquals(6, days);
        assertEquals(Calendar.SUNDAY, state.startDate.get(Calendar.DAY_OF_WEEK));

        // Where weeks start on Monday, the week still starts on the Sunday before today.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.FRANCE);
        chooseFilter(2, "Lunch");
        assertEquals(Calendar.SUNDAY, state.startDate.get(Calendar.DAY_OF_WEEK));
        // Requiring the start not to lie after now rules out landing on the Sunday of the
        // following week.
        assertFalse(state.startDate.after(Calendar.getInstance()));
        // Stepping back twice still gives a whole Sunday-to-Saturday week.
        home.findViewById(R.id.previousIcon).performClick();
        home.findViewById(R.id.previousIcon).performClick();
        // The default locale is restored only after both steps back, so the stepping also runs
        // under the Monday-first locale.
        Locale.setDefault(locale);
        // Adding 6 days to the start must land on the shown end date; comparing formatted dates
        // ignores the time of day.
        Calendar weekEnd = (Calendar) state.startDate.clone();
        weekEnd.add(Calendar.DATE, 6);
        assertEquals(SHOWN.format(weekEnd.getTime()), SHOWN.format(state.endDate.getTime()));
    }

    @Test
    public void previousAndNextMoveThePeriod() {
        // Row 3 is the current month: Lunch is in it and Salary, dated the first of the previous
        // month, is not.
        chooseFilter(3, "Lunch");
        home.findViewById(R.id.previousIcon).performClick();
        await(() -> titles().equals("Salary"));
        Calendar end = (Calendar) lastMonth.clone();
        // getActualMaximum gives the month's real last day, 28 to 31, so the expected label ends
        // on the last day of last month.
        end.set(Calendar.DATE, end.getActualMaximum(Calendar.DATE));
        assertEquals(SHOWN.format(lastMonth.getTime()) + " - " + SHOWN.format(end.getTime()), state.dateRangeText.getText().toString());
        home.findViewById(R.id.nextIcon).performClick();
        await(() -> titles().equals("Lunch"));

        // A week that crosses a month end moves as a whole.
        chooseFilter(2, "Lunch");
        // The range is set straight on the fragment's calendars to a Sunday-to-Saturday week that
        // crosses a month end; the label is read right after each click with no await, so moving
        // the period updates the label synchronously.
        state.startDate.set(2024, Calendar.JANUARY, 28);
        state.endDate.set(2024, Calendar.FEBRUARY, 3);
        home.findViewById(R.id.nextIcon).performClick();
        // Next shifts both ends by seven days instead of jumping to the next month, and previous
        // brings back the original week.
        assertEquals("04/02/2024 - 10/02/2024", state.dateRangeText.getText().toString());
        home.findViewById(R.id.previousIcon).performClick();
        assertEquals("28/01/2024 - 03/02/2024", state.dateRangeText.getText().toString());
    }

    @Test
    public void choosingAnotherAccountShowsItsEntries() {
        // The accounts list loads separately from the entries, so it is awaited before its order
        // is inspected.
        await(() -> state.accounts.size() == 2);
        // Finds Wallet's position whichever order the accounts came in.
        int wallet = state.accounts.get(0).name.equals("Wallet") ? 0 : 1;
        row(state.accountsAdapter, R.id.accountsRecyclerView, wallet).findViewById(R.id.mainCard).performClick();
        await(() -> titles().equals("Bus"));
        assertEquals("Wallet", state.accountName);
        // Reads the stored flags on a worker thread: switching must also move the selected flag in
        // the database, leaving Wallet as the only selected account.
        String selected = onWorker(() -> db.accountsDao().getAll()).stream().filter(a -> a.selected).map(a -> a.name).collect(Collectors.joining(","));
        assertEquals("Wallet", selected);
    }

    @Test
    public void cashButtonsAndEntryTapOpenTheirScreens() {
        home.findViewById(R.id.cashOutBtn).performClick();
        // getNextStartedActivity takes intents from the activity's queue one at a time, so each
        // call sees the screen started by the click just before it.
        Intent add = shadowOf(home).getNextStartedActivity();
        assertEquals(AddCashEntryActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("out", add.getStringExtra("action"));
        assertEquals("CashBook", add.getStringExtra("accountName"));
        // The fragment's accountId is compared as a string, the same form AppTestSupport stores
        // account ids in on entries.
        assertEquals(state.accountId, add.getStringExtra("accountId"));
        home.findViewById(R.id.cashInBtn).performClick();
        assertEquals("in", shadowOf(home).getNextStartedActivity().getStringExtra("action"));

        // Tapping an entry opens UpdateActivity with that entry passed as a Serializable under the
        // model key, and the passed copy keeps the row's title.
        row(state.cashAdapter, R.id.cashRecyclerView, 0).findViewById(R.id.mainCard).performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(state.transactions.get(0).title, ((TransactionEntry) edit.getSerializableExtra("model")).title);
    }
}
