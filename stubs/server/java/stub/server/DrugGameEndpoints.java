// Stand-in for the app's API server: the endpoints of drug pipeline data and game ranks, each
// computing its answer from the store and the request.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

final class DrugGameEndpoints {

    final Endpoints api;
    final Store store;

    DrugGameEndpoints(Endpoints api) {
        this.api = api;
        this.store = api.store;
        Map<String, Endpoints.Handler> r = api.routes;
        // dashboard, pie chart and the stocks it is drawn from
        r.put("GET drug/statistic/member/stock/snapshot/list", call -> snapshot(api.user(call)));
        r.put("POST drug/statistic/member/stock/snapshot/save", this::saveSnapshot);
        r.put("GET drug/statistic/piechart/data", this::pieChart);
        r.put("GET drug/statistic/company/tiled/stock/list", this::tiledStocks);
        r.put("GET drug/statistic/fee/report/period/list", call -> reportPeriods());
        r.put("GET drug/statistic/listed/company/data", this::listedCompanies);
        r.put("GET drug/statistic/new/progress", call -> Endpoints.page(sortedDesc(store.table("drugs"),
                "newestStageDate").stream().map(this::progressView).collect(Collectors.toList()), call));
        r.put("GET drug/statistic/curesphere/prj/count", this::cureSphereCounts);
        r.put("GET drug/statistic/curesphere/prj", this::cureSphereCompanies);
        // my stock watch-list
        r.put("GET drug/statistic/my/stocks", call -> myStocks(api.user(call)));
        r.put("POST drug/statistic/my/stocks/add/*", this::addMyStock);
        r.put("POST drug/statistic/my/stocks/delete/*", this::deleteMyStock);
        // a company's pipeline, drug details and subscriptions
        r.put("GET drug/list", this::pipeline);
        r.put("GET drug/detail/list", this::registrations);
        r.put("GET drug/developing/detail/*", call -> registrationView(drug(call.pathParam)));
        r.put("GET drug/timeline/*", this::timeline);
        r.put("GET drug/clinic/test/detail/*", this::clinicTest);
        r.put("GET drug/marketed/detail/*", this::marketed);
        r.put("GET drug/subscription/check/*", call -> subscription(api.user(call), call.pathParam) == null ? 0 : 1);
        r.put("POST drug/subscribe", this::subscribe);
        r.put("POST drug/unsubscribe/*", this::unsubscribe);
        r.put("GET drug/my/subscription", this::mySubscriptions);
        // pipeline schedule of chosen companies, its company picker, drug-company search
        r.put("GET drug/statistic/curesphere/list", this::cureSphereList);
        r.put("GET drug/statistic/line/schedule", this::lineSchedule);
        r.put("GET drug/statistic/project/list", call -> Endpoints.where(store.table("drugCompanies"),
                c -> Endpoints.mentions(c.getString("projectName"), call.param("projectName"))).stream()
                .map(this::companyView).collect(Collectors.toList()));
        // game ranks, search, detail, developers and listed companies
        r.put("GET game/rank", call -> Endpoints.page(ranked(call.param("platformType"), call.param("listType")), call));
        r.put("GET game/search", call -> Endpoints.page(Endpoints.where(store.table("games"),
                g -> Endpoints.mentions(g.getString("name"), call.param("name"))).stream()
                .map(g -> rankView(g, "1-3")).collect(Collectors.toList()), call));
        r.put("GET game/bestsell/newstar", call -> newStars());
        r.put("GET game/transaction/rank", call -> ranked("1", "3").stream()
                .filter(g -> g.getIntValue("rankChange") != 0)
                .sorted(Comparator.comparingInt((JSONObject g) -> Math.abs(g.getIntValue("rankChange"))).reversed())
                .collect(Collectors.toList()));
        r.put("GET game/company/stockinfo/list", call -> Endpoints.page(Endpoints.sortedDesc(
                store.table("gameStocks"), "marketValue").stream().map(this::listedView).collect(Collectors.toList()), call));
        r.put("GET game/detail/*", call -> gameView(game(call.pathParam)));
        r.put("GET game/related/stockinfo/*", call -> {
            JSONObject game = game(call.pathParam);
            List<JSONObject> stocks = stocksOf(game);
            stocks.forEach(v -> v.put("earningRatio", game.getDoubleValue("earningRatio")));
            return stocks;
        });
        r.put("GET game/detail/versioninfo/*", call -> part(call.pathParam, "versionInfo"));
        r.put("GET game/detail/apple/score/profile/*", call -> part(call.pathParam, "appleScore"));
        r.put("GET game/detail/android/score/profile/*", call -> part(call.pathParam, "androidScores"));
        r.put("GET game/detail/download/apple/profile/*", call -> part(call.pathParam, "appleDownload"));
        r.put("GET game/detail/download/android/profile/*", call -> part(call.pathParam, "androidDownloads"));
        r.put("GET game/detail/income/apple/profile/*", call -> part(call.pathParam, "appleIncome"));
        r.put("GET game/detail/comment/list", call -> Endpoints.page(Endpoints.sortedDesc(
                game(call.param("gameId")).getJSONArray("comments").toJavaList(JSONObject.class), "occurredDate"), call));
        r.put("GET game/download/history", call -> history(call, "downloadAmount"));
        r.put("GET game/income/history", call -> history(call, "incomeAmount"));
        r.put("GET game/advertise/history", call -> lastOf(game(call.param("gameId")).getJSONArray("advertiseHistory"),
                call.intParam("limit", 30)));
        r.put("GET game/advertise/overview", call -> Endpoints.where(game(call.param("gameId")).getJSONArray("advertisePlatforms")
                .toJavaList(JSONObject.class), p -> p.getIntValue("type") == call.intParam("type", 1)));
        r.put("GET game/developer/detail/*", this::developer);
        r.put("GET game/developer/related/stock/list", call -> stocksOfDeveloper(call.param("developerId")));
        r.put("GET game/developer/related/game/list", call -> Endpoints.page(Endpoints.where(store.table("games"),
                g -> g.getString("developerId").equals(call.param("developerId"))).stream()
                .map(this::developerGameView).collect(Collectors.toList()), call));
        r.put("GET game/stock/company/detail/*", this::listedCompany);
        r.put("GET game/stock/company/game/list", call -> Endpoints.page(gamesOfStock(call.param("stockCompanyId")).stream()
                .map(g -> listedGameView(g, call.param("platformType") + "-" + call.param("listType"))).collect(Collectors.toList()), call));
        r.put("GET drug/project/search", call -> Endpoints.page(Endpoints.where(store.table("drugCompanies"),
                c -> Endpoints.mentions(c.getString("projectName"), call.param("keyword"))
                        || Endpoints.mentions(c.getString("companyName"), call.param("keyword"))).stream()
                .map(this::companyView).collect(Collectors.toList()), call));
    }

