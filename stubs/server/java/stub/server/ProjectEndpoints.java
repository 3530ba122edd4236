// Stand-in for the app's API server: the endpoints of projects, project detail, industries and interviews, each computing its answer
// from the store and the request.
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

final class ProjectEndpoints {

    final Endpoints api;
    final Store store;

    ProjectEndpoints(Endpoints api) {
        this.api = api;
        this.store = api.store;
        // project detail, votes, access requests, the owner's session
        api.routes.put("GET displayprj/detail/*", this::projectDetail);
        api.routes.put("GET vote/expense/*", this::voteExpense);
        api.routes.put("POST vote", this::vote);
        api.routes.put("POST displayprj/apply/companyinfoaccess", this::applyAccess);
        // industries
        api.routes.put("GET displayprj/industry/list/*", call -> Endpoints.where(store.table("industries"),
                r -> call.pathParam.equals(r.getString("parentId"))));
        api.routes.put("GET displayprj/industry/service/statistic", this::industryStatistic);
        api.routes.put("GET displayprj/industry/service/investevent", call -> Endpoints.page(industryEvents(call), call));
        api.routes.put("GET displayprj/industry/service/investment", this::industryInvestments);
        // interviews
        api.routes.put("GET displayprj/interview/list", call -> Endpoints.page(Endpoints.sortedDesc(store.table("interviews"), "date")
                .stream().map(r -> interviewView(r, viewer(call))).collect(Collectors.toList()), call));
        api.routes.put("GET displayprj/interview/detail/*", this::interviewDetail);
        api.routes.put("GET displayprj/interview/comment/list", this::interviewComments);
        api.routes.put("POST displayprj/interview/comment", this::addInterviewComment);
        api.routes.put("POST displayprj/like", this::like);
    }

    /** The logged-in user when the call carries a valid token, else null (answers open to all). */
    JSONObject viewer(Call call) {
        return call.token.isEmpty() ? null : store.userForToken(call.token);
    }

    /**
     * The project with its detail row; for the viewer the favourite flag, the viewer's own claim
     * (claimFlag: 0 none or rejected, 1 passed, 2 under review) and, for each locked part, the
     * access state: 1 for the owner or a granted request, 2 for a pending one, else 0. The owner
     * (memberCode, memberName) is the project's main manager; the offers are its increase and
     * transfers on offer.
     */
    Object projectDetail(Call call) {
        JSONObject project = api.project(call.pathParam);
        String code = project.getString("projectCode");
        JSONObject view = Endpoints.copy(project);
        JSONObject detail = Store.find(store.table("projectDetails"), "projectCode", code);
        if (detail != null) {
            view.putAll(detail);
        }
        view.remove("lockedAccess");
        view.put("developingDrugCount", project.getIntValue("researchingDrugCount"));
        JSONObject user = viewer(call);
        JSONObject claim = user == null ? null : api.manageArea.claimOf(user.getString("code"), code);
        int claimStatus = claim == null ? 0 : claim.getIntValue("claimReviewStatus");
        view.put("claimFlag", claimStatus == ManageEndpoints.CLAIM_REJECTED ? 0 : claimStatus);
        JSONObject owner = api.manageArea.mainManager(code);
        view.put("memberCode", owner == null ? null : owner.getString("memberCode"));
        view.put("memberName", owner == null ? null : owner.getString("realname"));
        offers(view, project);
        view.put("relatedInterviewList", Endpoints.where(store.table("interviews"),
                r -> project.getString("projectCode").equals(r.getString("relatedProjectCode")))
                .stream().map(r -> interviewView(r, user)).collect(Collectors.toList()));
        view.put("favorFlag", user != null && api.favorite(user, project.getString("projectCode")) != null ? 1 : 0);
        JSONArray locked = detail == null ? new JSONArray() : detail.getJSONArray("lockedAccess");
        JSONObject flags = store.root.getJSONObject("accessTypeFlags");
        for (Object type : locked) {
            view.put(flags.getString(String.valueOf(type)), accessState(user, view, String.valueOf(type)));
        }
        industrySections(view, project, call);
        return view;
    }

