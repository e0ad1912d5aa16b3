/*
 * Robolectric tests of the Room-backed account and transaction DAOs. The first test checks that
 * inserts, updates and deletes are still there after the database is closed and opened again. The
 * second checks that the live account list delivers an insert, and the third checks that running
 * SplashTask twice leaves a single selected CashBook. DAO calls run on one background thread
 * through off(). await() polls a condition while draining the main looper, which is where LiveData
 * delivers. reset() closes and clears the shared AppDatabase.instance before and after each test,
 * and once in the middle of the first test.
 */
package repository;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import com.cytezo.mydailyexpense.SplashTask;
import com.cytezo.mydailyexpense.db.AppDatabase;
import java.util.List;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import model.AccountEntry;
import model.TransactionEntry;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * A single thread runs all DAO work in submission order and never on the main thread.
     */
    private final ExecutorService bg = Executors.newSingleThreadExecutor();
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void reset() {
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    // Room forbids queries on the main (test) thread.
    private <T> T off(Callable<T> c) throws Exception {
        // The 10 second limit makes a stuck query fail the test with a TimeoutException, and
        // anything the task throws comes back wrapped in an ExecutionException.
        return bg.submit(c).get(10, TimeUnit.SECONDS);
    }

    /**
     * Each round checks the condition, then runs posted main-looper work such as LiveData
     * callbacks, then sleeps 20 ms to let background work go on. The test fails after 10 seconds.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timeout", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static AccountEntry account(String name, boolean selected) {
        AccountEntry a = new AccountEntry();
        a.name = name;
        a.selected = selected;
        return a;
    }

    /**
     * Fields are derived from the arguments so rows can be told apart once rendered; for example,
     * entry("1", "20") gets accountName "a1" and title "t20".
     */
    private static TransactionEntry entry(String accountId, String amount) {
        TransactionEntry t = new TransactionEntry();
        t.accountId = accountId;
        t.accountName = "a" + accountId;
        t.amount = amount;
        t.date = "1-2";
        t.time = "10:30";
        t.title = "t" + amount;
        t.entryType = "out";
        return t;
    }

    /**
     * Rendering rows to strings, ids included, lets a whole list be compared with one
     * assertEquals.
     */
    private static List<String> accounts(List<AccountEntry> all) {
        return all.stream().map(a -> a.id + " " + a.name + " " + a.selected).toList();
    }

    private static List<String> cash(List<TransactionEntry> all) {
        return all.stream().map(t -> String.join(" ", "" + t.id, t.amount, t.accountId, t.accountName, t.date, t.time, t.title, t.entryType)).toList();
    }

    @Test
    public void writesSurviveReopenAndQueriesKeepToTheirRows() throws Exception {
        AccountRepository repo = new AccountRepository(ctx);
        CashDao cd = new TransactionRepository(ctx).dao;
        off(() -> {
            repo.insert(account("Home", false));
            repo.insert(account("Trip", true));
            repo.insert(account("Work", false));
            List<AccountEntry> all = repo.dao.getAll();
            // The inserts got ids 1, 2 and 3. Row 1 becomes "House", selected, and row 2 (Trip) is
            // deleted, which leaves "1 House true" and "3 Work false"; the expected list assumes
            // getAll returns rows in id order.
            all.get(0).name = "House";
            all.get(0).selected = true;
            repo.dao.update(all.get(0));
            repo.dao.delete(all.get(1));
            // The transactions get ids 1 to 3, and account "1" holds ids 1 and 2. Id 2 has its
            // amount changed to 25 while its title stays "t20", and id 1 is deleted.
            cd.insert(entry("1", "10"), entry("1", "20"), entry("3", "5"));
            List<TransactionEntry> first = cd.getByAccount("1");
            first.get(1).amount = "25";
            cd.update(first.get(1));
            cd.delete(first.get(0));
            return null;
        });

        // Closing here makes the assertions below read what was written, not anything still held
        // by the old instance.
        reset();
        AccountsDao dao = new AccountRepository(ctx).dao;
        CashDao cd2 = new TransactionRepository(ctx).dao;

        assertEquals(List.of("1 House true", "3 Work false"), accounts(off(dao::getAll)));
        assertEquals(1, (int) off(() -> dao.countByName("House")));
        assertEquals(0, (int) off(() -> dao.countByName("Trip")));
        assertEquals(List.of("2 25 1 a1 1-2 10:30 t20 out"), cash(off(() -> cd2.getByAccount("1"))));
        assertEquals(List.of("3 5 3 a3 1-2 10:30 t5 out"), cash(off(() -> cd2.getByAccount("3"))));
    }

    @Test
    public void liveAccountListDeliversChanges() throws Exception {
        AccountRepository repo = new AccountRepository(ctx);
        AtomicReference<List<AccountEntry>> seen = new AtomicReference<>();
        repo.dao.getAllLive().observeForever(seen::set);
        // The first emission is an empty list, delivered before any insert.
        await(() -> seen.get() != null);
        assertEquals(0, seen.get().size());
        // Executors.callable wraps the Runnable so that the insert goes through off() on the
        // background thread.
        off(Executors.callable(() -> repo.insert(account("Bank", true))));
        await(() -> seen.get().size() == 1);
        assertEquals(List.of("1 Bank true"), accounts(seen.get()));
    }

    @Test
    public void splashTaskTwiceLeavesOneSelectedCashBook() throws Exception {
        AccountRepository repo = new AccountRepository(ctx);
        SplashTask splash = new SplashTask(repo);
        off(Executors.callable(splash));
        // SplashTask's insert may land after the task returns, so this polls until exactly one
        // CashBook exists.
        await(() -> off(() -> repo.dao.countByName("CashBook")) == 1);
        off(Executors.callable(splash));
        // A wrong second insert would run on SplashTask's own executor.
        Thread.sleep(500);
        // A single row, id 1 and selected, shows that the second run added nothing.
        assertEquals(List.of("1 CashBook true"), accounts(off(repo.dao::getAll)));
    }
}
