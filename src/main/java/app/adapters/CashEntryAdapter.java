/*
 * Shows cash book transactions as rows with a title, the date and time, and a signed amount in
 * either the in column or the out column. A tap on the card goes through the
 * CashEntryClickListener built at bind time. The holder's own handler casts listener to
 * EditRecordListener and calls onEditRequested with the current adapter position.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import model.TransactionEntry;

import com.cytezo.mydailyexpense.R;

import app.report.ui.EditRecordListener;

import java.util.List;

public final class CashEntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<TransactionEntry> items;
    /**
     * Declared as CashEntryListener, but the holder casts it to EditRecordListener, so the object
     * assigned here must be an EditRecordListener.
     */
    public CashEntryListener listener;

    public interface CashEntryListener {
        void onEditRequested(int position);
    }

    public CashEntryAdapter(List<TransactionEntry> items ) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cash_entry_item_row, parent, false);
        return new CashEntryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        TransactionEntry item = items.get(position);
        CashEntryViewHolder holder = (CashEntryViewHolder) viewHolder;
        holder.title.setText(item.title);
        // String concatenation renders a null date or time as the text null.
        holder.dateTime.setText(item.date +" "+ item.time);
        // Only an entryType equal to Cash In, in any casing, counts as income. Anything else, null
        // included, is shown as an outflow; for example, an amount of 250 becomes -250 in the out
        // column.
        if("Cash In".equalsIgnoreCase(item.entryType)){
            // The other column is blanked so that a recycled row never shows both amounts.
            holder.amountOut.setText("");
            holder.amountIn.setText("+"+item.amount);
        }else{
            holder.amountOut.setText("-"+item.amount);
            holder.amountIn.setText("");
        }
        holder.card.setOnClickListener(new CashEntryClickListener(this, position));
    }

    public final class CashEntryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinearLayout card;
        public TextView dateTime;
        public TextView title;
        public TextView amountIn;
        public TextView amountOut;

        public CashEntryViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            card = itemView.findViewById(R.id.mainCard);
            title = itemView.findViewById(R.id.title);
            dateTime = itemView.findViewById(R.id.dateTimeTV);
            amountIn = itemView.findViewById(R.id.amountIn);
            amountOut = itemView.findViewById(R.id.amountOut);
        }

        @Override
        public void onClick(View view) {
            ((EditRecordListener) listener).onEditRequested(getAdapterPosition());
        }
    }
}
