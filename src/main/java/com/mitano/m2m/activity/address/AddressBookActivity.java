/*
 * Shows the user's saved addresses in a list and links to adding and editing them. At start it
 * either fetches the list from the server or reads the copy cached in SPUtils. A successful fetch
 * refreshes both the adapter and that cache. onRestart always fetches again, so the list updates
 * after returning from the add or edit screens. In choose mode, tapping an address returns its
 * list position to the caller.
 */
package com.mitano.m2m.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.adapter.AddressAdapter;
import com.mitano.m2m.databinding.ActivityAddressbookBinding;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.UserAllAddressData;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.SPUtils;
import com.mitano.m2m.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/address")
public class AddressBookActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    ActivityAddressbookBinding binding;
    AddressAdapter adapter;

    /**
     * Result code set when an address is chosen, with the list index in the addressPosition extra.
     */
    public final int resultCodeSelect = 2001;
    public final int resultCodeEdit = 2002;

    /**
     * True unless the caller passes isRefresh=false, and only false makes init read the cached
     * list.
     */
    @Autowired(name = "isRefresh")
    boolean isRefresh = true;

    @Autowired(name = "isChooseAddress")
    boolean isChooseAddress = false;

    @Autowired
    int type;


    private void init(){
        binding.tbView.setItemOnClickCallBack(this::finish);

        binding.tvAddAddress.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        adapter=new AddressAdapter(AddressBookActivity.this);

        adapter.setOnItemChildClickListener(this);

        View view = View.inflate(this, R.layout.layout_account_empty_view, null);

        adapter.setEmptyView(view);

        binding.recyclerView.setLayoutManager(layoutManager);

        binding.recyclerView.setAdapter(adapter);

        // With isRefresh false, no request is made at start, and the cached list from the last
        // successful fetch is shown.
        if(isRefresh){
            getUserAddress();
        }else {
            adapter.replaceData(SPUtils.INSTANCE.getAddress());
        }
    }
    /**
     * On success, it replaces the adapter data and caches the same list. On failure, it overwrites
     * the cache with an empty list but leaves the adapter showing its current rows.
     */
    private void getUserAddress(){
        ApiServiceManager.getSharedInstance().getCardService().getUserAllAddress(Global.INSTANCE.getUserdata().getId())
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult>(this,1){

                    @Override
                    public void onNext(HttpResult userAddressDataHttpResult) {
                        super.onNext(userAddressDataHttpResult);

                        if(userAddressDataHttpResult.state==1){
                            // getData is cast unchecked to a list of UserAllAddressData, matching
                            // what the adapter and cache expect.
                            List<UserAllAddressData> addressData=(List<UserAllAddressData>) userAddressDataHttpResult.getData();
                            adapter.replaceData(addressData);
                            SPUtils.INSTANCE.putAddress(addressData);
                        }else {
                            SPUtils.INSTANCE.putAddress(new ArrayList<>());
                            ToastUtils.showLongToast(userAddressDataHttpResult.getMsg());
                        }
                    }
                });
    }
    @Override
    public void onClick(View v) {
        if(v.getId() == binding.tvAddAddress.getId()){
            ARouter.getInstance().build("/app/add_address").navigation();
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityAddressbookBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarColor("#FFD500").init();
        init();
    }



    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            // Uses this.adapter, the field, because the parameter named adapter hides it. The item
            // is passed as a parcelable under the key EditAddressActivity reads.
            case R.id.tv_edit:
                ARouter.getInstance().build("/app/editAddress")
                        .withParcelable("userAllAddressData",  this.adapter.getItem(position))
                        .navigation();
                break;
            case R.id.cl_address:
                // Outside choose mode, tapping the address row does nothing. The returned position
                // indexes the adapter list, which is the list last cached by getUserAddress when
                // that fetch succeeded.
                if (isChooseAddress){
                    Intent intent = new Intent();
                    intent.putExtra("addressPosition", position);
                    setResult(resultCodeSelect, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Fetches again no matter what isRefresh is, so additions, edits and deletions made on other
     * screens appear on return.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getUserAddress();
    }
}
