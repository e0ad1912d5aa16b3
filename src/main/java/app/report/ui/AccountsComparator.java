/*
 * Compares account names case-insensitively, so "cash" and "Cash" compare equal. A null name on
 * either side throws NullPointerException.
 */
package app.report.ui;

import java.util.Comparator;

import model.AccountEntry;

/**
 * Orders the home accounts list by name, ignoring case.
 */
public final class AccountsComparator implements Comparator<AccountEntry> {
    @Override
    public final int compare(AccountEntry first, AccountEntry second) {
        return first.name.compareToIgnoreCase(second.name);
    }
}
