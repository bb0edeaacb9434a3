package app.status.loader;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import g.k.b.e_2;

import statussaver.statusdownloader.statusapp.videodownloader.R;

public final class AppBarOffsetListener implements AppBarLayout.c {
    public final StatusListFragment fragment;

    public AppBarOffsetListener(StatusListFragment statusListFragment) {
        this.fragment = statusListFragment;
    }

    @Override
    public final void a(AppBarLayout appBarLayout, int i2) {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.fragment.findCachedView(R.id.contentView);
        e_2.d(swipeRefreshLayout, "contentView");
        // Offset 0 means the app bar is fully expanded; any other offset turns pull-to-refresh off
        // until it is back at 0.
        swipeRefreshLayout.setEnabled(i2 == 0);
    }
}
