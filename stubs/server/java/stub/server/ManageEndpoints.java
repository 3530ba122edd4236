// Stand-in for the app's API server: the endpoints of project management, capital increase and share transfer, each computing its answer
// from the store and the request.
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

final class ManageEndpoints {

    /** Claim review states as the app reads them: 1 passed, 2 under review, 3 rejected. */
    static final int CLAIM_PASSED = 1;
    static final int CLAIM_REVIEWING = 2;
    static final int CLAIM_REJECTED = 3;
    /** Submission states: 1 approved, 2 under review, 3 rejected, 8 saved and not submitted. */
    static final int SUBMIT_APPROVED = 1;
    static final int SUBMIT_REVIEWING = 2;
    static final int SUBMIT_REJECTED = 3;
    static final int SUBMIT_SAVED = 8;

    final Endpoints api;
    final Store store;

    ManageEndpoints(Endpoints api) {
        this.api = api;
        this.store = api.store;
        // claim
        api.routes.put("POST displayprj/claim/apply", this::applyClaim);
        // submit
        api.routes.put("GET displayprj/my/saved/prj", this::savedProject);
        api.routes.put("POST displayprj/save", this::saveProject);
        api.routes.put("POST displayprj/apply/start", this::startSubmission);
        // my projects
        api.routes.put("GET displayprj/my/claimed/prj", this::myClaimed);
        api.routes.put("POST displayprj/unclaim/*", this::unclaim);
        api.routes.put("POST displayprj/claim/apply/delete/*", this::deleteClaim);
        api.routes.put("GET displayprj/my/submitted/prj", this::mySubmitted);
        api.routes.put("POST displayprj/delete/*", this::deleteSubmission);
        // console
        api.routes.put("GET stocktransferprj/myprj/todo/*", this::transferTodo);
        api.routes.put("GET capitalincreaseprj/myprj/list/*", this::increasesOf);
        api.routes.put("GET displayprj/completegrade/*", this::completeGrade);
        api.routes.put("GET displayprj/prjstatus/*", call -> projectStatus(managed(call, call.pathParam)));
        api.routes.put("GET displayprj/mainManager/*", call -> {
            JSONObject claim = managedClaim(call, call.pathParam);
            return claim.getIntValue("mainManagerFlag") == 1 ? 1 : 0;
        });
        api.routes.put("GET displayprj/claim/reviewing/count", call -> Endpoints.where(claims(),
                r -> r.getString("displayProjectCode").equals(call.param("projectCode"))
                        && r.getIntValue("claimReviewStatus") == CLAIM_REVIEWING).size());
        api.routes.put("POST capitalincreaseprj/apply/cancel", this::cancelIncrease);
        // data-access applications (the app's "mylist" is the owner's review list)
        api.routes.put("GET member/accessapply/mylist", this::accessReviewList);
        api.routes.put("GET member/accessapply/list", this::myAccessApplies);
        api.routes.put("POST member/accessapply/review", this::reviewAccess);
        // admins and claims of a project
        api.routes.put("GET displayprj/admin/list", this::admins);
        api.routes.put("POST displayprj/mainadmin/change", call -> changeFlag(call, "mainManagerFlag"));
        api.routes.put("POST displayprj/msgmanager/change", call -> changeFlag(call, "msgManagerFlag"));
        api.routes.put("POST displayprj/claim/remove", this::removeAdmin);
        api.routes.put("GET displayprj/claim/apply/list", this::claimApplies);
        api.routes.put("POST displayprj/claim/apply/review", this::reviewClaim);
        // capital increase
        api.routes.put("POST capitalincreaseprj/apply/start", call -> saveIncrease(call, true));
        api.routes.put("POST capitalincreaseprj/apply/update", call -> saveIncrease(call, false));
        api.routes.put("GET capitalincreaseprj/myprj/detail/*", call -> {
            JSONObject increase = Store.find(increases(), "code", call.pathParam);
            if (increase == null) throw new Call.ApiError(404, "增资项目不存在");
            managedClaim(call, increase.getString("displayProjectCode"));
            return increase;
        });
        api.routes.put("POST capitalincreaseprj/apply/close", this::closeIncrease);
        // share transfer
        api.routes.put("POST stocktransferprj/apply/cancel", this::cancelTransfer);
        api.routes.putIfAbsent("GET syssetting/*", call -> {
            String value = store.settings.getString(call.pathParam);
            if (value == null) throw new Call.ApiError(404, "配置不存在：" + call.pathParam);
            return value;
        });
        api.routes.put("POST stocktransferprj/apply/start", this::startTransfer);
        // transfer update, close and the company's review
        api.routes.put("GET stocktransferprj/apply/detail/*", this::transferApplyDetail);
        api.routes.put("POST stocktransferprj/apply/update", this::updateTransfer);
        api.routes.put("POST stocktransferprj/apply/close", this::closeTransfer);
        api.routes.put("POST stocktransferprj/apply/companyreview", this::reviewTransfer);
        // project update
        api.routes.put("POST displayprj/apply/update", this::applyUpdate);
    }

    // ---------------------------------------------------------------- helpers

    List<JSONObject> claims() {
        return store.table("projectClaims");
    }

    List<JSONObject> submissions() {
        return store.table("projectSubmissions");
    }

