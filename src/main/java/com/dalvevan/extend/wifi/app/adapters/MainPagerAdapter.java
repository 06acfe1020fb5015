/*
 * Supplies the four tabs of a view pager and lets callers reach two of the live tab fragments.
 * getItem builds a new fragment for a position only when FragmentPagerAdapter asks for one, and
 * the adapter keeps no references to them. getNetworkListFragment and getChartFragment therefore
 * look fragments up in the fragment manager by the tag FragmentPagerAdapter gives them, built from
 * pagerId and the position. Positions 0 to 3 in getItem, getPageTitle and the two getters must
 * stay in step.
 */
package com.dalvevan.extend.wifi.app.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;

import com.dalvevan.extend.wifi.app.R;
import com.dalvevan.extend.wifi.app.fragments.BoosterFragment;
import com.dalvevan.extend.wifi.app.fragments.ChartFragment;
import com.dalvevan.extend.wifi.app.fragments.NetworkListFragment;
import com.dalvevan.extend.wifi.app.fragments.OurAppsFragment;

import java.util.Locale;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final FragmentManager fragmentManager;
    /**
     * Id of the ViewPager this adapter serves; it is part of every fragment tag, so a wrong id
     * makes both getters return null.
     */
    private final int pagerId;

    public MainPagerAdapter(AppCompatActivity activity, int pagerId) {
        super(activity.getSupportFragmentManager());
        this.context = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.pagerId = pagerId;
    }

    /**
     * Returns null until the pager has created the fragment at position 1; the cast fails if
     * getItem ever puts another type there.
     */
    public NetworkListFragment getNetworkListFragment() {
        return (NetworkListFragment) getFragmentAt(1);
    }

    public ChartFragment getChartFragment() {
        return (ChartFragment) getFragmentAt(2);
    }

    /**
     * Matches the stored tag only while getItemId keeps its default of returning the position.
     */
    private Fragment getFragmentAt(int position) {
        // Tag under which FragmentPagerAdapter stores its fragments, always in ASCII digits
        String tag = String.format(Locale.ROOT, "android:switcher:%d:%d", pagerId, position);
        return fragmentManager.findFragmentByTag(tag);
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment with the position's tag exists, so
        // a fragment restored by the manager is reused instead; positions outside 0 to 3 give
        // null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = BoosterFragment.newInstance();
                break;
            case 1:
                fragment = NetworkListFragment.newInstance();
                break;
            case 2:
                fragment = ChartFragment.newInstance();
                break;
            case 3:
                fragment = OurAppsFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles use the same position order as getItem; an unknown position leaves resId at 0 and
        // yields null.
        int resId = 0;

        switch (position) {
            case 0:
                resId = R.string.tab_title_booster;
                break;
            case 1:
                resId = R.string.tab_title_list;
                break;
            case 2:
                resId = R.string.tab_title_signals;
                break;
            case 3:
                resId = R.string.tab_title_our_apps;
                break;
        }

        return (resId > 0) ? context.getString(resId) : null;
    }
}
