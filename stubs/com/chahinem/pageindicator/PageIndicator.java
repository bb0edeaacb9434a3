// Stand-in for the page-indicator library (not served): a row of dots, one per page, the current one marked.
package com.chahinem.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageIndicator extends View {
    /** The pager listener that currently moves this indicator, if any. */
    public ViewPager.OnPageChangeListener t;
    private int count;
    private int selection;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicator(Context context) {
        super(context);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    /** The index of the marked page. */
    public int getSelection() {
        return selection;
    }

    /** Marks the page at index as the current one. */
    public void b(int index) {
        this.selection = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float step = 10 * density;
        float x = (getWidth() - (count - 1) * step) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? Color.WHITE : Color.argb(128, 255, 255, 255));
            canvas.drawCircle(x + i * step, y, i == selection ? radius * 1.5f : radius, paint);
        }
    }
}
