/*
 * Shows a group member's contact fields in a read-only list and lets permitted users edit and save
 * them. On view creation it fetches the fields and, in parallel, the group settings; a successful
 * settings fetch then fetches the member list to decide which buttons appear. Tapping an edit row
 * opens either a birthday date picker or an edit screen whose result comes back under request code
 * 1145 and is written into the shared field objects. Saving serializes fetchedFields with Gson,
 * sends it URI-encoded, and on success switches back to the read-only list and refetches.
 */
package cn.ixbetec.ui.group.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.event2.GroupRefreshEvent;
import cn.ixbetec.support.api.models.group.GroupContactFieldsObj;
import cn.ixbetec.support.api.models.group.GroupMemberListObj;
import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.support.api.models.group.GroupSettingObj;
import cn.ixbetec.support.mvp.model.response.BaseDataResponse;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.group.activity.GroupCommonEditActivity;
import cn.ixbetec.ui.group.adapter.GroupProfileAdapter;
import cn.ixbetec.ui.group.adapter.GroupProfileEditAdapter;
import cn.ixbetec.ui.group.base.BaseGroupFragment;
import cn.ixbetec.ui.views.recyclerview.divider.SimpleDividerItemDecoration;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;

public class GroupProfileFragment extends BaseGroupFragment implements ScrollListener {

    @BindView(R.id.recyclerview) RecyclerView recyclerView;
    @BindView(R.id.btn_profile_edit) Button btnProfileEdit;
    @BindView(R.id.btn_profile_invite) Button btnProfileInvite;
    @BindView(R.id.rl_profile) LinearLayout rlProfile;
    @BindView(R.id.recyclerview_edit) RecyclerView recyclerviewEdit;
    @BindView(R.id.btn_profile_save) Button btnProfileSave;
    @BindView(R.id.rl_profile_edit) LinearLayout rlProfileEdit;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private GroupProfileAdapter profileAdapter;
    private GroupProfileEditAdapter editAdapter;

    /**
     * Backs both adapters; created empty in onCreateView and refilled with the same element
     * objects held in fetchedFields, so a setValue on an element of either list is what the
     * adapters show.
     */
    private List<GroupContactFieldsObj> contactFields;
    /**
     * Row index last tapped in the edit list; showBirthdayPicker and onActivityResult read it to
     * find which field to update, so it must be set before either runs.
     */
    private int clickedIndex;
    private List<GroupContactFieldsObj> fetchedFields;
    /**
     * Maps field name to edited value, filled in onActivityResult; a repeated name overwrites the
     * earlier value.
     */
    private JSONObject valueStore = new JSONObject();

    private String groupId;
    private int memberId;
    private GroupObj group;
    private GroupMemberListObj member;

    /**
     * 设置联系人列表
     * */
    public void setupProfileList() {
        profileAdapter = new GroupProfileAdapter(getActivity());
        profileAdapter.setFields(contactFields);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(profileAdapter);
    }

