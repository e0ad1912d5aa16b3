/*
 * Opens the host activity's navigation drawer from the start edge when the Downloads screen's
 * navigation icon is tapped. It does nothing if the drawer is already open.
 */
package app.report.ui;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.cytezo.mydailyexpense.activities.HomeActivity;

public final class HomeNavClickListener implements View.OnClickListener {
    public final DownloadsFragment fragment;

    public HomeNavClickListener(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The fragment's stored context is cast to HomeActivity, so a different host, or a tap
        // before onAttach, throws.
        HomeActivity activity = (HomeActivity) this.fragment.context;
        if (activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            return;
        }
        activity.drawerLayout.openDrawer(GravityCompat.START);
    }
}
