// Stand-in for the app's API server: the endpoints of investors, institutions and events, each computing its answer
// from the store and the request.
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

final class InvestEndpoints {

    final Endpoints api;
    final Store store;

    InvestEndpoints(Endpoints api) {
        this.api = api;
        this.store = api.store;
        // institutions and investors
        api.routes.put("GET invest/investment/detail/*", this::investmentDetail);
        api.routes.put("GET invest/investor/detail/*", this::investorDetail);
        api.routes.put("GET invest/investment/industry/chartdata", call -> chart(call, "industry", "industry"));
        // the interface gives this path with a trailing newline, which the URL parser drops
        api.routes.put("GET invest/investment/investturn/chartdata", call -> chart(call, "investTurn", "invest_turn"));
        api.routes.put("POST invest/investment/apply", this::applyInvestment);
        // events; a financing event's row lists its project's rounds
        api.routes.put("GET event/invest/list", call -> {
            List<JSONObject> events = Endpoints.sortedDesc(store.investEvents, "investDate");
            return Endpoints.page(withRounds(events, events), call);
        });
        api.routes.put("GET event/combine/list", call -> Endpoints.page(Endpoints.sortedDesc(store.table("combineEvents"), "combineDate"), call));
        api.routes.put("GET event/listing/list", call -> Endpoints.page(Endpoints.sortedDesc(store.table("listingEvents"), "listingDate"), call));
        api.routes.put("GET event/exit/list", call -> Endpoints.page(Endpoints.sortedDesc(store.table("exitEvents"), "exitDate"), call));
        api.routes.put("GET event/invest/detail/*", this::investEventDetail);
        api.routes.put("GET event/invest/detail/trackchart/*", this::trackChart);
        api.routes.put("GET event/acquisition/detail/*", call -> withDetails(event(store.acquisitionEvents, call.pathParam)));
        api.routes.put("GET event/combine/detail/*", call -> event(store.table("combineEvents"), call.pathParam));
        api.routes.put("GET event/listing/detail/*", call -> event(store.table("listingEvents"), call.pathParam));
        api.routes.put("GET event/exit/detail/*", call -> event(store.table("exitEvents"), call.pathParam));
    }

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy.MM.dd").withZone(Store.ZONE);

    static int year(long millis) {
        return Instant.ofEpochMilli(millis).atZone(Store.ZONE).getYear();
    }

    /** The row of that code in the table, else the app's error answer. */
    static JSONObject row(List<JSONObject> rows, String key, String code, String missing) {
        JSONObject row = Store.find(rows, key, code);
        if (row == null) {
            throw new Call.ApiError(404, missing);
        }
        return row;
    }

    static JSONObject event(List<JSONObject> rows, String id) {
        return Endpoints.copy(row(rows, "id", id, "事件不存在"));
    }

    /** The event with the extra text of its detail page (table eventDetails, same id). */
    JSONObject withDetails(JSONObject event) {
        JSONObject details = Store.find(store.table("eventDetails"), "id", event.getString("id"));
        if (details != null) {
            event.putAll(details);
        }
        return event;
    }

    /** The investment code of an institution of that name, or "" when it is not in the store. */
    String investmentCodeOf(String name) {
        JSONObject investment = Store.find(store.investments, "companyName", name);
        return investment == null ? "" : investment.getString("investmentCode");
    }

    /** Financing events the institution took part in, newest first. */
    List<JSONObject> eventsOf(String companyName) {
        return Endpoints.where(Endpoints.sortedDesc(store.investEvents, "investDate"),
                r -> Endpoints.lists(r.getString("investors"), companyName));
    }

