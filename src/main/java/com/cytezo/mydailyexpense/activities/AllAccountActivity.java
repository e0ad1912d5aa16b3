/*
 * Shows the stored accounts and lets the user add, select or delete them. onCreate sets up the
 * repository, the list and its adapter, then observes the accounts LiveData, which alone refills
 * the list on the main thread. AccountDialogHandler turns a tap into either a delete confirmation
 * or a selection run on a background thread. AddAccountClickListener opens a name dialog whose
 * ConfirmListener passes the input to AddAccountRunnable on another background thread. Each
 * background action gets its own single-thread executor, which is shut down as soon as the task is
 * submitted.
 */
package com.cytezo.mydailyexpense.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytezo.mydailyexpense.R;

import app.adapters.AccountDialogAdapter;
import app.listeners.AddAccountRunnable;
import app.listeners.AllAccountDeleteConfirmListener;
import app.listeners.AllAccountSelectRunnable;
import app.listeners.NavigationClickListener;
import model.AccountEntry;
import repository.AccountRepository;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Lists every account, kept in step with the stored rows through the accounts LiveData; adds,
 * selects and deletes accounts.
 */
public class AllAccountActivity extends AppCompatActivity {
    /**
     * The adapter's list. Only the observer in onCreate rewrites it, and AccountDialogHandler
     * reads it by position.
     */
    public final ArrayList<AccountEntry> accounts = new ArrayList<>();
    public AccountRepository repository;
    public AccountDialogAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_account);
        // Made before the observer below, which reads its dao, and before any click, since the
        // handlers reach the repository through the activity.
        repository = new AccountRepository(this);
        findViewById(R.id.navigationIcon).setOnClickListener(new NavigationClickListener(0, this));
        findViewById(R.id.addAccountBtn).setOnClickListener(new AddAccountClickListener(this));
        adapter = new AccountDialogAdapter(this, accounts);
        adapter.listener = new AccountDialogHandler(this);
        RecyclerView list = findViewById(R.id.accountsRecyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The activity is the lifecycle owner, so updates arrive only while it is started and the
        // observer is removed on destroy. Each delivery replaces the whole list.
        repository.dao.getAllLive().observe(this, stored -> {
            accounts.clear();
            accounts.addAll(stored);
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Handles the rows: the remove icon asks before deleting that account, a tap on the card
     * selects it.
     */
    public static final class AccountDialogHandler implements AccountDialogAdapter.AccountDialogListener {
        public final AllAccountActivity activity;

        public AccountDialogHandler(AllAccountActivity activity) {
            this.activity = activity;
        }

        public final void onItemClick(View view, int position) {
            // The account is looked up at tap time, so the dialog acts on the row that was tapped
            // even if the list changes before the user answers.
            AccountEntry account = activity.accounts.get(position);
            // Only the remove view deletes; a tap anywhere else on the row selects the account.
            if (view.getId() == R.id.remove) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Warning");
                builder.setMessage("Are you sure you want to delete this account.");
                builder.setPositiveButton("YES", new AllAccountDeleteConfirmListener(this, activity.repository, account));
                builder.setNegativeButton("cancel", new DismissOnClickListener());
                builder.create().show();
            } else {
                // A new executor for each tap; shutdown lets the submitted task finish and then
                // ends its thread, so nothing is left to close.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new AllAccountSelectRunnable(this, activity.repository, account));
                executor.shutdown();
            }
        }
    }

    /**
     * Asks for the new account's name.
     */
    public static final class AddAccountClickListener implements View.OnClickListener {
        public final AllAccountActivity activity;

        public AddAccountClickListener(AllAccountActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            // A new EditText each time, so every dialog opens empty.
            EditText nameInput = new EditText(activity);
            nameInput.setHint("Account Name");
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Add Account");
            builder.setView(nameInput);
            // ConfirmListener keeps this EditText so it can hand it on when Save is pressed.
            builder.setPositiveButton("Save", new ConfirmListener(this, nameInput));
            builder.setNegativeButton("cancel", new DismissOnClickListener());
            builder.create().show();
        }

        /**
         * Stores the typed name off the main thread through AddAccountRunnable.
         */
        public static final class ConfirmListener implements DialogInterface.OnClickListener {
            public final AddAccountClickListener parent;
            public final EditText nameInput;

            public ConfirmListener(AddAccountClickListener parent, EditText nameInput) {
                this.parent = parent;
                this.nameInput = nameInput;
            }

            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // Uses the same one-task executor pattern as AccountDialogHandler; the thread ends
                // once the save finishes.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                // The dialog is cast to AlertDialog because this builder made it.
                executor.execute(new AddAccountRunnable(new SaveTask(this), parent.activity.repository, nameInput, (AlertDialog) dialog));
                executor.shutdown();
            }

            /**
             * The save in progress; AddAccountRunnable reaches the activity through it.
             */
            public static final class SaveTask {
                /**
                 * The chain from SaveTask through ConfirmListener and AddAccountClickListener
                 * leads to the activity and its repository.
                 */
                public final ConfirmListener parent;

                public SaveTask(ConfirmListener parent) {
                    this.parent = parent;
                }
            }
        }
    }
}
