/*
 * Represents one region of a map, built from a Path. The constructor derives the region's bounding
 * box and a Region used for hit testing. drawOutline fills the path with fillColor and then
 * strokes a grey outline. When highlighted, drawLabel draws a tip bitmap above the region's
 * centre, with the title and company count laid out inside it. Callers must set the title before a
 * highlighted draw, because drawLabel dereferences it.
 */
package app.ui.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;

import com.rendanex.ztl.R;
import com.rendanex.ztl.app.BaseApplication;

public class MapMarker {

  public String title;
  public Path path;
  public RectF bounds;
  public int fillColor;
  public Region region;
  public int companyCount = 0;

  public MapMarker(Path path) {
    this.path = path;
    RectF bounds = new RectF();
    this.path.computeBounds(bounds, true);
    this.region = new Region();
    // setPath clips the path to a rectangle made from the bounds truncated to ints, so the shape
    // is kept except for fractional edges lost in truncation.
    this.region.setPath(path,
        new Region((int) bounds.left, (int) bounds.top, (int) bounds.right,
            (int) bounds.bottom));
    this.bounds = bounds;
  }

  public void setCompanyCount(int companyCount) {
    this.companyCount = companyCount;
  }

  public void drawBase(Canvas canvas, Paint paint) {
  }

  public void drawOutline(Canvas canvas, Paint paint, boolean highlight) {
    paint.setColor(fillColor);
    paint.setStyle(Paint.Style.FILL);
    canvas.drawPath(path, paint);
    // The stroke width is read from resources on every call, and the paint is left in STROKE style
    // with the outline colour.
    paint.setStrokeWidth(BaseApplication.getAppContext().getResources().getDimension(R.dimen.qb_px_1));
    paint.setColor(Color.parseColor("#878484"));
    paint.setStyle(Paint.Style.STROKE);
    canvas.drawPath(path, paint);
  }

  public void drawLabel(Canvas canvas, TextPaint paint, boolean highlight) {
    if (highlight) {
      // The bitmap is decoded again on every highlighted draw, and a failed decode skips the whole
      // label.
      Bitmap bitmap = BitmapFactory
          .decodeResource(BaseApplication.getAppContext().getResources(), R.drawable.icon_map_tips);
      if (bitmap == null) {
        return;
      } else {
        // Centres the bitmap horizontally on the bounds and puts its bottom edge at their vertical
        // centre; e.g. bounds 100..300 by 50..250 with a 60x40 bitmap give x=170 and y=110.
        float x = ((bounds.right + bounds.left) / 2) - bitmap.getWidth() / 2.0f;
        float y = ((bounds.top + bounds.bottom) / 2) - bitmap.getHeight();
        // For this one title the tip moves further left and less far up; the same example gives
        // x≈164.7 and y≈121.4.
        if (title.equals("黑龙江省")) {
          x = ((bounds.right + bounds.left) / 2) - bitmap.getWidth() / 1.7f;
          y = ((bounds.top + bounds.bottom) / 2) - bitmap.getHeight() / 1.4f;
        }
        canvas.drawBitmap(bitmap,
            x,
            y,
            paint);
        // The text is wrapped to the bitmap's width and holds two lines, the title and then the
        // count with a fixed suffix.
        StaticLayout layout =
            new StaticLayout(title + "\n" + companyCount + "家公司", paint,
                bitmap.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1, 0f, false);
        // save and restore keep the translation from affecting anything drawn on the canvas
        // afterwards.
        canvas.save();
        canvas.translate(x + BaseApplication.getAppContext().getResources().getDimension(R.dimen.qb_px_20),
            y + BaseApplication.getAppContext().getResources().getDimension(R.dimen.qb_px_20));
        layout.draw(canvas);
        canvas.restore();
      }
    } else {
      return;
    }
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public boolean hitTest(int x, int y, MotionEvent motionEvent) {
    // The point is tested against the integer-clipped region, and the result does not depend on
    // the event's action.
    boolean result = region.contains(x, y);
    if (result) {
      switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_UP:

          break;
      }
      return true;
    }
    return false;
  }

  public void setFillColor(int color) {
    this.fillColor = color;
  }

}
