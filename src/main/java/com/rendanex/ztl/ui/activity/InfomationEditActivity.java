/*
 * Lets the user edit one text value and hands it back through EventBus instead of an activity
 * result. The launching intent supplies type, title and content, and initData() fills the editor
 * from them. It also puts a submit text on the right of the title bar and a back button on the
 * left. Submit closes the screen and posts a MessageEvent tagged INFORMATION_EDIT_BACK. The
 * event's map carries the type and the edited text for whichever subscriber handles that tag.
 */
package com.rendanex.ztl.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.vo.MessageEvent;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class InfomationEditActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.et_content)
    public EditText etContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_edit;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        // Is -1 when the intent has no type extra; the value is still sent back, as the string
        // "-1".
        int type = getIntent().getIntExtra("type", -1);
        String title = getIntent().getStringExtra("title");
        // With no title, the bar and the hint stay as the layout set them. With a title such as
        // 昵称, the hint becomes 请输入昵称.
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
            etContent.setHint("请输入" + title);
        }
        String content = getIntent().getStringExtra("content");
        etContent.setText(content);


        LayoutInflater inflater =LayoutInflater.from(getContext());
        //提交按钮
        TextView rightTextView = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        rightTextView.setText("提交");
        titleBar.setRightView(rightTextView);
        rightTextView.setOnClickListener(new DebounceClickListener(v -> {
            // type is the value read when the screen opened, while content is read from the editor
            // at the moment of the click.
            Map<String, String> parmas = new HashMap<>();
            parmas.put("type", "" + type);
            parmas.put("content", etContent.getText().toString());

            close();
            EventBus.getDefault().post(new MessageEvent("INFORMATION_EDIT_BACK", parmas));
        }));

        //返回按钮
        ClickImageView backImageView = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        backImageView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(backImageView);
        backImageView.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));
    }

}
