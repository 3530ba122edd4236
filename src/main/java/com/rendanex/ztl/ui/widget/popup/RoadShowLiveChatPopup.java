/*
 * Bottom-anchored popup with one chat input and a send button for a road-show live room, passing
 * text out through ChatListener. The constructor binds the views and listeners once, and
 * showPopupWindow then focuses the input. A TextWatcher keeps the send button enabled only while
 * there is text, and both the button and the Enter key hand that text to onSend. Each dismiss
 * reports the text still in the box through onTextChanged, so the listener sees any leftover
 * draft. clearChat empties the box before dismissing.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseButton;
import com.rendanex.ztl.ui.widget.base.BaseEditText;

import app.ui.base.DebounceClickListener;

import razerdp.basepopup.BasePopupWindow;

public class RoadShowLiveChatPopup extends BasePopupWindow {
    /**
     * Receives sends and draft updates; it may be null, in which case every callback is skipped.
     */
    public ChatListener listener;

    public RoadShowLiveChatPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        // Runs after super(context) so that findViewById can reach the layout supplied by
        // onCreateContentView.
        bindViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_road_show_live_chat);
    }

    public void setListener(ChatListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // Runs after the window is told to close; the text read here is whatever the user left
        // typed, or empty after clearChat.
        super.dismiss();
        if (listener != null) {
            listener.onTextChanged(chatInput.getText().toString());
        }
    }

    public final void sendMessage(String message) {
        if (listener != null) {
            listener.onSend(message);
        }
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // The focus flags are set at show time before requestFocus, so the input takes focus each
        // time the popup opens.
        chatInput.setFocusable(true);
        chatInput.setFocusableInTouchMode(true);
        chatInput.requestFocus();
    }

    public void clearChat() {
        // Emptying the text fires the TextWatcher, which greys out and disables the send button.
        // When the popup is showing, the listener then gets onTextChanged("") twice, once here and
        // once from dismiss.
        chatInput.setText("");
        if (listener != null) {
            listener.onTextChanged(chatInput.getText().toString());
        }
        if (isShowing()) {
            dismiss();
        }
    }

    public BaseButton sendButton;
    public BaseEditText chatInput;

    public final void bindViews() {
        sendButton = (BaseButton) findViewById(R.id.btn_video_room_send);
        chatInput = (BaseEditText) findViewById(R.id.et_video_room_chat);
        bindListeners();
    }

    public final void bindListeners() {
        sendButton.setOnClickListener(new DebounceClickListener(v -> sendMessage(chatInput.getText().toString())));
        // This must follow setOnClickListener, because Android makes a view clickable when a click
        // listener is attached; the button starts disabled until text appears.
        sendButton.setClickable(false);
        chatInput.setOnKeyListener((v, keyCode, event) -> {
            //当为回车键并且在按下时触发
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Enter on an empty box sends nothing. Every branch returns false, which leaves
                // the key event unconsumed so the input's own key handling still runs.
                if (TextUtils.isEmpty(chatInput.getText())) {
                    return false;
                }
                sendMessage(chatInput.getText().toString());
            }
            return false;
        });
        chatInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (chatInput.getText().toString().length() > 0) {
                    sendButton.setClickable(true);
                    sendButton.setBackgroundResource(R.drawable.bg_live_chat_btn);
                } else {
                    sendButton.setClickable(false);
                    sendButton.setBackgroundResource(R.drawable.bg_live_chat_btn_gray);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (chatInput.getText().toString().length() > 0) {
                    sendButton.setClickable(true);
                    sendButton.setBackgroundResource(R.drawable.bg_live_chat_btn);
                } else {
                    sendButton.setClickable(false);
                    sendButton.setBackgroundResource(R.drawable.bg_live_chat_btn_gray);
                }
            }
        });
    }

    public interface ChatListener {
        void onSend(String message);

        void onTextChanged(String message);
    }
}
