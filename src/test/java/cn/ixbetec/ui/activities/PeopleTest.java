/*
 * Checks the people screens against Social's follow and contact data. The tests cover the fans and
 * following lists that list opens, following a fan back and visiting her page and books, and
 * matching the device's address book to users. They also cover starting a private message from a
 * contact or a search, the empty states, and choosing a followed user as a special friend.
 * addressBook registers a contacts provider, so FindFriendsActivity reads a chosen list of names
 * and numbers. Rows are reached by finding a name's TextView and climbing to its row.
 */
package cn.ixbetec.ui.activities;

import static server.ServerRule.next;
import static cn.ixbetec.ui.fragments.MomentsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import cn.ixbetec.R;
import server.ServerRule;
import server.Social;

/** Job 28: the fans list, following a fan back, and the fan's own page; friends from the address book, contacts and a message to one; an empty follow list. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    private AttentionFansActivity list(String me, int from) {
        // from picks the list: the tests open fans with 1 and following with 2, each with orderBy
        // 1, for the given member.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttentionFansActivity.class)
                .putExtra("from", from).putExtra("orderBy", 1).putExtra("memberId", me).putExtra("show_action", true);
        return Robolectric.buildActivity(AttentionFansActivity.class, intent).setup().get();
    }

    @Test
    public void aFanIsFollowedBackAndVisited() {
        String me = server.logIn("13800000001", "secret1", "小明");
        Social social = Social.of(server.server);
        String fan = social.addUser("13900000002", "小红");
        // 小红 follows 小明, which puts her in his fans list below; tapping tvRelationship on her row
        // then makes him follow her back.
        social.follow(fan, me);
        social.addMoment(fan, "周末", "去公园散步了", "");
        synchronized (server.server) {
            // Map.of is immutable, so its pairs are copied into a LinkedHashMap; the book is added
            // under the server object's monitor.
            server.server.catalogue("books").add(new java.util.LinkedHashMap<>(java.util.Map.of("bookId", "700028", "title", "周末的书", "authorId", fan, "bookType", 0, "right", 1, "open", 1, "date", System.currentTimeMillis()))); // 仅自己可见
        }
        AttentionFansActivity fans = list(me, 1);
        View name = await(() -> shown(fans.getWindow().getDecorView(), "小红"));
        // The row is the name's grandparent, the view that holds both tvRelationship and
        // rlMainItem.
        View row = (View) name.getParent().getParent();
        row.findViewById(R.id.tvRelationship).performClick();
        await(() -> social.following(me).contains(fan));
        row.findViewById(R.id.rlMainItem).performClick();
        MineActivity page = next(MineActivity.class);
        CollapsingToolbarLayout title = page.findViewById(R.id.collapsing_toolbar);
        await(() -> "小红".equals(String.valueOf(title.getTitle())));
        await(() -> shown(page.getWindow().getDecorView(), "去公园散步了"));
        // This count is read once, not awaited, after the moment's text has shown; a missing count
        // makes shown return null and the click fail.
        shown(page.getWindow().getDecorView(), "时光书:1").performClick(); // her page counts her book; a tap lists it
        MineTimeBookActivity books = next(MineTimeBookActivity.class);
        await(() -> shown(books.getWindow().getDecorView(), "周末的书"));
        assertTrue(shown(books.getWindow().getDecorView(), "申请印刷") == null && shown(books.getWindow().getDecorView(), "删除") == null); // the owner's actions are not a visitor's
        ((ViewGroup) books.findViewById(R.id.viewpager)).getChildAt(0).findViewById(R.id.iv_book_cover).performClick(); // not open to her fans: 申请浏览
        // The dialog is the fragment under the empty tag; await returns its positive button once
        // the fragment has a view, and the click files the request that the toast confirms.
        await(() -> ((DialogFragment) books.getSupportFragmentManager().findFragmentByTag("")).getView().<View>findViewById(R.id.dialog_positive_button)).performClick();
        await(() -> "已提交浏览申请，请耐心等候！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The device's address book (com.android.contacts) holding the given names and numbers. */
    private static void addressBook(String... nameAndNumber) {
        // Every query, whatever its uri or selection, returns a fresh cursor built from the given
        // rows.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor c = new MatrixCursor(projection);
                // The arguments pair up as name then number, so an odd count throws on the last
                // row; the columns come from the caller's projection, which must have exactly two
                // for addRow to accept a row, and with no arguments the cursor is empty.
                for (int i = 0; i < nameAndNumber.length; i += 2) c.addRow(new Object[]{nameAndNumber[i], nameAndNumber[i + 1]});
                return c;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
    }

    @Test
    public void contactsHereAreFollowedAndTheOthersInvited() {
        String me = server.logIn("13800000001", "secret1", "小明");
        String friend = Social.of(server.server).addUser("13900000002", "小红");
        // 小红's number is written with spaces here, yet it must match the user added as
        // 13900000002, which the count of one friend below checks; 老王 has no account in this test.
        addressBook("小红", "139 0000 0002", "老王", "13700000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears the activities that setting up MainActivity started, so the queue holds only the
        // start that the 找朋友 tap makes.
        shadowOf(app).clearNextStartedActivities();
        shown(main.getWindow().getDecorView(), "找朋友").performClick();
        FindFriendsActivity find = next(FindFriendsActivity.class);
        // FindFriendsActivity must first ask for READ_CONTACTS; the test grants it and then calls
        // onRequestPermissionsResult itself, with request code 100 and a granted result.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(find).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        find.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        await(() -> shown(find.getWindow().getDecorView(), "1 位通讯录好友正在这里做书"));
        View row = (View) shown(find.getWindow().getDecorView(), "小红").getParent().getParent();
        row.findViewById(R.id.tv_appreciate).performClick();
        await(() -> Social.of(server.server).following(me).contains(friend));
        View other = (View) shown(find.getWindow().getDecorView(), "老王").getParent().getParent();
        other.findViewById(R.id.tv_appreciate).performClick();
        // A contact without an account is invited instead: its tv_appreciate starts an smsto:
        // intent to that number.
        assertEquals("smsto:13700000003", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aMessageGoesToAContactOrAUserFound() {
        String me = server.logIn("13800000001", "secret1", "小明");
        Social social = Social.of(server.server);
        // 小明 follows 小红, which makes her a contact; 老王 is a user he does not follow, and he is
        // reached through the search.
        social.follow(me, social.addUser("13900000002", "小红"));
        social.addUser("13700000003", "老王");
        MyNoticeActivity notices = Robolectric.buildActivity(MyNoticeActivity.class).setup().get();
        shadowOf(notices).clickMenuItem(R.id.create_private_msg);
        ContactActivity contacts = next(ContactActivity.class);
        View name = await(() -> shown(contacts.getWindow().getDecorView(), "小红"));
        ((View) name.getParent()).performClick();
        // The tapped contact reaches DialogActivity as the parcelable friendInfo, whose nickname
        // is checked.
        assertEquals("小红", next(DialogActivity.class).getIntent().<cn.ixbetec.support.api.models.UserObj>getParcelableExtra("friendInfo").getNickName());
        android.support.v7.widget.SearchView search = (android.support.v7.widget.SearchView) shadowOf(contacts).getOptionsMenu().findItem(R.id.action_search).getActionView();
        // Submitting the query (true) runs the search, and its hits are awaited in
        // pull_refresh_list.
        search.setQuery("老王", true);
        View found = await(() -> shown(contacts.findViewById(R.id.pull_refresh_list), "老王"));
        ((View) found.getParent()).performClick();
        assertEquals("老王", next(DialogActivity.class).getIntent().<cn.ixbetec.support.api.models.UserObj>getParcelableExtra("friendInfo").getNickName());
    }

    @Test
    public void anEmptyFollowListContactListAndAddressBookSaySo() {
        String me = server.logIn("13800000001", "secret1", "小明");
        AttentionFansActivity following = list(me, 2);
        await(() -> shown(following.getWindow().getDecorView(), "你还没有关注任何人"));
        assertEquals(0, Social.of(server.server).following(me).size());
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class).setup().get();
        await(() -> shown(contacts.getWindow().getDecorView(), "暂无联系人"));
        // An address book with no rows, with READ_CONTACTS granted before FindFriendsActivity is
        // built.
        addressBook();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        FindFriendsActivity find = Robolectric.buildActivity(FindFriendsActivity.class).setup().get();
        await(() -> shown(find.getWindow().getDecorView(), "手机中无联系人"));
    }

    @Test
    public void aFollowedUserBecomesASpecialFriendWhoseMomentsAreListed() {
        String me = server.logIn("13800000001", "secret1", "小明");
        Social social = Social.of(server.server);
        String friend = social.addUser("13900000002", "小红");
        social.follow(me, friend);
        social.addMoment(friend, "周末", "去公园散步了", "");
        SpecialAdmireActivity special = Robolectric.buildActivity(SpecialAdmireActivity.class).setup().get();
        // Each tap goes to the parent of the text found, or, for the add button, to its
        // iv_admire_head sibling; the chain is SpecialAdmireActivity, AddSpecialAdmireActivity,
        // then the following list, where iv_add_special marks 小红.
        View header = await(() -> shown(special.getWindow().getDecorView(), "编辑特别欣赏"));
        ((View) header.getParent()).performClick();
        AddSpecialAdmireActivity add = next(AddSpecialAdmireActivity.class);
        View addButton = await(() -> shown(add.getWindow().getDecorView(), "设为特别关注"));
        ((View) addButton.getParent()).findViewById(R.id.iv_admire_head).performClick();
        AttentionFansActivity following = next(AttentionFansActivity.class);
        View name = await(() -> shown(following.getWindow().getDecorView(), "小红"));
        ((View) name.getParent().getParent()).findViewById(R.id.iv_add_special).performClick();
        // Once she is in specialOf, a newly built SpecialAdmireActivity must list her moment.
        await(() -> social.specialOf(me).contains(friend));
        SpecialAdmireActivity again = Robolectric.buildActivity(SpecialAdmireActivity.class).setup().get();
        await(() -> shown(again.getWindow().getDecorView(), "去公园散步了"));
    }
}
