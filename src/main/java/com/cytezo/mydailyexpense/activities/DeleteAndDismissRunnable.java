/*
 * Deletes one account and reports it on the UI thread. run() starts the repository's delete task
 * for the stored entry, then posts a toast runnable on the owning activity's UI thread.
 */
package com.cytezo.mydailyexpense.activities;

import android.content.DialogInterface;

import app.listeners.AccountDeletedToastRunnable;

import model.AccountEntry;
import repository.AccountRepository;

public final class DeleteAndDismissRunnable implements Runnable {
    public final AccountRepository accountRepo;
    public final AccountEntry account;
    public final DialogInterface dialog;
    public final AllAccountActivity.AccountDialogHandler outerListener;

    public DeleteAndDismissRunnable(AllAccountActivity.AccountDialogHandler deleteClickListener, AccountRepository accountRepository, AccountEntry accountEntry, DialogInterface dialogInterface) {
        this.outerListener = deleteClickListener;
        this.accountRepo = accountRepository;
        this.account = accountEntry;
        this.dialog = dialogInterface;
    }

    @Override
    public void run() {
        new AccountRepository.DeleteTask(this.accountRepo.dao).execute(this.account);
        // This runnable is passed with the dialog, and its public fields give the receiver the
        // repository, the entry and the listener.
        this.outerListener.activity.runOnUiThread(new AccountDeletedToastRunnable(this, this.dialog));
    }
}
