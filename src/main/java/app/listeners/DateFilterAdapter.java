/*
 * RecyclerView adapter that shows each date filter item as a card with its label, colored by the
 * item's selected flag. A card click goes through DateFilterItemClickListener with the bound
 * position. A click on the row view goes through the holder with its current position. Both report
 * to listener, which must be a FilterSelectListener, and nothing here changes the selected flags.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.report.ui.FilterSelectListener;

import com.cytezo.mydailyexpense.R;

import model.DateFilterItem;

import java.util.List;

public final class DateFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	public Activity context;
	public List<DateFilterItem> items;
	/**
	 * Click handlers cast it to FilterSelectListener, so the assigned object must be one and not be
	 * null.
	 */
	public DateFilterAdapter.OnFilterSelectedListener listener;

	/**
	 * The list is kept by reference and used raw, so it must hold DateFilterItem objects, since
	 * binding reads each element as that type.
	 */
	public DateFilterAdapter(FragmentActivity context, List items)
	{
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getItemCount()
	{
		return items.size();
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.date_filter_item_row, parent, false);
		return new DateFilterAdapter.FilterViewHolder(view);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewholder, @SuppressLint("RecyclerView") final int i)
	{
		DateFilterItem filter = items.get(i);
		FilterViewHolder holder = (FilterViewHolder)viewholder;
		holder.titleView.setText(filter.label);
		// Each bind sets both colors in both states, so a recycled card never keeps the look of
		// the item it showed before.
		if(filter.selected)
		{
			holder.titleView.setTextColor(context.getResources().getColor(R.color.white));
			holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorSecondary));
		} else
		{
			holder.titleView.setTextColor(context.getResources().getColor(R.color.dark_gray));
			holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.light_gray));
		}
		// A new listener is made for each bind and captures this position, which stays fixed until
		// the row is bound again.
		holder.cardView.setOnClickListener(new DateFilterItemClickListener(this, i));
	}

	public interface OnFilterSelectedListener
	{
		void onFilterSelected(int position);
	}

	public final class FilterViewHolder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener
	{
		public CardView cardView;
		public TextView titleView;

		@Override
		public final void onClick(View view)
		{
			((FilterSelectListener) listener).onFilterSelected(getAdapterPosition());
		}

		public FilterViewHolder(View view)
		{
			super(view);
			// The card gets its own listener at bind time; this one handles clicks that the card
			// does not consume.
			view.setOnClickListener(this);
			cardView = (CardView)view.findViewById(R.id.mainCard);
			titleView = (TextView)view.findViewById(R.id.title);
		}
	}

}
