/*
 * Runnable with two jobs picked by kind, with target and extra cast to the types each kind
 * expects. Kind 0 starts TransactionSaveTask, with first argument 1, on a one-shot single-thread
 * executor for the update screen. Any other kind adds a cache value to a set of an ObservableCache
 * while holding the cache's lock.
 */
package app.listeners;

import com.cytezo.mydailyexpense.activities.UpdateActivity;

import task.TransactionSaveTask;

import repository.TransactionRepository;

import cache.ObservableCache;

import provider.CacheValue;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DeferredActionRunnable implements Runnable
{
	public final int kind;
	public final Object target;
	public final Object extra;

	@Override
	public final void run()
	{
		switch(this.kind)
		{
			case(0):
				UpdateActivity.UpdateClickListener listener = (UpdateActivity.UpdateClickListener)this.target;
				TransactionRepository repository = (TransactionRepository)this.extra;
				ExecutorService executor = Executors.newSingleThreadExecutor();
				executor.execute(new TransactionSaveTask(1, listener, repository));
				executor.shutdown();
				break;

			default:
				ObservableCache observableCache = (ObservableCache)this.target;
				CacheValue value = (CacheValue)this.extra;
		        Object notifyValue = value;

		        synchronized (observableCache)
		        {
		            Set set;

		            // With no valueSet, the CacheValue wrapper itself goes into objectSet;
		            // otherwise its get() result goes into valueSet.
		            if (observableCache.valueSet == null) {
		                set = observableCache.objectSet;
		            } else {
		                set = observableCache.valueSet;
		                notifyValue = value.get();
		            }

		            set.add(notifyValue);
		        }
				break;
		}
	}

	public DeferredActionRunnable(int kind, Object target, Object extra)
	{
		this.kind = kind;
		this.target = target;
		this.extra = extra;
	}
}
