/*
 * Dismisses the dialog it belongs to when pressed, whichever button was pressed.
 */
package com.cytezo.mydailyexpense.activities;

import android.content.DialogInterface;

public final class DeleteCancelListener implements DialogInterface.OnClickListener {

    public DeleteCancelListener() {
    }


    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
