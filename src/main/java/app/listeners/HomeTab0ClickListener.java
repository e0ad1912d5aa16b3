/*
 * Click listener that asks the home activity to show fragment index 0; it keeps no state besides
 * the activity reference.
 */
package app.listeners;

import android.view.View;

import com.cytezo.mydailyexpense.activities.HomeActivity;

public final class HomeTab0ClickListener implements View.OnClickListener
{
	public final HomeActivity activity;

	public HomeTab0ClickListener(HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.showFragment(0);
	}
}
