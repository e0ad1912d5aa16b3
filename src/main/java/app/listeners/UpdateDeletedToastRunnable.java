/*
 * Runs after a transaction is deleted. In order, it dismisses the confirmation dialog, shows a
 * toast on the update activity reached through the owner chain, and then backs out of that screen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.cytezo.mydailyexpense.activities.DeleteOnExecutorRunnable;

public final class UpdateDeletedToastRunnable implements Runnable
{
	public final DeleteOnExecutorRunnable.TransactionDeleteOwner owner;
	public final DialogInterface dialog;

	public UpdateDeletedToastRunnable(DeleteOnExecutorRunnable.TransactionDeleteOwner owner, DialogInterface dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void run()
	{
		dialog.dismiss();
		Toast.makeText(owner.parent.outerListener.activity, "Transaction Deleted Successfully", Toast.LENGTH_SHORT).show();
		owner.parent.outerListener.activity.onBackPressed();
	}
}
