/*
 * Bottom-anchored popup for asking questions in a road-show live room, pairing a text input with a
 * single-choice row of tags. setTags must run before the popup is shown: it stores the tag list
 * and builds the tag adapter, and showPopupWindow refuses to open, with a toast, while tags is
 * still null. A send from the button or from Enter puts the chosen tag in front of the text before
 * calling onSend. Each dismiss reports the leftover input through onTextChanged, and show and
 * dismiss use animations resolved for the bottom gravity.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseButton;
import com.rendanex.ztl.ui.widget.base.BaseEditText;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;

import ui.flow.TagAdapter;
import ui.flow.TagFlowLayout2;

import app.ui.base.DebounceClickListener;
import app.base.main.ui.widget.anim.gravity.PopupAnimationResolver;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class RoadShowLiveQPopup extends BasePopupWindow {
    public QuestionListener listener;
    /**
     * Backs the tag adapter and is indexed by the selected positions in sendMessage; it stays null
     * until setTags is called.
     */
    public List<String> tags;

    public RoadShowLiveQPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        bindViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_road_show_live_q);
    }

    public void setListener(QuestionListener listener) {
        this.listener = listener;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
        initTagFlow();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onTextChanged(chatInput.getText().toString());
        }
    }

    public final void sendMessage(String message) {
        // Empty input is dropped here rather than in the Enter handler, so pressing Enter on an
        // empty box does nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        String tag = "";
        // tag stays empty when nothing is selected. Because initTagFlow caps the selection at one,
        // the loop yields at most that single tag; if more positions came back, the last would
        // win.
        for (int i : tagLayout.getSelectedList()) {
            tag = tags.get(i);
        }
        if (listener != null) {
            // Example: with tags ["Finance", "Risk"], position 1 selected and the text "rate?",
            // the popup sends "Risk-rate?"; with no selection it sends "rate?" unchanged.
            if (TextUtils.isEmpty(tag)) {
                listener.onSend(message);
            } else {
                listener.onSend(tag + "-" + message);
            }
        }
    }

    @Override
    public Animation onCreateShowAnimation() {
        // The boolean picks between the show and dismiss resources for Gravity.BOTTOM; the dismiss
        // override passes true.
        int id = PopupAnimationResolver.getAnimationRes(Gravity.BOTTOM, false);
        return AnimationUtils.loadAnimation(getContext(), id);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        int id = PopupAnimationResolver.getAnimationRes(Gravity.BOTTOM, true);
        return AnimationUtils.loadAnimation(getContext(), id);
    }

    @Override
    public void showPopupWindow() {
        // tags is checked here because initTagFlow and sendMessage both index into it.
        if (tags == null) {
            ToastUtils.showShort("数据未加载完全");
            return;
        }
        super.showPopupWindow();
        chatInput.setFocusable(true);
        chatInput.setFocusableInTouchMode(true);
        chatInput.requestFocus();
    }

    public void clearChat() {
        // Clearing fires the TextWatcher, which disables the send button. If the popup is showing,
        // the listener gets onTextChanged("") here and again from dismiss.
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
    public TagFlowLayout tagLayout;

    public final void bindViews() {
        sendButton = (BaseButton) findViewById(R.id.btn_video_room_send);
        chatInput = (BaseEditText) findViewById(R.id.et_video_room_chat);
        tagLayout = (TagFlowLayout) findViewById(R.id.tfl_tags);
        bindListeners();
    }

    public final void bindListeners() {
        sendButton.setOnClickListener(new DebounceClickListener(v -> sendMessage(chatInput.getText().toString())));
        // Placed after setOnClickListener, which makes a view clickable, so the button starts
        // disabled.
        sendButton.setClickable(false);
        chatInput.setOnKeyListener((v, keyCode, event) -> {
            //当为回车键并且在按下时触发
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                // There is no empty check here because sendMessage returns early on empty text.
                // Returning false leaves the key event to the input's default handling.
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

    public interface QuestionListener {
        void onSend(String message);

        void onTextChanged(String message);
    }

    public final void initTagFlow() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Limits the tag row to one choice, which sendMessage relies on when it builds the prefix.
        tagLayout.setMaxSelectCount(1);
        tagLayout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(TagFlowLayout2 parent, int position, String s) {
                // Inflated with tagLayout as the parent for layout params but not attached to it
                // here.
                TextView tv = (BaseTextView) inflater.inflate(R.layout.tv_flow_live_q, tagLayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                BaseTextView tv = (BaseTextView) view;
                // The selected and unselected callbacks swap text colour and background, so only
                // the chosen tag looks highlighted.
                tv.setTextColor(ContextCompat.getColor(RoadShowLiveQPopup.this.getContext(), R.color.tab_bar_selected));
                tv.setBackgroundResource(R.drawable.bg_flow_live_tag_select);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                BaseTextView tv = (BaseTextView) view;
                tv.setTextColor(ContextCompat.getColor(RoadShowLiveQPopup.this.getContext(), R.color.text_gray));
                tv.setBackgroundResource(R.drawable.bg_flow_live_tag_normal);
            }
        });
    }
}
