/*
 * Turns pull-to-refresh on the fragment's contentView on or off as the app bar moves, so a refresh
 * gesture can start only while the bar is fully expanded.
 */
package app.status.loader;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

import statussaver.statusdownloader.statusapp.videodownloader.R;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final StatusListFragment fragment;

    public AppBarOffsetListener(StatusListFragment statusListFragment) {
        this.fragment = statusListFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.fragment.findCachedView(R.id.contentView);
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "contentView");
        // The offset is 0 when fully expanded and negative while collapsing, so -40 disables
        // refresh; RecyclerScrollListener writes the same flag, and the last listener to fire
        // wins.
        swipeRefreshLayout.setEnabled(verticalOffset == 0);
    }
}
