// Stand-in for AndroidPicker (com.github.gzu-liyujiang.AndroidPicker, not served): a dialog with province/city/county wheels read from an asset.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AddressPicker extends Dialog {
    private final Activity activity;
    private final TextView titleView;
    private final LinkageWheelLayout wheelLayout;
    private List<ProvinceEntity> provinces = new ArrayList<>();
    private OnAddressPickedListener onAddressPickedListener;

    public AddressPicker(Activity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        TextView ok = new TextView(activity);
        ok.setText("确定");
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(ok);
        root.addView(bar);
        wheelLayout = new LinkageWheelLayout(activity);
        root.addView(wheelLayout);
        setContentView(root);
        cancel.setOnClickListener(v -> dismiss());
        ok.setOnClickListener(v -> {
            if (onAddressPickedListener != null) {
                onAddressPickedListener.onAddressPicked((ProvinceEntity) wheelLayout.getFirstWheelView().getCurrentItem(),
                        (CityEntity) wheelLayout.getSecondWheelView().getCurrentItem(),
                        (CountyEntity) wheelLayout.getThirdWheelView().getCurrentItem());
            }
            dismiss();
        });
        wheelLayout.getFirstWheelView().setOnValueChangedListener((p, o, n) -> { fillCities(); wheelLayout.notifySelected(); });
        wheelLayout.getSecondWheelView().setOnValueChangedListener((p, o, n) -> { fillCounties(); wheelLayout.notifySelected(); });
        wheelLayout.getThirdWheelView().setOnValueChangedListener((p, o, n) -> wheelLayout.notifySelected());
    }

    /**
     * addressMode is ignored and all three wheels always show, whereas the library hides the
     * county wheel, or the city and county wheels, in its shorter address modes.
     */
    public void setAddressMode(String assetPath, int addressMode, AddressParser parser) {
        try (InputStream in = activity.getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            provinces = parser.parseData(out.toString("UTF-8"));
        } catch (Exception e) {
            provinces = new ArrayList<>();
        }
        wheelLayout.getFirstWheelView().setData(provinces);
        fillCities();
    }

    private void fillCities() {
        ProvinceEntity p = (ProvinceEntity) wheelLayout.getFirstWheelView().getCurrentItem();
        wheelLayout.getSecondWheelView().setData(p == null ? null : p.getCityList());
        fillCounties();
    }

    private void fillCounties() {
        CityEntity c = (CityEntity) wheelLayout.getSecondWheelView().getCurrentItem();
        wheelLayout.getThirdWheelView().setData(c == null ? null : c.getCountyList());
    }

    public void setDefaultValue(Object province, Object city, Object county) {
        wheelLayout.getFirstWheelView().setDefaultValue(province);
        fillCities();
        wheelLayout.getSecondWheelView().setDefaultValue(city);
        fillCounties();
        wheelLayout.getThirdWheelView().setDefaultValue(county);
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.onAddressPickedListener = listener;
    }

    public LinkageWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public WheelView getFirstWheelView() {
        return wheelLayout.getFirstWheelView();
    }

    public WheelView getSecondWheelView() {
        return wheelLayout.getSecondWheelView();
    }

    public WheelView getThirdWheelView() {
        return wheelLayout.getThirdWheelView();
    }
}
