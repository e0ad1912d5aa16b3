/*
 * Stores the date picked on the update screen in that activity's calendar and writes it to the
 * date text as day-month-year, like the cash entry screen's listener.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.cytezo.mydailyexpense.activities.UpdateActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class UpdateDateSetListener implements DatePickerDialog.OnDateSetListener
{
	public final UpdateActivity.DateClickListener owner;

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
	{
		// The picker's month is 0-based like Calendar's, so it is used unchanged.
		owner.activity.dateCalendar.set(Calendar.YEAR, year);
		owner.activity.dateCalendar.set(Calendar.MONTH, monthOfYear);
		owner.activity.dateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		UpdateActivity activity = owner.activity;
		// Locale.US keeps ASCII digits, so 9 December 2023 shows as 09-12-2023.
		DateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		activity.dateText.setText(format.format(activity.dateCalendar.getTime()));
	}

	public UpdateDateSetListener(UpdateActivity.DateClickListener owner)
	{
		this.owner = owner;
	}
}
