// Stand-in for the app's API server: the endpoints of Mine: profile, favourites list, points, VIP, invitations, each computing its answer
// from the store and the request.
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

final class MineEndpoints {

    static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    final Endpoints api;
    final Store store;

    MineEndpoints(Endpoints api) {
        this.api = api;
        this.store = api.store;
        // favourites by kind, points history, VIP cards and exchange, invitation code
        api.routes.put("GET favorites/myfavorites/new", this::myFavorites);
        api.routes.put("GET member/integral", this::pointsHistory);
        api.routes.put("GET member/vipcard/list", call -> {
            api.user(call);
            return store.table("vipCards");
        });
        api.routes.put("POST member/vip/exchange", this::exchangeVip);
        api.routes.put("GET member/invitationcode/query", this::inviteCode);
        // personal, investor and institution information
        api.routes.put("POST member/update", this::updateMember);
        api.routes.put("GET invest/myinvestorinfo", this::myInvestorInfo);
        api.routes.put("POST invest/myinvestorinfo/update", this::updateMyInvestorInfo);
        api.routes.put("GET invest/myinvestmentinfo", this::myInvestmentInfo);
        api.routes.put("POST invest/investment/join/apply", this::joinInvestment);
    }

    // ---------------------------------------------------------------- favourites

    /**
     * The user's favourites of one kind, newest first, joined with their rows: type 7 projects
     * (favoritesType 2), 6 investors (0) and institutions (1), 5 news (5).
     */
    Object myFavorites(Call call) {
        String member = api.user(call).getString("code");
        int type = call.intParam("type", -1);
        if (type != 5 && type != 6 && type != 7) {
            throw new Call.ApiError(400, "参数type无效");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject favorite : Endpoints.sortedDesc(Endpoints.where(store.table("favorites"),
                r -> member.equals(r.getString("memberCode"))), "createTime")) {
            JSONObject row = favoriteRow(type, favorite.getIntValue("favoritesType"), favorite.getString("relationCode"));
            if (row != null) rows.add(row);
        }
        return Endpoints.page(rows, call);
    }

    JSONObject favoriteRow(int type, int favoritesType, String code) {
        if (type == 7 && favoritesType == 2) {
            JSONObject project = Store.find(store.projects, "projectCode", code);
            return project == null ? null : Endpoints.copy(project);
        }
        if (type == 6 && favoritesType == 0) {
            JSONObject investor = Store.find(store.investors, "investorCode", code);
            if (investor == null) return null;
            JSONObject row = Endpoints.copy(investor);
            row.put("favoriteType", 0);
            row.put("code", code);
            return row;
        }
        if (type == 6 && favoritesType == 1) {
            JSONObject investment = Store.find(store.investments, "code", code);
            if (investment == null) return null;
            JSONObject row = api.investmentView(investment);
            row.put("favoriteType", 1);
            return row;
        }
        if (type == 5 && favoritesType == 5) {
            JSONObject news = Store.find(store.news, "code", code);
            return news == null ? null : Endpoints.copy(news);
        }
        return null;
    }

    // ---------------------------------------------------------------- points history

