/*
 * Re-checks after every scroll whether the list's first laid-out row starts at or below the list's
 * top edge, and enables pull-to-refresh on the fragment's contentView only in that case.
 */
package app.status.loader;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import statussaver.statusdownloader.statusapp.videodownloader.R;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final StatusListFragment fragment;

    public RecyclerScrollListener(StatusListFragment statusListFragment) {
        this.fragment = statusListFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // With no children top is 0, so an empty list keeps refresh on; a first child scrolled 30
        // pixels up has top -30 and turns it off.
        int top = recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.fragment.findCachedView(R.id.contentView);
        // Pull-to-refresh only while the list is scrolled to its top
        swipeRefreshLayout.setEnabled(top >= 0);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only checks its argument; a change of scroll state leaves refresh as it is.
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }
}
