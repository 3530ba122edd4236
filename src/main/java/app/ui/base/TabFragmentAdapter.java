/*
 * Pager adapter that serves tab pages from caller-set fragments and labels them from a parallel
 * titles list; a null list means no pages or no titles.
 */
package app.ui.base;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {
    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    public List<Fragment> fragments;
    public List<String> titles;

    public TabFragmentAdapter(androidx.fragment.app.FragmentManager fm) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the selected page is resumed,
        // so a page's onResume waits until its tab is shown.
        super(fm, 1);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for every page index that has a fragment.
        return titles == null ? null : titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }
}
