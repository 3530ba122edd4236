// Stand-in for ShapeImageView's RoundRectImageShape: a rectangle with rounded corners.
package am.widget.shapeimageview;

import android.graphics.Path;
import android.graphics.RectF;

public class RoundRectImageShape extends ImageShape {

    @Override
    public void makeShape(Path path, int width, int height, float roundRectRadius) {
        path.addRoundRect(new RectF(0, 0, width, height), roundRectRadius, roundRectRadius, Path.Direction.CW);
    }
}
