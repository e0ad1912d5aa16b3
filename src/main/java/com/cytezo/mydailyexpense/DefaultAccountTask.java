/*
 * Inserts one account named CashBook marked as selected. It does not look for an existing account
 * first, so each run inserts another row.
 */
package com.cytezo.mydailyexpense;

import model.AccountEntry;

import repository.AccountRepository;

/** Creates the default "CashBook" account, selected. Runs off the main thread. */
public final class DefaultAccountTask implements Runnable {
    public final AccountRepository repository;

    public DefaultAccountTask(AccountRepository repository) {
        this.repository = repository;
    }

    public final void run() {
        AccountEntry entry = new AccountEntry();
        entry.name = "CashBook";
        entry.selected = true;
        repository.insert(entry);
    }
}
