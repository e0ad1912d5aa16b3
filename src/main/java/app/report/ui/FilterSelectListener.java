/*
 * Applies a date filter chosen from the filter list and stores its id as filterType, which
 * DateFilterClickListener later reads to step the range. It marks the chosen item in the list and
 * refreshes it. It then sets startDate and endDate to cover the current day, week, month or year.
 * It also updates the range label and shows the clear icon and range container for every choice
 * except 1. Finally it asks the state to reload transactions.
 */
package app.report.ui;

import app.listeners.DateFilterAdapter;
import model.DateFilterItem;
import app.utils.Logger;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class FilterSelectListener implements DateFilterAdapter.OnFilterSelectedListener {
    public final DateFilterState fragment;

    public FilterSelectListener(DateFilterState fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFilterSelected(int position) {
        DateFilterItem selectLabel = this.fragment.filterItems.get(position);
        this.fragment.filterType = String.valueOf(selectLabel.id);

        // Selection is matched by id rather than by position, so every item sharing the chosen id
        // is selected and all others are cleared.
        for (int i = 0; i < this.fragment.filterItems.size(); i++) {
            if (selectLabel.id == this.fragment.filterItems.get(i).id) {
                this.fragment.filterItems.get(i).selected = true;
            } else {
                this.fragment.filterItems.get(i).selected = false;
            }
        }

        this.fragment.filterAdapter.items = this.fragment.filterItems;
        this.fragment.filterAdapter.notifyDataSetChanged();

        // The All filter leaves startDate and endDate as they were. It only changes the label and
        // hides the range controls.
        if ("1".equalsIgnoreCase(String.valueOf(selectLabel.id))) {
            this.fragment.dateRangeText.setText("All");

            this.fragment.clearIcon.setVisibility(View.GONE);
            this.fragment.rangeContainer.setVisibility(View.GONE);
        } else if ("2".equalsIgnoreCase(String.valueOf(selectLabel.id))) {
            this.fragment.startDate.clear();
            // Both calendars become fresh instances at the current moment, time of day included,
            // so the range runs from today to today.
            this.fragment.startDate = Calendar.getInstance();
            this.fragment.endDate.clear();
            this.fragment.endDate = Calendar.getInstance();
            this.fragment.dateRangeText.setText("Today");

            this.fragment.clearIcon.setVisibility(View.VISIBLE);
            this.fragment.rangeContainer.setVisibility(View.VISIBLE);
        } else if ("3".equalsIgnoreCase(String.valueOf(selectLabel.id))) {
            this.fragment.startDate.clear();
            this.fragment.startDate = Calendar.getInstance();
            // Weeks are counted from Sunday whatever the locale, so the Sunday is never after today.
            this.fragment.startDate.setFirstDayOfWeek(Calendar.SUNDAY);
            // Setting the day of the week moves within the current week and keeps the current time
            // of day. From a Wednesday, the start goes back three days to Sunday.
            this.fragment.startDate.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);

            Logger.log("First Date of week : " + this.fragment.startDate.getFirstDayOfWeek());

            this.fragment.endDate.clear();
            // The end is a copy of the start plus six days, giving Sunday through Saturday. This
            // is the seven-day span that the weekly step in DateFilterClickListener keeps.
            this.fragment.endDate = (Calendar) this.fragment.startDate.clone();
            this.fragment.endDate.add(Calendar.DATE, 6);

            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

            Logger.log("FIlter Start Date : " + format.format(this.fragment.startDate.getTime()));
            Logger.log("FIlter End Date : " + format.format(this.fragment.endDate.getTime()));

            this.fragment.dateRangeText.setText("" + format.format(this.fragment.startDate.getTime())
                    + " - " + format.format(this.fragment.endDate.getTime()));

            this.fragment.clearIcon.setVisibility(View.VISIBLE);
            this.fragment.rangeContainer.setVisibility(View.VISIBLE);
        } else if ("4".equalsIgnoreCase(String.valueOf(selectLabel.id))) {
            this.fragment.startDate.clear();
            this.fragment.startDate = Calendar.getInstance();
            // The start becomes day 1 of the current month, still at the current time of day.
            this.fragment.startDate.set(Calendar.DATE, 1);

            this.fragment.endDate.clear();
            this.fragment.endDate = Calendar.getInstance();
            this.fragment.endDate.setTime(this.fragment.startDate.getTime());
            // The last day is found by going to day 1 of the next month and stepping back one day.
            // From a start of 01/02 in a leap year, 01/03 less one day is 29/02. From 01/12, 01/01
            // of the next year less one day is 31/12.
            this.fragment.endDate.add(Calendar.MONTH, 1);
            this.fragment.endDate.set(Calendar.DATE, 1);
            this.fragment.endDate.add(Calendar.DATE, -1);


            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            this.fragment.dateRangeText.setText(new StringBuilder()
                    .append("").append(format.format(this.fragment.startDate.getTime()))
                    .append(" - ").append(format.format(this.fragment.endDate.getTime())).toString());

            this.fragment.clearIcon.setVisibility(View.VISIBLE);
            this.fragment.rangeContainer.setVisibility(View.VISIBLE);
        } else if ("5".equalsIgnoreCase(String.valueOf(selectLabel.id))) {
            this.fragment.startDate.clear();
            this.fragment.startDate = Calendar.getInstance();
            // The start becomes 01/01 of the current year.
            this.fragment.startDate.set(Calendar.DAY_OF_YEAR, 1);

            Logger.log("First Date of week : " + this.fragment.startDate.getFirstDayOfWeek());

            this.fragment.endDate.clear();
            this.fragment.endDate = Calendar.getInstance();
            this.fragment.endDate.setTime(this.fragment.startDate.getTime());
            // The same step-back gives 31/12: 01/01 plus one year is 01/01 of the next year, less
            // one day.
            this.fragment.endDate.add(Calendar.YEAR, 1);
            this.fragment.endDate.set(Calendar.DAY_OF_YEAR, 1);
            this.fragment.endDate.add(Calendar.DATE, -1);

            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            Logger.log("FIlter Start Date : " + format.format(this.fragment.startDate.getTime()));
            Logger.log("FIlter End Date : " + format.format(this.fragment.endDate.getTime()));

            this.fragment.dateRangeText.setText(new StringBuilder()
                    .append("").append(format.format(this.fragment.startDate.getTime()))
                    .append(" - ").append(format.format(this.fragment.endDate.getTime())).toString());

            this.fragment.clearIcon.setVisibility(View.VISIBLE);
            this.fragment.rangeContainer.setVisibility(View.VISIBLE);
        }

        // Transactions reload after every choice, including All.
        this.fragment.loadTransactions();
    }
}