    /** Increases on offer: passed (1), or passed with an update (12) or a close (4) under review. */
    static final java.util.Set<Integer> INCREASE_ON_OFFER = java.util.Set.of(1, 4, 12);
    /** Transfers on offer: passed (1), or passed with an update (13, 12) or a close (11, 4) under review. */
    static final java.util.Set<Integer> TRANSFER_ON_OFFER = java.util.Set.of(1, 4, 11, 12, 13);

    /**
     * The project's offers from the increases and transfers that the increase and transfer jobs write: its increase on
     * offer (capitalIncreasePrjInfo, capitalIncreaseStatus 1) and its transfers on offer, newest
     * first (stockTransferInfo, stockTransferStatus 1); status 0 and no offer when there is none.
     */
    void offers(JSONObject view, JSONObject project) {
        String code = project.getString("projectCode");
        JSONObject increase = Endpoints.sortedDesc(store.table("capitalIncreases"), "updateTime").stream()
                .filter(r -> code.equals(r.getString("displayProjectCode")) && INCREASE_ON_OFFER.contains(r.getIntValue("status")))
                .findFirst().orElse(null);
        view.put("capitalIncreaseStatus", increase == null ? 0 : 1);
        view.remove("capitalIncreasePrjInfo");
        if (increase != null) {
            JSONObject info = new JSONObject(true);
            for (String key : new String[]{"projectName", "companyName", "projectImageUrl"}) info.put(key, project.getString(key));
            for (String key : new String[]{"investTurn", "proposedFinancedAmount", "proposedTransferRatio", "proposedTransferAmount", "planContent"}) {
                info.put(key, increase.getString(key));
            }
            info.put("investTurnName", store.dictName("invest_turn", increase.getIntValue("investTurn")));
            view.put("capitalIncreasePrjInfo", info);
        }
        List<JSONObject> transfers = new ArrayList<>();
        for (JSONObject transfer : Endpoints.sortedDesc(store.transfers, "updateTime")) {
            boolean ofProject = transfer.containsKey("displayProjectCode") ? code.equals(transfer.getString("displayProjectCode"))
                    : project.getString("companyName").equals(transfer.getString("companyName"));
            if (!ofProject || !TRANSFER_ON_OFFER.contains(transfer.getIntValue("status"))) continue;
            JSONObject info = new JSONObject(true);
            for (String key : new String[]{"companyName", "memberCode", "applicantName", "applicantPhotoUrl", "proposedPrice",
                    "proposedTransferAmount", "proposedTransferRatio", "stockholderResolutionUrl"}) {
                info.put(key, transfer.get(key));
            }
            info.put("projectCode", transfer.getString("code"));
            info.put("displayProjectCode", code);
            info.put("memberRealName", transfer.getString("applicantName"));
            info.put("type", transfer.getIntValue("transferType"));
            for (String key : new String[]{"projectName", "projectImageUrl", "registeredAddress"}) info.put(key, project.getString(key));
            transfers.add(info);
        }
        view.put("stockTransferStatus", transfers.isEmpty() ? 0 : 1);
        view.put("stockTransferInfo", transfers);
    }

    int accessState(JSONObject user, JSONObject project, String accessType) {
        if (user == null) return 0;
        if (user.getString("code").equals(project.getString("memberCode"))) return 1;
        JSONObject apply = accessApply(user, project.getString("projectCode"), accessType);
        if (apply == null || apply.getIntValue("reviewStatus") == 3) return 0;
        return apply.getIntValue("reviewStatus") == 1 ? 1 : 2;
    }

    JSONObject accessApply(JSONObject user, String projectCode, String accessType) {
        String member = user.getString("code");
        return store.table("accessApplies").stream()
                .filter(r -> member.equals(r.getString("memberCode")) && projectCode.equals(r.getString("projectCode"))
                        && accessType.equals(r.getString("accessType")))
                .reduce((first, second) -> second).orElse(null);
    }

