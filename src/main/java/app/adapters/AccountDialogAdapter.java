/*
 * Shows account entries as cards in a dialog list, highlighting the selected account and offering
 * a remove icon on the others. Binding creates an AccountRemoveClickListener and an
 * AccountCardClickListener for each row. Both of these, and the holder's own click handler, cast
 * listener to AllAccountActivity.AccountDialogHandler and call onItemClick with a view and a
 * position, so listener must be set to such a handler before the first tap. A long press on a card
 * shows a short toast in the handler's activity.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import model.AccountEntry;

import com.cytezo.mydailyexpense.R;
import com.cytezo.mydailyexpense.activities.AllAccountActivity;

import java.util.ArrayList;
import java.util.List;

public final class AccountDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public List<AccountEntry> items;
    /**
     * Has no methods of its own; every caller casts it to AllAccountActivity.AccountDialogHandler,
     * so any other implementation fails at the first click.
     */
    public AccountDialogListener listener;

    public interface AccountDialogListener {
    }

    public AccountDialogAdapter(Activity activity, ArrayList<AccountEntry> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.account_dialog_item_row, parent, false);
        return new AccountDialogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        AccountEntry item = items.get(position);
        AccountDialogViewHolder holder = (AccountDialogViewHolder) viewHolder;
        holder.title.setText(item.name);
        // Visibility and color are set in every branch because a recycled holder keeps whatever
        // the previous row left; the selected account never shows a remove icon.
        if(item.selected){
            holder.removeButton.setVisibility(View.GONE);
            holder.card.setCardBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        }else{
            // The default account cannot be removed
            if("CashBook".equalsIgnoreCase(item.name)){
                // equalsIgnoreCase hides the icon for any casing, so "cashbook" or "CASHBOOK" is
                // protected as well.
                holder.removeButton.setVisibility(View.GONE);
            }else{
                holder.removeButton.setVisibility(View.VISIBLE);
            }
            holder.card.setCardBackgroundColor(activity.getResources().getColor(R.color.light_gray));
        }
        // Both listeners keep the bind-time position, so the adapter must be notified after items
        // change for taps to hit the right entry.
        holder.removeButton.setOnClickListener(new AccountRemoveClickListener(this, position));
        holder.card.setOnClickListener(new AccountCardClickListener(this, position));
        holder.card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(((AllAccountActivity.AccountDialogHandler)listener).activity, "On Long Click",
                        Toast.LENGTH_SHORT).show();
                // Returning false leaves the long press unconsumed, so the same touch can still be
                // delivered as a click.
                return false;
            }
        });
    }

    public final class AccountDialogViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener{
        public CardView card;
        public TextView title;
        public ImageView removeButton;

        public AccountDialogViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            card = itemView.findViewById(R.id.mainCard);
            title = itemView.findViewById(R.id.title);
            removeButton = itemView.findViewById(R.id.remove);
        }

        /**
         * Reads the position at tap time with getAdapterPosition rather than using a stored index.
         */
        @Override
        public void onClick(View view) {
            ((AllAccountActivity.AccountDialogHandler)listener).onItemClick(view, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            AccountDialogListener current = listener;
            // The position is read but not used
            getAdapterPosition();
            Toast.makeText(((AllAccountActivity.AccountDialogHandler)current).activity, "On Long Click",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
