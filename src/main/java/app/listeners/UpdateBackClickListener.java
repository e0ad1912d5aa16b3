/*
 * Back button handler for the update screen that forwards the click to the activity's own back
 * press handling.
 */
package app.listeners;

import android.view.View;

import com.cytezo.mydailyexpense.activities.UpdateActivity;

public final class UpdateBackClickListener implements View.OnClickListener
{
	public final UpdateActivity activity;

	public UpdateBackClickListener(UpdateActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.onBackPressed();
	}
}
