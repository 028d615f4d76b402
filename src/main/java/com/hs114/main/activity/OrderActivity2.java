/*
 * Order form for a single service: the city, address, service-time and phone fields, plus an
 * optional SMS code, must all pass isInputValid before the submit and quick-order buttons are
 * enabled and orderBundle is rebuilt by fillOrderBundle. The bundle is then sent by an
 * OrderSubmitCallback, either straight from the submit button or, after QuickOrderActivity returns
 * a chosen provider, from onActivityResult with order type 8. Verification codes are generated
 * locally and sent through VerifyCodeCallback. While CountdownTask and CountdownHandler2 drive the
 * button's countdown label, codeSending blocks new code requests. Entered addresses and the phone
 * number are kept in shared preferences, and a saved number switches the code requirement off.
 */
package com.hs114.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs114.main.widget.DateTimePopup;
import com.lannevio.hs114_p.AllPriceTableActivity;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.activity.BaseActivity;
import com.lannevio.hs114_p.model.MenuModel;
import com.lannevio.hs114_p.model.OrderModel;
import com.lannevio.hs114_p.util.DateUtil;
import com.lannevio.hs114_p.util.LogUtil;
import com.lannevio.hs114_p.util.PreferencesHelper;
import com.lannevio.hs114_p.util.RandomDigits;
import com.lannevio.hs114_p.util.StringUtils;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.widget.ActionBar;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

/**
 * Acts as its own click listener for the buttons and the price view, and as the touch listener for
 * the city and service-time fields, dispatching on view id in both cases.
 */