    /** A request to see a locked part; stored pending (reviewStatus 2) for the owner to review. */
    Object applyAccess(Call call) {
        JSONObject user = api.user(call);
        JSONObject project = api.project(call.field("projectCode"));
        String accessType = call.field("accessType");
        if (accessType == null || !store.root.getJSONObject("accessTypeFlags").containsKey(accessType)) {
            throw new Call.ApiError(400, "参数accessType无效");
        }
        JSONObject apply = accessApply(user, project.getString("projectCode"), accessType);
        if (apply != null && apply.getIntValue("reviewStatus") != 3) {
            throw new Call.ApiError(400, apply.getIntValue("reviewStatus") == 2 ? "已申请，请等待审核" : "已有查看权限");
        }
        JSONObject row = new JSONObject(true);
        row.put("code", "AA" + UUID.randomUUID().toString().replace("-", "").substring(0, 8));
        row.put("memberCode", user.getString("code"));
        row.put("memberName", user.getString("realname"));
        row.put("projectCode", project.getString("projectCode"));
        row.put("projectName", project.getString("projectName"));
        row.put("accessType", Integer.parseInt(accessType));
        row.put("reviewStatus", 2);
        row.put("createTime", System.currentTimeMillis());
        store.table("accessApplies").add(row);
        return null;
    }

    int votesOf(JSONObject user, String projectCode) {
        if (user == null) return 0;
        String member = user.getString("code");
        return store.table("votes").stream()
                .filter(r -> member.equals(r.getString("memberCode")) && projectCode.equals(r.getString("projectCode")))
                .mapToInt(r -> r.getIntValue("voteCount")).sum();
    }

    Object voteExpense(Call call) {
        JSONObject project = api.project(call.pathParam);
        JSONObject answer = new JSONObject(true);
        answer.put("maxVoteNumber", store.root.getJSONObject("voteSettings").getIntValue("maxVoteNumber"));
        answer.put("memberVoteNumber", votesOf(viewer(call), project.getString("projectCode")));
        answer.put("voteIntegralList", store.table("voteTiers"));
        return answer;
    }

    /**
     * A vote at one of the tiers, paid with points. A fingerprint confirmation sends no password
     * (the device confirmed the payer); a typed password must be the user's pay password.
     */
    Object vote(Call call) {
        JSONObject user = api.user(call);
        JSONObject project = api.project(call.field("projectCode"));
        int voteCount = call.body.getIntValue("voteCount");
        int payAmount = call.body.getIntValue("payAmount");
        boolean tier = store.table("voteTiers").stream()
                .anyMatch(r -> r.getIntValue("voteCount") == voteCount && r.getIntValue("integralCount") == payAmount);
        if (!tier) {
            throw new Call.ApiError(400, "投票档位无效");
        }
        String code = project.getString("projectCode");
        if (votesOf(user, code) + voteCount > store.root.getJSONObject("voteSettings").getIntValue("maxVoteNumber")) {
            throw new Call.ApiError(400, "投票次数已达上限");
        }
        api.spendPoints(user, payAmount, call.body.getString("payPassword"), "项目点赞：" + project.getString("projectName"));
        project.put("voteCount", project.getIntValue("voteCount") + voteCount);
        JSONObject row = new JSONObject(true);
        row.put("memberCode", user.getString("code"));
        row.put("projectCode", code);
        row.put("voteCount", voteCount);
        row.put("payAmount", payAmount);
        row.put("createTime", System.currentTimeMillis());
        store.table("votes").add(row);
        return null;
    }

    // ---------------------------------------------------------------- interviews

    /** objectType 1 = interview, 2 = comment; value 1 likes, another non-zero value dislikes, 0 takes it back. */
    JSONObject likeOf(JSONObject user, String objectType, String objectId) {
        if (user == null) return null;
        String member = user.getString("code");
        return store.table("likes").stream().filter(r -> member.equals(r.getString("memberCode"))
                && objectType.equals(r.getString("objectType")) && objectId.equals(r.getString("objectId")))
                .findFirst().orElse(null);
    }

