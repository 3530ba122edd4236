/*
 * Collects a comment or reply of up to 50 characters in a bottom sheet that moves up with the soft
 * keyboard. The enter key and the submit button both pass the current text to submitComment. It
 * either hands the text to CommentCallback.onReplySubmit or shows a toast naming the failed rule.
 * replyMode is fixed at construction and picks the title and whether a reply id is sent. Closing
 * the popup reports the leftover text through onSubmit.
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

import app.ui.base.DebounceClickListener;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseButton;
import com.rendanex.ztl.ui.widget.base.BaseEditText;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.InterviewComment;

import com.blankj.utilcode.util.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

public class InterviewCommentPopup extends BasePopupWindow {
    public BaseTextView titleView;
    public ImageView closeView;
    public BaseEditText commentInput;
    public BaseTextView wordCountView;
    public BaseButton submitButton;

    public boolean replyMode;

    public InterviewComment comment;
    public CommentCallback callback;

    public InterviewCommentPopup(Context context) {
        this(context, false);
    }

    public InterviewCommentPopup(Context context, boolean replyMode) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        // Lets the popup shift when the input method opens, so the edit box stays visible above
        // the keyboard.
        setAdjustInputMethod(true);
        this.replyMode = replyMode;
        setupViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_interview_comment);
    }

    public void setCallback(CommentCallback callback) {
        this.callback = callback;
    }

    /**
     * Needs a non-null comment, since its user name is read for the hint at once. In reply mode it
     * must also be set before any submit, because submitComment reads its id.
     */
    public void setComment(InterviewComment comment) {
        this.comment = comment;
        commentInput.setHint("回复" + this.comment.getUserName());
    }

    /**
     * Every call to dismiss(), including the close button and clearInput, reports the current input
     * through onSubmit. After clearInput that text is "".
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (null != callback) {
            callback.onSubmit(commentInput.getText().toString());
        }
    }

    public void clearInput() {
        commentInput.setText("");
        dismiss();
    }

    public final void setupViews() {
        titleView = findViewById(R.id.tv_title);
        titleView.setText(replyMode ? "回复评论" : "发表评论");

        closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(new DebounceClickListener(view -> {
            dismiss();
        }));

        commentInput  = findViewById(R.id.et_comment);
        wordCountView = findViewById(R.id.tv_num);

        // Acts on ENTER key-down only, so one press submits once. Returning false leaves the key
        // to the edit text's default handling.
        commentInput.setOnKeyListener((view, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                String comment = commentInput.getText().toString();
                submitComment(comment);
            }
            return false;
        });

        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Both callbacks write the same counter, so one edit sets it twice to the same value,
            // e.g. "12/50" for 12 characters. The 50 matches the cap checked in submitComment.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int commentLength = commentInput.getText().length();
                wordCountView.setText(commentLength + "/50");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int commentLength = commentInput.getText().length();
                wordCountView.setText(commentLength + "/50");
            }
        });


        submitButton  = findViewById(R.id.btn_comment);
        submitButton.setOnClickListener(new DebounceClickListener(view -> {
            String comment = commentInput.getText().toString();
            submitComment(comment);
        }));
    }

    /**
     * The do/while(false) is a breakable block: the first failing check sets msg and breaks out to
     * the toast, while a passing comment returns before the toast. For example, "" gets the
     * empty-content toast, 51 characters get the length toast, and exactly 50 goes through. Length
     * counts UTF-16 chars, so a character outside the BMP counts as 2. Outside reply mode the
     * reply id is "".
     */
    public final void submitComment(String comment) {
        String msg;
        do {
            if (TextUtils.isEmpty(comment)) {
                msg = "评论内容不能为空";
                break;
            }

            if (comment.length() > 50) {
                msg = "评论内容不能超过50字";
                break;
            }

            if (null != callback) {
                callback.onReplySubmit(comment, replyMode ? this.comment.getId() : "");
            }

            return;
        } while(false);

        ToastUtils.showShort(msg);
    }

    public interface CommentCallback {
        void onSubmit(String comment);

        void onReplySubmit(String comment, String replyId);
    }
}
