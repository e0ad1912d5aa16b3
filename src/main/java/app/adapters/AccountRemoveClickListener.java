/*
 * Forwards a tap on a row's remove icon to the adapter's listener through onItemClick, passing the
 * icon view and the position captured at construction, just as a card tap does.
 */
package app.adapters;

import android.view.View;

import com.cytezo.mydailyexpense.activities.AllAccountActivity;

public final class AccountRemoveClickListener implements View.OnClickListener {
    public final AccountDialogAdapter adapter;
    public final int position;

    public AccountRemoveClickListener(AccountDialogAdapter accountDialogAdapter, int i) {
        this.adapter = accountDialogAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ((AllAccountActivity.AccountDialogHandler) this.adapter.listener).onItemClick(view, this.position);
    }
}
