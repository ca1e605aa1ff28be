/*
 * Shows the details of one redeemed prize. The activity receives a UserPrizeData through ARouter
 * injection, then init wires the click handlers and calls getData, which requests the detail by id
 * and code and fills the layout from the returned UserPrizeDetailData. The prize type decides
 * which sections and which action button are shown, and status 4 adds a refund block. The action
 * button opens either the DialogUtils prize dialog or a WebActivity with the exchange URL. The
 * dialog's positive button posts a redeem request and, on success, calls getData again so the page
 * is redrawn from fresh data.
 */
package com.mitano.m2m.activity;

import app.glide.GlideHelper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.R;
import com.mitano.m2m.databinding.ActivityPrizeUsedBinding;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.UserPrizeData;
import com.mitano.m2m.net.data.UserPrizeDetailData;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.ToastUtils;
import com.mitano.m2m.view.DialogUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/app/prizeUsed")
public class PrizeUsedActivity extends BaseActivity implements DialogUtils.OnDialogClick, View.OnClickListener {

    /**
     * Set by ARouter injection from the intent extra; getData reads its id and code, so it must be
     * filled before init runs.
     */
    UserPrizeData userPrizeData;

    ActivityPrizeUsedBinding binding;

    DialogUtils dialogUtils;

    /**
     * Null until the first successful detail response and replaced on every reload; the click and
     * dialog handlers read it.
     */
    UserPrizeDetailData userPrizeDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrizeUsedBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Injection has to come before init, because init calls getData, which dereferences
        // userPrizeData.
        ARouter.getInstance().inject(this);

