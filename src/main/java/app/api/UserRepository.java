/*
 * Handles account flows against two auth services: logging in by password, SMS or a WeChat code,
 * registering, refreshing profile and tokens, and changing passwords or details. The logged-in
 * user lives in UserSession. Each successful login saves the user there, posts a LOGIN_SUCCESS
 * MessageEvent on the default EventBus, shows the user and sets the push alias to the user's code.
 * The time of each password login and token fetch is stamped under token_refresh in preferences,
 * so checked refreshes can skip. Several calls report twice: onData means success, while
 * onResponse, whenever ResponseSubscriber calls it, reports failure with the server's message.
 * init must run before any call.
 */
package app.api;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.EmptyData;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.Token;
import com.rendanex.ztl.vo.User;

import app.api2.AuthApi;
import app.api2.AuthApi2;
import app.data.CategoryNames;
import app.data.PrefsHelper;
import app.data.UserSession;
import app.presenter.ResponseSubscriber;
import app.ui.base.BaseRepository;
import app.ui.base.BaseView;
import app.ui.callback.ActionResultView;
import app.ui.callback.TextView2;
import app.ui.callback.UploadStatusView;
import app.ui.callback.UserActionView;
import app.ui.callback.UserInfoView;
import app.ui.callback.UserUpdateView;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UserRepository extends BaseRepository {
    private AuthApi userApi;
    private AuthApi2 loginApi;

    @Override
    public void init() {
        userApi = createService(AuthApi.class);
        loginApi = createService(AuthApi2.class);
    }

    public void refreshUserInfo(final UserInfoView view) {
        // Without a logged-in user nothing is requested, and the view is never called back.
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        subscribeRequest(view, userApi.getAuthInfo(), new ResponseSubscriber<JsonResponse<User>>(view) {
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                // On a failed request the view still gets the cached session user, flagged false.
                view.showUserInfo(false, UserSession.getInstance().getUser());
            }

            @Override
            public void onData(JsonResponse<User> response) {
                User updated = response.getData();
                // The fresh fields are copied onto the stored user rather than replacing it.
                // Fields not copied here, such as the access and refresh tokens, keep their stored
                // values.
                User user = UserSession.getInstance().getUser();

                user.setRealname(updated.getRealname());
                user.setProfilePhotoUrl(updated.getProfilePhotoUrl());
                user.setSex(updated.getSex());
                user.setTelephone(updated.getTelephone());
                user.setRealnameAuthStatus(updated.getRealnameAuthStatus());
                user.setInvestorAuthStatus(updated.getInvestorAuthStatus());
                user.setPersonalPosition(updated.getPersonalPosition());
                user.setWechatNum(updated.getWechatNum());
                user.setPersonalEmail(updated.getPersonalEmail());
                user.setLastLoginTime(updated.getLastLoginTime());
                user.setCreateTime(updated.getCreateTime());
                user.setIntegral(updated.getIntegral());
                user.setSuperFlag(updated.getSuperFlag());
                user.setInvestmentClaimStatus(updated.getInvestmentClaimStatus());
                user.setWxLoginRecordId(updated.getWxLoginRecordId());
                user.setWxLoginResultCode(updated.getWxLoginResultCode());
                user.setPasswordSetFlag(updated.getPasswordSetFlag());
                user.setPayPasswordSetFlag(updated.getPayPasswordSetFlag());
                user.setVipFlag(updated.getVipFlag());

                // The user is saved before the view is told, so anything reading UserSession from
                // showUserInfo sees the new values.
                UserSession.getInstance().saveUser(user);
                view.showUserInfo(true, user);
            }
        });
    }

    public void sendVerificationCode(String code, final ActionResultView view) {
        Map<String, String> subject = new HashMap<>();
        subject.put("code", code);
        // The code is posted through userApi.bindWechat as a JSON body holding only code.
        subscribeRequest(view, userApi.bindWechat(buildJsonBody(subject)), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onResponse(JsonResponse response) {
                super.onResponse(response);
                // This reports showActionResult(false, server message), while onData reports true
                // with an empty string.
                view.showActionResult(false, response.getMessage());
            }

            @Override
            public void onData(JsonResponse<EmptyData> response) {
                view.showActionResult(true, "");
            }
        });
    }

    public void loginWithWechatCode(String code, final UserActionView view) {
        Map<String, String> subject = new HashMap<>();
        subject.put("code", code);
        subscribeRequest(view, loginApi.loginByWechat(buildJsonBody(subject)), new ResponseSubscriber<JsonResponse<User>>(view) {
            @Override
            public void onData(JsonResponse<User> response) {
                User user = response.getData();
                // Result code 1 saves and logs in the user as the other login paths do. Code 2 has
                // the view open binding with the login record id. Any other value leaves the view
                // untouched.
                if (user.getWxLoginResultCode() == 1) {
                    UserSession.getInstance().saveUser(user);
                    EventBus.getDefault().post(new MessageEvent("LOGIN_SUCCESS", user));
                    view.showUserDetail(user);
                    // 设置极光推送ID
                    JPushInterface.setAlias(view.getContext(), 0, user.getCode());
                } else if (user.getWxLoginResultCode() == 2) {
                    view.openBindWechat(user.getWxLoginRecordId());
                }
            }
        });
    }

    public void loginWithPassword(String telephone, String password, final UserActionView view) {
        // Checks run in this order: empty telephone, empty password, then checkMobile. The first
        // failure stops the method before any request is sent.
        if (TextUtils.isEmpty(telephone)) {
            view.showLoadingRes(R.string.login_hint_telephone);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.showLoadingRes(R.string.login_hint_password);
            return;
        }
        if (!checkMobile(view, telephone)) {
            return;
        }

        HashMap<String, String> subject = new HashMap<>();
        // mobileIdentification is always CategoryNames.defaultValue, the same value that register
        // sends.
        subject.put("mobileIdentification", CategoryNames.defaultValue);
        subject.put("telephone", telephone);
        subject.put("password", password);

        subscribeRequest(view, loginApi.login(buildJsonBody(subject)), new ResponseSubscriber<JsonResponse<User>>(view) {
            @Override
            public void onResponse(JsonResponse response) {
                super.onResponse(response);
                // Server code 4003 also tells the view it is logged out and clears the session
                // user.
                if (response.getCode() == 4003) {
                    view.showLoggedOut();
                    UserSession.getInstance().clearUser();
                }
            }

            @Override
            public void onData(JsonResponse<User> response) {
                User user = response.getData();
                // Stamping token_refresh here lets a checked refreshToken skip for the next 24
                // hours.
                UserSession.getInstance().saveUser(user);
                PrefsHelper prefs = new PrefsHelper(view.getContext(), view.getContext().getPackageName());
                prefs.putLong("token_refresh", new Date().getTime());

                EventBus.getDefault().post(new MessageEvent("LOGIN_SUCCESS", user));
                view.showUserDetail(user);
                // 设置极光推送ID
                JPushInterface.setAlias(view.getContext(), 0, user.getCode());
            }
        });
    }

    public void register(String telephone, String password, String payPassword, String smsCode, String smsCodeId, String invitationCode, final UserUpdateView view) {
        HashMap<String, String> subject = new HashMap<>();
        subject.put("telephone", telephone);
        subject.put("password", password);
        subject.put("payPassword", payPassword);
        subject.put("smsCode", smsCode);
        subject.put("smsCodeId", smsCodeId);
        subject.put("mobileIdentification", CategoryNames.defaultValue);
        // An empty or null invitation code is left out of the body entirely, not sent as an empty
        // field.
        if (!TextUtils.isEmpty(invitationCode)) {
            subject.put("invitationCode", invitationCode);
        }

        subscribeRequest(view, loginApi.register(buildJsonBody(subject)), new ResponseSubscriber<JsonResponse<User>>(view) {
            @Override
            public void onResponse(JsonResponse response) {
                super.onResponse(response);
                // Any response routed here is shown as an update error with its message. The
                // created user is only shown and is not saved to UserSession.
                view.showUpdateError(response.getMessage());
            }

            @Override
            public void onData(JsonResponse<User> response) {
                User user = response.getData();
                view.showUpdatedUser(user);
            }
        });
    }

    public void updateProfile(Map<String, String> subject, final ActionResultView view) {
        // The caller supplies the whole body, which is posted unchecked through
        // userApi.updatePayPassword.
        subscribeRequest(view, userApi.updatePayPassword(buildJsonBody(subject)), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onResponse(JsonResponse response) {
                super.onResponse(response);
                view.showActionResult(false, response.getMessage());
            }

            @Override
            public void onData(JsonResponse<EmptyData> response) {
                view.showActionResult(true, "");
            }
        });
    }

    public void updateAccountInfo(Map<String, String> subject, final UploadStatusView view) {
        // The result follows the same pattern through showUploadStatus: false with the server
        // message, or true with an empty string.
        subscribeRequest(view, userApi.applyRealNameAuth(buildJsonBody(subject)), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onResponse(JsonResponse response) {
                super.onResponse(response);
                view.showUploadStatus(false, response.getMessage());
            }

            @Override
            public void onData(JsonResponse<EmptyData> response) {
                view.showUploadStatus(true, "");
            }
        });
    }

    public void loginWithTelephone(Map<String, String> subject, final UserActionView view) {
        // The caller builds the whole SMS login body. Success is handled like a password login,
        // except that token_refresh is not stamped.
        subscribeRequest(view, loginApi.loginBySms(buildJsonBody(subject)), new ResponseSubscriber<JsonResponse<User>>(view) {
            @Override
            public void onData(JsonResponse<User> response) {
                User user = response.getData();

                UserSession.getInstance().saveUser(user);
                EventBus.getDefault().post(new MessageEvent("LOGIN_SUCCESS", user));
                view.showUserDetail(user);

                // 设置极光推送ID
                JPushInterface.setAlias(view.getContext(), 0, user.getCode());
            }
        });
    }

    public void fetchAccessKey(Map<String, String> subject, final TextView2 view) {
        // The string in the response data is passed straight to showText.
        subscribeRequest(view, userApi.sendSmsCode(buildJsonBody(subject)), new ResponseSubscriber<JsonResponse<String>>(view) {
            @Override
            public void onData(JsonResponse<String> response) {
                view.showText(response.getData());
            }
        });
    }

    /**
     * With needCheck false a refresh is sent whenever someone is logged in. With true it is
     * skipped while the last stamp is under a day old.
     */
    public void refreshToken(boolean needCheck, final BaseView view) {
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        PrefsHelper prefs = new PrefsHelper(view.getContext(), view.getContext().getPackageName());
        // Example with needCheck true: a stamp 3 hours old gives 10800000 ms, below 86400000, so
        // the method returns. A stamp 25 hours old gives 90000000 ms, so a refresh is sent.
        long lastRefresh = prefs.getLong("token_refresh");
        // refresh at most once a day when a check is requested
        if (new Date().getTime() - lastRefresh < 86400000L && needCheck) {
            return;
        }

        Map<String, String> subject = new HashMap<>();
        // Both current tokens are sent together in one body.
        subject.put("accessToken", UserSession.getInstance().getUser().getAccessToken());
        subject.put("refreshToken", UserSession.getInstance().getUser().getRefreshToken());
        subscribeRequest(view, userApi.refreshToken(buildJsonBody(subject)), new ResponseSubscriber<JsonResponse<Token>>(view) {
            @Override
            public void onResponse(JsonResponse response) {
                super.onResponse(response);
                // Any response routed here calls logout2 on the view.
                view.logout2();
            }

            @Override
            public void onData(JsonResponse<Token> response) {
                User user = UserSession.getInstance().getUser();
                // Only the two tokens change on the stored user. It is saved and the time
                // restamped, so the next checked call waits another day.
                user.setAccessToken(response.getData().getAccessToken());
                user.setRefreshToken(response.getData().getRefreshToken());
                UserSession.getInstance().saveUser(user);

                PrefsHelper prefs = new PrefsHelper(view.getContext(), view.getContext().getPackageName());
                prefs.putLong("token_refresh", new Date().getTime());
            }
        });
    }

    public void resetPassword(Map<String, String> subject, final ActionResultView view) {
        // This posts through userApi.updatePassword and reports the result with showActionResult.
        subscribeRequest(view, userApi.updatePassword(buildJsonBody(subject)), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onResponse(JsonResponse response) {
                super.onResponse(response);
                view.showActionResult(false, response.getMessage());
            }

            @Override
            public void onData(JsonResponse<EmptyData> response) {
                view.showActionResult(true, "");
            }
        });
    }

    public void bindWechat(Map<String, String> subject, final UserActionView view) {
        // The map goes to loginApi.updateMobileIdentification, and the returned user is then
        // logged in exactly as after an SMS login.
        subscribeRequest(view, loginApi.updateMobileIdentification(buildJsonBody(subject)), new ResponseSubscriber<JsonResponse<User>>(view) {
            @Override
            public void onData(JsonResponse<User> response) {
                User user = response.getData();

                UserSession.getInstance().saveUser(user);
                EventBus.getDefault().post(new MessageEvent("LOGIN_SUCCESS", user));
                view.showUserDetail(user);

                // 设置极光推送ID
                JPushInterface.setAlias(view.getContext(), 0, user.getCode());
            }
        });
    }

    public void changePayPassword(Map<String, String> subject, final ActionResultView view) {
        // This posts through userApi.resetPayPassword with the same false/true reporting.
        subscribeRequest(view, userApi.resetPayPassword(buildJsonBody(subject)), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onResponse(JsonResponse response) {
                super.onResponse(response);
                view.showActionResult(false, response.getMessage());
            }

            @Override
            public void onData(JsonResponse<EmptyData> response) {
                view.showActionResult(true, "");
            }
        });
    }

    public void setPassword(Map<String, String> subject, final ActionResultView view) {
        // This posts through userApi.resetPassword with the same false/true reporting.
        subscribeRequest(view, userApi.resetPassword(buildJsonBody(subject)), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onResponse(JsonResponse response) {
                super.onResponse(response);
                view.showActionResult(false, response.getMessage());
            }

            @Override
            public void onData(JsonResponse<EmptyData> response) {
                view.showActionResult(true, "");
            }
        });
    }

    public void verifyIdentity(Map<String, String> subject, final ActionResultView view) {
        // This posts through userApi.updateMember with the same false/true reporting.
        subscribeRequest(view, userApi.updateMember(buildJsonBody(subject)), new ResponseSubscriber<JsonResponse<EmptyData>>(view) {
            @Override
            public void onResponse(JsonResponse response) {
                super.onResponse(response);
                view.showActionResult(false, response.getMessage());
            }

            @Override
            public void onData(JsonResponse<EmptyData> response) {
                view.showActionResult(true, "");
            }
        });
    }
}
