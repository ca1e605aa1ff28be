/*
 * Shows one customer-service entry's QR code images in a two-column grid, titled from that entry.
 * Tapping an image opens a full-screen preview of all the codes, starting at the tapped one. The
 * entry arrives through ARouter injection in onCreate, which must happen before init because init
 * reads it. The preview list is built in the same order as the adapter's list, so an adapter
 * position also indexes the matching image in the preview.
 */
package com.mitano.m2m.activity.customerService;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.adapter.ImageLoaderAdapter;
import com.mitano.m2m.adapter.RecyclerViewSpacesItemDecoration;
import com.mitano.m2m.databinding.ActivityServiceQrcodeBinding;
import com.mitano.m2m.net.data.CustomerServiceData;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.GlideImageLoader;
import com.mitano.m2m.view.TitleBarView;
import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnInjectActivityPreviewListener;

import java.util.ArrayList;

/**
 * Callers reach this screen through this route path and pass the entry as the "dataList" extra.
 */
@Route(path = "/app/serviceQrcode")
public class ServiceQrcodeActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    ActivityServiceQrcodeBinding binding;
    /**
     * Set by ARouter injection from the "dataList" extra; init dereferences it, so it must be set
     * first.
     */
    CustomerServiceData.RowsBean serviceRow;
    ImageLoaderAdapter adapter;
    /**
     * Holds one LocalMedia per QR code, in the same order as the adapter's data, so a tapped
     * position picks the same image in the preview.
     */
    ArrayList mediaList = new ArrayList();

    /**
     * Sets the title and back button, wires the grid adapter to this activity's child-click
     * handler, then fills mediaList from the same QR code list.
     */
    private void init() {
        binding.tbView.setTitleText(serviceRow.getTitle());
        binding.tbView.setItemOnClickCallBack(new TitleBarView.ItemOnClickCallBack() {
            @Override
            public void titleBarLeftOnclick() {
                finish();
            }

        });
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The four spacing values are given in dp and converted to pixels, so the gaps keep their
        // size across screen densities.
        binding.recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(BaseUtils.INSTANCE.Dp2px(5), BaseUtils.INSTANCE.Dp2px(0), BaseUtils.INSTANCE.Dp2px(5), BaseUtils.INSTANCE.Dp2px(10)));
        adapter = new ImageLoaderAdapter(serviceRow.getQr_code_list(), this);
        adapter.setOnItemChildClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        // Each QR code URL is wrapped as a network LocalMedia; index i here matches adapter
        // position i.
        for (int i = 0; i < serviceRow.getQr_code_list().size(); i++) {
            mediaList.add(LocalMedia.generateHttpAsLocalMedia(serviceRow.getQr_code_list().get(i).getQr_code_url()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before init because init reads serviceRow.
        ARouter.getInstance().inject(this);
        binding = ActivityServiceQrcodeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        init();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Only taps on the QR image view open the preview; clicks on other child views are
            // ignored.
            case R.id.img_qcode:
                // open a preview of all QR code images, starting at the tapped one
                PictureSelector.create(this)
                        .openPreview()
                        .setImageEngine(GlideImageLoader.getInstance())
                        .isHidePreviewDownload(false)
                        .isPreviewFullScreenMode(true)
                        .setInjectActivityPreviewFragment(new OnInjectActivityPreviewListener() {
                            @Override
                            public PictureSelectorPreviewFragment onInjectPreviewFragment() {
                                return null;
                            }
                        })
                        .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                            @Override
                            public boolean onLongPressDownload(Context context, LocalMedia media) {
                                return true;
                            }

                            @Override
                            public void onPreviewDelete(int position) {
                            }

                        })
                        .startActivityPreview(position, true, mediaList);
                break;

        }
    }
}
