/*
 * Collects a team member's name, sex, age, job and background and returns them to the caller as
 * result extras. initData wires the title bar's back image to close and its save text to submit,
 * lets the close text hide the inline tip row, and opens the sex picker from the sex field after
 * hiding the keyboard. initSexPicker builds the picker, and each selection writes both the label
 * shown in tvSex and the index kept in sex. submit validates the fields in order and reports
 * errors in the tip row rather than as toasts.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.ScrollEditText;
import com.rendanex.ztl.ui.widget.TitleBar;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.core.main.ui.widget.picker.listener.OnOptionsSelectListener;
import app.core.main.ui.widget.picker.builder.VoteDialogBuilder;
import app.core.main.ui.widget.picker.view.VoteDialog;
import app.util.KeyboardUtils;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class SaveTeamMemberActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_save_team_member;
    }

    @Override
    public void initView() {

    }

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.tv_close)
    public TextView tvClose;
    @BindView(R.id.ll_tips)
    public LinearLayout llTips;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.et_old)
    public EditText etOld;
    @BindView(R.id.et_job)
    public EditText etJob;
    @BindView(R.id.et_background)
    public ScrollEditText etBackground;

    public VoteDialog sexPicker;
    public List<String> sexOptions;

    /**
     * Index into sexOptions of the last picked option; stays 0 until the picker reports a choice.
     */
    public int sex = 0;

    @Override
    public void initData() {
        getContext();
        StatusBarUtils.setStatusBarPadding(this, titleBar);
        titleBar.setTitle("成员信息");

        getContext();
        final LayoutInflater inflater = LayoutInflater.from(this);
        ClickImageView leftView = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        leftView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(leftView);
        leftView.setOnClickListener(new DebounceClickListener(v -> close()));

        TextView rightView = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        rightView.setText("保存");
        ColorStateList colorStateList = getResources().getColorStateList(R.color.item_textview_selector1);
        rightView.setTextColor(colorStateList);
        titleBar.setRightView(rightView);

        rightView.setOnClickListener(new DebounceClickListener(v -> submit()));

        tvClose.setOnClickListener(new DebounceClickListener(v -> llTips.setVisibility(View.INVISIBLE)));

        // sexPicker is created by initSexPicker at the end of initData; this listener reads it
        // only when tapped, after that has run.
        tvSex.setOnClickListener(new DebounceClickListener(v -> {
            KeyboardUtils.hideKeyboard(this);
            sexPicker.show();
        }));

        initSexPicker();
    }

    /**
     * The options are added in index order, and onOptionsSelect stores that index in sex.
     * Reordering the list changes the meaning of the returned value.
     */
    public final void initSexPicker() {
        sexOptions = new ArrayList<>();
        sexOptions.add("未知");
        sexOptions.add("男");
        sexOptions.add("女");

        VoteDialogBuilder voteDialogBuilder = new VoteDialogBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the picked row; the list is filled with three entries before the
                // picker is built, and an empty list would give an empty label.
                String option = sexOptions.size() > 0 ? sexOptions.get(options1) : "";
                tvSex.setText(option);
                sex = options1;
            }
        });
        voteDialogBuilder.setTitleText("性别");

        sexPicker = voteDialogBuilder.build();
        sexPicker.setPicker(sexOptions);
    }

    public final void submit(){
        String name = etName.getText().toString();
        // The index comes from the same picker callback that set the tvSex label, so the sent
        // value matches the shown text.
        int sex = this.sex;
        String old = etOld.getText().toString();
        String job = etJob.getText().toString();
        String background = etBackground.getText().toString();

        if(TextUtils.isEmpty(name)){
            showTip("成员姓名必填");
            return;
        }

        // The check reads the label text filled by the picker callback, since the sex index starts
        // at 0 and cannot show whether a choice was made.
        if(TextUtils.isEmpty(tvSex.getText())){
            showTip("成员性别必选");
            return;
        }

        if(TextUtils.isEmpty(old)){
            showTip("成员年龄必填");
            return;
        }

        if(TextUtils.isEmpty(job)){
            showTip("成员职位必填");
            return;
        }

        if(TextUtils.isEmpty(background)){
            showTip("成员背景必填");
            return;
        }

        // The keyboard is hidden before the age is parsed, so a bad age still leaves it closed
        // while the tip shows.
        KeyboardUtils.hideKeyboard(this);
        // When the text is not an int, for example "abc" or a value beyond the int range, a tip
        // is shown and the form is not submitted.
        int age = 0;
        try {
            age = Integer.parseInt(old);
        }catch (NumberFormatException e){
            e.printStackTrace();
            showTip("成员年龄格式不正确");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.putExtra("sex", sex);
        // Sex and age are put as ints and the other three as strings.
        intent.putExtra("age", age);
        intent.putExtra("job", job);
        intent.putExtra("background", background);
        setResult(RESULT_OK, intent);
        close();
    }

    public final void showTip(String tip){
        // Each tip reopens the tip row that the close text may have hidden and replaces the
        // previous message.
        llTips.setVisibility(View.VISIBLE);
        tvTips.setText(tip);
    }
}
