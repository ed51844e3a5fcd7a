/*
 * Pager adapter that serves fragments straight from the supplied list, position for position.
 * getCount uses the list size, so the fragmetCount given to the second constructor is stored but
 * does not change the page count.
 */
package com.cyderex.broono.oo.ad.tool;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    int fragmetCount;

    public FragAdapter(FragmentManager fm, List<Fragment> mFragments) {
        super(fm);
        this.mFragments = mFragments;
    }

    public FragAdapter(FragmentManager fm, List<Fragment> mFragments,int fragmetCount ) {
        super(fm);
        this.mFragments = mFragments;
        this.fragmetCount=fragmetCount;

    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
