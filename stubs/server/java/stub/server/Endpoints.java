// Stand-in for the app's API server: the endpoints that start-up, login and the five main tabs
// call, each computing its answer from the store and the request.
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Endpoints {

    interface Handler {
        Object answer(Call call);
    }

    /** A page or file outside the JSON envelope: the path below its prefix and the query. */
    interface PageHandler {
        Served serve(String rest, Map<String, String> query);
    }

    static final class Served {
        final int status;
        final String contentType;
        final byte[] bytes;

        Served(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    final Store store;
    final Map<String, Handler> routes = new HashMap<>();
    /** Path prefix (from the server's root, e.g. "/files/") -> pages served outside the API. */
    final Map<String, PageHandler> pages = new HashMap<>();
    /** The live socket server, to send what the API stores to the app's sockets. */
    RoadShowSocket socket;
    /** The projects area, whose library filters (industry, valuation) the project list applies. */
    ProjectEndpoints projectArea;
    /** The management area, whose claims give a project's managers and a member's claim. */
    ManageEndpoints manageArea;

    Endpoints(Store store) {
        this.store = store;
        // start-up: update check, token refresh, poster, unread count
        routes.put("GET updateinfo", call -> copy(store.update));
        routes.put("POST auth/refresh", this::refreshToken);
        routes.put("GET home/current/poster", this::currentPoster);
        routes.put("GET session/unreadcount", this::unreadCount);
        // login
        routes.put("POST auth/login", this::login);
        routes.put("POST member/smscode/send", this::sendSmsCode);
        routes.put("POST auth/smslogin", this::smsLogin);
        // tab 1: home
        routes.put("GET home/platform/activity", this::homeBanners);
        routes.put("GET home/recommend/displayprj", call -> where(store.projects, r -> r.getIntValue("recommend") == 1));
        routes.put("GET home/recommend/investment", call -> where(store.investments, r -> r.getIntValue("recommend") == 1)
                .stream().map(this::investmentView).collect(Collectors.toList()));
        routes.put("GET home/investingprj", this::investingProjects);
        routes.put("GET home/investedprj/latest", this::latestInvested);
        routes.put("GET event/invest/list", call -> page(sortedDesc(store.investEvents, "investDate"), call));
        routes.put("GET event/acquisition/list", call -> page(sortedDesc(store.acquisitionEvents, "mergeDate"), call));
        routes.put("GET news/list", this::newsList);
        routes.put("GET news/newsflash/list", call -> page(sortedDesc(store.newsFlashes, "publishDate"), call));
        routes.put("GET member/mystatus", this::scoreStatus);
        routes.put("POST member/signin", this::signIn);
        // tab 2: projects
        routes.put("GET sysdict/data", this::dictionary);
        routes.put("GET syssetting/areatree", call -> store.areaTree);
        routes.put("GET displayprj/list", this::displayProjects);
        // tab 3: investors and institutions
        routes.put("GET invest/investor", this::investors);
        routes.put("GET invest/investment", this::investments);
        // tab 4: news
        routes.put("GET news/recommend/banner/main", this::newsBanners);
        routes.put("GET news/newsflash/unread/count/*", this::newerFlashCount);
        routes.put("GET news/researchreport/list", call -> page(NewsEndpoints.linked(sortedDesc(store.reports, "publishTime"),
                call, "url", "ossUrl"), call));
        routes.put("GET news/policy/list", call -> page(NewsEndpoints.linked(sortedDesc(store.policies, "publishDate"), call, "url"),
                call));
        // tab 5: mine
        routes.put("GET auth/info", call -> LoginEndpoints.wechatBinding(store, userView(user(call))));
        routes.put("GET member/vip/status", this::vipStatus);
        routes.put("GET stocktransferprj/myprj", this::myTransfers);
        // shared by several areas: favourites and uploads
        routes.put("POST favorites/add", this::addFavorite);
        routes.put("POST favorites/delete/*", this::deleteFavorite);
        routes.put("POST favorites/check/*", call -> favorite(user(call), call.pathParam) != null);
        routes.put("POST sys/oss/upload", this::upload);
        pages.put("/files/", (name, query) -> store.files.containsKey(name)
                ? new Served(200, contentTypeOf(name), store.files.get(name)) : null);
        // the areas of the app, one class each
        new HomeEndpoints(this);
        new LoginEndpoints(this);
        projectArea = new ProjectEndpoints(this);
        new InvestEndpoints(this);
        new NewsEndpoints(this);
        manageArea = new ManageEndpoints(this);
        new RoadShowEndpoints(this);
        new MineEndpoints(this);
        new DrugGameEndpoints(this);
    }

    /** The page whose prefix the path starts with and that serves it, or null when the path is the API's. */
    Served serve(String rawPath, Map<String, String> query) {
        for (Map.Entry<String, PageHandler> entry : pages.entrySet()) {
            if (rawPath.startsWith(entry.getKey())) {
                Served served = entry.getValue().serve(Call.decode(rawPath.substring(entry.getKey().length())), query);
                if (served != null) return served;
            }
        }
        return null;
    }

    static String contentTypeOf(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".pdf")) return "application/pdf";
        if (lower.endsWith(".html")) return "text/html;charset=UTF-8";
        return "application/octet-stream";
    }

    /** The handler for the call's verb and path; a route ending in "*" takes the last segment. */
    Handler route(Call call) {
        Handler handler = routes.get(call.method + " " + call.path);
        int slash = call.path.lastIndexOf('/');
        if (handler == null && slash > 0) {
            handler = routes.get(call.method + " " + call.path.substring(0, slash) + "/*");
            call.pathParam = call.path.substring(slash + 1);
        }
        return handler;
    }

    // ---------------------------------------------------------------- helpers

    static JSONObject copy(JSONObject row) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(row);
        return copy;
    }

    static List<JSONObject> where(List<JSONObject> rows, Predicate<JSONObject> test) {
        return rows.stream().filter(test).collect(Collectors.toList());
    }

    /** Newest first; dates are millis or yyyy-MM-dd strings, both sort by their natural order. */
    static List<JSONObject> sortedDesc(List<JSONObject> rows, String key) {
        Comparator<JSONObject> order = Comparator.comparing(r -> String.valueOf(r.get(key)));
        if (!rows.isEmpty() && rows.get(0).get(key) instanceof Number) {
            order = Comparator.comparingLong(r -> r.getLongValue(key));
        }
        List<JSONObject> sorted = new ArrayList<>(rows);
        sorted.sort(order.reversed());
        return sorted;
    }

    /** One page as the app's Page reads it: list, pageNum, pages, size (page size), total. */
    static JSONObject page(List<?> rows, Call call) {
        int pageNum = call.intParam("page", 1);
        int limit = call.intParam("limit", 10);
        if (pageNum < 1 || limit < 1) {
            throw new Call.ApiError(400, "分页参数无效");
        }
        int total = rows.size();
        long from = Math.min((long) (pageNum - 1) * limit, total);
        int to = (int) Math.min(from + limit, total);
        JSONObject page = new JSONObject(true);
        page.put("list", new ArrayList<>(rows.subList((int) from, to)));
        page.put("pageNum", pageNum);
        page.put("pages", (total + limit - 1) / limit);
        page.put("size", limit);
        page.put("total", total);
        return page;
    }

    /** True when the comma-separated value lists the name. */
    static boolean lists(String csv, String name) {
        if (csv == null || name == null) return false;
        for (String part : csv.split("[,，]")) {
            if (part.trim().equals(name)) return true;
        }
        return false;
    }

    static boolean mentions(String text, String keyword) {
        return keyword == null || (text != null && text.toLowerCase().contains(keyword.toLowerCase()));
    }

    /**
     * A dictionary filter as a test on a row's comma-separated names: the query value is the
     * entry's intValue; no value passes every row, a value naming no entry passes none.
     */
    Predicate<JSONObject> dictFilter(Call call, String param, String dictKey, String rowKey) {
        if (call.param(param) == null) return r -> true;
        String name = store.dictName(dictKey, call.intParam(param, -1));
        return r -> lists(r.getString(rowKey), name);
    }

    /** A body field that must be there, else the app's error answer with the message. */
    static String required(Call call, String name, String message) {
        String value = call.field(name);
        if (value == null) {
            throw new Call.ApiError(400, message);
        }
        return value;
    }

    /** The project of that code, else the app's error answer. */
    JSONObject project(String code) {
        JSONObject project = Store.find(store.projects, "projectCode", code);
        if (project == null) {
            throw new Call.ApiError(404, "项目不存在");
        }
        return project;
    }

    /** The logged-in user the Authorization header names, else the app's token-invalid answer. */
    JSONObject user(Call call) {
        if (call.token.isEmpty()) {
            throw new Call.ApiError(401, "请先登录", true);
        }
        JSONObject user = store.userForToken(call.token);
        if (user == null) {
            throw new Call.ApiError(401, "登录已失效，请重新登录", true);
        }
        return user;
    }

    static LocalDate date(String text) {
        if (text == null || text.isEmpty()) return null;
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static boolean vipActive(JSONObject user) {
        LocalDate end = date(user.getString("vipEndDate"));
        return end != null && !end.isBefore(Store.today());
    }

    static boolean signedToday(JSONObject user) {
        return Store.today().equals(date(user.getString("lastSigninDate")));
    }

    /** The user as the app's User bean reads it, without the server-only keys. */
    static JSONObject userView(JSONObject user) {
        JSONObject view = copy(user);
        view.remove("password");
        view.remove("vipEndDate");
        view.remove("lastSigninDate");
        view.put("vipFlag", vipActive(user) ? 1 : 0);
        return view;
    }

    JSONObject investmentView(JSONObject investment) {
        JSONObject view = copy(investment);
        String name = investment.getString("companyName");
        view.put("memberCount", where(store.investors, r -> name.equals(r.getString("companyName"))).size());
        return view;
    }

    JSONObject loggedIn(JSONObject user) {
        user.put("lastLoginTime", System.currentTimeMillis());
        JSONObject view = userView(user);
        view.putAll(store.issueTokens(user));
        return view;
    }

    /**
     * Spends points for the logged-in user: the pay password must be set and, when the request
     * carries one, match (the app leaves it out when a fingerprint confirmed the payment); the
     * balance must cover the cost; the spending is recorded in integralRecords (the points history).
     */
    void spendPoints(JSONObject user, int points, String payPassword, String reason) {
        if (user.getIntValue("payPasswordSetFlag") != 1) {
            throw new Call.ApiError(400, "请先设置积分支付密码");
        }
        if (payPassword != null && !payPassword.equals(user.getString("payPassword"))) {
            throw new Call.ApiError(400, "支付密码错误");
        }
        if (points < 0 || user.getIntValue("integral") < points) {
            throw new Call.ApiError(400, "积分不足");
        }
        addPoints(user, -points, reason);
    }

    /** Adds (or with a negative number takes) points and records the change in the history. */
    void addPoints(JSONObject user, int points, String reason) {
        user.put("integral", user.getIntValue("integral") + points);
        JSONObject record = new JSONObject(true);
        record.put("memberCode", user.getString("code"));
        record.put("integral", points);
        record.put("remark", reason);
        record.put("createTime", System.currentTimeMillis());
        store.table("integralRecords").add(record);
    }

    // ---------------------------------------------------------------- favourites and uploads

    /** The user's favourite of that relation code, or null. */
    JSONObject favorite(JSONObject user, String relationCode) {
        String member = user.getString("code");
        return store.table("favorites").stream()
                .filter(r -> member.equals(r.getString("memberCode")) && r.getString("relationCode").equals(relationCode))
                .findFirst().orElse(null);
    }

    Object addFavorite(Call call) {
        JSONObject user = user(call);
        String relationCode = call.field("relationCode");
        if (relationCode == null || call.field("favoritesType") == null) {
            throw new Call.ApiError(400, "收藏参数不完整");
        }
        if (favorite(user, relationCode) != null) {
            throw new Call.ApiError(400, "已收藏");
        }
        JSONObject row = new JSONObject(true);
        row.put("memberCode", user.getString("code"));
        row.put("relationCode", relationCode);
        row.put("favoritesType", call.body.getIntValue("favoritesType"));
        row.put("favoritesName", call.field("favoritesName"));
        row.put("favoritesImageUrl", call.field("favoritesImageUrl"));
        row.put("createTime", System.currentTimeMillis());
        store.table("favorites").add(row);
        return null;
    }

    Object deleteFavorite(Call call) {
        JSONObject row = favorite(user(call), call.pathParam);
        if (row == null) {
            throw new Call.ApiError(400, "尚未收藏");
        }
        store.table("favorites").remove(row);
        return null;
    }

    /** A multipart upload (part "file"); stored under a new name and answered with its address. */
    Object upload(Call call) {
        user(call);
        Multipart.Part part = Multipart.part(call, "file");
        if (part == null || part.bytes.length == 0) {
            throw new Call.ApiError(400, "文件不能为空");
        }
        String name = UUID.randomUUID().toString().replace("-", "") + extension(part.fileName);
        store.files.put(name, part.bytes);
        JSONObject answer = new JSONObject();
        answer.put("url", baseOf(call) + "files/" + name);
        return answer;
    }

    static String extension(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot).toLowerCase();
    }

    /** The server's root address as the request reached it, e.g. http://127.0.0.1:PORT/. */
    static String baseOf(Call call) {
        return "http://" + call.host + "/";
    }

    // ---------------------------------------------------------------- start-up and login

    Object refreshToken(Call call) {
        // A failed refresh must not carry tokenValid, or the app would refresh again in a loop.
        String refresh = call.field("refreshToken");
        String code = refresh == null ? null : store.revoke(refresh);
        JSONObject user = store.userByCode(code);
        if (user == null) {
            throw new Call.ApiError(401, "登录已失效，请重新登录");
        }
        return store.issueTokens(user);
    }

    Object currentPoster(Call call) {
        long now = System.currentTimeMillis();
        return store.posters.stream()
                .filter(r -> r.getIntValue("enabled") == 1 && r.getLongValue("endTime") > now)
                .min(Comparator.comparingLong(r -> r.getLongValue("startTime")))
                .map(Endpoints::copy).orElse(null);
    }

    Object unreadCount(Call call) {
        String code = user(call).getString("code");
        return where(store.messages, r -> code.equals(r.getString("receiverCode")) && r.getIntValue("readFlag") == 0).size();
    }

    Object login(Call call) {
        String telephone = call.field("telephone");
        String password = call.body.getString("password");
        if (telephone == null) throw new Call.ApiError(400, "请输入手机号码");
        if (password == null || password.isEmpty()) throw new Call.ApiError(400, "请输入密码");
        JSONObject user = store.userByTelephone(telephone);
        if (user == null || !password.equals(user.getString("password"))) {
            throw new Call.ApiError(400, "手机号或密码错误");
        }
        if (user.getString("mobileIdentification") != null
                && !user.getString("mobileIdentification").equals(call.field("mobileIdentification"))) {
            throw new Call.ApiError(4003, "新设备登录，请验证手机号");
        }
        return loggedIn(user);
    }

    Object sendSmsCode(Call call) {
        String telephone = call.field("telephone");
        if (telephone == null || !MOBILE.matcher(telephone).matches()) {
            throw new Call.ApiError(400, "手机号码格式错误");
        }
        String smsCodeId = UUID.randomUUID().toString().replace("-", "");
        JSONObject record = new JSONObject();
        record.put("smsCodeId", smsCodeId);
        record.put("code", String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000)));
        record.put("expires", System.currentTimeMillis() + store.settings.getLongValue("smsCodeMinutes") * 60_000L);
        store.smsCodes.put(telephone, record);
        // The code only goes to the server's console here and no text message is sent, unlike the
        // app's real server, whose send endpoint delivers the code to the telephone.
        System.out.println("stand-in SMS gateway: code " + record.getString("code") + " to " + telephone);
        return smsCodeId;
    }

    /** Spends the telephone's last code: the request must name its id and code before it expires. */
    void useSmsCode(Call call) {
        JSONObject record = call.field("telephone") == null ? null : store.smsCodes.get(call.field("telephone"));
        if (record == null || !record.getString("smsCodeId").equals(call.field("smsCodeId"))
                || !record.getString("code").equals(call.field("smsCode"))
                || record.getLongValue("expires") < System.currentTimeMillis()) {
            throw new Call.ApiError(400, "验证码错误或已过期");
        }
        store.smsCodes.remove(call.field("telephone"));
    }

    Object smsLogin(Call call) {
        useSmsCode(call);
        JSONObject user = store.userByTelephone(call.field("telephone"));
        if (user == null) {
            throw new Call.ApiError(400, "该手机号尚未注册");
        }
        LoginEndpoints.bindWechatRecord(store, call.field("wxLoginRecordId"), user);
        return loggedIn(user);
    }

    // ---------------------------------------------------------------- tab 1: home

    Object homeBanners(Call call) {
        if (call.param("type") == null) throw new Call.ApiError(400, "缺少参数type");
        int type = call.intParam("type", 0);
        return where(sortedDesc(store.homeBanners, "beginTime"), r -> r.getIntValue("type") == type);
    }

    Object investingProjects(Call call) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject project : where(store.projects, r -> r.getIntValue("capitalIncreaseStatus") == 1)) {
            JSONObject row = copy(project);
            row.put("investTurn", project.getString("investingTurn"));
            row.put("investAmount", project.getString("investingAmount"));
            rows.add(row);
        }
        return page(rows, call);
    }

    Object latestInvested(Call call) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject event : sortedDesc(store.investEvents, "investDate")) {
            JSONObject project = Store.find(store.projects, "projectCode", event.getString("projectCode"));
            if (project == null) continue;
            JSONObject row = copy(project);
            row.put("investors", event.getString("investors"));
            row.put("investTurn", event.getString("investTurn"));
            row.put("investAmount", event.getString("investAmount"));
            rows.add(row);
        }
        return page(rows, call);
    }

    Object newsList(Call call) {
        String category = call.param("newsCategory");
        return page(where(sortedDesc(store.news, "occurredTime"), r -> r.getIntValue("enabled") == 1
                && (category == null || category.equals(r.getString("newsCategory")))), call);
    }

    Object scoreStatus(Call call) {
        JSONObject user = user(call);
        JSONObject status = new JSONObject(true);
        status.put("integral", user.getLongValue("integral"));
        status.put("signFlag", signedToday(user) ? 1 : 0);
        status.put("realnameAuthStatus", user.getIntValue("realnameAuthStatus"));
        status.put("investorAuthStatus", user.getIntValue("investorAuthStatus"));
        for (String award : new String[]{"signinAward", "realnameAuthAward", "investorAuthAward", "invitateAward"}) {
            status.put(award, store.settings.getIntValue(award));
        }
        return status;
    }

    Object signIn(Call call) {
        JSONObject user = user(call);
        if (signedToday(user)) {
            throw new Call.ApiError(400, "今日已签到");
        }
        addPoints(user, store.settings.getIntValue("signinAward"), "每日签到");
        user.put("lastSigninDate", Store.today().toString());
        return new JSONObject();
    }

    // ---------------------------------------------------------------- tab 2: projects

    Object dictionary(Call call) {
        String key = call.param("dictkey");
        if (key == null) throw new Call.ApiError(400, "缺少参数dictkey");
        JSONArray entries = store.dict(key);
        if (entries == null) throw new Call.ApiError(404, "字典不存在：" + key);
        return entries;
    }

    Object displayProjects(Call call) {
        String keyword = call.param("projectName");
        Predicate<JSONObject> test = r -> mentions(r.getString("projectName"), keyword)
                || mentions(r.getString("companyName"), keyword);
        // the company picker searches by the company's name
        String company = call.param("companyName");
        test = test.and(r -> mentions(r.getString("companyName"), company));
        test = test.and(dictFilter(call, "industryCategoryCode", "industry_type", "industryCategory"))
                .and(dictFilter(call, "registeredAddress", "area", "registeredAddress"))
                .and(dictFilter(call, "investTurn", "invest_turn", "investTurn"));
        if (call.param("eventType") != null) {
            int eventType = call.intParam("eventType", 0);
            String statusKey = eventType == 1 ? "capitalIncreaseStatus" : eventType == 2 ? "stockTransferStatus" : null;
            if (statusKey == null) throw new Call.ApiError(400, "参数eventType无效");
            test = test.and(r -> r.getIntValue(statusKey) == 1);
        }
        for (String flag : new String[]{"vipFlag", "excellentFlag"}) {
            if (call.param(flag) != null) {
                int value = call.intParam(flag, 0);
                test = test.and(r -> r.getIntValue(flag) == value);
            }
        }
        test = test.and(projectArea.libraryFilter(call));
        return page(where(store.projects, test), call);
    }

    // ---------------------------------------------------------------- tab 3: investors

    Object investors(Call call) {
        String keyword = call.param("realname");
        Predicate<JSONObject> test = r -> mentions(r.getString("realname"), keyword);
        test = test.and(dictFilter(call, "investCategory", "industry_type", "investCategory"))
                .and(dictFilter(call, "investTurn", "invest_turn", "investTurn"))
                .and(dictFilter(call, "investScope", "invest_scope", "investScope"));
        return page(where(store.investors, test), call);
    }

    Object investments(Call call) {
        String keyword = call.param("companyName");
        Predicate<JSONObject> test = r -> mentions(r.getString("companyName"), keyword);
        test = test.and(dictFilter(call, "investCategory", "industry_type", "investCategory"))
                .and(dictFilter(call, "investTurn", "invest_turn", "investTurn"))
                .and(dictFilter(call, "investScope", "invest_scope", "investScope"));
        return page(where(store.investments, test).stream().map(this::investmentView).collect(Collectors.toList()), call);
    }

    // ---------------------------------------------------------------- tab 4: news

    Object newsBanners(Call call) {
        List<JSONObject> rows = where(store.newsBanners, r -> r.getIntValue("enabled") == 1);
        rows.sort(Comparator.comparingInt(r -> r.getIntValue("sort")));
        return rows;
    }

    Object newerFlashCount(Call call) {
        JSONObject flash = Store.find(store.newsFlashes, "code", call.pathParam);
        if (flash == null) throw new Call.ApiError(404, "快讯不存在");
        long published = flash.getLongValue("publishDate");
        return where(store.newsFlashes, r -> r.getLongValue("publishDate") > published).size();
    }

    // ---------------------------------------------------------------- tab 5: mine

    Object vipStatus(Call call) {
        JSONObject user = user(call);
        LocalDate end = date(user.getString("vipEndDate"));
        boolean active = vipActive(user);
        JSONObject status = new JSONObject(true);
        status.put("vipStatus", active ? 1 : 0);
        status.put("endDate", end == null ? "" : end.toString());
        status.put("remainedVipDays", active ? ChronoUnit.DAYS.between(Store.today(), end) : 0);
        status.put("integral", user.getIntValue("integral"));
        return status;
    }

    Object myTransfers(Call call) {
        String code = user(call).getString("code");
        Predicate<JSONObject> test = r -> code.equals(r.getString("memberCode"));
        if (call.param("status") != null) {
            int status = call.intParam("status", 0);
            test = test.and(r -> r.getIntValue("status") == status);
        }
        return page(where(sortedDesc(store.transfers, "updateTime"), test), call);
    }
}