    /** Copies of the events, each with detailList: the rounds of its project among the given ones, newest first. */
    static List<JSONObject> withRounds(List<JSONObject> events, List<JSONObject> among) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject event : events) {
            JSONObject row = Endpoints.copy(event);
            JSONArray rounds = new JSONArray();
            for (JSONObject round : among) {
                if (!event.getString("projectName").equals(round.getString("projectName"))) continue;
                JSONObject detail = new JSONObject(true);
                detail.put("investDate", DAY.format(Instant.ofEpochMilli(round.getLongValue("investDate"))));
                detail.put("investTurn", round.getString("investTurn"));
                detail.put("investAmount", round.getString("investAmount"));
                detail.put("currentEventFlag", round == event ? "1" : "0");
                rounds.add(detail);
            }
            row.put("detailList", rounds);
            rows.add(row);
        }
        return rows;
    }

    /** Counts per value of the key, in the order the values first appear. */
    static Map<String, Integer> counts(List<JSONObject> rows, Function<JSONObject, String> key) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JSONObject row : rows) {
            counts.merge(key.apply(row), 1, Integer::sum);
        }
        return counts;
    }

    Object investmentDetail(Call call) {
        JSONObject investment = row(store.investments, "investmentCode", call.pathParam, "投资机构不存在");
        String code = investment.getString("investmentCode");
        String name = investment.getString("companyName");
        JSONObject info = api.investmentView(investment);
        info.put("id", code);
        JSONObject profile = Store.find(store.table("investmentProfiles"), "investmentCode", code);
        if (profile != null) {
            info.putAll(profile);
        }
        JSONObject user = call.token.isEmpty() ? null : store.userForToken(call.token);
        info.put("favorFlag", user != null && api.favorite(user, code) != null ? 1 : 0);

        JSONArray team = new JSONArray();
        for (JSONObject investor : Endpoints.where(store.investors, r -> name.equals(r.getString("companyName")))) {
            JSONObject member = new JSONObject(true);
            JSONObject more = investorProfile(investor.getString("investorCode"));
            member.put("memberId", investor.getString("investorCode"));
            member.put("realname", investor.getString("realname"));
            member.put("investmentPosition", investor.getString("investmentPosition"));
            member.put("profilePhotoUrl", investor.getString("profilePhotoUrl"));
            member.put("joinFlag", more.getIntValue("joinFlag"));
            member.put("resumes", more.getString("resumes"));
            team.add(member);
        }
        info.put("investorList", team);

        List<JSONObject> events = eventsOf(name);
        // each event row lists the rounds of its project the institution took part in, newest first
        info.put("investEventList", withRounds(events, events));
        info.put("investCount", events.size());
        info.put("latestInvestEventYear", events.isEmpty() ? 0 : year(events.get(0).getLongValue("investDate")));
        info.put("investEventChartDataShowFlag", events.isEmpty() ? 0 : 1);

        Map<String, Integer> partners = new LinkedHashMap<>();
        for (JSONObject event : events) {
            for (String other : event.getString("investors").split("[,，]")) {
                if (!other.trim().equals(name)) partners.merge(other.trim(), 1, Integer::sum);
            }
        }
        JSONArray cooperate = new JSONArray();
        for (Map.Entry<String, Integer> partner : partners.entrySet()) {
            JSONObject row = new JSONObject(true);
            String partnerCode = investmentCodeOf(partner.getKey());
            JSONObject listed = Store.find(store.investments, "investmentCode", partnerCode);
            row.put("investmentCode", partnerCode);
            row.put("companyName", partner.getKey());
            row.put("frequency", String.valueOf(partner.getValue()));
            row.put("companyLogoUrl", listed == null ? "" : listed.getString("companyLogoUrl"));
            cooperate.add(row);
        }
        info.put("cooperateInvestmentList", cooperate);

        JSONArray exits = new JSONArray();
        for (JSONObject exit : Endpoints.sortedDesc(store.table("exitEvents"), "exitDate")) {
            for (Object o : exit.getJSONArray("partyList")) {
                JSONObject party = (JSONObject) o;
                if (!code.equals(party.getString("partyCode"))) continue;
                JSONObject row = new JSONObject(true);
                row.put("eventId", exit.getString("id"));
                row.put("exitDate", DAY.format(Instant.ofEpochMilli(exit.getLongValue("exitDate"))));
                row.put("exitType", exit.getString("exitType"));
                row.put("projectCode", exit.getString("projectCode"));
                row.put("projectName", exit.getString("projectName"));
                row.put("projectLogoUrl", exit.getString("projectImageUrl"));
                row.put("repaymentAmount", party.getString("repaymentAmount"));
                row.put("repaymentMultiple", party.getString("repaymentMultiple"));
                exits.add(row);
            }
        }
        info.put("exitEventList", exits);

        JSONArray news = new JSONArray();
        for (JSONObject item : Endpoints.sortedDesc(store.news, "occurredTime")) {
            if (item.getIntValue("enabled") != 1 || !(Endpoints.mentions(item.getString("newsTitle"), name)
                    || Endpoints.mentions(item.getString("newsDescription"), name))) continue;
            JSONObject row = new JSONObject(true);
            row.put("title", item.getString("newsTitle"));
            row.put("date", DAY.format(Instant.ofEpochMilli(item.getLongValue("occurredTime"))));
            // the news item's page on this server, held relative to its root
            row.put("url", Endpoints.baseOf(call) + item.getString("sourceUrl"));
            news.add(row);
        }
        info.put("investmentNewsList", news);
        return info;
    }

    /** The detail-page keys of an investor (table investorProfiles), empty when none. */
    JSONObject investorProfile(String investorCode) {
        JSONObject profile = Store.find(store.table("investorProfiles"), "investorCode", investorCode);
        return profile == null ? new JSONObject() : profile;
    }

    Object investorDetail(Call call) {
        JSONObject investor = row(store.investors, "investorCode", call.pathParam, "投资人不存在");
        JSONObject info = Endpoints.copy(investor);
        info.putAll(investorProfile(investor.getString("investorCode")));
        info.put("investmentName", investor.getString("companyName"));
        info.put("investmentCode", investmentCodeOf(investor.getString("companyName")));
        info.put("investCategoryName", investor.getString("investCategory"));
        info.put("investTurnName", investor.getString("investTurn"));
        return info;
    }

    /**
     * An institution's financing events in the years start..end (each optional), counted per value
     * of the event's key; each row names that value under the label the app reads.
     */
    Object chart(Call call, String eventKey, String label) {
        JSONObject investment = row(store.investments, "investmentCode", call.param("investmentCode"), "投资机构不存在");
        int start = call.intParam("start", Integer.MIN_VALUE);
        int end = call.intParam("end", Integer.MAX_VALUE);
        List<JSONObject> events = Endpoints.where(eventsOf(investment.getString("companyName")), r -> {
            int year = year(r.getLongValue("investDate"));
            return year >= start && year <= end;
        });
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, Integer> count : counts(events, r -> r.getString(eventKey)).entrySet()) {
            JSONObject row = new JSONObject(true);
            row.put(label, count.getKey());
            row.put("count", count.getValue());
            rows.add(row);
        }
        return rows;
    }

    Object applyInvestment(Call call) {
        JSONObject user = api.user(call);
        String[][] required = {{"companyName", "机构名称不能为空"}, {"foundingTime", "成立时间不能为空"},
                {"companyOfficialSite", "机构官网不能为空"}, {"companyDescription", "机构介绍不能为空"},
                {"companyLogoUrl", "机构LOGO不能为空"}};
        for (String[] field : required) {
            if (call.field(field[0]) == null) throw new Call.ApiError(400, field[1]);
        }
        JSONObject row = new JSONObject(true);
        row.put("code", "IA" + UUID.randomUUID().toString().replace("-", "").substring(0, 8));
        row.put("memberCode", user.getString("code"));
        for (String key : new String[]{"companyName", "companyEnName", "companyOfficialSite", "companyDescription",
                "companyLogoUrl", "contact"}) {
            row.put(key, call.field(key));
        }
        row.put("foundingTime", call.body.getLongValue("foundingTime"));
        row.put("investCategory", dictNames(call.field("investCategory"), "industry_type"));
        row.put("investTurn", dictNames(call.field("investTurn"), "invest_turn"));
        row.put("status", 0);
        row.put("createTime", System.currentTimeMillis());
        store.table("investmentApplies").add(row);
        return new JSONArray();
    }

    /** "1,3" of a dictionary's intValues as its names "医疗健康,人工智能"; an unknown value is refused. */
    String dictNames(String values, String dictKey) {
        if (values == null) return "";
        List<String> names = new ArrayList<>();
        for (String value : values.split(",")) {
            String name;
            try {
                name = store.dictName(dictKey, Integer.parseInt(value.trim()));
            } catch (NumberFormatException e) {
                name = null;
            }
            if (name == null) throw new Call.ApiError(400, "字典值无效：" + value);
            names.add(name);
        }
        return String.join(",", names);
    }

    Object investEventDetail(Call call) {
        JSONObject info = withDetails(event(store.investEvents, call.pathParam));
        JSONArray participants = new JSONArray();
        for (String name : info.getString("investors").split("[,，]")) {
            String code = investmentCodeOf(name.trim());
            JSONObject listed = Store.find(store.investments, "investmentCode", code);
            JSONObject participant = new JSONObject(true);
            participant.put("code", code);
            participant.put("name", name.trim());
            participant.put("logo", listed == null ? "" : listed.getString("companyLogoUrl"));
            participants.add(participant);
        }
        info.put("participantList", participants);
        // related events: the other financing events of the same industry
        info.put("similarPrjEventList", Endpoints.where(Endpoints.sortedDesc(store.investEvents, "investDate"),
                r -> !r.getString("id").equals(info.getString("id")) && r.getString("industry").equals(info.getString("industry")))
                .stream().map(this::withDetails).collect(Collectors.toList()));
        return info;
    }

    /** Financing events of the event's industry per year, oldest first: [{"2025": 2}, ...]. */
    Object trackChart(Call call) {
        JSONObject event = event(store.investEvents, call.pathParam);
        List<JSONObject> sameIndustry = Endpoints.where(store.investEvents, r -> r.getString("industry").equals(event.getString("industry")));
        sameIndustry.sort((a, b) -> Long.compare(a.getLongValue("investDate"), b.getLongValue("investDate")));
        JSONArray bars = new JSONArray();
        for (Map.Entry<String, Integer> count : counts(sameIndustry, r -> String.valueOf(year(r.getLongValue("investDate")))).entrySet()) {
            JSONObject bar = new JSONObject();
            bar.put(count.getKey(), count.getValue());
            bars.add(bar);
        }
        return bars;
    }
}
