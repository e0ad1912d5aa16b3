/*
 * Redraws every row of the home accounts list from the adapter's current list, running on the UI
 * thread and loading nothing itself.
 */
package app.report.ui;

/**
 * Posted to the UI thread once MarkSelectedRunnable has stored the selection: the accounts list
 * shows the new highlight at once, before the accounts LiveData delivers the stored rows.
 */
public final class SelectionSavedRunnable implements Runnable {
    public final DateFilterState owner;

    public SelectionSavedRunnable(DateFilterState owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.accountsAdapter.notifyDataSetChanged();
    }
}
