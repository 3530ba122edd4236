/*
 * Shows a centered consent dialog that only its own buttons can close, with a paragraph in which
 * two bracketed titles are tappable links. The exit and enter buttons both report to one
 * IndexClickListener, which tells them apart by view. Neither an outside touch nor the back key
 * dismisses the dialog, so that listener is responsible for closing it. Each link starts an
 * activity from the popup's context: one for the privacy text and one for the user rules.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import app.ui.base.DebounceClickListener;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.UserRuleActivity;
import com.rendanex.ztl.ui.activity.UserYinsiActivity;
import com.rendanex.ztl.ui.widget.base.BaseTextView;

import razerdp.basepopup.BasePopupWindow;

public class IndexPopup extends BasePopupWindow {
    public IndexClickListener clickListener;

    public IndexPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        // Together with the next line this makes the dialog modal: a tap outside or the back key
        // leaves it showing.
        setOutSideDismiss(false);
        setBackPressEnable(false);
        setupViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_index);
    }

    public void setClickListener(IndexClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setupViews() {
        findViewById(R.id.tv_exit).setOnClickListener(new DebounceClickListener(view -> {
            if (null != clickListener) {
                clickListener.onClick(view);
            }
        }));

        findViewById(R.id.tv_enter).setOnClickListener(new DebounceClickListener(view -> {
            if (null != clickListener) {
                clickListener.onClick(view);
            }
        }));

        // The full text is appended first, then two clickable spans and two colour spans are laid
        // over the same two character ranges.
        BaseTextView contentTextView = findViewById(R.id.tv_content);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String content = "为加强对您个人信息的保护，根据最新法律法规要求，请您在使用示例通之前仔细阅读并确认《隐私政策》和《用户协议》内容，我们将严格按照政策内容使用和保护您的个人信息，为您提供更好的服务";
        spannableStringBuilder.append(content);
        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), UserYinsiActivity.class);
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan userArgment = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), UserRuleActivity.class);
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        // The offsets are hard-coded against content. Counting from 0, the first 《 sits at 41 and
        // its 》 at 46, so [41,47) covers the first bracketed title. The second 《 is at 48 and its
        // 》 at 53, giving [48,54). Any edit before or inside the titles shifts them, and both
        // ranges must then be recounted.
        spannableStringBuilder.setSpan(privacyPolicy, 41, 47, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(userArgment, 48, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#FF007AFF"));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#FF007AFF"));
        spannableStringBuilder.setSpan(foregroundColorSpan1, 41, 47, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan2, 48, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not route touches to ClickableSpan, so the
        // links would not react.
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        contentTextView.setText(spannableStringBuilder);
    }

    public interface IndexClickListener {
        void onClick(View view);
    }
}
