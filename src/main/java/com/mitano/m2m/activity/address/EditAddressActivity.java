/*
 * Edits or deletes one saved address passed in as a parcelable. onCreate injects the extras, then
 * init fills the form and the area fields from that address, and then initView wires the save
 * button and the toolbar. Save runs the same ordered checks as adding and calls updateAddress2
 * with the address id. The toolbar's right image calls deleteAddress. Each request closes the
 * screen when its reply state is 1, and AddressBookActivity reloads on return.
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
import com.mitano.m2m.databinding.ActivityEditAddressBinding;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.UserAllAddressData;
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

@Route(path = "/app/editAddress")
public class EditAddressActivity extends BaseActivity implements OnAddressPickedListener, View.OnClickListener {
    ActivityEditAddressBinding binding;

    /**
     * Required by init. AddressBookActivity sends it under this key from its edit button.
     */
    @Autowired(name = "userAllAddressData")
    UserAllAddressData userAddress;

    /**
     * Holds 1 or 0 for the JSON body. init overwrites any injected value with the stored address's
     * flag, then the switch listener keeps it in step.
     */
    @Autowired(name = "is_defaulted")
    int isDefaulted;


    /**
     * The listener is attached before setChecked, so setting the switch may already update
     * isDefaulted. The explicit assignment after it sets the value either way.
     */
    private void init(){
        binding.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                if(isChecked){
                    isDefaulted=1;
                }else {
                    isDefaulted=0;
                }
            }
        });
        binding.switchButton.setChecked(userAddress.isIs_defaulted());
        isDefaulted=userAddress.isIs_defaulted()?1:0;
        binding.tvRecipient.setText(userAddress.getRecipient());
        binding.tvMobile.setText(userAddress.getMobile());
        binding.tvAddressArea.setText(userAddress.getArea());
        // Seeding areaName and areaCode from the stored address lets a save without a new pick
        // keep the old area and pass the area check.
        areaName=userAddress.getArea();
        binding.tvAddressList.setText(userAddress.getAddress());
        areaCode=userAddress.getCode();
    }
    private void initView(){
        binding.btnSave.setOnClickListener(this);

        binding.tbView.setItemOnClickCallBack(() -> finish());
        // The right toolbar image deletes the address being shown, using its id.
        binding.tbView.setItemRightImageOnClickCallBack(this::deleteCurrentAddress);
    }

    private void deleteCurrentAddress(){
        deleteAddress(Global.INSTANCE.getUserdata().getId(),userAddress.getId());
    }


    /**
     * Set in init from the stored address and replaced when the picker reports a new choice.
     */
    String areaName;
    String areaCode;
    @Override
    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {


        // Same joining as in add mode: names with no separator, and only the county code is kept.
        binding.tvAddressArea.setText(province.getName() + city.getName() + county.getName());
        areaName=province.getName() + city.getName() + county.getName();
        areaCode=county.getCode();
    }
    /**
     * Posts {user_id, address_id}, with the int id sent as a string, so 42 becomes "42". On state
     * 1 the screen closes, and otherwise the server's message is shown.
     */
    public void deleteAddress(String userId, int addressId) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("address_id", String.valueOf(addressId));
        ObjectMapper objectMapper = new ObjectMapper();
        String json = null;
        try {
            json = objectMapper.writeValueAsString(params);
        } catch (IOException e) {
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiServiceManager.getSharedInstance().getCardService().delAddress(body)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult>(this, 1){

                    @Override
                    public void onNext(HttpResult responseBody) {
                        super.onNext(responseBody);
                        if(responseBody.state==1){
                            ToastUtils.showLongToast("删除成功");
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
        // Same ordered checks as AddAddressActivity, and the first failure shows a toast and
        // stops. Area and code may still be the stored values.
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

            // Sends the int default flag and the id of the address being edited, so the server
            // updates that record.
            updateAddress2(Global.INSTANCE.getUserdata().getId(),areaName,binding.tvAddressList.getText().toString().trim(),binding.tvRecipient.getText().toString().trim(),binding.tvMobile.getText().toString().trim(),areaCode,isDefaulted,userAddress.getId());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityEditAddressBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarColor("#FFD500").init();
        init();
        initView();
    }

    /**
     * Opens the same asset-backed picker as in add mode. The picker starts on the fixed default,
     * not on the stored area.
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
                picker.getTitleView().setText(String.format("%s%s%s", picker.getFirstWheelView().formatItem(province), picker.getSecondWheelView().formatItem(city), picker.getThirdWheelView().formatItem(county)));
            }
        });
        picker.show();
    }


    /**
     * Builds the same body as createAddress2 plus address_id. The int flag goes in as "1" or "0"
     * through String.valueOf. Whitespace is stripped from area, address and recipient, while
     * mobile and code are sent unchanged.
     */
    public void updateAddress2(String userId, String area, String address, String recipient, String mobile, String code, int isDefaulted, int id) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("area", area.replaceAll("\\s*", ""));
        params.put("address", address.replaceAll("\\s*", ""));
        params.put("recipient", recipient.replaceAll("\\s*", ""));
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("is_defaulted", String.valueOf(isDefaulted));
        params.put("address_id", String.valueOf(id));
        ObjectMapper objectMapper = new ObjectMapper();
        String json = null;
        try {
            json = objectMapper.writeValueAsString(params);
        } catch (IOException e) {
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiServiceManager.getSharedInstance().getCardService().updateAddress(body)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult>(this, 1){

                    @Override
                    public void onNext(HttpResult responseBody) {
                        super.onNext(responseBody);
                        // Success closes the screen so the address list reloads. Any other state
                        // keeps the form and shows the server's message.
                        if(responseBody.state==1){
                            ToastUtils.showLongToast( "修改成功");
                            finish();
                        }else {
                            ToastUtils.showLongToast(responseBody.getMsg());
                            return;
                        }
                    }
                });
    }
}
