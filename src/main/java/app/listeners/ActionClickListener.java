/*
 * One click listener class serves two targets, chosen by kind: kind 0 treats the target as the
 * cash entry screen and goes back, and any other kind treats it as a date filter state. For the
 * filter, it moves the stored start and end calendars one period back according to filterType ("1"
 * to "5") and writes the new range text. It then reloads the transactions. The target is cast
 * without a check, so it must match the kind.
 */
package app.listeners;

import app.utils.DateUtils;

import android.view.View;

import app.report.ui.DateFilterState;

import com.cytezo.mydailyexpense.activities.AddCashEntryActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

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
			// Type "1" has no bounds, so only the label changes and the calendars stay as they
			// are.
			if("1".equalsIgnoreCase(filterState.filterType))
			{
				filterState.dateRangeText.setText("All");
			} else
			if("2".equalsIgnoreCase(filterState.filterType))
			{
				// Calendar is lenient by default, so day 0 rolls back: 1
				// March becomes the last day of February.
				filterState.startDate.set(Calendar.DAY_OF_MONTH, filterState.startDate.get(Calendar.DAY_OF_MONTH) - 1);
				filterState.endDate.set(Calendar.DAY_OF_MONTH, filterState.endDate.get(Calendar.DAY_OF_MONTH) - 1);
				SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
				// Today is shown only when the shifted start falls on the current date; otherwise
				// both dates are shown in day/month/year form.
				if(DateUtils.isToday(filterState.startDate.getTime()))
				{
					filterState.dateRangeText.setText("Today");
				} else
				{
					filterState.dateRangeText.setText(df.format(filterState.startDate.getTime()) + " - " + df.format(filterState.endDate.getTime()));
				}
			} else
			if("3".equalsIgnoreCase(filterState.filterType))
			{
				// Steps back one day and keeps that date as the range end. Weeks are counted from
				// Sunday whatever the locale, so the Sunday is never after that end.
				filterState.startDate.set(Calendar.DAY_OF_MONTH, filterState.startDate.get(Calendar.DAY_OF_MONTH) - 1);
				// sDate holds the stepped-back day and becomes the range end, while eDate, read
				// after moving to Sunday, becomes the start. For example, Wed 10 Jan 2024 steps to
				// Tue 9 Jan and gives 07/01/2024 - 09/01/2024.
				Date sDate = filterState.startDate.getTime();
				filterState.startDate.setFirstDayOfWeek(Calendar.SUNDAY);
				filterState.startDate.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
				Date eDate = filterState.startDate.getTime();
				filterState.startDate.clear();
				filterState.startDate = Calendar.getInstance();
				filterState.startDate.setTime(eDate);
				filterState.endDate.clear();
				filterState.endDate = Calendar.getInstance();
				filterState.endDate.setTime(sDate);
				SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
				filterState.dateRangeText.setText(df.format(filterState.startDate.getTime()) + " - " + df.format(filterState.endDate.getTime()));
			} else
			if("4".equalsIgnoreCase(filterState.filterType))
			{
				// This is the previous calendar month: day 1 minus one day gives last month's
				// final day as the end, and setting day 1 again gives its start. For example, 15
				// Mar 2024 gives 01/02/2024 - 29/02/2024.
				filterState.startDate.set(Calendar.DAY_OF_MONTH, 1);
				filterState.startDate.add(Calendar.DAY_OF_MONTH, -1);
				Date eDate = filterState.startDate.getTime();
				filterState.startDate.set(Calendar.DAY_OF_MONTH, 1);
				Date sDate = filterState.startDate.getTime();
				filterState.startDate.clear();
				filterState.startDate.setTime(sDate);
				filterState.endDate.clear();
				filterState.endDate.setTime(eDate);
				SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
				filterState.dateRangeText.setText(df.format(filterState.startDate.getTime()) + " - " + df.format(filterState.endDate.getTime()));
			} else
			if("5".equalsIgnoreCase(filterState.filterType))
			{
				// Covers twelve whole months ending with the previous month. For example, 15
				// Mar 2024 gives 1 Mar 2023 - 29 Feb 2024.
				filterState.startDate.set(Calendar.DAY_OF_MONTH, 1);
				filterState.startDate.add(Calendar.DAY_OF_MONTH, -1);
				Date eDate = filterState.startDate.getTime();
				// A negative month rolls into the previous year. Day 1 is set before the calendar
				// recomputes, so an end of 31 January cannot spill the start into March.
				filterState.startDate.set(Calendar.MONTH, filterState.startDate.get(Calendar.MONTH) - 11);
				filterState.startDate.set(Calendar.DAY_OF_MONTH, 1);
				Date sDate = filterState.startDate.getTime();
				filterState.startDate.clear();
				filterState.startDate.setTime(sDate);
				filterState.endDate.clear();
				filterState.endDate.setTime(eDate);
				SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
				filterState.dateRangeText.setText(df.format(filterState.startDate.getTime()) + " - " + df.format(filterState.endDate.getTime()));
			}
			// This runs for every filter type, including "1" and unmatched types, so the list
			// reloads with the current calendars.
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
