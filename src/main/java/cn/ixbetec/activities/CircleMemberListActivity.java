/*
 * Shows a circle's members in a letter-grouped list, either to browse profiles or, when opened
 * with open_type 1, to pick members who are returned to the caller. onCreate reads the intent
 * extras, replays any preselected members as removable chips in a horizontal strip, and then calls
 * loadMembers. The response is kept in listResponse, and a LoadPinyinTask groups it by first
 * letter off the main thread before installing a fresh adapter. Selection lives in selectedUsers
 * and is matched by userId; each change updates the chips and the count on the OK button. A
 * successful kick-out removes the member locally and regroups through the same task.
 */
package cn.ixbetec.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.CircleMemberListAdapter;
import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.common.utils.DeviceUtil;
import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.common.utils.StringUtil;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.events.TimeChangeEvent;
import cn.ixbetec.managers.listeners.IPTRListener;
import cn.ixbetec.models.BaseResponse;
import cn.ixbetec.models.CircleMemberItem;
import cn.ixbetec.models.CircleMemberListResponse;
import cn.ixbetec.models.UserObj;
import cn.ixbetec.utils.Constant;
import cn.ixbetec.utils.Utils;
import cn.ixbetec.utils.ptr.TFPTRListViewHelperV2;
import cn.ixbetec.views.letterlistview.LetterListItem;
import cn.ixbetec.views.letterlistview.LetterListView;
import cn.ixbetec.views.roundedimageview.RoundedImageView;
import cn.ixbetec.views.textdrawable.TextDrawableUtil;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.Svr;
import com.github.lorrovia.svr.VolleyRequest;
import com.github.lorrovia.svr.stateview.ErrorViewContent;
import com.github.lorrovia.svr.stateview.StateView;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class CircleMemberListActivity extends BaseActionBarActivity {

    HorizontalScrollView selectScrollView;
    LinearLayout selectLayout;
    RelativeLayout selectContainer;
    StateView stateView;
    LetterListView letterListView;
    CircleMemberListAdapter adapter;
    TextView okButton;

    ListView listView;
    IPTRListener ptrListener;
    TFPTRListViewHelperV2 ptrHelper;
    PullToRefreshLayout pullToRefreshLayout;

    TFProgressDialog progressDialog;
    /**
     * Passed to the pull-to-refresh helper as its starting count; being final and zero, it never
     * changes.
     */
    final int initialCount = 0;
    boolean isSwipe;
    /**
     * Members chosen so far. It stays null when the activity starts without a sel_users extra;
     * clickContactItem creates it on demand if it is still null.
     */
    private ArrayList<CircleMemberItem> selectedUsers;
    /**
     * 0 is browse mode, where a row tap opens the member's profile, and 1 is selection mode. Any
     * other value shows the selection bar but still opens profiles on tap.
     */
    int openType = 0;
    private String circleId = "";
    /**
     * The last successful member-list response; LoadPinyinTask reads its data list and
     * deleteMember removes from it.
     */
    CircleMemberListResponse listResponse;
    /**
     * Grouped rows shared with LoadPinyinTask, which fills this list and hands the same list to
     * the new adapter.
     */
    ArrayList<LetterListItem> letterItems;

    /**
     * Opens in browse mode: no open_type extra is sent, so onCreate falls back to 0.
     */
    public static void start(Context context, String circleId, boolean isSwipe) {
        Intent intent = new Intent(context, CircleMemberListActivity.class);
        intent.putExtra("circleId", circleId);
        intent.putExtra("isSwipe", isSwipe);
        context.startActivity(intent);
    }

    /**
     * context must be an Activity because it is cast for startActivityForResult. selUsers is cast
     * to Serializable here and read back in onCreate as an ArrayList, so passing an ArrayList
     * satisfies both casts; doOK returns the selection under the same sel_users key.
     */
    public static void startForResult(Context context, String circleId, int openType, List<CircleMemberItem> selUsers, boolean isSwipe, int requestCode) {
        Intent intent = new Intent(context, CircleMemberListActivity.class);
        intent.putExtra("circleId", circleId);
        intent.putExtra("open_type", openType);
        intent.putExtra("sel_users", (Serializable) selUsers);
        intent.putExtra("isSwipe", isSwipe);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        ButterKnife.a(this);
        // addSelected works on selectLayout and okButton, so the preselected members are replayed
        // only after the call above. Each replayed member is already in the list by userId, so
        // only its chip is built.
        selectedUsers = (ArrayList<CircleMemberItem>) getIntent().getSerializableExtra("sel_users");
        if (selectedUsers != null && selectedUsers.size() > 0) {
            for (CircleMemberItem item : selectedUsers) {
                addSelected(item);
            }
        }
        circleId = getIntent().getStringExtra("circleId");
        openType = getIntent().getIntExtra("open_type", 0);
        isSwipe = getIntent().getBooleanExtra("isSwipe", false);
        // The selection container is hidden only in browse mode (openType 0).
        selectContainer.setVisibility(openType == 0 ? View.GONE : View.VISIBLE);

        letterItems = new ArrayList<>();
        // The adapter starts over an empty list; LoadPinyinTask later replaces it with one over
        // the grouped rows.
        adapter = new CircleMemberListAdapter(this, letterItems, openType, isSwipe);
        letterListView.setAdapter(adapter);
        letterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only taps whose view id is activity_contact are handled as member rows.
                if (view.getId() == R.id.activity_contact) {
                    clickContactItem(view);
                }
            }
        });
        stateView.setOnRetryListener(new StateView.RetryListener() {
            @Override
            public void a() {
                // A retry from the state view repeats the full load.
                loadMembers();
            }
        });

        initPtrHelper();
        progressDialog = new TFProgressDialog(this);
        progressDialog.setMessageText("正在提交...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        loadMembers();
    }

    private void initPtrHelper() {
        // All four callbacks are empty, so pulls and scrolls do not call loadMembers. Members are
        // fetched from onCreate and from the state view's retry.
        ptrListener = new IPTRListener() {
            @Override
            public void onPullDownToRefresh(View view) {

            }

            @Override
            public void onPullUpToRefresh(View view) {

            }

            @Override
            public void onScrollUp(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

            @Override
            public void onScrollDown(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        };
        ptrHelper = new TFPTRListViewHelperV2(this, listView, pullToRefreshLayout, initialCount)
                .setPtrMode(true, TFPTRListViewHelperV2.Mode.BOTH)
                .setPtrListener(ptrListener);
    }

    /**
     * 加载圈子成员
     */
    final void loadMembers() {
        // The loading state (-2) is set only while the adapter is missing or empty; when rows are
        // present, the state view is left untouched.
        if (adapter == null || adapter.getCount() == 0) {
            stateView.setState(ErrorViewContent.a(-2));
        }
        Map<String, String> params = new HashMap<>();
        params.put("circleId", circleId);

        // The state view goes into the request only while nothing is listed, matching the check
        // above; when rows are present, null is passed instead.
        Svr.a(this, CircleMemberListResponse.class)
                .a(Constant.CIRCLE_MEMBER_LIST_URL)
                .a(params)
                .a(adapter == null || adapter.getCount() == 0 ? stateView : null)
                .a(new VolleyRequest.FinishListener<CircleMemberListResponse>() {
                    @Override
                    public void onFinishResponse(boolean success, CircleMemberListResponse response,
                                                 VolleyError error) {
                        // A failed request ends here, and listResponse keeps its previous value.
                        if (!success) return;

                        listResponse = response;
                        // An empty member list skips grouping and goes straight to showEmptyState,
                        // which acts only if the adapter has no rows.
                        if (response.getDataList().size() > 0) {
                            // Argument 0 is the only one the task handles. A fresh response is
                            // regrouped only if letterItems is empty at this point.
                            new LoadPinyinTask(CircleMemberListActivity.this).execute(0);
                        } else {
                            showEmptyState();
                        }
                    }
                }).a();
    }

    final void showEmptyState() {
        // Sets the empty state (-3) and its title only when an adapter exists and reports no rows.
        // After a grouping that yields rows, it does nothing.
        if (adapter != null && adapter.getCount() == 0) {
            stateView.setState(ErrorViewContent.a(-3));
            stateView.setTitle("暂无圈成员");
        }
    }

    static class LoadPinyinTask extends AsyncTask<Integer, Integer, ArrayList<LetterListItem>> {
        /**
         * Strong reference to the activity, whose fields the task reads in the background and
         * updates in onPostExecute.
         */
        final CircleMemberListActivity activity;

        LoadPinyinTask(CircleMemberListActivity activity) {
            this.activity = activity;
        }

        @Override
        protected ArrayList<LetterListItem> doInBackground(Integer... params) {
            // With nothing loaded yet the task yields null, and onPostExecute then leaves the
            // screen unchanged.
            if (activity.listResponse == null) return null;

            if (params[0] == 0) {
                // A filled list is reused as is. deleteMember swaps in an empty one first so that
                // members are grouped again.
                if (activity.letterItems.size() > 0) {
                    return activity.letterItems;
                } else {
                    activity.letterItems.addAll(activity.groupByLetter(activity.listResponse.getDataList()));
                    return activity.letterItems;
                }
            }

            // Any argument other than 0 also yields null.
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<LetterListItem> items) {
            super.onPostExecute(items);
            if (items != null) {
                // A new adapter is built for each non-null result instead of refreshing the old
                // one, and it carries the current open type and swipe flag.
                activity.adapter = new CircleMemberListAdapter(activity, items, activity.openType, activity.isSwipe);
                activity.letterListView.setAdapter(activity.adapter);

                // This covers groupings that end up with no rows, for example when every member's
                // nickname is empty.
                activity.showEmptyState();
            }
        }
    }

    /**
     * 对联系人按字母进行分组处理
     * 按 A - Z **
     *
     * @param members
     */
    private List<LetterListItem> groupByLetter(List<CircleMemberItem> members) {
        // Buckets members by the key from toPinyin. A member is dropped when its nickname or its
        // key is empty.
        List<LetterListItem> pinFirst = new ArrayList<>();
        int index = 0;
        if (members != null && members.size() > 0) {
            Map<String, ArrayList<LetterListItem>> map = new HashMap<>();
            for (int i = 0; i < members.size(); i++) {
                CircleMemberItem contactInfo = members.get(i);
                String itemRealName = contactInfo.getNickName();
                if (!StringUtil.isEmpty(itemRealName)) {
                    String pinyin = toPinyin(itemRealName.trim());
                    if (!StringUtil.isEmpty(pinyin)) {
                        ArrayList<LetterListItem> items = map.get(pinyin);
                        if (null == items) {
                            items = new ArrayList<>();
                        }
                        items.add(new LetterListItem(pinyin, contactInfo));
                        map.put(pinyin, items);
                    }
                }
            }

            // The buckets are joined in the order A to Z and then #, and members keep their input
            // order within a bucket: keys A for y and z and B for x give y, z, x. A member whose
            // key is not one of these 27 single characters is left out.
            char[] chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".toCharArray();
            for (int i = 0; i < chars.length; i++) {
                ArrayList<LetterListItem> items = map.get(String.valueOf(chars[i]));
                if (items != null) {
                    pinFirst.addAll(items);
                }
            }

            ArrayList<LetterListItem> items = map.get("#");
            if (items != null && items.size() > 0) {
                for (; index < items.size(); index++) {
                    CircleMemberItem item = (CircleMemberItem) items.get(index).getTag();
                }
            }
        }
        return pinFirst;
    }

    private String toPinyin(final String itemContent) {
        // Returns Utils.getFirstLetter's result for the trimmed name, and groupByLetter uses that
        // result unchanged as the grouping key.
        return Utils.getFirstLetter(itemContent.trim());
    }


    /**
     * Returns the live list rather than a copy, so a caller's changes affect the selection.
     */
    public ArrayList<CircleMemberItem> getSelectedUsers() {
        return selectedUsers;
    }

    public void removeSelected(CircleMemberItem item) {
        // Removes only the first entry whose userId matches, so a different object for the same
        // member is still found.
        if (containsUser(selectedUsers, item)) {
            for (int i = 0; i < selectedUsers.size(); i++) {
                if (selectedUsers.get(i).getUserId().equals(item.getUserId())) {
                    selectedUsers.remove(i);
                    break;
                }
            }
        }

        // Rows are redrawn after the list step, whether or not anything was removed.
        adapter.notifyDataSetChanged();

        // Chips carry the userId under identify, set in addSelected, and the first chip with a
        // matching id is removed.
        int size = selectLayout.getChildCount();
        for (int i = 0; i < size; i++) {
            View child = selectLayout.getChildAt(i);
            if (item.getUserId().equals(child.getTag(R.id.identify))) {
                selectLayout.removeView(child);
                break;
            }
        }

        // The label shows the count when any member is selected: two selected gives 完成(2), and
        // none gives 完成.
        okButton.setText(selectedUsers == null || selectedUsers.size() == 0?"完成":"完成(" + selectedUsers.size() + ")");
    }

    public void addSelected(final CircleMemberItem item) {
        // A member already present by userId is not added again, but a chip is still appended on
        // each call. onCreate and clickContactItem rely on this, putting the member in the list
        // first and then calling here for the chip.
        if (!containsUser(selectedUsers, item)) {
            selectedUsers.add(item);
        }

        View child;
        FrameLayout fl = new FrameLayout(this);
        RoundedImageView imageView = new RoundedImageView(this);
        // The avatar is a 40 dp round image, with the size converted to pixels for the screen
        // density.
        imageView.setLayoutParams(new FrameLayout.LayoutParams(DeviceUtil.dpToPx(getResources(), 40.0F), DeviceUtil.dpToPx(getResources(), 40.0F)));
        imageView.setOval(true);
        PicUtil.getPicasso().a(item.getAvatar()).b(TextDrawableUtil.createTextDrawable(item.getNickName())).a().c().a(imageView);
        fl.addView(imageView);

        ImageView closeImage = new ImageView(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.RIGHT;
        // 20 px of padding on the close icon's left and bottom, while gravity RIGHT places it at
        // the frame's right edge over the avatar.
        closeImage.setPadding(20, 0, 0, 20);
        closeImage.setLayoutParams(lp);
        closeImage.setImageResource(R.drawable.ic_chat_remove);
        closeImage.setOnClickListener(removeClickListener);
        fl.addView(closeImage);

        child = fl;
        selectLayout.addView(child);
        child.setPadding(10, 0, 10, 0);
        // The userId tag lets removeSelected find this chip, and the item tag on the close icon
        // tells removeClickListener whom to remove.
        child.setTag(R.id.identify, item.getUserId());
        closeImage.setTag(R.id.identify2, item);

        okButton.setText(selectedUsers == null || selectedUsers.size() == 0?"完成":"完成(" + selectedUsers.size() + ")");
    }

    public View.OnClickListener removeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The close icon carries the member under identify2, set in addSelected.
            CircleMemberItem item = (CircleMemberItem) v.getTag(R.id.identify2);
            removeSelected(item);
        }
    };

    public void doOK(View view) {
        Intent data = new Intent();
        // The current selection is returned under the same key that startForResult used for the
        // preselection.
        data.putExtra("sel_users", selectedUsers);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * 点击联系人项
     *
     * @param view
     */
    public void clickContactItem(View view) {
        // Taps are ignored while the letter list is not visible.
        if (letterListView.getVisibility() == View.VISIBLE) {
            // 如果是选择模式不需要进入个人信息模块
            if (openType == 1) {
                // The row view holds its view holder as its plain tag and the member under
                // identify2.
                CircleMemberListAdapter.ContainerViewHolder holder = (CircleMemberListAdapter.ContainerViewHolder) view.getTag();

                CircleMemberItem item = (CircleMemberItem) view.getTag(R.id.identify2);
                if (item != null) {
                    if (selectedUsers == null) {
                        selectedUsers = new ArrayList();
                    }

                    // The toggle works on userId. A selected member is unchecked and dropped here
                    // and in removeSelected, which also removes its chip. Otherwise the member is
                    // added here first, so addSelected only builds the chip.
                    if (containsUser(selectedUsers, item)) {
                        holder.setChecked(false);
                        selectedUsers.remove(item);
                        removeSelected(item);
                    } else {
                        selectedUsers.add(item);
                        addSelected(item);
                        holder.setChecked(true);
                    }
                }
            } else {
                CircleMemberItem item = (CircleMemberItem) view.getTag(R.id.identify2);
                if (item != null) {
                    // Outside selection mode, the tap passes a UserObj built from the member's
                    // userId to MineActivity.open.
                    MineActivity.open(this, new UserObj(item.getUserId()));
                }
            }
        }
    }

    public void clickRemoveContact(View view) {
        int id = view.getId();
        // Only the view with id org_msg_remove_contact starts a kick-out, using the member stored
        // under identify2.
        if (id == R.id.org_msg_remove_contact) {
            Object tag = view.getTag(R.id.identify2);
            if (tag != null) {
                CircleMemberItem item = (CircleMemberItem) tag;
                if (item != null) {
                    kickOut(item);
                }
            }
        }
    }

    /**
     * 删除某个成员
     *
     * @param member
     */
    final void deleteMember(CircleMemberItem member) {
        // A fresh empty list makes LoadPinyinTask group again instead of returning the cached list,
        // while the attached adapter keeps its own list until the task replaces it.
        // listResponse must already be loaded. The removal uses equals, not userId.
        letterItems = new ArrayList<>();
        listResponse.getDataList().remove(member);
        new LoadPinyinTask(this).execute(0);
    }

    /**
     * 踢人
     *
     * @param member
     */
    private void kickOut(final CircleMemberItem member) {
        // The dialog was made non-cancelable in onCreate, so it stays up until the response
        // callback dismisses it.
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("circleId", circleId);
        // The member is identified to the server by userId.
        params.put("memberId", member.getUserId());

        Svr.a(this, BaseResponse.class)
                .a("http://203.0.113.10:8081/tf/mCircle/kickoutm")
                .a(params)
                .a(new VolleyRequest.FinishListener<BaseResponse>() {
                    @Override
                    public void onFinishResponse(boolean success, BaseResponse response, VolleyError error) {
                        // The dialog is dismissed first, whatever outcome is reported here; a null
                        // response then shows no message at all.
                        progressDialog.dismiss();
                        if (response != null) {
                            if (response.isSuccess()) {
                                Toast.makeText(CircleMemberListActivity.this, "删除成功", Toast.LENGTH_LONG).show();

                                // On success a TimeChangeEvent(2, 5) is built and given to
                                // EventBus, and only then is the member removed locally and the
                                // list regrouped.
                                EventBus.a().c(new TimeChangeEvent(2, 5));

                                deleteMember(member);
                            } else {
                                // A rejected request shows the server's info text.
                                Toast.makeText(CircleMemberListActivity.this, response.info, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                })
                .a();
    }

    /**
     * True when any entry shares compareUser's userId, so two different objects for the same
     * member count as a match. A null users list, a null compareUser or an entry with a null
     * userId throws NullPointerException.
     */
    private boolean containsUser(ArrayList<CircleMemberItem> users, CircleMemberItem compareUser) {
        for (CircleMemberItem item : users) {
            if (item.getUserId().equals(compareUser.getUserId())) {
                return true;
            }
        }
        return false;
    }
}
