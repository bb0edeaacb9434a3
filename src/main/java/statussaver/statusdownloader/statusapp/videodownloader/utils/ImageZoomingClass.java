/*
 * Pinch zoom for an image view: every touch goes to a ScaleGestureDetector, whose onScale keeps
 * the running scale in scale and the drawn transform in zoomMatrix, built on baseMatrix. Other
 * gestures such as panning are not handled, and the view consumes every touch.
 */
package statussaver.statusdownloader.statusapp.videodownloader.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The viewer's image: shown as laid out until a pinch, which zooms it between 1x and 5x around the
 * fingers.
 */
public class ImageZoomingClass extends AppCompatImageView {
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;

    public ImageZoomingClass(Context context) {
        this(context, null);
    }

    public ImageZoomingClass(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The first pinch starts from the matrix the layout's scale type drew with.
                if (getScaleType() != ScaleType.MATRIX) {
                    baseMatrix.set(getImageMatrix());
                    zoomMatrix.set(baseMatrix);
                    setScaleType(ScaleType.MATRIX);
                }
                // Clamped to 1..5: at scale 2, a factor of 3 gives 6, which is held at 5.
                float next = Math.max(1f, Math.min(scale * detector.getScaleFactor(), 5f));
                // Back at 1 the matrix is reset exactly, which undoes any drift from zooming
                // around different focus points.
                if (next == 1f) {
                    zoomMatrix.set(baseMatrix);
                } else {
                    // The step is the ratio to the old scale, e.g. 2 to 3 gives 1.5, so successive
                    // steps multiply up to next.
                    float factor = next / scale;
                    zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                }
                scale = next;
                setImageMatrix(zoomMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return true;
    }
}
