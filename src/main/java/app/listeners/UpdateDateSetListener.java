package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.cytezo.mydailyexpense.activities.UpdateActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class UpdateDateSetListener implements DatePickerDialog.OnDateSetListener
{
	public final UpdateActivity.DateClickListener owner;

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
	{
		// Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The picker's month is 0-based like
		// Calendar's, so it is used unchanged.
		owner.activity.dateCalendar.set(1, year);
		owner.activity.dateCalendar.set(2, monthOfYear);
		owner.activity.dateCalendar.set(5, dayOfMonth);
		UpdateActivity activity = owner.activity;
		// Locale.US keeps ASCII digits. Year 2024, month 2, day 5 shows as 05-03-2024.
		DateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		activity.dateText.setText(format.format(activity.dateCalendar.getTime()));
	}

	public UpdateDateSetListener(UpdateActivity.DateClickListener owner)
	{
		this.owner = owner;
	}
}
