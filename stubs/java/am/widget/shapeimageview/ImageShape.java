// Stand-in for ShapeImageView's ImageShape: the outline a ShapeImageView clips its content to.
package am.widget.shapeimageview;

import android.graphics.Path;

public abstract class ImageShape {

    /** Fills path with the outline for a view of the given size. */
    public abstract void makeShape(Path path, int width, int height, float roundRectRadius);
}
