/*
 * Carries the shared DateFilterState for account list callbacks, and declares no methods of its
 * own.
 */
package app.report.ui;

import app.adapters.AccountsAdapter;

public final class SelectionListener implements AccountsAdapter.AccountsListener {
    public final DateFilterState fragment;

    public SelectionListener(DateFilterState fragment) {
        this.fragment = fragment;
    }

}
