/*
 * Draws a star rating and lets touch change it. rating is the single value everything uses: onDraw
 * reads it, while touches and setRating write it through the private setRating, which redraws and
 * tells the listener whether the user made the change. The rating is saved into and restored from
 * the view's instance state through SavedState.
 */
package statussaver.statusdownloader.statusapp.videodownloader.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars filled up to the rating. A touch or drag sets the rating from where the finger is.
 */
public class SmartRatingBar extends View {
    private static final int STARS = 5;

    public interface RatingChangeListener {
        void onRatingChanged(SmartRatingBar bar, float rating, boolean fromUser);
    }

    /**
     * Can hold any float; onDraw clamps each star's fill, while touches only ever set whole values
     * from 0 to 5.
     */
    private float rating;
    private RatingChangeListener listener;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public SmartRatingBar(Context context) {
        this(context, null);
    }

    public SmartRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(Color.parseColor("#FFC107"));
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.GRAY);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setOnRatingBarChangeListener(RatingChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        // Calls from code report fromUser as false, and even an unchanged value notifies the
        // listener.
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        this.rating = rating;
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(this, this.rating, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 40dp per star, 200dp by 40dp in all, e.g. 600 by 120 px at density 3, unless
        // the parent's specs say otherwise.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STARS;
        // Stars fill 90% of the smaller of cell width and height; a 500 by 100 px view gives 100
        // px cells and 90 px stars.
        float size = Math.min(cell, getHeight()) * 0.9f;
        for (int i = 0; i < STARS; i++) {
            float cx = cell * i + cell / 2;
            float cy = getHeight() / 2f;
            buildStar(cx, cy, size / 2);
            // A fractional rating fills only that part of the last star.
            float fill = Math.max(0f, Math.min(rating - i, 1f));
            if (fill > 0f) {
                canvas.save();
                // The clip starts at the star's left edge; with rating 2.5, star index 2 gets fill
                // 0.5 and shows only its left half.
                canvas.clipRect(cx - size / 2, 0, cx - size / 2 + size * fill, getHeight());
                canvas.drawPath(star, fillPaint);
                canvas.restore();
            }
            // The outline is drawn for every star after any fill, so empty stars still show.
            canvas.drawPath(star, strokePaint);
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        // Ten points alternate between the outer radius and 0.4 of it, 36 degrees apart, starting
        // straight up at minus 90 degrees.
        float inner = outer * 0.4f;
        star.reset();
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (p == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                // Whole stars: touching inside the third star gives 3.
                float touched = (float) Math.ceil(event.getX() / (getWidth() / (float) STARS));
                // Clamped because a drag can leave the bar: a finger left of it gives 0, one past
                // its right end gives 5.
                float newRating = Math.max(0f, Math.min(touched, STARS));
                // Dragging within one star makes no new callbacks.
                if (newRating != rating) {
                    setRating(newRating, true);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                // performClick lets accessibility services and click listeners see the tap.
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.rating = rating;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state that onSaveInstanceState produced.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Restoring goes through setRating, so the listener hears the restored value with fromUser
        // false.
        setRating(savedState.rating);
    }

    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator CREATOR = new app.common.RatingParcelCreator();
        float rating;

        SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel source) {
            super(source);
            // Read after the super state, the same order in which writeToParcel writes them.
            rating = source.readFloat();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeFloat(rating);
        }
    }
}
