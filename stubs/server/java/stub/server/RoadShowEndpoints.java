// Stand-in for the app's API server: the endpoints of road shows, live rooms, messages and push, each computing its answer
// from the store and the request.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class RoadShowEndpoints {

    final Endpoints api;
    final Store store;

    RoadShowEndpoints(Endpoints api) {
        this.api = api;
        this.store = api.store;
        // road shows: list, detail, room info, sign-up, project application
        api.routes.put("GET roadshow/list", this::roadShows);
        api.routes.put("GET roadshow/detail/*", call -> detail(roadShow(call.pathParam)));
        api.routes.put("GET roadshow/tencent/im/group/detail/*", this::liveInfo);
        api.routes.put("POST roadshow/participate", this::participate);
        api.routes.put("POST register/project/add", this::applyProject);
        // the industry tree of the application form (also the projects area's)
        api.routes.put("GET displayprj/industrycategory/tree", call -> store.table("industryCategoryTree"));
        // the map's place search, outside the API's envelope: /place/v2/search?query=...
        api.pages.put("/place/v2/search", (rest, query) -> placeSearch(query.get("query")));
        // live room: chat, announcements, Q&A, heat, raised hand and mic, the room's windows
        api.routes.put("GET roadshow/msg/list", this::chatMessages);
        api.routes.put("POST roadshow/msg/add", this::addChatMessage);
        api.routes.put("GET roadshow/announce/list", call -> Endpoints.where(Endpoints.sortedDesc(store.table("roadShowAnnouncements"), "createTime"),
                r -> roadShow(call.param("roadshowCode")).getString("code").equals(r.getString("roadshowCode"))));
        api.routes.put("GET roadshow/faq/list", this::questions);
        api.routes.put("GET roadshow/groupprj/list", call -> Endpoints.where(store.table("roadShowProjects"),
                r -> roadShow(call.param("roadshowCode")).getString("code").equals(r.getString("roadshowCode")))
                .stream().map(r -> r.getString("name")).collect(Collectors.toList()));
        api.routes.put("POST roadshow/faq/question", this::ask);
        api.routes.put("POST roadshow/faq/answer", this::answer);
        api.routes.put("POST roadshow/heat/increase/*", this::increaseHeat);
        api.routes.put("POST roadshow/trtc/lianmai/hangup", this::hangUp);
        api.routes.put("POST roadshow/trtc/lianmai/confirm/*", this::confirmMic);
        api.routes.put("GET roadshow/tencent/usersig", call -> userSig(api.user(call)));
        api.routes.put("GET roadshow/current/window/usercodes", this::windowUserCodes);
        api.routes.put("GET roadshow/tencent/trtc/member/status", this::memberStatus);
        // messages: conversations, system messages, chat
        api.routes.put("GET session", this::sessions);
        api.routes.put("GET sysmsg/mymsg", this::systemMessages);
        api.routes.put("GET session/sessioncode/*", this::sessionCode);
        api.routes.put("GET session/leavemsg/list", this::leaveMessages);
        api.routes.put("POST session/leavemsg/read", this::markRead);
        api.routes.put("GET session/sendability", this::sendability);
        api.routes.put("POST session/leavemsg/add", this::addLeaveMessage);
    }

    // ---------------------------------------------------------------- road shows

    List<JSONObject> roadShows() {
        return store.table("roadShows");
    }

    /** The road show of that code, else the app's error answer. */
    JSONObject roadShow(String code) {
        JSONObject row = Store.find(roadShows(), "code", code);
        if (row == null) {
            throw new Call.ApiError(404, "路演活动不存在");
        }
        return row;
    }

    /** The logged-in user when the request carries a valid token, else null (no login needed). */
    JSONObject optionalUser(Call call) {
        return call.token.isEmpty() ? null : store.userForToken(call.token);
    }

    /** Status -1 (absent) lists all; 2 (ended) also lists those ended with a replay (3). */
    Object roadShows(Call call) {
        Predicate<JSONObject> test = r -> true;
        if (call.param("status") != null) {
            int status = call.intParam("status", -1);
            test = status == 2 ? r -> r.getIntValue("status") >= 2 : r -> r.getIntValue("status") == status;
        }
        return Endpoints.page(Endpoints.where(Endpoints.sortedDesc(roadShows(), "startTime"), test).stream()
                .map(this::listView).collect(Collectors.toList()), call);
    }

    JSONObject listView(JSONObject row) {
        JSONObject view = new JSONObject(true);
        for (String key : new String[]{"code", "name", "imageUrl", "location", "startTime", "endTime", "status", "onlineFlag"}) {
            view.put(key, row.get(key));
        }
        return view;
    }

    /** The detail with its signed-up participants and the projects presented. */
    JSONObject detail(JSONObject row) {
        JSONObject view = Endpoints.copy(row);
        view.remove("lat");
        view.remove("lng");
        view.remove("hostMemberCode");
        view.remove("guestMemberCodes");
        String code = row.getString("code");
        List<JSONObject> participants = new ArrayList<>();
        for (JSONObject signUp : Endpoints.where(store.table("roadShowParticipants"), r -> code.equals(r.getString("roadshowCode")))) {
            JSONObject member = store.userByCode(signUp.getString("memberCode"));
            JSONObject participant = new JSONObject(true);
            participant.put("name", signUp.getString("name"));
            participant.put("profilePhotoUrl", member == null ? "" : member.getString("profilePhotoUrl"));
            participants.add(participant);
        }
        view.put("participantList", participants);
        List<JSONObject> projects = new ArrayList<>();
        for (JSONObject row2 : Endpoints.where(store.table("roadShowProjects"), r -> code.equals(r.getString("roadshowCode")))) {
            JSONObject item = Endpoints.copy(row2);
            // a project of the platform is shown with its own card
            JSONObject project = Store.find(store.projects, "projectCode", row2.getString("projectCode"));
            if (project != null) {
                JSONObject real = new JSONObject(true);
                real.put("code", project.getString("projectCode"));
                real.put("name", project.getString("projectName"));
                real.put("projectImageUrl", project.getString("projectImageUrl"));
                real.put("projectIntroduction", project.getString("projectIntroduction"));
                real.put("industryCategory", project.getString("industryCategory"));
                item.put("realProject", real);
            }
            projects.add(item);
        }
        view.put("roadshowProjectList", projects);
        return view;
    }

    /** The room of a road show; myRole 1 host, 2 invited guest, 0 anyone else (or logged out). */
    Object liveInfo(Call call) {
        JSONObject row = roadShow(call.pathParam);
        JSONObject user = optionalUser(call);
        String member = user == null ? null : user.getString("code");
        JSONObject info = new JSONObject(true);
        info.put("roadshowCode", row.getString("code"));
        info.put("status", row.getIntValue("status"));
        for (String key : new String[]{"imGroupId", "trtcRoomId", "hostMemberCode", "hostNameCard", "mainTrtcUrl", "headTrtcUrl",
                "hostTrtcUrl", "hostShareTrtcUrl", "mainReplayUrl", "headReplayUrl", "appReplayUrl"}) {
            info.put(key, row.get(key));
        }
        int role = 0;
        if (member != null && member.equals(row.getString("hostMemberCode"))) {
            role = 1;
        } else if (Endpoints.lists(row.getString("guestMemberCodes"), member)) {
            role = 2;
        }
        info.put("myRole", role);
        // the host and the invited guests take part (they answer the questions)
        info.put("participateFlag", role > 0 ? 1 : 0);
        return info;
    }

    /** Checks and uses up an SMS code sent to the telephone (POST member/smscode/send). */
    void useSmsCode(Call call, String telephone) {
        JSONObject record = telephone == null ? null : store.smsCodes.get(telephone);
        if (record == null || !record.getString("smsCodeId").equals(call.field("smsCodeId"))
                || !record.getString("code").equals(call.field("smsCode"))
                || record.getLongValue("expires") < System.currentTimeMillis()) {
            throw new Call.ApiError(400, "验证码错误或已过期");
        }
        store.smsCodes.remove(telephone);
    }

    /** A sign-up to attend: open only while the road show is announced; one per telephone. */
    Object participate(Call call) {
        JSONObject row = roadShow(call.field("roadshowCode"));
        String name = Endpoints.required(call, "name", "姓名不能为空");
        String telephone = Endpoints.required(call, "telephone", "手机不能为空");
        if (row.getIntValue("status") != 0) {
            throw new Call.ApiError(400, "报名已截止");
        }
        if (!Endpoints.where(store.table("roadShowParticipants"), r -> row.getString("code").equals(r.getString("roadshowCode"))
                && telephone.equals(r.getString("telephone"))).isEmpty()) {
            throw new Call.ApiError(400, "该手机号已报名");
        }
        useSmsCode(call, telephone);
        JSONObject user = optionalUser(call);
        JSONObject signUp = new JSONObject(true);
        signUp.put("roadshowCode", row.getString("code"));
        signUp.put("memberCode", user == null ? null : user.getString("code"));
        signUp.put("name", name);
        signUp.put("telephone", telephone);
        for (String key : new String[]{"email", "wechat", "companyName", "position"}) {
            signUp.put(key, call.field(key));
        }
        signUp.put("createTime", System.currentTimeMillis());
        store.table("roadShowParticipants").add(signUp);
        return null;
    }

    /** An application to present a project at a road show, stored for review. */
    Object applyProject(Call call) {
        String telephone = Endpoints.required(call, "telephone", "手机不能为空");
        Endpoints.required(call, "name", "项目名称不能为空");
        Endpoints.required(call, "companyName", "公司全称不能为空");
        Endpoints.required(call, "realname", "联系人姓名不能为空");
        useSmsCode(call, telephone);
        JSONObject application = new JSONObject(true);
        for (String key : new String[]{"name", "companyName", "industryCategory", "investTurn", "areaCode", "areaName",
                "projectIntroduction", "projectSummary", "realname", "telephone"}) {
            application.put(key, call.field(key));
        }
        application.put("status", 0);
        application.put("createTime", System.currentTimeMillis());
        store.table("roadShowProjectApplications").add(application);
        return null;
    }

    /** The place search: road-show addresses holding the query, in the search service's own format. */
    Endpoints.Served placeSearch(String query) {
        JSONObject answer = new JSONObject(true);
        if (query == null || query.trim().isEmpty()) {
            answer.put("status", 2);
            answer.put("message", "Parameter Invalid");
        } else {
            JSONArray results = new JSONArray();
            for (JSONObject row : Endpoints.where(roadShows(), r -> r.containsKey("lat") && Endpoints.mentions(r.getString("location"), query.trim()))) {
                JSONObject place = new JSONObject(true);
                place.put("name", row.getString("name"));
                place.put("address", row.getString("location"));
                JSONObject location = new JSONObject(true);
                location.put("lat", row.getDoubleValue("lat"));
                location.put("lng", row.getDoubleValue("lng"));
                place.put("location", location);
                results.add(place);
            }
            answer.put("status", 0);
            answer.put("message", "ok");
            answer.put("results", results);
        }
        return new Endpoints.Served(200, "application/json;charset=UTF-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- live room

    /** 1 host, 2 invited guest, 0 anyone else. */
    static int role(JSONObject roadShow, String member) {
        if (member.equals(roadShow.getString("hostMemberCode"))) return 1;
        return Endpoints.lists(roadShow.getString("guestMemberCodes"), member) ? 2 : 0;
    }

    Object chatMessages(Call call) {
        String code = roadShow(call.param("roadshowCode")).getString("code");
        List<JSONObject> rows = Endpoints.where(store.table("roadShowChat"), r -> code.equals(r.getString("roadshowCode")));
        rows.sort(Comparator.comparingLong(r -> r.getLongValue("createTime")));
        return rows;
    }

    /** A chat message: stored, then sent over the live socket to everyone watching. */
    Object addChatMessage(Call call) {
        JSONObject user = api.user(call);
        JSONObject row = roadShow(call.field("roadshowCode"));
        if (row.getIntValue("onlineFlag") != 1) throw new Call.ApiError(400, "线下路演没有直播间");
        String content = call.field("content");
        if (content == null) throw new Call.ApiError(400, "聊天消息不能为空");
        if (content.length() > 100) throw new Call.ApiError(400, "聊天消息不能超过100个字");
        if (!user.getString("code").equals(call.field("memberCode"))) throw new Call.ApiError(400, "发言人与登录用户不符");
        JSONObject message = new JSONObject(true);
        message.put("roadshowCode", row.getString("code"));
        message.put("memberName", user.getString("realname"));
        message.put("role", new String[]{"观众", "主持人", "嘉宾"}[role(row, user.getString("code"))]);
        message.put("content", content);
        message.put("createTime", System.currentTimeMillis());
        store.table("roadShowChat").add(message);
        if (api.socket != null) api.socket.broadcastText(JSON.toJSONString(message));
        return null;
    }

    /** The approved questions (answered or not); an asker also sees their own pending ones. */
    Object questions(Call call) {
        String code = roadShow(call.param("roadshowCode")).getString("code");
        JSONObject user = optionalUser(call);
        String member = user == null ? "" : user.getString("code");
        return Endpoints.where(Endpoints.sortedDesc(store.table("roadShowQuestions"), "createTime"), r -> code.equals(r.getString("roadshowCode"))
                && (r.getIntValue("status") >= 1 || member.equals(r.getString("questionMemberCode"))));
    }

    /** A question: only from a user with a confirmed real name; stored pending review (status 0). */
    Object ask(Call call) {
        JSONObject user = api.user(call);
        JSONObject row = roadShow(call.field("roadshowCode"));
        if (user.getIntValue("realnameAuthStatus") == 2) throw new Call.ApiError(400, "实名认证审核中");
        if (user.getIntValue("realnameAuthStatus") != 1) throw new Call.ApiError(400, "请先进行实名认证");
        String question = Endpoints.required(call, "question", "提问内容不能为空");
        JSONObject q = new JSONObject(true);
        q.put("id", "Q" + UUID.randomUUID().toString().replace("-", "").substring(0, 8));
        q.put("roadshowCode", row.getString("code"));
        q.put("question", question);
        q.put("questionMemberCode", user.getString("code"));
        q.put("questionMemberName", user.getString("realname"));
        q.put("status", 0);
        q.put("createTime", String.valueOf(System.currentTimeMillis()));
        store.table("roadShowQuestions").add(q);
        return null;
    }

    /** An answer by the road show's host or a guest to an approved, unanswered question. */
    Object answer(Call call) {
        JSONObject user = api.user(call);
        JSONObject row = roadShow(call.field("roadshowCode"));
        if (role(row, user.getString("code")) == 0) throw new Call.ApiError(403, "只有主持人和嘉宾可以回答");
        JSONObject q = Store.find(store.table("roadShowQuestions"), "id", call.field("id"));
        if (q == null || !row.getString("code").equals(q.getString("roadshowCode")) || q.getIntValue("status") < 1) {
            throw new Call.ApiError(404, "问题不存在");
        }
        if (q.getString("answer") != null) throw new Call.ApiError(400, "该问题已回答");
        q.put("answer", Endpoints.required(call, "answer", "回答内容不能为空"));
        q.put("answerMemberCode", user.getString("code"));
        q.put("answerMemberName", user.getString("realname"));
        q.put("status", 2);
        q.put("updateTime", String.valueOf(System.currentTimeMillis()));
        return null;
    }

    Object increaseHeat(Call call) {
        JSONObject row = roadShow(call.pathParam);
        row.put("heat", row.getIntValue("heat") + 1);
        return null;
    }

    List<JSONObject> hands(String roadshowCode, int status) {
        return Endpoints.where(store.table("raisedHands"), r -> roadshowCode.equals(r.getString("roadshowCode")) && r.getIntValue("status") == status);
    }

    /**
     * Ends a user's mic: the user's own hang-up (fromType 1) ends their raised hand or mic; the
     * host's hang-up of a user also sends that user the hang-up (type 102) over the socket.
     */
    Object hangUp(Call call) {
        JSONObject user = api.user(call);
        String target = Endpoints.required(call, "userCode", "缺少参数userCode");
        String me = user.getString("code");
        boolean byHost = false;
        for (JSONObject hand : store.table("raisedHands")) {
            if (!target.equals(hand.getString("memberCode")) || hand.getIntValue("status") > 1) continue;
            JSONObject row = roadShow(hand.getString("roadshowCode"));
            if (!target.equals(me) && !me.equals(row.getString("hostMemberCode"))) continue;
            hand.put("status", 2);
            byHost |= !target.equals(me);
        }
        if (byHost && api.socket != null) api.socket.sendTo(target, "{\"type\": 102}");
        return null;
    }

    /** The invited user joins the mic: their invited hand becomes a window in the room. */
    Object confirmMic(Call call) {
        JSONObject user = api.user(call);
        if (!user.getString("code").equals(call.pathParam)) throw new Call.ApiError(403, "只能确认自己的连麦");
        JSONObject hand = store.table("raisedHands").stream().filter(r -> call.pathParam.equals(r.getString("memberCode"))
                && r.getIntValue("status") == 1 && r.getBooleanValue("invited")).findFirst().orElse(null);
        if (hand == null) throw new Call.ApiError(400, "没有待确认的连麦邀请");
        hand.put("joined", true);
        return null;
    }

    /**
     * The signature here is only "sig-", the user's code and the hex of that code's Java hash,
     * built with no secret key. A Tencent Cloud UserSig, by contrast, is signed with the app's
     * secret key and carries an expiry, so Tencent's IM and TRTC services would not accept this
     * value.
     */
    static String userSig(JSONObject user) {
        return "sig-" + user.getString("code") + "-" + Integer.toHexString(user.getString("code").hashCode());
    }

    /** The live road show the user takes part in (host, guest or on the mic): its host's and mic users' codes. */
    Object windowUserCodes(Call call) {
        String me = api.user(call).getString("code");
        for (JSONObject row : Endpoints.where(roadShows(), r -> r.getIntValue("status") == 1)) {
            List<String> sub = new ArrayList<>();
            for (JSONObject hand : hands(row.getString("code"), 1)) {
                if (hand.getBooleanValue("joined")) sub.add(hand.getString("memberCode"));
            }
            if (role(row, me) > 0 || sub.contains(me)) {
                JSONObject window = new JSONObject(true);
                window.put("main", row.getString("hostMemberCode"));
                window.put("sub", sub);
                return window;
            }
        }
        throw new Call.ApiError(404, "当前没有您参与的直播");
    }

    /** A member's microphone in a live road show: 0 when the host has closed it, 1 when it may be on. */
    Object memberStatus(Call call) {
        api.user(call);
        JSONObject row = roadShow(call.param("roadshowCode"));
        String member = call.param("memberCode");
        JSONObject status = new JSONObject(true);
        status.put("audioStatus", Endpoints.lists(row.getString("mutedMemberCodes"), member) ? 0 : 1);
        return status;
    }

    // ---------------------------------------------------------------- messages

    List<JSONObject> sessionRows() {
        return store.table("sessions");
    }

    /** The user's session of that code, else the app's error answer. */
    JSONObject session(JSONObject user, String sessionCode) {
        JSONObject row = Store.find(sessionRows(), "sessionCode", sessionCode);
        if (row == null || !Endpoints.lists(row.getString("memberCodes"), user.getString("code"))) {
            throw new Call.ApiError(404, "会话不存在");
        }
        return row;
    }

    List<JSONObject> messagesOf(String sessionCode) {
        return Endpoints.where(store.messages, r -> sessionCode.equals(r.getString("sessionCode")));
    }

    static String opposite(JSONObject session, String me) {
        for (String code : session.getString("memberCodes").split(",")) {
            if (!code.trim().equals(me)) return code.trim();
        }
        return me;
    }

    /** The user's conversations as MsgAll rows, latest first. */
    Object sessions(Call call) {
        JSONObject user = api.user(call);
        String me = user.getString("code");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject session : Endpoints.where(sessionRows(), r -> Endpoints.lists(r.getString("memberCodes"), me))) {
            List<JSONObject> messages = Endpoints.sortedDesc(messagesOf(session.getString("sessionCode")), "createTime");
            JSONObject row = new JSONObject(true);
            row.put("sessionCode", session.getString("sessionCode"));
            row.put("systemFlag", session.getIntValue("systemFlag"));
            row.put("pushType", 1);
            row.put("myCode", me);
            row.put("myType", 1);
            row.put("myProfilePhotoUrl", user.getString("profilePhotoUrl"));
            if (session.getIntValue("systemFlag") == 1) {
                row.put("oppositeName", "系统消息");
            } else {
                JSONObject other = store.userByCode(opposite(session, me));
                row.put("oppositeCode", other.getString("code"));
                row.put("oppositeType", 1);
                row.put("oppositeName", other.getString("realname"));
                row.put("oppositeProfilePhotoUrl", other.getString("profilePhotoUrl"));
                JSONObject project = Store.find(store.projects, "projectCode", session.getString("projectCode"));
                if (project != null) {
                    row.put("projectCode", project.getString("projectCode"));
                    row.put("projectName", project.getString("projectName"));
                    row.put("projectImageUrl", project.getString("projectImageUrl"));
                    row.put("projectIntroduction", project.getString("projectIntroduction"));
                }
            }
            row.put("lastMsgContent", messages.isEmpty() ? "" : messages.get(0).getString("messageContent"));
            row.put("updateTime", messages.isEmpty() ? session.getLongValue("createTime") : messages.get(0).getLongValue("createTime"));
            row.put("unreadCount", Endpoints.where(messages, r -> me.equals(r.getString("receiverCode")) && r.getIntValue("readFlag") == 0).size());
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("updateTime")).reversed());
        return rows;
    }

    /** The system messages of the user's system session, latest first. */
    Object systemMessages(Call call) {
        JSONObject user = api.user(call);
        JSONObject session = session(user, call.param("sessionCode"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject message : Endpoints.sortedDesc(messagesOf(session.getString("sessionCode")), "createTime")) {
            JSONObject row = new JSONObject(true);
            row.put("code", message.getString("code"));
            row.put("messageContent", message.getString("messageContent"));
            row.put("createTime", message.getLongValue("createTime"));
            row.put("senderFlag", 0);
            row.put("receiverName", user.getString("realname"));
            row.put("receiverPhotoUrl", user.getString("profilePhotoUrl"));
            rows.add(row);
        }
        return Endpoints.page(rows, call);
    }

    JSONObject memberSession(String me, String other) {
        for (JSONObject row : sessionRows()) {
            if (row.getIntValue("systemFlag") == 0 && Endpoints.lists(row.getString("memberCodes"), me)
                    && Endpoints.lists(row.getString("memberCodes"), other)) {
                return row;
            }
        }
        return null;
    }

    /** The session between the user and another member; opened when there is none yet. */
    JSONObject sessionWith(JSONObject user, String otherCode) {
        String me = user.getString("code");
        if (store.userByCode(otherCode) == null || otherCode.equals(me)) {
            throw new Call.ApiError(404, "用户不存在");
        }
        JSONObject session = memberSession(me, otherCode);
        if (session == null) {
            session = new JSONObject(true);
            session.put("sessionCode", "SS" + UUID.randomUUID().toString().replace("-", "").substring(0, 10));
            session.put("systemFlag", 0);
            session.put("memberCodes", me + "," + otherCode);
            session.put("createTime", System.currentTimeMillis());
            sessionRows().add(session);
        }
        return session;
    }

    /** The session with a member, or with a project's owner (its main manager). */
    Object sessionCode(Call call) {
        return sessionWith(api.user(call), memberOrOwner(call.pathParam)).getString("sessionCode");
    }

    /** The member a message goes to: the member of that code, or the owner of the project of that code. */
    String memberOrOwner(String code) {
        if (Store.find(store.projects, "projectCode", code) == null) return code;
        JSONObject owner = api.manageArea.mainManager(code);
        if (owner == null) throw new Call.ApiError(404, "该项目暂无管理员");
        return owner.getString("memberCode");
    }

    Object leaveMessages(Call call) {
        JSONObject user = api.user(call);
        String me = user.getString("code");
        JSONObject session = session(user, call.param("sessionCode"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject message : Endpoints.sortedDesc(messagesOf(session.getString("sessionCode")), "createTime")) {
            JSONObject sender = store.userByCode(message.getString("senderCode"));
            JSONObject receiver = store.userByCode(message.getString("receiverCode"));
            JSONObject row = new JSONObject(true);
            row.put("code", message.getString("code"));
            row.put("messageContent", message.getString("messageContent"));
            row.put("createTime", message.getLongValue("createTime"));
            row.put("senderFlag", me.equals(message.getString("senderCode")) ? 1 : 0);
            row.put("senderName", sender == null ? "" : sender.getString("realname"));
            row.put("senderPhotoUrl", sender == null ? "" : sender.getString("profilePhotoUrl"));
            row.put("receiverName", receiver == null ? "" : receiver.getString("realname"));
            row.put("receiverPhotoUrl", receiver == null ? "" : receiver.getString("profilePhotoUrl"));
            rows.add(row);
        }
        return Endpoints.page(rows, call);
    }

    /** Marks the session's messages to the user read (the unread count goes down). */
    Object markRead(Call call) {
        JSONObject user = api.user(call);
        String me = user.getString("code");
        JSONObject session = session(user, call.field("sessionCode"));
        for (JSONObject message : messagesOf(session.getString("sessionCode"))) {
            if (me.equals(message.getString("receiverCode"))) {
                message.put("readFlag", 1);
            }
        }
        return null;
    }

    static boolean sentToday(JSONObject message, String me) {
        return me.equals(message.getString("senderCode")) && java.time.Instant.ofEpochMilli(message.getLongValue("createTime"))
                .atZone(Store.ZONE).toLocalDate().equals(Store.today());
    }

    /** 1 when the user may send freely: a VIP, or nothing sent yet today. */
    Object sendability(Call call) {
        JSONObject user = api.user(call);
        String me = user.getString("code");
        return Endpoints.vipActive(user) || Endpoints.where(store.messages, r -> sentToday(r, me)).isEmpty() ? 1 : 0;
    }

    /** Stores a message to another member, in the given session or theirs; answers the session code. */
    Object addLeaveMessage(Call call) {
        JSONObject user = api.user(call);
        String content = call.field("leaveMessageContent");
        if (content == null) {
            throw new Call.ApiError(400, "留言信息不能为空");
        }
        JSONObject session = call.field("sessionCode") != null ? session(user, call.field("sessionCode"))
                : sessionWith(user, memberOrOwner(call.field("receiveObjCode")));
        if (session.getIntValue("systemFlag") == 1) {
            throw new Call.ApiError(400, "系统消息不能回复");
        }
        String me = user.getString("code");
        JSONObject message = new JSONObject(true);
        message.put("code", "LM" + UUID.randomUUID().toString().replace("-", "").substring(0, 10));
        message.put("sessionCode", session.getString("sessionCode"));
        message.put("senderCode", me);
        message.put("receiverCode", opposite(session, me));
        message.put("messageContent", content);
        message.put("createTime", System.currentTimeMillis());
        message.put("readFlag", 0);
        store.messages.add(message);
        return session.getString("sessionCode");
    }
}
