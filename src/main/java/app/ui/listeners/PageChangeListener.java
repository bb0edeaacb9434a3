/*
 * ViewPager listener that reacts only to page selection. It looks up the fragment at the same
 * index in the activity's support fragment manager. When that fragment is a StatusListFragment, it
 * refreshes the fragment's adapter, reloads its statuses and ends any open action mode. The scroll
 * callbacks are left empty.
 */
package app.ui.listeners;

import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.status.loader.StatusListFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final PagerHolder holder;

    public PageChangeListener(PagerHolder pagerHolder) {
        this.holder = pagerHolder;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        FragmentManager supportFragmentManager = this.holder.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        List<Fragment> fragments = supportFragmentManager.getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "supportFragmentManager.fragments");
        // The fragment list is indexed by page position, so a position outside it is ignored; for
        // example, page 2 with only 2 fragments does nothing.
        if (position >= 0 && position < fragments.size()) {
            Fragment fragment = fragments.get(position);
            if (fragment instanceof StatusListFragment) {
                StatusListFragment statusListFragment = (StatusListFragment) fragment;
                statusListFragment.refreshAdapter();
                statusListFragment.loadStatuses();
                // Any open action mode ends only when a status list page is selected; fragments of
                // other types leave it open.
                ActionMode actionMode = this.holder.activity.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
