/*
 * Lists accounts for the report filter as cards colored by their selected flag. A tap, whether
 * through the AccountItemClickListener bound to each row or through the holder's own handler,
 * looks the account up in the SelectionListener's fragment state. It then hands the account and
 * that state to MarkSelectedRunnable on a fresh single-thread executor, so the marking happens off
 * the main thread.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import model.AccountEntry;

import com.cytezo.mydailyexpense.R;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.report.ui.DateFilterState;
import app.report.ui.MarkSelectedRunnable;
import app.report.ui.SelectionListener;

/**
 * Account rows for the report filter. listener must be a SelectionListener whose fragment.accounts
 * lines up with items by index.
 */
public final class AccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public List<AccountEntry> items;
    public AccountsListener listener;

    public interface AccountsListener {
    }

    /**
     * Stored as a plain Activity; it is only used to resolve the card colors.
     */
    public AccountsAdapter(FragmentActivity activity, List<AccountEntry> items ) {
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
                .inflate(R.layout.accounts_item_row, parent, false);
        return new AccountsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        AccountEntry item = items.get(position);
        AccountsViewHolder holder = (AccountsViewHolder) viewHolder;
        holder.title.setText(item.name);
        // Both branches set the color so that a recycled card does not keep the previous row's
        // highlight.
        if(item.selected){
            holder.card.setCardBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        }else{
            holder.card.setCardBackgroundColor(activity.getResources().getColor(R.color.light_gray));
        }
        // The row listener keeps the bind-time position, while the holder handler below reads the
        // current one.
        holder.card.setOnClickListener(new AccountItemClickListener(this, position));
    }

    public final class AccountsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CardView card;
        public TextView title;

        public AccountsViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            card = itemView.findViewById(R.id.mainCard);
            title = itemView.findViewById(R.id.title);
        }

        @Override
        public void onClick(View view) {
            AccountsListener current = listener;
            // getAdapterPosition gives the current index, or -1 (RecyclerView.NO_POSITION) while
            // the holder is detached or awaiting layout.
            int position = getAdapterPosition();
            DateFilterState state = ((SelectionListener) current).fragment;
            AccountEntry entry = state.accounts.get(position);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new MarkSelectedRunnable(state, entry));
            // shutdown lets the queued task finish and then ends the thread, so each tap creates
            // and retires its own executor.
            executor.shutdown();
        }
    }
}
