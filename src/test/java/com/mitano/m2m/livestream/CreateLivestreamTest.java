/*
 * Walks an anchor through creating a livestream room in one test. The path runs from the hub's
 * create button to the form, then a refused empty title, the filled fields, two rounds of adding a
 * good, a cover picked through a faked gallery result, and finally the room screen started after
 * creation. Assertions read both the form's views and the server's livestream section. That
 * section holds the rooms list, counted before and after, and the goods listing stored under the
 * new room's id.
 */
package com.mitano.m2m.livestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.livestream.CreateLivestreamActivity;
import com.mitano.m2m.activity.livestream.LiveStreamActivity;
import com.mitano.m2m.activity.livestream.LivestreamRoomActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** J73: an anchor opens the form from the hub (an empty title refused), fills it (start time, goods added and removed, cover), creates the room and enters it. */
@RunWith(RobolectricTestRunner.class)
public class CreateLivestreamTest {

    @Test
    public void createsARoomAndEntersIt() throws Exception {
        // The session start returns the server whose livestream section the assertions read.
        ReplacementServer server = LivestreamSession.start();
        // Only READ_MEDIA_IMAGES is granted, for the cover picker used later.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        LiveStreamActivity hub = Robolectric.buildActivity(LiveStreamActivity.class).setup().get();
        Waits.clickText(hub, "+ 创建直播间");
        // The form is built from the intent that the hub's create button started.
        CreateLivestreamActivity form = Robolectric.buildActivity(CreateLivestreamActivity.class, Waits.nextStarted(hub)).setup().get();
        // Rooms are counted before the first 创建 tap, so the refusal shows as an unchanged count.
        int before = server.state().list("livestream", "rooms").size();
        Waits.clickText(form, "创建");
        // The prompt text is waited on in the form's window before the count is compared.
        Waits.until("the title asked for", () -> Waits.withText(form.getWindow().getDecorView(), "请输入直播间标题") != null);
        assertEquals("an empty title is refused", before, server.state().list("livestream", "rooms").size());

        ((EditText) form.findViewById(R.id.input_room_name)).setText("新品直播");
        ((EditText) form.findViewById(R.id.input_subtitle)).setText("移动电源专场");
        // Tapping the start-time field opens two dialogs one after the other. Each is found as the
        // latest dialog and answered with 确定.
        form.findViewById(R.id.input_publish_time).performClick();
        Waits.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");   // the day
        Waits.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");   // the time
        // After both rounds the form holds exactly one good. The server later lists it under the
        // new room as lg2.
        for (int round = 0; round < 2; round++) {   // added, removed with 移除, added again
            form.findViewById(R.id.btn_add_goods).performClick();
            // The wait ends once LivestreamSession.shown finds a btn_recommended in the window,
            // and that same view is then clicked.
            Waits.until("the anchor's goods", () -> LivestreamSession.shown(form.getWindow().getDecorView(), R.id.btn_recommended) != null);
            LivestreamSession.shown(form.getWindow().getDecorView(), R.id.btn_recommended).performClick();
            RecyclerView goods = form.findViewById(R.id.rv_goods);
            // Each round waits for exactly one item with its 移除 text, so the removal in round 0
            // starts from a bound row.
            Waits.until("the good in the form", () -> goods.getAdapter().getItemCount() == 1 && Waits.withText(goods, "移除") != null);
            if (round == 0) {
                Waits.clickText(goods, "移除");
                Waits.until("the good removed", () -> goods.getAdapter().getItemCount() == 0);
            }
        }

        // Tapping the cover field starts the gallery. The file handed back is a three-byte temp
        // file.
        form.findViewById(R.id.input_live_cover).performClick();
        File cover = File.createTempFile("cover", ".jpg");
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setPath(cover.getAbsolutePath());
        ArrayList<LocalMedia> selection = new ArrayList<>();
        selection.add(picked);
        Intent gallery = shadowOf(form).getNextStartedActivity();   // taken off the started screens: the room comes next
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, selection));
        // The second 创建 tap now has a title, so a room is expected this time.
        Waits.clickText(form, "创建");

        // The room screen's intent is taken first. The new room is then read as the last entry in
        // the server's rooms.
        Intent room = Waits.nextStarted(form);
        JsonNode rooms = server.state().list("livestream", "rooms");
        JsonNode created = rooms.get(rooms.size() - 1);
        assertEquals("新品直播", created.path("roomName").asText());
        assertEquals(LivestreamSession.USER, created.path("anchorId").asText());
        // The cover URL must start with the image host's prefix.
        assertTrue(created.path("coverImage").asText().startsWith("https://livestream-image.example/"));
        // The goods listing is keyed by the new room's id, and its first entry must be lg2.
        assertEquals("lg2", server.state().section("livestream").path("listing").path(created.path("roomId").asText()).path(0).path("id").asText());
        assertEquals(LivestreamRoomActivity.class.getName(), room.getComponent().getClassName());
        // The room screen receives the room's JSON containing its publishId, plus a role whose
        // userType is 1.
        assertTrue(room.getStringExtra("roomInfo").contains(created.path("publishId").asText()));
        assertTrue(room.getStringExtra("role").contains("\"userType\":1"));
    }
}
