/*
 * Runs the home screen. onCreateView builds the repositories and three lists (filters, accounts,
 * entries) with their listeners, and an accounts LiveData observer fills the accounts list.
 * loadTransactions reads accountId, filterType, startDate and endDate at the moment it is called,
 * filters the account's rows on the single loader thread, and swaps the result into transactions
 * on the UI thread. exportPdf writes whatever transactions holds at that moment, so the PDF
 * matches what is shown. The permission launcher is made in the constructor and runs the export
 * once access is granted.
 */
package app.report.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytezo.mydailyexpense.R;
import com.cytezo.mydailyexpense.activities.AddCashEntryActivity;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import app.adapters.AccountsAdapter;
import app.adapters.CashEntryAdapter;
import app.export.ExportException;
import app.listeners.ActionClickListener;
import app.listeners.DateFilterAdapter;
import app.listeners.NavigationClickListener;
import model.AccountEntry;
import model.DateFilterItem;
import model.TransactionEntry;
import repository.AccountRepository;
import repository.TransactionRepository;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Home screen: the selected account's entries inside the chosen date range, the date filters with
 * previous and next period, the accounts to switch between, Cash In / Cash Out and PDF export.
 * filterType is the chosen filter's id as text ("1" All to "5" Year); startDate and endDate bound
 * the range by whole days.
 */
public class DateFilterState extends Fragment {
    /**
     * Set in onCreateView. addEntry, showList and the UI callback in loadTransactions all use it,
     * so they need the view to be created first.
     */
    public FragmentActivity activity;
    public AccountRepository database;
    public TransactionRepository transactionRepository;
    public final List<AccountEntry> accounts = new ArrayList<>();
    public AccountsAdapter accountsAdapter;
    /**
     * Starts null. loadTransactions passes it to getByAccount, and addEntry sends it to the add
     * screen.
     */
    public String accountId;
    /**
     * Used as is in the PDF heading and in the file name.
     */
    public String accountName;
    /**
     * The list that cashAdapter shows. Within this class only the UI-thread callback in
     * loadTransactions rewrites it, and exportPdf reads it.
     */
    public final List<TransactionEntry> transactions = new ArrayList<>();
    public CashEntryAdapter cashAdapter;
    /**
     * Position 0 must stay "All", because clearIcon selects index 0 to return to it.
     */
    public List<DateFilterItem> filterItems;
    public DateFilterAdapter filterAdapter;
    /**
     * The filter id as text. loadTransactions treats "1" as no date limit and ignores startDate
     * and endDate.
     */
    public String filterType = "1";
    /**
     * Both bounds start at the current time. Only their day counts, because loadTransactions
     * formats them as yyyyMMdd.
     */
    public Calendar startDate = Calendar.getInstance();
    public Calendar endDate = Calendar.getInstance();
    public TextView dateRangeText;
    public ImageView clearIcon;
    public View rangeContainer;
    public ActivityResultLauncher<String> permissionLauncher;
    /** One thread, so loads finish in the order they were asked for. */
    public final ExecutorService loader = Executors.newSingleThreadExecutor();

    /**
     * The permission launcher is registered before the fragment is created; a grant goes on with
     * the export.
     */
    public DateFilterState() {
        // Registering once the fragment is already created throws IllegalStateException, which is
        // why this happens in the constructor and not in onCreateView.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) {
                try {
                    exportPdf();
                } catch (FileNotFoundException | ExportException e) {
                    // A refused permission does nothing. A failed write is printed to the log and
                    // goes no further.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_date_filter, container, false);
        // activity must be set before the repositories, showList and the adapters use it.
        activity = requireActivity();
        database = new AccountRepository(activity);
        transactionRepository = new TransactionRepository(activity);
        view.findViewById(R.id.navigationIcon).setOnClickListener(new NavigationClickListener(1, this));
        view.findViewById(R.id.previousIcon).setOnClickListener(new ActionClickListener(1, this));
        view.findViewById(R.id.nextIcon).setOnClickListener(new DateFilterClickListener(this));
        view.findViewById(R.id.exportIcon).setOnClickListener(new ExportClickListener(this));
        view.findViewById(R.id.cashInBtn).setOnClickListener(v -> addEntry("in"));
        view.findViewById(R.id.cashOutBtn).setOnClickListener(v -> addEntry("out"));
        dateRangeText = view.findViewById(R.id.dateRangeTV);
        clearIcon = view.findViewById(R.id.clearIcon);
        rangeContainer = view.findViewById(R.id.rangeContainer);

        // The first item's true flag matches filterType's starting value of "1", so the screen
        // opens on All.
        filterItems = new ArrayList<>(Arrays.asList(new DateFilterItem(1, "All", true), new DateFilterItem(2, "Today", false),
                new DateFilterItem(3, "Week", false), new DateFilterItem(4, "Month", false), new DateFilterItem(5, "Year", false)));
        filterAdapter = new DateFilterAdapter(activity, filterItems);
        FilterSelectListener filterListener = new FilterSelectListener(this);
        filterAdapter.listener = filterListener;
        // Clearing the range goes back to the "All" filter.
        clearIcon.setOnClickListener(v -> filterListener.onFilterSelected(0));
        showList(view, R.id.filterRecyclerView, filterAdapter, RecyclerView.HORIZONTAL);

        accountsAdapter = new AccountsAdapter(activity, accounts);
        accountsAdapter.listener = new SelectionListener(this);
        showList(view, R.id.accountsRecyclerView, accountsAdapter, RecyclerView.HORIZONTAL);

        cashAdapter = new CashEntryAdapter(transactions);
        cashAdapter.listener = new EditRecordListener(this);
        showList(view, R.id.cashRecyclerView, cashAdapter, RecyclerView.VERTICAL);

        // getViewLifecycleOwner ties the observer to the view, so it is dropped when the view is
        // destroyed and a recreated view adds a fresh one.
        database.dao.getAllLive().observe(getViewLifecycleOwner(), new AccountsObserver(this));
        return view;
    }

    /**
     * Entries added, edited or deleted on another screen show when this one comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        // This also runs on first show, so the entry list loads without a separate call in
        // onCreateView.
        loadTransactions();
    }

    /** The loader's thread ends with the fragment. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets a queued load finish but refuses new ones; calling execute after this
        // throws RejectedExecutionException.
        loader.shutdown();
    }

    /**
     * Used horizontally for filters and accounts and vertically for entries; the layout is never
     * reversed.
     */
    public final void showList(View view, int id, RecyclerView.Adapter<?> adapter, int orientation) {
        RecyclerView list = view.findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(activity, orientation, false));
        list.setAdapter(adapter);
    }

