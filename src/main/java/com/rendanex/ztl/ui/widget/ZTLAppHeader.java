/*
 * Provides a pull-down refresh header for the SmartRefreshLayout library: a frame animation above
 * a status label. The constructor inflates the layout and applies the styled attributes. The
 * refresh layout then calls onInitialized and passes state changes to onStateChanged. onReleased
 * starts the animation and onFinish stops it. onMeasure works out the content height once, then
 * pads or centres the header around it. The setters ask the stored kernel to remeasure or repaint
 * whenever a kernel is present.
 */
package com.rendanex.ztl.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendanex.ztl.R;
import app.util.StatusBarUtils;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 下拉刷新头，由帧动画和状态文字组成<br>
 * 默认上下padding为20dp<br>
 */

public class ZTLAppHeader extends LinearLayout implements RefreshHeader {

    /**
     * Static, so changing a label changes it for every instance, including later state changes on
     * headers that already exist.
     */
    public static String labelPullDown = "下拉刷新";
    public static String labelRefreshing = "正在刷新...";
    public static String labelRelease = "释放立即刷新";
    public static String labelFinished = "刷新完成";
    public static String labelFailed = "刷新失败";

    /**
     * Returned from onFinish to the refresh layout as the finishing delay.
     */
    public int finishDelay = 0;
    public int paddingTop = 5;
    public int paddingBottom = 5;
    public int primaryColor;

    /**
     * These record that a background or text colour was set explicitly, so setPrimaryColors does
     * not override it.
     */
    public boolean backgroundColorSet;
    public boolean textColorSet;

    public TextView titleText;
    public ImageView progressView;
    public AnimationDrawable animDrawable;
    //刷新结构
    public RefreshKernel refreshKernel;
    /**
     * Tallest child height, taken from the first measure pass. onMeasure treats 0 as "setup not
     * yet done" and runs its one-time setup while it stays 0.
     */
    public int contentHeight = 0;

    public ZTLAppHeader(Context context) {
        this(context, null);
    }

    public ZTLAppHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public ZTLAppHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Initial values only: the first onMeasure pass overwrites both fields with the view's
        // real padding.
        paddingTop = paddingBottom = StatusBarUtils.getStatusBarHeight(context);
        View.inflate(context, R.layout.layout_ztlapp_header, this);

        titleText = findViewById(R.id.srl_ztlapp_text);
        progressView = findViewById(R.id.srl_ztlapp_progress);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        // Indices used below, by what the code does with them: 5 label top margin (default
        // qb_px_12), 1 progress drawable, 6 text size, 4 background colour, 0 text colour.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ZTLAppHeader);
        ((LayoutParams)titleText.getLayoutParams()).topMargin = ta.getDimensionPixelSize(5, (int) context.getResources().getDimension(R.dimen.qb_px_12));

