// Stand-in for the app's API server: answers the app's Retrofit calls (base URL .../app/) and the
// update check (/app/updateinfo) on 127.0.0.1 from an in-memory store loaded from
// stand-in-data.json and the area-*.json files, in the app's JsonResponse envelope; pages and files
// (uploads under /files/) outside that envelope.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class StandInServer {

    static final String BASE = "/app/";

    private HttpServer server;
    private Store store;
    private Endpoints endpoints;
    private RoadShowSocket socket;

    /** Starts on a free port of 127.0.0.1. */
    public void start() throws IOException {
        start(0);
    }

    /** Starts on the given port of 127.0.0.1 (0 picks a free one), with the store freshly loaded. */
    public void start(int port) throws IOException {
        store = new Store();
        endpoints = new Endpoints(store);
        socket = new RoadShowSocket(store);
        endpoints.socket = socket;
        try {
            socket.startAndWait();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The SMS code last sent to the telephone, as the stand-in gateway delivers it: {smsCodeId,
     * code, expires} (live: a run may move expires), or null once used or when none was sent.
     */
    public JSONObject smsCode(String telephone) {
        synchronized (store) {
            return store.smsCodes.get(telephone);
        }
    }

    /** The port of the live socket (ws://127.0.0.1:PORT/ws/). */
    public int getSocketPort() {
        return socket.getPort();
    }

    /** Closes the live sockets, as the socket server going away does; the clients may reconnect. */
    public void closeSockets() {
        socket.closeAll();
    }

    public void stop() {
        if (socket != null) {
            try {
                socket.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            socket = null;
        }
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Endpoints.Served served;
        synchronized (store) {
            served = endpoints.serve(exchange.getRequestURI().getRawPath(),
                    Call.parseQuery(exchange.getRequestURI().getRawQuery()));
        }
        if (served != null) {
            exchange.getResponseHeaders().set("Content-Type", served.contentType);
            exchange.sendResponseHeaders(served.status, served.bytes.length == 0 ? -1 : served.bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(served.bytes);
            }
            return;
        }
        int status = 200;
        JSONObject envelope;
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            Endpoints.Handler handler = null;
            Call call = null;
            if (rawPath.startsWith(BASE)) {
                String[] segments = rawPath.substring(BASE.length()).split("/");
                StringBuilder path = new StringBuilder();
                for (int i = 0; i < segments.length; i++) {
                    if (i > 0) path.append('/');
                    path.append(Call.decode(segments[i]));
                }
                call = new Call(exchange.getRequestMethod(), path.toString(),
                        exchange.getRequestURI().getRawQuery(), readBody(exchange),
                        exchange.getRequestHeaders().getFirst("Content-Type"),
                        exchange.getRequestHeaders().getFirst("Authorization"));
                call.host = exchange.getRequestHeaders().getFirst("Host");
                handler = endpoints.route(call);
            }
            if (handler == null) {
                status = 404;
                envelope = error(404, "接口不存在", false);
            } else {
                synchronized (store) {
                    envelope = success(handler.answer(call));
                }
            }
        } catch (Call.ApiError e) {
            envelope = error(e.code, e.getMessage(), e.tokenInvalid);
        } catch (RuntimeException e) {
            status = 500;
            envelope = error(500, "服务器内部错误", false);
        }
        byte[] bytes = JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    /** The envelope ResponseSubscriber treats as success: success true, payload in data. */
    static JSONObject success(Object data) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("code", 200);
        envelope.put("success", true);
        envelope.put("message", "成功");
        envelope.put("tokenValid", false);
        envelope.put("data", data);
        return envelope;
    }

    /**
     * An error the app shows as a toast (BaseSubscriber), or with tokenValid set, the signal that
     * makes it refresh its token.
     */
    static JSONObject error(int code, String message, boolean tokenInvalid) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("code", code);
        envelope.put("success", false);
        envelope.put("message", message);
        envelope.put("tokenValid", tokenInvalid);
        envelope.put("data", null);
        return envelope;
    }
}
