/*
 * Room database exposing the accounts and cashbook DAOs through one process-wide instance, which
 * getInstance builds on first use under a class lock.
 */
package com.cytezo.mydailyexpense.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import repository.AccountsDao;
import repository.CashDao;

public abstract class AppDatabase extends RoomDatabase {
    public static volatile AppDatabase instance;

    public abstract AccountsDao accountsDao();

    public abstract CashDao cashbookDao();

    public static AppDatabase getInstance(Context context) {
        // Lazily created singleton with double-checked locking
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context is used so the cached singleton does not keep the
                    // caller's activity alive.
                    Context applicationContext = context.getApplicationContext();
                    RoomDatabase.Builder<AppDatabase> build = Room.databaseBuilder(applicationContext, AppDatabase.class, "daily_expense_database");
                    // On a version change with no migration, Room drops and recreates the tables,
                    // so stored rows are lost.
                    build.fallbackToDestructiveMigration();
                    instance = build.build();
                }
            }
        }
        return instance;
    }
}
