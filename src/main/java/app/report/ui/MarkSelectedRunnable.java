/*
 * Saves a new account choice. It clears the selected flag on every stored account that has it,
 * writes the given account as selected, then posts SelectionSavedRunnable to the main thread. The
 * database calls run on whichever thread runs this.
 */
package app.report.ui;

import model.AccountEntry;

import java.util.List;

public final class MarkSelectedRunnable implements Runnable {
    public final DateFilterState owner;
    public final AccountEntry account;

    public MarkSelectedRunnable(DateFilterState owner, AccountEntry account) {
        this.owner = owner;
        this.account = account;
    }

    @Override
    public final void run() {
        List<AccountEntry> accounts = this.owner.database.dao.getAll();

        // clear the previous selection before marking the new account
        if (accounts.size() > 0) {
            for (AccountEntry entry : accounts) {
                if (entry.selected) {
                    entry.selected = false;
                    this.owner.database.dao.update(entry);
                }
            }
        }

        // The chosen account is written last, so it stays selected even if it was among those just
        // cleared.
        this.account.selected = true;
        this.owner.database.dao.update(this.account);

        // requireActivity throws if the fragment has been detached by the time the writes finish.
        this.owner.requireActivity().runOnUiThread(new SelectionSavedRunnable(this.owner));
    }
}
