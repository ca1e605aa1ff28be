/*
 * Lets the user edit their nickname and avatar, then saves them to the server. Tapping the avatar
 * row opens a DialogUtils dialog, and its clicks come back through dialogViewClick. That method
 * requests camera or storage permissions, then opens a picker that compresses and crops the image.
 * onActivityResult stores the picked path in avatarPath and previews it. The title bar's right
 * item runs saveUserInfo, which sends the nickname with the current avatar address, or first
 * uploads the new avatar as a base64 PNG and sends the returned address. On success it writes the
 * changes back into the shared user data in Global.
 */
package com.mitano.m2m.activity.user;

import app.glide.GlideHelper;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.BaseActivity;
import com.mitano.m2m.databinding.ActivityUserinfoBinding;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.ProgressObserver;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.UserData;
import com.mitano.m2m.utils.GlideImageLoader;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.MWaitDialog;
import com.mitano.m2m.utils.YongMengUtils;
import com.mitano.m2m.utils.ToastUtils;
import com.mitano.m2m.view.DialogUtils;
import com.mitano.m2m.view.TitleBarView;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * Registered with ARouter under "/app/userInfo", and onCreate calls inject on it after the layout
 * is set.
 */
@Route(path = "/app/userInfo")
public class UserInfoActivity extends BaseActivity implements DialogUtils.OnDialogClick, View.OnClickListener {
    ActivityUserinfoBinding binding;
    /**
     * Set to this in init so that anonymous callbacks, where this means the callback, can pass the
     * activity to PictureSelector.
     */
    UserInfoActivity activity;
    DialogUtils dialogUtils;