    /**
     * Opens the add screen for the selected account, with "in" or "out" preselected.
     */
    public final void addEntry(String action) {
        Intent intent = new Intent(activity, AddCashEntryActivity.class);
        intent.putExtra("accountId", accountId);
        intent.putExtra("accountName", accountName);
        intent.putExtra("action", action);
        startActivity(intent);
        // Called right after startActivity so that the slide animations apply to this transition.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Reads the selected account's entries off the main thread and shows those whose stored
     * dd-MM-yyyy date lies in the range, both ends included; the "All" filter shows every one.
     */
    public final void loadTransactions() {
        // The inputs are read here on the caller's thread, so later filter changes do not affect a
        // load that is already queued.
        String id = accountId;
        boolean all = "1".equalsIgnoreCase(filterType);
        // The digits run from year down to day, so comparing two of these strings orders them the
        // same way as the days themselves.
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String from = dayFormat.format(startDate.getTime());
        String to = dayFormat.format(endDate.getTime());
        loader.execute(() -> {
            // The parser is lenient by default, so an out-of-range day such as 32 rolls into the
            // next month instead of failing.
            SimpleDateFormat storedFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            List<TransactionEntry> found = new ArrayList<>();
            for (TransactionEntry entry : transactionRepository.dao.getByAccount(id)) {
                try {
                    String day = dayFormat.format(storedFormat.parse(entry.date));
                    // Both ends are inclusive: an entry dated on the day of startDate or of
                    // endDate is kept.
                    if (all || (day.compareTo(from) >= 0 && day.compareTo(to) <= 0)) {
                        found.add(entry);
                    }
                } catch (ParseException e) {
                    if (all) {
                        found.add(entry);
                    }
                }
            }
            // The list and the adapter change only on the UI thread, as RecyclerView requires, and
            // each load replaces the whole list.
            activity.runOnUiThread(() -> {
                transactions.clear();
                transactions.addAll(found);
                cashAdapter.notifyDataSetChanged();
            });
        });
    }

    /**
     * Writes the entries shown (account and range) to a PDF under Downloads/my_daily_expense.
     */
    public final void exportPdf() throws FileNotFoundException, ExportException {
        // Writing to the public Downloads folder needs storage access, which
        // requestStoragePermission asks for.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "my_daily_expense");
        // If the folder cannot be made, the FileOutputStream below throws FileNotFoundException,
        // which passes to the caller.
        folder.mkdirs();
        // A stamp with one-second resolution keeps exports apart; two exports within the same
        // second get the same name.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(folder, accountName + "_" + stamp + ".pdf");
        Document document = new Document();
        try {
            // FileNotFoundException is not wrapped; it leaves the method after the finally block
            // has closed the document.
            PdfWriter.getInstance(document, new FileOutputStream(file));
            document.open();
            // The heading repeats the range text that the screen shows.
            document.add(new Paragraph(accountName + ": " + dateRangeText.getText()));
            // Four columns to match the four cells each row adds; a row that added fewer would
            // shift every later cell.
            PdfPTable table = new PdfPTable(4);
            for (String heading : new String[]{"Date", "Title", "Cash In", "Cash Out"}) {
                table.addCell(heading);
            }
            for (TransactionEntry entry : transactions) {
                // The match ignores case, so "cash in" lands in the Cash In column; any other
                // type, null included, goes to Cash Out.
                boolean cashIn = "Cash In".equalsIgnoreCase(entry.entryType);
                table.addCell(entry.date + " " + entry.time);
                table.addCell(entry.title);
                table.addCell(cashIn ? entry.amount : "");
                table.addCell(cashIn ? "" : entry.amount);
            }
            document.add(table);
        } catch (DocumentException e) {
            throw new ExportException(e);
        } finally {
            // close runs on every path, including when adding content failed.
            document.close();
        }
    }

    /**
     * exportPdf runs from the launcher's callback, and only when access is granted.
     */
    public final void requestStoragePermission() {
        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
