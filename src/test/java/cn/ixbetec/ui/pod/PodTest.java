/*
 * Opens a book's page viewer from the works tab and exercises three paths on it: choosing a page
 * theme, deleting the book while the server is stopped, and saving a theme after the book has left
 * the server. pod() seeds one book for a fresh login and follows the UI to the viewer. themes()
 * continues from there to the theme screen and taps its second theme. The wechat map is the very
 * object placed in the books catalogue, so tests change it before pod() runs, read server writes
 * back through it, or remove it to simulate a deletion.
 */
package cn.ixbetec.ui.pod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ixbetec.R;
import cn.ixbetec.ui.activities.PodPageThemeActivity;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.dialogs.ShareDialog;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.myworks.MyFragment;
import server.ServerRule;

/** Job 23: a book's pages (POD), opened from my works. */
@RunWith(RobolectricTestRunner.class)
public class PodTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A new map for each test instance, filled by pod(). Keys not set there, such as "right", are
     * added by a test before pod() is called.
     */
    private final Map<String, Object> wechat = new java.util.LinkedHashMap<>();

    /** From my works to the book's pages (a WeChat book's). */
    private PodActivity pod() {
        String uid = server.logIn("13800000003", "secret3", "小刚");
        wechat.put("bookId", "700010");
        wechat.put("title", "小刚的微信书");
        wechat.put("authorId", uid);
        wechat.put("bookType", 1);
        wechat.put("totalPage", 3);
        wechat.put("date", System.currentTimeMillis());
        // The catalogue is changed under the server object's lock, the same lock the tests hold
        // when they later read or remove this entry.
        synchronized (server.server) {
            server.server.catalogue("books").add(wechat);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_timecircle_tv).performClick();
        MyFragment mine = await(() -> (MyFragment) main.getSupportFragmentManager().findFragmentByTag("2"));
        View cover = await(() -> mine.getView().findViewById(R.id.iv_bookcover));
        while (shadowOf(app).getNextStartedActivity() != null) ;
        cover.performClick();

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PodActivity.class.getName(), intent.getComponent().getClassName());
        PodActivity pod = Robolectric.buildActivity(PodActivity.class, intent).setup().get();
        ViewPager pages = pod.findViewById(R.id.viewpager);
        await(() -> pages.getAdapter() != null);
        // With totalPage 3 the adapter holds 5 pages: one cover, three content pages and one back
        // cover. Any other totalPage changes this count.
        assertEquals(1 + 3 + 1, pages.getAdapter().getCount()); // cover, the book's 3 pages, back cover
        return pod;
    }

    /** From the book's pages to its theme screen. */
    private PodPageThemeActivity themes() {
        PodActivity pod = pod();
        pod.findViewById(R.id.wechat_page).performClick();
        Intent themes = shadowOf(app).getNextStartedActivity();
        assertEquals(PodPageThemeActivity.class.getName(), themes.getComponent().getClassName());
        PodPageThemeActivity theme = Robolectric.buildActivity(PodPageThemeActivity.class, themes).setup().get();
        RecyclerView list = theme.findViewById(R.id.recyclerView);
        // Waits until the adapter has all three themes and at least two rows are laid out, because
        // getChildAt(1) must exist before it is clicked.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() > 1);
        list.getChildAt(1).findViewById(R.id.cover_thumbnail).performClick();
        return theme;
    }

    @Test
    public void opensTheBooksPagesFromMyWorks() {
        PodPageThemeActivity theme = themes();
        // a WeChat book's theme: the second one is chosen and saved
        shadowOf(theme).clickMenuItem(R.id.action_complete);
        await(() -> {
            synchronized (server.server) {
                // Integer.valueOf(2).equals copes with a themeId that is still missing, where get
                // returns null, without unboxing it.
                return Integer.valueOf(2).equals(wechat.get("themeId"));
            }
        });
        await(theme::isFinishing); // once the server's answer reaches the screen
    }

    /** The shown dialog of the screen (TFDialog), once it is there. */
    private static TFDialog dialog(PodActivity pod) {
        // Filtering on isResumed lets the same helper return whichever TFDialog is in front at the
        // time: first the share warning, later the delete confirmation.
        return await(() -> (TFDialog) pod.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TFDialog && f.isResumed()).findFirst().orElse(null));
    }

    /** The book deleted from its share panel while the network is down: the viewer says so and stays open. */
    @Test
    public void aBookDeletedWithoutNetworkStaysOpen() {
        wechat.put("right", 1); // 仅自己可见: its share panel warns first, and offers 删除
        PodActivity pod = pod();
        // bookObj is null until the viewer has loaded the book, and await polls until it is set.
        await(() -> pod.bookObj);
        pod.findViewById(R.id.pod_share).performClick();
        dialog(pod).getView().findViewById(R.id.dialog_positive_button).performClick(); // 继续分享
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper lets the share panel be shown, so it is the latest dialog.
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        ((ViewGroup) share.findViewById(R.id.logoRow)).getChildAt(0).performClick(); // 删除
        TFDialog confirm = dialog(pod);
        // The server is stopped before the confirm tap, so the delete request fails. The toast
        // check and the still-open viewer both depend on that failure.
        server.server.stop();
        confirm.getView().findViewById(R.id.dialog_positive_button).performClick();
        await(() -> "服务器返回失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pod.isFinishing());
    }

    @Test
    public void aThemeForABookNoLongerOnTheServerIsRefused() {
        PodPageThemeActivity theme = themes();
        synchronized (server.server) {
            // Removes the same map object pod() added, so the server no longer finds book 700010
            // when the theme is saved.
            server.server.catalogue("books").remove(wechat); // deleted meanwhile, on another device
        }
        shadowOf(theme).clickMenuItem(R.id.action_complete);
        await(() -> app.getString(R.string.state_error_timeout).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        org.junit.Assert.assertFalse(theme.isFinishing());
    }
}
