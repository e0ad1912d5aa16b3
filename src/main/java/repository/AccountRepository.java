/*
 * Wraps the accounts DAO taken from the app database singleton and offers a direct insert and a
 * background delete. The caller picks the thread: insert blocks wherever it is called, while
 * DeleteTask runs its deletes on the AsyncTask worker.
 */
package repository;

import android.content.Context;
import android.os.AsyncTask;

import com.cytezo.mydailyexpense.db.AppDatabase;

import model.AccountEntry;

public class AccountRepository {
    public final AccountsDao dao;

    public AccountRepository(Context context) {
        this.dao = AppDatabase.getInstance(context).accountsDao();
    }

    /** Inserts on the calling thread, which must not be the main thread. */
    public void insert(AccountEntry entry) {
        dao.insert(entry);
    }

    /** Deletes each given account in the background. */
    public static class DeleteTask extends AsyncTask<AccountEntry, Void, Void> {
        public final AccountsDao dao;

        public DeleteTask(AccountsDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(AccountEntry... entries) {
            // Each account is a separate delete call, so an exception stops the loop after earlier
            // accounts are already gone.
            for (AccountEntry entry : entries) {
                dao.delete(entry);
            }
            return null;
        }
    }
}
