// Stand-in for the app's API server: the endpoints of news, settings, web and PDF pages, error reports, each computing its answer
// from the store and the request.
package stub.server;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class NewsEndpoints {

    /** Where the app's list rows point at pages of this server (rows hold them relative to its root). */
    static final String PAGES = "pages/";

    final Endpoints api;
    final Store store;

    NewsEndpoints(Endpoints api) {
        this.api = api;
        this.store = api.store;
        api.routes.put("GET news/detail/*", this::newsDetail);
        api.routes.put("GET news/comment/list", this::newsComments);
        api.routes.put("POST news/comment", this::addNewsComment);
        api.routes.put("POST error/correction/apply", this::applyErrorCorrection);
        // the news portal: the article page (its news id sits in the address's #fragment, which
        // the page's script reads) and the share page of one news item
        api.pages.put("/app/", (rest, query) -> rest.isEmpty() ? html("资讯", PORTAL_SCRIPT) : null);
        api.pages.put("/share/newsshare/", this::sharePage);
        // policy pages and report PDFs the list rows point at
        api.pages.put("/" + PAGES, this::page);
    }

    static final String PORTAL_SCRIPT = "<div id=\"body\"></div><script>"
            + "var id=decodeURIComponent((location.hash.split('newsId=')[1]||''));"
            + "fetch('/app/news/detail/'+encodeURIComponent(id)).then(function(r){return r.json();})"
            + ".then(function(j){document.getElementById('body').innerHTML=j.success?"
            + "'<h1>'+j.data.newsTitle+'</h1><p>'+(j.data.newsContent||j.data.newsDescription)+'</p>':j.message;});"
            + "</script>";

    /** Rows as the app reads them: each address held relative to this server made absolute. */
    static List<JSONObject> linked(List<JSONObject> rows, Call call, String... keys) {
        List<JSONObject> linked = new ArrayList<>();
        for (JSONObject row : rows) {
            JSONObject copy = Endpoints.copy(row);
            for (String key : keys) {
                String value = row.getString(key);
                if (value != null && value.startsWith(PAGES)) {
                    copy.put(key, Endpoints.baseOf(call) + value);
                }
            }
            linked.add(copy);
        }
        return linked;
    }

    JSONObject news(String code) {
        JSONObject news = Store.find(store.news, "code", code);
        if (news == null || news.getIntValue("enabled") != 1) {
            throw new Call.ApiError(404, "资讯不存在");
        }
        return news;
    }

    Object newsDetail(Call call) {
        return Endpoints.copy(news(call.pathParam));
    }

    Object newsComments(Call call) {
        String code = news(call.param("newsCode")).getString("code");
        return Endpoints.page(Endpoints.where(Endpoints.sortedDesc(store.table("newsComments"), "createTime"),
                r -> code.equals(r.getString("newsCode"))), call);
    }

    Object addNewsComment(Call call) {
        JSONObject user = api.user(call);
        String content = call.field("commentContent");
        if (content == null) {
            throw new Call.ApiError(400, "评论内容不能为空");
        }
        JSONObject row = new JSONObject(true);
        row.put("newsCode", news(call.field("newsCode")).getString("code"));
        row.put("commentContent", call.body.getString("commentContent"));
        row.put("memberCode", user.getString("code"));
        row.put("memberName", user.getString("realname"));
        row.put("profilePhotoUrl", user.getString("profilePhotoUrl"));
        row.put("createTime", System.currentTimeMillis());
        store.table("newsComments").add(row);
        return null;
    }

    Object applyErrorCorrection(Call call) {
        JSONObject user = api.user(call);
        String description = call.field("errorDescription");
        if (description == null) {
            throw new Call.ApiError(400, "请输入问题描述");
        }
        if (description.length() > 200) {
            throw new Call.ApiError(400, "问题描述请不要超过200字");
        }
        int errorType = call.body.getIntValue("errorType");
        String objCode = call.field("errorObjCode");
        if (objCode == null) {
            throw new Call.ApiError(400, "纠错对象不能为空");
        }
        String contentType = call.field("errorContentType");
        if (errorType == 3 && contentType == null) {
            throw new Call.ApiError(400, "请选择纠错内容");
        }
        if (contentType != null && store.dictName("error_content_type", call.body.getIntValue("errorContentType")) == null) {
            throw new Call.ApiError(400, "纠错内容无效");
        }
        JSONObject row = new JSONObject(true);
        row.put("memberCode", user.getString("code"));
        row.put("errorType", errorType);
        row.put("errorObjCode", objCode);
        row.put("errorContentType", contentType == null ? null : call.body.getIntValue("errorContentType"));
        row.put("errorDescription", description);
        row.put("status", 0);
        row.put("createTime", System.currentTimeMillis());
        store.table("errorCorrections").add(row);
        return null;
    }

    // ---------------------------------------------------------------- pages

    static Endpoints.Served html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
        return new Endpoints.Served(200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    Endpoints.Served sharePage(String name, Map<String, String> query) {
        JSONObject news = "newsdetail_more.html".equals(name) ? Store.find(store.news, "code", query.get("newsId")) : null;
        if (news == null || news.getIntValue("enabled") != 1) return null;
        String content = news.getString("newsContent") != null ? news.getString("newsContent") : news.getString("newsDescription");
        return html(news.getString("newsTitle"), "<h1>" + news.getString("newsTitle") + "</h1><p>" + content + "</p>");
    }

    /** pages/policy/ID.html: the policy's page; pages/reports/NAME.pdf: the report's document. */
    Endpoints.Served page(String rest, Map<String, String> query) {
        for (JSONObject policy : store.policies) {
            if ((PAGES + rest).equals(policy.getString("url"))) {
                return html(policy.getString("title"), "<h1>" + policy.getString("title") + "</h1><p>"
                        + policy.getString("department") + " " + policy.getString("publishDate") + "</p><p>"
                        + policy.getString("briefIntroduction") + "</p>");
            }
        }
        for (JSONObject report : rest.startsWith("reports/") ? store.reports : new ArrayList<JSONObject>()) {
            if ((PAGES + rest).equals(report.getString("url")) || (PAGES + rest).equals(report.getString("ossUrl"))) {
                return new Endpoints.Served(200, "application/pdf", pdf(report.getString("title")));
            }
        }
        return null;
    }

    /** A one-page PDF document whose page shows a line naming the report. */
    static byte[] pdf(String title) {
        String text = "Report " + Integer.toHexString(title.hashCode());
        String stream = "BT /F1 18 Tf 40 780 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
