/*
 * Runs a download speed test on a routed screen. A tap on the start card streams one test file in
 * the background, feeding a bandwidth monitor and moving a speedometer as bytes arrive, then shows
 * a speed range and a final figure. Location permission gates the test, and the last known or next
 * reported position is uploaded with the result, together with an operator code fetched at start;
 * the task is then reported finished. The monitor's quality listener and the location listener
 * live between onResume and onPause, and a run whose quality stays unknown is repeated.
 */
package com.mitano.m2m.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.GlobalApplication;
import com.mitano.m2m.R;
import com.mitano.m2m.databinding.ActivityConnectionSpeedBinding;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.BaseObserver;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.net.ServerRedirect;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.PermissionUtils;
import com.mitano.m2m.utils.ToastUtils;
import com.mitano.m2m.view.TitleBarView;
import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.anastr.speedviewlib.components.indicators.ImageIndicator;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Reached through ARouter by this path; the launcher's "task_id" extra lands in taskId during
 * onCreate.
 */
@Route(path = "/app/ConnectionSpeed")
public class ConnectionSpeedActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Registered in init, which runs from onCreate; AndroidX requires registration before the
     * activity is started, so init must not move to a later callback.
     */
    ActivityResultLauncher permissionLauncher;

    /**
     * Stays 0 when the extra is absent, and is sent unchanged by reportTaskFinish after each
     * completed test.
     */
    @Autowired(name = "task_id")
    int taskId;

    /**
     * Only the path of this address survives when ServerRedirect supplies a target, because
     * scheme, host and port are replaced in downloadTestFile.
     */
    private String speedTestUrl = "https://files.example/Testspeed.png";
    /**
     * Counts re-runs within one tap; reset only by onClick, so one tap downloads the file at most
     * 11 times.
     */
    private int retryCount = 0;
    /**
     * Written by BandwidthStateListener and read by onTestFinished to decide whether another run
     * is needed; a tap resets it to UNKNOWN.
     */
    private ConnectionQuality connectionQuality = ConnectionQuality.UNKNOWN;
    ActivityConnectionSpeedBinding binding;

    /**
     * Both entries are requested together; onPermissionResult and onResume want both granted,
     * while onClick and requestLastLocation accept either one.
     */
    String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Views, dialog, monitor and listeners are all set up here, so this must run after the binding
     * is inflated and before onResume registers bandwidthListener and uses permissionDialog.
     */
    public void init() {
        Drawable imageDrawable = ContextCompat.getDrawable(this, R.drawable.mt_logo);
        ImageIndicator imageIndicator = new ImageIndicator(getApplicationContext(), imageDrawable);
        binding.pointerSpeedometer.setIndicator(imageIndicator);
        // Built before the permission request is launched, because a denial result or a tap calls
        // show on it; both the back key and the "否" button close the whole screen.
        permissionDialog = MessageDialog.build().setTitle("定位权限").setMessage("本任务需要开启定位权限，需要访问“定位”，请到 “应用信息 -> 权限” 中授予！")
                .setCancelButton("否")
                .setCancelable(false)
                .setOnBackPressedListener(new OnBackPressedListener() {
                    @Override
                    public boolean onBackPressed(BaseDialog baseDialog) {
                        finish();
                        return false;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        finish();
                        return false;
                    }
                })
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#999999")))
                .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                .setOkButton(
                        "是",
                        new OnDialogButtonClickListener<MessageDialog>() {
                            // Opens this app's system details page so location can be granted
                            // there; unlike the cancel paths it returns true, and onResume
                            // dismisses the dialog once both permissions are granted.
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setData(Uri.parse("package:" + getApplication().getPackageName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                startActivity(intent);
                                return true;
                            }
                        }
                );
        // The result map arrives only after the user answers, so location is first read there, or
        // in onResume when permissions were already held.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), map -> onPermissionResult(map));

        permissionLauncher.launch(locationPermissions);
        // The monitor and sampler are library singletons; reset in onClick clears samples the
        // monitor keeps between runs.
        bandwidthMonitor = ConnectionClassManager.getInstance();

        speedTestState = DeviceBandwidthSampler.getInstance();
        bandwidthListener = new BandwidthStateListener();
        binding.tbView.setItemOnClickCallBack(new TitleBarView.ItemOnClickCallBack() {
            @Override
            public void titleBarLeftOnclick() {
                finish();
            }

        });
        binding.cvStart.setOnClickListener(this);
        // Used only when no last fix exists; it overwrites the coordinates on every update until
        // onPause removes it.
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }

            @Override
            public void onProviderDisabled(@NonNull String provider) {
            }

            @Override
            public void onProviderEnabled(@NonNull String provider) {
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }
        };
        // The notice auto-dismisses after 8000 ms and only explains; the request launched above
        // does the actual asking.
        if (!PermissionUtils.INSTANCE.checkPermission2(this, locationPermissions)) {
            // 获取权限
            PopNotification.show("位置权限使用说明", "示例应用将向您获取‘位置’,获取后,网络测速等功能才能正常使用").autoDismiss(8000);

        }
        // Started at once so the operator code is likely set before a test result is uploaded; if
        // it never arrives, 0 is sent.
        loadOperator();
    }

    /**
     * A missing key counts as denied, because Boolean.TRUE.equals(null) is false, so a partial map
     * shows the dialog.
     */
    private void onPermissionResult(Map<String, Boolean> isGranted) {
        if (Boolean.TRUE.equals(isGranted.get(Manifest.permission.ACCESS_FINE_LOCATION))
                && Boolean.TRUE.equals(isGranted.get(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            requestLastLocation();
        } else {
            // 弹框
            if (!permissionDialog.isShow()) {
                permissionDialog.show(this);
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void requestLastLocation() {
        LocationManager locationManager = null;
        // 获取
        locationManager = (LocationManager) GlobalApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return;
        // 权限检查
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Returns only when both permissions are denied; holding just one of them still goes
            // on to read a position.
            return;
        }
        // 提供者
        String currentProvider;
        // 优先使用网络定位
        List<String> providers = locationManager.getProviders(true);
        // The network provider is preferred over GPS; with neither enabled the coordinates keep
        // their last values, which start at 0.0.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            currentProvider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            currentProvider = LocationManager.GPS_PROVIDER;
        } else {
            return;
        }
        // 获取最后一次的定位
        Location lastLocation = locationManager.getLastKnownLocation(currentProvider);
        // A null fix registers updates every 3000 ms or 1 m, and onPause removes them; onResume
        // calls this again, so updates resume after a pause.
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();
        } else {
            // 注册重定位监听
            locationManager.requestLocationUpdates(currentProvider, 3000, 1, locationListener);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.cvStart.getId()) {
            // A single granted location permission is enough to start; with both denied the dialog
            // is shown instead.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (!permissionDialog.isShow()) {
                    permissionDialog.show(this);
                }
                return;
            }
            // Retry count, quality, first speed and monitor samples are cleared so a new run is
            // not judged by the previous one.
            retryCount=0;
            firstSpeed=0f;
            binding.pointerSpeedometer.speedTo(0f);
            connectionQuality=ConnectionQuality.UNKNOWN;
            binding.tvSpeed.setText("00~00");
            binding.tvDownSpeed.setText("00.00");
            bandwidthMonitor.reset();
            // Each tap starts a fresh task, since an AsyncTask instance can run only once; retries
            // also create new ones.
            new SpeedTestTask().execute(speedTestUrl);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before init, which touches the views, and inject fills taskId
        // before anything reads it.
        binding = ActivityConnectionSpeedBinding.inflate(LayoutInflater.from(this));
        ARouter.getInstance().inject(this);
        setContentView(binding.getRoot());
        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops quality callbacks and location updates while hidden, so connectionQuality is not
        // updated during a pause.
        bandwidthMonitor.remove(bandwidthListener);
        LocationManager locationManager = (LocationManager) GlobalApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the remove in onPause; bandwidthMonitor is set in init, which onCreate runs
        // before the first onResume.
        bandwidthMonitor.register(bandwidthListener);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Reached when the user comes back from settings with both permissions granted.
            if (permissionDialog.isShow()) {
                permissionDialog.dismiss();
            }
            requestLastLocation();
        }
    }

    //region SpeedTestTask

    private class SpeedTestTask extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Sampling is started on the main thread before the download begins and stopped in
            // onTestFinished.
            speedTestState.startSampling();
            binding.tvStartText.setText("测速中");
        }

        @Override
        protected void onProgressUpdate(Void... progress) {
            super.onProgressUpdate(progress);

            // Non-positive readings are skipped; readings are kbit/s, so dividing by 1000 shows
            // Mbit/s, e.g. 12500 kbit/s puts the needle at 12.5.
            if(bandwidthMonitor.getDownloadKBitsPerSecond()>0){
                 binding.pointerSpeedometer.speedTo((float) (bandwidthMonitor.getDownloadKBitsPerSecond()  / 1000));
                // firstSpeed keeps the first positive reading of the whole tap, retries included,
                // and becomes the low end of the range shown.
                if(firstSpeed==0f){
                    firstSpeed = (float) (bandwidthMonitor.getDownloadKBitsPerSecond() / 1000);
                }
            }


        }

        @Override
        protected Void doInBackground(String... params) {
            // Runs off the main thread; the single parameter is the URL passed to execute.
            return downloadTestFile(params[0]);
        }

        @Override
        protected void onPostExecute(Void result) {
            // onPostExecute runs on the main thread, so the retry decision and the display update
            // happen there.
            onTestFinished(result);

        }

        private Void downloadTestFile(String url) {
            try {
                // The test file comes through the app's one base-URL setting like every request.
                HttpUrl server = ServerRedirect.target();
                HttpUrl target = HttpUrl.parse(url);
                if (server != null && target != null) {
                    url = target.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString();
                }
                URLConnection connection = new URL(url).openConnection();
                // Caching is turned off so every run measures a real transfer rather than a stored
                // copy.
                connection.setUseCaches(false);
                // The time paired with the byte count runs from here, connect included, until the
                // stream closes; 1,000,000 bytes in 500 ms is 2,000 bytes per ms, that is 16,000
                // kbit/s.
                long start = SystemClock.elapsedRealtime();
                long bytes = 0;
                int read;
                connection.connect();
                try (InputStream inputStream = connection.getInputStream()) {
                    byte[] buffer = new byte[1024];
                    // The bytes are discarded; each read triggers a gauge update.
                    while ((read = inputStream.read(buffer)) != -1) {
                        bytes += read;
                        publishProgress();
                    }
                }
                // The sampler reads the kernel's per-app traffic counters (/proc/net/xt_qtaguid),
                // which current Android no longer keeps: the download hands the monitor what it read.
                bandwidthMonitor.addBandwidth(bytes, SystemClock.elapsedRealtime() - start);
            } catch (IOException e) {
                // On a failure no sample is added, so the quality can stay UNKNOWN and trigger
                // another run.
                ToastUtils.showLongToast("网络连接失败");
            }
            // The task produces no value; null is the only possible result.
            return null;
        }

        private void onTestFinished(Void result) {
            speedTestState.stopSampling();
            // First check: if unknown, re-run the test up to 10 times
            if (connectionQuality == ConnectionQuality.UNKNOWN && retryCount < 10) {
                // Up to 10 re-runs are started while the listener has not reported a quality; only
                // after that, or once one is reported, are results shown.
                retryCount++;
                new SpeedTestTask().execute(speedTestUrl);
                return;
            }
            // Once sampling has stopped, show and report the results
            if (!speedTestState.isSampling()) {
                // onPostExecute already runs on the main thread, so runOnUiThread runs the update
                // at once.
                runOnUiThread(this::updateSpeedDisplay);
            }
        }

        private void updateSpeedDisplay() {
            // Dividing kbit/s by 8000 gives megabytes per second: 16000 kbit/s becomes 2.0 here
            // and 16.0 Mbit/s in finalSpeed.
            downloadSpeed = (float) (bandwidthMonitor.getDownloadKBitsPerSecond() / 8000);
            finalSpeed = (float) (bandwidthMonitor.getDownloadKBitsPerSecond() / 1000);
            binding.tvStartText.setText("开始测速");
            binding.pointerSpeedometer.speedTo(finalSpeed);
            binding.pointerSpeedometer.setWithTremble(false);
            double download = roundToScale(downloadSpeed, 2);
            binding.tvDownSpeed.setText(String.valueOf(download));
            // Both ends are rounded half up to whole numbers, so a first reading of 8.4 and a
            // final 12.5 show "8~13".
            binding.tvSpeed.setText((int)roundToScale(firstSpeed,0) +"~"+(int)roundToScale(finalSpeed,0));
            // The user's mobile number serves as the device id; the coordinates stay 0.0 when no
            // position was obtained, and upload is always sent as 0.
            uploadSpeedResult(Global.INSTANCE.getUserdata().getMobile(), longitude, latitude,download, 0);
            // The user id is sent as a string, alongside taskId from the launching intent.
            reportTaskFinish(String.valueOf(Global.INSTANCE.getUserdata().getId()),taskId);

        }
    }

    //endregion

    //region BandwidthStateListener

    private class BandwidthStateListener implements ConnectionClassManager.ConnectionClassStateChangeListener {
        @Override
        public void onBandwidthStateChange(ConnectionQuality connectionQuality) {
            // Writes the outer field, not the parameter of the same name, which is what the retry
            // check in onTestFinished reads.
            ConnectionSpeedActivity.this.connectionQuality = connectionQuality;
        }
    }

    //endregion

   private float downloadSpeed=0f;

    /**
     * Final reading in Mbit/s, set in updateSpeedDisplay and used for the needle and the high end
     * of the range.
     */
    private float finalSpeed = 0f;
    /**
     * 0 means no positive reading yet in this tap; onClick resets it.
     */
    private float firstSpeed = 0f;
    /**
     * Assigned in init; onPermissionResult, onClick and onResume all call it, so none of them may
     * run before init.
     */
    MessageDialog permissionDialog;

    /**
     * The float is widened before rounding half up, e.g. 12.5f at scale 0 gives 13.0 and 2.345f at
     * scale 2 gives 2.35.
     */
    private double roundToScale(float value, int scale) {
        BigDecimal bigDecimal = BigDecimal.valueOf(value);
        bigDecimal = bigDecimal.setScale(scale, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue();
    }


    /**
     * Shared with the nested classes: the task feeds samples and reads speeds, and the listener
     * registered on it sets connectionQuality.
     */
    private ConnectionClassManager bandwidthMonitor;
    private BandwidthStateListener bandwidthListener;
    private DeviceBandwidthSampler speedTestState;
     /**
      * Created in init and removed in onPause; registered only when requestLastLocation finds no
      * last known fix.
      */
     LocationListener locationListener;

     /**
      * Last known coordinates, left at 0.0 until a fix arrives, then sent as strings with the
      * result.
      */
     private double latitude = 0.0;
     private double longitude = 0.0;

    /**
     * Operator code from loadOperator, 0 until the response's data map carries an "addr" value.
     */
    int  operator;

    /**
     * A response is used only when its error code is 0; the cast expects "addr" to have been
     * parsed as an integer.
     */
    private void loadOperator() {
        ApiServiceManager.getSharedInstance().getUcService().queryOperator(1)
                .compose(this.<HttpResult>bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(new BaseObserver<HttpResult>(this) {
                    @Override
                    public void onNext(HttpResult result) {
                        if (result.getError() == 0) {
                            // 响应成功
                            LinkedHashMap data = (LinkedHashMap) result.getData();
                            if (data != null && data.get("addr") != null) {
                             operator   = (int) data.get("addr");
                            }

                        }
                    }
                });
    }

    /**
     * Sends a JSON object of string values; "today" is the device's local date as yyyy-MM-dd.
     */
    private void reportTaskFinish(String userId, int taskId) {
        // 构建JSON数据对象
        Map<String, String> requestData = new HashMap<>();
        requestData.put("user_id", userId);
        requestData.put("task_id", String.valueOf(taskId));
        requestData.put("today",new SimpleDateFormat("yyyy-MM-dd").format(new Date()));

        ObjectMapper objectMapper = new ObjectMapper();
        String json = null;

        try {
            json = objectMapper.writeValueAsString(requestData);
        } catch (IOException e) {
        }
        RequestBody requestBodyReq = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        ApiServiceManager.getSharedInstance().getCardService().sendTaskFinish(requestBodyReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HttpResult>(ConnectionSpeedActivity.this) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                        // On a server reply the needle returns to 0 and the server's message is
                        // shown.
                        binding.pointerSpeedometer.speedTo(0f);
                        ToastUtils.showLongToast(result.getMsg());
                    }
                });
    }

    /**
     * Every value is sent as a string, e.g. download 2.0 becomes "2.0"; deviceType is always "1"
     * and the operator code comes from loadOperator.
     */
    private void uploadSpeedResult(String deviceId, double longitude, double latitude, double download, double upload) {
        // 构建JSON数据对象
        Map<String, String> requestData = new HashMap<>();
        requestData.put("deviceId", deviceId);
        requestData.put("deviceType", "1");
        requestData.put("longitude", String.valueOf(longitude));
        requestData.put("latitude", String.valueOf(latitude));
        requestData.put("download", String.valueOf(download));
        requestData.put("upload", String.valueOf(upload));
        requestData.put("operator", String.valueOf(operator));

        ObjectMapper objectMapper = new ObjectMapper();
        String json = null;

        try {
            json = objectMapper.writeValueAsString(requestData);
        } catch (IOException e) {
        }

        RequestBody requestBodyReq = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Bound to the activity lifecycle like loadOperator, and nothing is done with the reply
        // beyond the observer's own handling.
        ApiServiceManager.getSharedInstance().getIotFiveService().uploadSpeedTest(requestBodyReq)
                .compose(this.<HttpResult>bindToLifecycle())
                .compose(applySchedulers())

                .subscribe(new ProgressObserver<HttpResult>(this, true) {
                    @Override
                    public void onNext(HttpResult result) {
                        super.onNext(result);
                    }
                });
    }

}
