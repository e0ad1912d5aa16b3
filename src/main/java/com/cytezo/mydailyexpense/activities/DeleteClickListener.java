package com.cytezo.mydailyexpense.activities;

import android.view.View;

import androidx.appcompat.app.AlertController;

import data.TransactionRepository;

import app.listeners.UpdateDeleteConfirmListener;

/**
 * Asks for confirmation before deleting the transaction being edited. The click itself deletes
 * nothing.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final UpdateActivity activity;
    public final TransactionRepository repository;



    public final void onClick(View v) {
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity);
        AlertController.b_2 params = builder.a;
        params.f = "Are you sure you want to delete this transaction.";
        params.d = "Warning";
        // Pressing YES hands control to UpdateDeleteConfirmListener, along with this listener,
        // through which it can reach the activity, and the shared repository.
        UpdateDeleteConfirmListener confirmListener = new UpdateDeleteConfirmListener(this, repository);
        params.g = "YES";
        params.h = confirmListener;
        // A separate listener whose only job is to dismiss the dialog.
        DeleteCancelListener cancelListener = new DeleteCancelListener();
        params.i = "cancel";
        params.j = cancelListener;
        builder.a().show();

    }

    public DeleteClickListener(UpdateActivity activity, TransactionRepository repository) {
        super();
        this.activity = activity;
        this.repository = repository;
    }
}
