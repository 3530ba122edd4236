/*
 * Keeps one app-wide stack of live Activity instances so that screens can be finished together.
 * Activities enter through pushActivity and leave through popActivity2, finishAll or
 * finishAllExceptOne. The list is only created by getActivities, which pushActivity calls, so
 * until something is pushed the finishing and popping methods just log an error and return.
 * Pushing, popping and finishing all hold the ActivityStack class lock while they change the list.
 */
package app.data;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {
    /**
     * volatile so that the double-checked lazy creation in getInstance hands other threads a fully
     * built instance.
     */
    public static volatile ActivityStack activityStack;

    /**
     * Activity列表
     */
    public Stack<Activity> activities;

    public static ActivityStack getInstance() {
        if (activityStack == null) {
            synchronized (ActivityStack.class) {
                if (activityStack == null) {
                    activityStack = new ActivityStack();
                }
            }
        }
        return activityStack;
    }

    public Stack<Activity> getActivities() {
        if (null == activities) {
            activities = new Stack<Activity>();
        }
        return activities;
    }

    public void pushActivity(Activity activity) {
        synchronized (ActivityStack.class) {
            Stack<Activity> atys = getActivities();
            // Pushing an Activity that is already listed does nothing, so each instance appears at
            // most once.
            if (!atys.contains(activity)) {
                atys.add(activity);
            }
        }
    }

    /**
     * 
     * 关闭所有的Activity
     * 
     */
    public void finishAll() {
        if (activities == null) {
            com.orhanobut.logger.Logger.e("mActivityList == null when finishAllActivity()");
            return;
        }
        synchronized (ActivityStack.class) {
            // Removing through the iterator lets the loop empty the list while it walks it. The
            // order is push order, so the earliest pushed Activity is finished first.
            for (Iterator<Activity> it = getActivities().iterator(); it.hasNext();) {
                Activity activity = it.next();
                it.remove();
                activity.finish();
            }
        }
    }

    /**
     * 
     * 关闭所有的Activity，除了参数指定的。
     * 
     */
    public void finishAllExceptOne(Class<? extends Activity> cla) {
        if (activities == null) {
            com.orhanobut.logger.Logger.e(
                    "mActivityList == null when finishAllActivityExceptOne(Class<? extends Activity> cls)");
            return;
        }
        synchronized (ActivityStack.class) {
            for (Iterator<Activity> it = getActivities().iterator(); it.hasNext();) {
                Activity activity = it.next();
                // The match is on the exact runtime class. A subclass of cla is therefore finished
                // too, and every instance of cla stays in the list.
                if (!activity.getClass().equals(cla)) {
                    it.remove();
                    activity.finish();
                }
            }
        }
    }

    /**
     * 
     * 将一个指定的Activity弹出栈
     * 
     */
    public void popActivity2(Activity activity) {
        if (activities == null) {
            com.orhanobut.logger.Logger.e("mActivityList == null when popActivity(Activity)");
            return;
        }
        synchronized (ActivityStack.class) {
            if (activity != null) {
                // Only the list entry is removed; the Activity itself is not finished here.
                activities.remove(activity);
            }
        }
    }
}
