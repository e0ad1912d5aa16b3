/*
 * Posted to the UI thread once an account is deleted. It dismisses the confirmation dialog first,
 * then shows a short toast on the activity held by the delete runnable's outer listener.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.cytezo.mydailyexpense.activities.DeleteAndDismissRunnable;

public final class AccountDeletedToastRunnable implements Runnable
{
	public final DeleteAndDismissRunnable owner;
	public final DialogInterface dialog;

	public AccountDeletedToastRunnable(DeleteAndDismissRunnable owner, DialogInterface dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void run()
	{
		dialog.dismiss();
		Toast.makeText(owner.outerListener.activity, "Account Deleted Successfully", Toast.LENGTH_SHORT).show();
	}
}
