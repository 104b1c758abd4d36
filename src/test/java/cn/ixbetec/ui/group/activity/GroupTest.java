package cn.ixbetec.ui.group.activity;

import static server.ServerRule.next;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.ixbetec.R;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.ui.albumbook.service.PublishBookService;
import cn.ixbetec.ui.group.fragment.GroupListFragment;
import server.Circles;
import server.ServerRule;

/** Job 35: a group made from the group list opens as the group's home; joining one takes the code sent to the phone. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();


    /** The group list, in the activity that shows it. */
    private AppCompatActivity groupList() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GroupListFragment()).commitNow();
        shadowOf(app).clearNextStartedActivities();
        return host;
    }

    @Test
    public void createAGroupAndOpenItsHome() {
        server.logIn("13800000001", "secret1", "小明");
        AppCompatActivity list = groupList();
        await(() -> list.findViewById(R.id.rl_empty).isShown());
        list.findViewById(R.id.tv_create).performClick();
        CreateGroupActivity create = next(CreateGroupActivity.class);
        ((EditText) create.findViewById(R.id.et_group_name)).setText("三年二班");
        shadowOf(create).clickMenuItem(R.id.action_complete);
        GroupMainActivity home = await(() -> shadowOf(app).peekNextStartedActivity() != null ? next(GroupMainActivity.class) : null);
        String id = Circles.of(server.server).idOf("三年二班");
        assertEquals(Arrays.asList("小明"), Circles.of(server.server).members(id));
        await(() -> "三年二班".equals(String.valueOf(home.getSupportActionBar().getTitle())));
        assertEquals(4, ((TabLayout) home.findViewById(R.id.tl_group_main)).getTabCount());

        home.findViewById(R.id.tv_publish).performClick();
        GroupPublishActivity publish = next(GroupPublishActivity.class);
        EditText piece = ((RecyclerView) publish.findViewById(R.id.rv_pieces)).getChildAt(0).findViewById(R.id.tv_content);
        piece.requestFocus();
        piece.setText("大家都到了");
        EditText title = publish.findViewById(R.id.et_time_title);
        title.requestFocus();
        title.setText("第一次班会");
        shadowOf(publish).clickMenuItem(Menu.FIRST);
        Robolectric.buildService(PublishBookService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        await(() -> Circles.of(server.server).timeTitles(id).contains("第一次班会"));
        GroupMainActivity again = Robolectric.buildActivity(GroupMainActivity.class, home.getIntent()).setup().get();
        await(() -> shows(again.findViewById(R.id.vp_group_main), "第一次班会") && shows(again.findViewById(R.id.vp_group_main), "大家都到了"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void joiningWithAWrongCodeIsRefused() {
        server.logIn("13800000001", "secret1", "小明");
        String id = NetworkManager.getInstance().getRxService().saveGroup("读书会", 1).toBlocking().first().getData().getGroupId();
        server.logIn("13800000002", "secret2", "小红");
        AppCompatActivity list = groupList();
        await(() -> list.findViewById(R.id.rl_empty).isShown());
        list.findViewById(R.id.tv_join).performClick();
        JoinGroupActivity join = next(JoinGroupActivity.class);
        EditText search = join.findViewById(R.id.et_search_group);
        search.setText("读书");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView groups = join.findViewById(R.id.rv_groups);
        await(() -> groups.getChildCount() == 1);
        groups.getChildAt(0).findViewById(R.id.group_view).performClick();
        ApplyJoinGroupActivity apply = next(ApplyJoinGroupActivity.class);
        ((EditText) apply.findViewById(R.id.et_name)).setText("小红");
        ((EditText) apply.findViewById(R.id.et_mobile)).setText("13800000002");
        apply.findViewById(R.id.btn_send).performClick();
        String code = await(() -> server.server.smsCode("13800000002"));
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())); // the send's answer comes before the code is typed
        ((EditText) apply.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        shadowOf(apply).clickMenuItem(R.id.action_complete);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("小明"), Circles.of(server.server).members(id));
    }
}
