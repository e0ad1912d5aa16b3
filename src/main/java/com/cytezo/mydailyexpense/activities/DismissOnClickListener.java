/*
 * Dialog button listener that dismisses the dialog it was clicked in, whichever button was
 * pressed.
 */
package com.cytezo.mydailyexpense.activities;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
