/*
 * Shows a shipping-address list screen under a custom title bar, with a back image on the left and
 * a text button on the right that passes ShippingAddressAddActivity to openActivity. All setup
 * happens in initData, which depends on titleBar and recyclerView having been bound by
 * ShippingAddressActivity_ViewBinding. The list adapter is filled with a fixed set of blank
 * strings, not loaded records.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.adapter.ShippingAddressAdapter;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class ShippingAddressActivity extends BaseActivity{

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    /**
     * Created in initData, so it is null until that method has run.
     */
    public ShippingAddressAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shipping_address;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The status bar and the title bar background use the same color resource, so the top of
        // the screen reads as one band. setStatusBarPadding then pushes titleBar below the status
        // bar.
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.layout_gray1));
        StatusBarUtils.setStatusBarPadding(this, titleBar);
        titleBar.setTitleBackGround(R.color.layout_gray1);
        titleBar.setTitle("收获地址");

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with titleBar as parent but with attachToRoot false, so the view takes the
        // bar's layout params and is added only through setLeftView.
        ClickImageView imageView = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        imageView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(imageView);
        imageView.setOnClickListener(new DebounceClickListener(view -> close()));

        TextView textView = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        textView.setText("添加新地址");
        titleBar.setRightView(textView);
        textView.setOnClickListener(new DebounceClickListener(view -> {
            openActivity(ShippingAddressAddActivity.class);
        }));

        adapter = new ShippingAddressAdapter(this);
        // Ten empty placeholder items
        List<String> data = new ArrayList<>();
        // The loop runs for i from 0 to 9, so the adapter receives exactly ten items.
        for (int i = 0;i<10;i++){
            data.add("");
        }
        adapter.setData(data);
        recyclerView.setAdapter(adapter);

    }
}
