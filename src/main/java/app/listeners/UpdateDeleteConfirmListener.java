/*
 * Dialog button handler for deleting a transaction from the update screen. It ignores which button
 * index arrived and runs DeleteOnExecutorRunnable on a new single-thread executor. The repository
 * and the dialog are handed on rather than the dialog being dismissed here.
 */
package app.listeners;

import android.content.DialogInterface;

import com.cytezo.mydailyexpense.activities.DeleteOnExecutorRunnable;
import com.cytezo.mydailyexpense.activities.DeleteClickListener;

import repository.TransactionRepository;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UpdateDeleteConfirmListener implements DialogInterface.OnClickListener
{
	public final DeleteClickListener owner;
	public final TransactionRepository repository;

	public UpdateDeleteConfirmListener(DeleteClickListener owner, TransactionRepository repository)
	{
		this.owner = owner;
		this.repository = repository;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.execute(new DeleteOnExecutorRunnable(owner, repository, dialog));
		executor.shutdown();
	}
}