public class OrderActivity2 extends BaseActivity implements View.OnClickListener,
        View.OnTouchListener
{
    protected EditText cityEdit = null;
    protected EditText addressEdit = null;
    protected EditText secondAddressEdit = null;
    protected EditText serviceTimeEdit = null;
    protected EditText phoneEdit = null;
    protected EditText verifyCodeEdit = null;
    protected Button submitButton = null;
    protected Button quickOrderButton = null;
    protected Button sendCodeButton = null;
    protected TextView priceView = null;
    /**
     * Built by submitOrder only when the form is valid; the submit and quick-order paths add
     * Special, OrderType and ServiceId to it before sending.
     */
    protected Bundle orderBundle = null;
    /**
     * Formatted as yyyy-MM-dd HH:mm:ss when the bundle or the OrderModel is built.
     */
    protected Date serviceDate = null;
    /**
     * applyServiceType prepends vehicle-type text to it.
     */
    protected String orderDescription = "";
    /**
     * The locally generated code the user must type back. It stays null until sendVerifyCode runs,
     * which keeps isInputValid false while verification is required.
     */
    protected String verifyCode = null;
    /**
     * Starts as the menu code from the intent and may be shortened to a two-digit category by
     * applyServiceType.
     */
    protected String serviceTypeCode = null;
    protected MenuModel menu = null;
    protected TelTextWatcher textWatcher = null;
    protected ActionCallback focusListener = null;
    protected String address = "";
    /**
     * While true, neither the submit button nor a quick-order result sends the order.
     */
    protected boolean submitting = false;
    /**
     * Remaining seconds, written by the CountdownTask thread and read by CountdownHandler2 on the
     * main thread.
     */
    protected int countdown;
    /**
     * True from the moment a code is requested until CountdownTask finishes; onClick refuses new
     * code requests in the meantime.
     */
    boolean codeSending = false;
    protected EditText specialEdit = null;
    protected TextView agreementText = null;
    /**
     * When false, the code row is hidden and isInputValid skips the code comparison.
     */
    protected boolean verifyRequired = true;// 标记是否需要验证码
    /**
     * Holds 1 for a normal order and is switched to 8 once a provider is chosen through the
     * quick-order screen; buildOrderModel ignores it and always uses 1.
     */
    private int orderType = 1; // 订单类型
    protected String serviceId = "";// 选定的服务人id

    /**
     * Hides or shows the code field, its parent row and the send button together, so the row is
     * never half visible.
     */
    protected void updateVerifyRow()
    {
        if (!verifyRequired) {
            verifyCodeEdit.setVisibility(View.GONE);
            ((LinearLayout) verifyCodeEdit.getParent()).setVisibility(View.GONE);
            sendCodeButton.setVisibility(View.GONE);
        } else {
            verifyCodeEdit.setVisibility(View.VISIBLE);
            ((LinearLayout) verifyCodeEdit.getParent()).setVisibility(View.VISIBLE);
            sendCodeButton.setVisibility(View.VISIBLE);
        }
    }

    private void initActionBar()
    {
        actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.setTitle("订单");
        actionBar.setRightIconAction(R.drawable.actionbar_home_btn_selector,
                new SelectorClickListener(this));
        actionBar.setLeftIconAction(R.drawable.title_back, new FinishClickListener(this));
    }

    /**
     * Maps four-digit vehicle sub-codes to their two-digit service category and prefixes the
     * vehicle type to orderDescription; for example, 1220 becomes "12" with the nine-seat van
     * label in front. Because the shortened code falls into default, a second call changes
     * nothing, which lets both fillOrderBundle and the price-view click call it. Integer.parseInt
     * throws if serviceTypeCode is null or not numeric.
     */
    private void applyServiceType()
    {
        switch (Integer.parseInt(serviceTypeCode))
        {
            case 1210:
                orderDescription = "车型：七座面包车" + orderDescription;
                serviceTypeCode = "12";
                break;

            case 1220:
                serviceTypeCode = "12";
                orderDescription = "车型：九座面包车" + orderDescription;
                break;

            case 1230:
                serviceTypeCode = "12";
                orderDescription = "车型：厢货车" + orderDescription;
                break;
            case 6010:
                orderDescription = "车型：七座面包车" + orderDescription;
                serviceTypeCode = "60";
                break;

            case 6020:
                serviceTypeCode = "60";
                orderDescription = "车型：九座面包车" + orderDescription;
                break;

            case 6030:
                serviceTypeCode = "60";
                orderDescription = "车型：厢货车" + orderDescription;
                break;
            default:
                break;
        }
    }

    /**
     * Sends nothing itself: it validates the form and then either enables both order buttons and
     * rebuilds orderBundle, or disables the buttons. The actual send happens in onClick or
     * onActivityResult.
     */
    final void submitOrder()
    {
        if (isInputValid()) {
            enableOrderButtons();
            orderBundle = new Bundle();
            fillOrderBundle(orderBundle);
        } else {
            submitButton.setEnabled(false);
            quickOrderButton.setEnabled(false);
        }
    }

    private void enableOrderButtons()
    {
        submitButton.setBackgroundResource(R.drawable.blue_btn_selector);
        submitButton.setEnabled(true);
        quickOrderButton.setEnabled(true);
        quickOrderButton.setBackgroundResource(R.drawable.blue_btn_selector);
    }

    final void saveDefaultPassword()
    {
        // Writes a fixed value under the "defpwd" key of the vars preferences.
        PreferencesHelper.getVarsPrefs().edit().putString("defpwd", "<default-password>").commit();
    }

    @SuppressWarnings("deprecation")
    protected void showServiceTimePopup()
    {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        DateTimePopup pop = new DateTimePopup(getContext(), menu.getmCode(), screenWidth,
                screenHeight, "服务时间", new ServiceDateSelectListener(this));
        pop.showAtLocation((View) findViewById(R.id.title_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Writes the request fields for the order service. OrderType comes from the field, so it is 8
     * after a quick-order result and 1 otherwise.
     */
    protected void fillOrderBundle(Bundle bundle)
    {
        bundle.putCharSequence("FunctionID", "60008");
        bundle.putCharSequence("OrderNum", StringUtils.generateOrderCode());
        bundle.putCharSequence("UserPhone", phoneEdit.getText().toString().trim());
        // Must run before ServiceTypeId is written so the two-digit category and the vehicle label
        // in OrderDec are the values sent.
        applyServiceType();
        bundle.putCharSequence("ServiceTypeId", serviceTypeCode);
        bundle.putCharSequence("SreviceAddress", addressEdit.getText().toString().trim());
        bundle.putCharSequence("Address", address);
        bundle.putCharSequence("ServiceTime",
                DateUtil.formatDate(serviceDate, "yyyy-MM-dd HH:mm:ss"));
        bundle.putCharSequence("OrderTime", DateUtil.currentTime());
        bundle.putInt("OrderType", orderType);
        bundle.putCharSequence("OrderDec", orderDescription);
        // The discount is sent empty here, while buildOrderModel uses "0".
        bundle.putCharSequence("DiscountPrice", "");
        bundle.putCharSequence("ServiceId", serviceId);
    }

    protected void setFocusListener(ActionCallback focusListener)
    {
        this.focusListener = focusListener;
    }

    /**
     * Stores the number directly when no user number is saved yet. Otherwise it asks whether to
     * switch accounts and leaves the choice to SaveTelOnClickListener, while the cancel button
     * does nothing.
     */
    protected void saveCurrentTel(final String tel)
    {
        if (PreferencesHelper.getVarsPrefs().getString("correntUserTel", "").trim().equals("")) {
            PreferencesHelper.getVarsPrefs().edit().putString("correntUserTel", tel).commit();
            return;
        }
        new AlertDialog.Builder(getContext()).setTitle("提示：").setMessage("是否要切换账号？")
                .setPositiveButton("确定", new SaveTelOnClickListener(this, tel))
                .setNegativeButton("取消", new CancelClickListener(this)).show();
    }

    /**
     * Keeps a de-duplicated address history: blank input is ignored, and a new entry is written
     * only if no stored value equals it exactly. Each entry is keyed by the current time in
     * milliseconds.
     */
    public void saveAddressHistory(final String addr)
    {
        if (StringUtils.isBlank(addr)) {
            return;
        }
        boolean saveFlag = true;
        Map<String, ?> addrs = PreferencesHelper.getAddressPrefs().getAll();
        for (String key : addrs.keySet()) {
            // The cast assumes every value in the address preferences is a String; any other type
            // throws ClassCastException.
            String value = (String) addrs.get(key);
            if (value.equals(addr)) {
                saveFlag = false;
                break;
            }
        }
        if (saveFlag) {
            PreferencesHelper.getAddressPrefs().edit()
                    .putString(System.currentTimeMillis() + "", addr).commit();
        }
    }

    /**
     * Every check must pass: city, address and service time are non-blank and the phone is valid.
     * Only when verifyRequired, the typed code must also equal the generated one after both are
     * trimmed. A null verifyCode fails that check, so the form stays invalid until a code has been
     * requested.
     */
    protected boolean isInputValid()
    {
        return !StringUtils.isBlank(cityEdit.getText().toString())
                && !StringUtils.isBlank(addressEdit.getText().toString())
                && !StringUtils.isBlank(serviceTimeEdit.getText().toString())
                && StringUtils.isValidPhone(phoneEdit.getText().toString())
                && (!verifyRequired || (verifyCode != null && verifyCodeEdit.getText().toString()
                        .trim().equals(verifyCode.trim())));
    }

    /**
     * Looks up the views and wires their listeners; the content view must already be set, or
     * findViewById returns null.
     */
    protected void initViews()
    {
        cityEdit = (EditText) findViewById(R.id.cityEdit);
        addressEdit = (EditText) findViewById(R.id.detailAddressEdit);
        serviceTimeEdit = (EditText) findViewById(R.id.serviceTimeEdit);
        phoneEdit = (EditText) findViewById(R.id.phoneEdit);
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        verifyCodeEdit = (EditText) findViewById(R.id.verifyCodeEdit);
        submitButton = (Button) findViewById(R.id.submitButton);
        quickOrderButton = (Button) this.findViewById(R.id.quickbutton);
        sendCodeButton = (Button) findViewById(R.id.sendCodeButton);
        priceView = (TextView) findViewById(R.id.priceView);
        priceView.setOnClickListener(this);
        cityEdit.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        quickOrderButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        cityEdit.setOnTouchListener(this);
        serviceTimeEdit.setOnTouchListener(this);
        // One shared watcher follows the city, address, time and code fields; the phone field gets
        // its own instance tagged "tel".
        textWatcher = new TelTextWatcher(this);
        cityEdit.addTextChangedListener(textWatcher);
        addressEdit.addTextChangedListener(textWatcher);
        serviceTimeEdit.addTextChangedListener(textWatcher);
        // Removing the key listener blocks typing, so the time can only come from the popup opened
        // in onTouch.
        serviceTimeEdit.setKeyListener(null);

        TelTextWatcher w2 = new TelTextWatcher(this, "tel");
        phoneEdit.addTextChangedListener(w2);
        verifyCodeEdit.addTextChangedListener(textWatcher);
        initActionBar();
        // City and address are not typed either; the address is picked through AddressActivity
        // when the field is touched.
        cityEdit.setKeyListener(null);
        addressEdit.setKeyListener(null);
        addressEdit.setFocusable(true);
        addressEdit.setOnTouchListener(new AddressTouchListener2(this));

        agreementText = (TextView) findViewById(R.id.agreement_text);
        agreementText
                .setText(Html
                        .fromHtml("<font color='#aaaaaa'>点击下单后，即表示同意</font><font color='#587fc4'>《爱生活用户协议》</font>"));
        specialEdit = (EditText) findViewById(R.id.special_edit);
        specialEdit.setText("");
        agreementText.setOnClickListener(new ArgDialogClickListener(this));
    }

    /**
     * A saved number switches off the code requirement and hides the code row before the number is
     * put into the phone field.
     */
    protected void restoreSavedTel()
    {
        String tel = PreferencesHelper.getVarsPrefs().getString("correntUserTel", "");
        if (tel != null && !tel.equals("")) {
            verifyRequired = false;
            updateVerifyRow();
        }
        phoneEdit.setText(tel);
        addressEdit.setText("");
        // Re-validates so the button state reflects the restored phone.
        submitOrder();
    }

    /**
     * Reads the MenuModel passed as extra "menu" and takes its code as the starting
     * serviceTypeCode; without that extra, menu stays null and only an error is logged.
     */
    protected void readMenuFromIntent()
    {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getSerializableExtra("menu") != null) {
                menu = (MenuModel) intent.getSerializableExtra("menu");
                serviceTypeCode = menu.getmCode();
                System.out.println("-------aaaa>>" + menu.getmCode());
            } else {
                LogUtil.logError("订单页面：菜单项获取失败");
            }
        }
    }

    protected void bindSecondAddress()
    {
        secondAddressEdit.setOnTouchListener(new SecondAddressTouchListener(this));
    }

    /**
     * Uses the same inputs as fillOrderBundle but does not call applyServiceType, so
     * serviceTypeCode is parsed as it currently stands and throws if it is not numeric. The order
     * type is fixed at 1 and the discount at "0".
     */
    protected OrderModel buildOrderModel()
    {
        OrderModel order = new OrderModel();
        order.setOrdernum(StringUtils.generateOrderCode());
        order.setExpansion1(phoneEdit.getText().toString().trim());
        order.setServicetypeid(Integer.valueOf(serviceTypeCode));
        order.setSreviceaddress(addressEdit.getText().toString().trim());
        order.setAddress(address);
        order.setServicetime(DateUtil.formatDate(serviceDate,
                "yyyy-MM-dd HH:mm:ss"));
        order.setOrdertime(DateUtil.currentTime());
        order.setOrdertype(1); /* 订单类型 */
        order.setOrderdec(orderDescription);
        order.setDiscountPrice("0");// 优惠金额设为0
        order.setExpansion2(""); /* 扩展2 */
        order.setExpansion3(""); /* 扩展3 */
        order.setPaytime(""); /* 付款时间 */
        order.setSpecial(specialEdit.getText().toString());
        return order;
    }

    /**
     * Requires a valid trimmed phone. It generates a four-digit code locally, keeps it in
     * verifyCode for isInputValid, and starts the countdown before the send task runs.
     */
    protected void sendVerifyCode()
    {
        if (StringUtils.isValidPhone(phoneEdit.getText().toString().trim())) {
            this.verifyCode = RandomDigits.randomDigits(4);
            Bundle bundle = new Bundle();
            bundle.putCharSequence("tel", phoneEdit.getText().toString().trim());
            bundle.putCharSequence("code", verifyCode);
            // Set before the thread starts, so a second tap is refused at once.
            codeSending = true;
            // countdownTask is a single Runnable; each request wraps it in a new Thread, and
            // codeSending keeps that to one at a time.
            new Thread(countdownTask).start();
            executeTask(new VerifyCodeCallback(this, bundle, true,
                    "http://203.0.113.10:8099/VerificationCode.aspx"));
        } else {
            DisplayUtils.showToast("您输入的手机号不合法！！");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles three request codes. Codes 5 and 6 put a non-blank picked address into the main
        // or second address field. Code 19, from the quick-order button, takes the chosen
        // serviceId, switches orderType to 8 and sends the order.
        if (data != null && resultCode == Activity.RESULT_OK) {
            String addr = data.getStringExtra("address");
            if (!StringUtils.isBlank(addr)) {
                switch (requestCode) {
                    case 5:
                        addressEdit.setText(addr);
                        break;
                    case 6:
                        secondAddressEdit.setText(addr);
                        break;
                }
            }
            if (requestCode == 19) {
                serviceId = data.getStringExtra("serviceId");
                orderType = 8;
                if (!submitting) {
                    // These overwrite the OrderType and ServiceId that fillOrderBundle wrote with
                    // the quick-order values.
                    orderBundle.putInt("OrderType", orderType);
                    orderBundle.putCharSequence("ServiceId", serviceId);
                    orderBundle.putCharSequence("Special", StringUtils.isBlank(specialEdit.getText()
                            .toString()) ? "" : specialEdit.getText().toString());
                    executeTask(new OrderSubmitCallback(this, orderBundle, true,
                            "http://203.0.113.10:8099/ServerOrder.aspx"));
                    // Both addresses are recorded after the send is queued; the second is recorded
                    // only when that field exists.
                    saveAddressHistory(addressEdit.getText().toString().trim());
                    if (secondAddressEdit != null) {
                        saveAddressHistory(secondAddressEdit.getText().toString().trim());
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View id)
    {
        switch (id.getId()) {
            case R.id.sendCodeButton:
                // codeSending stays true for the whole countdown, so repeated taps only show a
                // wait message.
                if (!codeSending) {
                    sendVerifyCode();
                } else {
                    DisplayUtils.showToast("请耐心等待");
                }
                break;
            case R.id.submitButton:
                // Special is added at click time so the latest text in the special-requests field
                // is sent.
                if (StringUtils.isBlank(specialEdit.getText().toString())) {
                    orderBundle.putCharSequence("Special", "");
                } else {
                    orderBundle.putCharSequence("Special", specialEdit.getText().toString());
                }
                if (!submitting) {
                    executeTask(new OrderSubmitCallback(this, orderBundle, true,
                            "http://203.0.113.10:8099/ServerOrder.aspx"));
                    saveAddressHistory(addressEdit.getText().toString().trim());
                    if (secondAddressEdit != null) {
                        saveAddressHistory(secondAddressEdit.getText().toString().trim());
                    }
                }
                break;
            case R.id.priceView:
                Intent intent = new Intent(getContext(), AllPriceTableActivity.class);
                // Normalises the code first so the price table gets the two-digit category; the
                // "code" and "type" extras always carry the same value.
                applyServiceType();
                String code = serviceTypeCode;
                intent.putExtra("code", serviceTypeCode);
                intent.putExtra("type", code);
                intent.putExtra("title", menu.getmTitle());
                startActivity(intent);
                break;

            case R.id.quickbutton:
                // The request code 19 result continues the order in onActivityResult with the
                // chosen provider.
                intent = new Intent(getContext(), QuickOrderActivity.class);
                Log.i("orderdebug", serviceTypeCode + "");
                intent.putExtra("mTypeCode", (serviceTypeCode));
                startActivityForResult(intent, 19);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Reads the menu first so serviceTypeCode and menu are set for the later steps.
        readMenuFromIntent();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        int action = event.getAction();
        // On finger lift, the city field asks focusListener for its dialog, if a listener was set,
        // and the time field opens the date-time popup. Returning false lets the view's normal
        // touch handling continue.
        if (action == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.cityEdit:
                    if (focusListener != null) {
                        focusListener.onDialogRequested();
                    }
                    break;
                case R.id.serviceTimeEdit:
                    showServiceTimePopup();
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Created together with the activity. CountdownHandler2 binds to the Looper of the thread that
     * constructs the activity, normally the main thread, so its label updates run there.
     */
    Runnable countdownTask = new CountdownTask(this);
    @SuppressLint("HandlerLeak")
    Handler countdownHandler = new CountdownHandler2(this);
}
