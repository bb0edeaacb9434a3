/*
 * Backs the main ViewPager with a fixed list of fragments and matching titles. Fragments and
 * titles are parallel lists filled by addFragment, which has to run before the adapter is set on
 * the pager; position i gives fragment i and title i.
 */
package app.ui.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.status.loader.StatusListFragment;
import statussaver.statusdownloader.statusapp.videodownloader.activities.MainActivity;

/**
 * The main screen's pages: one status list fragment per folder, each with its tab title.
 */
public final class PagerHolder extends FragmentPagerAdapter {
    public final MainActivity activity;
    public final List<StatusListFragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public PagerHolder(MainActivity mainActivity) {
        super(mainActivity.getSupportFragmentManager());
        this.activity = mainActivity;
    }

    public void addFragment(StatusListFragment fragment, String title) {
        // Adding to both lists together keeps them the same length, which getPageTitle relies on.
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }
}
