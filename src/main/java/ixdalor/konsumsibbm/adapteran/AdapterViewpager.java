/*
 * Backs a ViewPager with fragments and titles held in two lists that addFragment fills together,
 * so a page's fragment and its title share one index. The page count is the number of fragments
 * added.
 */
package ixdalor.konsumsibbm.adapteran;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewPager in the order they were added, each with its title.
 */
public class AdapterViewpager extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mJudulList = new ArrayList<>();

    public AdapterViewpager(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void addFragment(Fragment fragment, String judul) {
        mFragmentList.add(fragment);
        // Adding to both lists in one call keeps them the same length, which getPageTitle relies
        // on for each position.
        mJudulList.add(judul);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mJudulList.get(position);
    }
}
