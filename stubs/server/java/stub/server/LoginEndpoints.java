// Stand-in for the app's API server: the endpoints of login, register, passwords and identity checks, each computing its answer
// from the store and the request.
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

final class LoginEndpoints {

    final Endpoints api;
    final Store store;

    LoginEndpoints(Endpoints api) {
        this.api = api;
        this.store = api.store;
        api.routes.put("POST auth/mobile/identification/update", this::updateMobileIdentification);
        api.routes.put("POST auth/wxlogin", this::wechatLogin);
        api.routes.put("POST auth/wxbind", this::wechatBind);
        api.routes.put("POST auth/register", this::register);
        api.routes.put("POST member/password/reset", this::resetPassword);
        api.routes.put("POST member/password/update", this::updatePassword);
        api.routes.put("POST member/paypassword/reset", this::resetPayPassword);
        api.routes.put("POST member/realname/auth/apply", this::applyRealname);
        api.routes.put("POST invest/investor/apply", this::applyInvestor);
        api.routes.put("GET invest/investment/all", this::allInvestments);
    }

    /** The registered user of the request's telephone, else the app's error answer. */
    JSONObject userOfTelephone(Call call) {
        JSONObject user = store.userByTelephone(call.field("telephone"));
        if (user == null) {
            throw new Call.ApiError(400, "该手机号尚未注册");
        }
        return user;
    }

    /** A new device: the SMS code proves the telephone, the device is kept and the user logged in. */
    Object updateMobileIdentification(Call call) {
        api.useSmsCode(call);
        JSONObject user = userOfTelephone(call);
        user.put("mobileIdentification", call.field("mobileIdentification"));
        return api.loggedIn(user);
    }

    /**
     * The stand-in WeChat gateway resolves the WeChat app's auth code to a WeChat identity (table
     * wechatAccounts: authCode, openid, memberCode of the bound user or empty).
     */
    JSONObject wechatAccount(Call call) {
        JSONObject account = Store.find(store.table("wechatAccounts"), "authCode", call.field("code"));
        if (account == null) {
            throw new Call.ApiError(400, "微信授权失败");
        }
        return account;
    }

    /** Result 1: the bound user logged in; result 2: a login record for binding a telephone. */
    Object wechatLogin(Call call) {
        JSONObject account = wechatAccount(call);
        JSONObject user = store.userByCode(account.getString("memberCode"));
        if (user != null) {
            JSONObject answer = api.loggedIn(user);
            answer.put("wxLoginResultCode", 1);
            return answer;
        }
        JSONObject record = new JSONObject(true);
        record.put("wxLoginRecordId", UUID.randomUUID().toString().replace("-", ""));
        record.put("openid", account.getString("openid"));
        store.table("wxLoginRecords").add(record);
        JSONObject answer = new JSONObject(true);
        answer.put("wxLoginResultCode", 2);
        answer.put("wxLoginRecordId", record.getString("wxLoginRecordId"));
        return answer;
    }

    /** A logged-in user binds the WeChat identity of the auth code. */
    Object wechatBind(Call call) {
        JSONObject user = api.user(call);
        JSONObject account = wechatAccount(call);
        String bound = account.getString("memberCode");
        if (bound != null && !bound.isEmpty() && !bound.equals(user.getString("code"))) {
            throw new Call.ApiError(400, "该微信已绑定其他账号");
        }
        account.put("memberCode", user.getString("code"));
        return null;
    }

    /** Binds the WeChat identity of a login record (from auth/wxlogin) to the user; no record id, nothing. */
    static void bindWechatRecord(Store store, String wxLoginRecordId, JSONObject user) {
        if (wxLoginRecordId == null) return;
        JSONObject record = Store.find(store.table("wxLoginRecords"), "wxLoginRecordId", wxLoginRecordId);
        if (record == null) {
            throw new Call.ApiError(400, "微信登录记录不存在");
        }
        Store.find(store.table("wechatAccounts"), "openid", record.getString("openid"))
                .put("memberCode", user.getString("code"));
        store.table("wxLoginRecords").remove(record);
    }

    Object register(Call call) {
        String telephone = call.field("telephone");
        if (store.userByTelephone(telephone) != null) {
            throw new Call.ApiError(400, "该手机号已注册");
        }
        if (call.field("password") == null || call.field("payPassword") == null) {
            throw new Call.ApiError(400, "请输入密码");
        }
        api.useSmsCode(call);
        int next = store.users.stream().map(r -> r.getString("code")).filter(c -> c != null && c.matches("M\\d+"))
                .mapToInt(c -> Integer.parseInt(c.substring(1))).max().orElse(1000) + 1;
        JSONObject user = new JSONObject(true);
        user.put("code", "M" + next);
        user.put("memberCode", "M" + next);
        user.put("telephone", telephone);
        user.put("password", call.field("password"));
        user.put("payPassword", call.field("payPassword"));
        user.put("mobileIdentification", call.field("mobileIdentification"));
        user.put("invitationCode", call.field("invitationCode"));
        user.put("username", "user" + next);
        user.put("realname", "");
        user.put("profilePhotoUrl", "");
        user.put("realnameAuthStatus", 0);
        user.put("investorAuthStatus", 0);
        user.put("integral", 0);
        user.put("passwordSetFlag", 1);
        user.put("payPasswordSetFlag", 1);
        user.put("status", 1);
        user.put("createTime", System.currentTimeMillis());
        user.put("vipEndDate", "");
        user.put("lastSigninDate", "");
        store.users.add(user);
        // The member whose invitation code was used earns the invitation award, recorded as a sign-in's points are.
        JSONObject invitation = Store.find(store.table("inviteCodes"), "inviteCode", call.field("invitationCode"));
        if (invitation != null) {
            api.addPoints(store.userByCode(invitation.getString("memberCode")),
                    store.settings.getIntValue("invitateAward"), "邀请好友奖励");
        }
        return Endpoints.userView(user);
    }

