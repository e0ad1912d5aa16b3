/*
 * Turns a tap on a cash entry card into an edit request: the adapter and row position are stored
 * when the listener is made, and onClick hands that position to the adapter's EditRecordListener.
 */
package app.adapters;

import android.view.View;

import app.report.ui.EditRecordListener;

/**
 * Passes a card click on as an edit request for the bound row. The adapter's listener must be an
 * EditRecordListener.
 */
public final class CashEntryClickListener implements View.OnClickListener {
    public final CashEntryAdapter adapter;
    /**
     * The row index is fixed when the listener is constructed and is not looked up again on click.
     */
    public final int position;

    public CashEntryClickListener(CashEntryAdapter cashEntryAdapter, int i) {
        this.adapter = cashEntryAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ((EditRecordListener) this.adapter.listener).onEditRequested(this.position);
    }
}
