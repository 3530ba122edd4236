/*
 * Draws a map from the path elements of an XML resource, fills each region with a colour chosen
 * from a count matched by name, and marks the region the user touches as selected. setData stores
 * the counts and tier limits and calls loadMap. loadMap parses the resource on a one-thread
 * executor, builds one MapMarker per path along with the union of all path bounds, and posts both
 * to the UI thread. onMeasure turns those bounds into a scale that fits the map's width to the
 * view, and onDraw and onTouchEvent use the same bounds and scale to convert between map and view
 * coordinates. The map resource id must be set before setData, because setData is what starts
 * loading.
 */
package com.rendanex.ztl.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.PathParser;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.ProjectAreaDistributionDataList;

import app.ui.home.MapMarker;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MapView extends View {

    /**
     * Markers in path order; null until the first load is published, and drawing and touch
     * handling do nothing until then.
     */
    public List<MapMarker> areas;
    public Paint areaPaint;
    public TextPaint countPaint;

    /**
     * The marker drawn as selected; only selectAreaAt changes it, and only on a hit, so a tap on
     * empty space keeps the previous selection.
     */
    public MapMarker selectedArea;

    /**
     * Fill colours for the five count tiers, indexed 0 to 4 in the order of the level thresholds.
     */
    public int[] colors;


    /**
     * Union of all path bounds in map coordinates; its left and top become the view's origin and
     * its width sets scale.
     */
    public RectF bounds;

    /**
     * View pixels per map unit, recomputed in onMeasure once bounds exist; it stays 1 before that.
     */
    public float scale;
    public Paint namePaint;
    public List<ProjectAreaDistributionDataList> distributionData;

    public ExecutorService executor;

    /**
     * Raw resource holding the map; any value at or below 0 makes loadMap return without loading.
     */
    public int mapResId = -1;
    /**
     * Inclusive upper limits of the count tiers checked in loadMap; setData overwrites the
     * defaults set in the constructor.
     */
    public int level1;
    public int level2;
    public int level3;
    public int level4;
    public int level5;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        level1 = 5;
        level2 = 10;
        level3 = 15;
        level4 = 20;
        level5 = 25;
        colors = new int[]{-5141, -14947, -23902, -627603, -2531488};
        scale = 1f;


        init(context, attrs, defStyle);
    }

    public final void init(Context context, AttributeSet attrs, int defStyle) {
        areaPaint = new Paint();
        areaPaint.setAntiAlias(true);

        countPaint = new TextPaint();
        // countPaint is handed to drawLabel and namePaint to drawBase; both text sizes come from
        // dimension resources, truncated to whole pixels.
        countPaint.setTextSize((int) getResources().getDimension(R.dimen.qb_px_20));
        countPaint.setColor(Color.parseColor("#FFFFFF"));
        countPaint.setAntiAlias(true);
        countPaint.setStyle(Paint.Style.FILL);


        namePaint = new Paint();
        namePaint.setTextSize((int) getResources().getDimension(R.dimen.qb_px_12));
        namePaint.setColor(Color.parseColor("#000000"));
        namePaint.setAntiAlias(true);
        namePaint.setStyle(Paint.Style.FILL);

        // readAttributes only stores the resource id, so nothing is loaded until setData runs.
        createExecutor();
        readAttributes(context, attrs, defStyle);
    }

    /**
     * Builds one worker thread at priority 10 with a queue of 10 pending loads and AbortPolicy, so
     * when 10 loads are already waiting another execute throws RejectedExecutionException.
     */
    public final void createExecutor() {
        ThreadFactory threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable);
                thread.setPriority(10);
                return thread;
            }
        };
        executor = new ThreadPoolExecutor(1, 1, 10L, TimeUnit.MINUTES, new LinkedBlockingQueue(10), threadFactory,
                new ThreadPoolExecutor.AbortPolicy());
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (executor != null) {
            // Shutdown is final, so loadMap creates a new executor when the next load is requested.
            executor.shutdown();
        }
    }

    /**
     * The parse runs on the worker, and only the assignment of areas and bounds happens on the UI
     * thread; loads queue in order on the single worker, so a later call publishes after an
     * earlier one.
     */
    public final void loadMap() {
        if (mapResId <= 0) return;
        if (executor == null || executor.isShutdown()) {
            createExecutor();
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Opened for each load and closed in finally, whether parsing succeeds or throws.
                InputStream svgMap = getResources().openRawResource(mapResId);
                NodeList nList;
                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                try {
                    DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                    Document doc = dBuilder.parse(svgMap);
                    // Every path element anywhere under the root, in document order; that order
                    // becomes the marker list order and so the hit priority in selectAreaAt.
                    nList = doc.getDocumentElement().getElementsByTagName("path");
                    List<MapMarker> list = new ArrayList<>();

                    // -1 marks top and left as unset so the first path seeds them; right and
                    // bottom rise from -1 through Math.max.
                    float top = -1;
                    float left = -1;
                    float right = -1;
                    float bottom = -1;
                    for (int i = 0; i < nList.getLength(); i++) {

                        Element element = (Element) nList.item(i);
                        // Attributes are looked up by their literal prefixed names as written in
                        // the XML, not through a namespace.
                        Path p = PathParser.createPathFromPathData(element.getAttribute("android:pathData"));

                        String counName = element.getAttribute("android:name");
                        // A path without a name gets an empty title; since every string contains
                        // "", such a path matches every distribution entry below.
                        if (TextUtils.isEmpty(counName)) {
                            counName = "";
                        }

                        MapMarker mMarker = new MapMarker(p);
                        mMarker.setTitle(counName);
                        // White remains the fill when no entry matches or the matched count is 0
                        // or less.
                        mMarker.setFillColor(Color.WHITE);

                        // The loop never breaks, so when several entries match, the last one
                        // decides the count and the colour. A match is an exact name or a
                        // substring in either direction, so a name and a longer name containing it
                        // match each other.
                        for (ProjectAreaDistributionDataList distributionData : MapView.this.distributionData) {

                            if (counName.equals(distributionData.getProvinceName())
                                    || counName.contains(distributionData.getProvinceName())
                                    || distributionData.getProvinceName().contains(counName)) {

                                int num = distributionData.getCount();
                                mMarker.setCompanyCount(distributionData.getCount());
                                // With levels 5, 10, 15 and 20, a count of 3 gets colors[0], 12
                                // gets colors[2] and 30 gets colors[4].
                                if (num > 0 && num <= level1) {
                                    mMarker.setFillColor(colors[0]);
                                } else if (num > level1 && num <= level2) {
                                    mMarker.setFillColor(colors[1]);
                                } else if (num > level2 && num <= level3) {
                                    mMarker.setFillColor(colors[2]);
                                } else if (num > level3 && num <= level4) {
                                    mMarker.setFillColor(colors[3]);
                                } else if (num > level4) {
                                    mMarker.setFillColor(colors[4]);
                                }

                            }

                        }

                        RectF rectF = new RectF();
                        p.computeBounds(rectF, true);

                        if (top < 0) {
                            top = rectF.top;
                        } else
                            top = Math.min(top, rectF.top);
                        right = Math.max(right, rectF.right);

                        if (left < 0) {
                            left = rectF.left;
                        } else
                            left = Math.min(left, rectF.left);
                        bottom = Math.max(bottom, rectF.bottom);



                        list.add(mMarker);

                        Logger.d("list add: " +i);
                    }
                    // Published on the UI thread, where they are read. The post below also
                    // forces a new measure so scale is derived from these bounds.
                    final RectF mapBounds = new RectF(left, top, right, bottom);


                    post(new Runnable() {
                        @Override
                        public void run() {
                            areas = list;
                            bounds = mapBounds;

                            requestLayout();
                            invalidate();

                            Logger.d("post invalidate");
                        }
                    });
                } catch (Exception e) {

                    // Any parse or path-data failure is only logged, and the previously published
                    // areas and bounds stay unchanged.
                    Logger.d("post Exception: " + e.getMessage());
                    e.printStackTrace();
                } finally {
                    try {
                        svgMap.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        });

    }

    /**
     * Reads the first attribute of the MapView styleable as a resource id, with -1 when it is
     * absent, recycles the TypedArray and stores the id.
     */
    public final void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MapView, defStyle, 0);
        int resId = a.getResourceId(0, -1);
        a.recycle();
        setMapResId(resId);
    }

    /**
     * Only stores the id; it takes effect at the next loadMap, which setData triggers.
     */
    public void setMapResId(int resId) {
        this.mapResId = resId;
    }

    /**
     * levels needs at least five entries (indexes 0 to 4) or get throws; datas is read on the
     * worker thread for every path during the load, so it must be set.
     */
    public void setData(List<ProjectAreaDistributionDataList> datas, List<Integer> levels) {
        distributionData = datas;
        level1 = levels.get(0);
        level2 = levels.get(1);
        level3 = levels.get(2);
        level4 = levels.get(3);
        level5 = levels.get(4);
        loadMap();

    }

    /**
     * x and y are in map coordinates, and the first marker in list order whose hitTest passes
     * wins. The method returns whether any marker was hit, even an already selected one; it
     * requests a redraw only when the selection changes.
     */
    public final boolean selectAreaAt(int x, int y, MotionEvent e) {
        if (areas == null)
            return false;
        boolean changed = false;
        MapMarker tapArea = null;

        boolean found = false;
        for (MapMarker area : areas) {

            if (area.hitTest(x, y, e)) {
                found = true;
                tapArea = area;
                break;
            }
        }
        if (tapArea != null && tapArea != selectedArea) {
            selectedArea = tapArea;
            changed = true;
        }

        if (changed) {
            postInvalidate();
        }

        return found;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (areas == null) return;
        // Translating and then scaling about (left, top) puts a map point p at scale × (p − left,
        // p − top), so the bounds' top-left corner lands on the view's origin.
        canvas.translate(-bounds.left, -bounds.top);
        canvas.scale(scale, scale, bounds.left, bounds.top);

        // Three separate passes put all outlines under all base text, with all labels on top of
        // everything.
        for (MapMarker area : areas) {
            area.drawOutline(canvas, areaPaint, selectedArea == area);
        }
        for (MapMarker area : areas) {
            area.drawBase(canvas, namePaint);
        }

        for (MapMarker area : areas) {
            area.drawLabel(canvas, countPaint, selectedArea == area);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (bounds != null) {
            // Fits the width only: a 1080 px wide view and bounds 540 wide give a scale of 2, and
            // the height is not derived from the map.
            scale = (float) ((double) widthSize / bounds.width());
        }

        setMeasuredDimension(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bounds != null) {
            // Inverts onDraw's transform: with bounds.left at 100 and a scale of 2, a touch at x
            // 50 maps to 50 / 2 + 100 = 125. Returning true on a hit consumes the event.
            if (selectAreaAt((int) (event.getX() / scale + bounds.left), (int) (event.getY() / scale + bounds.top), event)) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