    /**
     * The user's integralRecords, newest first, as the app's ScoreInfo: the amount, type 1 for a
     * spending, and the balance before and after, worked back from the present balance.
     */
    Object pointsHistory(Call call) {
        JSONObject user = api.user(call);
        String member = user.getString("code");
        List<JSONObject> records = Endpoints.where(store.table("integralRecords"), r -> member.equals(r.getString("memberCode")));
        Collections.reverse(records);
        records.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("createTime")).reversed());
        List<JSONObject> rows = new ArrayList<>();
        long after = user.getLongValue("integral");
        for (JSONObject record : records) {
            int points = record.getIntValue("integral");
            JSONObject row = new JSONObject(true);
            row.put("integralNumber", Math.abs(points));
            row.put("integralType", points < 0 ? 1 : 0);
            row.put("remark", record.getString("remark"));
            row.put("integralNumberAfter", after);
            row.put("integralNumberBefore", after - points);
            row.put("createTime", record.getLongValue("createTime"));
            rows.add(row);
            after -= points;
        }
        return Endpoints.page(rows, call);
    }

    // ---------------------------------------------------------------- VIP by points

    /** Spends the card's points (pay password checked) and extends the VIP end date by its days. */
    Object exchangeVip(Call call) {
        JSONObject user = api.user(call);
        JSONObject card = Store.find(store.table("vipCards"), "id", call.field("cardId"));
        if (card == null) {
            throw new Call.ApiError(404, "VIP卡不存在");
        }
        api.spendPoints(user, card.getIntValue("integralConsume"), call.field("payPassword"), "兑换VIP" + card.getString("name"));
        LocalDate from = Endpoints.vipActive(user) ? Endpoints.date(user.getString("vipEndDate")) : Store.today();
        user.put("vipEndDate", from.plusDays(card.getIntValue("days")).toString());
        return null;
    }

    // ---------------------------------------------------------------- invitations

    /** The user's invitation code and the registration page it points at; a new user gets one. */
    Object inviteCode(Call call) {
        String member = api.user(call).getString("code");
        List<JSONObject> codes = store.table("inviteCodes");
        JSONObject row = Store.find(codes, "memberCode", member);
        if (row == null) {
            row = new JSONObject(true);
            row.put("memberCode", member);
            row.put("inviteCode", Integer.toString(Math.abs((member + codes.size()).hashCode()), 36).toUpperCase());
            codes.add(row);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("inviteCode", row.getString("inviteCode"));
        answer.put("url", Endpoints.baseOf(call) + "register");
        return answer;
    }

    // ---------------------------------------------------------------- personal info

    Object updateMember(Call call) {
        JSONObject user = api.user(call);
        if (!user.getString("code").equals(call.field("memberCode"))) {
            throw new Call.ApiError(403, "无权修改该用户信息");
        }
        String email = call.field("personalEmail");
        if (email != null && !EMAIL.matcher(email).matches()) {
            throw new Call.ApiError(400, "邮箱格式错误");
        }
        for (String key : new String[]{"profilePhotoUrl", "personalPosition", "personalEmail"}) {
            if (call.field(key) != null) {
                user.put(key, call.field(key));
            }
        }
        return null;
    }

    /** The user's link to an investor row and an institution (table memberInvestors). */
    JSONObject investorLink(JSONObject user) {
        JSONObject link = Store.find(store.table("memberInvestors"), "memberCode", user.getString("code"));
        if (link == null || user.getIntValue("investorAuthStatus") != 1) {
            throw new Call.ApiError(400, "您尚未认证投资人");
        }
        return link;
    }

    JSONObject linkedInvestor(JSONObject user) {
        String code = investorLink(user).getString("investorCode");
        return detailRow(store.investors, "investorCode", code);
    }

    static JSONObject detailRow(List<JSONObject> rows, String key, String code) {
        JSONObject row = Store.find(rows, key, code);
        if (row == null) {
            throw new Call.ApiError(404, "投资人不存在");
        }
        return row;
    }

    /** The investor row with its dictionary names as the app's codes (comma-separated intValues). */
    Object myInvestorInfo(Call call) {
        JSONObject investor = linkedInvestor(api.user(call));
        JSONObject info = Endpoints.copy(investor);
        info.put("investCategory", dictCodes("industry_type", investor.getString("investCategory")));
        info.put("investTurn", dictCodes("invest_turn", investor.getString("investTurn")));
        info.put("investScope", dictCodes("invest_scope", investor.getString("investScope")));
        return info;
    }

    Object updateMyInvestorInfo(Call call) {
        JSONObject investor = linkedInvestor(api.user(call));
        String category = dictNames("industry_type", call.field("investCategory"));
        String turn = dictNames("invest_turn", call.field("investTurn"));
        String scope = dictNames("invest_scope", call.field("investScope"));
        if (category == null) throw new Call.ApiError(400, "请选择投资领域");
        if (turn == null) throw new Call.ApiError(400, "请选择投资轮次");
        if (scope == null) throw new Call.ApiError(400, "请选择投资规模");
        if (call.field("resumes") == null) throw new Call.ApiError(400, "请填写个人简介");
        if (call.field("investHistory") == null) throw new Call.ApiError(400, "请填写投资经历");
        investor.put("investCategory", category);
        investor.put("investTurn", turn);
        investor.put("investScope", scope);
        investor.put("resumes", call.field("resumes"));
        investor.put("investHistory", call.field("investHistory"));
        return null;
    }

    /** "医疗健康,人工智能" -> "1,3" by the dictionary; names it lacks are left out. */
    String dictCodes(String dictKey, String names) {
        List<String> codes = new ArrayList<>();
        JSONArray entries = store.dict(dictKey);
        for (Object o : entries) {
            JSONObject entry = (JSONObject) o;
            if (Endpoints.lists(names, entry.getString("name"))) {
                codes.add(entry.getString("intValue"));
            }
        }
        return String.join(",", codes);
    }

    /** "1,3" -> "医疗健康,人工智能"; null when a code names no entry or none is given. */
    String dictNames(String dictKey, String codes) {
        if (codes == null || codes.isEmpty()) return null;
        List<String> names = new ArrayList<>();
        for (String code : codes.split(",")) {
            String name;
            try {
                name = store.dictName(dictKey, Integer.parseInt(code.trim()));
            } catch (NumberFormatException e) {
                name = null;
            }
            if (name == null) return null;
            names.add(name);
        }
        return String.join(",", names);
    }

    Object myInvestmentInfo(Call call) {
        JSONObject link = investorLink(api.user(call));
        JSONObject investment = Store.find(store.investments, "code", link.getString("investmentCode"));
        JSONObject info = new JSONObject(true);
        info.put("investmentCode", link.getString("investmentCode"));
        info.put("companyName", investment == null ? "" : investment.getString("companyName"));
        info.put("investmentPosition", link.getString("investmentPosition"));
        info.put("businessCardUrl", link.getString("businessCardUrl"));
        return info;
    }

    /** Joins the user to an institution with a position and business card; the next load shows them. */
    Object joinInvestment(Call call) {
        JSONObject user = api.user(call);
        JSONObject link = investorLink(user);
        JSONObject investment = Store.find(store.investments, "code", call.field("investmentCode"));
        if (investment == null) {
            throw new Call.ApiError(404, "投资机构不存在");
        }
        if (call.field("investmentPosition") == null) {
            throw new Call.ApiError(400, "请填写职位");
        }
        link.put("investmentCode", investment.getString("code"));
        link.put("investmentPosition", call.field("investmentPosition"));
        if (call.field("businessCardUrl") != null) {
            link.put("businessCardUrl", call.field("businessCardUrl"));
        }
        JSONObject investor = Store.find(store.investors, "investorCode", link.getString("investorCode"));
        if (investor != null) {
            investor.put("companyName", investment.getString("companyName"));
            investor.put("investmentPosition", call.field("investmentPosition"));
        }
        return null;
    }
}
