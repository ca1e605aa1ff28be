/*
 * Drives the settings, profile, account, about and account-closing screens under Robolectric, each
 * built on the replacement server and seed user that setUp prepares. Tests tap visible texts and
 * then check three places: the intent the screen started, the app's Global session (token and user
 * data), and the lists and sections the server recorded. The two closing tests share
 * closingCodeDialog. It walks from settings to the SMS code dialog and returns only after the
 * server holds a code for MOBILE and the send toast has shown, so later code lookups and toast
 * checks see the right values.
 */
package com.mitano.m2m.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.AboutUsActivity;
import com.mitano.m2m.activity.AccountActivity;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.activity.WebActivity;
import com.mitano.m2m.activity.address.AddressBookActivity;
import com.mitano.m2m.activity.login.LoginActivity;
import com.mitano.m2m.activity.setting.SettingActivity;
import com.mitano.m2m.activity.setting.SettingNotificationActivity;
import com.mitano.m2m.activity.user.BindSocialInfoActivity;
import com.mitano.m2m.activity.user.UnsubscribeActivity;
import com.mitano.m2m.activity.user.UserInfoActivity;
import com.mitano.m2m.adapter.AccountAdapter;
import com.mitano.m2m.core.RunningTask;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.net.data.Account;
import com.mitano.m2m.net.data.UserData;
import com.mitano.m2m.server.ReplacementServer;
import com.mitano.m2m.utils.Global;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/**
 * J19: the settings rows open their screens; the nickname and a picked avatar are saved on the server and in the
 * app; the account list shows the payments; closing the account takes the SMS code issued to the user's mobile
 * (a wrong one keeps it) and frees the number for a new sign-up; signing out clears the session.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndProfileTest {
    /**
     * The signed-in user's mobile. The server keys issued SMS codes by it under core.codes, and
     * the closing dialog shows it masked as 138***0000.
     */
    private static final String MOBILE = "13800000000";
    private ReplacementServer server;

    @Before
    public void setUp() {
        // After the seed user is signed in, an Account carrying USER_ID is attached to that user.
        // The user is then written back through setUserdata before any screen is built.
        server = HomeTestSupport.start();
        UserData user = Global.INSTANCE.getUserdata();
        Account account = new Account();
        account.setUser_id(HomeTestSupport.USER_ID);
        user.setAccount(account);
        Global.INSTANCE.setUserdata(user);
    }

    @Test
    public void settingRowsOpenTheirScreens() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Each row pairs the visible label to tap with the activity it should start. The label
        // doubles as the assertion message, so a failure names the row.
        Object[][] rows = {{"个人信息", UserInfoActivity.class}, {"收货地址", AddressBookActivity.class},
                {"账号与安全", BindSocialInfoActivity.class}, {"通知设置", SettingNotificationActivity.class},
                {"常见问题", WebActivity.class}, {"关于我们", AboutUsActivity.class}};
        for (Object[] row : rows) {
            Waits.clickText(activity.getWindow().getDecorView(), (String) row[0]);
            // Each row's started intent is checked before the next row is tapped.
            assertEquals((String) row[0], ((Class<?>) row[1]).getName(), HomeTestSupport.className(Waits.nextStarted(activity)));
        }
    }

    @Test
    public void nicknameIsSaved() {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.baby_name);
        // The field starts with 小明, the nickname HomeTestSupport.start gave the seed user.
        assertEquals("小明", name.getText().toString());
        name.setText("大明");
        Waits.clickText(activity.getWindow().getDecorView(), "保存");

        // The app's copy of the nickname is waited on first. After that, the server's first user
        // is expected to hold the same new nickname.
        Waits.until("the new nickname", () -> "大明".equals(Global.INSTANCE.getUserdata().getNickname()));
        assertEquals("大明", server.state().list("core", "users").get(0).path("nickname").asText());
    }

    @Test
    public void pickedAvatarIsUploadedAndSaved() throws Exception {
        // Both the media-image permission and the older storage permissions are granted up front,
        // whichever of them the screen asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // the picker ignores a tap within 600 ms of the last one it took (its double-tap guard, whose time an
        // earlier test may have set): time passes before this one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        Waits.clickText(screen, "头像");
        // Choosing 相册 in the dialog starts the gallery picker. Its intent is kept so the test can
        // answer it below.
        Waits.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        Intent gallery = Waits.nextStarted(activity);

        // A real 8×8 PNG is written to a temp file, so the picked file is an actual PNG image. The
        // upload is later expected to start with the data:image/png;base64, prefix.
        File picture = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia picked = new LocalMedia();
        picked.setPath(picture.getAbsolutePath());
        ArrayList<LocalMedia> selection = new ArrayList<>();
        selection.add(picked);
        // The selection goes back as the gallery's RESULT_OK result, under the picker library's
        // EXTRA_RESULT_SELECTION key.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, selection));
        Waits.clickText(screen, "保存");

        // The reads below need both the server's upload record and the 保存成功！ text, so they run
        // only after the save has finished on both sides.
        Waits.until("the saved avatar", () -> server.state().list("home", "avatarUploads").size() == 1
                && Waits.withText(screen, "保存成功！") != null);
        JsonNode upload = server.state().list("home", "avatarUploads").get(0);
        assertTrue(upload.path("file").asText().startsWith("data:image/png;base64,"));
        // The URL the server gave the upload must be the avatar in the app's user data and also in
        // the server's first user.
        assertEquals(upload.path("url").asText(), Global.INSTANCE.getUserdata().getAvatar());
        assertEquals(upload.path("url").asText(), server.state().list("core", "users").get(0).path("avatar").asText());
    }

    @Test
    public void accountListShowsThePayments() {
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // the screen pulls its list down by itself once its refresh animation has run
        Waits.until("the payments", () -> {
            // Each check first advances the main looper by 100 ms so that the refresh animation's
            // delayed work can run. Without advancing time, that work would stay queued.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ((AccountAdapter) list.getAdapter()).getData().size() == 2;
        });
        // The payments arrive in the server's order, and the first has order number
        // PAY202405010001.
        assertEquals("PAY202405010001", ((AccountAdapter) list.getAdapter()).getData().get(0).getPayment_order());
        // The amount is checked as rendered text, "￥30.00". That needs a bound row, hence its own
        // wait.
        Waits.until("the first amount", () -> Waits.withText(list, "￥30.00") != null);
    }

    /** 设置 → 账号与安全 → 注销账号 → 确定 → 获取验证码: the SMS code dialog, with a code issued to the user's mobile. */
    private View closingCodeDialog() {
        // Each step builds the next screen from the intent the previous one started, following the
        // same path a user takes.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Waits.clickText(settings, "账号与安全");
        BindSocialInfoActivity social = Robolectric.buildActivity(BindSocialInfoActivity.class, Waits.nextStarted(settings)).setup().get();
        Waits.clickText(social, "注销账号");
        Intent next = Waits.nextStarted(social);
        // The 注销账号 row must start UnsubscribeActivity before that screen is built from its intent.
        assertEquals(UnsubscribeActivity.class.getName(), HomeTestSupport.className(next));

        UnsubscribeActivity closing = Robolectric.buildActivity(UnsubscribeActivity.class, next).setup().get();
        // Two taps are needed: first the screen's own 注销账号 button, then 确定 to confirm.
        Waits.clickText(closing, "注销账号");
        Waits.clickText(closing, "确定");
        // The wait requires the dialog to be showing, not merely created.
        Waits.until("the SMS code dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The prompt masks MOBILE 13800000000 as 138***0000, keeping the first three and the last
        // four of its 11 digits.
        assertNotNull(Waits.withText(dialog, "请输入138***0000收到的短信验证码"));
        Waits.clickText(dialog, "获取验证码");
        // The code exists once the server records it under core.codes, keyed by MOBILE. The tests
        // read the code from there.
        Waits.until("the SMS code", () -> server.state().section("core").path("codes").has(MOBILE));
        // the send's own toast comes first, so that it can't replace the closing's answer later
        Waits.until("发送成功", () -> ShadowToast.showedToast("发送成功"));
        // Returns the dialog's decor view, from which callers fill R.id.edInviteUserCode and tap
        // 注销.
        return dialog;
    }

    /** A user whose data holds no mobile number gets the closing's code dialog too. */
    @Test
    public void closingCodeDialogOpensForAUserWithoutAMobile() {
        UserData user = Global.INSTANCE.getUserdata();
        // The mobile is set to empty and written back before the screen is built, so the screen
        // starts from a user with no number.
        user.setMobile("");
        Global.INSTANCE.setUserdata(user);
        // The screen is built directly, without the settings path, because only the dialog's
        // prompt is checked here.
        UnsubscribeActivity closing = Robolectric.buildActivity(UnsubscribeActivity.class).setup().get();
        Waits.clickText(closing, "注销账号");
        Waits.clickText(closing, "确定");
        Waits.until("the SMS code dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // With no number, the mask has nothing around it, which leaves only ***.
        assertNotNull(Waits.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入***收到的短信验证码"));
    }

    @Test
    public void wrongCodeKeepsTheAccount() {
        View dialog = closingCodeDialog();
        // The issued code is read from the server, and the code typed always differs from it: 1111
        // when the issued one is 0000, otherwise 0000.
        String code = server.state().section("core").path("codes").path(MOBILE).asText();
        ((EditText) dialog.findViewById(R.id.edInviteUserCode)).setText(code.equals("0000") ? "1111" : "0000");
        Waits.clickText(dialog, "注销");

        // The toast 验证码错误 carries the server's answer. Waiting on that exact text also passes over
        // the earlier 发送成功 toast.
        Waits.until("the server's message", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The session token is still set and the server still holds the same user id, so nothing
        // was closed.
        assertFalse(Global.INSTANCE.getToken().isEmpty());
        assertEquals(HomeTestSupport.USER_ID, server.state().list("core", "users").get(0).path("id").asText());
    }

    @Test
    public void issuedCodeClosesTheAccountAndTheNumberSignsInAsANewUser() {
        View dialog = closingCodeDialog();
        ((EditText) dialog.findViewById(R.id.edInviteUserCode)).setText(server.state().section("core").path("codes").path(MOBILE).asText());
        Waits.clickText(dialog, "注销");

        Waits.until("注销成功", () -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        // The closing sends the app to LoginActivity, and the token must be empty by then.
        Intent loginScreen = Waits.nextStarted(null);
        assertEquals(LoginActivity.class.getName(), HomeTestSupport.className(loginScreen));
        assertEquals("", Global.INSTANCE.getToken());

        RunningTask.topIs(LoginActivity.class);
        // The login screen is built from the intent the closing started, as the next step in the
        // same run.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginScreen).setup().get();
        login.findViewById(R.id.ll_iv_select).performClick();   // agree to the terms
        ((EditText) login.findViewById(R.id.etPhone)).setText(MOBILE);
        // A fresh code is requested for MOBILE. The typed code is read from core.codes after that.
        Waits.clickText(login, "获取验证码");
        Waits.until("the SMS code", () -> server.state().section("core").path("codes").has(MOBILE));
        ((EditText) login.findViewById(R.id.etMessage)).setText(server.state().section("core").path("codes").path(MOBILE).asText());
        Waits.clickText(login, "登录");
        // Signing in with the code opens MainActivity. The user then has MOBILE but an id other
        // than USER_ID, which shows the freed number became a new user.
        assertEquals(MainActivity.class.getName(), HomeTestSupport.className(Waits.nextStarted(login)));
        assertEquals(MOBILE, Global.INSTANCE.getUserdata().getMobile());
        assertNotEquals(HomeTestSupport.USER_ID, Global.INSTANCE.getUserdata().getId());
    }

    @Test
    public void aboutUsOpensThePrivacyPolicy() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        Waits.clickText(activity.getWindow().getDecorView(), "隐私政策");
        Intent page = Waits.nextStarted(null);
        assertEquals(WebActivity.class.getName(), HomeTestSupport.className(page));
        // The url extra must equal WebActivity.privacyPolicyUrl exactly.
        assertEquals(WebActivity.privacyPolicyUrl, page.getStringExtra("url"));
    }

    @Test
    public void signingOutClearsTheSession() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Waits.clickText(activity.getWindow().getDecorView(), "退出登录");

        Intent login = Waits.nextStarted(null);
        assertEquals(LoginActivity.class.getName(), HomeTestSupport.className(login));
        // Sign-out must leave an empty token and a user whose id reads as null.
        assertEquals("", Global.INSTANCE.getToken());
        assertNull(Global.INSTANCE.getUserdata().getId());   // read back, the cleared user is an empty one
        // The server's record of the dropped push alias is waited on separately from the local
        // checks. It must then name the old USER_ID.
        Waits.until("the push alias to be dropped", () -> server.state().list("home", "pushAliasCleared").size() == 1);
        assertEquals(HomeTestSupport.USER_ID, server.state().list("home", "pushAliasCleared").get(0).asText());
    }
}
