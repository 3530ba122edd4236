/*
 * Collects a visitor's sign-up details for one road-show event, checks the phone number with an
 * SMS code and submits the form. initData reads the event code, cover, title, location and time
 * from intent extras and wires the back, submit and get-code clicks. A get-code tap asks
 * UserRepository for a code, and the reply comes back through showText, which stores the returned
 * id and starts a 60-second countdown that locks the button. Submitting checks the fields in a
 * fixed order, then sends them with the stored id through RoadShowApi, whose result returns
 * through showActionResult.
 */
package com.rendanex.ztl.ui.activity.roadshow;

import am.widget.shapeimageview.ShapeImageView;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.vo.MessageEvent;

import app.api.RoadShowApi;
import app.api.UserRepository;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.ActionResultView;
import app.ui.callback.TextView2;
import app.util.ImageLoader;
import app.util.StatusBarUtils;
import app.util.TextFormatUtils;

import java.util.HashMap;
import java.util.Map;

public class RoadShowSignActivity  extends BaseActivity implements ActionResultView, TextView2 {

  @BindView(R.id.btn_post)
  public Button btnPost;
  @BindView(R.id.et_code)
  public EditText etCode;
  @BindView(R.id.et_company_name)
  public EditText etCompanyName;
  @BindView(R.id.et_email)
  public EditText etEmail;
  @BindView(R.id.et_job)
  public EditText etJob;
  @BindView(R.id.et_name)
  public EditText etName;
  @BindView(R.id.et_phone)
  public EditText etPhone;
  @BindView(R.id.et_wechat)
  public EditText etWechat;
  @BindView(R.id.siv_head)
  public ShapeImageView sivHead;
  @BindView(R.id.title_bar)
  public TitleBar titleBar;
  @BindView(R.id.tv_get_code)
  public TextView tvGetCode;
  @BindView(R.id.tv_location)
  public TextView tvLocation;
  @BindView(R.id.tv_time)
  public TextView tvTime;
  @BindView(R.id.tv_title)
  public TextView tvTitle;

  /**
   * Starts empty and changes only when showText receives a non-empty key, so a form submitted
   * before any code arrives sends an empty smsCodeId.
   */
  public String smsCodeId = "";
  public UserRepository smsPresenter;
  public RoadShowApi signPresenter;
  /**
   * Read from the "roadshowCode" extra (lowercase s) and used only as the roadshowCode value in
   * the submit parameters.
   */
  public String roadShowCode;
  /**
   * Created in initData and started only from showText.
   */
  public SmsCodeTimer smsCodeTimer; // 验证码倒计时

  @Override
  public int getLayoutId() {
    return R.layout.activity_road_show_sign;
  }

  @Override
  public void initView() {
    signPresenter = new RoadShowApi();
    smsPresenter = new UserRepository();
  }

  @Override
  public void initData() {
    getContext();
    StatusBarUtils.setStatusBarPadding(this, titleBar);

    // Counts down 60 000 ms in 1 000 ms steps, so the get-code button shows a falling seconds
    // count and stays locked for about a minute.
    smsCodeTimer = new SmsCodeTimer(60000, 1000);

    titleBar.setTitle("路演活动");

    getContext();
    ClickImageView backIv = (ClickImageView) LayoutInflater.from(this).inflate(R.layout.common_header_left_image, titleBar, false);
    backIv.setImageResource(R.mipmap.nav_back);
    titleBar.setLeftView(backIv);

    // 返回
    backIv.setOnClickListener(new DebounceClickListener(v -> close()));

    // 提交
    btnPost.setOnClickListener(new DebounceClickListener(v -> submit()));

    // 验证码
    tvGetCode.setOnClickListener(new DebounceClickListener(v -> requestSmsCode()));

    // 读取页面参数
    roadShowCode = getIntent().getStringExtra("roadshowCode");
    // These four extras are used only for display, and none of them is sent with the form.
    String coverImgUrl = getIntent().getStringExtra("imgUrl");
    String roadShowTitle = getIntent().getStringExtra("title");

    String location = getIntent().getStringExtra("location");
    String dateTime = getIntent().getStringExtra("time");
    getContext();
    ImageLoader.loadDefaultImage(this, coverImgUrl, sivHead);
    tvTitle.setText(roadShowTitle);
    tvLocation.setText(location);
    tvTime.setText(dateTime);
  }

