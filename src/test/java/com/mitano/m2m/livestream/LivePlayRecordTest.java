/*
 * Opens the replay screen for room2 after the livestream session starts. It watches the view
 * model's replay URL, filled from the server's answer. It also reaches the screen's private
 * ZegoMediaPlayer by reflection and waits until the player reports PLAYING.
 */
package com.mitano.m2m.livestream;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.mitano.m2m.activity.livestream.LivePlayRecordActivity;
import com.mitano.m2m.activity.livestream.viewmodel.LivePlayRecordVM;
import com.mitano.m2m.core.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;

/** J76: the replay screen asks the server for the anchor's next replay and plays its URL. */
@RunWith(RobolectricTestRunner.class)
public class LivePlayRecordTest {

    @Test
    public void playsTheAnchorsReplay() throws Exception {
        LivestreamSession.start();
        // The room is passed as the roomInfo extra built for room2, and the expected URL names
        // that room.
        LivePlayRecordActivity replay = Robolectric.buildActivity(LivePlayRecordActivity.class,
                new Intent().putExtra("roomInfo", LivestreamSession.roomExtra("room2"))).setup().get();
        // ViewModelProvider on the activity returns the instance kept in the activity's
        // ViewModelStore for this class. That is the one the screen uses, provided the screen
        // asked for it with the activity as owner.
        LivePlayRecordVM vm = new ViewModelProvider(replay).get(LivePlayRecordVM.class);
        Waits.until("the replay's URL", () -> vm.getRePlayUrl().getValue() != null);
        assertEquals("https://replay-storage.example/live/room2.mp4", vm.getRePlayUrl().getValue());

        // mediaPlayer is private, so it is read by reflection, and renaming the field breaks this
        // test.
        java.lang.reflect.Field field = LivePlayRecordActivity.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        ZegoMediaPlayer player = (ZegoMediaPlayer) field.get(replay);
        // The state is polled on the player itself until it reaches PLAYING.
        Waits.until("the player playing", () -> player.getCurrentState() == ZegoMediaPlayerState.PLAYING);
    }
}
