/*
 * Shows the order screen for a gold-shop item and carries out its purchase. onCreate binds the
 * layout and has ARouter fill specsInfo, goodsDetails and dayCount. init then picks priceMode from
 * the gold and RMB unit prices, shows quantity, totals and remaining gold, and attaches the
 * discount watcher and its tip dialogs. The quantity buttons and DiscountCheckTask share count,
 * totalGold, rmbTotal and the pay-button state. Paying either confirms and posts a gold-only
 * exchange, or sends an order with an RMB part to the /app/payRMB route; the address picker
 * answers through onActivityResult.
 */
package com.mitano.m2m.activity.gold;

import app.glide.GlideHelper;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.activity.member.OpenMemberActivity;
import com.mitano.m2m.activity.pay.PayResultActivity;
import com.mitano.m2m.databinding.ActivityGoldOrderBinding;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.BaseObserver;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.net.data.GoldDetailsData;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.PayType;
import com.mitano.m2m.net.data.UserAllAddressData;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.SPUtils;
import com.mitano.m2m.utils.ToastUtils;
import com.mitano.m2m.utils.YongMengUtils;
import com.mitano.m2m.view.TitleBarView;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import dialog.BaseDialog;

@Route(path = "/app/goldOrder")
public class GoldOrderActivity extends BaseActivity implements View.OnClickListener {

    ActivityGoldOrderBinding binding;
    /**
     * A JSON array of chosen spec values; when it is null, init shows goodsDetails.specs instead.
     */
    @Autowired(name = "spcInfo",required = false)
    String specsInfo;
    /**
     * init reads this at once, so the screen needs goldDetailsData in its Intent.
     */
    @Autowired(name = "goldDetailsData", required = false)
    GoldDetailsData goodsDetails;
    /**
     * The most items that may be exchanged, enforced only when non-zero and goodsDetails.rule is
     * 2.
     */
    @Autowired(name = "day_count", required = false)
    int dayCount;
    BaseDialog smsDialog;
    /**
     * The address picker's request code; onActivityResult reads it through this, because its
     * parameter of the same name hides this field.
     */
    public final int requestCode = 2001;
    float totalRmb;
    /**
     * The formatted RMB total after discount, kept as display text rather than as a number.
     */
    String rmbTotal;
    /**
     * myGold is read once, when the activity is created. count mirrors the inputCode label.
     * totalGold is the gold the order costs, including the discount gold once a check has run.
     */
    int myGold = Global.INSTANCE.getUserGoldData().getGold(), count = 0, totalGold = 0;
    ArrayList specs;
    /**
     * Set once the picker has returned an address, so a later empty result does not re-run init.
     */
    Boolean addressSelected = false;
    /**
     * The chosen delivery address; null is sent as address_id 0.
     */
    UserAllAddressData address;
    /**
     * Kept so that init can detach the previous watcher before adding its new one.
     */
    TextWatcher discountGoldWatcher;
    // 1: gold only, 2: RMB only, 3: gold + RMB
    public int priceMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityGoldOrderBinding.inflate(LayoutInflater.from(this));
        View contentView = binding.getRoot();
        setContentView(contentView);
        // Must run before init, which reads the injected goodsDetails and specsInfo at once.
        ARouter.getInstance().inject(this);

