/*
 * Deletes the activity's current transaction entry off the UI thread, then reports back on the UI
 * thread. run() makes a single-thread executor and submits one worker to it. The worker starts the
 * repository's delete task on the activity's entryModel, posts a toast runnable with the dialog,
 * and then the executor is shut down. The worker subclasses TransactionDeleteOwner so the toast
 * code can reach this outer runnable.
 */
package com.cytezo.mydailyexpense.activities;

import android.content.DialogInterface;

import app.listeners.UpdateDeletedToastRunnable;

import repository.TransactionRepository;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DeleteOnExecutorRunnable implements Runnable {
    public final DialogInterface dialog;
    public final DeleteClickListener outerListener;
    public final TransactionRepository repository;

    public DeleteOnExecutorRunnable(DeleteClickListener deleteClickListener, TransactionRepository transactionRepository, DialogInterface dialogInterface) {
        this.outerListener = deleteClickListener;
        this.repository = transactionRepository;
        this.dialog = dialogInterface;
    }

    /** The worker that deletes; UpdateDeletedToastRunnable reaches this runnable through parent. */
    public abstract class TransactionDeleteOwner implements Runnable {
        /**
         * Bound to the enclosing instance when the worker is created, so each worker points at the
         * runnable that submitted it.
         */
        public final DeleteOnExecutorRunnable parent = DeleteOnExecutorRunnable.this;
    }

    @Override
    public void run() {
        // Delete on a background thread, then report back on the UI thread
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new TransactionDeleteOwner() {
            @Override
            public void run() {
                // entryModel is read from the activity when the worker runs, not when this
                // runnable was built.
                new TransactionRepository.DeleteTask(DeleteOnExecutorRunnable.this.repository.dao).execute(DeleteOnExecutorRunnable.this.outerListener.activity.entryModel);
                DeleteOnExecutorRunnable.this.outerListener.activity.runOnUiThread(new UpdateDeletedToastRunnable(this, DeleteOnExecutorRunnable.this.dialog));
            }
        });
        // shutdown() still lets the already submitted worker run, then lets the executor's thread
        // end.
        executor.shutdown();
    }
}