    /** The member's latest claim of the project, or null. */
    JSONObject claimOf(String memberCode, String projectCode) {
        JSONObject found = null;
        for (JSONObject row : claims()) {
            if (memberCode.equals(row.getString("memberCode")) && projectCode.equals(row.getString("displayProjectCode"))) {
                found = row;
            }
        }
        return found;
    }

    /** The passed claim of the project's main manager, or null. */
    JSONObject mainManager(String projectCode) {
        for (JSONObject row : claims()) {
            if (projectCode.equals(row.getString("displayProjectCode")) && row.getIntValue("claimReviewStatus") == CLAIM_PASSED
                    && row.getIntValue("mainManagerFlag") == 1) {
                return row;
            }
        }
        return null;
    }

    /** The logged-in member's passed claim of the project, else the app's error answer. */
    JSONObject managedClaim(Call call, String projectCode) {
        JSONObject user = api.user(call);
        api.project(projectCode);
        JSONObject claim = claimOf(user.getString("code"), projectCode);
        if (claim == null || claim.getIntValue("claimReviewStatus") != CLAIM_PASSED) {
            throw new Call.ApiError(403, "您不是该项目的管理员");
        }
        return claim;
    }

    /** The project the logged-in member manages. */
    JSONObject managed(Call call, String projectCode) {
        managedClaim(call, projectCode);
        return api.project(projectCode);
    }

    /** A listed project is approved (1) unless its row says otherwise; 12 while an update is under review. */
    int projectStatus(JSONObject project) {
        String code = project.getString("projectCode");
        boolean updating = store.table("projectUpdates").stream()
                .anyMatch(r -> code.equals(r.getString("projectCode")) && r.getIntValue("status") == 2);
        if (updating) return 12;
        return project.containsKey("status") ? project.getIntValue("status") : 1;
    }

    List<JSONObject> increases() {
        return store.table("capitalIncreases");
    }

