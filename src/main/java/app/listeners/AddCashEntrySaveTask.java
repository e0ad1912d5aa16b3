/*
 * Builds a transaction from the cash entry screen's current fields and account, and passes it to
 * the repository's insert task. It then posts AddCashEntryClearToast to the UI thread to reset the
 * form.
 */
package app.listeners;

import com.cytezo.mydailyexpense.activities.AddCashEntryActivity;

import repository.TransactionRepository;

import model.TransactionEntry;

public final class AddCashEntrySaveTask implements Runnable
{
	public final AddCashEntryActivity.SaveClickListener owner;
	public final TransactionRepository repository;

	public AddCashEntrySaveTask(AddCashEntryActivity.SaveClickListener owner, TransactionRepository repository)
	{
		this.owner = owner;
		this.repository = repository;
	}

	@Override
	public final void run()
	{
		TransactionEntry entry = new TransactionEntry();
		entry.entryType = owner.activity.entryType;
		// Date and time are stored as the displayed strings, such as 05-03-2024 and 09:30 AM, not
		// as timestamps, and the amount is also kept as text.
		entry.date = owner.activity.dateText.getText().toString();
		entry.time = owner.activity.timeText.getText().toString();
		entry.title = owner.activity.titleInput.getText().toString();
		entry.amount = owner.activity.amountInput.getText().toString();
		entry.accountId = owner.activity.accountId;
		entry.accountName = owner.activity.accountName;
		new TransactionRepository.InsertTask(repository.dao).execute(entry);

		owner.activity.runOnUiThread(new AddCashEntryClearToast(owner));
	}
}
