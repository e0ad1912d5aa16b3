/*
 * Background job that makes one account the selected one. It walks the activity's in-memory
 * account list and writes each entry back through the DAO.
 */
package app.listeners;

import com.cytezo.mydailyexpense.activities.AllAccountActivity;

import repository.AccountRepository;

import model.AccountEntry;

public final class AllAccountSelectRunnable implements Runnable
{
	public final AllAccountActivity.AccountDialogHandler owner;
	public final AccountEntry account;
	public final AccountRepository accountCache;

	public AllAccountSelectRunnable(AllAccountActivity.AccountDialogHandler owner, AccountRepository accountCache, AccountEntry account)
	{
		this.owner = owner;
		this.account = account;
		this.accountCache = accountCache;
	}

	@Override
	public final void run()
	{
		// Marks only the chosen account as selected and stores every account
		try
		{
			for(int i = 0; i < owner.activity.accounts.size(); i++)
			{
				AccountEntry entry = owner.activity.accounts.get(i);
				// Matching is by name, ignoring case, so accounts named Cash and cash would both
				// end up selected.
				if(entry.name.equalsIgnoreCase(account.name))
				{
					entry.selected = true;
				} else
				{
					entry.selected = false;
				}
				accountCache.dao.update(entry);
			}
		} catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
