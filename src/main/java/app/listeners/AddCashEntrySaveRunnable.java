/*
 * Hands the save to a new single-thread executor so the database work leaves the calling thread.
 * Calling shutdown lets the queued AddCashEntrySaveTask finish and then ends the thread instead of
 * keeping it alive.
 */
package app.listeners;

import com.cytezo.mydailyexpense.activities.AddCashEntryActivity;

import repository.TransactionRepository;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AddCashEntrySaveRunnable implements Runnable
{
	public final AddCashEntryActivity.SaveClickListener owner;
	public final TransactionRepository repository;

	public AddCashEntrySaveRunnable(AddCashEntryActivity.SaveClickListener owner, TransactionRepository repository)
	{
		this.owner = owner;
		this.repository = repository;
	}

	@Override
	public final void run()
	{
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.execute(new AddCashEntrySaveTask(owner, repository));
		executor.shutdown();
	}
}
