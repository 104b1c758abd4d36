package cn.ixbetec.ui.activities;

import static server.ServerRule.next;
import static cn.ixbetec.ui.fragments.MomentsTest.shown;
import static org.junit.Assert.assertEquals;
import static server.ServerRule.await;

import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixbetec.R;
import server.ServerRule;
import server.Social;

/** Job 28: the fans list, following a fan back, and the fan's own page; an empty follow list. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {
    @Rule
    public final ServerRule server = new ServerRule();

    private AttentionFansActivity list(String me, int from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttentionFansActivity.class)
                .putExtra("from", from).putExtra("orderBy", 1).putExtra("memberId", me).putExtra("show_action", true);
        return Robolectric.buildActivity(AttentionFansActivity.class, intent).setup().get();
    }

    @Test
    public void aFanIsFollowedBackAndVisited() {
        String me = server.logIn("13800000001", "secret1", "小明");
        Social social = Social.of(server.server);
        String fan = social.addUser("13900000002", "小红");
        social.follow(fan, me);
        AttentionFansActivity fans = list(me, 1);
        View name = await(() -> shown(fans.getWindow().getDecorView(), "小红"));
        View row = (View) name.getParent().getParent();
        row.findViewById(R.id.tvRelationship).performClick();
        await(() -> social.following(me).contains(fan));
        row.findViewById(R.id.rlMainItem).performClick();
        MineActivity page = next(MineActivity.class);
        CollapsingToolbarLayout title = page.findViewById(R.id.collapsing_toolbar);
        await(() -> "小红".equals(String.valueOf(title.getTitle())));
    }

    @Test
    public void anEmptyFollowListSaysSo() {
        String me = server.logIn("13800000001", "secret1", "小明");
        AttentionFansActivity following = list(me, 2);
        await(() -> shown(following.getWindow().getDecorView(), "你还没有关注任何人"));
        assertEquals(0, Social.of(server.server).following(me).size());
    }

    @Test
    public void aFollowedUserBecomesASpecialFriendWhoseMomentsAreListed() {
        String me = server.logIn("13800000001", "secret1", "小明");
        Social social = Social.of(server.server);
        String friend = social.addUser("13900000002", "小红");
        social.follow(me, friend);
        social.addMoment(friend, "周末", "去公园散步了", "");
        SpecialAdmireActivity special = Robolectric.buildActivity(SpecialAdmireActivity.class).setup().get();
        View header = await(() -> shown(special.getWindow().getDecorView(), "编辑特别欣赏"));
        ((View) header.getParent()).performClick();
        AddSpecialAdmireActivity add = next(AddSpecialAdmireActivity.class);
        View addButton = await(() -> shown(add.getWindow().getDecorView(), "设为特别关注"));
        ((View) addButton.getParent()).findViewById(R.id.iv_admire_head).performClick();
        AttentionFansActivity following = next(AttentionFansActivity.class);
        View name = await(() -> shown(following.getWindow().getDecorView(), "小红"));
        ((View) name.getParent().getParent()).findViewById(R.id.iv_add_special).performClick();
        await(() -> social.specialOf(me).contains(friend));
        SpecialAdmireActivity again = Robolectric.buildActivity(SpecialAdmireActivity.class).setup().get();
        await(() -> shown(again.getWindow().getDecorView(), "去公园散步了"));
    }
}
