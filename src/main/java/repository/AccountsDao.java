/*
 * Contract for the accounts table: a blocking snapshot read, a LiveData read that refreshes
 * itself, and single-entry insert, update and delete.
 */
package repository;

import androidx.lifecycle.LiveData;

import model.AccountEntry;

import java.util.List;

/**
 * Access to the accounts table, implemented by hand in AccountsDaoImpl. Room forbids calling these
 * on the main thread; getAllLive() runs its query on Room's own executor.
 */
public interface AccountsDao {
    List<AccountEntry> getAll();

    LiveData<List<AccountEntry>> getAllLive();

    void insert(AccountEntry entry);

    void update(AccountEntry entry);

    void delete(AccountEntry entry);

    /** Number of accounts whose title equals name. */
    int countByName(String name);
}
