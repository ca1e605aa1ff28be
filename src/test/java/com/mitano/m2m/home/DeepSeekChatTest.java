/*
 * Drives DeepSeekActivity's chat against the home test server. Each test waits for the view
 * model's API key before typing a question and tapping 发送. On the good path the test waits until
 * the stored conversation holds the service's answer and the server has one entry in home
 * chatUploads. It then checks both ObjectBox rows, the upload and the list adapter. A question
 * containing a blocked word must end in the refusal toast, with nothing stored and nothing
 * uploaded.
 */
package com.mitano.m2m.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.activity.deepSeek.DeepSeekActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.db.deepSeek.DeepSeekObjBox;
import com.mitano.m2m.db.deepSeek.FromToMessage;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J23: a question is reviewed, answered by the streamed reply, kept in ObjectBox and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class DeepSeekChatTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = HomeTestSupport.start();
    }

    /**
     * Reads the conversation straight from ObjectBox for this user and the view model's current
     * group uuid, so the assertions check what was stored and not only what the screen shows.
     */
    private static List<FromToMessage> conversation(DeepSeekActivity activity) {
        return DeepSeekObjBox.INSTANCE.queryMsgGroup(HomeTestSupport.USER_ID, activity.viewModel.getUuidGroup(), -1);
    }

    /** The service's row (left side, userType 0) of the conversation, or null. */
    private static FromToMessage answer(DeepSeekActivity activity) {
        // Returns the first service row found, which is the only one when a single question has
        // been asked.
        for (FromToMessage m : conversation(activity)) {
            if (m.getUserType() == 0) return m;
        }
        return null;
    }

    @Test
    public void questionGetsTheStreamedAnswerWhichIsStoredAndUploaded() {
        DeepSeekActivity activity = Robolectric.buildActivity(DeepSeekActivity.class).setup().get();
        // Both tests wait for a non-empty key before typing, so the send happens after the key has
        // loaded.
        Waits.until("the chat key", () -> !activity.viewModel.getApiKey().isEmpty());

        activity.binding.chatInput.setText("今天天气怎么样");
        Waits.clickText(activity.getWindow().getDecorView(), "发送");

        // All three conditions share one wait because the answer streams in. The row can exist
        // before its text holds the server's reply, and the upload comes after that.
        Waits.until("the answer", () -> answer(activity) != null
                && answer(activity).getMessage().contains("本地服务的回答")
                && server.state().list("home", "chatUploads").size() == 1);
        List<FromToMessage> msgs = conversation(activity);
        assertEquals(2, msgs.size());
        FromToMessage answer = answer(activity);
        assertEquals("word", answer.getMsgType());
        assertTrue(answer.getMessage().startsWith("关于“今天天气怎么样”"));
        // The test does not rely on the order the query returns the two rows in, so the question
        // is whichever row has userType 1.
        FromToMessage question = msgs.get(0).getUserType() == 1 ? msgs.get(0) : msgs.get(1);
        assertEquals(1, question.getUserType());
        assertEquals("今天天气怎么样", question.getMessage());
        JsonNode upload = server.state().list("home", "chatUploads").get(0);
        assertEquals("今天天气怎么样", upload.path("quest").asText());
        // The upload's response must equal the full stored answer, the text starting 关于“今天天气怎么样”,
        // so an upload of a partly streamed answer would fail here.
        assertEquals(answer.getMessage(), upload.path("response").asText());
        // the screen shows the same two rows
        assertEquals(2, activity.binding.chatList.getAdapter().getItemCount());
    }

    @Test
    public void sensitiveQuestionIsRefused() {
        DeepSeekActivity activity = Robolectric.buildActivity(DeepSeekActivity.class).setup().get();
        Waits.until("the chat key", () -> !activity.viewModel.getApiKey().isEmpty());

        activity.binding.chatInput.setText("这里有违禁词");
        Waits.clickText(activity.getWindow().getDecorView(), "发送");

        // String.valueOf turns a null (no toast shown yet) into "null", so the comparison is
        // simply false and does not throw.
        Waits.until("the refusal", () -> "您输入的内容包含敏感词，请重新输入".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(conversation(activity).isEmpty());
        assertEquals(0, server.state().list("home", "chatUploads").size());
    }
}
