/*
 * Background job for the add-account dialog. It clears the selected flag on every stored account
 * through the DAO, then inserts a new account, named from the text field, as the selected one.
 * Last, it posts AccountAddedToastRunnable to the activity's UI thread.
 */
package app.listeners;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.cytezo.mydailyexpense.activities.AllAccountActivity;

import repository.AccountRepository;

import model.AccountEntry;

import java.util.List;

public final class AddAccountRunnable implements Runnable
{
	public final AllAccountActivity.AddAccountClickListener.ConfirmListener.SaveTask owner;
	public final AccountRepository accountCache;
	public final EditText nameInput;
	public final AlertDialog dialog;

	public AddAccountRunnable(AllAccountActivity.AddAccountClickListener.ConfirmListener.SaveTask owner, AccountRepository accountCache, EditText nameInput, AlertDialog dialog)
	{
		this.owner = owner;
		this.accountCache = accountCache;
		this.nameInput = nameInput;
		this.dialog = dialog;
	}

	@Override
	public final void run()
	{
		// Unselects all stored accounts before adding the new one as selected
		List list = accountCache.dao.getAll();
		if(list.size() > 0)
		{
			for(AccountEntry entry : (List<AccountEntry>) list)
			{
				entry.selected = false;
				accountCache.dao.update(entry);
			}
		}
		AccountEntry account = new AccountEntry();
		// The name is taken exactly as typed; this method does no trimming or empty check.
		account.name = nameInput.getText().toString();
		account.selected = true;
		accountCache.insert(account);
		// The toast and the dismissal are queued on the UI thread after the insert call, because
		// views must be touched there.
		owner.parent.parent.activity.runOnUiThread(new AccountAddedToastRunnable(owner, dialog));
	}
}
