/*
 * Exercises the user search screen and the book search screen against the test server's social
 * data. A search screen opened with search_type 1 shows the second user on its pager before any
 * query. Queries go through the SearchView action in the options menu, and results are found on
 * the pager with the shown helper from MomentsTest. One test checks a result row's follower counts
 * and follow button, one opens the search screen twice in a row, and one checks the book search
 * box and its cancel.
 */
package cn.ixbetec.ui.activities;

import static cn.ixbetec.ui.fragments.MomentsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.ixbetec.R;
import cn.ixbetec.ui.mine.activities.SearchBookActivity;
import server.ServerRule;
import server.Social;

/** Job 29: the search screen's hot tags, a user search and a follow from the results; a search that finds nothing. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void aUserIsFoundAndFollowed() {
        String me = server.logIn("13800000001", "secret1", "小明");
        String friend = Social.of(server.server).addUser("13900000002", "小红");
        Social.of(server.server).follow(friend, me); // 小红 follows me: no fans, one follow
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("search_type", 1);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        View pages = search.findViewById(R.id.pager);
        await(() -> shown(pages, "小红"));
        SearchView box = (SearchView) MenuItemCompat.getActionView(shadowOf(search).getOptionsMenu().findItem(R.id.action_search));

        // setQuery with submit true sends the query at once. A name that no user has produces the
        // empty-result toast.
        box.setQuery("没有这个人", true);
        await(() -> "暂无内容".equals(ShadowToast.getTextOfLatestToast()));

        box.setQuery("小红", true);
        // The name may first appear elsewhere on the pager, so the test waits until the view
        // holding it is a result row's tvTitle, then takes that row.
        View title = await(() -> shown(pages, "小红") != null && shown(pages, "小红").getId() == R.id.tvTitle ? shown(pages, "小红") : null);
        View row = (View) title.getParent();
        assertEquals("粉丝 : 0", ((TextView) row.findViewById(R.id.tvFollower)).getText().toString());
        assertEquals("关注 : 1", ((TextView) row.findViewById(R.id.tvFollowing)).getText().toString());
        // Tapping the relationship button makes the logged-in user follow the found user on the
        // server, and the test waits for that.
        row.findViewById(R.id.tvRelationship).performClick();
        await(() -> Social.of(server.server).following(me).contains(friend));
        assertTrue(Social.of(server.server).following(me).contains(friend));
    }

    @Test
    public void aUserSearchesAgainInANewSearchScreen() {
        server.logIn("13800000001", "secret1", "小明");
        Social.of(server.server).addUser("13900000002", "小红");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("search_type", 1);
        // Two rounds, each destroying its screen, check that a second search screen still loads
        // and searches after the first is gone.
        for (int visit = 0; visit < 2; visit++) {
            ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, intent).setup();
            SearchActivity search = controller.get();
            View pages = search.findViewById(R.id.pager);
            await(() -> shown(pages, "小红"));
            SearchView box = (SearchView) MenuItemCompat.getActionView(shadowOf(search).getOptionsMenu().findItem(R.id.action_search));
            box.setQuery("小红", true);
            await(() -> shown(pages, "小红") != null && shown(pages, "小红").getId() == R.id.tvTitle);
            // pause, stop and destroy run the full teardown before the next round builds a new
            // screen from the same intent.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void theBookSearchOpensWithItsBox() {
        server.logIn("13800000001", "secret1", "小明");
        SearchBookActivity books = Robolectric.buildActivity(SearchBookActivity.class).setup().get();
        assertTrue(books.findViewById(R.id.et_search).isShown());
        // The cancel button finishes the screen.
        books.findViewById(R.id.tv_cancle).performClick();
        assertTrue(books.isFinishing());
    }
}
