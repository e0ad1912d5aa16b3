package app.adapters;

import android.view.View;

import app.report.ui.DateFilterState;
import app.report.ui.MarkSelectedRunnable;
import app.report.ui.SelectionListener;
import model.AccountEntry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Looks up the entry in the SelectionListener's fragment.accounts, not in the adapter's own items, so
 * both lists must share the same order.
 */
public final class AccountItemClickListener implements View.OnClickListener {
    public final AccountsAdapter adapter;
    public final int position;

    public AccountItemClickListener(AccountsAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        DateFilterState state = ((SelectionListener) this.adapter.listener).fragment;
        AccountEntry entry = state.accounts.get(this.position);
        // Marks the clicked account as selected off the main thread
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new MarkSelectedRunnable(state, entry));
        executor.shutdown();
    }
}
