/*
 * Receives the time chosen in the cash entry screen's picker and converts it to a 12-hour clock.
 * It stores the AM or PM suffix in the activity's notes field and shows hh:mm followed by that
 * suffix.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.cytezo.mydailyexpense.activities.AddCashEntryActivity;

public final class AddCashEntryTimeSetListener implements TimePickerDialog.OnTimeSetListener
{
	public final AddCashEntryActivity.TimeClickListener owner;

	public AddCashEntryTimeSetListener(AddCashEntryActivity.TimeClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute)
	{
		// Converts the 24-hour value to a 12-hour clock with an AM/PM suffix
		switch(selectedHour)
		{
		// Hour 0 becomes 12 AM: 0:05 shows as 12:05 AM, 12:05 as 12:05 PM, and 15:40 as 03:40 PM.
		case 0:
			selectedHour += 12;
			owner.activity.notes = "AM";
			break;

		case 12:
			owner.activity.notes = "PM";
			break;

		default:
			if(selectedHour <= 12)
			{
				owner.activity.notes = "AM";
			} else
			{
				selectedHour -= 12;
				owner.activity.notes = "PM";
			}
			break;
		}
		owner.activity.timeText.setText(String.format("%02d:%02d", selectedHour, selectedMinute) + " " + owner.activity.notes);
	}
}