    // ---------------------------------------------------------------- rows

    static List<JSONObject> sortedDesc(List<JSONObject> rows, String key) {
        return Endpoints.sortedDesc(rows, key);
    }

    JSONObject company(String projectCode) {
        return Store.find(store.table("drugCompanies"), "projectCode", projectCode);
    }

    JSONObject drug(String id) {
        JSONObject drug = Store.find(store.table("drugs"), "id", id);
        if (drug == null) {
            throw new Call.ApiError(400, "药品不存在");
        }
        return drug;
    }

    List<JSONObject> drugsOf(String projectCode) {
        return Endpoints.where(store.table("drugs"), d -> d.getString("projectCode").equals(projectCode));
    }

    /** Every stock of every company, with its company's code and name. */
    List<JSONObject> allStocks() {
        List<JSONObject> stocks = new ArrayList<>();
        for (JSONObject company : store.table("drugCompanies")) {
            for (Object o : company.getJSONArray("stocks")) {
                JSONObject stock = Endpoints.copy((JSONObject) o);
                stock.put("projectCode", company.getString("projectCode"));
                stock.put("projectName", company.getString("projectName"));
                stocks.add(stock);
            }
        }
        return stocks;
    }

    JSONObject companyOfStock(String stockCode) {
        for (JSONObject company : store.table("drugCompanies")) {
            for (Object o : company.getJSONArray("stocks")) {
                if (((JSONObject) o).getString("stockCode").equals(stockCode)) return company;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- dashboard and pie chart

    List<String> snapshot(JSONObject user) {
        JSONObject row = Store.find(store.table("stockSnapshots"), "memberCode", user.getString("code"));
        return row == null ? new ArrayList<>() : row.getJSONArray("stockCodes").toJavaList(String.class);
    }

    Object saveSnapshot(Call call) {
        JSONObject user = api.user(call);
        JSONArray codes = JSON.parseArray(new String(call.rawBody, java.nio.charset.StandardCharsets.UTF_8));
        for (Object code : codes) {
            if (companyOfStock(String.valueOf(code)) == null) {
                throw new Call.ApiError(400, "股票不存在");
            }
        }
        List<JSONObject> rows = store.table("stockSnapshots");
        rows.removeIf(r -> r.getString("memberCode").equals(user.getString("code")));
        JSONObject row = new JSONObject();
        row.put("memberCode", user.getString("code"));
        row.put("stockCodes", codes);
        rows.add(row);
        return null;
    }

    /** One two-ring entry per company of the listed stocks: drugs in research by cure sphere. */
    Object pieChart(Call call) {
        List<JSONObject> answer = new ArrayList<>();
        String codes = call.param("stockCodes");
        if (codes == null) return answer;
        List<String> seen = new ArrayList<>();
        for (String code : codes.split(",")) {
            JSONObject company = companyOfStock(code.trim());
            if (company == null || seen.contains(company.getString("projectCode"))) continue;
            seen.add(company.getString("projectCode"));
            List<JSONObject> researching = Endpoints.where(drugsOf(company.getString("projectCode")),
                    d -> d.getIntValue("marketFlag") == 0);
            Map<String, List<JSONObject>> bySphere = new LinkedHashMap<>();
            for (JSONObject d : researching) {
                bySphere.computeIfAbsent(d.getString("cureSphere"), k -> new ArrayList<>()).add(d);
            }
            JSONArray inner = new JSONArray();
            JSONArray outer = new JSONArray();
            for (Map.Entry<String, List<JSONObject>> sphere : bySphere.entrySet()) {
                JSONObject in = new JSONObject(true);
                in.put("cureSphere", sphere.getKey());
                in.put("count", sphere.getValue().size());
                inner.add(in);
                JSONObject out = new JSONObject(true);
                out.put("cureSphere", sphere.getKey());
                out.put("drugProgressList", sphere.getValue().stream().map(this::progressItem).collect(Collectors.toList()));
                outer.add(out);
            }
            JSONObject entry = new JSONObject(true);
            entry.put("projectCode", company.getString("projectCode"));
            entry.put("projectName", company.getString("projectName"));
            entry.put("companyName", company.getString("companyName"));
            entry.put("researchingCount", researching.size());
            entry.put("stockInfoList", company.getJSONArray("stocks"));
            entry.put("innerPanelDataList", inner);
            entry.put("outerPanelDataList", outer);
            answer.add(entry);
        }
        return answer;
    }

    JSONObject progressItem(JSONObject drug) {
        JSONObject item = new JSONObject(true);
        for (String key : new String[]{"id", "drugName", "acceptanceNumber", "clinicTestId", "clinicTestingFlag", "marketFlag"}) {
            item.put(key, drug.get(key));
        }
        item.put("drugState", drug.getString("progress"));
        return item;
    }

    /** All stocks (or those whose code or name holds the keyword), collectFlag 1 for my watch-list. */
    Object tiledStocks(Call call) {
        String keyword = call.param("keyword");
        JSONObject user = call.token.isEmpty() ? null : store.userForToken(call.token);
        List<String> mine = user == null ? new ArrayList<>() : myStocks(user).stream()
                .map(s -> s.getString("stockCode")).collect(Collectors.toList());
        List<JSONObject> answer = new ArrayList<>();
        for (JSONObject stock : allStocks()) {
            if (keyword != null && !Endpoints.mentions(stock.getString("stockCode"), keyword)
                    && !Endpoints.mentions(stock.getString("stockName"), keyword)) continue;
            stock.put("collectFlag", mine.contains(stock.getString("stockCode")) ? 1 : 0);
            answer.add(stock);
        }
        return answer;
    }

    List<String> reportPeriods() {
        List<String> periods = new ArrayList<>();
        for (JSONObject company : store.table("drugCompanies")) {
            for (Object o : company.getJSONArray("reports")) {
                String period = ((JSONObject) o).getString("reportPeriod");
                if (!periods.contains(period)) periods.add(period);
            }
        }
        periods.sort(Comparator.reverseOrder());
        return periods;
    }

    /** The companies of the listed types ("5": my watch-list) with a report for the period. */
    Object listedCompanies(Call call) {
        String period = call.param("feeReportPeriod");
        String types = call.param("types");
        if (period == null || types == null) throw new Call.ApiError(400, "请选择报告期");
        List<String> typeList = List.of(types.split(","));
        List<String> mine = new ArrayList<>();
        if (typeList.contains("5")) {
            mine = myStocks(api.user(call)).stream().map(s -> s.getString("stockCode")).collect(Collectors.toList());
        }
        List<JSONObject> answer = new ArrayList<>();
        for (JSONObject company : store.table("drugCompanies")) {
            JSONObject report = Store.find(company.getJSONArray("reports").toJavaList(JSONObject.class), "reportPeriod", period);
            JSONObject stock = company.getJSONArray("stocks").getJSONObject(0);
            boolean listed = typeList.contains(company.getString("type")) || mine.contains(stock.getString("stockCode"));
            if (report == null || !listed) continue;
            List<JSONObject> researching = Endpoints.where(drugsOf(company.getString("projectCode")),
                    d -> d.getIntValue("marketFlag") == 0);
            int newDrugs = Endpoints.where(researching, d -> "新药".equals(d.getString("drugType"))).size();
            double input = report.getDoubleValue("researchInput");
            double cost = report.getDoubleValue("operatingCost");
            JSONObject row = new JSONObject(true);
            row.put("projectCode", company.getString("projectCode"));
            row.put("projectName", company.getString("projectName"));
            for (String key : new String[]{"stockCode", "stockMarket", "currentPrice", "upDownAmount", "upDownPercent", "upDownFlag"}) {
                row.put(key, stock.get(key));
            }
            row.put("reportPeriod", period);
            row.put("researchingDrugCount", researching.size());
            row.put("researchingNewDrugCount", newDrugs);
            row.put("researchingGenericDrugCount", researching.size() - newDrugs);
            row.put("newDrugPercent", String.valueOf(researching.isEmpty() ? 0 : newDrugs * 100.0 / researching.size()));
            row.put("researchInput", input);
            row.put("researchInputValue", input + "亿");
            row.put("operatingCost", cost);
            row.put("operatingCostValue", cost + "亿");
            row.put("researchInputPercent", cost == 0 ? "0%" : String.format("%.1f%%", input * 100 / cost));
            row.put("researcherCount", report.getIntValue("researcherCount"));
            row.put("totalMarketValue", report.getString("totalMarketValue"));
            double marketValue = number(report.getString("totalMarketValue"));
            row.put("marketValueDivResearchInput", input == 0 ? 0 : Math.round(marketValue / input * 100) / 100.0);
            answer.add(row);
        }
        String sortType = call.param("sortType");
        if (sortType != null) {
            int column = Integer.parseInt(sortType);
            if (column < 1 || column > SORT_KEYS.length) throw new Call.ApiError(400, "排序参数无效");
            Comparator<JSONObject> order = Comparator.comparingDouble(row -> number(row.getString(SORT_KEYS[column - 1])));
            answer.sort("desc".equals(call.param("ascDesc")) ? order.reversed() : order);
        }
        return answer;
    }

    /** The table's sortType 1..9: the value each sorts by. */
    static final String[] SORT_KEYS = {"totalMarketValue", "researcherCount", "researchInputPercent", "researchInput",
            "operatingCost", "currentPrice", "marketValueDivResearchInput", "researchingNewDrugCount", "newDrugPercent"};

    /** The number at the start of a value such as "86.5亿" or "32.7%". */
    static double number(String value) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("-?\\d+(\\.\\d+)?").matcher(value == null ? "" : value);
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }

    JSONObject progressView(JSONObject drug) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"id", "projectCode", "acceptanceNumber", "clinicTestId", "clinicTestingFlag",
                "cureSphere", "marketFlag", "progressValue", "newestStageDate"}) {
            row.put(key, drug.get(key));
        }
        row.put("projectName", drug.getString("drugName"));
        row.put("companyName", companyName(drug));
        row.put("progress", drug.getString("progress"));
        row.put("newestNodeDate", drug.getString("newestStageDate"));
        return row;
    }

    String companyName(JSONObject drug) {
        JSONObject company = company(drug.getString("projectCode"));
        return company == null ? null : company.getString("companyName");
    }

    /** Cure spheres ranked by how many companies of the types research in them (rank start..end). */
    Object cureSphereCounts(Call call) {
        List<String> types = List.of(String.valueOf(call.param("types")).split(","));
        Map<String, List<String>> companies = new LinkedHashMap<>();
        for (JSONObject drug : store.table("drugs")) {
            JSONObject company = company(drug.getString("projectCode"));
            if (company == null || !types.contains(company.getString("type"))) continue;
            List<String> codes = companies.computeIfAbsent(drug.getString("cureSphere"), k -> new ArrayList<>());
            if (!codes.contains(company.getString("projectCode"))) codes.add(company.getString("projectCode"));
        }
        int max = companies.values().stream().mapToInt(List::size).max().orElse(1);
        List<JSONObject> answer = new ArrayList<>();
        for (Map.Entry<String, List<String>> sphere : companies.entrySet()) {
            JSONObject row = new JSONObject(true);
            row.put("cureShpere", sphere.getKey());
            row.put("title", sphere.getKey());
            row.put("projectCount", sphere.getValue().size());
            row.put("length", sphere.getValue().size() * 100 / max);
            answer.add(row);
        }
        answer.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("projectCount")).reversed());
        int start = Math.max(1, call.intParam("start", 1));
        int end = Math.min(answer.size(), call.intParam("end", answer.size()));
        return start > end ? new ArrayList<>() : answer.subList(start - 1, end);
    }

    /** The companies with drugs in the cure sphere, their fastest and latest progress. */
    Object cureSphereCompanies(Call call) {
        String sphere = call.param("cureSphere");
        List<String> types = List.of(String.valueOf(call.param("types")).split(","));
        List<JSONObject> answer = new ArrayList<>();
        for (JSONObject company : store.table("drugCompanies")) {
            if (!types.contains(company.getString("type"))) continue;
            List<JSONObject> drugs = Endpoints.where(drugsOf(company.getString("projectCode")),
                    d -> d.getString("cureSphere").equals(sphere));
            if (drugs.isEmpty()) continue;
            JSONObject fastest = drugs.stream().max(Comparator.comparingInt(d -> d.getIntValue("progressValue"))).get();
            JSONObject latest = sortedDesc(drugs, "newestStageDate").get(0);
            JSONObject row = new JSONObject(true);
            row.put("projectCode", company.getString("projectCode"));
            row.put("projectName", company.getString("projectName"));
            row.put("drugCount", String.valueOf(drugs.size()));
            row.put("fastestProgressValue", fastest.getIntValue("progressValue"));
            row.put("fastestProgressName", fastest.getString("progress"));
            row.put("fastestProgressDate", fastest.getString("newestStageDate"));
            row.put("recentProgressValue", latest.getIntValue("progressValue"));
            row.put("recentProgressName", latest.getString("progress"));
            row.put("recentProgressDate", latest.getString("newestStageDate"));
            answer.add(row);
        }
        return answer;
    }

    JSONObject companyView(JSONObject company) {
        JSONObject view = new JSONObject(true);
        view.put("projectCode", company.getString("projectCode"));
        view.put("projectName", company.getString("projectName"));
        view.put("companyName", company.getString("companyName"));
        view.put("industryCategory", company.getString("industryCategory"));
        view.put("registeredAddress", company.getString("registeredAddress"));
        view.put("researchingDrugCount", Endpoints.where(drugsOf(company.getString("projectCode")),
                d -> d.getIntValue("marketFlag") != 1).size());
        return view;
    }

    List<String> codes(Call call, String name) {
        String value = call.param(name);
        if (value == null) throw new Call.ApiError(400, "请先添加企业");
        List<String> codes = new ArrayList<>();
        for (String code : value.split(",")) {
            if (!code.trim().isEmpty()) codes.add(code.trim());
        }
        return codes;
    }

    Object cureSphereList(Call call) {
        List<String> spheres = new ArrayList<>();
        for (String code : codes(call, "projectCodes")) {
            for (JSONObject drug : drugsOf(code)) {
                if (!spheres.contains(drug.getString("cureSphere"))) spheres.add(drug.getString("cureSphere"));
            }
        }
        return spheres;
    }

    /**
     * Per chosen company, its drugs grouped by stage (in stage order), limited to the listed cure
     * spheres ("all": every one) and, with oneMonthAgoFlag 1, to progress of the last month.
     */
    Object lineSchedule(Call call) {
        List<String> spheres = "all".equals(call.param("cureSpheres")) ? null : codes(call, "cureSpheres");
        LocalDate monthAgo = "1".equals(call.param("oneMonthAgoFlag")) ? Store.today().minusMonths(1) : null;
        List<JSONObject> answer = new ArrayList<>();
        for (String code : codes(call, "projectCodes")) {
            JSONObject company = company(code);
            if (company == null) throw new Call.ApiError(400, "企业不存在");
            List<JSONObject> drugs = Endpoints.where(drugsOf(code), d -> (spheres == null || spheres.contains(d.getString("cureSphere")))
                    && (monthAgo == null || !LocalDate.parse(d.getString("newestStageDate")).isBefore(monthAgo)));
            drugs.sort(Comparator.comparingInt(d -> d.getIntValue("progressValue")));
            Map<String, JSONArray> byStage = new LinkedHashMap<>();
            for (JSONObject drug : drugs) {
                JSONObject progress = new JSONObject(true);
                progress.put("indication", drug.getString("cureSphere"));
                progress.put("progressDate", drug.getString("newestStageDate"));
                progress.put("progressValue", drug.getIntValue("progressValue"));
                JSONObject item = new JSONObject(true);
                item.put("drugId", drug.getString("id"));
                item.put("projectCode", code);
                item.put("drugName", drug.getString("drugName"));
                item.put("compositionWord", drug.getString("compositionWord"));
                item.put("cureSphere", drug.getString("cureSphere"));
                item.put("progressDate", drug.getString("newestStageDate"));
                item.put("progressValue", drug.getIntValue("progressValue"));
                item.put("indicationList", List.of(drug.getString("cureSphere")));
                item.put("progressList", List.of(progress));
                byStage.computeIfAbsent(drug.getString("progress"), k -> new JSONArray()).add(item);
            }
            JSONArray stages = new JSONArray();
            for (Map.Entry<String, JSONArray> stage : byStage.entrySet()) {
                JSONObject s = new JSONObject(true);
                s.put("progressName", stage.getKey());
                s.put("drugList", stage.getValue());
                stages.add(s);
            }
            JSONObject row = new JSONObject(true);
            row.put("projectCode", code);
            row.put("projectName", company.getString("projectName"));
            row.put("drugProgressList", stages);
            answer.add(row);
        }
        return answer;
    }

    // ---------------------------------------------------------------- games

    JSONObject game(String id) {
        JSONObject game = Store.find(store.table("games"), "id", id);
        if (game == null) throw new Call.ApiError(400, "游戏不存在");
        return game;
    }

    /** The best-selling games that went on board within 180 days of the newest one. */
    List<JSONObject> newStars() {
        List<JSONObject> best = ranked("1", "3");
        LocalDate newest = best.stream().map(g -> LocalDate.parse(game(g.getString("id")).getString("onBoardDate")))
                .max(Comparator.naturalOrder()).orElse(Store.today());
        return Endpoints.where(best, g -> !LocalDate.parse(game(g.getString("id")).getString("onBoardDate"))
                .isBefore(newest.minusDays(180)));
    }

    /** The games on a platform's list ("platformType-listType" in ranks), by rank. */
    List<JSONObject> ranked(String platformType, String listType) {
        String key = platformType + "-" + listType;
        return store.table("games").stream().filter(g -> g.getJSONObject("ranks").containsKey(key))
                .map(g -> rankView(g, key))
                .sorted(Comparator.comparingInt(g -> g.getIntValue("rank"))).collect(Collectors.toList());
    }

    JSONObject rankView(JSONObject game, String key) {
        JSONObject view = new JSONObject(true);
        for (String k : new String[]{"id", "name", "logoUrl", "developer", "developerId", "score"}) {
            view.put(k, game.get(k));
        }
        JSONObject rank = game.getJSONObject("ranks").getJSONObject(key);
        JSONObject main = game.getJSONObject("ranks").getJSONObject("1-3");
        view.put("rank", rank == null ? 0 : rank.getIntValue("rank"));
        view.put("rankChange", rank == null ? 0 : rank.getIntValue("change"));
        view.put("mainListRank", main == null ? 0 : main.getIntValue("rank"));
        view.put("relatedStockCompanyList", stocksOf(game));
        return view;
    }

    /** A listed company's game: its rank, its share of the company's earnings, its average daily income. */
    JSONObject listedGameView(JSONObject game, String key) {
        JSONObject view = rankView(game, key);
        view.put("earningRatio", game.getDoubleValue("earningRatio"));
        view.put("averageIncome", game.getJSONArray("history").stream()
                .mapToDouble(d -> ((JSONObject) d).getDoubleValue("incomeAmount")).average().orElse(0));
        return view;
    }

    List<JSONObject> stocksOf(JSONObject game) {
        return Endpoints.where(store.table("gameStocks"), s -> Endpoints.lists(s.getString("developerIds"), game.getString("developerId")))
                .stream().map(this::stockView).collect(Collectors.toList());
    }

    List<JSONObject> stocksOfDeveloper(String developerId) {
        return Endpoints.where(store.table("gameStocks"), s -> Endpoints.lists(s.getString("developerIds"), developerId))
                .stream().map(this::stockView).collect(Collectors.toList());
    }

    List<JSONObject> gamesOfStock(String stockId) {
        JSONObject stock = Store.find(store.table("gameStocks"), "id", stockId);
        if (stock == null) throw new Call.ApiError(400, "上市公司不存在");
        return Endpoints.where(store.table("games"), g -> Endpoints.lists(stock.getString("developerIds"), g.getString("developerId")));
    }

    JSONObject stockView(JSONObject stock) {
        JSONObject view = Endpoints.copy(stock);
        view.remove("developerIds");
        view.put("stockName", stock.getString("name"));
        view.put("currentMarketValue", stock.getDoubleValue("marketValue"));
        return view;
    }

    JSONObject listedView(JSONObject stock) {
        JSONObject view = stockView(stock);
        List<JSONObject> games = gamesOfStock(stock.getString("id"));
        view.put("hotRankGameList", games.stream().map(g -> g.getString("name")).collect(Collectors.toList()));
        view.put("relatedDevelopers", games.stream().map(g -> g.getString("developer")).distinct().collect(Collectors.joining(",")));
        return view;
    }

    JSONObject gameView(JSONObject game) {
        JSONObject view = new JSONObject(true);
        for (String k : new String[]{"id", "appId", "name", "logoUrl", "developer", "developerId", "introduction", "price",
                "score", "scoreCount", "newestVersionDate", "earningRatio"}) {
            view.put(k, game.get(k));
        }
        List<JSONObject> stocks = stocksOf(game);
        if (!stocks.isEmpty()) {
            view.put("stockCompanyId", stocks.get(0).getString("id"));
            view.put("stockCompanyName", stocks.get(0).getString("name"));
        }
        return view;
    }

    /** One block of a game's detail (score, downloads, income ...), tagged with the game's id. */
    Object part(String gameId, String key) {
        Object part = game(gameId).get(key);
        if (part instanceof JSONObject) {
            JSONObject copy = Endpoints.copy((JSONObject) part);
            copy.put("gameId", gameId);
            return copy;
        }
        return part == null ? new JSONArray() : part;
    }

    /** The last days of a game's downloads or income, newest first (the app reverses them), each with its value only. */
    Object history(Call call, String value) {
        List<JSONObject> days = new ArrayList<>();
        for (Object o : lastOf(game(call.param("gameId")).getJSONArray("history"), call.intParam("limit", 30))) {
            JSONObject day = (JSONObject) o;
            JSONObject row = new JSONObject(true);
            row.put("markDate", day.getString("markDate"));
            row.put("markDateX", day.getString("markDate").substring(5));
            row.put(value, day.get(value));
            days.add(0, row);
        }
        return days;
    }

    static List<Object> lastOf(JSONArray rows, int limit) {
        return new ArrayList<>(rows.subList(Math.max(0, rows.size() - limit), rows.size()));
    }

    JSONObject developerGameView(JSONObject game) {
        JSONObject view = new JSONObject(true);
        for (String k : new String[]{"id", "name", "logoUrl", "gameType", "onBoardDate"}) {
            view.put(k, game.get(k));
        }
        JSONObject best = game.getJSONObject("ranks").getJSONObject("1-3");
        JSONObject free = game.getJSONObject("ranks").getJSONObject("1-1");
        view.put("bestSellRank", best == null ? 0 : best.getIntValue("rank"));
        view.put("bestSellRankChange", best == null ? 0 : best.getIntValue("change"));
        view.put("freeChargeRank", free == null ? 0 : free.getIntValue("rank"));
        view.put("freeChargeRankChange", free == null ? 0 : free.getIntValue("change"));
        return view;
    }

    Object developer(Call call) {
        List<JSONObject> games = Endpoints.where(store.table("games"), g -> g.getString("developerId").equals(call.pathParam));
        if (games.isEmpty()) throw new Call.ApiError(400, "开发商不存在");
        JSONObject view = new JSONObject(true);
        view.put("name", games.get(0).getString("developer"));
        view.put("logoUrl", "");
        view.put("nickname", games.get(0).getString("developer"));
        view.put("nickNameList", new JSONArray());
        return view;
    }

    Object listedCompany(Call call) {
        JSONObject stock = Store.find(store.table("gameStocks"), "id", call.pathParam);
        if (stock == null) throw new Call.ApiError(400, "上市公司不存在");
        JSONObject view = stockView(stock);
        view.put("stockPrice", stock.getDoubleValue("currentPrice"));
        view.put("relatedDevelopers", gamesOfStock(stock.getString("id")).stream().map(g -> g.getString("developer"))
                .distinct().collect(Collectors.toList()));
        return view;
    }

    // ---------------------------------------------------------------- my stocks

    List<JSONObject> myStocks(JSONObject user) {
        List<JSONObject> answer = new ArrayList<>();
        for (JSONObject row : store.table("myStocks")) {
            if (!row.getString("memberCode").equals(user.getString("code"))) continue;
            for (JSONObject stock : allStocks()) {
                if (stock.getString("stockCode").equals(row.getString("stockCode"))) {
                    stock.put("id", row.getString("id"));
                    stock.put("collectFlag", 1);
                    answer.add(stock);
                }
            }
        }
        return answer;
    }

    Object addMyStock(Call call) {
        JSONObject user = api.user(call);
        if (companyOfStock(call.pathParam) == null) throw new Call.ApiError(400, "股票不存在");
        boolean added = myStocks(user).stream().anyMatch(s -> s.getString("stockCode").equals(call.pathParam));
        if (added) throw new Call.ApiError(400, "已添加");
        JSONObject row = new JSONObject();
        row.put("id", UUID.randomUUID().toString().replace("-", ""));
        row.put("memberCode", user.getString("code"));
        row.put("stockCode", call.pathParam);
        store.table("myStocks").add(row);
        return null;
    }

    Object deleteMyStock(Call call) {
        JSONObject user = api.user(call);
        boolean removed = store.table("myStocks").removeIf(r -> r.getString("id").equals(call.pathParam)
                && r.getString("memberCode").equals(user.getString("code")));
        if (!removed) throw new Call.ApiError(400, "自选股不存在");
        return null;
    }

    // ---------------------------------------------------------------- pipeline and details

    /** The company's drugs by research type, then cure sphere, then composition. */
    Object pipeline(Call call) {
        String projectCode = call.param("projectCode");
        Map<String, Map<String, List<JSONObject>>> byType = new LinkedHashMap<>();
        for (JSONObject drug : drugsOf(projectCode)) {
            byType.computeIfAbsent(drug.getString("researchType"), k -> new LinkedHashMap<>())
                    .computeIfAbsent(drug.getString("cureSphere"), k -> new ArrayList<>()).add(drug);
        }
        List<JSONObject> answer = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<JSONObject>>> type : byType.entrySet()) {
            JSONArray spheres = new JSONArray();
            for (Map.Entry<String, List<JSONObject>> sphere : type.getValue().entrySet()) {
                JSONArray words = new JSONArray();
                for (JSONObject drug : sphere.getValue()) {
                    JSONObject word = new JSONObject(true);
                    word.put("projectCode", projectCode);
                    word.put("researchType", type.getKey());
                    word.put("cureSphere", sphere.getKey());
                    word.put("compositionWord", drug.getString("compositionWord"));
                    word.put("currentProgress", drug.getString("progress"));
                    word.put("currentProgressValue", drug.getIntValue("progressValue"));
                    word.put("progressChangeDate", drug.getString("newestStageDate"));
                    words.add(word);
                }
                JSONObject s = new JSONObject(true);
                s.put("researchType", type.getKey());
                s.put("cureSphere", sphere.getKey());
                s.put("compositionWordList", words);
                spheres.add(s);
            }
            JSONObject t = new JSONObject(true);
            t.put("researchType", type.getKey());
            t.put("cureSphereList", spheres);
            answer.add(t);
        }
        return answer;
    }

    Object registrations(Call call) {
        String projectCode = call.param("projectCode");
        String word = call.param("compositionWord");
        return Endpoints.where(drugsOf(projectCode), d -> word == null || word.equals(d.getString("compositionWord")))
                .stream().map(this::registrationView).collect(Collectors.toList());
    }

    JSONObject registrationView(JSONObject drug) {
        JSONObject view = Endpoints.copy(drug);
        view.put("companyName", companyName(drug));
        view.put("applicantName", companyName(drug));
        view.put("name", drug.getString("drugName"));
        view.put("nmpaHandleStatus", drug.getString("reviewStatus"));
        return view;
    }

    Object timeline(Call call) {
        JSONObject drug = drug(call.pathParam);
        JSONObject row = Store.find(store.table("drugTimelines"), "drugId", drug.getString("id"));
        JSONObject answer = new JSONObject(true);
        answer.put("acceptanceNumber", drug.getString("acceptanceNumber"));
        answer.put("applyContent", drug.getString("applyType"));
        answer.put("candidateDrugName", drug.getString("drugName"));
        answer.put("companyName", companyName(drug));
        answer.put("researchType", drug.getString("researchType"));
        answer.put("timelineList", row == null ? new JSONArray() : row.getJSONArray("timelineList"));
        return answer;
    }

    Object clinicTest(Call call) {
        JSONObject test = Store.find(store.table("clinicTests"), "clinicTestId", call.pathParam);
        if (test == null) throw new Call.ApiError(400, "临床试验不存在");
        return Endpoints.copy(test);
    }

    Object marketed(Call call) {
        JSONObject drug = drug(call.pathParam);
        if (drug.getIntValue("marketFlag") != 1) throw new Call.ApiError(400, "该药品尚未上市");
        JSONObject view = Endpoints.copy(drug);
        view.put("name", drug.getString("drugName"));
        view.put("companyName", companyName(drug));
        return view;
    }

    // ---------------------------------------------------------------- subscriptions

    JSONObject subscription(JSONObject user, String subscriptionId) {
        return store.table("drugSubscriptions").stream()
                .filter(r -> r.getString("memberCode").equals(user.getString("code"))
                        && r.getString("subscriptionId").equals(subscriptionId))
                .findFirst().orElse(null);
    }

    Object subscribe(Call call) {
        JSONObject user = api.user(call);
        String id = call.field("subscriptionId");
        int type = call.body.getIntValue("subscriptionType");
        if (id == null || (type == 1 ? Store.find(store.table("drugs"), "id", id) : company(id)) == null) {
            throw new Call.ApiError(400, "订阅对象不存在");
        }
        if (subscription(user, id) != null) throw new Call.ApiError(400, "已订阅");
        JSONObject row = new JSONObject(true);
        row.put("memberCode", user.getString("code"));
        row.put("subscriptionId", id);
        row.put("subscriptionName", call.field("subscriptionName"));
        row.put("subscriptionType", type);
        row.put("createTime", System.currentTimeMillis());
        store.table("drugSubscriptions").add(row);
        return null;
    }

    Object unsubscribe(Call call) {
        JSONObject row = subscription(api.user(call), call.pathParam);
        if (row == null) throw new Call.ApiError(400, "尚未订阅");
        store.table("drugSubscriptions").remove(row);
        return null;
    }

    /** The user's subscriptions with their drugs' latest progress; the week's new progress counted. */
    Object mySubscriptions(Call call) {
        JSONObject user = api.user(call);
        LocalDate weekAgo = Store.today().minusDays(7);
        JSONArray children = new JSONArray();
        int weekly = 0;
        for (JSONObject sub : Endpoints.where(store.table("drugSubscriptions"),
                r -> r.getString("memberCode").equals(user.getString("code")))) {
            String id = sub.getString("subscriptionId");
            List<JSONObject> drugs = sub.getIntValue("subscriptionType") == 1
                    ? Endpoints.where(store.table("drugs"), d -> d.getString("id").equals(id)) : drugsOf(id);
            int fresh = Endpoints.where(drugs, d -> !LocalDate.parse(d.getString("newestStageDate")).isBefore(weekAgo)).size();
            weekly += fresh;
            JSONObject latest = drugs.isEmpty() ? new JSONObject() : sortedDesc(drugs, "newestStageDate").get(0);
            JSONObject child = new JSONObject(true);
            child.put("id", id);
            child.put("subscriptionName", sub.getString("subscriptionName"));
            child.put("subscriptionType", sub.getIntValue("subscriptionType"));
            child.put("projectCode", latest.getString("projectCode"));
            child.put("companyName", latest.isEmpty() ? null : companyName(latest));
            child.put("projectName", latest.getString("drugName"));
            child.put("progressDate", latest.getString("newestStageDate"));
            child.put("currentProgress", latest.getString("progress"));
            child.put("marketFlag", latest.getIntValue("marketFlag"));
            child.put("newProgressCount", fresh);
            child.put("highlightFlag", fresh > 0 ? 1 : 0);
            children.add(child);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("newProgressCount", weekly);
        answer.put("children", children);
        return answer;
    }
}
