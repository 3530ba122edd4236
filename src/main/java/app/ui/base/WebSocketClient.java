/*
 * Keeps one OkHttp WebSocket connection and relays its events to a SocketCallback, tagging every
 * log line with index. connect builds a fresh client with 3-second timeouts, and onOpen marks the
 * socket connected; the send methods do nothing until then. The first incoming text starts a timer
 * that sends action 4 every minute, while closing or failure stops the timer, clears connected and
 * reports onClose. closeSocket detaches the callback before closing, so the page hears nothing
 * more.
 */
package app.ui.base;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketClient extends WebSocketListener {
    public WebSocket webSocket;
    public int index;

    /** The chat socket's address; a run may point it at another server. */
    public static String socketUrl = "wss://socket.example/ws/";

    public WebSocketClient(int index) {
        this.index = index;
    }

    public void connect() {
        // connected turns true only in onOpen, so this guard skips a socket that is already open,
        // not one that is still connecting.
        if (isConnected()) return;
        com.orhanobut.logger.Logger.d("connectWebSocket", new Object[0]);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(3L, TimeUnit.SECONDS);
        builder.writeTimeout(3L, TimeUnit.SECONDS);
        builder.connectTimeout(3L, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(socketUrl);
        Request request = requestBuilder.build();
        this.webSocket = client.newWebSocket(request, this);
        // Shutting down the dispatcher's executor still lets already queued work run, including
        // the connection attempt; it only refuses new calls and ends its threads once they are
        // idle.
        client.dispatcher().executorService().shutdown();
    }

    public void closeSocket() {
        // Closed by the page: no more callbacks, so its onClose does not reopen the socket.
        callback = null;
        // The heartbeat stops before the close frame goes out; 1000 is the WebSocket
        // normal-closure code.
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
        }
        if (webSocket != null) webSocket.close(1000, "page closed");
    }

    public Timer heartbeatTimer;

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        // The server's ping (action 5) goes to onPing; every other text to onMessage.
        if (text.replace(" ", "").equals("{\"action\":5}")) {
            // Spaces are stripped before comparing, so a ping written with any spacing matches,
            // but any extra field sends the text to onMessage instead.
            if (callback != null) callback.onPing();
        } else {
            notifyText(text);
        }
        logInfo("receive text:" + text);
        // heartbeat once a minute, started on the first message
        if (heartbeatTimer == null) {
            // heartbeatTimer is null only before the first message or after a close or failure, so
            // a reconnected socket restarts the heartbeat on its first message. A delay of 0 sends
            // the first action 4 at once, then again every 60,000 ms on the Timer's own thread.
            heartbeatTimer = new Timer();
            heartbeatTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    logInfo("heartBreak");
                    WebSocketClient.this.webSocket.send("{\"action\": 4}");
                }
            }, 0, 60 * 1000L);

        }

    }

    @Override
    public void onMessage(WebSocket webSocket, okio.ByteString bytes) {
        super.onMessage(webSocket, bytes);
        logInfo("receive bytes:" + bytes.hex());
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        logInfo("closing:" + reason);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        logInfo("closed: " + reason);
        // The flag, timer and callback are reset here, when closing begins, rather than in
        // onClosed.
        this.connected = false;
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
        if (callback != null) callback.onClose();
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        logInfo("failure:" + t.getMessage());
        // A failure ends the socket without a close handshake, so the same cleanup is repeated
        // here and the caller hears onClose in this case too.
        this.connected = false;
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
        if (callback != null) callback.onClose();
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        // The socket is stored at connect and again on open. The send methods check connected before using it.
        this.webSocket = webSocket;
        logInfo("连接成功！");
        this.connected = true;
        if (callback != null) callback.onConnected();

    }

    public final void logInfo(String info) {
        com.orhanobut.logger.Logger.d("index: " + index + " text: " + info);
    }

    public boolean connected = false;

    public boolean isConnected() {
        return connected;
    }

    public void sendPing() {
        if (!connected) return;
        webSocket.send("{\"action\": 5}");
    }

    public void sendPong() {
        if (!connected) return;
        webSocket.send("{\"action\": 6}");
    }

    public void sendRoadshowAction(String userCode, String code) {
        if (!connected) return;
        // The values are inserted without quotes or escaping: userCode 12 and code 34 give
        // {"action": 7, "userCode": 12, "roadshowCode": 34}.
        String action = "{\"action\": 7, \"userCode\": " + userCode + ", \"roadshowCode\": " + code + "}";
        webSocket.send(action);
    }

    /** A caller implements the callbacks it needs; the others do nothing. */
    public interface SocketCallback {
        void onMessage(String text);

        default void onConnected() {
        }

        /** The socket was closed by the server or failed. */
        default void onClose() {
        }

        /** The server pinged (action 5). */
        default void onPing() {
        }
    }

    /**
     * Null until setCallback is called and again after closeSocket; while it is null, events are
     * only logged.
     */
    public SocketCallback callback;

    public void setCallback(SocketCallback callback) {
        this.callback = callback;
    }

    public final void notifyText(String text) {
        if (callback != null) {
            callback.onMessage(text);
        }
    }
}
