package com.cytezo.mydailyexpense.db;

import android.content.Context;

import e1.i_2;
import e1.n_2;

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

/**
 * Concrete database with the cashbook and accounts tables. Its DAOs are created lazily, once per
 * database instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile AccountsDaoImpl accountsDao;
    public volatile CashDaoImpl cashbookDao;

    @Override
    public i1.d e(e1.d configuration) {
        n_2 openHelper = new n_2(configuration, new n_2.a_2(3) {
            @Override
            public void b(j1.a_2 db) {
                // Drops both tables, losing all stored entries and accounts.
                db.e("DROP TABLE IF EXISTS `cashbook`");
                db.e("DROP TABLE IF EXISTS `accounts`");
                if (AppDatabase_Impl.this.g != null) {
                    int size = AppDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.g.get(i);
                    }
                }
            }

            @Override
            public void c() {
                if (AppDatabase_Impl.this.g != null) {
                    int size = AppDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.g.get(i);
                    }
                }
            }

            @Override
            public void d(j1.a_2 db) {
                // The database is stored in field a before j(db) and the per-entry a(db) calls
                // run.
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.j(db);
                if (AppDatabase_Impl.this.g != null) {
                    int size = AppDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override
            public void a(j1.a_2 db) {
                // Every data column is nullable TEXT, and account_id is TEXT although accounts.id
                // is INTEGER. No foreign key is declared, so deleting an account leaves its
                // cashbook rows in place.
                db.e("CREATE TABLE IF NOT EXISTS `cashbook` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amount` TEXT, `account_id` TEXT, `account_name` TEXT, `entry_date` TEXT, `entry_time` TEXT, `entry_title` TEXT, `entry_type` TEXT)");
                // is_selected is NOT NULL with no default, so every insert must supply it.
                db.e("CREATE TABLE IF NOT EXISTS `accounts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `is_selected` INTEGER NOT NULL)");
                db.e("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity hash must stay equal to the first hash string passed to n_2 below.
                db.e("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6d340d11305c9c06ba263b78240017c8')");
            }

            @Override
            public void e() {
            }

            @Override
            public void f(j1.a_2 db) {
                g1.c_2.a(db);
            }

            // Checks that the tables on disk match the expected schema
            @Override
            public n_2.b_2 g(j1.a_2 db) {
                // One entry per column created above. Type and the final flag must match; that
                // flag is true exactly for the NOT NULL columns (id, is_selected).
                HashMap hashMap = new HashMap(8);
                hashMap.put("id", new g1.d.a_2(1, 1, "id", "INTEGER", (String) null, true));
                hashMap.put("amount", new g1.d.a_2(0, 1, "amount", "TEXT", (String) null, false));
                hashMap.put("account_id", new g1.d.a_2(0, 1, "account_id", "TEXT", (String) null, false));
                hashMap.put("account_name", new g1.d.a_2(0, 1, "account_name", "TEXT", (String) null, false));
                hashMap.put("entry_date", new g1.d.a_2(0, 1, "entry_date", "TEXT", (String) null, false));
                hashMap.put("entry_time", new g1.d.a_2(0, 1, "entry_time", "TEXT", (String) null, false));
                hashMap.put("entry_title", new g1.d.a_2(0, 1, "entry_title", "TEXT", (String) null, false));
                hashMap.put("entry_type", new g1.d.a_2(0, 1, "entry_type", "TEXT", (String) null, false));
                g1.d expected = new g1.d("cashbook", hashMap, new HashSet(0), new HashSet(0));
                g1.d existing = g1.d.a(db, "cashbook");
                // cashbook is checked first, so when both tables differ only cashbook is reported.
                // The message carries both expected and found layouts.
                if (!expected.equals(existing)) {
                    return new n_2.b_2("cashbook(com.cytezo.mydailyexpense.model.CashData).\n Expected:\n" + expected + "\n Found:\n" + existing, false);
                }
                HashMap hashMap2 = new HashMap(3);
                hashMap2.put("id", new g1.d.a_2(1, 1, "id", "INTEGER", (String) null, true));
                hashMap2.put("title", new g1.d.a_2(0, 1, "title", "TEXT", (String) null, false));
                hashMap2.put("is_selected", new g1.d.a_2(0, 1, "is_selected", "INTEGER", (String) null, true));
                g1.d expectedAccounts = new g1.d("accounts", hashMap2, new HashSet(0), new HashSet(0));
                g1.d existingAccounts = g1.d.a(db, "accounts");
                if (expectedAccounts.equals(existingAccounts)) {
                    return new n_2.b_2((String) null, true);
                }
                return new n_2.b_2("accounts(com.cytezo.mydailyexpense.model.AccountsData).\n Expected:\n" + expectedAccounts + "\n Found:\n" + existingAccounts, false);
            }
        }, "6d340d11305c9c06ba263b78240017c8", "a846551613da6b0f51523829d41cb1cb");
        Context context = configuration.b;
        String str = configuration.c;
        // A null context fails here with IllegalArgumentException instead of building a helper.
        if (context != null) {
            return configuration.a.a(new i1.d.b_2(context, str, openHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public i_2 d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Names both tables; the two maps are empty.
        return new i_2(this, hashMap, hashMap2, "cashbook", "accounts");
    }

    @Override
    public List<f1.b_2> f() {
        return Arrays.asList(new f1.b_2[0]);
    }

    @Override
    public Set<Class<? extends f1.a_2>> g() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> h() {
        HashMap hashMap = new HashMap();
        hashMap.put(AccountsDao.class, Collections.emptyList());
        hashMap.put(CashDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Double-checked creation on the volatile field, so concurrent first calls all get the same
     * DAO instance.
     */
    @Override
    public CashDao cashbookDao() {
        CashDaoImpl cashDaoImpl;
        if (this.cashbookDao != null) {
            return this.cashbookDao;
        }
        synchronized (this) {
            if (this.cashbookDao == null) {
                this.cashbookDao = new CashDaoImpl(this);
            }
            cashDaoImpl = this.cashbookDao;
        }
        return cashDaoImpl;
    }

    /**
     * Same lazy, double-checked pattern as cashbookDao().
     */
    @Override
    public AccountsDao accountsDao() {
        AccountsDaoImpl accountsDaoImpl;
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
