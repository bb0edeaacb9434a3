/*
 * Listens for children added to a view group and turns on adjustViewBounds for each ImageView, so
 * its bounds follow the drawable's aspect ratio; removals are ignored.
 */
package app.ads.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Set on a native ad's media view: an image added to it keeps its aspect ratio.
 */
public final class HierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {
    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
            ((ImageView) child).setAdjustViewBounds(true);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
