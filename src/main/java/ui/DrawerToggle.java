/*
 * Drives a DrawerArrowDrawable from DrawerLayout events and switches the action bar's up
 * description to match the drawer state. Slide offsets are clamped to 0..1 and passed to
 * setPosition. setPosition sets the arrow's progress and flips its mirroring only at the two ends.
 * Open and close events force the end positions and set the matching description.
 */
package ui;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cytezo.mydailyexpense.R;

/**
 * Follows the drawer: the arrow's position and the up indicator's description, through the
 * activity's drawer-toggle delegate.
 */
public final class DrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerLayout drawerLayout;
    public final ActionBarDrawerToggle.Delegate delegate;
    public final DrawerArrowDrawable arrowDrawable;
    public final int openDescriptionRes = R.string.drawer_open;
    public final int closeDescriptionRes = R.string.drawer_close;
    public boolean warnedNavigationIcon;

    public DrawerToggle(AppCompatActivity activity, DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
        this.delegate = activity.getDrawerToggleDelegate();
        // The arrow is built with the action bar's themed context, so it is styled like the action
        // bar.
        this.arrowDrawable = new DrawerArrowDrawable(delegate.getActionBarThemedContext());
    }

    /**
     * 0 shows the menu icon, 1 the arrow; the arrow points back once the drawer is fully open.
     */
    public void setPosition(float position) {
        // Mirroring flips only at the exact ends, so mid-slide the arrow keeps the direction of
        // the state it started from.
        if (position == 1.0F) {
            arrowDrawable.setVerticalMirror(true);
        } else if (position == 0.0F) {
            arrowDrawable.setVerticalMirror(false);
        }
        arrowDrawable.setProgress(position);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Clamping keeps progress in range and lets the end checks match: 1.2 becomes 1 and -0.1
        // becomes 0.
        setPosition(Math.min(1.0F, Math.max(0.0F, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1.0F);
        // The drawer is open, so the description names closing it.
        delegate.setActionBarDescription(closeDescriptionRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0.0F);
        // The drawer is closed, so the description names opening it.
        delegate.setActionBarDescription(openDescriptionRes);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
