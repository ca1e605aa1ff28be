/*
 * Buys a task package directly through the card service's userConvertPackage call, then opens the
 * task-package records screen for the seed user. The call blocks, so the gold balance can be
 * checked straight after it. The records list fills later and is waited for before its first item
 * is read.
 */
package com.mitano.m2m.member;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.member.TaskPackagesActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.gold.GoldSession;
import com.mitano.m2m.net.data.TaskPackagesList;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** J58: a task package bought with gold is listed in the task-package records. */
@RunWith(RobolectricTestRunner.class)
public class TaskPackagesTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = GoldSession.start();
    }

    @Test
    public void boughtPackageIsListed() {
        // The gold balance before the purchase; after the purchase it must be exactly 100 lower.
        // For example, 500 before means 400 after.
        int before = GoldSession.gold(server);
        String body = "{\"user_id\":\"100001\",\"task_package_id\":\"1\"}";
        // blockingFirst makes the request finish before the balance is read again, and the
        // answer's state must be 1.
        assertEquals(1, ApiServiceManager.getSharedInstance().getCardService()
                .userConvertPackage(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)).blockingFirst().state);
        assertEquals(before - 100, GoldSession.gold(server));

        TaskPackagesActivity records = Robolectric.buildActivity(TaskPackagesActivity.class,
                new Intent().putExtra("user_id", GoldSession.USER)).setup().get();
        RecyclerView rv = records.findViewById(R.id.recyclerView);
        // The adapter's data stays empty until the records answer arrives, so the item is read
        // only after this wait.
        Waits.until("the record", () -> !((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        // The first item is cast to TaskPackagesList, and its name must match the bought package.
        assertEquals("七日任务包", ((TaskPackagesList) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0)).getName());
    }
}
