/*
 * Forwards a tap on a download file card to the adapter's listener as onFileSelected, using the
 * position fixed at bind time rather than the current one.
 */
package app.adapters;

import android.view.View;

import ui.DownloadFileActionListener;

public final class DownloadItemClickListener implements View.OnClickListener {
    public final DownloadFilesAdapter adapter;
    public final int position;

    public DownloadItemClickListener(DownloadFilesAdapter downloadFilesAdapter, int i) {
        this.adapter = downloadFilesAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ((DownloadFileActionListener) this.adapter.listener).onFileSelected(this.position);
    }
}
