/*
 * Shows files offered for download as cards with name, size and date. The per-row
 * DownloadItemClickListener and the holder's own click handler both cast listener to
 * DownloadFileActionListener and call onFileSelected with a row index. The first uses the
 * bind-time position and the second the current one, so listener must be set before any tap.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.models.FileEntry;

import com.cytezo.mydailyexpense.R;

import ui.DownloadFileActionListener;

import java.util.ArrayList;
import java.util.List;

public final class DownloadFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<FileEntry> items;
    public DownloadFilesListener listener;

    /**
     * Extends DownloadFileActionListener, so the casts to that type in the click paths succeed for
     * any non-null listener.
     */
    public interface DownloadFilesListener extends DownloadFileActionListener {
    }

    public DownloadFilesAdapter(ArrayList<FileEntry> items ) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.download_files_item_row, parent, false);
        return new DownloadFilesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        FileEntry item = items.get(position);
        DownloadFilesViewHolder holder = (DownloadFilesViewHolder) viewHolder;
        holder.title.setText(item.name);
        holder.fileSize.setText(item.size);
        holder.dateTime.setText(item.date);
        // A new listener is made on every bind, replacing the one left from the row this holder
        // showed before.
        holder.card.setOnClickListener(new DownloadItemClickListener(this, position));
    }

    public final class DownloadFilesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CardView card;
        public TextView title;
        public TextView fileSize;
        public TextView dateTime;

        public DownloadFilesViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            card = itemView.findViewById(R.id.mainCard);
            title = itemView.findViewById(R.id.title);
            fileSize = itemView.findViewById(R.id.fileSize);
            dateTime = itemView.findViewById(R.id.dateTimeTV);
        }

        /**
         * getAdapterPosition returns -1 while the holder is detached or awaiting layout, and that
         * value is passed on unchanged.
         */
        @Override
        public void onClick(View view) {
            ((DownloadFileActionListener) listener).onFileSelected(getAdapterPosition());
        }
    }
}
