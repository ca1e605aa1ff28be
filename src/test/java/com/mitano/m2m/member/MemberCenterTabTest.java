package com.mitano.m2m.member;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.adapter.TaskAdapter;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.fragment.MemberCenterFragment;
import com.mitano.m2m.fragment.viewModel.MemberCenterVM;
import com.mitano.m2m.gold.GoldSession;
import com.mitano.m2m.net.data.TaskData;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** J53: the member tab shows the user's tasks, sign-in strip and equities; a watched-video task is credited once. */
@RunWith(RobolectricTestRunner.class)
public class MemberCenterTabTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = GoldSession.start();
    }

    @Test
    public void memberTabLoadsAndCreditsATaskOnce() {
        ActivityController<MainActivity> shell = GoldSession.main();
        MainActivity main = shell.get();
        ((BottomNavigationView) main.findViewById(R.id.bottomView)).setSelectedItemId(R.id.tet_member_center);
        MemberCenterFragment[] tab = new MemberCenterFragment[1];
        Waits.until("the member tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MemberCenterFragment) tab[0] = (MemberCenterFragment) f;
            }
            return tab[0] != null && tab[0].getView() != null;
        });
        MemberCenterVM vm = new ViewModelProvider(tab[0]).get(MemberCenterVM.class);
        RecyclerView taskList = tab[0].getView().findViewById(R.id.recyclerView_task_day);
        TaskAdapter taskAdapter = (TaskAdapter) taskList.getAdapter();
        Waits.until("tasks, sign-in and equities", () -> taskAdapter.getData().size() == 3
                && vm.getMcSignInfoData().getValue() != null && vm.getMcEquityData().getValue() != null);
        assertEquals(7, vm.getMcSignInfoData().getValue().getSignInfo().size());
        assertEquals("签到奖励", vm.getMcEquityData().getValue().get(0).getTitle());

        List<TaskData> tasks = taskAdapter.getData();
        int video = -1;
        for (int i = 0; i < tasks.size(); i++) if (tasks.get(i).type == 3) video = i;
        int before = GoldSession.gold(server);
        View state = new View(main);
        state.setId(R.id.tv_state);
        tab[0].onItemChildClick(null, state, video);
        Waits.until("the task's gold", () -> GoldSession.gold(server) == before + 20);
        tab[0].onItemChildClick(null, state, video);
        GoldSession.settle();
        assertEquals(before + 20, GoldSession.gold(server));
        shell.pause().stop().destroy();
    }
}