    /**
     * 设置联系人编辑列表
     * */
    private void setupEditList() {
        editAdapter = new GroupProfileEditAdapter();
        editAdapter.setFields(contactFields);
        recyclerviewEdit.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerviewEdit.addItemDecoration(new SimpleDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recyclerviewEdit.setAdapter(editAdapter);
        rlProfileEdit.setVisibility(View.VISIBLE);
        // Dispatches on the field's display name: the email and name rows open the single-line
        // editor with different numeric arguments, the birthday row opens a date picker, and any
        // other row opens the content editor; every editor reports back under request code 1145.
        editAdapter.setListener(index -> {
            clickedIndex = index;
            if (TextUtils.equals("邮箱", contactFields.get(index).getName())) {
                GroupCommonEditActivity.launchForFragment(this, 1145, 1, contactFields.get(index).getValue()
                        , 28, contactFields.get(index).getName());

            } else if (TextUtils.equals("姓名", contactFields.get(index).getName())) {
                GroupCommonEditActivity.launchForFragment(this, 1145, 1, contactFields.get(index).getValue()
                        , 6, contactFields.get(index).getName());

            } else if (TextUtils.equals("生日", contactFields.get(index).getName())) {
                showBirthdayPicker();

            } else {
                GroupCommonEditActivity.launchForFragmentContent(this, 1145, contactFields.get(index).getValue(), contactFields.get(index).getName());
            }
        });
    }

    /**
     * 权限判断，显示联系人编辑按钮，按成员状态隐藏好友邀请按钮
     * */
    private void updateEditButtons(){
        // The edit button appears when the current user created the group, or when the viewed
        // member is the current user; this method only makes it visible and never hides it.
        if (groupId == null || !group.isCreator()) {
            if (member != null && TextUtils.equals(member.getUserId(), UserPrefs.getUserUid())) {
                btnProfileEdit.setVisibility(View.VISIBLE);
            }
        } else {
            btnProfileEdit.setVisibility(View.VISIBLE);
        }
        // A member with status 0 gets no invite button.
        if (member != null && member.getStatus() == 0) {
            btnProfileInvite.setVisibility(View.GONE);
        }
    }

    /**
     * 显示生日选择器
     * */
    private void showBirthdayPicker() {
        final Calendar date = Calendar.getInstance(Locale.getDefault());
        // Reads through fetchedFields at the tapped index, which is the same object contactFields
        // holds at that index.
        String birthdayValue = fetchedFields.get(clickedIndex).getValue();
        // The placeholder text means no birthday is set, so it is treated as empty and the picker
        // opens on today.
        if ("请选择".equals(birthdayValue)) {
            birthdayValue = "";
        }
        if (!TextUtils.isEmpty(birthdayValue)) {
            int year = date.get(Calendar.YEAR);
            int month = date.get(Calendar.MONTH) + 1;
            int day = date.get(Calendar.DAY_OF_MONTH);
            // Parses yyyy-MM-dd: "1990-05-07" gives year 1990, month 5, day 7, set as Calendar
            // month 4 because Calendar months start at zero. If a part is missing or not a number,
            // the exception is swallowed and the parts not yet parsed keep today's values, so
            // "1990-xx" keeps 1990 with the current month and day.
            try {
                year = Integer.valueOf(birthdayValue.split("-")[0]);
                month = Integer.valueOf(birthdayValue.split("-")[1]);
                day = Integer.valueOf(birthdayValue.split("-")[2]);
            } catch (Exception ignored) {
            }
            date.set(year, month - 1, day);
        } else {
            date.set(Calendar.YEAR, date.get(Calendar.YEAR));
        }

        // The picker reports a zero-based month, so month 4 from the dialog is formatted as
        // "-05-". A date later than now is rejected with a toast and the field keeps its old
        // value; otherwise the formatted string is stored and the edit list is redrawn.
        birthdayDialog = new BirthdayPickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
            String value = String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth);
            date.set(year, month, dayOfMonth);
            if (date.getTimeInMillis() > System.currentTimeMillis()) {
                Toast.makeText(getContext(), getString(R.string.birthday_expire_current), Toast.LENGTH_SHORT).show();
            } else {
                fetchedFields.get(clickedIndex).setValue(value);
                editAdapter.notifyDataSetChanged();
            }
        }, date
                .get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        birthdayDialog.show();
    }
    private BirthdayPickerDialog birthdayDialog;

    private void loadContactFields() {
        // On success the fetched list replaces the contents of contactFields and a new profile
        // adapter is built. A response without success changes nothing, and an error only toasts
        // and logs, so the previous list stays on screen.
        addSubscription(api.getContactDetail(memberId, groupId)
                .compose(SchedulerTransformers.io())
                .subscribe((BaseDataResponse<List<GroupContactFieldsObj>> response) -> {
                    if (response.success()) {
                        fetchedFields = response.getData();
                        if (!contactFields.isEmpty()) {
                            contactFields.clear();
                        }
                        for (GroupContactFieldsObj value : fetchedFields) {
                            contactFields.add(value);
                        }
                        setupProfileList();
                    }
                }, throwable -> {
                    Toast.makeText(getContext(), "操作失败", Toast.LENGTH_SHORT).show();
                    LogUtils2.logError(tag, throwable.toString());
                }));
    }

    private void loadGroupSettings() {
        addSubscription(api.getGroupSetting(groupId)
                .compose(SchedulerTransformers.io())
                .subscribe((BaseDataResponse<GroupSettingObj> response) -> {
                    // Group data is required: a failed response, a missing group or an error
                    // finishes the hosting activity. The member request starts only after group is
                    // set, so updateEditButtons can read it.
                    if (response.success() && response.getData().getGroup() != null) {
                        group = response.getData().getGroup();
                        loadMemberInfo();
                    } else {
                        Toast.makeText(getContext(), response.getInfo(), Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                    }
                }, throwable -> {
                    Toast.makeText(getContext(), "获取圈数据失败", Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }));
    }

    private void loadMemberInfo() {
        // Scans the whole member list for memberId. If several entries match, the last one wins;
        // if none do, member keeps its previous value (null on first load), and only the creator
        // check can then reveal the edit button.
        addSubscription(api.getMemberList(groupId, 0, 0, 0)
                .compose(SchedulerTransformers.io())
                .subscribe((BaseDataResponse<List<GroupMemberListObj>> response) -> {
                    if (response.success()) {
                        for (GroupMemberListObj value : response.getData()) {
                            if (value.getMemberId() == memberId) {
                                member = value;
                            }
                        }
                        updateEditButtons();
                    }
                }, throwable -> {
                    LogUtils2.logError(tag, throwable.toString());
                }));
    }

    /**
     * The argument keys must match those read in onCreateView.
     */
    public static GroupProfileFragment newInstance(int memberId, String groupId) {
        GroupProfileFragment profileFragment = new GroupProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        bundle.putInt("memberId", memberId);
        profileFragment.setArguments(bundle);
        return profileFragment;
    }

    /**
     * DatePickerDialog used for the birthday; onDateChanged only defers to the superclass, and
     * onStop is overridden with an empty body, so DatePickerDialog's own stop handling does not
     * run.
     */
    private class BirthdayPickerDialog extends DatePickerDialog {
        public BirthdayPickerDialog(Context context, OnDateSetListener callBack, int year, int month, int day) {
            super(context, callBack, year, month, day);
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);
        }

        @Override
        protected void onStop() {

        }
    }

    /**
     * Returns false for null or empty input. Otherwise the whole string must be one of the listed
     * three-digit prefixes followed by exactly eight digits, so "13800000000" matches and a
     * ten-digit string does not.
     */
    private boolean isValidPhone(String mobiles) {
        if(mobiles !=null && mobiles.length() >0) {
            Pattern p = Pattern.compile("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(147))\\d{8}$");
            Matcher m = p.matcher(mobiles);
            return m.matches();
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles results from any editor launched in setupEditList. The returned text is written
        // into the tapped field before validation, so even an invalid phone number is shown in the
        // list.
        if (resultCode == Activity.RESULT_OK && requestCode == 1145) {
            String content = data.getStringExtra("resultContent");
            fetchedFields.get(clickedIndex).setValue(content);
            // 验证手机号
            if (fetchedFields.get(clickedIndex).getName().equals("手机号")) {
                if (TextUtils.isEmpty(fetchedFields.get(clickedIndex).getValue())) {
                    Toast.makeText(getContext(), "请填写手机号!", Toast.LENGTH_SHORT).show();
                    btnProfileSave.setClickable(false);
                    editAdapter.notifyDataSetChanged();
                } else {
                    btnProfileSave.setClickable(true);
                }
                if (!isValidPhone(fetchedFields.get(clickedIndex).getValue())) {
                    Toast.makeText(getContext(), "请输入正确的手机号码!", Toast.LENGTH_SHORT).show();
                    btnProfileSave.setClickable(false);
                    editAdapter.notifyDataSetChanged();
                } else {
                    btnProfileSave.setClickable(true);
                    try {
                        valueStore.put(fetchedFields.get(clickedIndex).getName(),
                                fetchedFields.get(clickedIndex).getValue());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    editAdapter.notifyDataSetChanged();
                }
            } else {
                // Fields other than the phone number are recorded without validation.
                try {
                    valueStore.put(fetchedFields.get(clickedIndex).getName(),
                            fetchedFields.get(clickedIndex).getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                editAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 联系人编辑页面编辑按钮点击时调用
     * */
    @OnClick(R.id.btn_profile_edit)
    public void onBtnEditClick() {
        // Hides the read-only panel; setupEditList then shows the edit panel with a fresh adapter
        // over contactFields.
        rlProfile.setVisibility(View.GONE);
        setupEditList();
    }

    /**
     * 联系人编辑页面保存按钮点击时调用
     * */
    @OnClick(R.id.btn_profile_save)
    public void onBtnSaveClick() {
        // Sends the whole fetchedFields list as JSON, including values changed through the editors
        // and the birthday picker.
        String jsonString = new Gson().toJson(fetchedFields);
        saveProfile(jsonString);
    }

    /**
     * 邀请好友按钮点击时调用
     * */
    @OnClick(R.id.btn_profile_invite)
    public void onBtnInviteClick() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_profile, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Must exist before the callback in loadContactFields fills it.
        contactFields = new ArrayList<>();

        if (getArguments() != null) {
            groupId = getArguments().getString("groupId");
            memberId = getArguments().getInt("memberId");
        }

        // The two requests run independently, and neither waits for the other.
        loadContactFields();
        loadGroupSettings();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners; a second call throws.
        unbinder.unbind();
    }

    @Subscribe
    public void onEvent(GroupRefreshEvent event) {
        // Refetches the fields whenever a GroupRefreshEvent is delivered.
        loadContactFields();
    }

    private void saveProfile(String jsonString) {
        // The JSON is URI-encoded before sending; the third argument is passed as an empty string.
        addSubscription(api.editContactInfo(memberId, groupId, "", Uri.encode(jsonString))
                .compose(SchedulerTransformers.io())
                .subscribe((cn.ixbetec.support.mvp.model.response.bases.BaseResponse response) -> {
                    if (response.success()) {
                        rlProfileEdit.setVisibility(View.GONE);
                        rlProfile.setVisibility(View.VISIBLE);
                        // After a successful save the read-only panel is shown and the fields are
                        // refetched; if contactFields is already empty, no refetch happens.
                        if (!contactFields.isEmpty()) {
                            contactFields.clear();
                            loadContactFields();
                        }
                    } else {
                        Toast.makeText(getContext(), response.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Toast.makeText(getContext(), "失败", Toast.LENGTH_SHORT).show();
                    LogUtils2.logError(tag, throwable.toString());
                }));
    }
}