    static String newCode(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "").substring(0, 10).toUpperCase();
    }

    /** The detail's access flag of each accessType (1..12): 0 none, 2 applied, 1 granted. */
    static final String[] ACCESS_FLAGS = {"", "companyHistoryChangeAccessFlag", "companyBalanceInfoAccessFlag",
            "companyProfitInfoAccessFlag", "companyProfitAnalysisInfoAccessFlag", "companyProfitForecastInfoAccessFlag",
            "customerMarketingInfoAccessFlag", "customerOrderInfoAccessFlag", "supplySystemInfoAccessFlag",
            "supplyOrderInfoAccessFlag", "projectInfoUpdateInfoAccessFlag", "businessPlanAccessFlag",
            "companyFinancingHistoryInfoAccessFlag"};

    List<JSONObject> accessApplies() {
        return store.table("accessApplies");
    }

    /** The member's latest application for that part of the project, or null. */
    JSONObject accessApplyOf(String memberCode, String projectCode, int accessType) {
        JSONObject found = null;
        for (JSONObject row : accessApplies()) {
            if (memberCode.equals(row.getString("memberCode")) && projectCode.equals(row.getString("projectCode"))
                    && row.getIntValue("accessType") == accessType) {
                found = row;
            }
        }
        return found;
    }

    // ---------------------------------------------------------------- claim

    Object applyClaim(Call call) {
        JSONObject user = api.user(call);
        String projectCode = Endpoints.required(call, "displayProjectCode", "项目编号不能为空");
        api.project(projectCode);
        JSONObject row = new JSONObject(true);
        row.put("realname", Endpoints.required(call, "realname", "真实姓名不能为空"));
        row.put("companyPosition", Endpoints.required(call, "companyPosition", "职位不能为空"));
        String telephone = Endpoints.required(call, "telephone", "手机号不能为空");
        if (!Endpoints.MOBILE.matcher(telephone).matches()) {
            throw new Call.ApiError(400, "手机号格式不正确");
        }
        row.put("telephone", telephone);
        row.put("businessCardUrl", Endpoints.required(call, "businessCardUrl", "名片不能为空"));
        row.put("companyEmail", call.body.getString("companyEmail"));
        row.put("wechatNum", call.body.getString("wechatNum"));
        JSONObject earlier = claimOf(user.getString("code"), projectCode);
        if (earlier != null && earlier.getIntValue("claimReviewStatus") != CLAIM_REJECTED) {
            throw new Call.ApiError(400, earlier.getIntValue("claimReviewStatus") == CLAIM_PASSED ? "您已是该项目的管理员" : "认领申请审核中");
        }
        if (earlier != null) {
            claims().remove(earlier);
        }
        row.put("applyCode", newCode("CA"));
        row.put("displayProjectCode", projectCode);
        row.put("memberCode", user.getString("code"));
        row.put("claimReviewStatus", CLAIM_REVIEWING);
        row.put("mainManagerFlag", 0);
        row.put("msgManagerFlag", 0);
        row.put("remark", "");
        row.put("createTime", System.currentTimeMillis());
        claims().add(row);
        return null;
    }

    // ---------------------------------------------------------------- submit

    /**
     * The member's submission open for editing: the saved draft, else a rejected one that 重新提交
     * sends again (the app names none: the first the store holds).
     */
    Object savedProject(Call call) {
        String member = api.user(call).getString("code");
        JSONObject open = null;
        for (JSONObject row : submissions()) {
            if (!member.equals(row.getString("memberCode"))) continue;
            if (row.getIntValue("status") == SUBMIT_SAVED) {
                open = row;
                break;
            }
            if (row.getIntValue("status") == SUBMIT_REJECTED && open == null) open = row;
        }
        if (open == null) return null;
        JSONObject view = Endpoints.copy(open);
        view.put("projectCode", open.getString("code"));
        return view;
    }

    /** Saves the form as the member's draft (a new one, or the one the code names); answers its code. */
    Object saveProject(Call call) {
        JSONObject user = api.user(call);
        String[] keys = {"creatorRole", "projectName", "companyName", "projectImageUrl", "industryCategory", "investTurn",
                "areaCode", "areaName", "projectIntroduction", "projectSummary"};
        for (String key : keys) {
            if (call.field(key) == null) {
                throw new Call.ApiError(400, "参数" + key + "不能为空");
            }
        }
        String code = call.field("projectCode");
        JSONObject row = code == null ? null : Store.find(submissions(), "code", code);
        if (row != null && !user.getString("code").equals(row.getString("memberCode"))) {
            throw new Call.ApiError(403, "无权修改该项目");
        }
        if (row != null && row.getIntValue("status") != SUBMIT_SAVED && row.getIntValue("status") != SUBMIT_REJECTED) {
            throw new Call.ApiError(400, "项目审核中或已通过，不能修改");
        }
        if (row == null) {
            row = new JSONObject(true);
            row.put("code", newCode("DP"));
            row.put("memberCode", user.getString("code"));
            row.put("claimReviewStatus", 0);
            row.put("claimFlag", 0);
            row.put("hasUpdateApplying", 0);
            submissions().add(row);
        }
        for (String key : keys) {
            row.put(key, call.field(key));
        }
        row.put("status", SUBMIT_SAVED);
        row.put("updateTime", System.currentTimeMillis());
        return row.getString("code");
    }

    /** Sends the saved draft (or a rejected submission) for review. */
    Object startSubmission(Call call) {
        JSONObject user = api.user(call);
        JSONObject row = Store.find(submissions(), "code", Endpoints.required(call, "projectCode", "项目编号不能为空"));
        if (row == null || !user.getString("code").equals(row.getString("memberCode"))) {
            throw new Call.ApiError(404, "项目不存在");
        }
        if (row.getIntValue("status") != SUBMIT_SAVED && row.getIntValue("status") != SUBMIT_REJECTED) {
            throw new Call.ApiError(400, "项目已提交");
        }
        row.put("status", SUBMIT_REVIEWING);
        row.put("updateTime", System.currentTimeMillis());
        return null;
    }

    // ---------------------------------------------------------------- my projects

    /** The member's claims as rows of the claimed tab (code = the project's code). */
    Object myClaimed(Call call) {
        String member = api.user(call).getString("code");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject claim : Endpoints.sortedDesc(claims(), "createTime")) {
            if (!member.equals(claim.getString("memberCode"))) continue;
            JSONObject project = Store.find(store.projects, "projectCode", claim.getString("displayProjectCode"));
            if (project == null) continue;
            JSONObject row = new JSONObject(true);
            row.put("code", project.getString("projectCode"));
            row.put("projectName", project.getString("projectName"));
            row.put("companyName", project.getString("companyName"));
            row.put("projectImageUrl", project.getString("projectImageUrl"));
            row.put("status", project.getIntValue("status"));
            row.put("hasUpdateApplying", project.getIntValue("hasUpdateApplying"));
            row.put("claimFlag", 1);
            row.put("claimReviewStatus", claim.getIntValue("claimReviewStatus"));
            row.put("updateTime", claim.getLongValue("createTime"));
            rows.add(row);
        }
        return Endpoints.page(rows, call);
    }

    /** Gives up the management of a project: the passed claim goes. */
    Object unclaim(Call call) {
        JSONObject claim = claimOf(api.user(call).getString("code"), call.pathParam);
        if (claim == null || claim.getIntValue("claimReviewStatus") != CLAIM_PASSED) {
            throw new Call.ApiError(400, "您不是该项目的管理员");
        }
        claims().remove(claim);
        return null;
    }

    /** Removes a rejected claim record. */
    Object deleteClaim(Call call) {
        JSONObject claim = claimOf(api.user(call).getString("code"), call.pathParam);
        if (claim == null || claim.getIntValue("claimReviewStatus") != CLAIM_REJECTED) {
            throw new Call.ApiError(400, "只能删除未通过的认领记录");
        }
        claims().remove(claim);
        return null;
    }

    Object mySubmitted(Call call) {
        String member = api.user(call).getString("code");
        List<JSONObject> rows = Endpoints.sortedDesc(submissions(), "updateTime").stream()
                .filter(r -> member.equals(r.getString("memberCode")))
                .map(r -> {
                    JSONObject row = Endpoints.copy(r);
                    JSONObject claim = claimOf(member, r.getString("code"));
                    row.put("claimReviewStatus", claim == null ? 0 : claim.getIntValue("claimReviewStatus"));
                    return row;
                })
                .collect(Collectors.toList());
        return Endpoints.page(rows, call);
    }

    /** Deletes a rejected submission. */
    Object deleteSubmission(Call call) {
        String member = api.user(call).getString("code");
        JSONObject row = Store.find(submissions(), "code", call.pathParam);
        if (row == null || !member.equals(row.getString("memberCode"))) {
            throw new Call.ApiError(404, "项目不存在");
        }
        if (row.getIntValue("status") != SUBMIT_REJECTED) {
            throw new Call.ApiError(400, "只能删除审核未通过的项目");
        }
        submissions().remove(row);
        return null;
    }

    // ---------------------------------------------------------------- console

    /** Transfer applications on the project's company, newest first. */
    Object transferTodo(Call call) {
        JSONObject project = managed(call, call.pathParam);
        String company = project.getString("companyName");
        return Endpoints.where(Endpoints.sortedDesc(store.transfers, "updateTime"), r -> company.equals(r.getString("companyName")));
    }

    /** The project's capital increases, newest first. */
    Object increasesOf(Call call) {
        managed(call, call.pathParam);
        return Endpoints.where(Endpoints.sortedDesc(increases(), "updateTime"),
                r -> call.pathParam.equals(r.getString("displayProjectCode")));
    }

    static final String[] GRADED = {"projectName", "companyName", "projectImageUrl", "industryCategory", "investTurn",
            "registeredAddress", "projectIntroduction", "mainBusiness", "foundingTime", "legalPerson", "socialCreditCode",
            "telephone", "valuation", "companyEmail", "projectSummary", "companyStockholderInfo", "companyTeamMemberInfo"};

    /** The share of the detail's fields that hold a value, in percent. */
    Object completeGrade(Call call) {
        JSONObject project = managed(call, call.pathParam);
        int filled = 0;
        for (String key : GRADED) {
            Object value = project.get(key);
            if (value != null && !String.valueOf(value).isEmpty() && !"[]".equals(String.valueOf(value))) filled++;
        }
        return Math.round(filled * 1000.0 / GRADED.length) / 10.0;
    }

    /** Revokes a capital increase under review (2 -> 7). */
    Object cancelIncrease(Call call) {
        JSONObject increase = Store.find(increases(), "code", Endpoints.required(call, "projectCode", "增资项目编号不能为空"));
        if (increase == null) throw new Call.ApiError(404, "增资项目不存在");
        managedClaim(call, increase.getString("displayProjectCode"));
        if (increase.getIntValue("status") != 2) throw new Call.ApiError(400, "只能撤销审核中的增资项目");
        increase.put("status", 7);
        revokeApply(increase);
        increase.put("updateTime", System.currentTimeMillis());
        return null;
    }

    // ---------------------------------------------------------------- access applications

    /** An application as the app's MyHistory reads it. */
    JSONObject accessView(JSONObject row) {
        JSONObject view = Endpoints.copy(row);
        JSONObject project = Store.find(store.projects, "projectCode", row.getString("projectCode"));
        JSONObject applicant = store.userByCode(row.getString("memberCode"));
        view.put("projectName", project == null ? "" : project.getString("projectName"));
        view.put("companyCode", project == null ? "" : project.getString("projectCode"));
        view.put("showName", applicant == null ? "" : applicant.getString("realname"));
        view.put("showTelephone", applicant == null ? "" : applicant.getString("telephone"));
        return view;
    }

    /** Applications for a project the member manages, newest first. */
    Object accessReviewList(Call call) {
        String projectCode = call.param("projectCode");
        managedClaim(call, projectCode);
        return Endpoints.page(Endpoints.sortedDesc(accessApplies(), "createTime").stream()
                .filter(r -> projectCode.equals(r.getString("projectCode")))
                .map(this::accessView).collect(Collectors.toList()), call);
    }

    /** The member's own applications, newest first. */
    Object myAccessApplies(Call call) {
        String member = api.user(call).getString("code");
        return Endpoints.page(Endpoints.sortedDesc(accessApplies(), "createTime").stream()
                .filter(r -> member.equals(r.getString("memberCode")))
                .map(this::accessView).collect(Collectors.toList()), call);
    }

    /** result 1 grants the access, 0 refuses it (reviewStatus 1 / 3). */
    Object reviewAccess(Call call) {
        JSONObject row = Store.find(accessApplies(), "code", Endpoints.required(call, "applyCode", "申请编号不能为空"));
        if (row == null) throw new Call.ApiError(404, "申请不存在");
        JSONObject claim = managedClaim(call, row.getString("projectCode"));
        if (row.getIntValue("reviewStatus") != 2) throw new Call.ApiError(400, "该申请已审核");
        String result = Endpoints.required(call, "result", "审核结果不能为空");
        if (!"1".equals(result) && !"0".equals(result)) throw new Call.ApiError(400, "参数result无效");
        row.put("reviewStatus", "1".equals(result) ? 1 : 3);
        row.put("reviewEndTime", System.currentTimeMillis());
        row.put("reviewUser", claim.getString("realname"));
        return null;
    }

    // ---------------------------------------------------------------- admins

    List<JSONObject> adminsOf(String projectCode) {
        return Endpoints.where(claims(), r -> projectCode.equals(r.getString("displayProjectCode"))
                && r.getIntValue("claimReviewStatus") == CLAIM_PASSED);
    }

    /** The project's admins (passed claims) as ProjectAdmin rows; name and join-date filters. */
    Object admins(Call call) {
        String projectCode = call.param("projectCode");
        managedClaim(call, projectCode);
        String name = call.param("name");
        long begin = call.param("begin") == null ? 0 : Long.parseLong(call.param("begin"));
        long end = call.param("end") == null ? Long.MAX_VALUE : Long.parseLong(call.param("end"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject claim : adminsOf(projectCode)) {
            long joined = claim.getLongValue("reviewTime") > 0 ? claim.getLongValue("reviewTime") : claim.getLongValue("createTime");
            if (!Endpoints.mentions(claim.getString("realname"), name) || joined < begin || joined > end) continue;
            JSONObject member = store.userByCode(claim.getString("memberCode"));
            JSONObject row = new JSONObject(true);
            row.put("memberCode", claim.getString("memberCode"));
            row.put("realname", claim.getString("realname"));
            row.put("telephone", claim.getString("telephone"));
            row.put("joinDate", joined);
            row.put("mainFlag", claim.getIntValue("mainManagerFlag"));
            row.put("msgManageFlag", claim.getIntValue("msgManagerFlag"));
            row.put("profilePhotoUrl", member == null ? "" : member.getString("profilePhotoUrl"));
            rows.add(row);
        }
        return Endpoints.page(rows, call);
    }

    /** The main manager hands the flag (main manager or message manager) to another admin of the project. */
    Object changeFlag(Call call, String flag) {
        String projectCode = Endpoints.required(call, "projectCode", "项目编号不能为空");
        JSONObject mine = managedClaim(call, projectCode);
        if (mine.getIntValue("mainManagerFlag") != 1) throw new Call.ApiError(403, "只有主管理员可以操作");
        JSONObject target = claimOf(Endpoints.required(call, "memberCode", "成员不能为空"), projectCode);
        if (target == null || target.getIntValue("claimReviewStatus") != CLAIM_PASSED) throw new Call.ApiError(400, "该成员不是项目管理员");
        for (JSONObject admin : adminsOf(projectCode)) {
            admin.put(flag, admin == target ? 1 : 0);
        }
        return null;
    }

    Object removeAdmin(Call call) {
        String projectCode = Endpoints.required(call, "projectCode", "项目编号不能为空");
        JSONObject mine = managedClaim(call, projectCode);
        if (mine.getIntValue("mainManagerFlag") != 1) throw new Call.ApiError(403, "只有主管理员可以操作");
        JSONObject target = claimOf(Endpoints.required(call, "memberCode", "成员不能为空"), projectCode);
        if (target == null || target.getIntValue("claimReviewStatus") != CLAIM_PASSED) throw new Call.ApiError(400, "该成员不是项目管理员");
        if (target == mine) throw new Call.ApiError(400, "不能移除主管理员");
        claims().remove(target);
        return null;
    }

    /** The project's claims as ProjectAdminApply rows, under review first. */
    Object claimApplies(Call call) {
        String projectCode = call.param("projectCode");
        managedClaim(call, projectCode);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject claim : Endpoints.sortedDesc(claims(), "createTime")) {
            if (!projectCode.equals(claim.getString("displayProjectCode"))) continue;
            JSONObject row = Endpoints.copy(claim);
            row.put("code", claim.getString("applyCode"));
            row.put("id", claim.getString("applyCode"));
            row.put("showName", claim.getString("realname"));
            row.put("showTelephone", claim.getString("telephone"));
            row.put("reviewStatus", claim.getIntValue("claimReviewStatus"));
            row.put("mainFlag", claim.getIntValue("mainManagerFlag"));
            row.put("msgManageFlag", claim.getIntValue("msgManagerFlag"));
            rows.add(row);
        }
        rows.sort((a, b) -> Boolean.compare(b.getIntValue("reviewStatus") == CLAIM_REVIEWING, a.getIntValue("reviewStatus") == CLAIM_REVIEWING));
        return Endpoints.page(rows, call);
    }

    /** result 1 passes the claim (the member becomes an admin), 0 rejects it; the remark is kept. */
    Object reviewClaim(Call call) {
        JSONObject claim = Store.find(claims(), "applyCode", Endpoints.required(call, "applyCode", "申请编号不能为空"));
        if (claim == null) throw new Call.ApiError(404, "认领申请不存在");
        JSONObject mine = managedClaim(call, claim.getString("displayProjectCode"));
        if (claim.getIntValue("claimReviewStatus") != CLAIM_REVIEWING) throw new Call.ApiError(400, "该申请已审核");
        String result = Endpoints.required(call, "result", "审核结果不能为空");
        if (!"1".equals(result) && !"0".equals(result)) throw new Call.ApiError(400, "参数result无效");
        claim.put("claimReviewStatus", "1".equals(result) ? CLAIM_PASSED : CLAIM_REJECTED);
        claim.put("remark", Endpoints.required(call, "remark", "审核备注不能为空"));
        claim.put("reviewUser", mine.getString("realname"));
        claim.put("reviewTime", System.currentTimeMillis());
        return null;
    }

    // ---------------------------------------------------------------- capital increase

    static double positive(Call call, String key, String name, double max) {
        double value;
        try {
            value = Double.parseDouble(Endpoints.required(call, key, name + "必填"));
        } catch (NumberFormatException e) {
            throw new Call.ApiError(400, name + "格式不正确");
        }
        if (value <= 0) throw new Call.ApiError(400, name + "必须大于0");
        if (value > max) throw new Call.ApiError(400, name + "必须不大于" + (long) max);
        return value;
    }

    /** Starts an increase (under review, 2; answers its code) or applies an update to an approved one (12). */
    Object saveIncrease(Call call, boolean start) {
        double ratio = positive(call, "proposedTransferRatio", "拟增资占股比例", 100);
        double amount = positive(call, "proposedFinancedAmount", "拟增资额", Double.MAX_VALUE);
        double shares = positive(call, "proposedTransferAmount", "对应股权数额", Double.MAX_VALUE);
        String turn = Endpoints.required(call, "investTurn", "融资轮次必填");
        if (store.dictName("invest_turn", call.body.getIntValue("investTurn")) == null) throw new Call.ApiError(400, "融资轮次无效");
        String plan = Endpoints.required(call, "planContent", "资金使用计划必填");
        JSONObject row;
        if (start) {
            String projectCode = Endpoints.required(call, "displayProjectCode", "项目编号不能为空");
            JSONObject claim = managedClaim(call, projectCode);
            boolean open = increases().stream().anyMatch(r -> projectCode.equals(r.getString("displayProjectCode"))
                    && r.getIntValue("status") != 3 && r.getIntValue("status") != 5 && r.getIntValue("status") != 7);
            if (open) throw new Call.ApiError(400, "该项目已有进行中的增资项目");
            row = new JSONObject(true);
            row.put("code", newCode("IC"));
            row.put("displayProjectCode", projectCode);
            row.put("memberCode", claim.getString("memberCode"));
            row.put("hasUpdateApplying", 0);
            row.put("applyList", new ArrayList<>());
            row.put("status", 2);
            increases().add(row);
        } else {
            row = Store.find(increases(), "code", Endpoints.required(call, "projectCode", "增资项目编号不能为空"));
            if (row == null) throw new Call.ApiError(404, "增资项目不存在");
            managedClaim(call, row.getString("displayProjectCode"));
            if (row.getIntValue("status") != 1) throw new Call.ApiError(400, "只能更新已通过的增资项目");
            row.put("status", 12);
        }
        row.put("investTurn", turn);
        row.put("planContent", plan);
        row.put("proposedTransferRatio", ratio);
        row.put("proposedFinancedAmount", amount);
        row.put("proposedTransferAmount", (long) shares);
        row.put("updateTime", System.currentTimeMillis());
        addApply(row, start ? 0 : 1, api.user(call));
        return start ? row.getString("code") : null;
    }

    /** Asks to close an approved increase with its real results (close under review, 4). */
    Object closeIncrease(Call call) {
        JSONObject row = Store.find(increases(), "code", Endpoints.required(call, "projectCode", "增资项目编号不能为空"));
        if (row == null) throw new Call.ApiError(404, "增资项目不存在");
        managedClaim(call, row.getString("displayProjectCode"));
        if (row.getIntValue("status") != 1) throw new Call.ApiError(400, "只能关闭已通过的增资项目");
        row.put("realTransferRatio", positive(call, "realTransferRatio", "实际增资占股比例", 100));
        row.put("realFinancedAmount", positive(call, "realFinancedAmount", "实际增资额", Double.MAX_VALUE));
        row.put("realCapitalIncreaseName", Endpoints.required(call, "realCapitalIncreaseName", "认购方必填"));
        row.put("companyStockholderInfo", Endpoints.required(call, "companyStockholderInfo", "股东信息必填"));
        row.put("status", 4);
        row.put("updateTime", System.currentTimeMillis());
        addApply(row, 2, api.user(call));
        return null;
    }

    // ---------------------------------------------------------------- share transfer

    /** Revokes the member's own transfer application under review (2 or 9 -> 7). */
    Object cancelTransfer(Call call) {
        JSONObject user = api.user(call);
        JSONObject row = Store.find(store.transfers, "code", Endpoints.required(call, "projectCode", "转让项目编号不能为空"));
        if (row == null || !user.getString("code").equals(row.getString("memberCode"))) {
            throw new Call.ApiError(404, "转让项目不存在");
        }
        if (row.getIntValue("status") != 2 && row.getIntValue("status") != 9) throw new Call.ApiError(400, "只能撤销审核中的转让");
        row.put("status", 7);
        revokeApply(row);
        row.put("updateTime", System.currentTimeMillis());
        return null;
    }

    /**
     * Starts a transfer (under the company's review, 9): type 1 needs an institution claim; the deposit and fee
     * of the settings are spent from the points with the pay password.
     */
    Object startTransfer(Call call) {
        JSONObject user = api.user(call);
        String type = Endpoints.required(call, "type", "请选择转让股份类型");
        if (!"1".equals(type) && !"2".equals(type)) throw new Call.ApiError(400, "转让股份类型无效");
        if ("1".equals(type) && user.getIntValue("investmentClaimStatus") != 1) throw new Call.ApiError(400, "您尚未入驻投资机构");
        JSONObject project = api.project(Endpoints.required(call, "displayProjectCode", "请选择公司"));
        double ratio = positive(call, "proposedTransferRatio", "拟转让股权比例", 100);
        double price = positive(call, "proposedPrice", "拟转让股权价格", Double.MAX_VALUE);
        double amount = positive(call, "proposedTransferAmount", "拟转让股权数额", Double.MAX_VALUE);
        String resolution = Endpoints.required(call, "stockholderResolutionUrl", "股东协议不能为空");
        int deposit = store.settings.getIntValue("DEPOSIT_AMOUNT");
        int fee = store.settings.getIntValue("PAY_AMOUNT");
        if (call.body.getIntValue("depositAmount") != deposit || call.body.getIntValue("payAmount") != fee) {
            throw new Call.ApiError(400, "积分金额已变更，请重新提交");
        }
        api.spendPoints(user, deposit + fee, call.field("payPassword"), "发起股权转让：" + project.getString("companyName"));
        JSONObject row = new JSONObject(true);
        row.put("code", newCode("TR"));
        row.put("memberCode", user.getString("code"));
        row.put("displayProjectCode", project.getString("projectCode"));
        row.put("companyName", project.getString("companyName"));
        row.put("projectImageUrl", project.getString("projectImageUrl"));
        row.put("status", 9);
        row.put("transferType", Integer.parseInt(type));
        row.put("proposedTransferRatio", ratio);
        row.put("proposedTransferAmount", (long) amount);
        row.put("proposedPrice", price);
        row.put("realTransferRatio", 0);
        row.put("realTransferAmount", 0);
        row.put("realPrice", 0);
        row.put("realStockTransferName", "");
        row.put("stockholderResolutionUrl", resolution);
        row.put("depositAmount", deposit);
        row.put("payAmount", fee);
        row.put("applicantName", user.getString("realname"));
        row.put("applicantPhotoUrl", user.getString("profilePhotoUrl"));
        row.put("hasUpdateApplying", 0);
        row.put("applyList", new ArrayList<>());
        row.put("updateTime", System.currentTimeMillis());
        addApply(row, 0, user);
        store.transfers.add(row);
        return row.getString("code");
    }

    // ---------------------------------------------------------------- applications and their review

    /** The row's applications (MyProjectApply rows), newest first. */
    static JSONArray applies(JSONObject row) {
        Object list = row.get("applyList");
        if (list instanceof JSONArray) return (JSONArray) list;
        JSONArray applies = new JSONArray();
        if (list instanceof List) applies.addAll((List<?>) list);
        row.put("applyList", applies);
        return applies;
    }

    /** Records an application (0 start, 1 update, 2 close) under review, first in the row's list. */
    static JSONObject addApply(JSONObject row, int applyType, JSONObject user) {
        JSONObject apply = new JSONObject(true);
        apply.put("code", newCode("AP"));
        apply.put("applyType", applyType);
        apply.put("reviewStatus", 2);
        apply.put("operationTime", System.currentTimeMillis());
        apply.put("remark", "");
        apply.put("applicantName", user.getString("realname"));
        apply.put("applicantPhotoUrl", user.getString("profilePhotoUrl"));
        applies(row).add(0, apply);
        return apply;
    }

    /** The user revoked the application under review (4). */
    static void revokeApply(JSONObject row) {
        for (Object apply : applies(row)) {
            if (((JSONObject) apply).getIntValue("reviewStatus") == 2) {
                ((JSONObject) apply).put("reviewStatus", 4);
                return;
            }
        }
    }

    /** The member's own transfer named by the request's key, else the app's error answer. */
    JSONObject ownTransfer(Call call, String key) {
        JSONObject user = api.user(call);
        JSONObject row = Store.find(store.transfers, "code", Endpoints.required(call, key, "转让项目编号不能为空"));
        if (row == null || !user.getString("code").equals(row.getString("memberCode"))) {
            throw new Call.ApiError(404, "转让项目不存在");
        }
        return row;
    }

    /** The transfer that holds the application, with the application; else the app's error answer. */
    JSONObject[] transferApply(String applyCode) {
        for (JSONObject row : store.transfers) {
            for (Object apply : applies(row)) {
                if (applyCode.equals(((JSONObject) apply).getString("code"))) return new JSONObject[]{row, (JSONObject) apply};
            }
        }
        throw new Call.ApiError(404, "转让申请不存在");
    }

    /** The claim by which the logged-in member manages the transfer's company. */
    JSONObject companyManager(Call call, JSONObject transfer) {
        JSONObject project = Store.find(store.projects, "companyName", transfer.getString("companyName"));
        if (project == null) throw new Call.ApiError(403, "您不是该公司项目的管理员");
        return managedClaim(call, project.getString("projectCode"));
    }

    /** An update application: the transfer as it is and the values asked for (TransferUpdateInfo). */
    Object transferApplyDetail(Call call) {
        JSONObject[] found = transferApply(call.pathParam);
        if (!api.user(call).getString("code").equals(found[0].getString("memberCode"))) companyManager(call, found[0]);
        JSONObject info = new JSONObject(true);
        info.put("applyCode", call.pathParam);
        info.put("oldVal", found[0]);
        info.put("newVal", found[1].getJSONObject("newVal"));
        return info;
    }

    /** Asks to change an approved transfer (1 -> 13, the company reviews); the new values wait in the application. */
    Object updateTransfer(Call call) {
        JSONObject row = ownTransfer(call, "code");
        if (row.getIntValue("status") != 1) throw new Call.ApiError(400, "只能更新审核通过的转让");
        JSONObject newVal = new JSONObject(true);
        newVal.put("proposedTransferRatio", positive(call, "proposedTransferRatio", "拟转让股权比例", 100));
        newVal.put("proposedPrice", positive(call, "proposedPrice", "拟转让股权价格", Double.MAX_VALUE));
        newVal.put("proposedTransferAmount", (long) positive(call, "proposedTransferAmount", "拟转让股权数额", Double.MAX_VALUE));
        newVal.put("stockholderResolutionUrl", call.field("stockholderResolutionUrl") == null ? "" : call.field("stockholderResolutionUrl"));
        row.put("status", 13);
        row.put("updateTime", System.currentTimeMillis());
        addApply(row, 1, api.user(call)).put("newVal", newVal);
        return null;
    }

    /** Asks to close an approved transfer with its real results (1 -> 11, the company reviews). */
    Object closeTransfer(Call call) {
        JSONObject row = ownTransfer(call, "code");
        if (row.getIntValue("status") != 1) throw new Call.ApiError(400, "只能关闭审核通过的转让");
        row.put("realTransferRatio", positive(call, "realTransferRatio", "实际转让股权比例", 100));
        row.put("realTransferAmount", (long) positive(call, "realTransferAmount", "实际转让股权数额", Double.MAX_VALUE));
        row.put("realPrice", positive(call, "realPrice", "实际转让股权价格", Double.MAX_VALUE));
        row.put("realStockTransferName", Endpoints.required(call, "realStockTransferName", "请填写股权认购方"));
        row.put("status", 11);
        row.put("updateTime", System.currentTimeMillis());
        addApply(row, 2, api.user(call));
        return null;
    }

    /**
     * The company's review of a transfer application: passed, a start (9), update (13) or close (11)
     * goes on to the platform's review (2, 12, 4); refused, a start ends refused (10), an update or
     * close leaves the transfer approved (1). A close passes only with the company's stockholders.
     */
    Object reviewTransfer(Call call) {
        JSONObject[] found = transferApply(Endpoints.required(call, "applyCode", "申请编号不能为空"));
        JSONObject row = found[0];
        JSONObject apply = found[1];
        JSONObject claim = companyManager(call, row);
        int status = row.getIntValue("status");
        if (apply.getIntValue("reviewStatus") != 2 || (status != 9 && status != 11 && status != 13)) {
            throw new Call.ApiError(400, "该申请已审核");
        }
        String result = Endpoints.required(call, "result", "审核结果不能为空");
        if (!"1".equals(result) && !"0".equals(result)) throw new Call.ApiError(400, "参数result无效");
        boolean passed = "1".equals(result);
        if (status == 11 && passed) {
            row.put("companyStockholderInfo", Endpoints.required(call, "companyStockholderInfo", "股东信息必填"));
        }
        if (status == 9) row.put("status", passed ? 2 : 10);
        if (status == 13) row.put("status", passed ? 12 : 1);
        if (status == 11) row.put("status", passed ? 4 : 1);
        String remark = call.field("remark");
        apply.put("reviewStatus", passed ? 1 : 3);
        apply.put("remark", remark == null || remark.isEmpty() ? (passed ? "通过" : "不通过") : remark);
        apply.put("reviewUser", claim.getString("realname"));
        apply.put("reviewTime", System.currentTimeMillis());
        row.put("updateTime", System.currentTimeMillis());
        return null;
    }

    // ---------------------------------------------------------------- project update

    /** The fields of an update application; the JSON strings (images, team, finance, tables) are kept as sent. */
    static final String[] UPDATE_FIELDS = {"projectImageUrl", "investTurn", "areaCode", "areaName", "projectIntroduction",
            "telephone", "companyEmail", "projectSummary", "projectSubImage", "productService", "marketUsers", "businessMode",
            "operationalData", "coreResource", "companyStockholderInfo", "companyTeamMemberInfo", "companyFinancingHistoryInfo",
            "companyBalanceInfo", "companyProfitInfo", "companyProfitAnalysisInfo", "companyProfitForecastInfo"};

    /** A manager's update of the project, stored under review (2): the console shows the project as 12 until reviewed. */
    Object applyUpdate(Call call) {
        String projectCode = Endpoints.required(call, "projectCode", "项目编号不能为空");
        JSONObject claim = managedClaim(call, projectCode);
        if (projectStatus(api.project(projectCode)) == 12) throw new Call.ApiError(400, "项目更新审核中");
        JSONObject row = new JSONObject(true);
        row.put("applyCode", newCode("PU"));
        row.put("projectCode", projectCode);
        row.put("memberCode", claim.getString("memberCode"));
        for (String key : UPDATE_FIELDS) {
            String value = call.body.getString(key);
            if (value != null && (key.endsWith("Info") || key.equals("projectSubImage"))) {
                try {
                    com.alibaba.fastjson.JSON.parseArray(value);
                } catch (RuntimeException e) {
                    throw new Call.ApiError(400, "参数" + key + "无效");
                }
            }
            row.put(key, value);
        }
        row.put("status", 2);
        row.put("createTime", System.currentTimeMillis());
        store.table("projectUpdates").add(row);
        return null;
    }
}
