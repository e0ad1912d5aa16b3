/*
 * Handles a button click on the account delete dialog and ignores which button index arrived. It
 * runs DeleteAndDismissRunnable on a new single-thread executor with the account, repository and
 * dialog, so the delete happens off the UI thread. The dialog is passed on rather than dismissed
 * here.
 */
package app.listeners;

import android.content.DialogInterface;

import com.cytezo.mydailyexpense.activities.AllAccountActivity;
import com.cytezo.mydailyexpense.activities.DeleteAndDismissRunnable;

import repository.AccountRepository;

import model.AccountEntry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AllAccountDeleteConfirmListener implements DialogInterface.OnClickListener
{
	public final AllAccountActivity.AccountDialogHandler owner;
	public final AccountRepository accountCache;
	public final AccountEntry account;

	public AllAccountDeleteConfirmListener(AllAccountActivity.AccountDialogHandler owner, AccountRepository accountCache, AccountEntry account)
	{
		this.owner = owner;
		this.accountCache = accountCache;
		this.account = account;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.execute(new DeleteAndDismissRunnable(owner, accountCache, account, dialog));
		executor.shutdown();
	}
}
