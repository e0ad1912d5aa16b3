/*
 * Hosts the main screen: a navigation drawer, four menu cards and a content frame that shows one
 * fragment at a time. onCreate builds the DrawerToggle, syncs its indicator with the drawer,
 * attaches a listener to each card and loads the default fragment. showFragment maps a menu index
 * either to a fragment swapped into the frame or to an action such as opening the accounts screen
 * or a share chooser, closing the drawer along the way. Leaving the app takes two back presses
 * within two seconds.
 */
package com.cytezo.mydailyexpense.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cytezo.mydailyexpense.R;
import com.google.android.material.navigation.NavigationView;

import app.report.ui.DateFilterState;
import app.report.ui.DownloadsFragment;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import app.listeners.HomeTab0ClickListener;
import app.listeners.HomeTab1ClickListener;
import app.listeners.HomeTab3ClickListener;
import app.listeners.SearchClearClickListener;

import androidx.appcompat.app.AppCompatActivity;
import ui.DrawerToggle;

public class HomeActivity extends AppCompatActivity {

    public DrawerLayout drawerLayout;
    public DrawerToggle drawerToggle;
    public static final int DEFAULT_MENU_ID = 0;
    /**
     * Time of the last back press in milliseconds, zero until the first press. It is static, so it
     * outlives this activity instance within the process.
     */
    public static long lastBackPressTime;
    public CardView homeMenuCard;
    public CardView accountsMenuCard;
    public CardView downloadsMenuCard;
    public CardView shareMenuCard;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        drawerLayout = (DrawerLayout) findViewById(R.id.my_drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigationView);
        drawerToggle = new DrawerToggle(this, drawerLayout);
        // The toggle is registered as a drawer listener before the manual sync below.
        drawerLayout.addDrawerListener(drawerToggle);
        // Sync the toggle indicator with the current drawer state.
        DrawerToggle toggle = drawerToggle;
        // Position 1.0 draws the indicator for an open drawer and 0.0 for a closed one. The
        // content description is chosen to match: the close text when the drawer is open, the open
        // text when it is closed.
        toggle.setPosition(toggle.drawerLayout.isDrawerOpen(GravityCompat.START) ? 1.0F : 0.0F);
        DrawerArrowDrawable arrowDrawable = toggle.arrowDrawable;
        int descriptionRes = toggle.drawerLayout.isDrawerOpen(GravityCompat.START) ? toggle.closeDescriptionRes : toggle.openDescriptionRes;
        // The flag is set after logging, so the missing-icon warning is logged at most once per
        // toggle.
        if (!toggle.warnedNavigationIcon && !toggle.delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.warnedNavigationIcon = true;
        }
        toggle.delegate.setActionBarUpIndicator(arrowDrawable, descriptionRes);
        homeMenuCard =(CardView) findViewById(R.id.homeMenu);
        accountsMenuCard =(CardView) findViewById(R.id.accountsMenu);
        downloadsMenuCard =(CardView) findViewById(R.id.downloadsMenu);
        shareMenuCard =(CardView) findViewById(R.id.shareMenu);

        // Each card gets its own listener; the share card uses SearchClearClickListener with
        // DEFAULT_MENU_ID.
        homeMenuCard.setOnClickListener(new HomeTab0ClickListener(HomeActivity.this));
        accountsMenuCard.setOnClickListener(new HomeTab1ClickListener(HomeActivity.this));
        downloadsMenuCard.setOnClickListener(new HomeTab3ClickListener(HomeActivity.this));
        shareMenuCard.setOnClickListener(new SearchClearClickListener(DEFAULT_MENU_ID,HomeActivity.this));

        int defaultMenuId = DEFAULT_MENU_ID;
        // Index 0 puts DateFilterState into the content frame on launch.
        showFragment(defaultMenuId);
        closeDrawer();
    }

    /**
     * Indices 0 and 3 build a fragment. Index 1 opens AllAccountActivity with a slide transition,
     * and index 2 opens a plain-text share chooser. Indices 1 and 2, and any unknown index, leave
     * fragment null.
     */
    public final void showFragment(int menuItem) {
        Fragment fragment = null;
        switch (menuItem) {
            case 0:
                fragment = new DateFilterState();
                break;
            case 1:
                closeDrawer();
                Intent allAccountsIntent = new Intent(HomeActivity.this, AllAccountActivity.class);
                startActivity(allAccountsIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case 2:
                closeDrawer();
                try {
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My Daily Expense - Cash Manager");
                    String shareText = "\nLet me recommend you this application\n\n"
                            + "https://play.google.com/store/apps/details?id=com.cytezo.mydailyexpense"
                            + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    // Any exception from starting the chooser is swallowed, so a failed share
                    // leaves the screen unchanged.
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }

                break;
            case 3:
                closeDrawer();
                fragment = new DownloadsFragment();
                break;
            default:
                break;
        }

        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace removes whatever fragment the frame held, so only one is shown at a time.
            transaction.replace(R.id.content_frame, fragment);
            transaction.commit();
            closeDrawer();
        } else {
            Log.e("MainActivity", "Error in creating fragment");
        }
    }

    @Override
    public final void onBackPressed() {

            // The first press, with lastBackPressTime still 0, only shows the toast. A press at
            // 10,000 ms followed by one at 11,500 ms exits, since 10,000 + 2000 = 12,000 > 11,500;
            // a second press at 12,500 ms would show the toast again. The time is recorded after
            // every press, whichever branch ran.
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                super.onBackPressed();
            } else {
                Toast.makeText(getBaseContext(), "Press again to exit!", Toast.LENGTH_SHORT).show();
            }
            lastBackPressTime = System.currentTimeMillis();

    }




    /**
     * Closes the drawers only when the start-edge drawer is open; when it is already closed,
     * nothing happens.
     */
    public final void closeDrawer() {
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        }

    }
}
