/*
 * Shared click listener whose kind picks the action. Kind 0 sends a back press to the account list
 * activity. Any other kind opens the start-side drawer of the home activity, reached through the
 * date filter state.
 */
package app.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;

import app.report.ui.DateFilterState;

import com.cytezo.mydailyexpense.activities.AllAccountActivity;
import com.cytezo.mydailyexpense.activities.HomeActivity;

public final class NavigationClickListener implements View.OnClickListener
{
	public final int kind;
	public final Object target;

	@Override
	public final void onClick(View view)
	{
		switch(this.kind)
		{
		case 0:
			AllAccountActivity accountActivity = (AllAccountActivity)this.target;
			accountActivity.onBackPressed();
			break;

		default:
			HomeActivity activity = (HomeActivity)((DateFilterState) this.target).activity;
			// Checking first means a tap while the drawer is already open leaves it as it is.
			if(!(activity.drawerLayout.isDrawerOpen(GravityCompat.START)))
			{
				activity.drawerLayout.openDrawer(GravityCompat.START);
			}
			break;
		}
	}

	public NavigationClickListener(int kind, Object target)
	{
		this.kind = kind;
		this.target = target;
	}
}
