/*
 * Copies the launch Intent's extras into the matching PayRMBActivity fields when ARouter injects
 * it, so the activity can read its order inputs from plain fields.
 */
package com.mitano.m2m.activity.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.net.data.GoldDetailsData;

public class PayRMBActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object target) {
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        PayRMBActivity substitute = (PayRMBActivity) target;
        // Unlike the other extras this one has no fallback, so a missing "goldDetailsData" extra
        // leaves goldDetails null.
        substitute.goldDetails = (GoldDetailsData) substitute.getIntent().getParcelableExtra("goldDetailsData");
        // Here and on the next line the extra keys differ from the field names: "address_id" fills
        // addressId and "count" fills quantity. When a key is absent the field keeps its current
        // value, so addressId stays 0.
        substitute.addressId = substitute.getIntent().getIntExtra("address_id", substitute.addressId);
        substitute.quantity = substitute.getIntent().getIntExtra("count", substitute.quantity);
        // String extras are read from the Bundle, so when the Intent carries no extras at all this
        // check keeps the old value.
        substitute.iccid = substitute.getIntent().getExtras() == null ? substitute.iccid : substitute.getIntent().getExtras().getString("iccid", substitute.iccid);
        substitute.discount = substitute.getIntent().getDoubleExtra("discount", substitute.discount);
        substitute.discountGold = substitute.getIntent().getIntExtra("discountGold", substitute.discountGold);
        substitute.spcInfo = substitute.getIntent().getExtras() == null ? substitute.spcInfo : substitute.getIntent().getExtras().getString("spcInfo", substitute.spcInfo);
    }
}
