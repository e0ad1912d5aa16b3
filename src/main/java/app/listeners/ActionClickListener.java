package app.listeners;

import app.utils.DateUtils;

import android.view.View;

import app.report.ui.DateFilterState;

import com.cytezo.mydailyexpense.activities.AddCashEntryActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * kind picks the action: 0 closes the add-entry screen. Any other value recomputes a
 * DateFilterState's range from its filterType, then refreshes it.
 */
public final class ActionClickListener implements View.OnClickListener
{
	public final int kind;
	public final Object target;

	@Override
	public final void onClick(View view)
	{
		switch(this.kind)
		{
		case 0:
			AddCashEntryActivity activity = (AddCashEntryActivity) this.target;
			activity.onBackPressed();
			break;

		default:
			DateFilterState filterState = (DateFilterState) this.target;
			// Filter "1" means no range: only the label changes and both calendars stay as they
			// were.
			if("1".equalsIgnoreCase(filterState.filterType))
			{
				filterState.dateRangeText.setText("All");
			} else
			if("2".equalsIgnoreCase(filterState.filterType))
			{
				// Field 5 is DAY_OF_MONTH. Calendar is lenient by default, so day 0 rolls back: 1
				// March becomes the last day of February.
				filterState.startDate.set(5, filterState.startDate.get(5) - 1);
				filterState.endDate.set(5, filterState.endDate.get(5) - 1);
				SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
				// Only the start date is checked, so the label reads Today whenever the start
				// lands on the current day.
				if(DateUtils.isToday(filterState.startDate.getTime()))
				{
					filterState.dateRangeText.setText("Today");
				} else
				{
					filterState.dateRangeText.setText((new StringBuilder()).append("").append(df.format(filterState.startDate.getTime())).append(" - ").append(df.format(filterState.endDate.getTime())).toString());
				}
			} else
			if("3".equalsIgnoreCase(filterState.filterType))
			{
				// Steps back one day and keeps that date as the range end. Field 7 is DAY_OF_WEEK
				// and 1 is Sunday; weeks are counted from Sunday whatever the locale, so the Sunday
				// is never after that end.
				filterState.startDate.set(5, filterState.startDate.get(5) - 1);
				Date sDate = filterState.startDate.getTime();
				filterState.startDate.setFirstDayOfWeek(1);
				filterState.startDate.set(7, 1);
				Date eDate = filterState.startDate.getTime();
				filterState.startDate.clear();
				// Despite the names, eDate (the Sunday) becomes the start and sDate the end. Both
				// calendars are replaced with fresh instances.
				filterState.startDate = Calendar.getInstance();
				filterState.startDate.setTime(eDate);
				filterState.endDate.clear();
				filterState.endDate = Calendar.getInstance();
				filterState.endDate.setTime(sDate);
				java.text.SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
				filterState.dateRangeText.setText((new StringBuilder()).append("").append(df.format(filterState.startDate.getTime())).append(" - ").append(df.format(filterState.endDate.getTime())).toString());
			} else
			if("4".equalsIgnoreCase(filterState.filterType))
			{
				// Day 1 minus one day gives the last day of the previous month (the end), then day
				// 1 gives its first: 15 March becomes 1 Feb - 28/29 Feb.
				filterState.startDate.set(5, 1);
				filterState.startDate.add(5, -1);
				Date eDate = filterState.startDate.getTime();
				filterState.startDate.set(5, 1);
				Date sDate = filterState.startDate.getTime();
				filterState.startDate.clear();
				filterState.startDate.setTime(sDate);
				filterState.endDate.clear();
				filterState.endDate.setTime(eDate);
				java.text.SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
				filterState.dateRangeText.setText((new StringBuilder()).append("").append(df.format(filterState.startDate.getTime())).append(" - ").append(df.format(filterState.endDate.getTime())).toString());
			} else
			if("5".equalsIgnoreCase(filterState.filterType))
			{
				// Covers twelve whole months ending with the previous month. Field 2 is MONTH: 15
				// Mar 2024 gives 1 Mar 2023 - 29 Feb 2024.
				filterState.startDate.set(5, 1);
				filterState.startDate.add(5, -1);
				Date eDate = filterState.startDate.getTime();
				// Month and day are both set before the next getTime, so an end date on the 31st
				// cannot spill into the following month.
				filterState.startDate.set(2, filterState.startDate.get(2) - 11);
				filterState.startDate.set(5, 1);
				Date sDate = filterState.startDate.getTime();
				filterState.startDate.clear();
				filterState.startDate.setTime(sDate);
				filterState.endDate.clear();
				filterState.endDate.setTime(eDate);
				SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
				filterState.dateRangeText.setText((new StringBuilder()).append("").append(df.format(filterState.startDate.getTime())).append(" - ").append(df.format(filterState.endDate.getTime())).toString());
			}
			// Runs for every filter value, including unknown ones that change nothing above.
			filterState.loadTransactions();
			break;
		}
	}

	public ActionClickListener(int kind, Object target)
	{
		this.kind = kind;
		this.target = target;
	}
}
