// Stand-in for the app's live socket server (WebSocketClient.socketUrl, path /ws/), on its own port of
// 127.0.0.1, the protocol done by the Java-WebSocket library: it answers the app's heartbeat and ping,
// takes a raised hand (action 7) to the road show's host, and sends the chat messages the API stores,
// the invite (type 100) and the hang-up (type 102) to the sockets of the road show they concern.
package stub.server;

import com.alibaba.fastjson.JSONObject;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

final class RoadShowSocket extends WebSocketServer {

    /** The app writes the codes of a raised hand without quotes: {"action": 7, "userCode": M1, "roadshowCode": RS1}. */
    static final Pattern RAISED_HAND = Pattern.compile("\"userCode\"\\s*:\\s*\"?([^,\"}\\s]+)\"?\\s*,\\s*\"roadshowCode\"\\s*:\\s*\"?([^,\"}\\s]+)");

    final Store store;
    /** Each open socket and the member code it raised a hand as (once it did). */
    final Map<WebSocket, String> members = new ConcurrentHashMap<>();
    private volatile boolean started;

    RoadShowSocket(Store store) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.store = store;
        setReuseAddr(true);
    }

    @Override
    public void onStart() {
        started = true;
    }

    /** Starts and waits until the port is bound. */
    void startAndWait() throws InterruptedException {
        start();
        for (int i = 0; i < 200 && !started; i++) {
            Thread.sleep(10);
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        if (!handshake.getResourceDescriptor().startsWith("/ws")) {
            conn.close(1008, "unknown path");
            return;
        }
        members.put(conn, "");
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        members.remove(conn);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        String compact = message.replace(" ", "");
        if (compact.equals("{\"action\":5}")) {
            conn.send("{\"action\": 6}");
        } else if (compact.startsWith("{\"action\":7,")) {
            Matcher m = RAISED_HAND.matcher(message);
            if (!m.find()) return;
            String member = m.group(1);
            String roadshowCode = m.group(2);
            members.put(conn, member);
            synchronized (store) {
                JSONObject roadShow = Store.find(store.table("roadShows"), "code", roadshowCode);
                if (roadShow == null || roadShow.getIntValue("status") != 1) return;
                JSONObject hand = new JSONObject(true);
                hand.put("roadshowCode", roadshowCode);
                hand.put("memberCode", member);
                hand.put("createTime", System.currentTimeMillis());
                hand.put("status", 0);
                store.table("raisedHands").add(hand);
                // the host invites while the room has a free window (two mic users at most)
                long onMic = store.table("raisedHands").stream().filter(r -> roadshowCode.equals(r.getString("roadshowCode"))
                        && r.getIntValue("status") == 1).count();
                if (onMic < 2) {
                    hand.put("status", 1);
                    hand.put("invited", true);
                    conn.send("{\"type\": 100}");
                }
            }
        }
        // action 4 (heartbeat) and 6 (pong) need no answer
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    /** Sends the text to every open socket (each client keeps what concerns its road show). */
    void broadcastText(String text) {
        for (WebSocket conn : new ArrayList<>(members.keySet())) {
            if (conn.isOpen()) conn.send(text);
        }
    }

    /** Sends the text to the sockets the member raised a hand on. */
    void sendTo(String memberCode, String text) {
        for (Map.Entry<WebSocket, String> entry : members.entrySet()) {
            if (memberCode.equals(entry.getValue()) && entry.getKey().isOpen()) entry.getKey().send(text);
        }
    }

    /** Closes every open socket, as the server going away would (1001). */
    void closeAll() {
        List<WebSocket> open = new ArrayList<>(members.keySet());
        for (WebSocket conn : open) {
            conn.close(1001, "going away");
        }
    }
}
