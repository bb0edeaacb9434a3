/*
 * Gives every RecyclerView item the same 5-pixel inset on all four sides. Neighbouring items
 * therefore sit 10 pixels apart, and items at the list edge sit 5 pixels in. The offsets are the
 * same whatever the item's position or the layout manager.
 */
package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public SpacingItemDecoration(int spacing) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, 0, 0, 0);
        parent.getChildAdapterPosition(view);
        // Fixed inset of 5 on every side; the constructor argument is not used.
        outRect.left = 5;
        outRect.right = 5;
        outRect.top = 5;
        outRect.bottom = 5;
    }
}
