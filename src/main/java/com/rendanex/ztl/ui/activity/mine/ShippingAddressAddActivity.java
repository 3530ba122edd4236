/*
 * Edit form for a shipping address, with the same back-image and right-text header as the list
 * screen. Its only toggle logic is a switch image that alternates between open and closed icons on
 * each click, with the current state kept in isDefault.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.util.StatusBarUtils;

public class ShippingAddressAddActivity extends BaseActivity{

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.iv_default)
    public ImageView iv_default;
    /**
     * Starts false, so the first click shows the open icon and sets it to true. Nothing shown here
     * writes the value anywhere else.
     */
    public boolean isDefault;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shipping_address_add;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Unlike the list screen, this screen sets no status bar color, only the padding that
        // moves titleBar below the status bar.
        StatusBarUtils.setStatusBarPadding(this, titleBar);
        titleBar.setTitleBackGround(R.color.layout_gray1);
        titleBar.setTitle("编辑地址");

        LayoutInflater inflater = LayoutInflater.from(this);
        ClickImageView imageView = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        imageView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(imageView);
        imageView.setOnClickListener(new DebounceClickListener(view -> close()));

        TextView textView = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        textView.setText("保存");
        titleBar.setRightView(textView);

        iv_default.setOnClickListener(new DebounceClickListener(view -> {
            // The icon is chosen from the old value before it is flipped. So when the value is
            // true, the closed icon is shown and the value then becomes false.
            if (isDefault){
                iv_default.setImageResource(R.drawable.icon_shop_switch_close);
            }else{
                iv_default.setImageResource(R.drawable.icon_shop_switch_open);
            }
            isDefault = !isDefault;
        }));
    }
}
