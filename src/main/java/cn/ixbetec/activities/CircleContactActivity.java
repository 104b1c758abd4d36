/*
 * Shows the members of one circle, grouped by the first letter of their names, and lets the user
 * dial a member or add them to the device address book. onCreate binds views, sets up the dialogs
 * and starts loadContacts. A successful, non-empty response runs MatchLocalContactTask, which
 * flags members whose numbers already exist locally, and that task then starts LoadPinyinTask,
 * which fills letterItems and sets the adapter. The tap handlers read the CircleContactItem stored
 * as a view tag. They either insert a new raw contact or add the missing number to the raw contact
 * found during matching.
 */
package cn.ixbetec.activities;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.CircleContactAdapter;
import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.common.utils.StringUtil;
import cn.ixbetec.dialogs.CircleContactExistDialog;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.models.CircleContactItem;
import cn.ixbetec.models.CircleContactListResponse;
import cn.ixbetec.pod.PodActivity;
import cn.ixbetec.utils.Constant;
import cn.ixbetec.utils.Utils;
import cn.ixbetec.utils.ptr.TFPTRListViewHelperV2;
import cn.ixbetec.views.letterlistview.LetterListItem;
import cn.ixbetec.views.letterlistview.LetterListView;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.Svr;
import com.github.lorrovia.svr.VolleyRequest;
import com.github.lorrovia.svr.stateview.ErrorViewContent;
import com.github.lorrovia.svr.stateview.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class CircleContactActivity extends BaseActionBarActivity {

    StateView mStateView;
    LetterListView lvContact;
    ListView mPullRefreshList;
    PullToRefreshLayout mPtrLayout;
    TFPTRListViewHelperV2 pullHelper;
    CircleContactAdapter adapter;
    /**
     * Set only on a successful load; the share menu item checks it for a non-empty list.
     */
    CircleContactListResponse response;
    /**
     * Shared with LoadPinyinTask, which fills it once and then reuses it on later runs.
     */
    ArrayList<LetterListItem> letterItems;
    TFProgressDialog progressDialog;
    CircleContactExistDialog existDialog;
    /**
     * Replaced in onCreate by the intent extra, which is null when the activity is started without
     * one.
     */
    private String circleId = "";

    public static void start(Context context, String circleId) {
        Intent starter = new Intent(context, CircleContactActivity.class);
        // The key must match the one read in onCreate.
        starter.putExtra("circleId", circleId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circcle_contact);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Kept ahead of the first use of lvContact and the other view fields below.
        ButterKnife.a(this);
        circleId = getIntent().getStringExtra("circleId");
        letterItems = new ArrayList<>();
        // Starts on the empty letterItems so the list can be shown before loading ends;
        // LoadPinyinTask later sets a new adapter.
        adapter = new CircleContactAdapter(this, letterItems);
        lvContact.setAdapter(adapter);
        existDialog = new CircleContactExistDialog(this);
        progressDialog = new TFProgressDialog(this);
        progressDialog.setMessage(2131230844);
        // Cancelling or touching outside only hides the dialog; the running tasks go on and
        // dismiss it again when they finish.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        setupPullToRefresh();
        loadContacts();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_circle_contact, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_share:
                // Share opens only after a response with at least one member has arrived.
                if (response != null && response.getDataList().size() > 0) {
                    PodActivity.open(this, "", circleId, 5, 1);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupPullToRefresh() {
        // Pull-to-refresh is set up for both directions on the separate list view, not on
        // lvContact.
        pullHelper = new TFPTRListViewHelperV2(this, mPullRefreshList, mPtrLayout, 0)
                .setMode(true, TFPTRListViewHelperV2.Mode.BOTH);
    }

    /*
    * 加载通讯录列表
    * */
    private void loadContacts() {
        mStateView.setState(ErrorViewContent.a(-2));
        Map<String, String> requestMap = new HashMap<>();
        // The circle id is the only request parameter.
        requestMap.put("circleId", circleId);
        Svr.a(this, CircleContactListResponse.class)
                .a(Constant.memberCardUrl)
                .a(requestMap)
                .a(mStateView)
                .a(new VolleyRequest.FinishListener<CircleContactListResponse>() {
                    @Override
                    public void onFinishResponse(boolean success, CircleContactListResponse response, VolleyError error) {
                        handleResponse(success, response, error);
                    }

                    public void handleResponse(boolean success, CircleContactListResponse response, final VolleyError error) {
                        // A failed response is not handled further in this listener.
                        if (success) {
                            CircleContactActivity.this.response = response;
                            // An empty list shows the empty state with its own title, and neither
                            // matching task runs.
                            if (response.getDataList().size() > 0) {
                                // 匹配本地通讯录
                                progressDialog.show();
                                // The progress dialog shown just before is dismissed in
                                // LoadPinyinTask.applyResult, or in MatchLocalContactTask when its
                                // result is null.
                                new CircleContactActivity$MatchLocalContactTask(CircleContactActivity.this).execute(response.getDataList());
                            } else {
                                mStateView.setState(ErrorViewContent.a(-6));
                                mStateView.setTitle("暂无通讯录");
                            }
                        }
                    }
                }).a();
    }


    /**
     * 按首字母分组联系人
     *
     * @param datas 数据集合
     * @return 按字母分组后的列表
     */
    List<LetterListItem> groupByLetter(List<CircleContactItem> datas) {
        // Null or empty input returns this empty list.
        List<LetterListItem> letterList = new ArrayList<>();
        if (datas != null && datas.size() > 0) {
            Map<String, ArrayList<LetterListItem>> letterMap = new HashMap<>();
            for (int i = 0; i < datas.size(); i++) {
                CircleContactItem model = datas.get(i);
                // A null or empty real name becomes "" so that it skips the letter lookup.
                String realName = StringUtil.isNotEmpty(model.getRealName()) ? model.getRealName() : "";
                String letter = "";
                if (!StringUtil.isEmpty(realName)) {
                    letter = toPinyin(realName.trim());
                }
                // Members whose name yields no letter are left out of the result entirely.
                if (StringUtil.isEmpty(letter)) {
                    continue;
                }
                // 保存到Map对象中
                ArrayList<LetterListItem> sectionList = letterMap.get(letter);
                // Appending to the bucket keeps the input order within each letter.
                sectionList = sectionList == null ? new ArrayList<LetterListItem>() : sectionList;
                sectionList.add(new LetterListItem(letter, model));
                letterMap.put(letter, sectionList);
            }
            // 按照A-Z#顺序排序
            String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
            char[] charArray = letters.toCharArray();
            // The buckets are joined in A–Z order, then '#'. A letter outside that string is
            // dropped. Example: names giving "B", "A" and "B" produce the A item first, then both
            // B items in their input order.
            for (int i = 0; i < charArray.length; i++) {
                String key = String.valueOf(charArray[i]);
                ArrayList<LetterListItem> letterSectionModel = letterMap.get(key);
                if (letterSectionModel != null) {
                    letterList.addAll(letterSectionModel);
                }
            }
        }
        return letterList;
    }

    private String toPinyin(String bytes) {
        return Utils.getFirstLetter(bytes.trim());
    }

    /**
     * 增加到本地通讯录
     */
    public void onAddClick(final View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                final CircleContactItem item = (CircleContactItem) view.getTag(2131231523);
                // Does nothing when the view carries no tag item.
                if (item != null) {
                    // The member counts as already present when both numbers matched, or when one
                    // matched and the other is empty.
                    if ((item.isExistLocalTel() && item.isExistLocalPhone())
                            || (item.isExistLocalTel() && StringUtil.isEmpty(item.getPhone()))
                            || (item.isExistLocalPhone() && StringUtil.isEmpty(item.getTel()))) {
                        Toast.makeText(this, "本地通讯录已有此号码，不能重复加入", Toast.LENGTH_SHORT).show();
                    } else if (StringUtil.isEmpty(item.getPhone())
                            && StringUtil.isEmpty(item.getTel())) {
                        Toast.makeText(this, "手机号码为空，无法加入本地通讯录", Toast.LENGTH_SHORT).show();
                    } else {
                        // No match at all saves a new contact. Otherwise exactly one flag is set
                        // and the other number is non-empty, so the user chooses in the dialog.
                        if (!item.isExistLocalTel() && !item.isExistLocalPhone()) {
                            // 直接保存
                            if (saveContact(item)) {
                                ((ImageView) view).setImageResource(2130838258);
                                // Both flags are set after saving, so a second tap falls into the
                                // "already present" branch.
                                item.setExistLocalTel(true);
                                item.setExistLocalPhone(true);
                                view.setTag(2131231523, item);
                            }
                        } else {
                            // 合并、保存
                            existDialog.setLeftListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Left choice: save the member as a separate new contact.
                                    if (saveContact(item)) {
                                        ((ImageView) view).setImageResource(2130838258);
                                        item.setExistLocalTel(true);
                                        item.setExistLocalPhone(true);
                                        view.setTag(2131231523, item);
                                    }
                                    existDialog.dismiss();
                                }
                            });
                            existDialog.setRightListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Right choice: add the missing number to the local contact
                                    // found by matching.
                                    if (updateLocalContact(item)) {
                                        ((ImageView) view).setImageResource(2130838258);
                                        item.setExistLocalTel(true);
                                        item.setExistLocalPhone(true);
                                        view.setTag(2131231523, item);
                                    }
                                    existDialog.dismiss();
                                }
                            });
                            existDialog.show();
                        }
                    }
                }
                break;
        }
    }

    /*
    * 呼叫联系人号码
    * */
    public void onDialClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
                CircleContactItem item = (CircleContactItem) view.getTag(2131231523);
                if (item != null) {
                    // The phone number is preferred; tel is only dialled when phone is empty.
                    if (StringUtil.isNotEmpty(item.getPhone())) {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getPhone())));
                    } else if (StringUtil.isNotEmpty(item.getTel())) {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getTel())));
                    } else {
                        Toast.makeText(this, "未填写号码", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /*
    * 保存联系人
    * */
    boolean saveContact(CircleContactItem item) {
        try {
            ContentValues values = new ContentValues();
            // Inserts an empty raw contact first, because each data row below needs its id.
            Uri rawContactUri = getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
            long rawContactId = ContentUris.parseId(rawContactUri);
            // 向data表插入姓名数据
            if (StringUtil.isNotEmpty(item.getRealName())) {
                values.clear();
                values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                values.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/name");
                // With the name MIME type, data2 holds the given name.
                values.put("data2", item.getRealName());
                getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
            }
            // 向data表插入手机数据
            if (StringUtil.isNotEmpty(item.getPhone())) {
                values.clear();
                values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                values.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/phone_v2");
                values.put("data1", item.getPhone());
                // With the phone MIME type, data1 is the number and data2 its type: 2 is the
                // platform's mobile type and 1 its home type.
                values.put("data2", 2);
                getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
            }

            // 向data表插入电话数据
            if (StringUtil.isNotEmpty(item.getTel())) {
                values.clear();
                values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                values.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/phone_v2");
                values.put("data1", item.getTel());
                values.put("data2", 1);
                getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
            }
            Toast.makeText(this, "保存联系人成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, "保存联系人失败", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /*
    * 更新联系人
    * */
    final boolean updateLocalContact(CircleContactItem item) {
        // From the dialog path exactly one flag is set, so this batch holds a single insert, for
        // the number not yet present locally.
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        if (!item.isExistLocalPhone()) {
            operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValue(ContactsContract.Data.RAW_CONTACT_ID, item.getLocalContactId())
                    .withValue(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/phone_v2")
                    .withValue("data2", 2)
                    .withValue("data1", item.getPhone())
                    .build());
        }
        if (!item.isExistLocalTel()) {
            operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValue(ContactsContract.Data.RAW_CONTACT_ID, item.getLocalContactId())
                    .withValue(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/phone_v2")
                    .withValue("data2", 1)
                    .withValue("data1", item.getTel())
                    .build());
        }
        try {
            // The batch is applied to the contacts provider in one call; a failure returns false
            // so the icon and flags stay unchanged.
            getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
            Toast.makeText(this, "保存联系人成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, "保存联系人失败", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
