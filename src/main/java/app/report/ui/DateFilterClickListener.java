/*
 * Moves the report's date range one period forward on each tap, and filterType on the shared
 * DateFilterState decides the step. Type 2 steps one day, type 3 seven days, type 4 one calendar
 * month and type 5 one calendar year. Each branch rewrites the range label to match, and then the
 * state reloads transactions.
 */
package app.report.ui;

import app.utils.DateUtils;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateFilterClickListener implements View.OnClickListener {
    public final DateFilterState fragment;

    public DateFilterClickListener(DateFilterState fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // filterType is compared as a string. A null or unknown type matches no branch, so the
        // dates stay as they are and only the reload at the end runs. Type 1 just relabels and
        // leaves the dates untouched.
        if ("1".equalsIgnoreCase(this.fragment.filterType)) {
            this.fragment.dateRangeText.setText("All");
        } else if ("2".equalsIgnoreCase(this.fragment.filterType)) {
            // Both ends shift one day by rewriting the day-of-month field. The calendar's default
            // lenient handling normalises 31/01 plus one to 01/02 rather than rejecting it.
            this.fragment.startDate.set(Calendar.DATE, (this.fragment.startDate.get(Calendar.DATE) + 1));
            this.fragment.endDate.set(Calendar.DATE, (this.fragment.endDate.get(Calendar.DATE) + 1));

            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            // Only the shifted start is compared with the current date to decide whether the label
            // reads Today.
            if (DateUtils.isToday(this.fragment.startDate.getTime())) {
                this.fragment.dateRangeText.setText("Today");
            } else {
                this.fragment.dateRangeText.setText(new StringBuilder()
                        .append("").append(format.format(this.fragment.startDate.getTime()))
                        .append(" - ").append(format.format(this.fragment.endDate.getTime())).toString());
            }
        } else if ("3".equalsIgnoreCase(this.fragment.filterType)) {
            // The new start is the day after the old end, and the new end is six days after that.
            // For example, 07/01–13/01 becomes 14/01–20/01, and 28/01–03/02 becomes 04/02–10/02.
            this.fragment.startDate.setTime(this.fragment.endDate.getTime());
            this.fragment.startDate.add(Calendar.DATE, 1);
            this.fragment.endDate.setTime(this.fragment.startDate.getTime());
            this.fragment.endDate.add(Calendar.DATE, 6);

            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            this.fragment.dateRangeText.setText(new StringBuilder()
                    .append("").append(format.format(this.fragment.startDate.getTime()))
                    .append(" - ").append(format.format(this.fragment.endDate.getTime())).toString());
        } else if ("4".equalsIgnoreCase(this.fragment.filterType)) {
            // Both new bounds come from the start alone, so the old end is ignored. Example: a
            // start of 31/01 plus one month clamps to 28/02, or to 29/02 in a leap year. Day 1
            // then gives 01/02, and the actual maximum gives 28/02 or 29/02.
            this.fragment.startDate.add(Calendar.MONTH, 1);
            this.fragment.startDate.set(Calendar.DATE, this.fragment.startDate.getActualMinimum(Calendar.DATE));
            Date sDate = this.fragment.startDate.getTime();
            this.fragment.startDate.set(Calendar.DATE, this.fragment.startDate.getActualMaximum(Calendar.DATE));
            Date eDate = this.fragment.startDate.getTime();

            // The two captured instants are copied back, the first day into startDate and the last
            // day into endDate.
            this.fragment.startDate.clear();
            this.fragment.startDate.setTime(sDate);
            this.fragment.endDate.clear();
            this.fragment.endDate.setTime(eDate);

            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            this.fragment.dateRangeText.setText(new StringBuilder()
                    .append("").append(format.format(this.fragment.startDate.getTime()))
                    .append(" - ").append(format.format(this.fragment.endDate.getTime())).toString());
        } else if ("5".equalsIgnoreCase(this.fragment.filterType)) {
            // The same pattern works by year. From 15/06 the start moves to 01/01 of the next year
            // and the end to 31/12 of that year, because getActualMaximum returns 366 in a leap
            // year.
            this.fragment.startDate.add(Calendar.YEAR, 1);
            this.fragment.startDate.set(Calendar.DAY_OF_YEAR, this.fragment.startDate.getActualMinimum(Calendar.DAY_OF_YEAR));
            Date sDate = this.fragment.startDate.getTime();
            this.fragment.startDate.set(Calendar.DAY_OF_YEAR, this.fragment.startDate.getActualMaximum(Calendar.DAY_OF_YEAR));
            Date eDate = this.fragment.startDate.getTime();

            this.fragment.startDate.clear();
            this.fragment.startDate.setTime(sDate);
            this.fragment.endDate.clear();
            this.fragment.endDate.setTime(eDate);

            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            this.fragment.dateRangeText.setText(new StringBuilder()
                    .append("").append(format.format(this.fragment.startDate.getTime()))
                    .append(" - ").append(format.format(this.fragment.endDate.getTime())).toString());
        }

        // The reload runs after every tap, including type 1 and unmatched types.
        this.fragment.loadTransactions();
    }
}
