/*
 * Asks for confirmation before deleting the transaction shown in UpdateActivity. It uses an alert
 * dialog whose YES button goes to UpdateDeleteConfirmListener and whose cancel button only
 * dismisses the dialog.
 */
package com.cytezo.mydailyexpense.activities;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import repository.TransactionRepository;

import app.listeners.UpdateDeleteConfirmListener;

public final class DeleteClickListener implements View.OnClickListener {
    public final UpdateActivity activity;
    public final TransactionRepository repository;



    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure you want to delete this transaction.");
        builder.setTitle("Warning");
        // The confirm listener receives this object, so it can reach both the activity and the
        // repository shared with the save path.
        UpdateDeleteConfirmListener confirmListener = new UpdateDeleteConfirmListener(this, repository);
        builder.setPositiveButton("YES", confirmListener);
        DeleteCancelListener cancelListener = new DeleteCancelListener();
        builder.setNegativeButton("cancel", cancelListener);
        builder.create().show();

    }

    public DeleteClickListener(UpdateActivity activity, TransactionRepository repository) {
        super();
        this.activity = activity;
        this.repository = repository;
    }
}
