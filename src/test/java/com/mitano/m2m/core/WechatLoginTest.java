/*
 * Drives WeChat sign-in with no WeChat app: tests hand SendAuth or WXLaunchMiniProgram answers
 * straight to the app's callback screen and watch which screen it starts. Each test first resets
 * the replacement server to its seed data, reports the sign-in screen as the top task, and points
 * ARouter at the current application. The binding test walks the unbound path end to end. It reads
 * the SMS code from the server's state, not from a message, then checks that the server stored the
 * WeChat id against the new phone.
 */
package com.mitano.m2m.core;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.activity.login.BindLoginActivity;
import com.mitano.m2m.activity.login.BindPhoneNextActivity;
import com.mitano.m2m.activity.login.LoginActivity;
import com.mitano.m2m.server.ReplacementServer;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J04: WeChat sign-in: no WeChat app here; WeChat's answer (the auth code) signs in a bound account or leads to binding a phone. */
@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = ReplacementServer.start();
        server.state().reset();
        // LoginActivity.onStart reads the top task's screen, which Robolectric otherwise leaves
        // empty.
        RunningTask.topIs(LoginActivity.class);
        ARouterApp.useCurrent();
    }

    @Test
    public void withoutWechatAppTheLoginScreenSaysSo() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ll_iv_select).performClick();
        // The button is found by its exact text in the decor view, with up to 15 s of waiting for
        // it to show.
        Waits.clickText(login, "微信登录");
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void boundAccountSignsInAndUnboundOneBindsAPhoneWithTheCodeAsTyped() {
        // The seed data ties this code to an account with mobile 13800000000, so it signs straight
        // in.
        Intent bound = answer("wx-bound-code");
        assertEquals(MainActivity.class.getName(), bound.getComponent().getClassName());
        assertEquals("13800000000", Global.INSTANCE.getUserdata().getMobile());

        Intent unbound = answer("some-new-account");
        assertEquals(BindLoginActivity.class.getName(), unbound.getComponent().getClassName());
        // For an unknown code the server gives the unionid "wx-" plus the code, and the app passes
        // it on as an extra.
        assertEquals("wx-some-new-account", unbound.getStringExtra("unionid"));

        // the phone to bind, then the SMS code typed a digit a box
        BindLoginActivity bind = Robolectric.buildActivity(BindLoginActivity.class, unbound).setup().get();
        ((EditText) bind.findViewById(R.id.etPhone)).setText("13900000002");
        Waits.clickText(bind, "下一步");
        Intent next = Waits.nextStarted(bind);
        assertEquals(BindPhoneNextActivity.class.getName(), next.getComponent().getClassName());
        // Built from the intent the bind screen started, so it gets whatever extras that screen
        // passed on.
        BindPhoneNextActivity codeScreen = Robolectric.buildActivity(BindPhoneNextActivity.class, next).setup().get();
        TextView resend = codeScreen.findViewById(R.id.tvCode2);
        // The countdown text on the resend label shows the code request has finished; only after
        // that does the server state hold the code for this phone.
        Waits.until("the code sent", () -> resend.getText().toString().endsWith("S重新获取验证码"));
        String code = server.state().section("core").path("codes").path("13900000002").asText();
        int[] boxes = {R.id.input1, R.id.input2, R.id.input3, R.id.input4};
        // Character i of the code goes into box i: for example, a code 5678 puts 5 in input1 and 8
        // in input4.
        for (int i = 0; i < boxes.length; i++) {
            EditText box = codeScreen.findViewById(boxes[i]);
            box.requestFocus();   // a finger on the box
            box.setText(code.substring(i, i + 1));
        }

        assertEquals(MainActivity.class.getName(), Waits.nextStarted(codeScreen).getComponent().getClassName());
        assertEquals("13900000002", Global.INSTANCE.getUserdata().getMobile());
        String unionid = null;
        // Scans every user in the server state for the new phone; unionid stays null, and the
        // check fails, if none matches.
        for (JsonNode u : server.state().list("core", "users")) {
            if ("13900000002".equals(u.path("mobile").asText())) unionid = u.path("wechat_unionid").asText();
        }
        assertEquals("wx-some-new-account", unionid);
    }

    @Test
    public void miniProgramPayAnswerWithoutExtMsgClosesTheScreen() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.errCode = 0;   // extMsg stays null
        entry.onResp(resp);
        // Waits while the looper runs, since the screen may finish after onResp returns.
        Waits.until("the callback screen to close", entry::isFinishing);
    }

    /** WeChat hands its auth answer to the app's callback screen; returns the screen the app opens then. */
    private Intent answer(String code) {
        // Each answer gets a fresh callback screen, fully set up before onResp is called.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        entry.onResp(resp);
        // Checks both the callback screen and the application, since the next screen may be
        // started through ARouter.
        return Waits.nextStarted(entry);
    }
}