  /**
   * Checks the fields from top to bottom and stops at the first problem. For example, an empty
   * name together with a malformed phone shows only the name hint. Emptiness is tested before
   * format for the phone and email, so a blank entry gets the "cannot be empty" hint rather than
   * the "invalid" one. Returns true only when no branch set a hint.
   */
  public final boolean checkInput() {

    String hint = null;

    if (TextUtils.isEmpty(etName.getText().toString())) {
      hint = "姓名不能为空";
    }
    else if (TextUtils.isEmpty(etPhone.getText().toString())){
      hint = "手机不能为空";
    }
    else if (!signPresenter.isMobileValid(etPhone.getText().toString())){
      hint = "请输入正确的手机号";
    }
    else if (TextUtils.isEmpty(etCode.getText().toString())){
      hint = "验证码不能为空";
    }
    else if (TextUtils.isEmpty(etEmail.getText().toString())){
      hint = "邮箱不能为空";
    }
    else if (!TextFormatUtils.isEmail(etEmail.getText().toString())){
      hint = "请输入正确的邮箱地址";
    }
    else if (TextUtils.isEmpty(etWechat.getText().toString())){
      hint = "微信不能为空";
    }
    else if (TextUtils.isEmpty(etCompanyName.getText().toString())){
      hint = "公司全称不能为空";
    }
    else if (TextUtils.isEmpty(etJob.getText().toString())){
      hint = "职位不能为空";
    }

    if (hint != null){
      showToast(hint);
      return false;
    }

    return true;
  }

  // 提交
  public final void submit(){
    // Builds the request only after every check passes. The values are the raw field texts, and
    // smsCodeId is whatever showText last stored.
    if (checkInput()){
      Map<String, String> params = new HashMap<>();
      params.put("companyName", etCompanyName.getText().toString());
      params.put("email", etEmail.getText().toString());
      params.put("name", etName.getText().toString());
      params.put("position", etJob.getText().toString());
      params.put("roadshowCode", roadShowCode);
      params.put("smsCode", etCode.getText().toString());
      params.put("smsCodeId", smsCodeId);
      params.put("telephone", etPhone.getText().toString());
      params.put("wechat", etWechat.getText().toString());

      signPresenter.submitFormResult(params, this);
    }
  }

  public final void requestSmsCode(){
    // Stops when UserRepository's checkMobile rejects the number. Only the phone number goes into
    // this request.
    if (!smsPresenter.checkMobile(this, etPhone.getText().toString())){
      return;
    }

    Map<String, String> params = new HashMap<>();
    params.put("telephone",etPhone.getText().toString());

    // The cast picks the TextView2 callback, so the reply arrives in showText.
    smsPresenter.fetchAccessKey(params, (TextView2) this);
  }

  @Override
  public void showText(String keyValue) {

    // A null or empty key is ignored: no toast is shown, the timer does not start, and any earlier
    // smsCodeId is kept.
    if (!TextUtils.isEmpty(keyValue)) {
      showToast("短信验证码发送成功!");
      smsCodeId = keyValue;
      smsCodeTimer.start(); // 开始倒计时
    }
  }

  @Override
  public void showActionResult(boolean success, String msg) {
    // On success, the ROAD_SHOW_SIGN_SUCC event is posted before close(), so subscribers hear of
    // the sign-up while this screen is closing.
    if (success){
      showToast("报名成功");
      org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("ROAD_SHOW_SIGN_SUCC"));
      close();
    }
  }


  /**
   * 验证码倒计时
   */
  public class SmsCodeTimer extends CountDownTimer {

    public SmsCodeTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      // Clickability is turned off on every tick, not once at the start. With 45 500 ms left,
      // integer division shows "45秒".
      tvGetCode.setClickable(false);
      tvGetCode.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
      // Once the time runs out, the button gets its retry label and becomes tappable again.
      tvGetCode.setText("重新验证");
      tvGetCode.setClickable(true);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancelling stops any pending ticks, so the countdown does not keep writing to the text view
    // after the activity is destroyed.
    smsCodeTimer.cancel();
  }
}
