/*
 * Concrete Room database behind AppDatabase. It builds the SQLite open helper, whose delegate
 * creates, drops, opens and validates the cashbook and accounts tables at schema version 3. On
 * every open the on-disk tables are checked against the expected columns in onValidateSchema. It
 * also tracks changes to both tables and hands out one lazily created DAO of each kind, sharing
 * this instance's lock.
 */
package com.cytezo.mydailyexpense.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import repository.AccountsDao;
import repository.AccountsDaoImpl;
import repository.CashDao;
import repository.CashDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAOs are volatile so the unlocked null checks in the getters see fully built objects
     * once assigned.
     */
    public volatile AccountsDaoImpl accountsDao;
    public volatile CashDaoImpl cashbookDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares version 3 with the version stored in the database file to decide
        // between creating, migrating or just opening.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // IF EXISTS lets the drops succeed even when a table is already gone. No foreign
                // keys are declared, so the drop order does not matter.
                db.execSQL("DROP TABLE IF EXISTS `cashbook`");
                db.execSQL("DROP TABLE IF EXISTS `accounts`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored in mDatabase before internalInitInvalidationTracker(db)
                // and the per-callback onOpen(db) calls run.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every cashbook column except id is nullable TEXT, including amount, date and
                // time. AUTOINCREMENT keeps ids of deleted rows from being reused.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cashbook` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amount` TEXT, `account_id` TEXT, `account_name` TEXT, `entry_date` TEXT, `entry_time` TEXT, `entry_title` TEXT, `entry_type` TEXT)");
                // is_selected is the only NOT NULL column besides id, so every accounts row must
                // store an integer there.
                db.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `is_selected` INTEGER NOT NULL)");
                // room_master_table keeps a single row, id 42, holding the schema identity hash
                // that Room checks on open.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity hash must stay equal to the first hash string passed to RoomOpenHelper
                // below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6d340d11305c9c06ba263b78240017c8')");
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Room removes its full-text-search sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Checks that the tables on disk match the expected schema
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // One entry per column created above. Type and the notNull flag must match; that
                // flag is true exactly for the NOT NULL columns (id, is_selected).
                HashMap hashMap = new HashMap(8);
                // The arguments are name, SQL type, not-null flag and primary key position.
                // Position 1 marks id as the only key column, and 0 marks columns outside the key.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, (String) null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("account_id", new TableInfo.Column("account_id", "TEXT", false, 0, (String) null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("account_name", new TableInfo.Column("account_name", "TEXT", false, 0, (String) null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("entry_date", new TableInfo.Column("entry_date", "TEXT", false, 0, (String) null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("entry_time", new TableInfo.Column("entry_time", "TEXT", false, 0, (String) null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("entry_title", new TableInfo.Column("entry_title", "TEXT", false, 0, (String) null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("entry_type", new TableInfo.Column("entry_type", "TEXT", false, 0, (String) null, TableInfo.CREATED_FROM_ENTITY));
                // The two empty sets declare no foreign keys and no indices for cashbook.
                TableInfo expected = new TableInfo("cashbook", hashMap, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(db, "cashbook");
                // A cashbook mismatch ends validation before accounts is checked. The message
                // prints both descriptions, so a missing entry_type column appears only under
                // Expected.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "cashbook(com.cytezo.mydailyexpense.model.CashData).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                HashMap hashMap2 = new HashMap(3);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("title", new TableInfo.Column("title", "TEXT", false, 0, (String) null, TableInfo.CREATED_FROM_ENTITY));
                // Unlike the other non-key columns, is_selected is expected NOT NULL, matching its
                // CREATE statement.
                hashMap2.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, (String) null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo expectedAccounts = new TableInfo("accounts", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo existingAccounts = TableInfo.read(db, "accounts");
                if (expectedAccounts.equals(existingAccounts)) {
                    return new RoomOpenHelper.ValidationResult(true, (String) null);
                }
                return new RoomOpenHelper.ValidationResult(false, "accounts(com.cytezo.mydailyexpense.model.AccountsData).\n Expected:\n" + expectedAccounts + "\n Found:\n" + existingAccounts);
            }
        }, "6d340d11305c9c06ba263b78240017c8", "a846551613da6b0f51523829d41cb1cb");
        Context context = configuration.context;
        String str = configuration.name;
        if (context != null) {
            // The RoomOpenHelper becomes the callback of the platform helper built by the
            // configured factory, under the configured database name.
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no shadow tables or views are tracked, only the two named
        // tables.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Observers of queries on cashbook or accounts are notified when either table changes
        // through this database.
        return new InvalidationTracker(this, hashMap, hashMap2, "cashbook", "accounts");
    }

    @Override
    public void clearAllTables() {
        // Removes every row but keeps both tables. Because of AUTOINCREMENT, new ids continue
        // after the highest id ever used instead of restarting at 1.
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `cashbook`");
        db.execSQL("DELETE FROM `accounts`");
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // There are no automatic migrations, so a version change without a registered migration
        // falls to the destructive fallback set in AppDatabase.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Neither DAO needs a type converter, so each maps to an empty list.
        HashMap hashMap = new HashMap();
        hashMap.put(AccountsDao.class, Collections.emptyList());
        hashMap.put(CashDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public CashDao cashbookDao() {
        CashDaoImpl cashDaoImpl;
        // Once the DAO exists, it is returned without taking the lock.
        if (this.cashbookDao != null) {
            return this.cashbookDao;
        }
        // The second null check inside the lock stops two threads from building separate DAO
        // instances.
        synchronized (this) {
            if (this.cashbookDao == null) {
                this.cashbookDao = new CashDaoImpl(this);
            }
            cashDaoImpl = this.cashbookDao;
        }
        return cashDaoImpl;
    }

    @Override
    public AccountsDao accountsDao() {
        AccountsDaoImpl accountsDaoImpl;
        // Uses the same double-checked creation as cashbookDao and shares this instance's lock.
        if (this.accountsDao != null) {
            return this.accountsDao;
        }
        synchronized (this) {
            if (this.accountsDao == null) {
                this.accountsDao = new AccountsDaoImpl(this);
            }
            accountsDaoImpl = this.accountsDao;
        }
        return accountsDaoImpl;
    }
}
