package app.ui.listeners;

import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.status.loader.StatusListFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * When a page is selected, its status list fragment is refreshed and reloaded, and any open action
 * mode ends.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final PagerHolder holder;

    public PageChangeListener(PagerHolder pagerHolder) {
        this.holder = pagerHolder;
    }

    /**
     * Scroll progress is ignored. Only the final selection matters.
     */
    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        FragmentManager supportFragmentManager = this.holder.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        List fragments = supportFragmentManager.getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "supportFragmentManager.fragments");
        // The page index is used directly as an index into the fragment manager's list. Indexes
        // outside that list are skipped.
        if (i >= 0 && i < fragments.size()) {
            FragmentManager supportFragmentManager2 = this.holder.activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
            Fragment fragment = supportFragmentManager2.getFragments().get(i);
            if (fragment instanceof StatusListFragment) {
                StatusListFragment statusListFragment = (StatusListFragment) fragment;
                statusListFragment.refreshAdapter();
                statusListFragment.loadStatuses();
                ActionMode actionMode = this.holder.activity.actionMode;
                // An action mode from the previous page is closed so its selection does not carry
                // over to the new page.
                if (actionMode != null) {
                    actionMode.finish();
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
