/*
 * Shows a bottom input sheet for typing a question, with a question label and a send button. Text
 * reaches QuestionListener.onSend() from either the send button or the Enter key, and a text
 * watcher keeps the button clickable and styled only while the input holds text. showPopupWindow()
 * focuses the input each time, and resetInput() clears it and closes the sheet, which notifySend()
 * itself does not do.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseButton;
import com.rendanex.ztl.ui.widget.base.BaseEditText;
import com.rendanex.ztl.ui.widget.base.BaseTextView;

import app.ui.base.DebounceClickListener;
import app.base.main.ui.widget.anim.gravity.PopupAnimationResolver;

import razerdp.basepopup.BasePopupWindow;

public class RoadShowLiveAPopup extends BasePopupWindow {

    public BaseEditText chatInput;
    public BaseButton sendButton;
    public BaseTextView questionText;

    public QuestionListener listener;

    public interface QuestionListener {
        void onSend(String question);
    }

    public RoadShowLiveAPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        bindViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_road_show_live_a);
    }

    public void setListener(QuestionListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Shared by the button and the Enter key; the text is passed on as typed, without trimming,
     * and dropped when no listener is set.
     */
    public final void notifySend(String text) {
        if (listener != null) {
            listener.onSend(text);
        }
    }

    public void setQuestion(String question) {
        questionText.setText(question);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        int anim = PopupAnimationResolver.getAnimationRes(Gravity.BOTTOM, false);
        return AnimationUtils.loadAnimation(getContext(), anim);
    }

    @Override
    public Animation onCreateShowAnimation() {
        int anim = PopupAnimationResolver.getAnimationRes(Gravity.BOTTOM, true);
        return AnimationUtils.loadAnimation(getContext(), anim);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // Focus is requested on every showPopupWindow() call so the input is ready for typing.
        chatInput.setFocusable(true);
        chatInput.setFocusableInTouchMode(true);
        chatInput.requestFocus();
    }

    public void resetInput() {
        // Text is cleared whether or not isShowing() holds.
        chatInput.setText("");
        if (isShowing()) {
            dismiss();
        }
    }

    public final void bindViews() {
        sendButton = (BaseButton) findViewById(R.id.btn_video_room_send);
        chatInput = (BaseEditText) findViewById(R.id.et_video_room_chat);
        questionText = (BaseTextView) findViewById(R.id.tv_question);
        bindEvents();
    }

    public final void bindEvents() {
        // The click handler does not check for empty text; it relies on the button being
        // unclickable while the input is empty.
        sendButton.setOnClickListener(new DebounceClickListener(v -> notifySend(chatInput.getText().toString())));
        // setOnClickListener() marks a view clickable, so this call must come after it for the
        // button to start disabled.
        sendButton.setClickable(false);

        chatInput.setOnKeyListener((v, keyCode, event) -> {
            // Acting only on ACTION_DOWN sends once per Enter press instead of on both down and
            // up; empty text is ignored.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN
                    && chatInput.getText().toString().length() > 0) {
                notifySend(chatInput.getText().toString());
            }
            // Returning false leaves the key event unconsumed, so the EditText still handles Enter
            // itself.
            return false;
        });

        chatInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both watcher callbacks apply the same rule from the current input text:
                // non-empty gives a clickable button with bg_live_qa_btn, and empty gives an
                // unclickable one with bg_live_qa_btn_gray. Clearing the text in resetInput()
                // therefore also disables the button.
                if (chatInput.getText().toString().length() > 0) {
                    sendButton.setClickable(true);
                    sendButton.setBackgroundResource(R.drawable.bg_live_qa_btn);
                } else {
                    sendButton.setClickable(false);
                    sendButton.setBackgroundResource(R.drawable.bg_live_qa_btn_gray);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (chatInput.getText().toString().length() > 0) {
                    sendButton.setClickable(true);
                    sendButton.setBackgroundResource(R.drawable.bg_live_qa_btn);
                } else {
                    sendButton.setClickable(false);
                    sendButton.setBackgroundResource(R.drawable.bg_live_qa_btn_gray);
                }
            }
        });
    }
}
