/*
 * Maps TransactionEntry objects to the cashbook table through Room's statement adapters and cursor
 * helpers. Each write wraps one adapter call in its own transaction. insert therefore stores every
 * entry passed to it, or none if any one fails. getByAccount binds the account id, reads the
 * matching rows in id order, then closes the cursor and releases the pooled statement in finally.
 * Every column except id is text, and insert and update bind a null field as NULL by the same
 * rule.
 */
package repository;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.TransactionEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Hand-written in the shape of Room's generated DAO code: TransactionEntry.date, time, title and
 * entryType are the entry_date, entry_time, entry_title and entry_type columns.
 */
public final class CashDaoImpl implements CashDao {
    /**
     * The one database that all adapters and queries run on.
     */
    private final RoomDatabase __db;
    /**
     * Each adapter holds one SQL text and a bind method that fills its parameters from an entry.
     */
    private final EntityInsertionAdapter<TransactionEntry> __insertionAdapterOfTransactionEntry;
    private final EntityDeletionOrUpdateAdapter<TransactionEntry> __deletionAdapterOfTransactionEntry;
    private final EntityDeletionOrUpdateAdapter<TransactionEntry> __updateAdapterOfTransactionEntry;

    public CashDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTransactionEntry = new EntityInsertionAdapter<TransactionEntry>(__db) {
            @Override
            protected String createQuery() {
                // An id of 0 becomes NULL, so SQLite assigns the next id.
                return "INSERT OR ABORT INTO `cashbook` (`id`,`amount`,`account_id`,`account_name`,`entry_date`,`entry_time`,`entry_title`,`entry_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TransactionEntry value) {
                // An id of 0 becomes NULL through nullif, so a new entry gets the next id. A
                // nonzero id is inserted as given, and under OR ABORT a conflict throws.
                stmt.bindLong(1, value.id);
                // amount, account_id, account_name, entry_date, entry_time, entry_title and
                // entry_type go to parameters 2 to 8, a null value as NULL.
                String[] texts = {value.amount, value.accountId, value.accountName, value.date, value.time, value.title, value.entryType};
                // The array order must match the column list in the SQL text; reordering either
                // one binds values to the wrong columns.
                for (int i = 0; i < texts.length; i++) {
                    if (texts[i] == null) {
                        stmt.bindNull(i + 2);
                    } else {
                        stmt.bindString(i + 2, texts[i]);
                    }
                }
            }
        };
        this.__deletionAdapterOfTransactionEntry = new EntityDeletionOrUpdateAdapter<TransactionEntry>(__db) {
            @Override
            protected String createQuery() {
                // Rows match on id only; no other field of the entry is read.
                return "DELETE FROM `cashbook` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TransactionEntry value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.__updateAdapterOfTransactionEntry = new EntityDeletionOrUpdateAdapter<TransactionEntry>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `cashbook` SET `id` = ?,`amount` = ?,`account_id` = ?,`account_name` = ?,`entry_date` = ?,`entry_time` = ?,`entry_title` = ?,`entry_type` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TransactionEntry value) {
                // Parameter 1 here and parameter 9 below both come from value.id, so the row keeps
                // its id and is found by it. An id with no row updates nothing.
                stmt.bindLong(1, value.id);
                // amount, account_id, account_name, entry_date, entry_time, entry_title and
                // entry_type go to parameters 2 to 8, a null value as NULL.
                String[] texts = {value.amount, value.accountId, value.accountName, value.date, value.time, value.title, value.entryType};
                // Same order as the SET list, for example i = 3 is date, bound to parameter 5,
                // entry_date.
                for (int i = 0; i < texts.length; i++) {
                    if (texts[i] == null) {
                        stmt.bindNull(i + 2);
                    } else {
                        stmt.bindString(i + 2, texts[i]);
                    }
                }
                // Parameter 9 is the WHERE id and follows the eight SET values.
                stmt.bindLong(9, value.id);
            }
        };
    }

    @Override
    public void insert(TransactionEntry... entries) {
        // Throws if a suspending transaction is active, because these blocking calls may not run
        // inside one.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All entries go through one adapter call in one transaction, so a failure on any
            // entry rolls back the whole batch. An empty array inserts nothing.
            __insertionAdapterOfTransactionEntry.insert(entries);
            __db.setTransactionSuccessful();
        } finally {
            // Always runs, and without setTransactionSuccessful having run, the changes are rolled
            // back.
            __db.endTransaction();
        }
    }

    @Override
    public void delete(TransactionEntry entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If no row has this id, nothing changes and nothing is thrown.
            __deletionAdapterOfTransactionEntry.handle(entry);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(TransactionEntry entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Rewrites every column of the row whose id matches; with no match, nothing changes.
            __updateAdapterOfTransactionEntry.handle(entry);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<TransactionEntry> getByAccount(String accountId) {
        // One bind argument for the account id; the pooled statement is released in finally.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cashbook WHERE account_id = ? ORDER BY id", 1);
        // A null accountId binds NULL, and account_id = NULL matches no row, so the result is an
        // empty list.
        if (accountId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, accountId);
        }
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied, and null means there is no cancellation signal.
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved by name once, so a missing column throws before any row is
            // mapped.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
            int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_name");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_date");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_time");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_title");
            int _cursorIndexOfEntryType = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_type");
            // Sized from the row count; no matching rows gives an empty list, never null.
            List<TransactionEntry> _result = new ArrayList<TransactionEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                TransactionEntry _item = new TransactionEntry();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                // getString returns null for a NULL column.
                _item.amount = _cursor.getString(_cursorIndexOfAmount);
                _item.accountId = _cursor.getString(_cursorIndexOfAccountId);
                _item.accountName = _cursor.getString(_cursorIndexOfAccountName);
                _item.date = _cursor.getString(_cursorIndexOfDate);
                _item.time = _cursor.getString(_cursorIndexOfTime);
                _item.title = _cursor.getString(_cursorIndexOfTitle);
                _item.entryType = _cursor.getString(_cursorIndexOfEntryType);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Run even if mapping throws, so neither the cursor nor the pooled statement leaks.
            _cursor.close();
            _statement.release();
        }
    }
}