    long likes(String objectType, String objectId, boolean up) {
        return store.table("likes").stream().filter(r -> objectType.equals(r.getString("objectType"))
                && objectId.equals(r.getString("objectId")) && (r.getIntValue("value") == 1) == up).count();
    }

    JSONObject interviewView(JSONObject interview, JSONObject user) {
        JSONObject view = Endpoints.copy(interview);
        String id = interview.getString("id");
        JSONObject mine = likeOf(user, "1", id);
        view.remove("manuscript");
        view.put("likeCount", likes("1", id, true));
        view.put("ilikeFlag", mine == null ? 0 : mine.getIntValue("value"));
        view.put("commentCount", Endpoints.where(store.table("interviewComments"), r -> id.equals(r.getString("interviewId"))).size());
        return view;
    }

    JSONObject interview(String id) {
        JSONObject interview = Store.find(store.table("interviews"), "id", id);
        if (interview == null) {
            throw new Call.ApiError(404, "访谈不存在");
        }
        return interview;
    }

    /** The interview with its transcript, its project's summary and the other interviews. */
    Object interviewDetail(Call call) {
        JSONObject interview = interview(call.pathParam);
        JSONObject user = viewer(call);
        JSONObject view = interviewView(interview, user);
        view.put("manuscript", interview.getString("manuscript"));
        JSONObject project = Store.find(store.projects, "projectCode", interview.getString("relatedProjectCode"));
        if (project != null) {
            JSONObject detail = Store.find(store.table("projectDetails"), "projectCode", project.getString("projectCode"));
            for (String key : new String[]{"projectName", "projectImageUrl", "projectIntroduction", "industryCategoryName"}) {
                view.put(key, project.getString(key));
            }
            for (String key : new String[]{"projectSummary", "firstIndustryName", "secondIndustryName", "thirdIndustryName"}) {
                view.put(key, detail == null ? null : detail.getString(key));
            }
        }
        List<JSONObject> others = new ArrayList<>();
        for (JSONObject other : Endpoints.sortedDesc(store.table("interviews"), "date")) {
            if (!other.getString("id").equals(interview.getString("id"))) others.add(interviewView(other, user));
        }
        view.put("otherInterviewList", others);
        return view;
    }

    JSONObject commentView(JSONObject comment, JSONObject user) {
        JSONObject view = Endpoints.copy(comment);
        String id = comment.getString("id");
        JSONObject mine = likeOf(user, "2", id);
        view.remove("memberCode");
        view.put("likeCount", likes("2", id, true));
        view.put("unLikeCount", likes("2", id, false));
        view.put("ilikeFlag", mine == null ? 0 : mine.getIntValue("value"));
        return view;
    }

    /** Top-level comments, newest first, one page; each with its replies. */
    Object interviewComments(Call call) {
        JSONObject interview = interview(call.param("interviewId"));
        JSONObject user = viewer(call);
        String id = interview.getString("id");
        List<JSONObject> comments = Endpoints.where(store.table("interviewComments"), r -> id.equals(r.getString("interviewId")));
        List<JSONObject> top = new ArrayList<>();
        for (JSONObject comment : Endpoints.sortedDesc(comments, "createTime")) {
            if (comment.getString("parentId") != null && !comment.getString("parentId").isEmpty()) continue;
            JSONObject view = commentView(comment, user);
            List<JSONObject> children = new ArrayList<>();
            for (JSONObject reply : comments) {
                if (comment.getString("id").equals(reply.getString("parentId"))) children.add(commentView(reply, user));
            }
            view.put("children", children);
            top.add(view);
        }
        return Endpoints.page(top, call);
    }

