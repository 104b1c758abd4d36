/*
 * Covers groups reached from the main screen's time circle tab: creating one, publishing into it,
 * joining with an SMS code and the owner's check, the owner's settings, and making books from a
 * group's moments and pictures. Data is seeded either through the app's own screens or directly
 * through GroupApi calls made blocking with toBlocking().first(), and Circles and Social read the
 * server's state for assertions. server.logIn switches the logged-in user, so one test can play
 * owner, applicant and owner again, and each screen built after a switch loads as the user then
 * logged in. Circles.members lists names in order, with a trailing "?" on applicants the owner has
 * not yet checked, as joiningTakesTheCodeThenTheOwnersCheck shows.
 */
package cn.ixbetec.ui.group.activity;

import static server.ServerRule.next;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.Arrays;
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
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.GroupApi;
import cn.ixbetec.ui.albumbook.service.PublishBookService;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.group.fragment.GroupBookListFragment;
import cn.ixbetec.ui.group.fragment.GroupListFragment;
import cn.ixbetec.ui.group.views.GroupMarkMemberDialog;
import cn.ixbetec.ui.myworks.MyFragment;
import cn.ixbetec.ui.views.EditTextWithCount;
import server.Circles;
import server.ServerRule;
import server.Social;

/** Job 35: a group made from the group list (the main screen's time circle tab) opens as its home; joining one takes the code sent to the phone, then the owner's yes. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {
    /**
     * JUnit builds a new test instance per method, so each test gets its own rule and server.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    /**
     * Used through shadowOf(app) to peek at, clear and take the activities and services the app
     * started.
     */
    private final Application app = RuntimeEnvironment.getApplication();


    /** The group list: the main screen's time circle tab (menu_timecircle_tv), its page 我的时光圈. */
    private View groupList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_timecircle_tv).performClick();
        // The time circle tab adds a MyFragment under tag "2"; fragment commits are asynchronous,
        // hence the await.
        MyFragment mine = await(() -> (MyFragment) main.getSupportFragmentManager().findFragmentByTag("2"));
        // find matches exact text and ignores visibility, so the page entry is found even before
        // it is shown.
        await(() -> find(mine.getView(), "我的时光圈")).performClick();
        // Clearing the started activities makes later next calls see only activities started from
        // the list.
        shadowOf(app).clearNextStartedActivities();
        // Picks the GroupListFragment that is visible, and waits while none is or its view is
        // still null.
        return await(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GroupListFragment && f.isVisible()).findFirst().map(Fragment::getView).orElse(null));
    }

    @Test
    public void createAGroupAndOpenItsHome() {
        server.logIn("13800000001", "secret1", "小明");
        View list = groupList();
        // A user with no groups sees the empty state, which holds the create and join buttons.
        await(() -> list.findViewById(R.id.rl_empty).isShown());
        list.findViewById(R.id.tv_create).performClick();
        CreateGroupActivity create = next(CreateGroupActivity.class);
        ((EditText) create.findViewById(R.id.et_group_name)).setText("三年二班");
        shadowOf(create).clickMenuItem(R.id.action_complete);
        // peekNextStartedActivity checks without taking the intent, so next is called only once
        // creation has finished and the home screen has been started.
        GroupMainActivity home = await(() -> shadowOf(app).peekNextStartedActivity() != null ? next(GroupMainActivity.class) : null);
        String id = Circles.of(server.server).idOf("三年二班");
        // The creator is the group's only member.
        assertEquals(Arrays.asList("小明"), Circles.of(server.server).members(id));
        await(() -> "三年二班".equals(String.valueOf(home.getSupportActionBar().getTitle())));
        // The group home is expected to have four tabs.
        assertEquals(4, ((TabLayout) home.findViewById(R.id.tl_group_main)).getTabCount());

        home.findViewById(R.id.tv_publish).performClick();
        GroupPublishActivity publish = next(GroupPublishActivity.class);
        // Fills the first piece row of the publish screen's list.
        EditText piece = ((RecyclerView) publish.findViewById(R.id.rv_pieces)).getChildAt(0).findViewById(R.id.tv_content);
        piece.requestFocus();
        piece.setText("大家都到了");
        EditText title = publish.findViewById(R.id.et_time_title);
        title.requestFocus();
        title.setText("第一次班会");
        shadowOf(publish).clickMenuItem(Menu.FIRST);
        // Publishing starts PublishBookService; the test builds it from the started service intent
        // and runs one command with startId 1, which sends the moment to the server.
        Robolectric.buildService(PublishBookService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        await(() -> Circles.of(server.server).timeTitles(id).contains("第一次班会"));
        // A new home built from the same intent loads afresh, so it shows the moment published
        // after the first home loaded.
        GroupMainActivity again = Robolectric.buildActivity(GroupMainActivity.class, home.getIntent()).setup().get();
        await(() -> shows(again.findViewById(R.id.vp_group_main), "第一次班会") && shows(again.findViewById(R.id.vp_group_main), "大家都到了"));
    }

    /** The user's only group, opened from the group list. */
    private GroupMainActivity theGroup() {
        RecyclerView mine = groupList().findViewById(R.id.recyclerView);
        // Waits for exactly one group row, so this helper only suits a user with a single group.
        await(() -> mine.getChildCount() == 1);
        // Opens the group from its row.
        mine.getChildAt(0).findViewById(R.id.group_view).performClick();
        return next(GroupMainActivity.class);
    }

    /** A moment's one piece with a picture, as the app sends pieces. */
    private static final String PICTURE_PIECE = "[{\"content\":\"到了公园\",\"imgObjList\":[{\"url\":\"http://img1.photobook.example/a.jpg\",\"width\":400,\"height\":300}]}]";

    /** 小明 logged in, his group 三年二班 holding his moment 春游 of these pieces; returns the group's id. */
    private String groupWithMoment(String pieces) {
        server.logIn("13800000001", "secret1", "小明");
        GroupApi api = NetworkManager.getInstance().getRxService();
        // Creates the group through the API as the logged-in user and keeps the id from the
        // response.
        String id = api.saveGroup("三年二班", 1).toBlocking().first().getData().getGroupId();
        // Publishes the moment "春游" with the given pieces into that group, blocking until the
        // server answers.
        api.publishTime(id, "", "春游", 0, 0, 0, pieces, "", 0, 0).toBlocking().first();
        return id;
    }

    /** The group home's book tab, once shown. */
    private static GroupBookListFragment books(GroupMainActivity home) {
        // Waits until the home's fragments include a GroupBookListFragment whose view exists, and
        // returns it.
        return await(() -> (GroupBookListFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GroupBookListFragment && f.getView() != null).findFirst().orElse(null));
    }

    private static boolean shows(View view, String text) {
        // Unlike find, the text must be visible on screen; unlike MomentsTest's shown, it must
        // match exactly rather than be contained.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static TextView find(View view, String text) {
        // Returns the first TextView in depth-first order whose text equals the given text,
        // visible or not, or null when none does.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void joiningTakesTheCodeThenTheOwnersCheck() {
        server.logIn("13800000001", "secret1", "小明");
        // The first user makes the group through the API, so it exists without any screen.
        String id = NetworkManager.getInstance().getRxService().saveGroup("读书会", 1).toBlocking().first().getData().getGroupId();
        // From here the second user applies from the app's screens.
        server.logIn("13800000002", "secret2", "小红");
        View list = groupList();
        // The applicant has no groups yet, so the list shows its empty state with the join button.
        await(() -> list.findViewById(R.id.rl_empty).isShown());
        list.findViewById(R.id.tv_join).performClick();
        JoinGroupActivity join = next(JoinGroupActivity.class);
        EditText search = join.findViewById(R.id.et_search_group);
        search.setText("读书");
        // Searching is triggered through the keyboard's search action on the field.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView groups = join.findViewById(R.id.rv_groups);
        // Exactly one group matches the search text.
        await(() -> groups.getChildCount() == 1);
        groups.getChildAt(0).findViewById(R.id.group_view).performClick();
        ApplyJoinGroupActivity apply = next(ApplyJoinGroupActivity.class);
        ((EditText) apply.findViewById(R.id.et_name)).setText("小红");
        ((EditText) apply.findViewById(R.id.et_mobile)).setText("13800000002");
        apply.findViewById(R.id.btn_send).performClick();
        String code = await(() -> server.server.smsCode("13800000002"));
        // Waiting for the send's toast keeps the typed code from racing the send.
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())); // the send's answer comes before the code is typed
        ((EditText) apply.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        shadowOf(apply).clickMenuItem(R.id.action_complete);
        // A code sure to be wrong is refused with a toast.
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused application leaves the member list unchanged.
        assertEquals(Arrays.asList("小明"), Circles.of(server.server).members(id));
        ((EditText) apply.findViewById(R.id.et_code)).setText(code);
        shadowOf(apply).clickMenuItem(R.id.action_complete);
        // The right code sends the application and closes the screen.
        await(() -> apply.isFinishing());
        server.logIn("13800000003", "secret3", "小刚"); // a second application, through the same calls
        GroupApi api = NetworkManager.getInstance().getRxService();
        api.sendSms("13800000003", "11").toBlocking().first();
        api.joinGroup(id, "小刚", "13800000003", server.server.smsCode("13800000003")).toBlocking().first();
        // Both applicants are listed with a trailing "?", meaning they still await the owner's
        // check.
        assertEquals(Arrays.asList("小明", "小红?", "小刚?"), Circles.of(server.server).members(id));

        server.logIn("13800000001", "secret1", "小明"); // the owner checks them on the group's member page
        // Back as the owner, the group's home holds its member list.
        GroupMainActivity home = theGroup();
        RecyclerView members = await(() -> (RecyclerView) home.findViewById(R.id.rv_circle_member));
        // The check controls in the applicant's row appear only once the row has loaded its
        // pending state.
        await(() -> row(members, "小红") != null && row(members, "小红").findViewById(R.id.ll_check).isShown());
        row(members, "小红").findViewById(R.id.btn_member_viewstub_agree).performClick();
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // The agreed applicant loses the "?" while the other stays pending.
        assertEquals(Arrays.asList("小明", "小红", "小刚?"), Circles.of(server.server).members(id));
        // Refusing asks for confirmation, given through the latest AlertDialog's positive button.
        await(() -> row(members, "小刚")).findViewById(R.id.btn_member_viewstub_refuse).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting on the size first keeps the exact list below from being read before the refusal
        // lands.
        await(() -> Circles.of(server.server).members(id).size() == 2);
        assertEquals(Arrays.asList("小明", "小红"), Circles.of(server.server).members(id));
        // Once agreed, the row no longer shows its check controls.
        await(() -> row(members, "小红") != null && !row(members, "小红").findViewById(R.id.ll_check).isShown());
        row(members, "小红").findViewById(R.id.rl_member_list).performClick(); // the new member's page in the group
        GroupMemberDetailActivity member = next(GroupMemberDetailActivity.class);
        // The member detail shows the new member's name.
        await(() -> shows(member.findViewById(R.id.fl_container), "小红"));
    }

    @Test
    public void theOwnerRenamesTheGroupInItsSettingsButCannotLeaveIt() {
        server.logIn("13800000001", "secret1", "小明");
        NetworkManager.getInstance().getRxService().saveGroup("三年二班", 1).toBlocking().first();
        GroupMainActivity home = theGroup();
        await(() -> "三年二班".equals(String.valueOf(home.getSupportActionBar().getTitle())));
        // Menu.FIRST is the home's settings item.
        shadowOf(home).clickMenuItem(Menu.FIRST);
        GroupSettingActivity setting = next(GroupSettingActivity.class);
        await(() -> "三年二班".equals(((TextView) setting.findViewById(R.id.tv_group_name)).getText().toString()));
        setting.findViewById(R.id.ll_group_name).performClick();
        // The edit intent is kept so that its result can be delivered back to the settings screen
        // below.
        Intent asked = shadowOf(app).getNextStartedActivity();
        GroupCommonEditActivity edit = Robolectric.buildActivity(GroupCommonEditActivity.class, asked).setup().get();
        ((EditTextWithCount) edit.findViewById(R.id.et_edit_content)).setText("三年四班");
        shadowOf(edit).clickMenuItem(R.id.action_complete);
        // Robolectric does not pass a finished activity's result back on its own, so receiveResult
        // gives the settings screen the edit screen's result intent for the request it started.
        shadowOf(setting).receiveResult(asked, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // The rename has reached the server once the new name maps to an id.
        await(() -> Circles.of(server.server).idOf("三年四班") != null);
        shadowOf(Looper.getMainLooper()).idle();
        setting.findViewById(R.id.ll_qrCode).performClick();
        GroupQRCodeActivity qr = next(GroupQRCodeActivity.class);
        // The QR screen has drawn a code image.
        assertTrue(((ImageView) qr.findViewById(R.id.iv_group_qrcode)).getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idle();
        setting.findViewById(R.id.ll_change_bg).performClick(); // 系统推荐: the covers to choose from
        android.widget.ListView ways = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // Picks the first way in the cover dialog's list, which opens GroupBgChangeActivity.
        ways.performItemClick(ways.getChildAt(0), 0, 0);
        next(GroupBgChangeActivity.class);

        setting.findViewById(R.id.btn_exit_group).performClick(); // the owner may not leave, only dismiss
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The owner's exit is refused with a toast that points to dismissing the group instead.
        await(() -> "圈主不能退出，可以解散圈子".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        setting.findViewById(R.id.btn_dismiss_group).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dismissal closes the settings screen.
        await(() -> setting.isFinishing());
        // Once dismissed, the renamed group no longer exists on the server.
        assertEquals(null, Circles.of(server.server).idOf("三年四班"));
    }

    @Test
    public void aMomentOpensItsDetailAndItsPictureTakesThePeopleInIt() {
        // Keeps the group's id for the server-side count of people marked in pictures.
        String id = groupWithMoment(PICTURE_PIECE);
        GroupMainActivity home = theGroup();
        // Finds the card on the home screen by its title "春游"; the climb below reaches its root
        // ll_root.
        View card = await(() -> find(home.findViewById(R.id.vp_group_main), "春游"));
        while (card.getId() != R.id.ll_root) card = (View) card.getParent();
        card.performClick();
        GroupTimeDetailActivity detail = next(GroupTimeDetailActivity.class);
        // The detail's title is the moment's title and its content list shows the piece's text.
        await(() -> "春游".equals(String.valueOf(detail.getSupportActionBar().getTitle())) && shows(detail.findViewById(R.id.rv_content), "到了公园"));

        shadowOf(Looper.getMainLooper()).idle();
        // The home card still exists behind the detail, so its picture icon is clicked to open the
        // preview.
        card.findViewById(R.id.ll_photo).findViewById(R.id.icon).performClick();
        GroupPreviewPhotoActivity photo = next(GroupPreviewPhotoActivity.class);
        photo.findViewById(R.id.tv_mark_member).performClick();
        // The marking dialog is the fragment tagged "marker".
        GroupMarkMemberDialog marker = await(() -> (GroupMarkMemberDialog) photo.getSupportFragmentManager().findFragmentByTag("marker"));
        RecyclerView people = await(() -> (RecyclerView) marker.getView().findViewById(R.id.rv_members));
        // Ticks the owner's own row among the group's members.
        await(() -> row(people, "小明")).findViewById(R.id.cb_checkbox).performClick();
        marker.getView().findViewById(R.id.btn_confirm).performClick();
        // The mark button's label becomes the count of people marked, "1".
        await(() -> "1".equals(((TextView) photo.findViewById(R.id.tv_mark_member)).getText().toString()));
        // The server agrees: one marked person in the group's pictures.
        assertEquals(Integer.valueOf(1), NetworkManager.getInstance().getRxService().getMemberInPicCount(id).toBlocking().first().getData());

        GroupMainActivity again = Robolectric.buildActivity(GroupMainActivity.class, home.getIntent()).setup().get(); // 1 picture of me
        // The count view inside the home's pager opens the pictures the user is marked in.
        await(() -> again.findViewById(R.id.vp_group_main).<View>findViewById(R.id.tv_count)).performClick();
        GroupAboutMePicActivity mine2 = await(() -> shadowOf(app).peekNextStartedActivity() != null ? next(GroupAboutMePicActivity.class) : null);
        RecyclerView circled = await(() -> (RecyclerView) mine2.findViewById(R.id.rv_fragment_circled));
        // Exactly one such picture.
        await(() -> circled.getChildCount() == 1);
        circled.getChildAt(0).findViewById(R.id.iv_item_circled).performClick();
        GroupPhotoPreviewActivity preview = next(GroupPhotoPreviewActivity.class);
        // The preview shows the only picture as "1/1".
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.tv_position)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMomentsPictureOfUnknownSizeShowsOnItsCard() {
        // The picture piece has no width or height.
        groupWithMoment("[{\"content\":\"到了公园\",\"imgObjList\":[{\"url\":\"http://img1.photobook.example/a.jpg\"}]}]");
        GroupMainActivity home = theGroup();
        View card = await(() -> find(home.findViewById(R.id.vp_group_main), "春游"));
        while (card.getId() != R.id.ll_root) card = (View) card.getParent();
        // The card still holds the picture icon although the size was unknown.
        assertTrue(card.findViewById(R.id.ll_photo).findViewById(R.id.icon) != null);
    }

    @Test
    public void aTimeBookOfTheGroupsMomentsPreviewsAndSortsThem() {
        groupWithMoment("[{\"content\":\"到了公园\"}]");
        GroupMainActivity home = theGroup();
        GroupBookListFragment books = books(home);
        books.getView().findViewById(R.id.tv_publish).performClick();
        // The book-type chooser is a child fragment of the book tab, tagged "select book type".
        Fragment type = await(() -> books.getChildFragmentManager().findFragmentByTag("select book type"));
        type.getView().findViewById(R.id.tv_select_dialog_makebook).performClick(); // a time book, the first choice
        GroupTimeBookCreateActivity create = next(GroupTimeBookCreateActivity.class);
        shadowOf(create).clickMenuItem(R.id.action_create_book); // nothing chosen yet
        await(() -> "至少选择一条时光记录".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView times = create.findViewById(R.id.rv_times);
        // Ticks the row of the moment "春游".
        await(() -> row(times, "春游")).findViewById(R.id.cb_select).performClick();
        shadowOf(create).clickMenuItem(R.id.action_create_book);
        // Waits until the preview screen has been started, then takes it.
        GroupBookPreviewActivity preview = await(() -> shadowOf(app).peekNextStartedActivity() != null ? next(GroupBookPreviewActivity.class) : null);
        preview.findViewById(R.id.tv_change_theme).performClick();
        GroupBookTimeSortActivity sort = next(GroupBookTimeSortActivity.class);
        // The sort screen lists the chosen moment.
        await(() -> shows(sort.getWindow().getDecorView(), "春游"));
        shadowOf(Looper.getMainLooper()).idle();
        GroupBookListFragment works = books(theGroup()); // 作品: its cover opens its pages, the cover and 春游's
        await(() -> works.getView().<View>findViewById(R.id.iv_bookcover)).performClick();
        // The preview's content root holds, in its first child's first child, the BookPodView
        // whose page count is checked.
        ViewGroup root = (ViewGroup) next(cn.ixbetec.ui.circle.PreviewCircleBookActivity.class).findViewById(android.R.id.content);
        await(() -> ((cn.ixbetec.open.view.BookPodView) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getPageCount() == 2);
    }

    @Test
    public void aPhotoBookOfTheGroupsPicturesPreviewsAndChangesItsTheme() {
        groupWithMoment(PICTURE_PIECE);
        GroupMainActivity home = theGroup();
        GroupBookListFragment books = books(home);
        books.getView().findViewById(R.id.tv_publish).performClick();
        Fragment type = await(() -> books.getChildFragmentManager().findFragmentByTag("select book type"));
        // Switches the chooser to a photo book before confirming.
        type.getView().findViewById(R.id.rv_book_photo).performClick(); // a photo book
        type.getView().findViewById(R.id.tv_select_dialog_makebook).performClick();
        GroupPhotoBookCreateActivity create = next(GroupPhotoBookCreateActivity.class);
        shadowOf(create).clickMenuItem(R.id.action_create_book); // nothing chosen yet
        await(() -> "至少选择一张照片".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView photos = create.findViewById(R.id.rv_photos);
        await(() -> photos.getChildCount() > 0);
        // Ticks the select-all box of the first group of photos, which holds the only picture.
        photos.getChildAt(0).findViewById(R.id.cb_all_sel).performClick();
        // The count label shows one picture selected.
        await(() -> "已选1张".equals(((TextView) create.findViewById(R.id.tv_select_photo_count)).getText().toString()));
        // The count label opens the list of selected pictures.
        create.findViewById(R.id.tv_select_photo_count).performClick();
        GroupPhotoBookSelectedActivity selected = next(GroupPhotoBookSelectedActivity.class);
        // The selected screen's title repeats the same count.
        assertEquals("已选1张", String.valueOf(selected.getSupportActionBar().getTitle()));
        shadowOf(selected).clickMenuItem(R.id.action_create_book);
        GroupBookPreviewActivity preview = await(() -> shadowOf(app).peekNextStartedActivity() != null ? next(GroupBookPreviewActivity.class) : null);
        // The cover opens the book's pages, before the theme change is opened below.
        preview.findViewById(R.id.iv_book_cover).performClick(); // the book's pages
        next(cn.ixbetec.ui.circle.PreviewCircleBookActivity.class);
        preview.findViewById(R.id.tv_change_theme).performClick();
        next(GroupAlbumBookChangeThemeActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPhotoBookKeepsItsAlbumChoiceWhenTheScreenTurns() {
        String id = groupWithMoment(PICTURE_PIECE);
        // The album is saved through the API straight into the group.
        NetworkManager.getInstance().getRxService().saveAlbum("", id, "春游相册", 0, "").toBlocking().first(); // no screen of the app makes one
        GroupBookListFragment books = books(theGroup());
        books.getView().findViewById(R.id.tv_publish).performClick();
        Fragment type = await(() -> books.getChildFragmentManager().findFragmentByTag("select book type"));
        type.getView().findViewById(R.id.rv_book_photo).performClick(); // a photo book
        type.getView().findViewById(R.id.tv_select_dialog_makebook).performClick();
        org.robolectric.android.controller.ActivityController<GroupPhotoBookCreateActivity> create =
                Robolectric.buildActivity(GroupPhotoBookCreateActivity.class, ServerRule.started(GroupPhotoBookCreateActivity.class)).setup();
        await(() -> ((RecyclerView) create.get().findViewById(R.id.rv_photos)).getChildCount() > 0);
        create.get().findViewById(R.id.tv_content_type).performClick(); // 按相册, among the content types
        // The content type chooser is the fragment tagged "contentType".
        Fragment contentType = await(() -> create.get().getSupportFragmentManager().findFragmentByTag("contentType"));
        await(contentType::getView).findViewById(R.id.tv_type_album).performClick();
        // The album list fragment, tagged "selectAlbum", has its view before the activity is
        // recreated.
        await(() -> create.get().getSupportFragmentManager().findFragmentByTag("selectAlbum").getView());
        // recreate tears the activity down and builds it again, as a screen turn does.
        create.recreate();
        // The album list is found again by its tag, now in the recreated activity.
        Fragment albums = await(() -> create.get().getSupportFragmentManager().findFragmentByTag("selectAlbum"));
        RecyclerView list = await(() -> (RecyclerView) albums.getView().findViewById(R.id.rv_albums));
        await(() -> row(list, "春游相册")).findViewById(R.id.iv_album_cover).performClick();
        albums.getView().findViewById(R.id.tv_ok).performClick();
        // After the turn and the album choice, the content type still reads "按相册".
        assertEquals("按相册", ((TextView) create.get().findViewById(R.id.tv_content_type)).getText().toString());
    }

    @Test
    public void aPhotoBookOfAGroupWithoutPicturesTakesTheTimeOrder() {
        server.logIn("13800000001", "secret1", "小明");
        NetworkManager.getInstance().getRxService().saveGroup("三年二班", 1).toBlocking().first();
        GroupBookListFragment books = books(theGroup());
        books.getView().findViewById(R.id.tv_publish).performClick();
        Fragment type = await(() -> books.getChildFragmentManager().findFragmentByTag("select book type"));
        type.getView().findViewById(R.id.rv_book_photo).performClick(); // a photo book
        type.getView().findViewById(R.id.tv_select_dialog_makebook).performClick();
        GroupPhotoBookCreateActivity create = next(GroupPhotoBookCreateActivity.class);
        // The group has no pictures, so the create screen shows its empty state.
        await(() -> create.findViewById(R.id.tv_empty).isShown());
        create.findViewById(R.id.tv_content_type).performClick(); // 按时间, among the content types
        Fragment contentType = await(() -> create.getSupportFragmentManager().findFragmentByTag("contentType"));
        await(contentType::getView).findViewById(R.id.tv_type_time).performClick();
        // Choosing "按时间" updates the content type label.
        assertEquals("按时间", ((TextView) create.findViewById(R.id.tv_content_type)).getText().toString());
        // The empty state stays shown after the change.
        assertTrue(create.findViewById(R.id.tv_empty).isShown());
    }

    @Test
    public void aLockedBookOfTheGroupOpensToAMemberOnceTheOwnerAgreesToHerApplication() {
        String id = groupWithMoment("[{\"content\":\"到了公园\"}]");
        GroupApi api = NetworkManager.getInstance().getRxService();
        // The book is made through the API, and its id is kept to find the notice of the access
        // request.
        String bookId = api.selectBookContent(2, id, "[1]", "", 2, 0).toBlocking().first().getData().getBookId();
        GroupBookListFragment mine = books(theGroup()); // the owner locks it: 编辑, then the preview's 公开 switch
        await(() -> mine.getView().<View>findViewById(R.id.tv_edit)).performClick();
        // The preview's iv_right is the 公开 switch that the comment above describes.
        next(GroupBookPreviewActivity.class).findViewById(R.id.iv_right).performClick();
        // The save toast confirms the lock.
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The owner can still open the locked book's pages.
        GroupBookListFragment locked = books(theGroup()); // and still reads it
        await(() -> locked.getView().<View>findViewById(R.id.iv_bookcover)).performClick();
        next(cn.ixbetec.ui.circle.PreviewCircleBookActivity.class);
        // The applicant's uid is kept for the owner's approval of her and of her access request.
        String applicant = server.logIn("13800000002", "secret2", "小红");
        api.sendSms("13800000002", "11").toBlocking().first();
        api.joinGroup(id, "小红", "13800000002", server.server.smsCode("13800000002")).toBlocking().first();
        server.logIn("13800000001", "secret1", "小明");
        // The owner approves her membership through the API.
        api.checkMember(applicant, id, 1, "").toBlocking().first();
        server.logIn("13800000002", "secret2", "小红");
        GroupBookListFragment books = books(theGroup());
        await(() -> books.getView().<View>findViewById(R.id.iv_bookcover)).performClick(); // 主人设置了权限 → 申请浏览
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms the access request in the dialog fragment tagged "right".
        books.getChildFragmentManager().findFragmentByTag("right").getView().findViewById(R.id.dialog_positive_button).performClick();
        // The request reaches the server as a notice on the book.
        Map<String, Object> notice = await(() -> Social.of(server.server).notices(bookId).stream().findFirst().orElse(null));
        assertEquals(8031, notice.get("type"));
        server.logIn("13800000001", "secret1", "小明"); // the owner agrees (MessagesTest agrees to one in 通知)
        NetworkManager.getInstance().getService().applyAlbumOperation((String) notice.get("msgId"), "1", bookId, "2", applicant).toBlocking().first();
        server.logIn("13800000002", "secret2", "小红");
        GroupBookListFragment again = books(theGroup());
        // After the owner agrees, the cover opens the book's pages for her.
        await(() -> again.getView().<View>findViewById(R.id.iv_bookcover)).performClick();
        next(cn.ixbetec.ui.circle.PreviewCircleBookActivity.class);
    }

    @Test
    public void aBookOfAGroupWhoseNameHasASpaceOpensFromItsCover() {
        server.logIn("13800000001", "secret1", "小明");
        GroupApi api = NetworkManager.getInstance().getRxService();
        // The group's name contains a space.
        String id = api.saveGroup("三年 二班", 1).toBlocking().first().getData().getGroupId();
        api.publishTime(id, "", "春游", 0, 0, 0, "[{\"content\":\"到了公园\"}]", "", 0, 0).toBlocking().first();
        // A book made of the moment published above.
        api.selectBookContent(2, id, "[1]", "", 2, 0).toBlocking().first();
        GroupBookListFragment books = books(theGroup());
        await(() -> books.getView().<View>findViewById(R.id.iv_bookcover)).performClick();
        next(cn.ixbetec.ui.circle.PreviewCircleBookActivity.class);
    }

    @Test
    public void anAlbumOfTheGroupOpensItsDetail() {
        server.logIn("13800000001", "secret1", "小明");
        GroupApi api = NetworkManager.getInstance().getRxService();
        String id = api.saveGroup("三年二班", 1).toBlocking().first().getData().getGroupId();
        api.saveAlbum("", id, "春游相册", 0, "").toBlocking().first(); // no screen of the app makes one
        GroupMainActivity home = theGroup();
        TextView album = await(() -> find(home.findViewById(R.id.vp_group_main), "春游相册"));
        View row = album;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        GroupAlbumDetailActivity detail = next(GroupAlbumDetailActivity.class);
        // The album detail shows the album's name.
        await(() -> shows(detail.getWindow().getDecorView(), "春游相册"));
    }

    @Test
    public void thePhotoPreviewTurnsWithTheScreen() {
        // A photo whose image object has nothing set is enough for the preview to open.
        cn.ixbetec.support.api.models.group.GroupBriefImageObj image = new cn.ixbetec.support.api.models.group.GroupBriefImageObj();
        cn.ixbetec.support.api.models.group.GroupBriefImageWrapperObj photo = new cn.ixbetec.support.api.models.group.GroupBriefImageWrapperObj();
        photo.setImage(image);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The static launch starts the preview from a plain Activity, at index 0 of a one-photo
        // list.
        GroupPreviewSelectPhotoActivity.launch(caller, new java.util.ArrayList<>(java.util.List.of(photo)), 0);
        org.robolectric.android.controller.ActivityController<GroupPreviewSelectPhotoActivity> preview =
                Robolectric.buildActivity(GroupPreviewSelectPhotoActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        // Recreating the preview stands for the screen turning.
        preview.recreate();
        // After the turn the title still reads "1/1".
        assertEquals("1/1", String.valueOf(preview.get().getSupportActionBar().getTitle()));
    }

    /** The row of the list that shows the name. */
    private static View row(RecyclerView list, String name) {
        // Returns the first direct child of the list whose subtree has a TextView with exactly the
        // name, or null while no such row is bound.
        for (int i = 0; i < list.getChildCount(); i++) if (find(list.getChildAt(i), name) != null) return list.getChildAt(i);
        return null;
    }
}
