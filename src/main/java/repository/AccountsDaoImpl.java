/*
 * Maps AccountEntry objects to the accounts table through Room's statement adapters and cursor
 * helpers. The constructor builds one adapter per write against the given database. Each write
 * method wraps a single adapter call in begin, setTransactionSuccessful and end, so an exception
 * rolls it back. Reads take a pooled RoomSQLiteQuery, run it through DBUtil and map each cursor
 * row to a new entry; the cursor is closed and the statement released in finally. getAllLive
 * reuses getAll inside Room's invalidation-tracked LiveData.
 */
package repository;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.AccountEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Hand-written in the shape of Room's generated DAO code: AccountEntry.name is the title column
 * and AccountEntry.selected is is_selected (0 or 1).
 */
public final class AccountsDaoImpl implements AccountsDao {
    /**
     * The database that every adapter and query runs on, set once in the constructor.
     */
    private final RoomDatabase __db;
    /**
     * Each adapter pairs one SQL text with a bind method that fills its parameters from an entry.
     */
    private final EntityInsertionAdapter<AccountEntry> __insertionAdapterOfAccountEntry;
    private final EntityDeletionOrUpdateAdapter<AccountEntry> __deletionAdapterOfAccountEntry;
    private final EntityDeletionOrUpdateAdapter<AccountEntry> __updateAdapterOfAccountEntry;

    public AccountsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAccountEntry = new EntityInsertionAdapter<AccountEntry>(__db) {
            @Override
            protected String createQuery() {
                // An id of 0 becomes NULL, so SQLite assigns the next id.
                return "INSERT OR ABORT INTO `accounts` (`id`,`title`,`is_selected`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, AccountEntry value) {
                // An id of 0 hits the nullif. A nonzero id is inserted as given, and under OR
                // ABORT a constraint violation throws.
                stmt.bindLong(1, value.id);
                // A null name is bound as SQL NULL, so the title column holds NULL and getAll
                // reads it back as null.
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                // The boolean is stored as 1 or 0; getAll treats any nonzero value as true.
                stmt.bindLong(3, value.selected ? 1 : 0);
            }
        };
        this.__deletionAdapterOfAccountEntry = new EntityDeletionOrUpdateAdapter<AccountEntry>(__db) {
            @Override
            protected String createQuery() {
                // Rows match on id alone; no other field of the passed entry is read.
                return "DELETE FROM `accounts` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, AccountEntry value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.__updateAdapterOfAccountEntry = new EntityDeletionOrUpdateAdapter<AccountEntry>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `accounts` SET `id` = ?,`title` = ?,`is_selected` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, AccountEntry value) {
                stmt.bindLong(1, value.id);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                stmt.bindLong(3, value.selected ? 1 : 0);
                // The WHERE id comes from the same field as the SET id in parameter 1, so an
                // update never changes a row's id. An id with no row updates nothing.
                stmt.bindLong(4, value.id);
            }
        };
    }

    @Override
    public void insert(AccountEntry entry) {
        // Throws if a suspending transaction is active, because this blocking call may not run
        // inside one.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAccountEntry.insert(entry);
            // Reached only when the adapter call returned. If it threw, endTransaction rolls the
            // insert back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs even on an exception, so a transaction is never left open.
            __db.endTransaction();
        }
    }

    @Override
    public void delete(AccountEntry entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If no row has this id, nothing is deleted and no error is raised.
            __deletionAdapterOfAccountEntry.handle(entry);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(AccountEntry entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfAccountEntry.handle(entry);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<AccountEntry> getAll() {
        // Zero bind arguments. The pooled query object must be released after use, which the
        // finally block does.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM accounts", 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied, and null means there is no cancellation signal.
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name once, so a missing column throws before any row is
            // mapped.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
            // Sized from the row count; an empty table gives an empty list, never null.
            List<AccountEntry> _result = new ArrayList<AccountEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                AccountEntry _item = new AccountEntry();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.name = null;
                } else {
                    _item.name = _cursor.getString(_cursorIndexOfName);
                }
                _item.selected = _cursor.getInt(_cursorIndexOfSelected) != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both run even if mapping throws, so neither the cursor nor the pooled statement
            // leaks.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<AccountEntry>> getAllLive() {
        // Room runs the callable on its query executor, again whenever the accounts table changes
        // while the LiveData is observed.
        return __db.getInvalidationTracker().createLiveData(new String[]{"accounts"}, false, new Callable<List<AccountEntry>>() {
            @Override
            public List<AccountEntry> call() {
                // Each refresh is a full getAll read, so live and snapshot results are mapped the
                // same way.
                return getAll();
            }
        });
    }

    @Override
    public int countByName(String name) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM accounts WHERE title = ?", 1);
        // A null name binds NULL, and title = NULL is never true in SQL, so the count comes out 0.
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _result;
            // COUNT(*) always returns one row; the else branch only covers an empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
