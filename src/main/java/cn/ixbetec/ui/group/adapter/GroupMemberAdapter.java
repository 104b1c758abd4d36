/*
 * Shows a group's members in a RecyclerView, each row with avatar, name, phone, join date and a
 * status label chosen by the member's status code. Pending members in a group whose creator flag
 * is set get agree and refuse buttons. Their actions, like row taps, go out through
 * OnMemberActionListener. An agree or a confirmed refuse records its row in clickedPosition so
 * that setHideCheck can redraw that row.
 */
package cn.ixbetec.ui.group.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.support.api.models.group.GroupMemberListObj;
import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.ui.group.views.InputDialogWrapper;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.ViewHolder> {
    /**
     * The constructor replaces this with the caller's list and holds it directly, so changes to
     * that list show after a notify call.
     */
    private List<GroupMemberListObj> members = new ArrayList<GroupMemberListObj>(10);
    private Context context;
    private OnMemberActionListener listener;
    /**
     * Row of the last agree or confirmed refuse, and the only row that setHideCheck redraws.
     */
    private int clickedPosition;
    private boolean hideCheck;
    private GroupObj group;

    public GroupMemberAdapter(Context context, List<GroupMemberListObj> list) {
        this.context = context;
        this.members = list;
    }

    public void setGroup(GroupObj group) {
        this.group = group;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //头像
        Glide.with(context).load(members.get(position).getAvatar()).into(holder.ivAvatar);
        //姓名
        holder.tvName.setText(members.get(position).getRealName());
        //电话号码
        holder.tvPhone.setText(members.get(position).getMobile());

        int status = members.get(position).getStatus();
        String date = DateFormatter.format("yyyy-MM-dd", members.get(position).getJoinTime());
        holder.tvDate.setText(context.getString(R.string.join_group_date, date));
        // Holders are recycled, so each bind first restores the defaults: date and label shown,
        // buttons hidden. The branches below change only what differs.
        holder.tvDate.setVisibility(View.VISIBLE);
        holder.tvDynamic.setVisibility(View.VISIBLE);
        holder.llCheck.setVisibility(View.GONE);
        /**
         * 0 未加入
         * 1 待审核
         * 2 显示已发布图片数
         * 3 已拒绝
         * 4 已退出
         * 5 已移除
         */
        if (status == 0) {
            holder.tvDynamic.setText("未加入");
            holder.tvDate.setVisibility(View.GONE);
        } else if (status == 1 && group.isCreator()) {
            // Pending member seen in a creator's group: the buttons replace the status label. This
            // branch reads group, so setGroup must run before any status 1 row is bound.
            holder.tvDate.setText("申请加入");
            holder.tvDynamic.setVisibility(View.GONE);

            holder.llCheck.setVisibility(View.VISIBLE);
            //同意加入
            holder.btnAgree.setOnClickListener(view -> {
                clickedPosition = position;
                listener.onAgree(members.get(position).getUserId());

            });
            //拒绝加入
            holder.btnRefuse.setOnClickListener(view -> {
                // The reason comes from an input dialog. Cancel does nothing, and only the
                // positive button calls the listener.
                InputDialogWrapper.Builder builder = new InputDialogWrapper.Builder(context, R.style.InputDialogStyle);
                builder.setHint("填写拒绝理由(可不填)");

                builder.setInputIds(R.layout.dialog_custom_input, R.id.et_content);
                builder.setNegativeButton("取消", sequence -> {

                });
                builder.setPositiveButton("确定", sequence -> {
                    clickedPosition = position;
                    // The typed text is passed as is and may be empty, because the reason is
                    // optional.
                    listener.onRefuse(members.get(position).getUserId(), sequence.toString());
                });
                builder.show().getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.black));
            });
        } else if (status == 1) {
            // Other viewers see the join date before the applicant text and a pending label, with
            // no buttons.
            holder.tvDate.setText(date + "申请加入");
            holder.tvDynamic.setText("待审核");
        } else if (status == 2) {
            holder.tvDynamic.setText(context.getString(R.string.publish_image, members.get(position).getPhotoCount()));
        } else if (status == 3) {
            holder.tvDynamic.setText("已拒绝");
        } else if (status == 4) {
            holder.tvDynamic.setText("已退出");
        } else if (status == 5) {
            holder.tvDynamic.setText("已移除");
        }

        //是否隐藏按钮
        if (hideCheck) {
            // Overrides the creator branch, so a row bound while the flag is set never shows the
            // buttons.
            holder.llCheck.setVisibility(View.GONE);
        }
        // A row tap reports both the member id and the whole member object.
        holder.rlMemberList.setOnClickListener(view -> listener.onMemberClick(members.get(position).getMemberId(), members.get(position)));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_member, parent, false);

        return new ViewHolder(itemView);
    }

    public void setListener(OnMemberActionListener listener) {
        this.listener = listener;
    }

    public void setHideCheck(boolean hideCheck) {
        this.hideCheck = hideCheck;
        // Only clickedPosition is redrawn now, and other rows take the flag when next bound. E.g.
        // after agreeing on row 3, setHideCheck(true) rebinds row 3 and its buttons vanish.
        this.notifyItemChanged(clickedPosition);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_member_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_item_member_name)
        TextView tvName;
        @BindView(R.id.tv_item_member_date)
        TextView tvDate;
        @BindView(R.id.tv_item_member_phone)
        TextView tvPhone;
        @BindView(R.id.tv_item_member_dynamic)
        TextView tvDynamic;
        @BindView(R.id.ll_check)
        LinearLayout llCheck;
        @BindView(R.id.btn_member_viewstub_agree)
        Button btnAgree;
        @BindView(R.id.btn_member_viewstub_refuse)
        Button btnRefuse;
        @BindView(R.id.rl_member_list)
        RelativeLayout rlMemberList;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row taps, plus agree and refuse for pending members keyed by user id; onRefuse also gets the
     * reason text.
     */
    public interface OnMemberActionListener {
        void onMemberClick(int memberId, GroupMemberListObj obj);

        void onAgree(String userId);

        void onRefuse(String userId, String content);
    }
}
