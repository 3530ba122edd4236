/*
 * Collects an error report about one object and submits it. initView() creates the two
 * repositories. initData() reads the object's code, name, description, image url, content list and
 * errorType from the intent, then fills the header. When objContent is non-empty, it asks
 * typePresenter for the error types, which come back in showErrorTypes() and fill a single-choice
 * tag flow. submit() checks the text and the chosen tag and hands a parameter map to
 * postPresenter. The result comes back in showActionResult(), which on success opens the success
 * screen and closes this one.
 */
package com.rendanex.ztl.ui.activity;

import am.widget.shapeimageview.ShapeImageView;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.ScrollEditText;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;
import com.rendanex.ztl.vo.ErrorType;

import app.api.ConfigApi;
import app.api.IndustryRepository;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.ActionResultView;
import app.ui.callback.ErrorTypeView;
import ui.flow.TagAdapter;
import ui.flow.TagFlowLayout2;
import app.util.ImageLoader;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformationErrorActivity extends BaseActivity implements ActionResultView, ErrorTypeView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.riv_head)
    public ShapeImageView rivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.tfl_content)
    public TagFlowLayout tflContent;
    @BindView(R.id.et_content)
    public ScrollEditText etContent;
    @BindView(R.id.tv_content_length)
    public BaseTextView tvContentLength;
    @BindView(R.id.btn_post)
    public Button btnPost;
    @BindView(R.id.civ_head)
    public ShapeImageView civHead;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;

    public IndustryRepository typePresenter;
    public ConfigApi postPresenter;
    /**
     * The intent replaces this. Value 1 picks the round civHead header, and value 3 makes choosing
     * a content tag mandatory.
     */
    public int errorType = 4;
    public String objCode = "";
    public String objName = "";
    public String objDesc = "";
    public String objUrl = "";
    public String objContent = "";
    /**
     * Holds only the server types whose names appear in objContent, in objContent's order. Indexes
     * from tflContent's selection point into this list. It stays null when objContent is empty,
     * because no types are requested then.
     */
    public List<ErrorType> errorTypes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_error;
    }

    @Override
    public void initView() {
        typePresenter = new IndustryRepository();
        postPresenter = new ConfigApi();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("纠错");
        //返回按钮
        ClickImageView backImageView = (ClickImageView) LayoutInflater.from(getContext()).inflate(R.layout.common_header_left_image, titleBar, false);
        backImageView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(backImageView);
        backImageView.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));
        btnPost.setOnClickListener(new DebounceClickListener(v -> {
            submit();
        }));
        // Falls back to 4 when the intent has no errorType extra, the same as the field's default.
        errorType = getIntent().getIntExtra("errorType", 4);
        objCode = getIntent().getStringExtra("objCode");
        objName = getIntent().getStringExtra("objName");
        objDesc = getIntent().getStringExtra("objDesc");
        objUrl = getIntent().getStringExtra("objUrl");
        objContent = getIntent().getStringExtra("objContent");
        bindHeader();
        // Both callbacks write the same counter. The 200 limit is only displayed here and is
        // checked in submit(): 215 characters shows 215/200 and blocks the post.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvContentLength.setText(etContent.getText().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvContentLength.setText(etContent.getText().length() + "/200");
            }
        });
    }

    public final void submit() {
        // An empty description stops the submit before any tag or length check.
        if (TextUtils.isEmpty(etContent.getText())) {
            showToast("请输入问题描述");
            return;
        }
        // Stays -1 when no tag is selected. Otherwise the loop keeps the value of the last
        // selected index it visits, and the flow allows only one selection.
        int errorContentType = -1;
        for (int i : tflContent.getSelectedList()) {
            errorContentType = errorTypes.get(i).getIntValue();
        }
        // A tag is required only for errorType 3; other types may submit without one.
        if (errorType == 3 && errorContentType < 0) {
            showToast("请选择纠错内容");
            return;
        }

        if (etContent.getText().length() > 200) {
            showToast("问题描述请不要超过200字");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Added only when positive, so a tag whose value is 0 is treated like no tag and the key
        // is left out.
        if (errorContentType > 0)
            params.put("errorContentType", "" + errorContentType);
        params.put("errorDescription", etContent.getText().toString());
        params.put("errorObjCode", objCode);
        params.put("errorType", errorType + "");
        // The outcome returns through showActionResult, because this activity is passed as the
        // ActionResultView.
        postPresenter.submitConfigForm(params, this);
    }

    public final void loadErrorTypes() {
        typePresenter.loadErrorTypes(this);
    }

    @Override
    public void showErrorTypes(List<ErrorType> errorTypes) {
        // objContent is a comma list of type names. "A,B" keeps the server types named A and then
        // B. A name listed twice is added twice, and a name with no match, or with a space around
        // it, is dropped.
        String[] contents = objContent.split(",");
        this.errorTypes = new ArrayList<>();
        for (String str : contents) {
            for (int i = 0; i < errorTypes.size(); i++) {
                if (str.equals(errorTypes.get(i).getName())) {
                    this.errorTypes.add(errorTypes.get(i));
                }
            }
        }
        initTagFlow();
    }

    public final void bindHeader() {
        tvName.setText(objName);
        tvDesc.setText(objDesc);
        // Type 1 loads the image into civHead with loadImage; every other type uses rivHead with
        // loadDefaultImage. Only one of the two is visible.
        if (errorType == 1) {
            civHead.setVisibility(View.VISIBLE);
            rivHead.setVisibility(View.GONE);
            ImageLoader.loadImage(getContext(), objUrl, civHead);
        } else {
            civHead.setVisibility(View.GONE);
            rivHead.setVisibility(View.VISIBLE);
            ImageLoader.loadDefaultImage(getContext(), objUrl, rivHead);
        }

        // An empty or missing objContent hides the content section and skips the type request
        // entirely.
        if (TextUtils.isEmpty(objContent)) {
            llContent.setVisibility(View.GONE);
        } else {
            llContent.setVisibility(View.VISIBLE);
            loadErrorTypes();
        }
    }

    public final void initTagFlow() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Allows at most one selected tag, which matches submit() sending only one
        // errorContentType.
        tflContent.setMaxSelectCount(1);
        TagAdapter<ErrorType> tagAdapter = new TagAdapter<ErrorType>(errorTypes) {

            @Override
            public View getView(TagFlowLayout2 parent, int position, ErrorType s) {
                TextView tv = (TextView) inflater.inflate(R.layout.tv_flow_error, tflContent, false);
                tv.setText(s.getName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                // The background swap marks the selected tag; unSelected below restores the normal
                // border.
                super.onSelected(position, view);
                ((TextView) view).setBackgroundResource(R.drawable.textview_tag_border_3);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                ((TextView) view).setBackgroundResource(R.drawable.textview_tag_border2);
            }
        };
        // The first tag starts out selected, so an errorType 3 report passes the tag check unless
        // the user deselects it.
        tagAdapter.setSelectedList(new int[]{0});
        tflContent.setAdapter(tagAdapter);
    }

    @Override
    public void showActionResult(boolean result, String msg) {
        // A false result leaves the form open for another attempt; msg is not used here.
        if (result) {
            openActivity(InformationErrorSuccessActivity.class);
            close();
        }
    }
}