    Object addInterviewComment(Call call) {
        JSONObject user = api.user(call);
        JSONObject interview = interview(call.field("interviewId"));
        String content = call.field("content");
        if (content == null) throw new Call.ApiError(400, "评论内容不能为空");
        if (content.length() > 50) throw new Call.ApiError(400, "评论内容不能超过50字");
        String parentId = call.field("parentId");
        if (parentId != null && Store.find(store.table("interviewComments"), "id", parentId) == null) {
            throw new Call.ApiError(404, "评论不存在");
        }
        JSONObject row = new JSONObject(true);
        row.put("id", "IC" + UUID.randomUUID().toString().replace("-", "").substring(0, 8));
        row.put("interviewId", interview.getString("id"));
        row.put("parentId", parentId == null ? "" : parentId);
        row.put("memberCode", user.getString("code"));
        row.put("userName", user.getString("realname"));
        row.put("profilePhotoUrl", user.getString("profilePhotoUrl"));
        row.put("content", content);
        row.put("createTime", System.currentTimeMillis());
        store.table("interviewComments").add(row);
        return null;
    }

    /** A like counts once per user and object; a new value replaces the user's earlier one. */
    Object like(Call call) {
        JSONObject user = api.user(call);
        String objectType = call.field("objectType");
        String objectId = call.field("objectId");
        if ("1".equals(objectType)) {
            interview(objectId);
        } else if (!"2".equals(objectType) || Store.find(store.table("interviewComments"), "id", objectId) == null) {
            throw new Call.ApiError(404, "点赞对象不存在");
        }
        JSONObject mine = likeOf(user, objectType, objectId);
        if (mine != null) store.table("likes").remove(mine);
        int value = call.body.getIntValue("value");
        if (value != 0) {
            JSONObject row = new JSONObject(true);
            row.put("memberCode", user.getString("code"));
            row.put("objectType", objectType);
            row.put("objectId", objectId);
            row.put("value", value);
            store.table("likes").add(row);
        }
        return null;
    }

    // ---------------------------------------------------------------- industries

    /**
     * The projects of the industry the query names (firstIndustry, secondIndustry, thirdIndustries
     * as comma-separated codes), by their detail rows; a project without one by its category.
     */
    List<JSONObject> industryProjects(Call call) {
        String first = call.param("firstIndustry");
        String second = call.param("secondIndustry");
        String third = call.param("thirdIndustries");
        return Endpoints.where(store.projects, project -> {
            JSONObject detail = Store.find(store.table("projectDetails"), "projectCode", project.getString("projectCode"));
            String firstCode = detail != null ? detail.getString("firstIndustry") : null;
            if (firstCode == null && first != null) {
                String name = store.dictName("industry_type", call.intParam("firstIndustry", -1));
                firstCode = name != null && name.equals(project.getString("industryCategory")) ? first : null;
            }
            return (first == null || first.equals(firstCode))
                    && (second == null || (detail != null && second.equals(detail.getString("secondIndustry"))))
                    && (third == null || (detail != null && Endpoints.lists(third, detail.getString("thirdIndustry"))));
        });
    }

    List<JSONObject> industryEvents(Call call) {
        List<String> codes = industryProjects(call).stream().map(r -> r.getString("projectCode")).collect(Collectors.toList());
        return Endpoints.where(Endpoints.sortedDesc(store.investEvents, "investDate"), r -> codes.contains(r.getString("projectCode")));
    }

    static List<JSONObject> counts(List<JSONObject> rows, java.util.function.Function<JSONObject, String> key, String keyName) {
        java.util.Map<String, Integer> counts = new java.util.TreeMap<>();
        for (JSONObject row : rows) {
            String value = key.apply(row);
            if (value != null && !value.isEmpty()) counts.merge(value, 1, Integer::sum);
        }
        List<JSONObject> list = new ArrayList<>();
        counts.forEach((value, count) -> {
            JSONObject item = new JSONObject(true);
            item.put(keyName, value);
            item.put("count", count);
            list.add(item);
        });
        return list;
    }

    Object industryStatistic(Call call) {
        List<JSONObject> projects = industryProjects(call);
        java.time.format.DateTimeFormatter month = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM").withZone(Store.ZONE);
        JSONObject info = new JSONObject(true);
        info.put("projectCount", projects.size());
        info.put("projectInvestTurnDataList", counts(projects, r -> r.getString("investTurn"), "investTurn"));
        info.put("projectAreaDistributionDataList", counts(projects,
                r -> r.getString("registeredAddress") == null ? null : r.getString("registeredAddress").split(",")[0], "provinceName"));
        info.put("projectSetupDateDataList", counts(projects,
                r -> r.getString("foundingTime") == null ? null : r.getString("foundingTime").substring(0, 4), "year"));
        info.put("industryInvestTendencyDataList", counts(industryEvents(call),
                r -> month.format(java.time.Instant.ofEpochMilli(r.getLongValue("investDate"))), "yearMonth"));
        return info;
    }

