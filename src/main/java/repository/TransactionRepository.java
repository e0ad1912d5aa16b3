/*
 * Wraps the cashbook DAO from the app database singleton and offers two AsyncTasks that run its
 * writes on a worker thread. InsertTask hands its whole argument array to a single insert call,
 * while DeleteTask deletes entries one at a time.
 */
package repository;

import android.content.Context;
import android.os.AsyncTask;

import com.cytezo.mydailyexpense.db.AppDatabase;

import model.TransactionEntry;

public class TransactionRepository {
    public final CashDao dao;

    public TransactionRepository(Context context) {
        this.dao = AppDatabase.getInstance(context).cashbookDao();
    }

    /** Inserts the given entries in the background. */
    public static class InsertTask extends AsyncTask<TransactionEntry, Void, Void> {
        public final CashDao dao;

        public InsertTask(CashDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(TransactionEntry... entries) {
            // The varargs array reaches dao.insert unchanged, so every entry given to one execute
            // call goes through a single insert call.
            dao.insert(entries);
            return null;
        }
    }

    /** Deletes each given entry in the background. */
    public static class DeleteTask extends AsyncTask<TransactionEntry, Void, Void> {
        public final CashDao dao;

        public DeleteTask(CashDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(TransactionEntry... entries) {
            // Each entry is a separate delete call, so an exception stops the loop after earlier
            // entries are already deleted.
            for (TransactionEntry entry : entries) {
                dao.delete(entry);
            }
            return null;
        }
    }
}
