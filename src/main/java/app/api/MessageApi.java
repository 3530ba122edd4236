/*
 * Fetches message sessions, personal and system messages, unread counts and a send check, and
 * posts messages or marks them read. Results go to view callbacks. The session list is filtered
 * and reordered before display. A successful mark-read is announced on the default EventBus rather
 * than through the view. messageService must be created by init() before any call.
 */
package app.api;

import com.rendanex.ztl.vo.EmptyData;
import com.rendanex.ztl.vo.JsonResponse;
import com.rendanex.ztl.vo.Message;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MessageSys;
import com.rendanex.ztl.vo.MsgAll;
import com.rendanex.ztl.vo.MsgOne;
import com.rendanex.ztl.vo.Page;

import app.ui.callback.ResultView;
import app.ui.callback.IndexView2;
import app.ui.callback.MessageView;
import app.ui.callback.ActionResultView;
import app.ui.base.BaseRepository;
import app.presenter.ResponseSubscriber;
import app.api2.SessionApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * All message and session calls go through SessionApi, which init() creates.
 */
public class MessageApi extends BaseRepository {
    /**
     * Null until init() runs.
     */
    public SessionApi messageService;

    @Override
    public void init() {
        messageService = createService(SessionApi.class);
    }

    /**
     * The Integer payload is unboxed with intValue(), so a null payload throws; the count goes to
     * onIndexChanged.
     */
    public void loadUnreadCount(IndexView2 view) {
        subscribeRequest(view, messageService.getUnreadCount(),
                new ResponseSubscriber<JsonResponse<Integer>>(view, false) {
                    @Override
                    public void onData(JsonResponse<Integer> data) {
                        view.onIndexChanged(data.getData().intValue());
                    }
                });
    }

    /**
     * Filters and reorders the session list in place. Entries with myType 3 are dropped. Entries
     * with systemFlag 1 are removed, and the last one seen is reinserted at index 0. Example: [A,
     * S1, B(myType 3), S2] becomes [S2, A].
     */
    public void loadMessageList(MessageView view) {
        subscribeRequest(view, messageService.getSessions(),
                new ResponseSubscriber<JsonResponse<List<MsgAll>>>(view, false) {
                    @Override
                    public void onData(JsonResponse<List<MsgAll>> data) {
                        List<MsgAll> messages = data.getData();
                        MsgAll systemMsg = null;
                        // An Iterator is used because removing from the list inside a for-each
                        // loop would throw ConcurrentModificationException; the list must support
                        // remove.
                        Iterator<MsgAll> iter = messages.iterator();
                        while (iter.hasNext()) {
                            MsgAll msg = iter.next();
                            // myType is checked first, so an entry with myType 3 and systemFlag 1
                            // is dropped rather than promoted.
                            if (msg.getMyType() == 3) {
                                iter.remove();
                            } else if (msg.getSystemFlag() == 1) {
                                iter.remove();
                                systemMsg = msg;
                            }
                        }

                        if (systemMsg != null) {
                            // data.getData() is the list that was just filtered, so the promoted
                            // session lands at the top of what the view receives.
                            data.getData().add(0, systemMsg);
                        }
                        view.showAllMessages(data.getData());
                    }
                });
    }

    /**
     * The Page of MsgOne passes through unchanged.
     */
    public void loadPersonalMessages(Map<String, String> params, MessageView view) {
        subscribeRequest(view, messageService.getLeaveMessages(params),
                new ResponseSubscriber<JsonResponse<Page<List<MsgOne>>>>(view, false) {
                    @Override
                    public void onData(JsonResponse<Page<List<MsgOne>>> data) {
                        view.showOneMessages(data.getData());
                    }
                });
    }

    /**
     * The string returned for the session code is passed to showMessageError as received.
     */
    public void loadMessageDetail(String sessionCode, MessageView view) {
        subscribeRequest(view, messageService.getSessionCode(sessionCode),
                new ResponseSubscriber<JsonResponse<String >>(view, false) {
                    @Override
                    public void onData(JsonResponse<String > data) {
                        view.showMessageError(data.getData());
                    }
                });
    }

    /**
     * Sends only sessionCode in the JSON body. Success is posted as MessageEvent
     * "MSG_READ_SUCCESS" on the default EventBus, so any registered subscriber is notified; the
     * view itself gets no callback.
     */
    public void markMessageRead(String sessionCode, MessageView view) {
        Map<String, String> params = new HashMap<>();
        params.put("sessionCode", sessionCode);

        subscribeRequest(view, messageService.markLeaveMessageRead(buildJsonBody(params)),
                new ResponseSubscriber<JsonResponse<EmptyData>>(view, false) {
                    @Override
                    public void onData(JsonResponse<EmptyData> data) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("MSG_READ_SUCCESS"));
                    }
                });
    }

    /**
     * On success, the string the server returns is passed as the action result message.
     */
    public void postMessage(Map<String, String> params, ActionResultView view) {
        subscribeRequest(view, messageService.addLeaveMessage(buildJsonBody(params)),
                new ResponseSubscriber<JsonResponse<String>>(view) {
                    @Override
                    public void onData(JsonResponse<String> data) {
                        view.showActionResult(true, data.getData());
                    }
                });
    }

    /**
     * params is sent unchanged, and showSysMessages receives the server's Page of MessageSys.
     */
    public void loadSystemMessages(Map<String, String> params, MessageView view) {
        subscribeRequest(view, messageService.getSystemMessages(params),
                new ResponseSubscriber<JsonResponse<Page<List<MessageSys>>>>(view) {
                    @Override
                    public void onData(JsonResponse<Page<List<MessageSys>>> data) {
                        List<MessageSys> messageSyss = data.getData().getList();
                        List<Message> messages = new ArrayList<>();
                        for (int i = 0; i < messageSyss.size(); i++) {
                            Message message = new Message();
                            message.setType(0);
                            message.setMessageSys(messageSyss.get(i));
                            messages.add(message);
                        }
                        Page<List<Message>> page = new Page<>();
                        page.setTotal(data.getData().getTotal());
                        page.setSize(data.getData().getSize());
                        page.setPages(data.getData().getPages());
                        page.setPageNum(data.getData().getPageNum());
                        page.setList(messages);
                        view.showSysMessages(data.getData());
                    }
                });
    }

    /**
     * Calls getSendability. onData reports true only when the returned integer equals 1, with
     * message "check"; any other value gives false. The onResponse override reports false with the
     * server message whenever ResponseSubscriber invokes it.
     */
    public void checkUnreadMessages(ResultView view) {
        subscribeRequest(view, messageService.getSendability(),
                new ResponseSubscriber<JsonResponse<Integer>>(view) {
                    @Override
                    public void onResponse(JsonResponse data) {
                        super.onResponse(data);
                        view.showResult(false, data.getMessage());
                    }

                    @Override
                    public void onData(JsonResponse<Integer> data) {
                        view.showResult(data.getData().intValue() == 1, "check");
                    }
                });
    }
}
