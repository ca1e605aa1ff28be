/*
 * Builds and shows the app's pop-up dialogs: each method creates an anonymous BaseDialog over its
 * own layout and wires that layout's views inside convert. Most buttons pass the tapped view to
 * the one shared OnDialogClick listener and then dismiss the dialog, so the caller tells buttons
 * apart by view id; the carrier picker also passes an int. The policy texts are
 * SpannableStringBuilders with colored ClickableSpans at fixed character offsets, and some of
 * those spans open web pages through BaseUtils. The field starts null, so setOnDialogClick must be
 * called before any button that reaches the listener is tapped.
 */
package com.mitano.m2m.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.glide.GlideHelper;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.WebActivity;
import com.mitano.m2m.utils.BaseUtils;

import dialog.BaseDialog;
import dialog.ViewHolder;

/**
 * dialog弹窗
 */
public class DialogUtils {
    /**
     * Shared by every dialog this instance shows. The click lambdas read the field at tap time, so
     * replacing it also changes the listener for dialogs already on screen.
     */
    OnDialogClick onDialogClick;
    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    /**
     * 首次授权协议弹窗
     */
    public void agreePolicy(Context context) {
        // Consent dialog with outside-touch and cancel turned off through BaseDialog's setters, so
        // only its two buttons close it.
        new BaseDialog(context, R.layout.dialog_agree_policy) {
            @Override
            public void convert(ViewHolder viewHolder) {
                TextView tvPolicyText = (TextView) viewHolder.getView(R.id.tv_policy_text);
// The span offsets below index this exact text: 《用户服务协议》 occupies characters 16 to 23 and 《隐私保护政策》
// occupies 25 to 32. Changing the wording means recomputing both ranges.
CharSequence ssb = "欢迎使用示例APP！我们希望通过《用户服务协议》和《隐私保护政策》帮助您了解我们为您提供的服务，及收集、处理您个人信息的相应规则。";
                SpannableStringBuilder policyText = new SpannableStringBuilder();
                policyText.append(ssb);
                // The span end is exclusive, so 16..24 covers the service agreement title
                // including its brackets; tapping it opens the fixed service page.
                policyText.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        BaseUtils.INSTANCE.openWebView(context, "https://www.provider.example/userServiceSecond.html");
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Recolors the link text and removes the default underline; super runs
                        // first so the rest of the paint state keeps the span's defaults.
                        ds.setColor(Color.parseColor("#03A9F4"));
                        ds.setUnderlineText(false);
                    }
                }, 16, 24, 0);
                // Range 25..33 covers the privacy policy title; its target URL is read from
                // WebActivity.privacyPolicyUrl when tapped.
                policyText.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        BaseUtils.INSTANCE.openWebView(context, WebActivity.privacyPolicyUrl);
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#03A9F4"));
                        ds.setUnderlineText(false);
                    }
                }, 25, 33, 0);
                // Without LinkMovementMethod the spans would still be drawn in color, but taps on
                // them would never reach onClick.
                tvPolicyText.setMovementMethod(LinkMovementMethod.getInstance());
                tvPolicyText.setText(policyText, TextView.BufferType.SPANNABLE);

                // Agree and disagree run identical code; the listener distinguishes them only by
                // the view's id.
                viewHolder.getView(R.id.tv_policy_agree).setOnClickListener(v -> {
                    onDialogClick.dialogViewClick(v,null);
                    dismiss();
                });
                viewHolder.getView(R.id.tv_policy_not_agree).setOnClickListener(v -> {
                    onDialogClick.dialogViewClick(v,null);
                    dismiss();
                });
            }
        }.setCanceledOnTouchOutside(false)
                .setCancelAble(false)
                .showDialog();
    }

    /**
     * Follow-up consent dialog with the same non-cancellable setup and bottom links as
     * agreePolicy, plus a top hint line; both the close icon and the agree button report to the
     * listener.
     */
    public void agreePolicyNext(Context context) {
        new BaseDialog(context, R.layout.dialog_agree_policy_next) {
            @Override
            public void convert(ViewHolder viewHolder) {
                TextView tvPolicyTopGuide = (TextView) viewHolder.getView(R.id.tv_policy_top_guide);
                TextView tvPolicyText = (TextView) viewHolder.getView(R.id.tv_policy_bottom_text);
                //顶部指引
                CharSequence sss = "点击顶部“X”退出应用。";
                SpannableStringBuilder ssbTop = new SpannableStringBuilder();
                ssbTop.append(sss);
                // In 点击顶部“X”退出应用。 the range 4..6 colors characters 4 and 5, the opening quote and
                // X. Its onClick is empty, so this span only changes color.
                ssbTop.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#03A9F4"));
                        ds.setUnderlineText(false);
                    }
                }, 4, 6, 0);
                //底部隐私
