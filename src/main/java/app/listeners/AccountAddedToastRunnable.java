/*
 * Runs on the UI thread after a new account is stored. It shows a short confirmation toast on the
 * account list activity, reached through the save task's owner chain, and then dismisses the
 * add-account dialog.
 */
package app.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cytezo.mydailyexpense.activities.AllAccountActivity;

public final class AccountAddedToastRunnable implements Runnable
{
	public final AllAccountActivity.AddAccountClickListener.ConfirmListener.SaveTask owner;
	public final AlertDialog dialog;

	public AccountAddedToastRunnable(AllAccountActivity.AddAccountClickListener.ConfirmListener.SaveTask owner, AlertDialog dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void run()
	{
		Toast.makeText(owner.parent.parent.activity, "New Account Added Successfully.", Toast.LENGTH_SHORT).show();
		dialog.dismiss();
	}
}
