// Stand-in for the app's API server: one parsed request (verb, path, query, JSON body, token) and
// the error answer a handler throws.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Call {

    final String method;
    /** Path relative to /app/, without a leading slash, e.g. "displayprj/list". */
    final String path;
    /** Last path segment when the route ends in a {code} or {id}. */
    String pathParam;
    final Map<String, String> query;
    final JSONObject body;
    /** The body as sent, for a multipart upload or a JSON array; contentType as sent, or "". */
    final byte[] rawBody;
    final String contentType;
    final String token;
    /** The Host header: 127.0.0.1:PORT. */
    String host = "";

    Call(String method, String path, String rawQuery, byte[] rawBytes, String contentType, String token) {
        this.method = method;
        this.path = path;
        this.query = parseQuery(rawQuery);
        this.token = token == null ? "" : token.trim();
        this.rawBody = rawBytes;
        this.contentType = contentType == null ? "" : contentType;
        String rawBody = new String(rawBytes, StandardCharsets.UTF_8);
        if (this.contentType.startsWith("multipart/") || rawBody.trim().isEmpty() || rawBody.trim().startsWith("[")) {
            this.body = new JSONObject();
        } else {
            try {
                this.body = JSON.parseObject(rawBody);
            } catch (RuntimeException e) {
                throw new ApiError(400, "请求格式错误");
            }
        }
    }

    static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> map = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return map;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(key), decode(value));
        }
        return map;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A query value, or null when absent or blank. */
    String param(String name) {
        String v = query.get(name);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    /** An integer query value, def when absent; a value that is not a number is an error answer. */
    int intParam(String name, int def) {
        String v = param(name);
        if (v == null) return def;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数" + name + "无效");
        }
    }

    /** A body field, or null when absent or blank. */
    String field(String name) {
        String v = body.getString(name);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    /** An answer in the app's error format: success false, the code and a message to show. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final boolean tokenInvalid;

        ApiError(int code, String message) {
            this(code, message, false);
        }

        ApiError(int code, String message, boolean tokenInvalid) {
            super(message);
            this.code = code;
            this.tokenInvalid = tokenInvalid;
        }
    }
}
