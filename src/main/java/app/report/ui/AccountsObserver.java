/*
 * Reacts to a new account list by recording the selected account's id and name on the shared
 * DateFilterState, copying the list into its accounts store in sorted order, refreshing the
 * accounts adapter and then reloading transactions. The reload comes last, so it sees the new
 * account.
 */
package app.report.ui;

import model.AccountEntry;

import androidx.lifecycle.Observer;

import java.util.Collections;
import java.util.List;

public final class AccountsObserver implements Observer {
    public final DateFilterState fragment;

    public AccountsObserver(DateFilterState fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        List<AccountEntry> accountsList = (List<AccountEntry>) o;

        // When several entries are selected, the last one wins. When none is, accountId and
        // accountName keep their earlier values.
        for (AccountEntry entry : accountsList) {
            if (entry.selected) {
                this.fragment.accountId = String.valueOf(entry.id);
                this.fragment.accountName = String.valueOf(entry.name);
            }
        }

        this.fragment.accounts.clear();
        this.fragment.accounts.addAll(accountsList);
        Collections.sort(this.fragment.accounts, new AccountsComparator());
        this.fragment.accountsAdapter.items = this.fragment.accounts;
        this.fragment.accountsAdapter.notifyDataSetChanged();

        this.fragment.loadTransactions();
    }
}
