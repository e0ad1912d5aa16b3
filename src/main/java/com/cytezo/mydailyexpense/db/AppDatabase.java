package com.cytezo.mydailyexpense.db;

import android.content.Context;

import e1.m_2;

import repository.AccountsDao;
import repository.CashDao;

public abstract class AppDatabase extends m_2 {
    public static AppDatabase instance;

    public abstract AccountsDao accountsDao();

    public abstract CashDao cashbookDao();

    public static AppDatabase getInstance(Context context) {
        // Lazily created singleton with double-checked locking
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context is used so the singleton is not tied to the caller's
                    // context lifetime.
                    Context applicationContext = context.getApplicationContext();
                    // Renaming this file opens a different database, and existing data is no
                    // longer seen.
                    m_2.a_2<AppDatabase> build = new m_2.a_2<>(applicationContext, AppDatabase.class, "daily_expense_database");
                    build.i = false;
                    build.j = true;
                    instance = (AppDatabase) build.b();
                }
            }
        }
        return instance;
    }
}
