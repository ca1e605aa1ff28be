/*
 * Shows one plan in detail, all built once in init from the injected plan. A top banner states the
 * data and minutes with large white numbers, plus the term and type name. The middle shows the
 * price, a sold-percentage bar, and rows for data, voice, days, payment method and recharge count,
 * each hidden when its value is absent. The buttons open payment through PayDeviceFiveActivity or
 * a coupon exchange web page. A dialog's buttons can also pay or post the user id to a new-card
 * endpoint, whose reply message is shown as a toast.
 */
package com.mitano.m2m.activity.newDeviceFive;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.activity.WebActivity;
import com.mitano.m2m.activity.pay.PayDeviceFiveActivity;
import com.mitano.m2m.databinding.DeviceFiveMealDetailActicityBinding;
import com.mitano.m2m.net.BaseObserver;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.data.AllPlanData;
import com.mitano.m2m.net.data.CardAuth;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.ToastUtils;
import com.mitano.m2m.view.DialogUtils;
import com.mitano.m2m.view.TitleBarView;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/app/DeviceFiveMealDetail")
public class DeviceFiveMealDetailActivity extends BaseActivity implements DialogUtils.OnDialogClick, View.OnClickListener {

  DeviceFiveMealDetailActicityBinding binding;

  /**
   * Must be non-null before init runs.
   */
  AllPlanData.PlanData plan;
  CardAuth cardAuth;
  String imei;
  /**
   * Created in init with this activity as its click listener; its buttons arrive in
   * dialogViewClick.
   */
  DialogUtils dialog;
  /**
   * This is static, so it is shared by all instances. This class sets it back to 26 for each plan,
   * and to 20 for unlimited values.
   */
  public static float FLOW_TEXT_SIZE = 26f;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DeviceFiveMealDetailActicityBinding.inflate(LayoutInflater.from(this));
    setContentView(binding.getRoot());
    // Must precede init, which reads plan.
    ARouter.getInstance().inject(this);
    init();
  }

  private void init() {
    binding.tbView.setItemOnClickCallBack(new TitleBarView.ItemOnClickCallBack() {
      @Override
      public void titleBarLeftOnclick() {
        finish();
      }
    });

    binding.goCharge.setOnClickListener(this);
    binding.btnExchange.setOnClickListener(this);
    dialog = new DialogUtils();
    dialog.setOnDialogClick(this);
    //根据类型设置背景
    setTypeBackground(plan.getType(), binding.llBg);
    // Type 1 also gets a 110dp margin on the text block, set through BaseUtils.setMargin.
    if (plan.getType() == 1) {
      BaseUtils.INSTANCE.setMargin(binding.llBgText, 0, 0, BaseUtils.INSTANCE.Dp2px(110), BaseUtils.INSTANCE.Dp2px(0));
    }
    //设置顶部套餐相关
    setTopFlowText(plan.getType(), plan.getData(), plan.getCall_time(), plan.getDay());
    // Terms of 30 days or more are shown as whole months by integer division: 90 gives "3个月", 45
    // gives "1个月", 20 gives "20天".
    binding.tvTopDay.setText("期限" + (plan.getDay() / 30 > 0 ? plan.getDay() / 30 + "个月" : plan.getDay() + "天"));
    binding.tvTopType.setText(getPlanTypeName(plan.getType()));

    // Classifications 3 and 4 choose the tip image; any other value leaves the layout's own
    // background.
    if (plan.getClassification() == 3) {
      binding.ivTopTip.setBackgroundResource(R.mipmap.meal_detail_tip2);
    } else {
      if (plan.getClassification() == 4) {
        binding.ivTopTip.setBackgroundResource(R.mipmap.meal_detail_tip1);
      }
    }

    //设置中部套餐相关
    String price = "￥" + formatPrice(plan.getC_price());
    // For a c_price of 19.9 the text is "￥19.90"; "." is at 3 and the length is 6, so "￥" and
    // ".90" are styled and "19" keeps the view's style. If the locale's decimal separator is not
    // ".", indexOf gives -1 and only "￥" is styled.
    setPriceSpanText(binding.tvPrice, price, 0, price.indexOf("."), price.length());
    binding.tvName.setText(plan.getName());

    //售罄数
    if (plan.is_sell_out == 2) {
      binding.tvSellCount.setVisibility(View.GONE);
      binding.llProgress.setVisibility(View.VISIBLE);
      LinearLayout.LayoutParams pLeft = (LinearLayout.LayoutParams) binding.progressBar.getLayoutParams();
      LinearLayout.LayoutParams pRight = (LinearLayout.LayoutParams) binding.tvRightProgressText.getLayoutParams();
      // A zero or negative percentage is drawn as 1 so the bar keeps some width. The two weights
      // share 100: at 30 the bar has weight 30, the right text 70, and "已售30%" sits on the right.
      // Above 50 the label moves onto the bar.
      int sellCount = plan.getSell_precent() > 0 ? plan.getSell_precent() : 1;
      pLeft.weight = sellCount;
      binding.progressBar.setLayoutParams(pLeft);
      pRight.weight = 100 - sellCount;
      binding.tvRightProgressText.setLayoutParams(pRight);
      if (sellCount > 50) {
        binding.tvLeftProgressText.setText("已售" + sellCount + "%");
        binding.tvRightProgressText.setText("");
      } else {
        binding.tvLeftProgressText.setText("");
        binding.tvRightProgressText.setText("已售" + sellCount + "%");
      }
      binding.tvDaySellTime.setText("每日" + plan.getDay_sell_time() + "开售");
    } else {
      binding.tvSellCount.setVisibility(View.GONE);
      binding.llProgress.setVisibility(View.GONE);
    }

    // day > 0 keeps the per-day division off a zero term.
    if (plan.getDay() > 0 && plan.getType() != 2) {
      binding.tvDayPrice.setText("约" + BaseUtils.INSTANCE.isLongOrDouble2(plan.getC_price() / plan.getDay()) + "元/天");
      binding.tvDayPrice.setVisibility(View.GONE);
    } else {
      binding.tvDayPrice.setVisibility(View.GONE);
    }

    binding.tvMidType.setText(getPlanTypeName(plan.getType()));
    // Zero data hides the row; a negative value is shown as unlimited.
    if (plan.getData() != 0) {
      setMidFlowText(plan.getType(), plan.getData(), plan.getDay());
      binding.llMidFlow.setVisibility(View.VISIBLE);
    } else {
      binding.llMidFlow.setVisibility(View.GONE);
    }
    if (plan.getCall_time() != 0) {
      setMidVoiceText(plan.getType(), plan.getCall_time(), plan.getDay());
      binding.llMidVoice.setVisibility(View.VISIBLE);
    } else {
      binding.llMidVoice.setVisibility(View.GONE);
    }
    binding.llTvMidDay.setVisibility(View.VISIBLE);
    binding.tvMidDay.setText(plan.getDay() + "天");
    binding.tvMidPaymentMethod.setText(plan.getPayment_method());
    // A count of -1 hides the row; any other value is shown with "次".
    if (plan.getCz_count() == -1) {
      binding.llMidTimes.setVisibility(View.GONE);
    } else {
      binding.llMidTimes.setVisibility(View.VISIBLE);
      binding.tvMidTimes.setText(plan.getCz_count() + "次");
    }
    //介绍
    binding.tvDescribe.setText(plan.getRemark());
  }

  /**
   * Posts {"user_id": id} as a JSON body and toasts the server's message. Global must already hold
   * user data.
   */
  private void exchangeNewCard() {
    HashMap<String, Object> params = new HashMap<>();
    params.put("user_id", Global.INSTANCE.getUserdata().getId());
    ObjectMapper objectMapper = new ObjectMapper();
    String jsonBody = null;
    try {
      jsonBody = objectMapper.writeValueAsString(params);
    } catch (IOException e) {
    }

    RequestBody requestbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
    ApiServiceManager.getSharedInstance().getCardService().getNewCardAct(requestbody)
            .compose(bindToLifecycle()).compose(applySchedulers())
            .subscribe(new BaseObserver<HttpResult>(this) {
              @Override
              public void onNext(@NonNull HttpResult httpResult) {
                super.onNext(httpResult);
                ToastUtils.showLongToast(httpResult.getMsg());
              }
            });
  }

  /**
   * Codes 0 to 4 have fixed names; any other code, 5 included, gets the generic label.
   */
  private String getPlanTypeName(int type) {
    if (type == 0) {
      return "日套餐";
    } else if (type == 1) {
      return "月套餐";
    } else if (type == 2) {
      return "季度套餐";
    } else if (type == 3) {
      return "半年套餐";
    } else if (type == 4) {
      return "年套餐";
    } else {
      return "套餐";
    }
  }

  /**
   * Only type 1 gets its own background image.
   */
  private void setTypeBackground(int type, LinearLayout linearLayout) {
    if (type == 1) {
      linearLayout.setBackgroundResource(R.mipmap.meal1);
    } else {
      linearLayout.setBackgroundResource(R.mipmap.meal_detail_defult);
    }
  }

  /**
   * Styles t from perPosition up to nextPosition at 10dp grey. For "5G 月享" the space is at 2 and
   * the length is 6, so " 月享" turns grey. An empty text or empty range adds no span.
   */
  private void setGreySpanText(TextView tv, String t, int perPosition, int nextPosition) {
    SpannableStringBuilder style = new SpannableStringBuilder();
    style.append(t);
    if (BaseUtils.INSTANCE.notEmpty(t) && perPosition != nextPosition) {
      ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
          super.updateDrawState(ds);
          ds.setTextSize(BaseUtils.INSTANCE.Dp2px(10));
          ds.setColor(Color.parseColor("#999999"));
          ds.setUnderlineText(false);      //去除超链接的下划线
        }
      };

      style.setSpan(clickableSpan, perPosition, nextPosition, 0);
    }
    tv.setText(style);
  }

  /**
   * The first span runs from perPosition to the "G" index, or to the "分钟" index when there is no
   * "G". The second runs from three past the "G" to the "分钟" index, skipping "G + ". "10G + 100分钟"
   * styles "10" and " 100"; "100分钟" styles "100"; "无限量G" styles "无限量".
   */
  private void setFlowSpanText(TextView tv, String t, int perPosition, int Position, int nextPosition) {
    SpannableStringBuilder style = new SpannableStringBuilder();
    style.append(t);
    if (BaseUtils.INSTANCE.notEmpty(t)) {
      ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
          super.updateDrawState(ds);
          ds.setTextSize(BaseUtils.INSTANCE.Dp2px(FLOW_TEXT_SIZE));
          ds.setColor(Color.parseColor("#FFFFFF"));
          ds.setUnderlineText(false);      //去除超链接的下划线
        }

      };
      style.setSpan(clickableSpan, perPosition, Position == -1 ? nextPosition : Position, 0);
      if (Position != -1 && nextPosition != -1) {
        ClickableSpan clickableSpan2 = new ClickableSpan() {
          @Override
          public void onClick(View widget) {
          }

          @Override
          public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setTextSize(BaseUtils.INSTANCE.Dp2px(FLOW_TEXT_SIZE));
            ds.setColor(Color.parseColor("#FFFFFF"));
            ds.setUnderlineText(false);      //去除超链接的下划线
          }

        };
        style.setSpan(clickableSpan2, Position + 3, nextPosition, 0);
      }

    }
    tv.setText(style);
  }

  /**
   * Styles the first character and, when both indexes are found, the range from minPosition to
   * nextPosition, both in red at 17dp.
   */
  private void setPriceSpanText(TextView tv, String t, int perPosition, int minPosition, int nextPosition) {
    SpannableStringBuilder style = new SpannableStringBuilder();
    style.append(t);
    if (BaseUtils.INSTANCE.notEmpty(t)) {
      ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
          super.updateDrawState(ds);
          ds.setTextSize(BaseUtils.INSTANCE.Dp2px(17));
          ds.setColor(Color.parseColor("#ff4747"));
          ds.setUnderlineText(false);      //去除超链接的下划线
        }
      };
      // The end is fixed at 1, so this span covers only the currency sign.
      style.setSpan(clickableSpan, perPosition, 1, 0);
      if (minPosition != -1 && nextPosition != -1) {
        ClickableSpan clickableSpan2 = new ClickableSpan() {
          @Override
          public void onClick(View widget) {
          }

          @Override
          public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setTextSize(BaseUtils.INSTANCE.Dp2px(17));
            ds.setColor(Color.parseColor("#ff4747"));
            ds.setUnderlineText(false);      //去除超链接的下划线
          }
        };
        style.setSpan(clickableSpan2, minPosition, nextPosition, 0);
      }
    }
    tv.setText(style);
  }

  /**
   * A positive amount is written with "G " and a negative one as "无限量 "; types 1 and 5 add "月享"
   * after a positive amount. The trailing space is where setGreySpanText starts its grey range.
   */
  private void setMidFlowText(int type, double data, int day) {
    StringBuilder flowBuilder = new StringBuilder();
    if (data > 0) {
      double flow = type == 1 ? data / 1 : data;
      flowBuilder.append(BaseUtils.INSTANCE.isLongOrDouble2(flow));
      flowBuilder.append("G ");
    } else if (data < 0) {
      flowBuilder.append("无限量 ");
    }
    if (type == 5 || type == 1) {
      if (data > 0) {
        flowBuilder.append("月享");
      }
    }

    String nFlow = flowBuilder.toString();
    setGreySpanText(binding.tvMidFlow, nFlow, nFlow.indexOf(" "), nFlow.length());
  }

  /**
   * Joins data and minutes with " + " only when data is non-zero. 10 GB with 100 minutes gives
   * "10G + 100分钟". Either value being unlimited drops the spans to 20dp.
   */
  private void setTopFlowText(int type, double data, int call_time, int day) {
    StringBuilder flowBuilder = new StringBuilder();
    // Reset first so a smaller size set for an earlier plan does not carry over.
    FLOW_TEXT_SIZE = 26f;
    if (data > 0) {
      double flow = type == 1 ? data / 1 : data;
      flowBuilder.append(BaseUtils.INSTANCE.isLongOrDouble2(flow));
      flowBuilder.append("G");
    } else if (data < 0) {
      flowBuilder.append("无限量G");
      FLOW_TEXT_SIZE = 20f;
    }

    if (call_time > 0) {
      if (data != 0) {
        flowBuilder.append(" + ");
      }
      flowBuilder.append(call_time);
      flowBuilder.append("分钟");
    } else if (call_time < 0) {
      if (data != 0) {
        flowBuilder.append(" + ");
      }
      flowBuilder.append("无限量分钟");
      FLOW_TEXT_SIZE = 20f;
    }
    String nFlow = flowBuilder.toString();
    // indexOf gives -1 for a part that is missing, and setFlowSpanText uses that to choose its
    // ranges.
    setFlowSpanText(binding.tvTopFlow, nFlow, 0, flowBuilder.toString().indexOf("G"), flowBuilder.toString().indexOf("分钟"));
  }

  /**
   * Same layout as setMidFlowText, with minutes in place of gigabytes.
   */
  private void setMidVoiceText(int type, int minute, int day) {
    StringBuilder flowBuilder = new StringBuilder();
    if (minute > 0) {
      flowBuilder.append(BaseUtils.INSTANCE.isLongOrDouble2(minute));
      flowBuilder.append("分钟 ");
    } else if (minute < 0) {
      flowBuilder.append("无限量 ");
    }
    if (type == 5 || type == 1) {
      if (minute > 0) {
        flowBuilder.append("月享");
      }
    }
    String nFlow = flowBuilder.toString();
    setGreySpanText(binding.tvMidVoice, nFlow, nFlow.indexOf(" "), nFlow.length());
  }

  @Override
  public void dialogData(Object data) {

  }

  /**
   * btn_renew calls the new-card endpoint, and btn_payment opens payment only when a plan is
   * loaded; other views do nothing.
   */
  @Override
  public void dialogViewClick(View view, Object data) {
    int id = view.getId();
    if (id != R.id.btn_renew) {
      if (id == R.id.btn_payment) {
        if (plan != null) {
          PayDeviceFiveActivity.start(cardAuth, imei, plan);
        }
      }
    } else {
      exchangeNewCard();
    }
  }

  /**
   * Always two decimals and at least one integer digit: 0.5 gives "0.50" and 19.9 gives "19.90".
   */
  public String formatPrice(double data) {
    DecimalFormat formatter = new DecimalFormat("######0.00");
    return formatter.format(data);
  }

  /**
   * goCharge opens payment for the current plan; btnExchange opens the coupon exchange page with
   * the title "卡券兑换".
   */
  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == binding.goCharge.getId()) {
      PayDeviceFiveActivity.start(cardAuth, imei, plan);
    }
    if (id == binding.btnExchange.getId()) {
      WebActivity.start(WebActivity.couponExchangeUrl, "卡券兑换");
    }
  }
}
