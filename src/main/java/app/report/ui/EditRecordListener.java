/*
 * Opens the update screen for a tapped transaction and slides it in from the right. It passes
 * along the transaction and the account id and name last stored on the shared DateFilterState.
 */
package app.report.ui;

import android.content.Intent;

import com.cytezo.mydailyexpense.R;
import com.cytezo.mydailyexpense.activities.UpdateActivity;

import app.adapters.CashEntryAdapter;
import model.TransactionEntry;

public final class EditRecordListener implements CashEntryAdapter.CashEntryListener {
    public final DateFilterState fragment;

    public EditRecordListener(DateFilterState fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEditRequested(int position) {
        // The position indexes fragment.transactions, so that list must be the one the adapter
        // displays.
        TransactionEntry model = this.fragment.transactions.get(position);
        Intent updateIntent = new Intent(this.fragment.requireActivity(), UpdateActivity.class);
        updateIntent.putExtra("accountId", this.fragment.accountId);
        updateIntent.putExtra("accountName", this.fragment.accountName);
        updateIntent.putExtra("model", model);
        this.fragment.startActivity(updateIntent);
        // overridePendingTransition has to follow startActivity immediately to apply to this
        // transition.
        this.fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
