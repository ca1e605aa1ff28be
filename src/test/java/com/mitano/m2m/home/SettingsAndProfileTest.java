package com.mitano.m2m.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.AboutUsActivity;
import com.mitano.m2m.activity.WebActivity;
import com.mitano.m2m.activity.login.LoginActivity;
import com.mitano.m2m.activity.setting.SettingActivity;
import com.mitano.m2m.activity.user.UserInfoActivity;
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

/** J19: the nickname is saved on the server and in the app; about-us opens the agreements; signing out clears the session. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndProfileTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = HomeTestSupport.start();
        UserData user = Global.INSTANCE.getUserdata();
        Account account = new Account();
        account.setUser_id(HomeTestSupport.USER_ID);
        user.setAccount(account);
        Global.INSTANCE.setUserdata(user);
    }

    @Test
    public void nicknameIsSaved() {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.baby_name);
        assertEquals("小明", name.getText().toString());
        name.setText("大明");
        activity.saveUserInfo();

        Waits.until("the new nickname", () -> "大明".equals(Global.INSTANCE.getUserdata().getNickname()));
        assertEquals("大明", server.state().list("P01", "users").get(0).path("nickname").asText());
    }

    @Test
    public void aboutUsOpensThePrivacyPolicy() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        activity.findViewById(R.id.priv).performClick();
        Intent page = Waits.nextStarted(null);
        assertEquals(WebActivity.class.getName(), HomeTestSupport.className(page));
        assertEquals(WebActivity.privacyPolicyUrl, page.getStringExtra("url"));
    }

    @Test
    public void signingOutClearsTheSession() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.btn_logout).performClick();

        Intent login = Waits.nextStarted(null);
        assertEquals(LoginActivity.class.getName(), HomeTestSupport.className(login));
        assertEquals("", Global.INSTANCE.getToken());
        assertNull(Global.INSTANCE.getUserdata().getId());   // read back, the cleared user is an empty one
        Waits.until("the push alias to be dropped", () -> server.state().list("P03", "pushAliasCleared").size() == 1);
        assertEquals(HomeTestSupport.USER_ID, server.state().list("P03", "pushAliasCleared").get(0).asText());
    }
}
