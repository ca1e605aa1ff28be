/*
 * Runs the daily check-in screen reached through this class's route path: it signs the user in,
 * lists reward tasks, shows banners and a goods pager, and offers ads. onCreate lets ARouter fill
 * the injected fields from the intent. init then wires the clicks, replaces userId with the
 * logged-in user's id, and starts the sign-in, banner, task and category requests. The category
 * reply builds the pager, which loads goods into its GoldFragment, and initAds either shows the ad
 * SDK's main ad or asks the server for a popup ad. Task taps lead to a share dialog, a reward ad,
 * a web page or a mini program, DialogUtils calls back into dialogViewClick, and onRestart
 * refreshes the tasks and the sign-in counters.
 */
package com.mitano.m2m.activity.gold;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.activity.WebActivity;
import com.mitano.m2m.ad.AdManager;
import com.mitano.m2m.adapter.GoldChangeAdapter;
import com.mitano.m2m.adapter.ImageAdapter;
import com.mitano.m2m.adapter.TaskAdapter;
import com.mitano.m2m.databinding.ActivitySignGiftBinding;
import com.mitano.m2m.fragment.GoldFragment;
import com.mitano.m2m.net.BaseObserver;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.data.CategoryIdData;
import com.mitano.m2m.net.data.AdsMsgData;
import com.mitano.m2m.net.data.GoldChangeData;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.SignInData;
import com.mitano.m2m.net.data.TaskData;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.YongMengUtils;
import com.mitano.m2m.utils.ToastUtils;
import com.mitano.m2m.view.DialogUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.gyf.immersionbar.ImmersionBar;
import adsdk.SdkConfigStore;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.indicator.CircleIndicator;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/app/signGift")
public class SignGiftActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, DialogUtils.OnDialogClick,
        View.OnClickListener {

    /**
     * Inflated in onCreate before init runs, and every view access in this class goes through it.
     */
    ActivitySignGiftBinding binding;
    /**
     * Filled by ARouter injection in onCreate and shown by init, then replaced on screen once the
     * sign-in reply arrives.
     */
    @Autowired(name = "continuous_sign_day")
    int continuousSignDay;
    /**
     * Injected from the route, but init overwrites it with the logged-in user's id, and every
     * request here sends that value.
     */
    @Autowired(name = "user_id")
    String userId;
    /**
     * Injected from the route and shown by init, then overwritten by each successful goods load
     * and passed on when the gold header opens the gold page.
     */
    @Autowired
    int gold;
    DialogUtils dialogUtils;
    private IWXAPI wxApi;
    public TaskAdapter taskAdapter;
    /**
     * Raw list holding the latest goods page from loadGoods. Each item in it is stamped with the
     * account's gold and discount ratio before the fragment gets it.
     */
    List goodsList = new ArrayList<GoldChangeData.GoodsList>();
    /**
     * Ordered list backing taskAdapter. Click positions index into it, and dialogViewClick reads
     * entry 0 as the share task because loadTasks puts share entries first.
     */
    public List<TaskData> tasks = new ArrayList<>();
    private GoldChangeAdapter goldAdapter;
    double allNum;

    List unusedList = new ArrayList<GoldChangeData.GoodsList>();
    /**
     * Written inside the zip combiner on an io thread and read later in onNext on the main thread
     * for its all_num extra.
     */
    HttpResult taskResult;
    /**
     * Starts true and flips on each tap of the show-all control. The value goes to
     * TaskAdapter.setLimited and also picks the arrow icon and label.
     */
    private boolean showAll = true;
    /**
     * First row of the popup ad reply. dialogViewClick uses it to pick the action for one dialog
     * view, and another view clears it.
     */
    private AdsMsgData.Rows adsRow;
    /**
     * Set false as soon as loadPopupAd starts, so initAds only requests the popup while no such
     * request has been made.
     */
    private boolean adRequestAllowed = true;

    /**
     * Fetches ad config for the given type and id and keeps the first row even when it is not
     * effective. It opens the video dialog with that row's file URL only when is_effective is 1.
     * An empty or missing row list, or a reply whose state is not 1, leaves adsRow untouched.
     */
    private void loadPopupAd(int type, String id) {
        adRequestAllowed = false;
        ApiServiceManager.getSharedInstance().getIotManagerService()
                .getAdsConf(type, id)
                .compose(bindToLifecycle()).compose(applySchedulers())
                .subscribe(new BaseObserver<HttpResult<AdsMsgData>>(this) {
                    @Override
                    public void onNext(HttpResult<AdsMsgData> result) {
                        super.onNext(result);
                        if (result.state == 1) {
                            List<AdsMsgData.Rows> messageData = result.getData().getRows();
                            if (messageData != null && messageData.size() > 0) {
                                adsRow = messageData.get(0);
                                if (adsRow.getIs_effective()==1){
                                    dialogUtils.dialogVideo(SignGiftActivity.this, messageData.get(0).getConfig_file_url());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Requests the category list and stores it in categories before the state check. On success
     * the pager is built from one fixed title, so the category count does not change the number of
     * pages.
     */
    private void loadCategories() {
        ApiServiceManager.getSharedInstance().getCardService().category()
                .compose(bindToLifecycle()).compose(applySchedulers())
                .subscribe(new BaseObserver<HttpResult<List<CategoryIdData>>>(this) {
                    @Override
                    public void onNext(HttpResult<List<CategoryIdData>> result) {
                        super.onNext(result);
                        categories = result.getData();
                        if (result.state==1) {
                            String[] titles = new String[]{"全部"};
                            SignGiftActivity.this.titles = titles;
                            setupPager(titles.length, titles);
                        }
                    }
                });
    }

    /**
     * Posts a sign-in as JSON with user_id, type 1 and today's date, then shows the returned
     * streak and gold. showToast is true from init and false from onRestart, so a refresh updates
     * the counters quietly. A reply whose state is not 1 always shows the server message.
     */
    private void signIn(String userId, Boolean showToast) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("user_id", userId);
        dataMap.put("type", "1");
        // Formatted as four-digit year, month and day in the device's default time zone, so the
        // day boundary follows the phone's clock settings.
        dataMap.put("today",new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        ObjectMapper objectMapper = new ObjectMapper();
        String jsonStr = null;
        try {
            jsonStr = objectMapper.writeValueAsString(dataMap);
        } catch (IOException e) {
        }
        // Uses OkHttp's MediaType-first create overload and sends the JSON as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        ApiServiceManager.getSharedInstance().getCardService().getGoldSignIn(requestBody)
                .compose(bindToLifecycle()).compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<SignInData>>(this, 1) {
                    @Override
                    public void onNext(HttpResult<SignInData> result) {
                        super.onNext(result);
                        if (result.state==1) {
                            binding.tvContinuousSignDay.setText(String.valueOf(result.getData().getContinuous_sign_day()));
                            binding.tvGold.setText(result.getData().getGold() + "");
                            // The success toast is skipped when the message equals the fixed text
                            // compared here. Otherwise it is shown centered for a long duration.
                            if (showToast&&!"今日已签到".equals(result.getMsg())) {
                                Toast toast = Toast.makeText(SignGiftActivity.this, result.getMsg(), Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } else {
                            ToastUtils.showLongToast(result.getMsg());
                        }
                    }
                });
    }


    int page = 1;
    String goodsSort = "asc";
    String taskSort = "asc";

    /**
     * Serves the fragments list as pages and the titles array as their labels, both indexed by the
     * same position, so titles needs at least as many entries as fragments. setupPager passes
     * titles.length as the count.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    Boolean flag = false;


    /**
     * Loads one page of goods with the given sort and hands them, with the page and sort, to the
     * fragment at selectedPage. That index only picks the fragment and is not sent to the server.
     * A reply whose state is not 1 shows the server message and leaves the list alone.
     */
    private void loadGoods(String userId, int selectedPage,int page,String sort) {
        ApiServiceManager.getSharedInstance().getCardService().getInitNewGoodsListV3(userId, 1,page,sort)
                .compose(bindToLifecycle()).compose(applySchedulers())
                .subscribe(new ProgressObserver<HttpResult<GoldChangeData>>(this,true) {
                    @Override
                    public void onNext(HttpResult<GoldChangeData> result) {
                        super.onNext(result);
                        if (result.state==1) {
                            goodsList = result.getData().getGoodsList();
                            // The server's gold value replaces the injected one, so the gold page
                            // opened from the header gets the latest balance.
                            gold = result.getData().gold;
                            // Every item carries the same account gold and discount ratio, copied
                            // from the reply's top level.
                            for (int i = 0; i < goodsList.size(); i++) {
                                ((GoldChangeData.GoodsList)goodsList.get(i)).gold = result.getData().gold;
                                ((GoldChangeData.GoodsList)goodsList.get(i)).discount_ratio = result.getData().discount_ratio;
                            }
                            ((GoldFragment)fragments.get(selectedPage)).replaceGoods(goodsList,2,page,sort);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.showLongToast(result.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    TabPagerAdapter pagerAdapter;
    private int selectedPage;
    List categories;
    List<Fragment> fragments = new ArrayList<>();

    private String[] titles = new String[]{};

    /**
     * Fires the task-list and share-info requests together, and zip builds one list only after
     * both reply. With tasks [A type 2, B type 4, C type 3] and shares [S], the result is [S, A,
     * C]. The combiner runs on an io thread, and the adapter and participant text are updated on
     * the main thread.
     */
    private void loadTasks(String userId) {
        Observable.zip(
                ApiServiceManager.getSharedInstance().getCardService().getTaskList(userId,3,4,2),
                ApiServiceManager.getSharedInstance().getCardService().getShareInfo(userId,1),
                new BiFunction<HttpResult<List<TaskData>>,HttpResult<List<TaskData>>,List<TaskData>>() {
                    @Override
                    public List<TaskData> apply(HttpResult<List<TaskData>> taskListResult, HttpResult<List<TaskData>> shareResult) {
                        taskResult = taskListResult;
                        List<TaskData> data = new ArrayList<>();

                        List<TaskData> listedTasks = new ArrayList<>();
                        // A failed task reply leaves data empty, so only share entries are shown.
                        if (taskListResult.state==1) {
                            data = taskListResult.getData();
                        }

                        // task entries of type 4 are not listed
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).type!=4) {
                                listedTasks.add(data.get(i));
                            }
                        }
                        // share entries first, then the remaining tasks
                        if (shareResult.state==1) {
                            // The share reply's own list is reused, and addAll appends the
                            // filtered tasks into it.
                            data = shareResult.getData();
                        } else {
                            data = new ArrayList<>();
                        }

                        data.addAll(listedTasks);
                        return data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<TaskData>>(this) {
                    @Override
                    public void onNext(List<TaskData> result) {
                        super.onNext(result);
                        tasks = result;
                        // The adapter is cleared before adding, so reloads from onRestart replace
                        // the rows rather than duplicate them.
                        taskAdapter.getData().clear();
                        taskAdapter.addData(result);
                        // The toggle appears only above two tasks. With 3 tasks it shows and
                        // setLimited gets showAll; with 2 it is hidden and setLimited is not
                        // called.
                        if (tasks.size()>2) {
                            taskAdapter.setLimited(showAll);
                            binding.showAllGoods.setVisibility(View.VISIBLE);
                        } else {
                            binding.showAllGoods.setVisibility(View.GONE);
                        }

                        // all_num may arrive as a Double, which is formatted through
                        // BaseUtils.isLongOrDouble, or as an Integer, which is appended as text. A
                        // missing key or any other type leaves num empty, so the label shows
                        // without a number.
                        if (taskResult.getExtra()!=null){
                            LinkedHashMap map = (LinkedHashMap) taskResult.getExtra();
                            String num = "";
                            if (map.get("all_num")!=null) {
                                if (map.get("all_num") instanceof Double) {
                                    allNum = (double) map.get("all_num");
                                    num = BaseUtils.INSTANCE.isLongOrDouble(allNum);
                                }
                                if (map.get("all_num") instanceof Integer) {
                                    num = ((int) map.get("all_num")) + "";
                                }
                            }
                            binding.tvParticipant.setText("已有"+num+"人参与");
                            binding.tvParticipant.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvParticipant.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Creates count GoldFragments, attaches the adapter and records the selected page as the user
     * swipes. It then loads the first goods page, in ascending order, for fragment 0.
     */
    private void setupPager(int count, String[] titles) {
        for (int i = 0; i < count; i++) {
            fragments.add(GoldFragment.newInstanceNoView(i, true));
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // An offscreen limit equal to the page count keeps every page's fragment retained while
        // swiping.
        binding.viewPager.setOffscreenPageLimit(count);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectedPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after fragments is filled, since the reply casts fragments.get(0) to GoldFragment.
        loadGoods(userId,0,1,"asc");
    }

    /**
     * Binds the banner rows to an ImageAdapter, ties the banner to this activity's lifecycle, adds
     * a circle indicator and routes taps to onBannerClick.
     */
    private void setupBanner(List data) {

        ImageAdapter bannerAdapter = new ImageAdapter(data,40);

        binding.banner.setBackgroundResource(android.R.color.transparent);

        binding.banner.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this))
                .setOnBannerListener((data1, position) -> onBannerClick(data1, position));

    }

    /**
     * Each banner item is one of the AdsMsgData.Rows passed to setupBanner, so the cast holds.
     * Global decides where the row leads, and the callback passed here does nothing.
     */
    private void onBannerClick(Object data, int position) {
        Global.INSTANCE.bannerUrlJump((AdsMsgData.Rows) data, SignGiftActivity.this,()->{return null;});
    }

    /**
     * Reports a finished task with user_id, task_id and today's date, and the reply is only passed
     * to BaseObserver. It subscribes without bindToLifecycle, so this request is not disposed with
     * the activity.
     */
    private void finishTask(String userId, int taskId) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("user_id", userId);
        dataMap.put("task_id", String.valueOf(taskId));
        dataMap.put("today",new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        ObjectMapper objectMapper = new ObjectMapper();
        String jsonStr = null;
        try {
            jsonStr = objectMapper.writeValueAsString(dataMap);
        } catch (IOException e) {
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        ApiServiceManager.getSharedInstance().getCardService().sendTaskFinish(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HttpResult<Object>>(this) {
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        super.onNext(result);
                    }
                });
    }

    /**
     * Reports a completed share with user_id and the date under operat_time. Like finishTask, it
     * is not bound to the lifecycle and ignores the reply.
     */
    private void finishShareTask(String userId) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("user_id", userId);
        dataMap.put("operat_time",new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        ObjectMapper objectMapper = new ObjectMapper();
        String jsonStr = null;
        try {
            jsonStr = objectMapper.writeValueAsString(dataMap);
        } catch (IOException e) {
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        ApiServiceManager.getSharedInstance().getCardService().sendTaskShareFinish(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HttpResult<Object>>(this) {
                    @Override
                    public void onNext(HttpResult<Object> result) {
                        super.onNext(result);
                    }
                });
    }

    /**
     * Order matters here. The labels show injected values first, dialogUtils exists before any
     * reply needs it, userId is replaced before any request is sent, and taskAdapter is created
     * before loadTasks, whose reply clears and refills it.
     */
    @SuppressLint("CheckResult")
    private void init() {
        binding.imgLeft.setOnClickListener(this);
        binding.tvGoldRule.setOnClickListener(this);
        binding.showAllGoods.setOnClickListener(this);
        binding.llGold.setOnClickListener(this);
        binding.imgLeft.setImageResource(R.mipmap.title_back);
        binding.tvContinuousSignDay.setText(String.valueOf(continuousSignDay));
        binding.tvGold.setText(gold + "");
        
        dialogUtils = new DialogUtils();
        dialogUtils.setOnDialogClick(this);
        // The logged-in user's id replaces the routed user_id from here on, including for the gold
        // page route.
        userId = String.valueOf(Global.INSTANCE.getUserdata().getId());
        signIn(userId, true);
        loadBanners(1, "15");

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recyclerView.setLayoutManager(layoutManager);

            taskAdapter = new TaskAdapter(new ArrayList<TaskData>(),true);
            taskAdapter.setOnItemChildClickListener(this);
            binding.recyclerView.setAdapter(taskAdapter);

            loadTasks(userId);
            loadCategories();
    }

    /**
     * When AdManager allows the SIGN_GIFT_ADS key, the SDK's main ad is shown with no-op
     * callbacks. Otherwise a popup ad config is requested, but only while adRequestAllowed is
     * still true.
     */
    private void initAds() {
        if (AdManager.INSTANCE.isShowAD("SIGN_GIFT_ADS")) {
            SdkConfigStore.getInstance().showMainAd(SignGiftActivity.this, new SdkConfigStore.AdListener() {
                @Override
                public void onBannerVideoClose() {

                }

                @Override
                public void onBannerPictureClose() {

                }

                @Override
                public void onFullVideoClose() {

                }

                @Override
                public void onFullPictureClose() {

                }

                @Override
                public void onSplashVideoClose() {

                }

                @Override
                public void onReward(String logId, HashMap<String, Object> reward) {

                }

                @Override
                public void onVideoReward(String logId, HashMap<String, Object> reward) {

                }

                @Override
                public void onFeedBackReward(String logId, HashMap<String, Object> reward) {

                }
            });

        } else if(adRequestAllowed) {
            loadPopupAd(1,"13");
        }
    }

    /**
     * Injection has to run before init, which reads continuousSignDay and gold. ImmersionBar makes
     * the status bar transparent and uses llGold as the title bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignGiftBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ARouter.getInstance().inject(this);
        init();
        initAds();
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .titleBar(binding.llGold)
                .init();
    }

    @Override
    public void dialogData(Object data) {

    }

    /**
     * Handles taps inside dialogs opened through DialogUtils. The save-image view shares the first
     * task's text and link to a WeChat chat session, stopping with a toast if WeChat is not
     * installed. The other two ids act on the stored popup ad row.
     */
    @Override
    public void dialogViewClick(View view, Object args) {
        switch (view.getId()) {
            case R.id.ll_save_image:
                wxApi = WXAPIFactory.createWXAPI(SignGiftActivity.this, "YOUR_WECHAT_APP_ID", false);
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                if (!wxApi.isWXAppInstalled()) {
                    ToastUtils.showLongToast("您还未安装微信客户端！");
                    return;
                }
                // Entry 0 is the share task, since loadTasks puts share entries ahead of other
                // tasks.
                String text = tasks.get(0).content +"链接 -> "+ tasks.get(0).task_url;
                WXTextObject textObject = new WXTextObject();
                textObject.text = text;
                //用 WXTextObject 对象初始化一个 WXMediaMessage 对象
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = textObject;
                msg.description = text;
                //构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Gives the request a unique id made of the word text followed by the current
                // epoch milliseconds.
                req.transaction = withTimestamp("text"); //transaction用于唯一标识一个请求
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession; //发送的目标场景 WXSceneSession 聊天界面
                wxApi.sendReq(req);
                // The share is reported right after sendReq, without waiting for a result from
                // WeChat.
                finishShareTask(userId);
                break;
            // Drops the stored row, so a later tap handled by the next case does nothing.
            case 2131297107:
                if (adsRow!=null) {
                    adsRow = null;
                }
                break;
            case 2131297156:
                if (adsRow!=null) {
                    // File type 1 goes to the reward ad. Other types open the configured URL in
                    // a web page, and only when that URL is non-empty.
                    if (adsRow.getConfig_file_type()==1){
                        SdkConfigStore.getInstance().showRewardAd(this, new SdkConfigStore.RewardListener() {
                            @Override
                            public void onSplashClose() {

                            }
                        });
                    } else if (BaseUtils.INSTANCE.notEmpty(adsRow.getConfig_file_url())){
                        Intent i = new Intent(this, WebActivity.class);
                        i.putExtra("url", adsRow.getConfig_file_url());
                        i.putExtra("titleName", adsRow.getName());
                        startActivity(i);
                    }
                }
                break;
        }
    }

    /**
     * The back arrow and the gold header both finish this screen. The rule link records an event
     * through YongMengUtils before opening the rule page, and the show-all control toggles the
     * task list.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_gold_rule:
                YongMengUtils.INSTANCE.record(this,"1000046");
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", WebActivity.goldRuleUrl);
                startActivity(intent);
                break;
            case R.id.show_all_goods:
                showAll = !showAll;
                taskAdapter.setLimited(showAll);
                // The arrow points down while showAll is true and up otherwise. setBounds is
                // needed because setCompoundDrawables draws using the drawable's own bounds.
                Drawable drawable = getResources().getDrawable(showAll?R.mipmap.down_blue:R.mipmap.up_blue);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                binding.tvShowAllGoods.setCompoundDrawables(null, null, drawable, null);
                binding.tvShowAllGoods.setText(showAll?"点击查看更多任务 ":"点击收起任务列表 ");
                break;
            case R.id.ll_gold:
                // finish is called before routing, so the gold page takes this screen's place and
                // receives the current userId and gold.
                finish();
                ARouter.getInstance().build("/app/gold")
                        .withString("user_id", userId)
                        .withInt("gold", gold)
                        .navigation();
                break;
        }
    }

    /**
     * Appends the current epoch milliseconds to str, and a null str yields the milliseconds alone.
     */
    private static String withTimestamp(String str) {
        if (str == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return str + System.currentTimeMillis();
    }

    /**
     * Asks for the phone-state and coarse-location permissions that are still missing, or shows
     * the reward ad at once when none are.
     */
    private void requestPhonePermissions(int id) {
        List<String> permissionList = new ArrayList<>();
        // Only permissions not yet granted are requested. When both are already granted, it goes
        // straight to the reward ad.
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (permissionList.size() != 0) {
            String[] permissions = new String[permissionList.size()];
            permissionList.toArray(permissions);
            // Request code 1024 is the one onRequestPermissionsResult matches to continue.
            requestPermissions(permissions, 1024);
        } else {
            SdkConfigStore.getInstance().showRewardAd(SignGiftActivity.this, new SdkConfigStore.RewardListener() {
                @Override
                public void onSplashClose() {

                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Only the 1024 request is handled, and both branches show the reward ad, so a denial still
     * leads to the ad. Only grantResults[0] is examined.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1024) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //被禁止授权
                SdkConfigStore.getInstance().showRewardAd(SignGiftActivity.this, new SdkConfigStore.RewardListener() {
                    @Override
                    public void onSplashClose() {

                    }
                });
            } else {
                SdkConfigStore.getInstance().showRewardAd(SignGiftActivity.this, new SdkConfigStore.RewardListener() {
                    @Override
                    public void onSplashClose() {

                    }
                });
            }
        }
    }

    /**
     * Refreshes the tasks and counters when the user comes back, for example from a task's web
     * page, and runs the sign-in with its toast off.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadTasks(userId);
        signIn(userId, false);
    }

    /**
     * Fetches banner rows for the given type and number. A non-empty list shows and builds the
     * banner, an empty list hides it, and a reply whose state is not 1 leaves visibility
     * unchanged.
     */
    private void loadBanners(int type, String number) {
        ApiServiceManager.getSharedInstance().getIotManagerService()
                .getAdsConf(type, number)
                .compose(bindToLifecycle()).compose(applySchedulers())
                .subscribe(new BaseObserver<HttpResult<AdsMsgData>>(this) {
                    @Override
                    public void onNext(HttpResult<AdsMsgData> result) {
                        super.onNext(result);
                        if (result.state == 1) {
                            List<AdsMsgData.Rows> messageData = result.getData().getRows();
                            if (messageData != null && messageData.size() > 0) {
                                binding.banner.setVisibility(View.VISIBLE);
                                setupBanner(messageData);
                            } else {
                                binding.banner.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Handles item-child taps from the task list, and selectedPage is overwritten with the tapped
     * row's position. For the state view the first matching rule wins: a non-empty share_icon
     * opens the share dialog, then type 3 goes through the permission check to the reward ad, type
     * 2 opens task_url in a web page, and type 5 offers a mini program jump. Any other type does
     * nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPage = position;
        switch (view.getId()) {
            case 2131296525:
            case 2131297349:
                ARouter.getInstance().build("/app/goldProduct")
                        .withInt("goods_id",goldAdapter.getData().get(position).goods_id)
                        .withInt("gold",goldAdapter.getData().get(0).gold)
                        .navigation();
                break;
            case R.id.tv_state:
                if (BaseUtils.INSTANCE.notEmpty(tasks.get(position).share_icon)) {
                    dialogUtils.dialogShare(SignGiftActivity.this);
                } else if (tasks.get(position).type == 3) {
                    requestPhonePermissions(position);
                } else if (tasks.get(position).type == 2) {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("url", tasks.get(position).task_url);
                    startActivity(intent);
                    // The task is reported as finished as soon as its page is opened, not when the
                    // page closes.
                    finishTask(userId, tasks.get(position).task_id);
                } else if (tasks.get(position).type == 5) {
                    // Dialog sized 340 by 150 dp, converted to pixels. One button dismisses it,
                    // and the other launches the task's mini program and then dismisses it.
                    new dialog.BaseDialog(this, R.layout.dialog_jump) {
                        @Override
                        public void convert(dialog.ViewHolder holder) {
                            holder.getView(2131296730).setOnClickListener(v -> dismiss());
                            holder.getView(2131296731).setOnClickListener(v -> {
                                IWXAPI iwxapi = WXAPIFactory.createWXAPI(SignGiftActivity.this, "YOUR_WECHAT_APP_ID");
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                // The launch goes ahead only if both the mini program id and the
                                // path are set. When either is empty it stops.
                                if (!BaseUtils.INSTANCE.notEmpty(tasks.get(position).xcxId)||
                                        !BaseUtils.INSTANCE.notEmpty(tasks.get(position).xcxUrl)){
                                    ToastUtils.showLongToast("缺少参数");
                                    return;
                                }
                                req.userName = tasks.get(position).xcxId; // 填小程序的原始id
                                // The path carries the user and channel as query values. For
                                // example, xcxUrl pages/index, user 42 and task_url abc give
                                // pages/index?uid=42&ch=abc.
                                req.path = tasks.get(position).xcxUrl+"?uid="+Global.INSTANCE.getUserdata().getId()+
                                        "&ch="+tasks.get(position).task_url;
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                iwxapi.sendReq(req);
                                dismiss();
                            });
                        }
                    }.setWidthAndHeight(BaseUtils.INSTANCE.Dp2px(340f), BaseUtils.INSTANCE.Dp2px(150f)).showDialog();
                }
                break;
        }
    }
}