        //---------------------------------------------------------------------------------
        if (ta.hasValue(1)) {
            progressView.setImageDrawable(ta.getDrawable(1));
        } else if (progressView.getDrawable() == null) {
            // Only this built-in frame animation is kept in animDrawable. With a custom drawable
            // from index 1 the field stays null, and the start and stop calls elsewhere are
            // skipped.
            animDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.frame_refresh);
            progressView.setImageDrawable(animDrawable);
        }

        if (ta.hasValue(6)) {
            // The attribute is applied in pixels. Without it, 16 is passed to setTextSize(float),
            // which treats the value as sp.
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(6, com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(16.0F)));
        } else {
            titleText.setTextSize(16.0F);
        }

        //---------------------------------------------------------------------------------
        if (ta.hasValue(4)) {
            setPrimaryColor(ta.getColor(4, 0));
        }

        //---------------------------------------------------------------------------------
        if (ta.hasValue(0)) {
            setTitleTextColor(ta.getColor(0, 0));
        }

        ta.recycle();
    }

    /**
     * 完成刷新
     *
     * @param layout  刷新布局
     * @param success 数据是否成功刷新或加载
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Stops the looping frames started in onReleased before the success or failure label is
        // shown.
        if (animDrawable != null) {
            animDrawable.stop();
        }
        titleText.setText(success ? labelFinished : labelFailed);
        return finishDelay;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        // Kept so later setters can request a remeasure or a background repaint. primaryColor is 0
        // here unless a colour was set before initialization.
        refreshKernel = kernel;
        refreshKernel.requestDrawBackgroundFor(this, this.primaryColor);
    }

    @Override
    public void onMoving(boolean success, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None and PullDownToRefresh share a branch, so returning to idle also resets the
        // animation to its first frame. Any other state leaves the label unchanged.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleText.setText(labelPullDown);
                if (animDrawable != null) {
                    animDrawable.selectDrawable(0);
                }
                break;
            case Refreshing:
                titleText.setText(labelRefreshing);
                break;
            case ReleaseToRefresh:
                titleText.setText(labelRelease);
                break;
        }
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (animDrawable != null) {
            // One-shot is turned off so that run keeps cycling the frames until onFinish or detach
            // stops them.
            animDrawable.setOneShot(false);
            animDrawable.run();
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Reuses onReleased so the animation also starts when the layout drives the header
        // animator itself.
        onReleased(refreshLayout, height, maxDragHeight);
    }


    /**
     * Size is in sp. If a kernel is present it remeasures the header, because the label height
     * changes.
     */
    public ZTLAppHeader setTitleTextSize(float size) {
        titleText.setTextSize(size);
        if (refreshKernel != null) {
            refreshKernel.requestRemeasureHeightFor(this);//刷新
        }
        return this;
    }


    public ZTLAppHeader setTitleTextColor(int color) {
        textColorSet = true;
        titleText.setTextColor(color);
        return this;
    }

    /**
     * 设置底部填充
     */
    public ZTLAppHeader setBottomPadding(int paddingBottom) {
        // Only the field changes here; onMeasure applies it when the height spec is not EXACTLY.
        this.paddingBottom = paddingBottom;
        if (refreshKernel != null) {
            refreshKernel.requestRemeasureHeightFor(this);//刷新
        }
        return this;
    }

    /**
     * 设置顶部填充
     */
    public ZTLAppHeader setTopPadding(int paddingTop) {
        this.paddingTop = paddingTop;
        if (refreshKernel != null) {
            refreshKernel.requestRemeasureHeightFor(this);//刷新
        }
        return this;
    }

    /**
     * 设置背景色
     */
    public ZTLAppHeader setPrimaryColor(int color) {
        backgroundColorSet = true;
        this.primaryColor = color;
        if (refreshKernel != null) {
            refreshKernel.requestDrawBackgroundFor(this, color);
        }
        return this;
    }


    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate: the header moves with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels property animations on the progress view and stops a running frame animation, so
        // no frames are scheduled after detach.
        progressView.animate().cancel();
        if (animDrawable != null && animDrawable.isRunning()) {
            animDrawable.stop();
        }
    }

    /**
     * @param widthMeasureSpec  横向布局的测量标准
     * @param heightMeasureSpec 纵向布局的测量标准
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // First pass only: a zero top or bottom padding is replaced by 20dp,
        // and left and right padding are kept.
        if (contentHeight == 0) {
            // Reads the padding actually set on the view, replacing the status-bar value from the
            // constructor.
            paddingTop = getPaddingTop();
            paddingBottom = getPaddingBottom();
            if (paddingTop == 0 || paddingBottom == 0) {
                int pl = getPaddingLeft();
                int pr = getPaddingRight();
                paddingTop = paddingTop == 0 ? com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(20.0F) : paddingTop;
                paddingBottom = paddingBottom == 0 ? com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(20.0F) : paddingBottom;
                setPadding(pl, paddingTop, pr, paddingBottom);
            }
            // Turned off so the content can draw into negative padding when the header is squeezed
            // below its content height.
            setClipToPadding(false);
        }
        // An exact height centres the content. With height 60 and contentHeight 100, top is (60 -
        // 100) / 2 = -20, so the 100px content extends 20px past each edge. When height is at
        // least contentHeight, the padding is zero and the centre gravity places the content. Any
        // other spec uses the stored top and bottom padding.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (height < contentHeight) {
                int top = (height - contentHeight) / 2;
                setPadding(getPaddingLeft(), top, getPaddingRight(), top);
            } else {
                setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
            }
        } else {
            setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
        }
        // Measured a second time so the children see the padding just chosen.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The largest child measured height becomes contentHeight. Once it is non-zero, the
        // first-pass setup above no longer runs.
        if (contentHeight == 0) {
            for (int i = 0; i < getChildCount(); i++) {
                int measuredHeight = getChildAt(i).getMeasuredHeight();
                if (contentHeight < measuredHeight) {
                    contentHeight = measuredHeight;//算出自己内容的高度
                }
            }
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            // A bitmap background or an explicit setPrimaryColor call takes priority over the
            // theme colours.
            if (!(getBackground() instanceof BitmapDrawable) && !backgroundColorSet) {
                setPrimaryColor(colors[0]);
                // Reset because setPrimaryColor set it to true; the background stays theme-driven,
                // so a later call can replace it.
                backgroundColorSet = false;
            }
            if (!textColorSet) {
                if (colors.length > 1) {
                    setTitleTextColor(colors[1]);
                }
                // Likewise reset after setTitleTextColor, so only explicitly set text colours
                // block later theme colours.
                textColorSet = false;
            }
        }
    }
}
