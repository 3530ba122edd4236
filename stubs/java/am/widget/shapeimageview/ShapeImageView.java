// Stand-in for ShapeImageView: an ImageView that clips its drawing to an ImageShape (none by
// default).
package am.widget.shapeimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Each draw with a shape set refills the one reused clip path at the current size and radius; the
 * setters only store and invalidate.
 */
public class ShapeImageView extends ImageView {
    private final Path clipPath = new Path();
    private ImageShape imageShape;
    private float roundRectRadius;

    public ShapeImageView(Context context) {
        super(context);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageShape(ImageShape shape) {
        imageShape = shape;
        invalidate();
    }

    public void setRoundRectRadius(float radius) {
        roundRectRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (imageShape == null) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        imageShape.makeShape(clipPath, getWidth(), getHeight(), roundRectRadius);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
