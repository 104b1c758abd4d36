/*
 * Robolectric tests that drive the time-circle screens against the server held by ServerRule. They
 * cover making a circle from the main menu, joining by its number with the texted code, quitting
 * and renaming, making a photo book, adding contacts, and publishing moments. Each test logs a
 * user in through the rule, builds MainActivity or an activity from a captured intent, and clicks
 * views and menu items. Each screen the app launches is picked up with next or started, and
 * results between screens are handed back with receiveResult, since Robolectric does not run a
 * launched activity by itself. Asynchronous loads are waited for with await and main-looper
 * idling, and server state is read back through Circles and the app's own service.
 */
package cn.ixbetec.ui.circle.activities;

import static server.ServerRule.next;
import static server.ServerRule.started;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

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
import cn.ixbetec.core.manager.unread.UnreadManager;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.activities.PublishResultActivity;
import cn.ixbetec.ui.circle.fragments.CreateCircleFinishFragment;
import server.Circles;
import server.ServerRule;

/** Job 34: a time circle made from the main menu, then its timeline and settings; joining one takes the code sent to the phone. */
@RunWith(RobolectricTestRunner.class)
public class TimeCircleTest {
    /**
     * Logs users in and holds the server whose state the tests check through Circles and
     * server.server; as a JUnit rule field it is created anew for each test.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();


    /**
     * An empty name is refused with a toast, the location is set to 不显示位置 through the address
     * picker, and after submit the server holds the circle with its creator as its only member.
     */
    @Test
    public void createCircleFromTheMenuThenOpenItsTimeline() {
        server.logIn("13800000001", "secret1", "小明");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Forgets anything MainActivity started during setup, so the next recorded intent is the
        // one the menu click produces.
        shadowOf(app).clearNextStartedActivities();
        shadowOf(main).clickMenuItem(R.id.action_create_time_circle);
        CreateCircleActivity create = next(CreateCircleActivity.class);
        create.findViewById(R.id.btn_summit).performClick(); // no name yet
        await(() -> "请输入时光圈名称".equals(ShadowToast.getTextOfLatestToast()));
        // Runs the work left pending by the refused submit before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        create.findViewById(R.id.edit_com_get_address).performClick();
        // The picker is not launched by Robolectric, so it is built from the captured intent, its
        // 不显示位置 row is tapped, and its result intent is handed back to the form under the same
        // request intent.
        Intent asked = shadowOf(app).getNextStartedActivity();
        SelectCircleAddressActivity address = Robolectric.buildActivity(SelectCircleAddressActivity.class, asked).setup().get();
        ((android.view.View) await(() -> find(address.getWindow().getDecorView(), "不显示位置")).getParent()).performClick();
        shadowOf(create).receiveResult(asked, android.app.Activity.RESULT_OK, shadowOf(address).getResultIntent());
        assertEquals("不显示位置", ((TextView) create.findViewById(R.id.edit_com_get_address)).getText().toString());
        ((EditText) create.findViewById(R.id.edit_com_get_Name)).setText("老同学");
        create.findViewById(R.id.btn_summit).performClick();
        // idOf gives nothing until the server has the circle, so await polls until the submit has
        // reached it.
        String id = await(() -> Circles.of(server.server).idOf("老同学"));
        assertEquals(Arrays.asList("小明"), Circles.of(server.server).members(id));
        // The ternary yields null while another fragment fills R.id.content, so await keeps
        // waiting until CreateCircleFinishFragment is shown.
        Fragment finish = await(() -> create.getSupportFragmentManager().findFragmentById(R.id.content) instanceof CreateCircleFinishFragment
                ? create.getSupportFragmentManager().findFragmentById(R.id.content) : null);
        TextView number = finish.getView().findViewById(R.id.tv_comm_num);
        // Waits until the circle number shows the id and no dialog fragment is left, so the skip
        // click is not made while a dialog is up.
        await(() -> number.getText().toString().contains(id) && create.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof android.support.v4.app.DialogFragment));
        UnreadManager.setUnread(2, Integer.parseInt(id), 3); // news of the circle, as a push brings it
        shadowOf(create).clickMenuItem(R.id.action_skip);
        TimeLineActivity timeLine = next(TimeLineActivity.class);
        TextView name = await(() -> (TextView) timeLine.findViewById(R.id.tv_group_name));
        assertEquals("老同学", name.getText().toString());
        // Opening the timeline has cleared the three unread items set above, so the badge is
        // empty.
        assertEquals("", UnreadManager.getUnreadBadge(2, Integer.parseInt(id)));
    }

    /**
     * A code that differs from the texted one leaves the members unchanged and the form open.
     */
    @Test
    public void joiningByCircleNumberWithAWrongCodeIsRefused() {
        server.logIn("13800000001", "secret1", "小明");
        String id = newCircle();
        CircleApplyJoinActivity apply = applyToJoin(id);
        String code = await(() -> server.server.smsCode("13800000002"));
        ((EditText) apply.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        apply.findViewById(R.id.btn_summit).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("小明"), Circles.of(server.server).members(id));
        assertTrue(!apply.isFinishing());
    }

    /** 小红 asks to join the circle by its number from the main menu and has the code sent; returns the form. */
    private CircleApplyJoinActivity applyToJoin(String id) {
        // Switches the session to the applicant; the circle was made earlier under the owner's
        // session.
        server.logIn("13800000002", "secret2", "小红");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        shadowOf(main).clickMenuItem(R.id.action_join_time_circle);
        JoinCircleActivity join = next(JoinCircleActivity.class);
        RecyclerView keys = join.findViewById(R.id.recyclerView_keyBord);
        // Maps each character to a key: '1' to '8' go to children 0 to 7, '9' to child 9, '0' to
        // child 10, and the appended 'j' to child 11; an id of 37 taps children 2, 6 and then 11.
        for (char digit : (id + "j").toCharArray()) {
            keys.getChildAt(digit == 'j' ? 11 : digit == '0' ? 10 : digit == '9' ? 9 : digit - '1').performClick();
        }
        // The lookup is asynchronous, so await waits until some activity has been started and then
        // takes it as CircleInfoActivity.
        CircleInfoActivity info = await(() -> shadowOf(app).peekNextStartedActivity() != null ? next(CircleInfoActivity.class) : null);
        // The name loads from the server; 同学会 is the name newCircle gives.
        await(() -> "同学会".equals(((TextView) info.findViewById(R.id.tv_name)).getText().toString()));
        info.findViewById(R.id.btn_apply_join).performClick();
        CircleApplyJoinActivity apply = next(CircleApplyJoinActivity.class);
        ((EditText) apply.findViewById(R.id.et_name)).setText("小红");
        ((EditText) apply.findViewById(R.id.et_mobile)).setText("13800000002");
        // Asks for a code to be texted to 13800000002; callers read it with server.smsCode under
        // await.
        apply.findViewById(R.id.btn_send).performClick();
        return apply;
    }

    @Test
    public void aMemberQuitsTheCircleFromItsTimelinesSettings() {
        server.logIn("13800000001", "secret1", "小明");
        CircleApplyJoinActivity apply = applyToJoin(newCircle());
        // Looked up by name because applyToJoin takes the id but does not return it.
        String id = Circles.of(server.server).idOf("同学会");
        ((EditText) apply.findViewById(R.id.et_code)).setText(await(() -> server.server.smsCode("13800000002")));
        apply.findViewById(R.id.btn_summit).performClick();
        // The form closing is the sign that the join went through.
        await(() -> apply.isFinishing());
        TimeLineActivity timeLine = timeLine(id);
        await(() -> timeLine.findViewById(R.id.tv_group_name) != null);
        timeLine.findViewById(R.id.action_setting).performClick();
        CircleSettingActivity setting = next(CircleSettingActivity.class);
        setting.findViewById(R.id.btn_quit).performClick(); // 退出: she leaves, and the settings and the timeline close
        await(() -> setting.isFinishing() && timeLine.isFinishing());
        // After the quit, the owner is the only member left.
        assertEquals(Arrays.asList("小明"), Circles.of(server.server).members(id));
    }

    /** The circle 同学会, made by the logged-in user; returns its id. */
    private static String newCircle() {
        // Creates the circle through the app's own service as whoever is logged in, blocking until
        // the reply gives the circle id.
        return NetworkManager.getInstance().getService().saveCircleInfo("", "1", "", "同学会", "", "", "", 0, "", 0)
                .toBlocking().first().getCircleId();
    }

    /** The circle's timeline, opened from the main screen. */
    private TimeLineActivity timeLine(String id) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        // startById launches from main; the intents were cleared first, so next returns this
        // timeline and not anything MainActivity started during setup.
        TimeLineActivity.startById(main, id);
        return next(TimeLineActivity.class);
    }

    /**
     * Depth-first search from view for the first TextView whose text equals text exactly; it
     * returns null when nothing matches, which lets await keep polling.
     */
    private static TextView find(android.view.View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (!(view instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The owner reaches the member list, renames the circle, then quits from the settings.
     */
    @Test
    public void circleSettingsOpenTheMemberList() {
        server.logIn("13800000001", "secret1", "小明");
        String id = newCircle();
        TimeLineActivity timeLine = timeLine(id);
        await(() -> timeLine.findViewById(R.id.tv_group_name) != null);
        timeLine.findViewById(R.id.action_setting).performClick();
        CircleSettingActivity setting = next(CircleSettingActivity.class);
        setting.findViewById(R.id.tv_circle_member).performClick();
        CircleMemberListActivity members = next(CircleMemberListActivity.class);
        TextView member = await(() -> find(members.getWindow().getDecorView(), "小明"));
        ((android.view.View) member.getParent()).performClick();
        assertEquals(cn.ixbetec.ui.activities.MineActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        shadowOf(setting).clickMenuItem(R.id.action_edit); // the owner renames the circle
        CircleEditInfoActivity edit = next(CircleEditInfoActivity.class);
        EditText name = edit.findViewById(R.id.et_circle_name);
        // Waits for the current name to load before replacing it.
        await(() -> "同学会".equals(name.getText().toString()));
        name.setText("老同学会");
        shadowOf(edit).clickMenuItem(R.id.action_complete);
        await(() -> edit.isFinishing());
        // The rename keeps the id: the new name maps to the same circle.
        assertEquals(id, Circles.of(server.server).idOf("老同学会"));
        setting.findViewById(R.id.btn_quit).performClick(); // leaving the circle closes its timeline too
        await(() -> timeLine.isFinishing());
    }

    /**
     * Sets up two moments, one of whose pictures is tagged with a contact, then goes from the
     * timeline header to the circle's times, a photo book, and the contact list.
     */
    @Test
    public void theTimelinesHeaderMakesABookOfTheCirclesPictures() {
        server.logIn("13800000001", "secret1", "小明");
        String id = newCircle();
        // Only this first picture carries the image id 71, which the label update below refers to.
        NetworkManager.getInstance().getRxService().publishTime(id, "", "毕业照", 0, 0, 0,
                "[{\"content\":\"合影\",\"imgObjList\":[{\"id\":\"71\",\"url\":\"http://img1.photobook.example/b.jpg\",\"width\":400,\"height\":300}]}]", "", 0, 0)
                .toBlocking().first();
        NetworkManager.getInstance().getRxService().publishTime(id, "", "班会", 0, 0, 0,
                "[{\"content\":\"黑板\",\"imgObjList\":[{\"url\":\"http://img1.photobook.example/c.jpg\",\"width\":400,\"height\":300}]}]", "", 0, 0)
                .toBlocking().first();
        // Imports one contact and reads the circle's contact list back to get its contact id, used
        // as memberId when tagging picture 71.
        long li = NetworkManager.getInstance().getService().importCircleContacts(id, "[{\"realName\":\"李同学\",\"phone\":\"13900000008\"}]")
                .flatMap(r -> NetworkManager.getInstance().getService().getCircleContactList(Integer.parseInt(id))).toBlocking().first()
                .getDataList().get(0).getContactInfo().getContactId();
        NetworkManager.getInstance().getRxService().updateNameLabels(id, "71", "[{\"memberId\":" + li + "}]").toBlocking().first(); // 李同学 is in 合影
        TimeLineActivity timeLine = timeLine(id);
        await(() -> timeLine.findViewById(R.id.tv_time) != null);
        timeLine.findViewById(R.id.tv_time).performClick();
        CircleTimesActivity times = next(CircleTimesActivity.class);
        await(() -> find(times.getWindow().getDecorView(), "班会"));
        // Lets the times screen finish its pending work before going back to the timeline.
        shadowOf(Looper.getMainLooper()).idle();
        timeLine.findViewById(R.id.tv_time_book).performClick();
        CircleTimeBookActivity books = next(CircleTimeBookActivity.class);
        shadowOf(books).clickMenuItem(R.id.action_create);
        CircleBookCreateStepOneActivity title = next(CircleBookCreateStepOneActivity.class);
        shadowOf(title).clickMenuItem(R.id.action_nextstep);
        // An empty title is refused by toast, and the second step does not open.
        await(() -> "请填写书名".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) title.findViewById(R.id.et_book_title)).setText("毕业纪念");
        shadowOf(title).clickMenuItem(R.id.action_nextstep);
        CircleSelectPhotosActivity photos = next(CircleSelectPhotosActivity.class);
        await(() -> find(photos.findViewById(R.id.content_recycler_view), "班会"));
        photos.findViewById(R.id.btn_show).performClick(); // 查看: the people in the circle's pictures
        ((android.view.View) await(() -> find(photos.findViewById(R.id.rv_face), "李同学")).getParent()).performClick();
        await(() -> find(photos.findViewById(R.id.content_recycler_view), "班会") == null); // only 李同学's pictures
        TextView day = await(() -> find(photos.findViewById(R.id.content_recycler_view), "毕业照"));
        ((android.view.View) day.getParent()).findViewById(R.id.cb_all_sel).performClick();
        shadowOf(photos).clickMenuItem(R.id.menu_circle_create_done);
        // Finishing the selection closes both steps of the book creation.
        await(() -> photos.isFinishing() && title.isFinishing());
        assertEquals("毕业纪念", NetworkManager.getInstance().getService().getCircleBooks(Integer.parseInt(id), "").toBlocking().first()
                .getDataList().get(0).getTitle());
        books.findViewById(R.id.rbMine).performClick(); // 我的: the book's cover, 申请上架 and 申请印刷
        await(() -> "毕业纪念".equals(((TextView) books.findViewById(R.id.tv_book_title)).getText().toString()));
        android.view.ViewGroup page = (android.view.ViewGroup) books.findViewById(R.id.tv_apply_print).getParent();
        page.getChildAt(page.getChildCount() - 1).performClick(); // the cover (iv_book_cover), below the book's pages
        // next gives the PodActivity the cover opened; its pager adapter is set asynchronously,
        // hence the wait below.
        android.support.v4.view.ViewPager pages = next(cn.ixbetec.ui.pod.PodActivity.class).findViewById(R.id.viewpager);
        await(() -> pages.getAdapter() != null);
        assertEquals(3, pages.getAdapter().getCount()); // the cover, the chosen picture of 毕业照, the back cover
        find(books.getWindow().getDecorView(), "申请上架").performClick(); // a private book: the user is asked first
        // The confirmation dialog fragment is looked up by the empty tag under which the book
        // screen shows it.
        TextView sure = await(() -> books.getSupportFragmentManager().findFragmentByTag("").getView().findViewById(R.id.dialog_message));
        assertTrue(sure.getText().toString().endsWith("确定申请上架吗？"));
        find(books.getWindow().getDecorView(), "申请印刷").performClick();
        // One chosen picture makes a one-page book, so the print request is refused with a
        // page-count toast.
        await(() -> ShadowToast.getTextOfLatestToast().contains("页数不足，当前1页"));
        shadowOf(Looper.getMainLooper()).idle();
        timeLine.findViewById(R.id.tv_contacts).performClick(); // the circle's address book; the owner adds from the phone's
        ContactsPageActivity contacts = next(ContactsPageActivity.class);
        // Registers PhoneContacts under the ContactsContract authority so the app's address-book
        // queries reach it; this has to happen before the picker below is built.
        android.content.pm.ProviderInfo phoneBook = new android.content.pm.ProviderInfo();
        phoneBook.authority = android.provider.ContactsContract.AUTHORITY;
        Robolectric.buildContentProvider(PhoneContacts.class).create(phoneBook);
        // The contacts page's first menu item starts the phone-contacts picker, whose intent is
        // captured and built by hand.
        shadowOf(contacts).clickMenuItem(android.view.Menu.FIRST);
        Intent asked = shadowOf(app).getNextStartedActivity();
        LocalContactsActivity local = Robolectric.buildActivity(LocalContactsActivity.class, asked).setup().get();
        shadowOf(local).clickMenuItem(R.id.action_add); // none chosen yet
        // Adding with nothing chosen keeps the picker open.
        assertTrue(!local.isFinishing());
        tapRow(await(() -> find(local.findViewById(R.id.lvContact), "王老师")));
        shadowOf(local).clickMenuItem(R.id.action_add);
        await(() -> local.isFinishing());
        // The picker's result passes the chosen contact back to the circle's contacts page.
        shadowOf(contacts).receiveResult(asked, android.app.Activity.RESULT_OK, shadowOf(local).getResultIntent());
        tapRow(await(() -> find(contacts.findViewById(R.id.lv_contacts), "王老师")));
        CircleContactAddActivity added = next(CircleContactAddActivity.class);
        // The provider gives the number as 139 0000 0009, so this checks that the add screen shows
        // it without spaces.
        await(() -> find(added.getWindow().getDecorView(), "13900000009"));
    }

    /** Taps the list's row that shows the text. */
    private static void tapRow(android.view.View text) {
        while (!(text.getParent() instanceof android.widget.ListView)) text = (android.view.View) text.getParent();
        android.widget.ListView rows = (android.widget.ListView) text.getParent();
        // The loop climbs from the text to the row that is a direct child of the ListView; that
        // row is then clicked at the position the list reports for it, with id 0.
        rows.performItemClick(text, rows.getPositionForView(text), 0);
    }

    /** The phone's address book: one contact with one number. */
    public static class PhoneContacts extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(android.net.Uri uri) { return null; }
        /**
         * Inserts, deletes and updates change nothing and report null or 0 rows; only query
         * returns data.
         */
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // Photo lookups return null, so the contact has no picture.
            if (uri.getPath().contains("photo")) return null;
            // A query under the phone-number URI gets one row holding only the number column.
            if (uri.toString().startsWith(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                android.database.MatrixCursor phones = new android.database.MatrixCursor(new String[]{android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER});
                phones.addRow(new Object[]{"139 0000 0009"});
                return phones;
            }
            // Every other query gets one person, id 7, named 王老师, whatever projection or selection
            // was asked for.
            android.database.MatrixCursor people = new android.database.MatrixCursor(new String[]{"_id", "display_name"});
            people.addRow(new Object[]{"7", "王老师"});
            return people;
        }
    }

    /**
     * A word moment whose title is cleared and retyped, with content and one @ member, is
     * published and then shows on a reloaded timeline.
     */
    @Test
    public void aWordMomentPublishedFromTheTimelineShowsInIt() {
        server.logIn("13800000001", "secret1", "小明");
        String id = newCircle();
        // The imported contact is the member the @ picker offers below.
        NetworkManager.getInstance().getService().importCircleContacts(id, "[{\"realName\":\"李同学\",\"phone\":\"13900000008\"}]").toBlocking().first();
        TimeLineActivity timeLine = timeLine(id);
        await(() -> timeLine.findViewById(R.id.tv_time) != null);
        timeLine.findViewById(R.id.fa_button).performClick();
        // The floating button opens a popup whose 文字 item starts the text editor.
        android.widget.PopupWindow menu = await(() -> shadowOf(app).getLatestPopupWindow());
        find(menu.getContentView(), "文字").performClick();
        CirclePublishEditActivity edit = next(CirclePublishEditActivity.class);
        EditText title = edit.findViewById(R.id.title_edit);
        title.requestFocus();
        title.setText("草稿");
        edit.findViewById(R.id.rv_list).findViewById(R.id.btn_discard).performClick(); // the title's delete button clears it
        assertEquals("", title.getText().toString());
        title.setText("班会");
        EditText content = edit.findViewById(R.id.rv_list).findViewById(R.id.tv_content);
        content.requestFocus();
        content.setText("周五下午见");
        content.clearFocus();
        find(edit.findViewById(R.id.rv_list), "@").performClick(); // @ a member of the circle
        Intent asked = shadowOf(app).getNextStartedActivity();
        LocalContactsActivity members = Robolectric.buildActivity(LocalContactsActivity.class, asked).setup().get();
        tapRow(await(() -> find(members.findViewById(R.id.lvContact), "李同学")));
        members.findViewById(R.id.btn_finish).performClick();
        shadowOf(edit).receiveResult(asked, android.app.Activity.RESULT_OK, shadowOf(members).getResultIntent());
        // The counter shows 1 after one member was chosen.
        assertEquals("1", ((TextView) edit.findViewById(R.id.wd_drop)).getText().toString());
        shadowOf(edit).clickMenuItem(R.id.menu_done);
        // The done menu publishes; the start of PublishResultActivity marks success.
        assertEquals(PublishResultActivity.class.getName(), await(() -> started(PublishResultActivity.class)).getComponent().getClassName());
        // A new timeline built from the same intent loads its list again, now with the moment.
        TimeLineActivity again = Robolectric.buildActivity(TimeLineActivity.class, timeLine.getIntent()).setup().get();
        RecyclerView list = again.findViewById(R.id.recyclerView);
        await(() -> { // the moment's card, below the circle's header
            // Scrolling to the last position on each poll makes the RecyclerView lay out the card,
            // and find only sees laid-out rows.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return find(list, "周五下午见");
        });
    }

    @Test
    public void aPictureOfTheMomentOpensInTheFaceScreenWhichFindsNoFace() throws Exception {
        server.logIn("13800000001", "secret1", "小明");
        String id = newCircle();
        TimeLineActivity timeLine = timeLine(id);
        await(() -> timeLine.findViewById(R.id.tv_time) != null);
        timeLine.findViewById(R.id.fa_button).performClick();
        find(await(() -> shadowOf(app).getLatestPopupWindow()).getContentView(), "相册").performClick();
        CirclePublishEditActivity edit = next(CirclePublishEditActivity.class);
        RecyclerView photos = edit.findViewById(R.id.rv_list).findViewById(R.id.rv_photo);
        photos.getChildAt(0).findViewById(R.id.ivPhotoLabel).performClick(); // the add tile
        // started returns the selection intent; the picked photo is passed back by hand below.
        Intent asked = started(cn.ixbetec.ui.activities.PhotoSelectionActivity.class);
        java.io.File picture = new java.io.File(app.getCacheDir(), "class.png");
        // An 8x8 all-black PNG written to the cache gives a real file with no face in it.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        cn.ixbetec.support.api.models.db.PhotoModel photo = new cn.ixbetec.support.api.models.db.PhotoModel();
        photo.setLocalPath(picture.getPath());
        org.robolectric.shadows.ShadowBuild.setSupported64BitAbis(new String[0]); // a 32-bit ARM phone: the app asks Face++'s detector
        // The selection result carries one PhotoModel, pointing at that file, under
        // result_select_image_list.
        shadowOf(edit).receiveResult(asked, android.app.Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("result_select_image_list", new java.util.ArrayList<>(Arrays.asList(photo))));
        shadowOf(Looper.getMainLooper()).idle();
        photos.getChildAt(0).findViewById(R.id.ivPhotoLabel).performClick(); // the picture
        FaceFlagActivity faces = next(FaceFlagActivity.class);
        // One picture, so the counter reads 1/1.
        assertEquals("1/1", ((TextView) faces.findViewById(R.id.tv_size)).getText().toString());
        cn.ixbetec.ui.circle.views.FaceFlagImageView page = (cn.ixbetec.ui.circle.views.FaceFlagImageView)
                ((android.support.v4.view.ViewPager) faces.findViewById(R.id.viewPager)).getChildAt(0);
        // Drawing the page on an 8x8 bitmap runs its draw pass before the face rectangles are
        // checked.
        page.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)));
        assertTrue(page.getFaceMaskView().getFaceRects().isEmpty()); // no face box drawn to tag
        // A tap at the centre of the 8x8 picture, where no face rectangle lies.
        faces.onViewTap(page, 4, 4);
        assertEquals(null, shadowOf(app).getNextStartedActivity()); // a tap picks no contact
        EditText title = edit.findViewById(R.id.title_edit);
        title.setText("春游");
        title.clearFocus(); // leaving the title keeps it
        shadowOf(edit).clickMenuItem(R.id.menu_done); // published into the circle, the new picture gets an id (getCirclePic's photoId)
        await(() -> started(PublishResultActivity.class));
        // Reads the published picture back through getCirclePics: the first group's first image.
        assertTrue(NetworkManager.getInstance().getService().getCirclePics(Integer.parseInt(id), new java.util.HashMap<>()).toBlocking().first()
                .getCircleContactImgs().get(0).getImgList().get(0).getPhotoId() != null);
    }

    /**
     * Back with a typed title shows a TFDialog instead of closing the editor.
     */
    @Test
    public void backFromAMomentWithATitleAsksToKeepTheDraft() {
        server.logIn("13800000001", "secret1", "小明");
        TimeLineActivity timeLine = timeLine(newCircle());
        await(() -> timeLine.findViewById(R.id.tv_time) != null);
        timeLine.findViewById(R.id.fa_button).performClick();
        find(await(() -> shadowOf(app).getLatestPopupWindow()).getContentView(), "文字").performClick();
        CirclePublishEditActivity edit = next(CirclePublishEditActivity.class);
        EditText title = edit.findViewById(R.id.title_edit);
        title.setText("班会");
        title.clearFocus();
        edit.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(edit.isFinishing()); // the screen stays while it asks 是否保存草稿？
        assertTrue(edit.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof cn.ixbetec.ui.dialogs.TFDialog));
    }

    @Test
    public void aFaceViewShowingAnotherPictureKeepsOneMask() {
        // Two pictures are set one after the other on the same view.
        cn.ixbetec.ui.circle.views.FaceFlagImageView view = new cn.ixbetec.ui.circle.views.FaceFlagImageView(app);
        view.setImageSrc(new cn.ixbetec.support.api.models.ImgObj("", "http://img1.photos.example/a.jpg"));
        view.setImageSrc(new cn.ixbetec.support.api.models.ImgObj("", "http://img1.photos.example/b.jpg"));
        assertEquals(2, view.getChildCount()); // the picture and the second one's mask
    }
}
