package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import g.k.b.e_2;

public final class SpacingItemDecoration extends RecyclerView.l {
    public SpacingItemDecoration(int spacing) {
    }

    @Override
    public void a(Rect outRect, View view, RecyclerView parent, RecyclerView.x state) {
        e_2.e(outRect, "outRect");
        e_2.e(view, "view");
        e_2.e(parent, "parent");
        e_2.e(state, "state");
        ((RecyclerView.n) view.getLayoutParams()).a();
        // All sides end at 5, so neighbouring items sit 10 apart and edge items sit 5 from the
        // list border.
        outRect.set(0, 0, 0, 0);
        RecyclerView.K(view);
        // Fixed inset of 5 on every side; the constructor argument is not used.
        outRect.left = 5;
        outRect.right = 5;
        outRect.top = 5;
        outRect.bottom = 5;
    }
}
