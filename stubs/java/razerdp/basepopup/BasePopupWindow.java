// Stand-in for BasePopup 2.x's BasePopupWindow: the subclass's content view is shown in a real
// android.widget.PopupWindow over the host activity, on a full-screen dimmed layer, placed by the
// popup gravity (or below an anchor view). Show/dismiss animations come from the subclass hooks.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context context;
    private final View contentView;
    private final FrameLayout layer;
    private final PopupWindow popupWindow;
    private final int width;
    private final int height;
    private int gravity = Gravity.CENTER;
    private int backgroundColor = Color.parseColor("#8f000000");
    private boolean outSideDismiss = true;
    private boolean backPressEnable = true;
    private boolean outSideTouchable;
    private boolean dismissing;
    private boolean closing;

    public BasePopupWindow(Context context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BasePopupWindow(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
        layer = new FrameLayout(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP && isOutsideContent(event)) {
                    if (outSideDismiss) {
                        dismiss();
                    }
                }
                return true;
            }
        };
        contentView = onCreateContentView();
        popupWindow = new PopupWindow(layer, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true) {
            @Override
            public void dismiss() {
                // The window closes itself on the back key; that goes through the popup's dismiss.
                if (closing) {
                    super.dismiss();
                } else if (backPressEnable) {
                    BasePopupWindow.this.dismiss();
                }
            }
        };
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setClippingEnabled(false);
        if (contentView != null) {
            layer.addView(contentView, contentParams());
        }
    }

    /** The popup's content; usually {@code return createPopupById(R.layout.x);}. */
    public abstract View onCreateContentView();

    /** Inflates a layout keeping its root layout size. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    /** Animation run when the popup appears; null for none. */
    protected Animation onCreateShowAnimation() {
        return null;
    }

    /** Animation run before the popup goes away; null for none. */
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public Context getContext() {
        return context;
    }

    public View getContentView() {
        return contentView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        this.gravity = gravity;
        if (contentView != null) {
            contentView.setLayoutParams(contentParams());
        }
        return this;
    }

    /** Colour of the full-screen layer behind the content. */
    public BasePopupWindow setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    /** Whether a tap outside the content dismisses the popup. */
    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
        return this;
    }

    /** Whether touches outside the content reach the activity below (no layer is shown). */
    public BasePopupWindow setOutSideTouchable(boolean touchable) {
        outSideTouchable = touchable;
        return this;
    }

    /** Whether the back key dismisses the popup. */
    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        this.backPressEnable = backPressEnable;
        return this;
    }

    /** Lets the soft keyboard resize the popup so inputs stay visible. */
    public BasePopupWindow setAdjustInputMethod(boolean adjust) {
        popupWindow.setInputMethodMode(adjust ? PopupWindow.INPUT_METHOD_NEEDED : PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        popupWindow.setSoftInputMode(adjust ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        return this;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void showPopupWindow() {
        show(null, null);
    }

    /** Shows the popup with the content placed just below the anchor view. */
    public void showPopupWindow(View anchor) {
        show(anchor, null);
    }

    /** Shows the popup with the content's top-left corner at (x, y) on the screen. */
    public void showPopupWindow(int x, int y) {
        show(null, new int[]{x, y});
    }

    private void show(View anchor, int[] point) {
        Activity activity = findActivity(context);
        View root = anchor != null ? anchor.getRootView()
                : activity != null ? activity.getWindow().getDecorView() : null;
        if (root == null || isShowing()) {
            return;
        }
        if (root.getWindowToken() == null) {
            root.post(() -> show(anchor, point));
            return;
        }
        dismissing = false;
        FrameLayout.LayoutParams params = contentParams();
        int[] at = point;
        if (anchor != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            at = new int[]{location[0], location[1] + anchor.getHeight()};
        }
        if (at != null) {
            params.gravity = Gravity.TOP | Gravity.START;
        }
        if (outSideTouchable) {
            // Only the content is a window here, placed by the popup window itself.
            contentView.setLayoutParams(params);
            layer.setBackground(null);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(false);
            popupWindow.showAtLocation(root, at != null ? Gravity.TOP | Gravity.START : gravity,
                    at != null ? at[0] : 0, at != null ? at[1] : 0);
        } else {
            if (at != null) {
                params.leftMargin = at[0];
                params.topMargin = at[1];
            }
            contentView.setLayoutParams(params);
            layer.setBackground(new ColorDrawable(backgroundColor));
            popupWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
        }
        Animation show = onCreateShowAnimation();
        if (show != null) {
            contentView.startAnimation(show);
        }
    }

    /** Runs the dismiss animation (if any), then closes the popup. */
    public void dismiss() {
        if (!isShowing() || dismissing) {
            return;
        }
        Animation animation = onCreateDismissAnimation();
        if (animation == null || contentView == null) {
            dismissWithOutAnimate();
            return;
        }
        dismissing = true;
        contentView.startAnimation(animation);
        contentView.postDelayed(this::dismissWithOutAnimate, animation.getDuration());
    }

    /** Closes the popup at once, without the dismiss animation. */
    public void dismissWithOutAnimate() {
        dismissing = false;
        if (contentView != null) {
            contentView.clearAnimation();
        }
        if (popupWindow.isShowing()) {
            closing = true;
            popupWindow.dismiss();
            closing = false;
        }
    }

    private FrameLayout.LayoutParams contentParams() {
        ViewGroup.LayoutParams own = contentView.getLayoutParams();
        int w = width != ViewGroup.LayoutParams.WRAP_CONTENT || own == null ? width : own.width;
        int h = height != ViewGroup.LayoutParams.WRAP_CONTENT || own == null ? height : own.height;
        return new FrameLayout.LayoutParams(w, h, gravity);
    }

    private boolean isOutsideContent(MotionEvent event) {
        Rect bounds = new Rect();
        contentView.getHitRect(bounds);
        return !bounds.contains((int) event.getX(), (int) event.getY());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
