/*
 * Helpers shared by the waybill, signing and abnormal screen tests. Stage tabs are fragments whose
 * arguments hold an int type, so tabPage scans the support fragment manager for that type and
 * returns the fragment's view. tabList takes the lvData list from that view. Both expect the tab's
 * fragment to have been created already.
 */
package com.qualaro.homedecoration;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.qualaro.homedecoration.Activity.MainActivity;

import org.robolectric.shadows.ShadowDialog;

/** What the waybill, signing and abnormal screens' tests share: the start with login, stage tabs, lists and dialogs. */
public abstract class WaybillScreensTestBase extends AppTestBase {

    /** Starts the app as the device does (the user grants its permissions: the local picture table is made), then logs in. */
    protected MainActivity startAndLogin(String company) throws Exception {
        startApp();
        return open(loginAs(company, "admin", "123456"));
    }

    /** The page of one stage tab (its fragment's "type"). */
    protected static View tabPage(FragmentActivity activity, int type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The arguments are checked for null first; a bundle without a type still reads as 0
            // and so matches tab 0.
            if (fragment.getArguments() != null && fragment.getArguments().getInt("type") == type) {
                return fragment.getView();
            }
        }
        // Returns null when no attached fragment has that type.
        return null;
    }

    protected static ListView tabList(FragmentActivity activity, int type) {
        return tabPage(activity, type).findViewById(R.id.lvData);
    }

    protected static int count(ListView list) {
        // Counts only what the adapter holds now, after any search filter has been applied.
        return list.getAdapter().getCount();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
