package app.ui.base;

import androidx.fragment.app.Fragment;

import c.k.a.m_2;

import java.util.List;

public class TabFragmentAdapter extends m_2 {
    @Override
    public int a() {
        // Null lists count as empty. Titles share positions with fragments, so titles needs at
        // least as many entries as fragments.
        return fragments == null ? 0 : fragments.size();
    }

    public List<Fragment> fragments;
    public List<String> titles;

    public TabFragmentAdapter(c.k.a.i_2 fm) {
        super(fm, 1);
    }


    @Override
    public CharSequence a(int position) {
        return titles == null ? null : titles.get(position);
    }

    @Override
    public Fragment c(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }
}