    /** Forgot password: the SMS code proves the telephone. */
    Object resetPassword(Call call) {
        if (call.field("password") == null) throw new Call.ApiError(400, "请输入登录密码");
        api.useSmsCode(call);
        JSONObject user = userOfTelephone(call);
        user.put("password", call.field("password"));
        user.put("passwordSetFlag", 1);
        return null;
    }

    /** Change of the logged-in user's password: the old one must match. */
    Object updatePassword(Call call) {
        JSONObject user = api.user(call);
        if (!String.valueOf(call.field("originalPassword")).equals(user.getString("password"))) {
            throw new Call.ApiError(400, "旧密码错误");
        }
        if (call.field("newPassword") == null) throw new Call.ApiError(400, "请输入新密码");
        user.put("password", call.field("newPassword"));
        return null;
    }

    /**
     * The points-payment password: changed by a logged-in user with the old one
     * {originalPassword, newPassword}, or set by SMS {password, smsCode, smsCodeId, telephone}.
     */
    Object resetPayPassword(Call call) {
        JSONObject user;
        String password;
        if (call.field("originalPassword") != null) {
            user = api.user(call);
            if (!call.field("originalPassword").equals(user.getString("payPassword"))) {
                throw new Call.ApiError(400, "旧积分支付密码错误");
            }
            password = call.field("newPassword");
        } else {
            password = call.field("password");
            if (password == null) throw new Call.ApiError(400, "请输入积分支付密码");
            api.useSmsCode(call);
            user = userOfTelephone(call);
        }
        if (password == null) throw new Call.ApiError(400, "请输入新密码");
        user.put("payPassword", password);
        user.put("payPasswordSetFlag", 1);
        return null;
    }

    /** A real-name application (table realnameApplications); the user's status becomes 2 (in review). */
    Object applyRealname(Call call) {
        JSONObject user = api.user(call);
        JSONObject row = new JSONObject(true);
        row.put("memberCode", user.getString("code"));
        for (String key : new String[]{"realname", "idcardNum", "businessCardUrl"}) {
            if (call.field(key) == null) throw new Call.ApiError(400, "实名认证资料不完整");
            row.put(key, call.field(key));
        }
        row.put("createTime", System.currentTimeMillis());
        store.table("realnameApplications").add(row);
        user.put("realnameAuthStatus", 2);
        return null;
    }

    /** An investor application (table investorApplications); the user's status becomes 2 (in review). */
    Object applyInvestor(Call call) {
        JSONObject user = api.user(call);
        String investmentCode = call.field("investmentCode");
        if (investmentCode != null && Store.find(store.investments, "investmentCode", investmentCode) == null) {
            throw new Call.ApiError(404, "投资机构不存在");
        }
        JSONObject row = new JSONObject(true);
        row.put("memberCode", user.getString("code"));
        for (String key : new String[]{"investCategory", "investTurn", "investScope", "resumes", "investHistory"}) {
            if (call.field(key) == null) throw new Call.ApiError(400, "投资人认证资料不完整");
            row.put(key, call.field(key));
        }
        row.put("businessCardUrl", call.field("businessCardUrl"));
        row.put("investmentCode", investmentCode);
        row.put("investmentPosition", call.field("investmentPosition"));
        row.put("createTime", System.currentTimeMillis());
        store.table("investorApplications").add(row);
        user.put("investorAuthStatus", 2);
        return new JSONArray();
    }

    /** Every institution, paged, by a keyword in its name. */
    Object allInvestments(Call call) {
        String keyword = call.param("companyName");
        List<JSONObject> rows = Endpoints.where(store.investments, r -> Endpoints.mentions(r.getString("companyName"), keyword))
                .stream().map(api::investmentView).collect(Collectors.toList());
        return Endpoints.page(rows, call);
    }

    /** The user's view with wxLoginResultCode 1 when a WeChat identity is bound to the user. */
    static JSONObject wechatBinding(Store store, JSONObject view) {
        if (store.table("wechatAccounts").stream().anyMatch(r -> view.getString("code").equals(r.getString("memberCode")))) {
            view.put("wxLoginResultCode", 1);
        }
        return view;
    }
}
