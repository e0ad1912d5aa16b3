/*
 * Click listener that asks the home activity to show fragment index 3; it holds only the activity
 * reference.
 */
package app.listeners;

import android.view.View;

import com.cytezo.mydailyexpense.activities.HomeActivity;

public final class HomeTab3ClickListener implements View.OnClickListener
{
	public final HomeActivity activity;

	public HomeTab3ClickListener(HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.showFragment(3);
	}
}
