/*
 * Collects a customer order entry (item name, place, signing date and amount) and hands it back to
 * the calling activity as an Intent result. initView asks ConfigApi to load provinces, with this
 * activity as the ProvinceView callback. showProvinces then stores them, loadCityData builds the
 * per-province city and district lists, and initCityPicker creates the area picker, after which
 * cityLoaded lets the area field open it. initData sets up the title bar, the click handlers and
 * the date picker. submit checks the four fields in order, shows the first failure in the tip bar,
 * and otherwise finishes with RESULT_OK.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.vo.City;
import com.rendanex.ztl.vo.CityArea;
import com.rendanex.ztl.vo.Province;

import app.api.ConfigApi;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.ProvinceView;
import app.core.main.ui.widget.picker.builder.VoteDialogBuilder;
import app.core.main.ui.widget.picker.builder.TimePickerBuilder;
import app.core.main.ui.widget.picker.listener.OnOptionsSelectListener;
import app.core.main.ui.widget.picker.listener.OnTimeSelectListener;
import app.core.main.ui.widget.picker.view.VoteDialog;
import app.core.main.ui.widget.picker.view.TimePicker;
import app.util.KeyboardUtils;
import app.util.NumberUtils;
import app.util.StatusBarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.DaoException;

public class SaveSupplyProjectActivity extends BaseActivity implements ProvinceView {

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
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.et_price)
    public EditText etPrice;

    /**
     * Built once by initTimePicker at the end of initData; the tvTime click handler shows it, so
     * it has to exist before that click.
     */
    public TimePicker timePicker;
    /**
     * Stays null until loadCityData runs; the tvArea handler only shows it once cityLoaded is
     * true.
     */
    public VoteDialog cityPicker;
    //选中的时间
    public long selectedTime;

    /**
     * provinces, cities and areas are parallel lists: cities.get(i) and areas.get(i) belong to
     * provinces.get(i), and areas.get(i).get(j) belongs to cities.get(i).get(j).
     */
    public List<Province> provinces = new ArrayList<>();
    public List<List<City>> cities = new ArrayList<>();
    public List<List<List<CityArea>>> areas = new ArrayList<>();
    /**
     * Becomes true only after initCityPicker has assigned cityPicker.
     */
    public boolean cityLoaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_supply_project;
    }

    @Override
    public void initView() {
        ConfigApi configApi = new ConfigApi();
        // The loaded provinces come back through showProvinces, which is where the city lists and
        // the area picker get built.
        configApi.loadProvinces(this);
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("客户订单信息");

        LayoutInflater inflater = LayoutInflater.from(getContext());

        ClickImageView ivBack = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        ivBack.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(ivBack);
        // Back calls close() without setResult, so the caller gets no RESULT_OK from this path.
        ivBack.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));

        TextView tvSave = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        tvSave.setText("保存");
        tvSave.setTextColor(getResources().getColorStateList(R.color.item_textview_selector1));
        titleBar.setRightView(tvSave);
        tvSave.setOnClickListener(new DebounceClickListener(v -> {
            submit();
        }));


        tvClose.setOnClickListener(new DebounceClickListener(v -> {
            // INVISIBLE hides the tip bar but keeps its space in the layout.
            llTips.setVisibility(View.INVISIBLE);
        }));
        tvTime.setOnClickListener(new DebounceClickListener(v -> {
            KeyboardUtils.hideKeyboard(SaveSupplyProjectActivity.this);
            timePicker.show();
        }));
        tvArea.setOnClickListener(new DebounceClickListener(v -> {
            KeyboardUtils.hideKeyboard(SaveSupplyProjectActivity.this);
            // Taps that arrive before the province data do nothing, since cityPicker is still null
            // then.
            if (cityLoaded) {
                cityPicker.show();
            }
        }));

        initTimePicker();
    }

    //地址
    public final void initCityPicker() {
        // Only the first two levels are used, and the text is the province name followed directly
        // by the city name with no separator; for example, province "P" and city "C" give "PC". An
        // empty province list, or a province with no cities, leaves that part empty.
        VoteDialogBuilder builder = new VoteDialogBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = "";
                String city = "";
                if (provinces.size() > 0) {
                    //省
                    province = provinces.get(options1).getName();
                }
                if (cities.size() > 0 && cities.get(options1).size() > 0) {
                    //城市
                    city = cities.get(options1).get(options2).getName();
                }
                tvArea.setText(province + city);
            }
        });
        builder.setTitleText("城市选择");
        cityPicker = builder.build();
        // Only provinces and cities are passed, so the picker offers two levels.
        cityPicker.setPicker(provinces, cities);
    }

    // 选择时间
    public final void initTimePicker() {
        Context context = getContext();
        //时间选择器
        OnTimeSelectListener selectListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                //选中事件回调
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                tvTime.setText(simpleDateFormat.format(date));
                Calendar calendar = Calendar.getInstance();
                // 指定一个日期
                calendar.setTime(date);
                // 这里的HOUR_OF_DAY 指的是24小时制
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // Truncated to local midnight: a pick at 15:42:10.500 stores 00:00:00.000 of the
                // same day in the device's time zone. selectedTime stays 0 until a date is picked.
                selectedTime = calendar.getTimeInMillis();
            }
        };
        TimePickerBuilder builder = new TimePickerBuilder(context, selectListener);
        builder.setCyclic(false);

        timePicker = builder.build();
    }

    public final void submit() {
        // Checks run in this order and stop at the first empty field, so only one tip shows at a
        // time. In this class the area and time texts are filled only by the picker callbacks.
        if (TextUtils.isEmpty(etName.getText())) {
            showTips("订单项目必填");
            return;
        }
        if (TextUtils.isEmpty(tvArea.getText())) {
            showTips("地点必填");
            return;
        }
        if (TextUtils.isEmpty(tvTime.getText())) {
            showTips("签订时间必填");
            return;
        }
        if (TextUtils.isEmpty(etPrice.getText())) {
            showTips("金额必填");
            return;
        }
        // Non-empty text is still rejected when NumberUtils.parseDoubleRounded returns zero or
        // less.
        double v = NumberUtils.parseDoubleRounded(etPrice.getText().toString());
        if (v <= 0) {
            showTips("金额必须大于0");
            return;
        }

        KeyboardUtils.hideKeyboard(SaveSupplyProjectActivity.this);

        // The result carries name, area and price as strings and time as the long midnight value;
        // price is the typed text, not the parsed v.
        Intent i = new Intent();
        i.putExtra("name",etName.getText().toString());
        i.putExtra("area",tvArea.getText().toString());
        i.putExtra("time",selectedTime);
        i.putExtra("price",etPrice.getText().toString());
        setResult(RESULT_OK,i);
        close();
    }


    @Override
    public void showProvinces(List<Province> provinces) {
        // The incoming list replaces the field, and the nested lists are then built from it.
        this.provinces = provinces;
        loadCityData();
    }

    /**
     * Adds one entry to cities and to areas for each province, even when its children fail to
     * load, which keeps both indexes aligned with provinces. The lists are appended to, not
     * cleared first.
     */
    public final void loadCityData(){
        for (int i = 0;i < provinces.size();i++){
            List<City> cityList;
            try {
                //获取城市列表
                cityList = provinces.get(i).getChildren();
            } catch (DaoException e) {
                // A DaoException from getChildren is printed, and that province gets an empty city
                // list instead.
                e.printStackTrace();
                cityList = new ArrayList<>();
            }
            List<List<CityArea>> areaList = new ArrayList<>();
            for (int j = 0;j < cityList.size();j++){
                List<CityArea> w;
                try {
                    //城区
                    w = cityList.get(j).getChildren();
                } catch (DaoException e) {
                    e.printStackTrace();
                    // Likewise, a city whose districts fail to load gets an empty district list,
                    // so areaList stays aligned with cityList.
                    w = new ArrayList<>();
                }
                areaList.add(w);
            }
            cities.add(cityList);
            areas.add(areaList);
        }

        // The picker is built only after every list is filled, and cityLoaded is set last, so an
        // area tap never reaches a null picker.
        initCityPicker();
        cityLoaded = true;
    }

    public final void showTips(String content){
        // The tip stays visible until tvClose hides it; a later tip only replaces the text.
        llTips.setVisibility(View.VISIBLE);
        tvTips.setText(content);
    }

}
