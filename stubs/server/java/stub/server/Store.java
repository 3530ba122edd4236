// Stand-in for the app's API server: the in-memory store, loaded from stand-in-data.json at start,
// with the tokens and SMS codes it hands out.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Store {

    static final String DATA_FILE = "/stand-in-data.json";
    /**
     * Further data files, one per area of the app, merged into the first: their tables are appended
     * to the tables of the same name, their objects' keys added.
     */
    static final String[] AREA_FILES = {"/area-home.json", "/area-login.json", "/area-projects.json",
            "/area-invest.json", "/area-news.json", "/area-manage.json", "/area-roadshow.json",
            "/area-mine.json", "/area-drugs-games.json"};
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    final JSONObject settings;
    final JSONObject update;
    final JSONObject dicts;
    final JSONArray areaTree;
    final List<JSONObject> users;
    final List<JSONObject> projects;
    final List<JSONObject> investments;
    final List<JSONObject> investors;
    final List<JSONObject> investEvents;
    final List<JSONObject> acquisitionEvents;
    final List<JSONObject> homeBanners;
    final List<JSONObject> posters;
    final List<JSONObject> news;
    final List<JSONObject> newsBanners;
    final List<JSONObject> newsFlashes;
    final List<JSONObject> reports;
    final List<JSONObject> policies;
    final List<JSONObject> messages;
    final List<JSONObject> transfers;

    /** access token -> user code; refresh token -> user code; refresh token -> its access token. */
    final Map<String, String> accessTokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    final Map<String, String> pairedAccess = new HashMap<>();
    /** telephone -> its last SMS code {smsCodeId, code, expires}. */
    final Map<String, JSONObject> smsCodes = new HashMap<>();
    /** Uploaded files by the name they are served under (/files/NAME). */
    final Map<String, byte[]> files = new HashMap<>();

    final JSONObject root;
    private final Map<String, List<JSONObject>> tables = new HashMap<>();

    Store() {
        root = JSON.parseObject(readData(DATA_FILE));
        for (String file : AREA_FILES) {
            merge(root, JSON.parseObject(readData(file)));
        }
        settings = root.getJSONObject("settings");
        update = root.getJSONObject("update");
        dicts = root.getJSONObject("dicts");
        areaTree = root.getJSONArray("areaTree");
        users = table("users");
        projects = table("projects");
        investments = table("investments");
        investors = table("investors");
        investEvents = table("investEvents");
        acquisitionEvents = table("acquisitionEvents");
        homeBanners = table("homeBanners");
        posters = table("posters");
        news = table("news");
        newsBanners = table("newsBanners");
        newsFlashes = table("newsFlashes");
        reports = table("reports");
        policies = table("policies");
        messages = table("messages");
        transfers = table("transfers");
    }

    static String readData(String file) {
        try (InputStream in = Store.class.getResourceAsStream(file)) {
            if (in == null) {
                throw new IllegalStateException(file + " is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    static void merge(JSONObject into, JSONObject from) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            Object mine = into.get(entry.getKey());
            if (mine instanceof JSONArray && entry.getValue() instanceof JSONArray) {
                ((JSONArray) mine).addAll((JSONArray) entry.getValue());
            } else if (mine instanceof JSONObject && entry.getValue() instanceof JSONObject) {
                merge((JSONObject) mine, (JSONObject) entry.getValue());
            } else {
                into.put(entry.getKey(), entry.getValue());
            }
        }
    }

    static List<JSONObject> rows(JSONObject root, String key) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray array = root.getJSONArray(key);
        for (int i = 0; array != null && i < array.size(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    /** A table of the data files by name (empty when none has it); rows added to it stay. */
    List<JSONObject> table(String key) {
        return tables.computeIfAbsent(key, k -> rows(root, k));
    }

    static JSONObject find(List<JSONObject> rows, String key, String value) {
        for (JSONObject row : rows) {
            if (value != null && value.equals(row.getString(key))) {
                return row;
            }
        }
        return null;
    }

    static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    JSONObject userByCode(String code) {
        return find(users, "code", code);
    }

    JSONObject userByTelephone(String telephone) {
        return find(users, "telephone", telephone);
    }

    /** The user an access token was issued to, or null. */
    JSONObject userForToken(String accessToken) {
        String code = accessTokens.get(accessToken);
        return code == null ? null : userByCode(code);
    }

    /** A new token pair for the user; {accessToken, refreshToken}. */
    JSONObject issueTokens(JSONObject user) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, user.getString("code"));
        refreshTokens.put(refresh, user.getString("code"));
        pairedAccess.put(refresh, access);
        JSONObject pair = new JSONObject();
        pair.put("accessToken", access);
        pair.put("refreshToken", refresh);
        return pair;
    }

    /** Revokes a refresh token and the access token issued with it; returns the user code or null. */
    String revoke(String refreshToken) {
        String code = refreshTokens.remove(refreshToken);
        if (code != null) {
            accessTokens.remove(pairedAccess.remove(refreshToken));
        }
        return code;
    }

    /** Name of a dictionary entry by its intValue ("area" comes from the area tree), or null. */
    String dictName(String dictKey, int intValue) {
        JSONArray entries = dict(dictKey);
        if (entries == null) return null;
        for (Object o : entries) {
            JSONObject entry = (JSONObject) o;
            if (entry.getIntValue("intValue") == intValue) {
                return entry.getString("name");
            }
        }
        return null;
    }

    /** A dictionary as the app reads it (name, intValue); null for an unknown key. */
    JSONArray dict(String dictKey) {
        if ("area".equals(dictKey)) {
            JSONArray areas = new JSONArray();
            for (Object o : areaTree) {
                JSONObject province = (JSONObject) o;
                JSONObject area = new JSONObject();
                area.put("name", province.getString("name"));
                area.put("intValue", Integer.parseInt(province.getString("id")));
                areas.add(area);
            }
            return areas;
        }
        return dicts.getJSONArray(dictKey);
    }
}
