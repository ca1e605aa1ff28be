/*
 * Form for applying for an invoice on one order. orderNo comes from the route's "no" extra through
 * ARouter injection, which must run before init shows it. One InvoiceTextWatcher is shared by five
 * fields and enables submit only when all of them are non-empty. The click handler then checks the
 * phone and email format with BaseUtils. After that, submitInvoice builds a JSON body from the
 * fields and posts it through the card service, closing the screen when the reply's state is 1.
 */
package com.mitano.m2m.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.databinding.ActivityCardInvoiceBinding;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.ToastUtils;
import com.mitano.m2m.view.TitleBarView;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/app/cardInvoice")
public class CardInvoiceActivity extends BaseActivity implements View.OnClickListener {


    ActivityCardInvoiceBinding binding;
    /**
     * The key "no" matches the extra read by the generated injector; the field stays null when the
     * route passes none.
     */
    @Autowired(name = "no")
    String orderNo;


    private void init() {
        binding.tbView.setItemOnClickCallBack(new TitleBarView.ItemOnClickCallBack() {
            @Override
            public void titleBarLeftOnclick() {
                finish();
            }
        });
        binding.tvOrderNo.setText(orderNo);

    }

    private void addInputWatchers() {
        // One watcher serves all five fields, because it rechecks every field no matter which one
        // changed.
        InvoiceTextWatcher invoiceTextWatcher = new InvoiceTextWatcher();
        binding.etInvoiceHead.addTextChangedListener(invoiceTextWatcher);
        binding.etInvoiceCode.addTextChangedListener(invoiceTextWatcher);
        binding.etApplyName.addTextChangedListener(invoiceTextWatcher);
        binding.etApplyPhone.addTextChangedListener(invoiceTextWatcher);
        binding.etApplyEmail.addTextChangedListener(invoiceTextWatcher);
        // The button's state changes only after the first edit; until then it comes from the
        // layout.
        binding.btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCardInvoiceBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Must run before init, which shows orderNo.
        ARouter.getInstance().inject(this);
        init();
        addInputWatchers();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();


    }



    private void submitInvoice() {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", Global.INSTANCE.getUserdata().getId());
        params.put("inv_head", binding.etInvoiceHead.getText().toString());
        params.put("contacts", binding.etApplyName.getText().toString());
        params.put("telphone", binding.etApplyPhone.getText().toString());
        // The email field's text is sent under the key "address".
        params.put("address", binding.etApplyEmail.getText().toString());
        params.put("ordernum", orderNo);
        ObjectMapper mapper = new ObjectMapper();
        String requestBody = null;
        try {
            // Jackson writes the map as one JSON object, e.g. {"contacts":"...","ordernum":"..."};
            // a HashMap gives no fixed key order.
            requestBody = mapper.writeValueAsString(params);
        } catch (IOException e) {
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBody);
        ApiServiceManager.getSharedInstance().getCardService().sendInvoice(body)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult>(this, 1) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        // Success here is state 1, not the error code AccountActivity checks; any
                        // other state shows the server message and keeps the form open.
                        if (result.state == 1) {
                            ToastUtils.showLongToast("申请成功");
                            finish();
                        } else {
                            ToastUtils.showLongToast(result.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.btnSubmit.getId()) {
            // The phone is checked first, so when both fields are wrong only the phone message
            // shows.
            if (BaseUtils.INSTANCE.isMobileNO(binding.etApplyPhone.getText().toString())) {
                if (BaseUtils.INSTANCE.checkEmail(binding.etApplyEmail.getText().toString())) {
                    submitInvoice();
                } else {
                    ToastUtils.showLongToast("请输入正确的邮箱地址");
                }
            } else {
                ToastUtils.showLongToast("请输入正确的手机号码");
            }


        }

    }

    private class InvoiceTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The button turns orange and enabled only when all five fields hold at least one
            // character, and spaces count. Clearing any one field turns it grey and disabled
            // again.
            if (binding.etInvoiceHead.getText().toString().length() > 0
                    && binding.etInvoiceCode.getText().toString().length() > 0
                    && binding.etApplyName.getText().toString().length() > 0
                    && binding.etApplyPhone.getText().toString().length() > 0
                    && binding.etApplyEmail.getText().toString().length() > 0) {
                binding.btnSubmit.setBackgroundColor(Color.parseColor("#FFA927"));
                binding.btnSubmit.setEnabled(true);
            } else {
                binding.btnSubmit.setBackgroundColor(Color.parseColor("#CCCCCC"));
                binding.btnSubmit.setEnabled(false);
            }
        }
    }
}
