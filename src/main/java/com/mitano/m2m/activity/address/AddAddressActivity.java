/*
 * Lets the user enter a new shipping address and submit it to the server. In onCreate, ARouter
 * injects the route extras before init reads them. The area comes from a province/city/county
 * AddressPicker, whose callback fills areaName and areaCode. Tapping save runs the checks in
 * onClick in order and, only if all of them pass, calls createAddress2. That method posts a JSON
 * body and closes the screen when the reply's state is 1.
 */
package com.mitano.m2m.activity.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.databinding.ActivityAddAddressBinding;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.ToastUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.suke.widget.SwitchButton;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/app/add_address")
public class AddAddressActivity extends BaseActivity implements OnAddressPickedListener, View.OnClickListener{
    /**
     * Inflated in onCreate before init runs, so every later view access depends on that order.
     */
    ActivityAddAddressBinding binding;

    /**
     * Sets the switch's starting state and the save button's label, follows later switch toggles,
     * and is sent as is_defaulted.
     */
    @Autowired(name = "is_defaulted")
    boolean isDefaulted;

    @Autowired
    int type;

    /**
     * Must run after ARouter injection, or isDefaulted would still hold its field default of false
     * instead of the launch extra.
     */
    private void init() {
        binding.tbView.setItemOnClickCallBack(this::finish);
        binding.btnSave.setOnClickListener(this);
        // The label is decided once from the launch value, so toggling the switch afterwards
        // leaves the button text unchanged.
        if(isDefaulted){
            binding.btnSave.setText("保存并使用");
        }
        binding.switchButton.setChecked(isDefaulted);
        binding.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                isDefaulted=isChecked;
            }

        });
    }

    /**
     * Both stay null until the picker reports a choice, and onClick refuses to save while areaName
     * is empty.
     */
    String areaName;
    String areaCode;
    @Override
    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
        // The names are joined with no separator, so a pick of 广东省, 广州市 and 荔湾区 shows 广东省广州市荔湾区.
        binding.tvAddressArea.setText(province.getName() + city.getName() + county.getName());
        areaName=province.getName() + city.getName() + county.getName();
        // Only the county's code is kept, and it is sent as the code field.
        areaCode=county.getCode();
    }

    /**
     * Builds a flat string map for the JSON body. The pattern \s* strips every whitespace
     * character from area, address and recipient, so "Room 5 B" becomes "Room5B". Mobile and code
     * are sent as given, and the boolean becomes "1" or "0".
     */
    public void createAddress2(String userId, String area, String address, String recipient, String mobile, String code, boolean isDefaulted) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("area", area.replaceAll("\\s*", ""));
        params.put("address", address.replaceAll("\\s*", ""));
        params.put("recipient", recipient.replaceAll("\\s*", ""));
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("is_defaulted", isDefaulted ? "1" : "0");
        ObjectMapper objectMapper = new ObjectMapper();
        String json = null;
        // When writeValueAsString throws an IOException, the catch does nothing and json stays
        // null.
        try {
            json = objectMapper.writeValueAsString(params);
        } catch (IOException e) {
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The call passes through BaseActivity's lifecycle binding and scheduler transformers
        // before the progress observer subscribes.
        ApiServiceManager.getSharedInstance().getCardService().createAddress(body)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult>(this, 1){

                    @Override
                    public void onNext(HttpResult responseBody) {
                        super.onNext(responseBody);
                        // A state of 1 counts as success and closes the screen. Any other state
                        // shows the server's message and keeps the form open for correction.
                        if(responseBody.state==1){
                            ToastUtils.showLongToast("添加成功");
                            finish();
                        }else {
                            ToastUtils.showLongToast(responseBody.getMsg());
                            return;
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The checks run in a fixed order: recipient, mobile present, mobile format, area chosen,
        // detail present, then detail length. The first failure shows a toast and stops. For
        // example, a trimmed detail of "12345" has length 5 and is rejected as too short.
        if(v.getId() == binding.btnSave.getId()){
            if(!BaseUtils.INSTANCE.notEmpty(binding.tvRecipient.getText().toString())){
                ToastUtils.showLongToast("收货人不能为空");
                return;
            }

            if(!BaseUtils.INSTANCE.notEmpty(binding.tvMobile.getText().toString())){
                ToastUtils.showLongToast("手机号不能为空");
                return;
            }

            if(!BaseUtils.INSTANCE.isMobileNO(binding.tvMobile.getText().toString().trim())){
                ToastUtils.showLongToast("请填写正确的手机号");
                return;
            }

            if(!BaseUtils.INSTANCE.notEmpty(areaName)){
                ToastUtils.showLongToast("请选择着所在地区");
                return;
            }

            if(!BaseUtils.INSTANCE.notEmpty(binding.tvAddressList.getText().toString().trim())){
                ToastUtils.showLongToast("详细地址不能为空");
                return;
            }

            if(binding.tvAddressList.getText().toString().trim().length()<6){
                ToastUtils.showLongToast("详细地址过短");
                return;
            }


            // Every text value is trimmed before it is sent, and the user id comes from the global
            // user data.
            createAddress2(Global.INSTANCE.getUserdata().getId(),areaName,binding.tvAddressList.getText().toString().trim(),binding.tvRecipient.getText().toString().trim(),binding.tvMobile.getText().toString().trim(),areaCode,isDefaulted);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityAddAddressBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Runs after setContentView and before init, so init sees the injected extras.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarColor("#FFD500").init();
        init();
    }

    /**
     * A View callback that builds a picker from the address.json asset, using code, name and
     * children as the field names at each level. It starts on a fixed default selection and
     * reports the final choice to onAddressPicked.
     */
    public void onCustomDataByJson(View view) {
        final AddressPicker picker = new AddressPicker(this);
        picker.setAddressMode("address.json", 0, new AddressJsonParser.Builder()
                .provinceCodeField("code").provinceNameField("name").provinceChildField("children")
                .cityCodeField("code").cityNameField("name").cityChildField("children")
                .countyCodeField("code").countyNameField("name").build()
        );
        picker.setDefaultValue("广东省","广州市","荔湾区");
        picker.setOnAddressPickedListener(this);
        picker.getWheelLayout().setOnLinkageSelectedListener(new OnLinkageSelectedListener() {
            @Override
            public void onLinkageSelected(Object province, Object city, Object county) {
                // Refreshes the picker title with the three formatted wheel items while the user
                // scrolls, before anything is confirmed.
                picker.getTitleView().setText(String.format("%s%s%s", picker.getFirstWheelView().formatItem(province), picker.getSecondWheelView().formatItem(city), picker.getThirdWheelView().formatItem(county)));
            }
        });
        picker.show();
    }

}
