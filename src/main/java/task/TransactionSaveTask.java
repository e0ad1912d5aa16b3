/*
 * Copies the form values of the listener's UpdateActivity into that activity's entryModel and
 * writes it through the cashbook DAO's update. It then posts a confirmation toast to the UI
 * thread. run reads the views on whatever thread it runs on and blocks on the database write, so
 * the toast appears only after update returns.
 */
package task;

import android.widget.Toast;

import com.cytezo.mydailyexpense.activities.UpdateActivity;

import model.TransactionEntry;
import repository.TransactionRepository;

/**
 * Kind 1 stores UpdateActivity's edited entry under its id, then tells the user on the UI thread.
 * It runs off the main thread.
 */
public final class TransactionSaveTask implements Runnable {
    public final int kind;
    public final UpdateActivity.UpdateClickListener listener;
    public final TransactionRepository repository;

    public TransactionSaveTask(int kind, UpdateActivity.UpdateClickListener listener, TransactionRepository repository) {
        this.kind = kind;
        this.listener = listener;
        this.repository = repository;
    }

    @Override
    public final void run() {
        UpdateActivity activity = listener.activity;
        TransactionEntry entry = activity.entryModel;
        // The entry object itself is changed, so entryModel holds the edited values even if the
        // update later throws.
        entry.entryType = activity.entryType;
        entry.date = activity.dateText.getText().toString();
        entry.time = activity.timeText.getText().toString();
        entry.title = activity.titleInput.getText().toString();
        entry.amount = activity.amountInput.getText().toString();
        // The row is found by the entry's existing id, and every other column is replaced with the
        // form values.
        repository.dao.update(entry);
        // A Toast must be shown from the UI thread, hence runOnUiThread.
        activity.runOnUiThread(() -> Toast.makeText(activity, "Transaction Update Successfully", Toast.LENGTH_SHORT).show());
    }
}