CharSequence ssb = "欢迎使用示例APP！我们希望通过《用户服务协议》和《隐私保护政策》帮助您了解我们为您提供的服务，及收集、处理您个人信息的相应规则。";
                // Same text and offsets as agreePolicy, so a wording change must be made in both
                // dialogs together.
                SpannableStringBuilder ssbBottom = new SpannableStringBuilder();
                ssbBottom.append(ssb);
                tvPolicyTopGuide.setMovementMethod(LinkMovementMethod.getInstance());
                tvPolicyTopGuide.setText(ssbTop, TextView.BufferType.SPANNABLE);
                ssbBottom.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        BaseUtils.INSTANCE.openWebView(context, "https://www.provider.example/userServiceSecond.html");
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#03A9F4"));
                        ds.setUnderlineText(false);
                    }
                }, 16, 24, 0);
                ssbBottom.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        BaseUtils.INSTANCE.openWebView(context, WebActivity.privacyPolicyUrl);
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#03A9F4"));
                        ds.setUnderlineText(false);
                    }
                }, 25, 33, 0);
                tvPolicyText.setMovementMethod(LinkMovementMethod.getInstance());
                tvPolicyText.setText(ssbBottom, TextView.BufferType.SPANNABLE);


                viewHolder.getView(R.id.tv_policy_agree_next).setOnClickListener(v -> {
                    onDialogClick.dialogViewClick(v,null);
                    dismiss();
                });
                // The close icon also reports to the listener before dismissing; whatever follows
                // is left to the caller.
                viewHolder.getView(R.id.iv_close).setOnClickListener(v -> {
                    onDialogClick.dialogViewClick(v,null);
                    dismiss();
                });
            }
        }.setCanceledOnTouchOutside(false)
                .setCancelAble(false)
                .showDialog();
    }

    /**
     * 退出登录弹窗
     */
    public void childUserInfo(Context context) {
        // Bottom sheet of 360 by 200 dp. The header close icon dismisses without notifying the
        // listener, while the photograph and album entries forward their views.
        new BaseDialog(context, R.layout.dialog_child_userinfo) {
            @Override
            public void convert(ViewHolder viewHolder) {
                //头部取消图片
                viewHolder.getView(R.id.iv_dialog_close).setOnClickListener(v -> dismiss());
                //拍照
                viewHolder.getView(R.id.photograph_tv).setOnClickListener(v -> {
                    onDialogClick.dialogViewClick(v,null);
                    dismiss();
                });
                //选择相册
                viewHolder.getView(R.id.choose_lin).setOnClickListener(v -> {
                    onDialogClick.dialogViewClick(v,null);
                    dismiss();
                });
            }
        }.setWidthAndHeight(BaseUtils.INSTANCE.Dp2px(360), BaseUtils.INSTANCE.Dp2px(200))
                .fromBottom()
                .showDialog();
    }

    /**
     * 运营商选择弹窗
     */
    public void dialogOperator(Context context) {
        // Three-option picker: every option sends its view with null data and dismisses, so the
        // caller maps R.id.unicom, move and telecom to choices.
        new BaseDialog(context, R.layout.dialog_operator) {
            @Override
            public void convert(ViewHolder viewHolder) {
                viewHolder.getView(R.id.unicom).setOnClickListener(v -> {
                    onDialogClick.dialogViewClick(v,null);
                    dismiss();
                });
                viewHolder.getView(R.id.move).setOnClickListener(v -> {
                    onDialogClick.dialogViewClick(v,null);
                    dismiss();
                });
                viewHolder.getView(R.id.telecom).setOnClickListener(v -> {
                    onDialogClick.dialogViewClick(v,null);
                    dismiss();
                });
            }
        }.setWidthAndHeight(BaseUtils.INSTANCE.Dp2px(360), BaseUtils.INSTANCE.Dp2px(200))
                .fromBottom()
                .showDialog();
    }

    /**
     * 运营商选择弹窗
     */
    public void dialogOperatorTwo(Context context) {
        // Two-option variant of dialogOperator that reuses the unicom and telecom ids, so one
        // listener can serve both dialogs.
        new BaseDialog(context, R.layout.dialog_operator_two) {
            @Override
            public void convert(ViewHolder viewHolder) {
                viewHolder.getView(R.id.unicom).setOnClickListener(v -> {
                    onDialogClick.dialogViewClick(v,null);
                    dismiss();
                });
                viewHolder.getView(R.id.telecom).setOnClickListener(v -> {
                    onDialogClick.dialogViewClick(v,null);
                    dismiss();
                });
            }
        }.setWidthAndHeight(BaseUtils.INSTANCE.Dp2px(360), BaseUtils.INSTANCE.Dp2px(200))
                .fromBottom()
                .showDialog();
    }

    /**
     * 运营商弹窗移动转网和电信转网
     */
    public void dialogOperatorXinXun(Context context,int isMove,int isTelecom,int isUnicom) {
        // Unlike the other pickers, each option passes one of the caller's int arguments as data.
        // For example, tapping tv_operator_telecom sends isTelecom boxed as an Integer. No fixed
        // size is set here.
        new BaseDialog(context, R.layout.dialog_operator_xin_xun) {
            @Override
            public void convert(ViewHolder viewHolder) {
                LinearLayout llCm = (LinearLayout) viewHolder.getView(R.id.ll_cm);
                LinearLayout llCu = (LinearLayout) viewHolder.getView(R.id.ll_cu);
                LinearLayout llCt = (LinearLayout) viewHolder.getView(R.id.ll_ct);

                viewHolder.getView(R.id.tv_operator_mobile).setOnClickListener(v -> {
                    onDialogClick.dialogViewClick(v,isMove);
                    dismiss();
                });
                viewHolder.getView(R.id.tv_operator_telecom).setOnClickListener(v -> {
                    onDialogClick.dialogViewClick(v,isTelecom);
                    dismiss();
                });
                viewHolder.getView(R.id.tv_operator_unicom).setOnClickListener(v -> {
                    onDialogClick.dialogViewClick(v,isUnicom);
                    dismiss();
                });
            }
        }.fromBottom()
                .showDialog();
    }

    /**
     * 中奖标准类
     */
    public void dialogNewCardAct(Context context) {
        // Full-width pop-up 500 dp high. iv_cha closes it silently and only tv_go_earn reaches the
        // listener. setCancelAble(false) is chained on the result of showDialog, so it is applied
        // after the dialog is shown.
        new BaseDialog(context, R.layout.dialog_new_card_act) {
            @Override
            public void convert(ViewHolder viewHolder) {
                viewHolder.getView(R.id.tv_go_earn).setOnClickListener(v -> {
                    onDialogClick.dialogViewClick(v, null);
                    dismiss();
                });
                viewHolder.getView(R.id.iv_cha).setOnClickListener(v -> {
                    dismiss();
                });
            }
        }.fullWidth().setHeight(BaseUtils.INSTANCE.Dp2px(500)).fromBottomToMiddle().backgroundLight(0.7).showDialog().setCancelAble(false);
    }

    /**
     * 退款政策说明
     */
    public void dialogRefundPolicy(Context context) {
        // Non-cancellable bottom sheet. It shows the raw text resource refundpolicy in a
        // scrollable TextView and keeps its confirm row disabled for five seconds.
        new BaseDialog(context, R.layout.dialog_refund_policy) {
            @Override
            public void convert(ViewHolder viewHolder) {
                //退款政策说明文字
                TextView tvRefundText = (TextView) viewHolder.getView(R.id.tv_refund_text);
                // 将文本内容设置给TextView
                tvRefundText.setText(BaseUtils.INSTANCE.getRawTxtFileContent(context,R.raw.refundpolicy));
                // 允许TextView滚动
                tvRefundText.setMovementMethod(ScrollingMovementMethod.getInstance());

                //我已阅读退款政策说明
                LinearLayout llRefundPolicy = (LinearLayout) viewHolder.getView(R.id.ll_refund_policy);
                TextView tvRefundPolicy = (TextView) viewHolder.getView(R.id.tv_refund_policy);
                //设置5秒倒计时
                CountDownTimer timer=new CountDownTimer(5000,1000){
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Disabling the row on every tick keeps it inert for the whole countdown;
                        // CountDownTimer runs the first tick as soon as start() is called.
                        llRefundPolicy.setEnabled(false);
                        // Integer division truncates, so for example 4300 ms left shows （4S）.
                        tvRefundPolicy.setText("（"+ millisUntilFinished/1000+"S）");
                    }
                    @Override
                    public void onFinish() {
                        // Only after five seconds does the row turn orange, become enabled and
                        // clear the countdown text. The click listener below is attached at once,
                        // but a disabled view does not deliver clicks.
                        llRefundPolicy.setBackgroundColor(Color.parseColor("#FFA927"));
                        llRefundPolicy.setEnabled(true);
                        tvRefundPolicy.setText("");
                    }
                };
                //开启计时器
                timer.start();
                llRefundPolicy.setOnClickListener(v -> {
                    onDialogClick.dialogViewClick(v,null);
                    dismiss();
                });
            }
        }.fullWidth()
                .setCanceledOnTouchOutside(false)
                .setCancelAble(false)
                .fromBottom()
                .showDialog();
    }

    /**
     * 分享弹窗
     */
    public void dialogShare(Context context) {
        // Full-width bottom sheet: iv_cha closes it silently, while ll_save_image reports to the
        // listener.
        new BaseDialog(context, R.layout.dialog_share) {
            @Override
            public void convert(ViewHolder viewHolder) {
                viewHolder.getView(R.id.iv_cha).setOnClickListener(v -> {
                    dismiss();
                });
                viewHolder.getView(R.id.ll_save_image).setOnClickListener(v -> {
                    onDialogClick.dialogViewClick(v,null);
                    dismiss();
                });
            }
        }.fullWidth().fromBottom().showDialog();
    }

    /**
     * 视频图片弹窗
     */
    public void dialogVideo(Context context, String url) {
        // Loads the cover from url through GlideHelper, using the same placeholder image while
        // loading and on error.
        new BaseDialog(context, R.layout.dialog_video) {
            @Override
            public void convert(ViewHolder viewHolder) {
                ImageView ImgBanner = (ImageView) viewHolder.getView(R.id.img_banner);
                //加载封面图片
                GlideHelper.with(context)
                        .load(url)
                        .placeholderAndError(R.mipmap.ic_zhan_wei, R.mipmap.ic_zhan_wei)
                        .into(ImgBanner);
                //二级弹窗取消
                viewHolder.getView(R.id.iv_cha).setOnClickListener(v -> {
                    // Here dismiss runs before the callback, so the listener is called after the
                    // dialog has started closing. Both the close icon and the image notify the
                    // listener.
                    dismiss();
                    onDialogClick.dialogViewClick(v,null);
                });
                ImgBanner.setOnClickListener(v -> {
                    onDialogClick.dialogViewClick(v,null);
                    dismiss();
                });
            }
        }.fullWidth().setHeight(BaseUtils.INSTANCE.Dp2px(500)).fromBottomToMiddle().backgroundLight(0.7).showDialog();
    }

    /**
     * 暂不使用卡弹窗
     */
    public void dialogPrizeUsed(Context context) {
        // Dialog of 340 by 250 dp that is not anchored with fromBottom. tv_less_look closes it
        // silently; tv_look_now reports to the listener.
        new BaseDialog(context, R.layout.dialog_prize_used) {
            @Override
            public void convert(ViewHolder viewHolder) {
                viewHolder.getView(R.id.tv_less_look).setOnClickListener(v -> {
                    dismiss();
                });
                viewHolder.getView(R.id.tv_look_now).setOnClickListener(v -> {
                    onDialogClick.dialogViewClick(v, null);
                    dismiss();
                });
            }
        }.setWidthAndHeight(BaseUtils.INSTANCE.Dp2px(340), BaseUtils.INSTANCE.Dp2px(250))
                .showDialog();
    }

    /**
     * 空计划提示弹窗
     */
    public void dialogEmptyPlanToast(Context context) {
        // Full-width dialog with nothing bound in convert, so none of its views reach the
        // listener.
        new BaseDialog(context, R.layout.dialog_empty_plan_toast) {
            @Override
            public void convert(ViewHolder viewHolder) {
            }
        }.fullWidth().showDialog();
    }

    /**
     * 流量规则说明弹窗
     */
    public void dialogMaoNing(Context context) {
        new BaseDialog(context, R.layout.dialog_maon_ing) {
            @Override
            public void convert(ViewHolder viewHolder) {
                TextView tvLightOne = (TextView) viewHolder.getView(R.id.tv_light_one);
                // Ranges 15..21 and 62..66 below select 最后1天清零 and 300G in this text. Any edit
                // before those characters shifts what gets highlighted.
                CharSequence sss = "1、每月流量（主套餐和加油包）最后1天清零（即2月份为28号清零，其余月份为30日或31日清零）；\n 2、每月累计用量最高 300G（包含加油包用量）充值前请注意当前用量；\n3、加油包充值后无法退款。";
                SpannableStringBuilder ssbTop = new SpannableStringBuilder();
                ssbTop.append(sss);
                // These spans exist only for their red color: onClick is empty and tvLightOne gets
                // no LinkMovementMethod, so taps never reach them.
                ssbTop.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FF4747"));
                        ds.setUnderlineText(false);
                    }
                }, 15, 21, 0);
                ssbTop.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FF4747"));
                        ds.setUnderlineText(false);
                    }
                }, 62, 66, 0);
                tvLightOne.setText(ssbTop);
                // iv_dialog_close closes the dialog silently; tv_maon_ing reports to the listener.
                viewHolder.getView(R.id.iv_dialog_close).setOnClickListener(v -> {
                    dismiss();
                });
                viewHolder.getView(R.id.tv_maon_ing).setOnClickListener(v -> {
                    onDialogClick.dialogViewClick(v, null);
                    dismiss();
                });
            }
        }.fromBottomToMiddle().showDialog();
    }

    /**
     * Callback for dialog buttons. dialogViewClick receives the tapped view and data, which is
     * null in every dialog here except dialogOperatorXinXun, where it is an Integer.
     */
    public interface OnDialogClick {
        void dialogData(Object data);
        void dialogViewClick(View view,Object data);
    }
}