        ImmersionBar.with(this).statusBarColor(R.color.theme_bottom_color).init();
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        // The toolbar's item callback closes the screen.
        binding.tbView.setItemOnClickCallBack(this::finish);
        binding.btnCopyCode.setOnClickListener(this);
        binding.btnCopyGoodsNo.setOnClickListener(this);
        binding.btnCopyTrackNo.setOnClickListener(this);
        binding.btnUsed.setOnClickListener(this);
        dialogUtils = new DialogUtils();
        // The activity itself receives the dialog's button clicks through dialogViewClick.
        dialogUtils.setOnDialogClick(this);
        getData();
    }

    private void getData() {
        // The request is composed with bindToLifecycle and applySchedulers before subscribing, and
        // the result is only handled when state is 1; any other state shows the server message as
        // a toast.
        ApiServiceManager.getSharedInstance().getCardService().getNewRedeemDetail(userPrizeData.id, userPrizeData.code).compose(bindToLifecycle()).compose(applySchedulers()).subscribe(new ProgressObserver<HttpResult>(this, 1) {
            @Override
            public void onNext(HttpResult result) {
                super.onNext(result);
                if (result.state == 1) {
                    // The status label goes into the toolbar's left text, and statusLabel returns
                    // an empty string for any status other than 1, 2 or 4.
                    binding.tbView.setLeftText(statusLabel(((UserPrizeDetailData) result.getData()).getStatus()));
                    userPrizeDetail = (UserPrizeDetailData) result.getData();

                    GlideHelper.with(context).load(userPrizeDetail.getCover_img()).roundedCorners(10).into(binding.ivCoverImg);
                    binding.tvGoodsName.setText(userPrizeDetail.getGoods_name());
                    binding.tvSpecs.setText("规格：" + userPrizeDetail.getSpecs());
                    // Builds the unit price from a coin part and a yuan part, each shown only when
                    // it is positive, with " + " between them only when both are positive. For
                    // example, 100 coins and 5 yuan give "100金币 + 5元", 0 coins and 5 yuan give
                    // "5元", and both zero give an empty string.
                    binding.tvPrice.setText((userPrizeDetail.getGoods_unit_price() > 0 ? BaseUtils.INSTANCE.isLongOrDouble(userPrizeDetail.getGoods_unit_price()) + "金币" : "") + (userPrizeDetail.getGoods_unit_price() > 0 && userPrizeDetail.getGoods_unit_price_rmb() > 0 ? " + " : "") + (userPrizeDetail.getGoods_unit_price_rmb() > 0 ? userPrizeDetail.getGoods_unit_price_rmb() + "元" : ""));
                    binding.tvCount.setText(String.valueOf(userPrizeDetail.getCount()));
                    // Same pattern for the paid unit price, but the separator here is "+" with no
                    // spaces.
                    binding.tvTotalPrice.setText((userPrizeDetail.getUnit_price() > 0 ? userPrizeDetail.getUnit_price() + "金币" : "") + (userPrizeDetail.getUnit_price() > 0 && userPrizeDetail.getUnit_price_rmb() > 0 ? "+" : "") + (userPrizeDetail.getUnit_price_rmb() > 0 ? BaseUtils.INSTANCE.isLongOrDouble(userPrizeDetail.getUnit_price_rmb()) + "元" : ""));
                    binding.tvGoodsNo.setText(userPrizeDetail.getNo());

                    // Type 1 keeps tracking data in the redeem code, so the code row is shown only
                    // for other types that have a non-empty code.
                    if (BaseUtils.INSTANCE.notEmpty(userPrizeDetail.getRedeem_code()) && userPrizeDetail.getType() != 1) {
                        binding.tvCode.setText(userPrizeDetail.getRedeem_code());
                        binding.llCode.setVisibility(View.VISIBLE);
                    } else {
                        binding.llCode.setVisibility(View.GONE);
                    }

                    if (BaseUtils.INSTANCE.notEmpty(userPrizeDetail.getStart_at()) && BaseUtils.INSTANCE.notEmpty(userPrizeDetail.getEnd_at())) {
                        // The validity range is shown as start and end joined by "--" and needs
                        // both values; if either is empty the row is hidden.
                        binding.tvEndAt.setText(userPrizeDetail.getStart_at() + "--" + userPrizeDetail.getEnd_at());
                    } else {
                        binding.llEndAt.setVisibility(View.GONE);
                    }

                    binding.tvTime.setText(userPrizeDetail.getCreated_at());

                    // Totals multiply each unit price by count before formatting. For example, 100
                    // coins and 5 yuan at count 3 give 300 coins and 15 yuan.
                    binding.tvPriceTotal.setText((userPrizeDetail.getGoods_unit_price() > 0 ? BaseUtils.INSTANCE.isLongOrDouble(userPrizeDetail.getGoods_unit_price() * userPrizeDetail.getCount()) + "金币" : "") + (userPrizeDetail.getGoods_unit_price() > 0 && userPrizeDetail.getGoods_unit_price_rmb() > 0 ? " + " : "") + (userPrizeDetail.getGoods_unit_price_rmb() > 0 ? BaseUtils.INSTANCE.isLongOrDouble(userPrizeDetail.getGoods_unit_price_rmb() * userPrizeDetail.getCount()) + "元" : ""));
                    // The deduction is discount times discount_ratio, passed through
                    // isLongOrDouble and shown with a leading minus. For example, 10 × 0.5 gives
                    // 5, which displays as "-" followed by the formatted 5 and "元".
                    binding.tvPriceGold.setText("-" + BaseUtils.INSTANCE.isLongOrDouble(userPrizeDetail.getDiscount() * userPrizeDetail.getDiscount_ratio()) + "元");
                    binding.tvPricePayTotal.setText((userPrizeDetail.getUnit_price() > 0 ? BaseUtils.INSTANCE.isLongOrDouble(userPrizeDetail.getUnit_price() * userPrizeDetail.getCount()) + "金币" : "") + (userPrizeDetail.getUnit_price_rmb() > 0 && userPrizeDetail.getUnit_price() > 0 ? " + " : "") + (userPrizeDetail.getUnit_price_rmb() > 0 ? BaseUtils.INSTANCE.isLongOrDouble(userPrizeDetail.getUnit_price_rmb() * userPrizeDetail.getCount()) + "元" : ""));

                    // For shipped prizes the redeem code holds "company:tracking number"
                    if (userPrizeDetail.getType() == 1) {
                        if (BaseUtils.INSTANCE.notEmpty(userPrizeDetail.getRedeem_code())) {
                            // The part before the first ':' is the company and the part after it
                            // is the number. For example, "ABC:12345" shows ABC and 12345.
                            binding.tvTrackCompany.setText(userPrizeDetail.getRedeem_code().split(":")[0]);
                            binding.tvTrackNo.setText(userPrizeDetail.getRedeem_code().split(":")[1]);
                            binding.tvTrack2.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvTrack2.setVisibility(View.GONE);
                        }
                    } else {
                        binding.tvTrack2.setVisibility(View.GONE);
                    }

                    binding.tvPayMethod.setText(payTypeLabel(userPrizeDetail.getPay_type()));
                    binding.tvPayTime.setText(userPrizeDetail.getPaid_at());

                    // Type 1 shows the recipient block and hides the action button. Type 2 shows
                    // the button labelled for exchange. Type 3 shows a button whose text and
                    // background depend on whether redeem_status is 1. Any other type hides the
                    // button.
                    if (userPrizeDetail.getType() == 1) {
                        binding.llAddress.setVisibility(View.VISIBLE);
                        binding.tvRecipient.setText(userPrizeDetail.getTrack_name());
                        binding.tvMobile.setText(userPrizeDetail.getTrack_number());
                        binding.tvAddress.setText(userPrizeDetail.getTrack_address());
                        binding.btnUsed.setVisibility(View.GONE);
                    } else {
                        binding.llAddress.setVisibility(View.GONE);
                        if (userPrizeDetail.getType() == 2) {
                            binding.btnUsed.setVisibility(View.VISIBLE);
                            binding.btnUsed.setText("立即兑换");
                        } else if (userPrizeDetail.getType() == 3) {
                            binding.btnUsed.setVisibility(View.VISIBLE);
                            if (userPrizeDetail.getRedeem_status() == 1) {
                                binding.btnUsed.setText("已使用");
                                binding.btnUsed.setBackgroundColor(Color.parseColor("#EEEEEE"));
                            } else {
                                binding.btnUsed.setText("立即使用");
                                binding.btnUsed.setBackgroundColor(Color.parseColor("#FF8D0A"));
                            }
                        } else {
                            binding.btnUsed.setVisibility(View.GONE);
                        }
                    }

                    // The usage block (explain image and time range) appears for types 3 and 2,
                    // and only type 3 can show the ICCID row. For every other type all three are
                    // hidden.
                    if (userPrizeDetail.getType() == 3) {
                        binding.llUsedInfo.setVisibility(View.VISIBLE);
                        GlideHelper.with(context).load(userPrizeDetail.getExplain_img()).roundedCorners(50).into(binding.ivImg);
                        if (BaseUtils.INSTANCE.notEmpty(userPrizeDetail.getIccid())) {
                            binding.llIccid.setVisibility(View.VISIBLE);
                            binding.tvIccid.setText(userPrizeDetail.getIccid());
                        } else {
                            binding.llIccid.setVisibility(View.GONE);
                        }
                        if (BaseUtils.INSTANCE.notEmpty(userPrizeDetail.getStart_time()) && BaseUtils.INSTANCE.notEmpty(userPrizeDetail.getEnd_time())) {
                            binding.llTime3.setVisibility(View.VISIBLE);
                            binding.tvTimeType3.setText(userPrizeDetail.getStart_time() + "--" + userPrizeDetail.getEnd_time());
                        } else {
                            binding.llTime3.setVisibility(View.GONE);
                        }
                    } else if (userPrizeDetail.getType() == 2) {
                        binding.llUsedInfo.setVisibility(View.VISIBLE);
                        GlideHelper.with(context).load(userPrizeDetail.getExplain_img()).roundedCorners(50).into(binding.ivImg);
                        if (BaseUtils.INSTANCE.notEmpty(userPrizeDetail.getStart_time()) && BaseUtils.INSTANCE.notEmpty(userPrizeDetail.getEnd_time())) {
                            binding.llTime3.setVisibility(View.VISIBLE);
                            binding.tvTimeType3.setText(userPrizeDetail.getStart_time() + "--" + userPrizeDetail.getEnd_time());
                        } else {
                            binding.llTime3.setVisibility(View.GONE);
                        }
                        binding.llIccid.setVisibility(View.GONE);
                    } else {
                        binding.llUsedInfo.setVisibility(View.GONE);
                        binding.llIccid.setVisibility(View.GONE);
                        binding.llTime3.setVisibility(View.GONE);
                    }

                    // This runs after the tracking block, so for status 4 the refund section wins
                    // and the tracking row is hidden even for a shipped prize that has a tracking
                    // code.
                    if (userPrizeDetail.getStatus() == 4) {
                        binding.tvRefundAt.setText(userPrizeDetail.getRefund_at());
                        // Refund amounts follow the same coin-plus-yuan pattern as the prices,
                        // without the count multiplier.
                        binding.tvRefundPrice.setText((userPrizeDetail.getRefund_price() > 0 ? userPrizeDetail.getRefund_price() + "金币" : "") + (userPrizeDetail.getRefund_price() > 0 && userPrizeDetail.getRefund_price_rmb() > 0 ? " + " : "") + (userPrizeDetail.getRefund_price_rmb() > 0 ? userPrizeDetail.getRefund_price_rmb() + "元 " : ""));
                        binding.tvRefundReason.setText(userPrizeDetail.getRefund_reason());
                        binding.llRefundInfo.setVisibility(View.VISIBLE);
                        binding.tvTrack2.setVisibility(View.GONE);
                    } else {
                        binding.llRefundInfo.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showLongToast(result.getMsg());
                }
            }
        });
    }


    /**
     * Maps the server's pay_type code to a display label. Codes 2 and 3 share the same label, and
     * any unknown code falls back to "未知".
     */
    private String payTypeLabel(int payType) {
        switch (payType) {
            case 1:
                return "金币支付";
            case 2:
            case 3:
                return "微信支付";
            case 4:
                return "支付宝支付";
            default:
                return "未知";
        }
    }

    /**
     * Only statuses 1, 2 and 4 have labels, and status 4 is also the one that shows the refund
     * section in getData.
     */
    private String statusLabel(int status) {
        switch (status) {
            case 1:
                return "已完成";
            case 2:
                return "待发货";
            case 4:
                return "已退款";
            default:
                return "";
        }
    }

    @Override
    public void dialogData(Object data) {

    }

    /**
     * Handles only the positive button of the prize dialog (立即使用). Type 3 redeems only when redeem_status
     * is exactly 0, and type 2 opens the exchange page.
     */
    @Override
    public void dialogViewClick(View view, Object data) {
        if (view.getId() == R.id.tv_look_now) {
            // The request body carries two fields: "iccid" from the detail and "no" from the
            // redeem code.
            if (userPrizeDetail.getType() == 3 && userPrizeDetail.getRedeem_status() == 0) {
                Map<String, String> map = new HashMap<>();
                map.put("iccid", userPrizeDetail.getIccid());
                map.put("no", userPrizeDetail.getRedeem_code());
                ObjectMapper mapper = new ObjectMapper();
                String variable = null;
                try {
                    // If serialization throws, variable stays null when the body is built.
                    variable = mapper.writeValueAsString(map);
                } catch (IOException e) {
                }
                // The map is sent as a raw JSON body rather than as form fields.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), variable);
                ApiServiceManager.getSharedInstance().getCardService().sendRedeem(body).compose(bindToLifecycle()).compose(applySchedulers()).subscribe(new ProgressObserver<HttpResult>(this, 1) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        if (result.state == 1) {
                            ToastUtils.showLongToast("兑换成功");
                            // Reloading after success refetches redeem_status, so the button
                            // switches to its used text and background.
                            getData();
                        } else {
                            ToastUtils.showLongToast(result.getMsg());
                        }
                    }
                });
            } else if (userPrizeDetail.getType() == 2) {
                startActivity(new Intent(this, WebActivity.class).putExtra("url", userPrizeDetail.getExchange_url()));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each copy case puts one value on the clipboard as plain text with an empty label and
        // echoes it in a toast.
        switch (view.getId()) {
            case R.id.btn_copy_code:
                ClipboardManager cm2 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData2 = ClipData.newPlainText("", userPrizeDetail.getRedeem_code());
                cm2.setPrimaryClip(mClipData2);
                ToastUtils.showLongToast("已经复制兑换码: " + userPrizeDetail.getRedeem_code());
                break;
            case R.id.btn_copy_goods_no:
                ClipboardManager cm3 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData3 = ClipData.newPlainText("", userPrizeDetail.getNo());
                cm3.setPrimaryClip(mClipData3);
                ToastUtils.showLongToast("已经复制订单号: " + userPrizeDetail.getNo());
                break;
            case R.id.btn_copy_track_no:
                ClipboardManager cm4 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies only the part after ':', the tracking number from a "company:number"
                // redeem code.
                ClipData mClipData4 = ClipData.newPlainText("", userPrizeDetail.getRedeem_code().split(":")[1]);
                cm4.setPrimaryClip(mClipData4);
                ToastUtils.showLongToast("已经复制物流单号: " + userPrizeDetail.getRedeem_code().split(":")[1]);
                break;
            case R.id.btn_used:
                // The detail arrives asynchronously, so a tap before the first successful load
                // does nothing.
                if (userPrizeDetail != null) {
                    if (userPrizeDetail.getType() == 3) {
                        // Any redeem_status other than 1 opens the dialog, but the dialog's
                        // positive button only sends the redeem request when the status is 0.
                        if (userPrizeDetail.getRedeem_status() != 1) {
                            dialogUtils.dialogPrizeUsed(this);
                        }
                    } else if (userPrizeDetail.getType() == 2) {
                        // Type 2 skips the dialog and opens the exchange URL directly, the same
                        // target as the dialog's type 2 branch.
                        startActivity(new Intent(this, WebActivity.class).putExtra("url", userPrizeDetail.getExchange_url()));
                    }
                }
                break;
        }
    }
}
