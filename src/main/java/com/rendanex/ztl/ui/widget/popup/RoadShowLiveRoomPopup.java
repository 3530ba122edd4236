/*
 * Bottom-anchored popup for chatting in a road-show live room, with a raise-hands icon beside the
 * input. Views are bound once in the constructor. The hands icon calls onHandsClick, and the send
 * button or Enter hands the text to onSend, with Enter skipping empty text. A TextWatcher keeps
 * the send button enabled only while the input has text, and each dismiss reports the leftover
 * input through onTextChanged. Callers can hide the hands icon with setHandsVisible and read the
 * current text with getInputText.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseButton;
import com.rendanex.ztl.ui.widget.base.BaseEditText;

import app.ui.base.DebounceClickListener;

import razerdp.basepopup.BasePopupWindow;

public class RoadShowLiveRoomPopup extends BasePopupWindow {
    public RoomListener listener;

    public RoadShowLiveRoomPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        bindViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_road_show_live_room);
    }

    public void setListener(RoomListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onTextChanged(chatInput.getText().toString());
        }
    }

    /**
     * Unlike the Enter handler, this does not check for empty text. The send button reaches it
     * only while the TextWatcher keeps the button clickable.
     */
    public final void sendMessage(String message) {
        if (listener != null) {
            listener.onSend(message);
        }
    }

    public void setHandsVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden icon also frees its space in the layout.
        handsIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        chatInput.setFocusable(true);
        chatInput.setFocusableInTouchMode(true);
        chatInput.requestFocus();
    }

    public void clearChat() {
        // Clearing disables the send button through the TextWatcher. If the popup is showing, the
        // listener receives onTextChanged("") here and again from dismiss.
        chatInput.setText("");
        if (listener != null) {
            listener.onTextChanged(chatInput.getText().toString());
        }
        if (isShowing()) {
            dismiss();
        }
    }

    public String getInputText() {
        // TextUtils.isEmpty covers both a null and a zero-length Editable, so callers always get a
        // non-null string.
        if (TextUtils.isEmpty(chatInput.getText())) {
            return "";
        }
        return chatInput.getText().toString();
    }

    public BaseButton sendButton;
    public BaseEditText chatInput;
    public ImageView handsIcon;

    public final void bindViews() {
        handsIcon = (ImageView) findViewById(R.id.iv_live_hands);
        sendButton = (BaseButton) findViewById(R.id.btn_play_room_send);
        chatInput = (BaseEditText) findViewById(R.id.et_play_room_chat);
        bindListeners();
    }

    public final void bindListeners() {
        handsIcon.setOnClickListener(new DebounceClickListener(v -> {
            if (listener != null) {
                listener.onHandsClick();
            }
        }));
        sendButton.setOnClickListener(new DebounceClickListener(v -> sendMessage(chatInput.getText().toString())));
        // This must come after setOnClickListener, which makes the view clickable; the button
        // stays disabled until text is typed.
        sendButton.setClickable(false);
        chatInput.setOnKeyListener((v, keyCode, event) -> {
            //当为回车键并且在按下时触发
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Enter on empty input sends nothing. Every branch returns false, so the input
                // still handles the key itself.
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

    public interface RoomListener {
        void onHandsClick();

        void onSend(String message);

        void onTextChanged(String message);
    }
}