    /**
     * Raw list of LocalMedia from the latest picker result; it is replaced on every matching
     * result.
     */
    private List selectedMedia;
    public static final String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    /**
     * Static and empty until init fills it for the running API level, so the gallery option
     * depends on init having run first.
     */
    public static String[] storagePermissions = new String[0];
    /**
     * Stays null until a picture is picked; saveUserInfo checks whether it is empty to decide
     * between a plain update and upload-then-update.
     */
    String avatarPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before init, because init reads and
        // configures its views.
        binding = ActivityUserinfoBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ARouter.getInstance().inject(this);
        init();
    }

    private void init() {
        activity = this;
        binding.tbView.setItemOnClickCallBack(new TitleBarView.ItemOnClickCallBack() {
            @Override
            public void titleBarLeftOnclick() {
                UserInfoActivity.this.finish();
            }
        });
        binding.tbView.setItemRightOnClickCallBack(new TitleBarView.ItemRightOnCLickCallBack() {
            @Override
            public void titleBarRightOnclick() {
                YongMengUtils.INSTANCE.record(UserInfoActivity.this, "1000024");
                saveUserInfo();
            }
        });
        binding.avatarLl.setOnClickListener(this);
        binding.babyName.clearFocus();
        dialogUtils = new DialogUtils();
        dialogUtils.setOnDialogClick(this);
        binding.name.setText("昵称");
        // Prefills the nickname field from the shared user data so an unchanged save resends the
        // same name.
        binding.babyName.setText(Global.INSTANCE.getUserdata().getNickname());
        // The same drawable serves as placeholder and error image, so a missing or failing avatar
        // address shows the default header.
        GlideHelper.with(this).load(Global.INSTANCE.getUserdata().getAvatar()).placeholderAndError(R.drawable.ic_mine_header, R.drawable.ic_mine_header).into(binding.avatar);

        // READ_MEDIA_IMAGES exists only from Android 13 (API 33) and replaces the storage pair
        // there; older versions request just the storage pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storagePermissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }

    /**
     * Decodes the image file at the given path, re-encodes it as PNG (Android ignores the quality
     * value for PNG), and returns the Base64 text; Base64.DEFAULT inserts line breaks in the
     * output.
     */
    private String encodeBitmapToBase64(String img) {
        Bitmap bitmap = BitmapFactory.decodeFile(img);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        byte[] encode = Base64.encode(imageBytes, Base64.DEFAULT);
        return new String(encode);
    }

    @Override
    public void dialogData(Object data) {

    }

    /**
     * Both options ask for permissions first, then open a picker that compresses with
     * ImageCompressor, crops with CropStarter and reports back under request code
     * PictureConfig.CHOOSE_REQUEST (188).
     */
    @Override
    public void dialogViewClick(View view, Object clickData) {
        // Only the camera and album views are handled; clicks on any other dialog view do nothing.
        switch (view.getId()) {
            case R.id.photograph_tv: //拍照
                // PermissionX shows a reason dialog before asking and a go-to-settings dialog for
                // permanent denials; the picker opens only when every requested permission is
                // granted.
                PermissionX.init(this)
                        .permissions(cameraPermissions)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> {
                            String message = "云帆将向您获取‘摄像头’,获取后,更换头像图片功能等功能才能正常使用";
                            scope.showRequestReasonDialog(deniedList, message, "允许", "拒绝");
                        })
                        .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
                            scope.showForwardToSettingsDialog(deniedList, "请在设置中开启权限", "立即设置", "暂不");
                        })
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List users, List denied) {
                                if (allGranted) {
                                    // Camera capture needs no thumbnail loader, so unlike the
                                    // gallery branch no image engine is set.
                                    PictureSelector.create(UserInfoActivity.this.activity)
                                            .openCamera(SelectMimeType.ofImage())
                                            .setCompressEngine(new ImageCompressor())
                                            .setCropEngine(new CropStarter()).forResultActivity(PictureConfig.CHOOSE_REQUEST);
                                }
                            }
                        });
                break;
            case R.id.choose_lin://选择相册
                PermissionX.init(this)
                        .permissions(storagePermissions)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> {
                            String message = "云帆需要获取‘摄像头’‘SD卡存储’权限，获取后,更换头像图片功能等功能才能正常使用";
                            scope.showRequestReasonDialog(deniedList, message, "允许", "拒绝");
                        })
                        .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
                            scope.showForwardToSettingsDialog(deniedList, "请在设置中开启权限", "立即设置", "暂不");
                        })
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List users, List denied) {
                                if (allGranted) {
                                    // The gallery uses the shared Glide loader for thumbnails,
                                    // hides the camera tile, and allows preview before picking.
                                    PictureSelector.create(UserInfoActivity.this.activity)
                                            .openGallery(SelectMimeType.ofImage())
                                            .setImageEngine(GlideImageLoader.getInstance())
                                            .setCompressEngine(new ImageCompressor())
                                            .isDisplayCamera(false)
                                            .isPreviewImage(true)
                                            .isSelectZoomAnim(true)
                                            .setCropEngine(new CropStarter())
                                            .forResult(PictureConfig.CHOOSE_REQUEST);

                                }
                            }
                        });
                break;


        }
    }

    /**
     * Shows the wait dialog first, so every exit path, including the empty-nickname check, must
     * dismiss it.
     */
    public void saveUserInfo() {
        MWaitDialog.INSTANCE.show(this, "保存中");
        // Example: with no picture picked, avatarPath is null and the nickname is saved along with
        // the avatar address already held in Global.
        if (TextUtils.isEmpty(avatarPath)) {
            if (TextUtils.isEmpty(binding.babyName.getText().toString())) {
                WaitDialog.dismiss();
                ToastUtils.showLongToast("昵称不能为空");
                return;
            }
            // Arguments are the nickname, the account's user id and the avatar address;
            // bindToLifecycle ties the subscription to this activity's lifecycle.
            ApiServiceManager.getSharedInstance().getUcService().updateUserInfo(binding.babyName.getEditableText().toString(), Global.INSTANCE.getUserdata().getAccount().getUser_id(), Global.INSTANCE.getUserdata().getAvatar())
                    .compose(bindToLifecycle()).compose(applySchedulers()).subscribe(new ProgressObserver<HttpResult>(this, true) {
                        @Override
                        public void onNext(HttpResult response) {
                            super.onNext(response);
                            WaitDialog.dismiss();
                            // Success requires both status 200 and error 0; either failure records
                            // the same event and shows the server message.
                            if (response.getStatus() == 200) {
                                if (response.getError() == 0) {
                                    YongMengUtils.INSTANCE.record(UserInfoActivity.this, "1000026");
                                    // Changes the shared user object and stores it back so other
                                    // screens read the new nickname.
                                    UserData user = Global.INSTANCE.getUserdata();
                                    user.setNickname(binding.babyName.getEditableText().toString());
                                    Global.INSTANCE.setUserdata(user);
                                    TipDialog.show("保存成功！", WaitDialog.TYPE.SUCCESS, 2000);
                                } else {
                                    YongMengUtils.INSTANCE.record(UserInfoActivity.this, "1000027");
                                    ToastUtils.showLongToast(response.getMsg());
                                }
                            } else {
                                YongMengUtils.INSTANCE.record(UserInfoActivity.this, "1000027");
                                ToastUtils.showLongToast(response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            WaitDialog.dismiss();
                        }
                    });
        } else {
            // The nickname is checked before the upload, so an empty name never triggers an image
            // upload.
            if (TextUtils.isEmpty(binding.babyName.getText().toString())) {
                WaitDialog.dismiss();
                ToastUtils.showLongToast("昵称不能为空");
                return;
            }
            // Upload the new avatar first, then save the nickname with the returned avatar address
            ApiServiceManager.getSharedInstance().getUcService().uploadImage("data:image/png;base64," + encodeBitmapToBase64(avatarPath), "300,300", "0").compose(bindToLifecycle()).compose(applySchedulers()).subscribe(new ProgressObserver<HttpResult>(this, true) {
                @Override
                public void onNext(HttpResult response) {
                    super.onNext(response);
                    // This outer check looks only at the error code; on success getData is cast to
                    // String and used as the new avatar address.
                    if (response.getError() == 0) {
                        // The second request runs only after the upload succeeds, and it reads the
                        // nickname from the field again at that moment.
                        ApiServiceManager.getSharedInstance().getUcService().updateUserInfo(binding.babyName.getEditableText().toString(), Global.INSTANCE.getUserdata().getAccount().getUser_id(), (String) response.getData())
                                .compose(bindToLifecycle()).compose(applySchedulers()).subscribe(new ProgressObserver<HttpResult>(UserInfoActivity.this, true) {
                                    @Override
                                    public void onNext(HttpResult response1) {
                                        super.onNext(response1);
                                        WaitDialog.dismiss();
                                        if (response1.getError() == 0) {
                                            YongMengUtils.INSTANCE.record(UserInfoActivity.this, "1000026");
                                            UserData user = Global.INSTANCE.getUserdata();
                                            user.setNickname(binding.babyName.getEditableText().toString());
                                            // Takes the avatar from the upload response, not from
                                            // response1, because the update reply carries no
                                            // address that this code uses.
                                            user.setAvatar((String) response.getData());
                                            Global.INSTANCE.setUserdata(user);
                                            TipDialog.show("保存成功！", WaitDialog.TYPE.SUCCESS, 2000);
                                        } else {
                                            YongMengUtils.INSTANCE.record(UserInfoActivity.this, "1000027");
                                            ToastUtils.showLongToast(response1.getMsg());
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        WaitDialog.dismiss();
                                        // Unlike the outer error handler, a failed update also
                                        // records the failure event.
                                        YongMengUtils.INSTANCE.record(UserInfoActivity.this, "1000027");
                                    }
                                });
                    } else {
                        WaitDialog.dismiss();
                        ToastUtils.showLongToast(response.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    WaitDialog.dismiss();
                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST (188) is the request code both pickers pass (forResultActivity, forResult);
        // results with any other code are ignored here.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // obtainSelectorList pulls the picked items out of the result Intent.
            selectedMedia = PictureSelector.obtainSelectorList(data);
            Iterator iterator = this.selectedMedia.iterator();
            // Each item overwrites avatarPath and both previews, so with several items the last
            // one is the one saved.
            while (iterator.hasNext()) {
                // getAvailablePath gives the path the picker reports after its crop and compress
                // steps.
                avatarPath = ((LocalMedia) iterator.next()).getAvailablePath();
                GlideHelper.with(this).load(avatarPath).circleCrop().into(binding.avatar);
                GlideHelper.with(this).load(avatarPath).circleCrop().into(binding.image);
            }
        }

    }

    /**
     * Only delegates to the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Starts a UCrop session with a circular dimmed overlay and no grid. The result goes back
     * through the picker fragment under the picker's request code, so the crop finishes inside the
     * picker before the picker returns its result.
     */
    private class CropStarter implements CropFileEngine {

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri outputUri, ArrayList dataSource, int requestCode) {
            UCrop.Options options = new UCrop.Options();
            options.setCircleDimmedLayer(true);
            options.setShowCropGrid(false);
            UCrop uCrop = UCrop.of(srcUri, outputUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Caps the preview load at 180 by 180 pixels to keep the crop screen's
                    // thumbnail small.
                    GlideHelper.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener call) {
                    // Loads the image as a Bitmap bounded by the given size and passes it to
                    // UCrop's callback; if the load is cleared, the callback receives null
                    // instead.
                    GlideHelper.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            if (call != null) {
                                call.onCall(null);
                            }
                        }
                    });
                }
            });
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * Static because it uses no activity state; Luban skips files under 100 KB (ignoreBy) and
     * compresses the rest.
     */
    private static class ImageCompressor implements CompressFileEngine {

        @Override
        public void onStartCompress(Context context, ArrayList result, OnKeyValueResultCallbackListener callback) {
            Luban.with(context).load(result).ignoreBy(100).setRenameListener(new OnRenameListener() {
                @Override
                public String rename(String filePath) {
                    // Keeps the source file's extension from the last dot, or uses ".jpg" if there
                    // is none; for "/x/photo.png" the new name is the "CMP_" name from DateUtils
                    // followed by ".png".
                    int indexOf = filePath.lastIndexOf(".");
                    String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                    return DateUtils.getCreateFileName("CMP_") + postfix;
                }
            }).setCompressListener(new OnNewCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String source, File compressFile) {
                    // Reports each source path with its compressed file's absolute path; on
                    // failure it reports the source with null.
                    if (callback != null) {
                        callback.onCallback(source, compressFile.getAbsolutePath());
                    }
                }

                @Override
                public void onError(String source, Throwable e) {
                    if (callback != null) {
                        callback.onCallback(source, null);
                    }
                }
            }).launch();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the avatar row is registered with this listener; it opens the photo-source dialog,
        // whose choices arrive in dialogViewClick.
        if (v.getId() == R.id.avatar_ll) {
            dialogUtils.childUserInfo(this);
        }

    }

    /**
     * Only delegates to super; nothing is paused or released here.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
