/*
 * Click listener set on each filter card at bind time. It forwards the fixed position it was built
 * with to the adapter's listener, cast to FilterSelectListener.
 */
package app.listeners;

import android.view.View;

import app.report.ui.FilterSelectListener;

public final class DateFilterItemClickListener implements View.OnClickListener
{
	public final DateFilterAdapter adapter;
	public final int position;

	public DateFilterItemClickListener(DateFilterAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view)
	{
		((FilterSelectListener) adapter.listener).onFilterSelected(position);
	}
}
