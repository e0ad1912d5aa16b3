/*
 * Contract for the cashbook table: a varargs batch insert, single-entry update and delete, and a
 * read filtered by account.
 */
package repository;

import model.TransactionEntry;

import java.util.List;

/**
 * Access to the cashbook table, implemented by hand in CashDaoImpl. Room forbids calling these on
 * the main thread.
 */
public interface CashDao {
    /**
     * Several entries passed together reach the implementation in one call.
     */
    void insert(TransactionEntry... entries);

    void update(TransactionEntry entry);

    void delete(TransactionEntry entry);

    /** The cashbook rows whose account_id equals accountId, ordered by id. */
    List<TransactionEntry> getByAccount(String accountId);
}
