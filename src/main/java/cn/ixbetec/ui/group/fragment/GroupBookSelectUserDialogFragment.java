/*
 * Shows a dialog listing group members in a four-column grid and returns the ids of the members
 * picked. newInstance stores the member list under the "faces" argument; onCreateView reads it
 * back and gives it to setupUserList, which builds the adapter once and refreshes it afterwards.
 * The adapter holds the selection. OK forwards its ids to a listener, falling back to the host
 * activity, and Cancel may clear them according to the host's content type. ButterKnife binds the
 * views in onCreateView and unbinds them in onDestroyView.
 */
package cn.ixbetec.ui.group.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.group.GroupFaceMemberObj;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.ui.group.activity.GroupPhotoBookCreateActivity;
import cn.ixbetec.ui.group.activity.GroupTimeBookCreateActivity;
import cn.ixbetec.ui.group.adapter.GroupBookSelectUserAdapter;
import cn.ixbetec.ui.group.base.BaseDialogFragment;
import cn.ixbetec.ui.views.recyclerview.divider.HorizontalDividerItemDecoration;
import cn.ixbetec.ui.views.recyclerview.divider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GroupBookSelectUserDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    Unbinder unbinder;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_users)
    RecyclerView rvUsers;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    GroupBookSelectUserAdapter adapter;
    /**
     * Not saved in the arguments, so it is null after the system recreates the fragment unless it
     * is set again.
     */
    UserSelectListener listener;

    public interface UserSelectListener {
        void onUsersSelected(List<String> userIds);
    }


    /**
     * Layout, dividers and adapter are set up only while the RecyclerView has no adapter. Later
     * calls replace the data and notify, so decorations are added once.
     */
    private void setupUserList(List<GroupFaceMemberObj> users) {
        if (rvUsers.getAdapter() == null) {
            rvUsers.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
            rvUsers.addItemDecoration(new VerticalDividerItemDecoration.Builder(getActivity()).size(getResources().getDimensionPixelSize(R.dimen.size_12))
                    .colorResId(R.color.trans)
                    .build());
            rvUsers.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).
                    size(getResources().getDimensionPixelSize(R.dimen.view_space_normal))
                    .colorResId(R.color.trans).build());
            // An adapter kept from an earlier view is reused and given the new list.
            if (adapter == null) {
                adapter = new GroupBookSelectUserAdapter(getActivity(), users);
            } else {
                adapter.setListData(users);
            }
            rvUsers.setAdapter(adapter);
        } else {
            adapter.setListData(users);
            adapter.notifyDataSetChanged();
        }
        // Null and empty lists both show the empty label; the grid becomes INVISIBLE rather than
        // GONE, so it keeps its space.
        if (users != null && !users.isEmpty()) {
            rvUsers.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        } else {
            rvUsers.setVisibility(View.INVISIBLE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(UserSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // The selection is cleared only when the host is one of the two book-creation
            // activities and its content type is not the member type. In every other case Cancel
            // only closes the dialog.
            case R.id.tv_cancel:
                if(getActivity() instanceof GroupTimeBookCreateActivity){
                    if(((GroupTimeBookCreateActivity)getActivity()).getContentType() != GroupBookContentTypeDialogFragment.typeUser){
                        clearSelection();
                    }
                }else if(getActivity() instanceof GroupPhotoBookCreateActivity ){
                    if(((GroupPhotoBookCreateActivity)getActivity()).getContentType() != GroupBookContentTypeDialogFragment.typeUser){
                        clearSelection();
                    }
                }
                dismiss();
                break;
            case R.id.tv_ok:
                // An empty selection shows a toast and leaves the dialog open, so listeners never
                // get an empty id list.
                if (adapter.getSelectedIds().size() > 0) {
                    // When no listener was set, a host activity that implements the interface
                    // serves as the listener.
                    if (listener == null && getActivity() instanceof UserSelectListener) {
                        listener = (UserSelectListener) getActivity();
                    }
                    if (listener != null) {
                        listener.onUsersSelected(adapter.getSelectedIds());
                    }
                    dismiss();
                } else {
                    ToastUtil.showToast("至少要选择一个成员");
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_group_select_user, container, false);
        unbinder = ButterKnife.bind(this, view);
        getArguments().getString("group_id");
        ivClose.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // This can be null when newInstance received null; setupUserList then shows the empty
        // label.
        List<GroupFaceMemberObj> users = getArguments().getParcelableArrayList("faces");
        setupUserList(users);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Unchecks every member model as well as emptying the selected-id list, keeping the two in
     * step. It does nothing if the adapter was never created.
     */
    public void clearSelection(){
        if (adapter != null) {
            adapter.getSelectedIds().clear();
            for (GroupFaceMemberObj user : adapter.getData()) {
                user.setCheck(false);
            }
        }
    }

    public static GroupBookSelectUserDialogFragment newInstance(UserSelectListener listener, String groupId, List<GroupFaceMemberObj> users) {
        GroupBookSelectUserDialogFragment dialogFragment = new GroupBookSelectUserDialogFragment();

        dialogFragment.setListener(listener);
        Bundle bundle = new Bundle();
        bundle.putString("group_id", groupId);
        // The list is cast to ArrayList, so a list of any other class throws ClassCastException,
        // while null is stored as is.
        bundle.putParcelableArrayList("faces", (ArrayList<? extends Parcelable>) users);
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }
}
