/*
 * Runs on the UI thread after a transaction is saved. It empties the title and amount fields,
 * leaves the date and time as they are, and shows a confirmation toast.
 */
package app.listeners;

import android.widget.Toast;

import com.cytezo.mydailyexpense.activities.AddCashEntryActivity;

public final class AddCashEntryClearToast implements Runnable
{
	public final AddCashEntryActivity.SaveClickListener owner;

	public AddCashEntryClearToast(AddCashEntryActivity.SaveClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		owner.activity.titleInput.setText("");
		owner.activity.amountInput.setText("");
		Toast.makeText(owner.activity, "Transaction Save Successfully", Toast.LENGTH_SHORT).show();
	}
}