        ImmersionBar.with(this).statusBarColor("#ffffff").init();
        init();
        initSmsDialog();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, setListenerToRootView runs while an EditText has focus. The keyboard
        // is hidden when BaseUtils.isShouldHideInput returns true for the focused view and this
        // event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null && v instanceof EditText) {
                setListenerToRootView();
            }
            if (BaseUtils.INSTANCE.isShouldHideInput(v, ev)) {
                if (v != null) {
                    BaseUtils.INSTANCE.hideInputMethod(this, v);
                }
            }
        }
        // The event is always passed on, so the touched view still receives it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Also re-run from onActivityResult and onRestart. Each run replaces the TextWatcher on
     * tiDiscountGold, adds another to tvPhone, rebuilds both tip dialogs, and resets quantity and
     * totals from inputCode.
     */
    private void init() {

        binding.ivAdd.setOnClickListener(this);
        binding.ivReduce.setOnClickListener(this);
        binding.tvOrderPay.setOnClickListener(this);
        binding.llAddAddress.setOnClickListener(this);
        binding.llAddress.setOnClickListener(this);
        binding.llDelete.setOnClickListener(this);
        binding.tbView.setItemOnClickCallBack(new TitleBarView.ItemOnClickCallBack() {
            @Override
            public void titleBarLeftOnclick() {
                GoldOrderActivity.this.finish();
            }
        });
        // Resets the stored SMS countdown to 0, which SmsCodeDialog treats as ready to send.
        SPUtils.INSTANCE.putInteger("GoldOrderTimer", 0);
        GlideHelper.with(this).load(goodsDetails.show_img).roundedCorners(10).into(binding.url);
        // The ICCID input shows only for type 1 items whose division is "2"; the pay checks and
        // submitExchange test division "2" alone.
        if (goodsDetails.type == 1 && goodsDetails.division.equals("2")) {
            binding.llIccid.setVisibility(View.VISIBLE);
        } else {
            binding.llIccid.setVisibility(View.GONE);
        }
        // Types 2 and 4 show the phone entry when is_account is set, and otherwise load a delivery
        // address from the server.
        if (goodsDetails.type == 2 || goodsDetails.type == 4) {
            if (goodsDetails.is_account) {
                binding.llAddPhone.setVisibility(View.VISIBLE);
            } else {
                loadAddresses();
            }
        }
        binding.tvGoodsName.setText(goodsDetails.goods_name);
        if (specsInfo != null) {
            // The list's items are joined with a space after each, e.g. ["Red","XL"] gives "Red XL
            // ".
            specs = new Gson().fromJson(specsInfo, ArrayList.class);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < specs.size(); i++) {
                sb.append(specs.get(i));
                sb.append(" ");
            }
            binding.goodsSpecs.setText("规格：" + sb);
        } else {
            binding.goodsSpecs.setText("规格：" + goodsDetails.specs);
        }

        // Both prices positive gives mode 3, only RMB gives 2 and only gold gives 1. If no branch
        // matches, priceMode keeps its old value, 0 on the first run, and no label switch below
        // matches.
        if (goodsDetails.unit_price > 0 && goodsDetails.unit_price_rmb > 0) {
            priceMode = 3;
        } else if (goodsDetails.unit_price == 0 && goodsDetails.unit_price_rmb > 0) {
            priceMode = 2;
        } else if (goodsDetails.unit_price > 0 && goodsDetails.unit_price_rmb == 0) {
            priceMode = 1;
        }

        // inputCode must hold an integer here.
        count = Integer.parseInt(binding.inputCode.getText().toString());


        // Before any discount the totals are price times quantity, e.g. unit 100 gold and 9.9 RMB
        // at count 2 give 200 gold and 19.8.
        rmbTotal = BaseUtils.isLongOrDouble(goodsDetails.unit_price_rmb * count);
        totalGold = goodsDetails.unit_price * count;
        totalRmb = goodsDetails.unit_price_rmb * count;
        // Shows the gold left after the base gold price, e.g. 500 − 100 × 2 = 300.
        // DiscountCheckTask and the add button read this label back as a number.
        binding.tvMyGold.setText(String.valueOf(myGold - goodsDetails.unit_price * count));
        // The discount row appears only when the member discount and the RMB price are both
        // positive.
        if (goodsDetails.member_discount > 0 && goodsDetails.unit_price_rmb > 0) {
            binding.vDiscount.setVisibility(View.VISIBLE);
            binding.ctlDiscount.setVisibility(View.VISIBLE);
        } else {
            binding.vDiscount.setVisibility(View.GONE);
            binding.ctlDiscount.setVisibility(View.GONE);
        }
        // The maximum tip reads count when it binds, not when it is built, and writes the cap into
        // the discount field, e.g. 50 × 3 writes 150, which starts another check.
        CustomDialog maxDiscountDialog =
                CustomDialog.build().setMaskColor(Color.parseColor("#4D000000")).setCustomView(new OnBindView<CustomDialog>(R.layout.layout_dialog_tip) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView tvTip = v.findViewById(R.id.tvTip);
                        tvTip.setText("最多可抵扣" + goodsDetails.member_discount * count + "金币起");
                        binding.tiDiscountGold.setText(String.valueOf(goodsDetails.member_discount * count));
                        v.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).setAutoUnsafePlacePadding(false);
        // The minimum tip writes min_discount_gold into the discount field, so the entry rises to
        // the minimum and is checked again.
        CustomDialog minDiscountDialog =
                CustomDialog.build().setMaskColor(Color.parseColor("#4D000000")).setCustomView(new OnBindView<CustomDialog>(R.layout.layout_dialog_tip) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView tvTip = v.findViewById(R.id.tvTip);
                        tvTip.setText("抵扣数量" + goodsDetails.min_discount_gold + "金币起");
                        binding.tiDiscountGold.setText(String.valueOf(goodsDetails.min_discount_gold));
                        v.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).setAutoUnsafePlacePadding(false);
        // Without this removal each init would add one more watcher, and each edit would post one
        // more check.
        if (discountGoldWatcher != null) {
            binding.tiDiscountGold.removeTextChangedListener(discountGoldWatcher);
        }
        discountGoldWatcher = new DiscountGoldWatcher(this, minDiscountDialog, maxDiscountDialog);
        binding.tiDiscountGold.addTextChangedListener(discountGoldWatcher);
        // Focusing the field when member is not 1 offers membership: Cancel only closes the
        // dialog, OK closes it and opens OpenMemberActivity. setOnFocusChangeListener replaces the
        // previous listener, so repeated init calls do not stack it.
        binding.tiDiscountGold.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && goodsDetails.member != 1) {
                    CustomDialog.build().setMaskColor(Color.parseColor("#4D000000")).setCustomView(new OnBindView<CustomDialog>(R.layout.layout_dialog_open_member) {
                        @Override
                        public void onBind(CustomDialog dialog, View v) {
                            v.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            v.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    OpenMemberActivity.startAction();
                                }
                            });
                        }
                    }).setAutoUnsafePlacePadding(false).show();
                }
            }
        });
        // Sets the first labels and pay state; mode 2 spends no gold and never changes the pay
        // button here.
        switch (priceMode) {
            case 1:
                binding.tvPrice.setText(goodsDetails.unit_price + "金币");
                binding.tvTotalPrice.setText(totalGold + "金币");
                if (myGold < totalGold) {
                    disablePay();
                } else {
                    enablePay();
                }
                break;
            case 2:
                binding.tvPrice.setText(BaseUtils.isLongOrDouble(goodsDetails.unit_price_rmb) + "元");
                binding.tvTotalPrice.setText(rmbTotal + "元");
                break;
            case 3:
                binding.tvPrice.setText(goodsDetails.unit_price + "金币 + " + BaseUtils.isLongOrDouble(goodsDetails.unit_price_rmb) + "元");
                binding.tvTotalPrice.setText(totalGold + "金币 + " + rmbTotal + "元");
                if (myGold < totalGold) {
                    disablePay();
                } else {
                    enablePay();
                }
                break;
        }
        binding.tvPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    binding.delete.setVisibility(View.VISIBLE);
                } else {
                    binding.delete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvPhone.setText("");
            }
        });
    }

    /**
     * Lets SmsCodeDialog reach the private requestSmsCode.
     */
    static void doRequestSmsCode(GoldOrderActivity activity, String phone) {
        activity.requestSmsCode(phone);
    }

    /**
     * Used by DiscountCheckTask to change the private pay-button state; enablePayButton below does
     * the same.
     */
    static void disablePayButton(GoldOrderActivity activity) {
        activity.disablePay();
    }

    static void enablePayButton(GoldOrderActivity activity) {
        activity.enablePay();
    }

    /**
     * Builds the exchange request as a JSON map and posts it to changeGoods. Optional keys (iccid,
     * gift_no, inviter, address_id, recharge_account) go in only when their condition holds; count
     * and address_id are sent as strings. On state 1 it records the event, opens PayResultActivity
     * and closes the screen; otherwise it shows the server's message.
     */
    private void submitExchange(String userID, String goodsID, String count, String mobile, int address_id) {
        ObjectMapper objectMapper = new ObjectMapper();
        Map<String, Object> params = new HashMap<>();
        if (goodsDetails.division.equals("2")) {
            params.put("iccid", binding.etIccid.getText().toString());
        }
        if (BaseUtils.INSTANCE.notEmpty(goodsDetails.gift_no)) {
            params.put("gift_no", goodsDetails.gift_no);
        }
        if (goodsDetails.user_id != 0) {
            params.put("inviter", goodsDetails.user_id);
        }
        params.put("user_id", userID);
        params.put("goods_id", goodsID);
        params.put("count", count);
        params.put("mobile", mobile);
        if (address_id != 0) {
            params.put("address_id", String.valueOf(address_id));
        }
        if (goodsDetails.is_account) {
            params.put("recharge_account", goodsDetails.recharge_account);
        }
        // A serialization failure is swallowed and leaves s null.
        String s = null;
        try {
            s = objectMapper.writeValueAsString(params);
        } catch (IOException e) {

        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // bindToLifecycle ties the request to this activity's lifecycle.
        ApiServiceManager.getSharedInstance().getCardService().changeGoods(body)
                .compose(this.<HttpResult>bindToLifecycle())
                .compose(this.<HttpResult>applySchedulers())
                .subscribe(new BaseObserver<HttpResult>(this) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        if (httpResult.state == 1) {
                            ToastUtils.showLongToast(httpResult.getMsg());
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("goodsName", goodsDetails.goods_name);
                            map.put("goodsId", goodsID);
                            map.put("quantity", count);
                            YongMengUtils.INSTANCE.record(GoldOrderActivity.this, "1000057", map);
                            PayResultActivity.startAction(true, PayType.Gold);
                            finish();
                        } else {
                            ToastUtils.showLongToast(httpResult.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts the mobile number to sendCode; only doRequestSmsCode calls it. State 1 shows a success
     * toast, and any other state shows the server's message.
     */
    private void requestSmsCode(String phone) {
        ObjectMapper objectMapper = new ObjectMapper();
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        String s = null;
        try {
            s = objectMapper.writeValueAsString(params);
        } catch (IOException e) {

        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        ApiServiceManager.getSharedInstance().getCardService().sendCode(body)
                .compose(this.<HttpResult>bindToLifecycle())
                .compose(this.<HttpResult>applySchedulers())
                .subscribe(new BaseObserver<HttpResult>(this) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        if (httpResult.state == 1) {
                            ToastUtils.showLongToast("发送成功");
                        } else {
                            ToastUtils.showLongToast(httpResult.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads the user's addresses. With at least one, it caches the list in SPUtils, which
     * onActivityResult indexes later, picks the last default-flagged entry or else the first, and
     * shows it. With none it shows the add-address row.
     */
    private void loadAddresses() {
        ApiServiceManager.getSharedInstance().getCardService().getUserAllAddress(Global.INSTANCE.getUserdata().getId())
                .compose(this.<HttpResult>bindToLifecycle())
                .compose(this.<HttpResult>applySchedulers())
                .subscribe(new ProgressObserver<HttpResult>(this, 1) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        super.onNext(httpResult);
                        if (httpResult.state == 1) {
                            List<UserAllAddressData> data = (List<UserAllAddressData>) httpResult.getData();
                            if (data.size() > 0) {
                                binding.llAddAddress.setVisibility(View.GONE);
                                binding.llAddress.setVisibility(View.VISIBLE);
                                SPUtils.INSTANCE.putAddress(data);
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).isIs_defaulted()) {
                                        address = data.get(i);
                                    }
                                }
                                // address is not cleared before the loop, so on a re-run with no
                                // default entry an earlier choice stays.
                                if (address == null) {
                                    address = data.get(0);
                                }
                                bindAddress(address);
                            } else {
                                binding.llAddAddress.setVisibility(View.VISIBLE);
                                binding.llAddress.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showLongToast(httpResult.getMsg());
                        }
                    }
                });
    }

    private void bindAddress(UserAllAddressData address) {
        binding.tvArea.setText(address.getArea());
        // The area shows alone and also as the prefix of the full address.
        binding.tvAddress.setText(address.getArea() + address.getAddress());
        binding.tvRecipient.setText(address.getRecipient());
        binding.tvMobile.setText(address.getMobile());
        if (address.isIs_defaulted()) {
            binding.tvDefault.setVisibility(View.VISIBLE);
        } else {
            binding.tvDefault.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                // Items with a gift_no keep a fixed quantity.
                if (BaseUtils.INSTANCE.notEmpty(goodsDetails.gift_no)) {
                    return;
                }
                // With a discount, adding one more item must keep the remaining-gold label
                // non-negative, e.g. a label of 80 with unit price 100 is refused.
                if (goodsDetails.member_discount > 0 && Integer.parseInt(binding.tvMyGold.getText().toString()) - goodsDetails.unit_price < 0) {
                    ToastUtils.showLongToast("金币不足");
                    return;
                }
                // Clearing the discount field schedules a DiscountCheckTask, which later
                // recomputes the totals with 0 gold.
                binding.tiDiscountGold.setText("");
                count = count + 1;
                binding.inputCode.setText(String.valueOf(count));
                // tvDiscountRmb must hold a number here; parseDouble throws on empty text.
                double discount = Double.parseDouble(binding.tvDiscountRmb.getText().toString());
                // rmbTotal subtracts the RMB discount currently shown from the new price times
                // quantity.
                rmbTotal = BaseUtils.isLongOrDouble(goodsDetails.unit_price_rmb * count - discount);
                totalGold = goodsDetails.unit_price * count;
                totalRmb = goodsDetails.unit_price_rmb * count;
                binding.tvMyGold.setText(String.valueOf(myGold - goodsDetails.unit_price * count));
                // Under rule 2 a non-zero dayCount below the new count disables paying even with
                // enough gold, e.g. dayCount 2 and count 3.
                switch (priceMode) {
                    case 1:
                        binding.tvTotalPrice.setText(totalGold + "金币");
                        if (myGold < totalGold) {
                            disablePay();
                        } else {
                            enablePay();
                            if (goodsDetails.rule == 2 && dayCount != 0) {
                                if (dayCount < count) {
                                    disablePay();
                                } else {
                                    enablePay();
                                }
                            }
                        }
                        break;
                    case 2:
                        binding.tvTotalPrice.setText(rmbTotal + "元");
                        break;
                    case 3:
                        binding.tvTotalPrice.setText(totalGold + "金币 + " + rmbTotal + "元");
                        if (myGold < totalGold) {
                            disablePay();
                        } else {
                            enablePay();
                            if (goodsDetails.rule == 2 && dayCount != 0) {
                                if (dayCount < count) {
                                    disablePay();
                                } else {
                                    enablePay();
                                }
                            }
                        }
                }
                break;
            case R.id.iv_reduce:
                if (BaseUtils.INSTANCE.notEmpty(goodsDetails.gift_no)) {
                    return;
                }
                // Quantity never goes below 1.
                if (count <= 1) {
                    ToastUtils.showLongToast("不能少于1");
                    return;
                }
                // Follows the same steps as the add branch, with the quantity reduced by one.
                binding.tiDiscountGold.setText("");
                count = count - 1;
                binding.inputCode.setText(String.valueOf(count));
                double discount2 = Double.parseDouble(binding.tvDiscountRmb.getText().toString());
                rmbTotal = BaseUtils.isLongOrDouble(goodsDetails.unit_price_rmb * count - discount2);
                totalGold = goodsDetails.unit_price * count;
                totalRmb = goodsDetails.unit_price_rmb * count;
                binding.tvMyGold.setText(String.valueOf(myGold - goodsDetails.unit_price * count));
                switch (priceMode) {
                    case 1:
                        binding.tvTotalPrice.setText(totalGold + "金币");
                        if (myGold < totalGold) {
                            disablePay();
                        } else {
                            enablePay();
                            if (goodsDetails.rule == 2 && dayCount != 0) {
                                if (dayCount < count) {
                                    disablePay();
                                } else {
                                    enablePay();
                                }
                            }
                        }
                        break;
                    case 2:
                        binding.tvTotalPrice.setText(rmbTotal + "元");
                        break;
                    case 3:
                        binding.tvTotalPrice.setText(totalGold + "金币 + " + rmbTotal + "元");
                        if (myGold < totalGold) {
                            disablePay();
                        } else {
                            enablePay();
                            if (goodsDetails.rule == 2 && dayCount != 0) {
                                if (dayCount < count) {
                                    disablePay();
                                } else {
                                    enablePay();
                                }
                            }
                        }
                        break;
                }
                break;
            case R.id.llAddAddress:
                // Opens the add-address screen with the new address flagged as default. Nothing
                // waits for a result; onRestart re-runs init while the cached address list is
                // empty.
                ARouter.getInstance().build("/app/add_address")
                        .withBoolean("is_defaulted", true)
                        .withInt("type", 0)
                        .navigation();
                break;
            case R.id.llAddress:
                // Opens the address list in choose mode; the pick comes back through
                // onActivityResult under requestCode.
                ARouter.getInstance().build("/app/address")
                        .withBoolean("isRefresh", false)
                        .withBoolean("isChooseAddress", true)
                        .withInt("type", 0)
                        .navigation(this, requestCode);
                break;
            case R.id.llDelete:
                // Clearing the field starts a check that resets the discount to 0.
                binding.tiDiscountGold.setText("");
                break;
            case R.id.tv_order_pay:
                // Checks run in this order: gold balance (modes 1 and 3 only), daily limit, ICCID,
                // address, then phone. The first one that fails shows a toast and stops.
                if (myGold < totalGold && (priceMode == 3 || priceMode == 1)) {
                    ToastUtils.showLongToast("金币不足");
                    return;
                }
                if (dayCount != 0 && goodsDetails.rule == 2) {
                    if (dayCount < count) {
                        ToastUtils.showLongToast("超过兑换限制数量");
                        return;
                    }
                }
                if (goodsDetails.division.equals("2")) {
                    if (!BaseUtils.INSTANCE.notEmpty(binding.etIccid.getText().toString())) {
                        ToastUtils.showLongToast("请输入ICCID");
                        return;
                    }
                }
                // loadAddresses shows this row when the list is empty; while it shows, paying
                // needs an address.
                if (binding.llAddAddress.getVisibility() == View.VISIBLE) {
                    if (address == null) {
                        ToastUtils.showLongToast("请添加地址");
                        return;
                    }
                }

                String discountGold = binding.tiDiscountGold.getText().toString();
                String discount3 = binding.tvDiscountRmb.getText().toString();
                // An order with an RMB part goes to /app/payRMB with quantity, address id (0 if
                // none), trimmed ICCID and both discount values; an empty discount field counts as
                // 0. A gold-only order asks for confirmation and then calls submitExchange.
                if (priceMode == 3 || priceMode == 2) {
                    if (goodsDetails.is_account) {
                        String phone = binding.tvPhone.getText().toString();
                        if (!BaseUtils.INSTANCE.notEmpty(phone)) {
                            ToastUtils.showLongToast("手机号码不能为空");
                            return;
                        }
                        if (!BaseUtils.INSTANCE.isMobileNO(phone)) {
                            ToastUtils.showLongToast("请输入正确的手机号码");
                            return;
                        }
                        // The checked phone is stored on goodsDetails, so it travels in the
                        // parcel.
                        goodsDetails.recharge_account = phone;
                    }
                    ARouter.getInstance().build("/app/payRMB")
                            .withString("spcInfo", specsInfo)
                            .withParcelable("goldDetailsData", goodsDetails)

                            .withInt("address_id", address == null ? 0 : address.getId())
                            .withString("iccid", binding.etIccid.getText().toString().trim())

                            .withInt("count", count)
                            .withDouble("discount", (BaseUtils.INSTANCE.notEmpty(discount3) ? Double.parseDouble(discount3) : 0))
                            .withInt("discountGold", (BaseUtils.INSTANCE.notEmpty(discountGold) ? Integer.parseInt(discountGold) : 0))
                            .navigation();
                } else {
                    MessageDialog.build()
                            .setTitle("提示")
                            .setMessage("是否兑换该商品？")
                            .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#FF8D0A")))
                            .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#999999")))
                            .setCancelButton("取消")
                            .setOkButton("确定", new OnDialogButtonClickListener<MessageDialog>() {
                                @Override
                                public boolean onClick(MessageDialog baseDialog, View v) {
                                    if (goodsDetails.is_account) {
                                        String phone = binding.tvPhone.getText().toString();
                                        if (!BaseUtils.INSTANCE.notEmpty(phone)) {
                                            ToastUtils.showLongToast("手机号码不能为空");
                                            return false;
                                        }
                                        if (!BaseUtils.INSTANCE.isMobileNO(phone)) {
                                            ToastUtils.showLongToast("请输入正确的手机号码");
                                            return false;
                                        }
                                        goodsDetails.recharge_account = phone;
                                    }
                                    // The account's own mobile is sent as mobile; the entered
                                    // phone goes in the request as recharge_account.
                                    submitExchange(Global.INSTANCE.getUserdata().getId(), String.valueOf(goodsDetails.goods_id), String.valueOf(count), Global.INSTANCE.getUserdata().getMobile(), address == null ? 0 : address.getId());
                                    return false;
                                }
                            })
                            .show();
                }
                break;
        }
    }

    /**
     * Greys out and disables the pay button; enablePay restores the blue drawable and enables it
     * again.
     */
    private void disablePay() {
        binding.tvOrderPay.setBackgroundColor(Color.parseColor("#E0E0E0"));
        binding.tvOrderPay.setEnabled(false);
    }

    private void enablePay() {
        binding.tvOrderPay.setBackgroundResource(R.drawable.shape_btn_blue);
        binding.tvOrderPay.setEnabled(true);
    }

    private void initSmsDialog() {
        // The activity is passed twice: as the owner whose requestSmsCode the dialog calls, and as
        // its Context.
        smsDialog = new SmsCodeDialog(this, this, R.layout.dialog_sms)
                .setWidthAndHeight(BaseUtils.INSTANCE.Dp2px(340), BaseUtils.INSTANCE.Dp2px(250));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned Intent holds an index into the list that loadAddresses cached, 0 if it is
        // missing. With no data and no address chosen yet, init runs again to reload.
        if (requestCode == this.requestCode) {
            if (data != null) {
                int position = data.getIntExtra("addressPosition", 0);
                address = SPUtils.INSTANCE.getAddress().get(position);
                bindAddress(address);
                addressSelected = true;
            } else if(!addressSelected){
                init();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return from another screen, init reloads everything while no addresses are cached,
        // such as after the add-address screen.
        if (SPUtils.INSTANCE.getAddress().size() == 0) {
            init();
        }
    }
}
