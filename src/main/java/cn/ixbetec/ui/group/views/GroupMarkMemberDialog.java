/*
 * Bottom-sheet dialog for choosing group members in a five-column grid, with select-all and a
 * panel for adding a member by name. The arguments carry the group id, a photo id that newInstance
 * leaves empty, and the labels to preselect. onViewCreated wires the views, then loadMembers
 * fetches the list, preselects the given labels and appends the results to the members list passed
 * to the adapter. Network subscriptions go into viewSubscriptions, which onDestroyView clears.
 * Confirm hands the adapter's selection to MembersConfirmListener and dismisses.
 */
package cn.ixbetec.ui.group.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.util.KeyboardUtil;
import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.GroupApi;
import cn.ixbetec.support.api.models.group.GroupNameLabelObj;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.group.adapter.GroupMarkMemberAdapter;
import cn.ixbetec.ui.group.base.BaseGroupAppcompatActivity;
import cn.ixbetec.ui.views.EditTextWithCount;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class GroupMarkMemberDialog extends DialogFragment {

    @BindView(R.id.tv_member_count)
    TextView tvMemberCount;
    @BindView(R.id.cb_all_sel)
    CheckBox cbAllSel;
    @BindView(R.id.rv_members)
    RecyclerView rvMembers;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_member_list)
    LinearLayout llMemberList;
    @BindView(R.id.tv_add_member_title)
    TextView tvAddMemberTitle;
    @BindView(R.id.et_member_name)
    EditTextWithCount etMemberName;
    @BindView(R.id.btn_confirm_add_member)
    Button btnConfirmAddMember;
    @BindView(R.id.ll_add_member)
    LinearLayout llAddMember;
    /**
     * Recreated on each onViewCreated and handed to the adapter; both the load and the add-member
     * response append to it.
     */
    private List<GroupNameLabelObj> members;
    private GroupMarkMemberAdapter adapter;
    private MembersConfirmListener listener;
    private String groupId;
    /**
     * Labels handed to the adapter as already selected once the member list loads.
     */
    private ArrayList<GroupNameLabelObj> nameLabels;
    private GroupApi apiService;
    Unbinder unbinder;
    private String photoId;
    private CompositeSubscription subscriptions;
    /**
     * Final and only cleared, never unsubscribed, so after onDestroyView empties it, it can
     * collect requests for the next view.
     */
    private final CompositeSubscription viewSubscriptions = new CompositeSubscription();

    public static GroupMarkMemberDialog newInstance(String groupId, ArrayList<GroupNameLabelObj>
            groupNameLabels) {
        // An empty photo id is sent as-is to getNameLabelList.
        return newInstanceWithPhoto(groupId, "", groupNameLabels);
    }

    public static GroupMarkMemberDialog newInstanceWithPhoto(String groupId, String photoId,
                                                             ArrayList<GroupNameLabelObj> nameLabels) {
        Bundle b = new Bundle();
        b.putString("groupId", groupId);
        b.putString("photoId", photoId);
        b.putParcelableArrayList("nameLabels", nameLabels);
        GroupMarkMemberDialog dialog = new GroupMarkMemberDialog();
        dialog.setArguments(b);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        // The cast below throws for any other host type. Requests are added to this dialog's own
        // composite subscription, so they end when the dialog's view is destroyed.
        super.onAttach(context);
        // 获取订阅者引用
        subscriptions = ((BaseGroupAppcompatActivity) getActivity()).getCompositeSubscription();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 keeps the default dialog theme; only the title is removed.
        setStyle(STYLE_NO_TITLE, 0);
        groupId = getArguments().getString("groupId");
        photoId = getArguments().getString("photoId");
        nameLabels = getArguments().getParcelableArrayList("nameLabels");
        apiService = NetworkManager.getInstance().getRxService();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_group_mark_member, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests are cleared before unbinding, so a response arriving late cannot reach views
        // that unbind has nulled.
        viewSubscriptions.clear();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(true);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimation);
        // Full width and two thirds of the screen height; integer math multiplies first, so a 1920
        // px screen gives 1280 px and a 1000 px screen gives 666 px.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils
                .getScreenHeight(getActivity()) * 2 / 3);
        // A transparent window background lets the layout supply its own background.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        members = new ArrayList<>();
        tvMemberCount.setText("圈成员");
        rvMembers.setLayoutManager(new GridLayoutManager(getContext(), 5));
        adapter = new GroupMarkMemberAdapter(members);
        rvMembers.setAdapter(adapter);
        // With no listener set, confirm does nothing and the dialog stays open.
        btnConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMembersSelected(adapter.getSelectedMembers());
                dismiss();
            }
        });
        cbAllSel.setOnClickListener(v -> {
            // This is a click listener, so the checkbox has already toggled and isChecked is the
            // new state.
            boolean isChecked = cbAllSel.isChecked();
            // The selection is reset before either branch, and the checked branch then adds every
            // member that adapter.getMembers returns.
            adapter.getSelectedMembers().clear();
            if (isChecked) {
                cbAllSel.setText("取消全选");
                adapter.addSelectedMembers(adapter.getMembers());
            } else {
                cbAllSel.setText("全选");
            }
            adapter.notifyDataSetChanged();
        });
        // A true value from the adapter only reveals the add-member panel. A false value resyncs
        // select-all by comparing sizes: for example, 4 selected of 5 members leaves it unchecked.
        adapter.setSelectChangeListener(isChecked -> {
            if (isChecked) {
                llAddMember.setVisibility(View.VISIBLE);
            } else {
                boolean all = adapter.getSelectedMembers().size() == members.size();
                cbAllSel.setChecked(all);
                cbAllSel.setText(all ? "取消全选" : "全选");
            }
        });
        btnConfirmAddMember.setOnClickListener(v -> {
            String name = etMemberName.getInputText();
            // Blank input shows a toast and stops before any request is made.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast("请输入姓名");
                return;
            } else {
                //判断存在
                for (GroupNameLabelObj nameLabel : adapter.getMembers()) {
                    // Duplicates are detected by an exact, case-sensitive match on real name among
                    // the adapter's members.
                    if (name.equals(nameLabel.getRealName())) {
                        Toast.makeText(getContext(), "该成员已存在", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            // The name is percent-encoded with Uri.encode before it goes into the request.
            Subscription subscription = apiService.addTimeMember(groupId, Uri.encode(name, "UTF-8")).compose
                    (RxUtils.io()).subscribe(response -> {
                GroupNameLabelObj data = response.getData();
                // A null record ends the handler silently; the add panel and the typed name stay
                // as they are.
                if (data == null) {
                    return;
                }
                members.add(data);
                // The count reflects the list after the append; for example, 12 loaded members
                // plus one added shows 13.
                tvMemberCount.setText(String.format(Locale.getDefault(), "圈成员%s人", members
                        .size()));
                adapter.notifyDataSetChanged();
                llAddMember.setVisibility(View.GONE);
                etMemberName.clearInput();
                KeyboardUtil.hideKeyboard(getActivity());
            }, Timber::d);
            viewSubscriptions.add(subscription);
        });
        // While the add panel is shown, back hides it and clears the input, and returning true
        // keeps the dialog open; otherwise false lets back cancel the dialog, which onStart makes
        // cancelable.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (llAddMember.isShown() && keyCode == KeyEvent.KEYCODE_BACK) {
                llAddMember.setVisibility(View.GONE);
                etMemberName.setText("");
                return true;
            }
            return false;
        });
        // Runs after all listeners are wired, so the loaded list appears with select-all and the
        // add callbacks already active.
        loadMembers(groupId);
    }

    private void loadMembers(String groupId) {
        Subscription subscription = apiService.getNameLabelList(groupId, photoId, "").compose(RxUtils.io()).subscribe(response -> {
            List<GroupNameLabelObj> data = response.getData();
            // The count label uses the response's size, which at this point equals the members
            // list's size, since the list starts empty.
            tvMemberCount.setText(String.format(Locale.getDefault(), "圈成员%s人", data.size()));
            // Preselected labels are added before members fill, and a single notifyDataSetChanged
            // then refreshes both the rows and their checks.
            adapter.addSelectedMembers(nameLabels);
            members.addAll(data);
            adapter.notifyDataSetChanged();
        }, Timber::d);
        viewSubscriptions.add(subscription);
    }

    /**
     * Must be set before the confirm tap, or the selection is not delivered.
     */
    public void setListener(MembersConfirmListener listener) {
        this.listener = listener;
    }


    public interface MembersConfirmListener {
        void onMembersSelected(List<GroupNameLabelObj> selectedMembers);
    }
}
