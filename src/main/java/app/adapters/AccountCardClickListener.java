/*
 * Forwards a tap on an account card in the dialog list to the adapter's listener, passing the
 * tapped view and the position given at construction.
 */
package app.adapters;

import android.view.View;

import com.cytezo.mydailyexpense.activities.AllAccountActivity;

public final class AccountCardClickListener implements View.OnClickListener {
    public final AccountDialogAdapter adapter;
    public final int position;

    public AccountCardClickListener(AccountDialogAdapter accountDialogAdapter, int i) {
        this.adapter = accountDialogAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ((AllAccountActivity.AccountDialogHandler) this.adapter.listener).onItemClick(view, this.position);
    }
}
