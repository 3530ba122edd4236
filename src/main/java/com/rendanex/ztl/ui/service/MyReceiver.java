/*
 * Handles JPush broadcasts by action: custom messages are only logged, received notifications are
 * logged and announce two MessageEvents on the default EventBus, and opened notifications send the
 * user to a screen. For an opened notification the extra JSON is parsed into MsgAll. If the app
 * process is alive, the target activity is started at once on top of MainActivity. If it is not,
 * the package's launch intent is started with the payload copied into a bundle under
 * "EXTRA_BUNDLE" for the launched activity to read.
 */
package com.rendanex.ztl.ui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.MsgCustomerActivity;
import com.rendanex.ztl.ui.activity.MsgSystemActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MsgAll;

import app.data.ActivityStack;
import app.data.UserSession;
import app.util.WeChatUtils;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Extras may be null, so each handler returns early on a null bundle instead of reading
        // keys.
        Bundle bundle = intent.getExtras();
        // Actions not matched here are ignored; comparing from the literal side keeps a null
        // action from throwing.
        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            logMessageReceived(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            openNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            logNotificationReceived(context, bundle);
        }
    }

    /**
     * 消息提醒打印
     */
    public final void logMessageReceived(Context context, Bundle bundle) {
        if (bundle == null) {
            return;
        }

        String title = bundle.getString("cn.jpush.android.TITLE");
        String msg = bundle.getString("cn.jpush.android.MESSAGE");
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        Logger.d("title==" + title + "  message==" + msg + "  extra==" + extra, new Object[0]);
    }

    /**
     * 点击推送提醒后跳转
     */
    public final void openNotification(Context context, Bundle bundle) {
        if (bundle == null) {
            return;
        }

        String title = bundle.getString("cn.jpush.android.TITLE");
        String msg = bundle.getString("cn.jpush.android.MESSAGE");
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        MsgAll msgAll = null;
        try {
            // A malformed extra is caught and leaves msgAll null. On a live process that means
            // nothing is opened; on a dead one the app launches with no payload.
            msgAll = JSON.parseObject(extra, MsgAll.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.d("title==" + title + "  message==" + msg + "  extra==" + extra, new Object[0]);

        // Liveness picks the route: a live process is navigated to the target directly, while a
        // dead one is started through its launch intent.
        boolean flag = WeChatUtils.isAppAlive(context, "com.rendanex.ztl");
        if (flag) {
            if (msgAll == null) return;
            Logger.d("NotificationReceiver", "the app process is alive");
            // This runs before the pushType check, so a pushType 2 payload still finishes the
            // other activities but then starts nothing.
            ActivityStack.getInstance().finishAllExceptOne(MainActivity.class);
            Intent intent1 = new Intent(context, MainActivity.class);
            // The receiver's context is not an activity, so the first intent passed to
            // startActivities needs FLAG_ACTIVITY_NEW_TASK.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (msgAll.getPushType() == 2) {
                return;
            }
            Intent intent;
            // systemFlag 1 opens the system message screen keyed by sessionCode, and any other
            // value opens the chat with the opposite party; either way a logged-out user gets
            // LoginActivity instead.
            if (msgAll.getSystemFlag() == 1) {
                if (UserSession.getInstance().isLoggedIn()) {
                    intent = new Intent(context, MsgSystemActivity.class);
                    intent.putExtra("sessionCode", msgAll.getSessionCode());
                } else {
                    intent = new Intent(context, LoginActivity.class);
                }
            } else {
                if (UserSession.getInstance().isLoggedIn()) {
                    intent = new Intent(context, MsgCustomerActivity.class);
                    // oppositeType is turned into a String here and again when the bundle is built
                    // below, so both routes pass the same extra type.
                    intent.putExtra("receiveObjType", "" + msgAll.getOppositeType());
                    intent.putExtra("receiveObjCode", msgAll.getOppositeCode());
                    intent.putExtra("sessionCode", msgAll.getSessionCode());
                    intent.putExtra("oppositeName", msgAll.getOppositeName());
                    intent.putExtra("projectCode", msgAll.getProjectCode());
                    intent.putExtra("projectImageUrl", msgAll.getProjectImageUrl());
                    intent.putExtra("projectIntroduction", msgAll.getProjectIntroduction());
                    intent.putExtra("projectName", msgAll.getProjectName());
                } else {
                    intent = new Intent(context, LoginActivity.class);
                }
            }
            // startActivities places MainActivity under the target, so Back from the message or
            // login screen lands on MainActivity.
            context.startActivities(new Intent[]{intent1, intent});
        } else {
            //程序尚未启动
            Logger.d("NotificationReceiver", "the app process is dead");
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.rendanex.ztl");
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // With no parsed payload the app is still launched, just without EXTRA_BUNDLE.
            if (msgAll != null) {
                Bundle bu = new Bundle();
                bu.putString("type", "msg");
                // Unlike the live branch, pushType and systemFlag are passed on unchecked, so a
                // pushType 2 payload still launches the app with this bundle.
                bu.putInt("pushType", msgAll.getPushType());
                bu.putInt("systemFlag", msgAll.getSystemFlag());
                bu.putString("receiveObjType", "" + msgAll.getOppositeType());
                bu.putString("receiveObjCode", msgAll.getOppositeCode());
                bu.putString("sessionCode", msgAll.getSessionCode());
                bu.putString("oppositeName", msgAll.getOppositeName());
                bu.putString("projectCode", msgAll.getProjectCode());
                bu.putString("projectImageUrl", msgAll.getProjectImageUrl());
                bu.putString("projectIntroduction", msgAll.getProjectIntroduction());
                bu.putString("projectName", msgAll.getProjectName());
                launchIntent.putExtra("EXTRA_BUNDLE", bu);
            }
            context.startActivity(launchIntent);
        }


    }

    /**
     * 通知提醒打印
     */
    public final void logNotificationReceived(Context context, Bundle bundle) {
        if (bundle == null) {
            return;
        }

        String title = bundle.getString("cn.jpush.android.TITLE");
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        Logger.d("title==" + title + "  message==" + message, new Object[0]);
        // Both events are posted for every received notification, read first and then received, to
        // whatever subscribers the default bus holds.
        EventBus.getDefault().post(new MessageEvent("MSG_READ_SUCCESS"));
        EventBus.getDefault().post(new MessageEvent("MSG_RECEIVED_SUCCESS"));
    }
}