    /** The institutions named among the investors of the industry's events, most events first. */
    Object industryInvestments(Call call) {
        List<JSONObject> events = industryEvents(call);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject investment : store.investments) {
            String name = investment.getString("companyName");
            int count = Endpoints.where(events, r -> Endpoints.lists(r.getString("investors"), name)).size();
            if (count == 0) continue;
            JSONObject row = new JSONObject(true);
            for (String key : new String[]{"investmentCode", "companyDescription", "companyLogoUrl", "companyName", "foundingTime", "telephone"}) {
                row.put(key, investment.get(key));
            }
            row.put("investCount", count);
            rows.add(row);
        }
        rows.sort((a, b) -> b.getIntValue("investCount") - a.getIntValue("investCount"));
        return Endpoints.page(rows, call);
    }

    // ---------------------------------------------------------------- project libraries

    /**
     * The project list's filters of the libraries: the industry of EquityActivity (firstIndustry,
     * secondIndustry, thirdIndustries, as the industry overview counts them) and the valuation range
     * of the premium library (valuationStart..valuationEnd in 亿元; valuationNotKnownFlag=1 also
     * keeps projects without a valuation).
     */
    java.util.function.Predicate<JSONObject> libraryFilter(Call call) {
        java.util.function.Predicate<JSONObject> test = r -> true;
        if (call.param("firstIndustry") != null || call.param("secondIndustry") != null || call.param("thirdIndustries") != null) {
            List<JSONObject> industry = industryProjects(call);
            test = test.and(industry::contains);
        }
        if (call.param("valuationStart") != null && call.param("valuationEnd") != null) {
            int from = call.intParam("valuationStart", 0);
            int to = call.intParam("valuationEnd", 0);
            boolean unknown = call.intParam("valuationNotKnownFlag", 0) == 1;
            test = test.and(r -> {
                Double value = valuationYi(r.getString("valuation"));
                return value == null ? unknown : value >= from && value <= to;
            });
        }
        return test;
    }

    /** A valuation as the projects give it ("8亿元", "5000万元") in 亿元; null when none is given. */
    static Double valuationYi(String valuation) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("([0-9.]+)\\s*(亿|万)?").matcher(valuation == null ? "" : valuation);
        if (!m.find()) return null;
        double value = Double.parseDouble(m.group(1));
        return "万".equals(m.group(2)) ? value / 10000 : value;
    }

    // ---------------------------------------------------------------- detail sections of the project's industry

    /**
     * The sections a detail shows from the project's industry: its research reports and policies
     * (addresses on this server made absolute) and, for a premium project, the industry's latest
     * investment events.
     */
    void industrySections(JSONObject view, JSONObject project, Call call) {
        String industry = project.getString("industryCategory");
        List<JSONObject> reports = NewsEndpoints.linked(Endpoints.where(store.reports,
                r -> industry != null && industry.equals(r.getString("industryCategory"))), call, "url", "ossUrl");
        view.put("researchReportList", reports);
        view.put("researchReportShowFlag", reports.isEmpty() ? 0 : 1);
        List<JSONObject> policies = NewsEndpoints.linked(Endpoints.where(store.policies,
                r -> industry != null && industry.equals(r.getString("industryCategory"))), call, "url");
        view.put("policyList", policies);
        view.put("policyShowFlag", policies.isEmpty() ? 0 : 1);
        if (project.getIntValue("excellentFlag") == 1) {
            view.put("industryInvestEventList", Endpoints.where(Endpoints.sortedDesc(store.investEvents, "investDate"),
                    r -> industry != null && industry.equals(r.getString("industry"))));
        }
    }
}
