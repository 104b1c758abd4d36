/*
 * Turns a list of MsgItem notifications into list rows. getView reuses or inflates an
 * item_msg_info row, loads the sender's avatar as a circle, fills in name and time, then hands the
 * row to bindMessage. bindMessage first puts every optional widget back to a hidden, empty,
 * single-line state. It then picks text and widgets by the item's numeric type, mostly by filling
 * a string resource or literal with the item's remark and content. The ViewHolder kept as the
 * row's tag lets a recycled row skip inflation, so every bind must pass through bindMessage's
 * reset.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.ixbetec.R;
import cn.ixbetec.api.models.MsgItem;
import cn.ixbetec.common.utils.DateFormatter;
import cn.ixbetec.utils.glide.transform.CircleTransformation;
import cn.ixbetec.views.avatar.AvatarPlaceholder;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The constructor passes the list to BaseListAdapter and records dataType; nothing in this class
 * reads dataType, while context, inflater and getItem are inherited.
 */
public class MsgAdapter extends BaseListAdapter<MsgItem> {

    public MsgAdapter(Context context, List<MsgItem> objects, int dataType) {
        super(context, objects);
        this.dataType = dataType;
    }

    /**
     * Reads the holder back from a recycled convertView's tag, or inflates a new row and attaches
     * a fresh holder. Because rows are reused, every widget this method or bindMessage may change
     * is set again on every call.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            // Only a freshly inflated row gets a new holder, and setTag keeps it with the view so
            // later positions can reuse it.
            convertView = inflater.inflate(R.layout.item_msg_info, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }

        final MsgItem item = getItem(position);
        // Loads the sender's avatar into the icon with a name-based placeholder and a circular
        // crop; item.getUserInfo() must be non-null here, as the name line and tag line below also
        // dereference it.
        Glide
                .with(context)
                .load(item.getUserInfo().getAvatar())
                .a()
                .a(AvatarPlaceholder.forName(item.getUserInfo().getNickName()))
                .b(AvatarPlaceholder.forName(item.getUserInfo().getNickName()))
                .a(new CircleTransformation(context))
                .into(vh.ivIcon);

        vh.tvUserName.setText(item.getUserInfo().getNickName());
        // Multiplying by the long literal makes the product long, so a date of 1500000000 becomes
        // 1500000000000 without overflowing int arithmetic.
        vh.tvTime.setText(DateFormatter.formatTime(item.getDate()*1000l));
        bindMessage(vh, item);

        // Attaches the sender's user info to the avatar under key 2131231570, the same key
        // bindMessage uses to attach the whole item to the agree and decline buttons.
        vh.ivIcon.setTag(2131231570, item.getUserInfo());

        return convertView;
    }
    /**
     * Writes the message line, optional comment and apply widgets for one row. Its first steps
     * undo whatever a previous item left on a recycled row, so each case turns on only what it
     * needs; dropping a reset line would let a 6014 row's buttons reappear on a later type 1 row.
     */
    private  void bindMessage(ViewHolder vh, final MsgItem item)
    {
        StringBuffer remark = new StringBuffer();
        // Replaces null or empty content with an empty string on the item itself. Later
        // concatenations such as the 6005 reason then show a blank rather than null, and the 6014
        // check treats null and empty alike.
        item.setContent(TextUtils.isEmpty(item.getContent()) ? "" : item.getContent());
        vh.tvComments.setVisibility(View.GONE);
        // Single-line stays in force for types 1 through 8; from 6001 on, cases switch to wrapping
        // text themselves.
        vh.tvNewestMsg.setSingleLine(true);
        vh.tvComments.setText("");
        vh.tvNewestMsg.setText("");
        vh.llApply.setVisibility(View.GONE);
        vh.tvApplyState.setVisibility(View.GONE);
        // Codes not listed below, for example 6013 or 6021, fall to default.
        switch (item.getType()){
            // Types 1, 2 and 5 share one shape: the msg_notice resource filled with a label and
            // the remark, plus the content in the comment view when it is non-empty.
            case 1:
                remark.append(String.format(context.getString(R.string.msg_notice)
                        ,context.getString(R.string.msg_bookcomment),item.getRemark()));
                vh.tvNewestMsg.setText(remark.toString());
                if(!TextUtils.isEmpty(item.getContent())){
                    vh.tvComments.setVisibility(View.VISIBLE);
                    vh.tvComments.setText(item.getContent());
                }
                break;
            case 2:
                remark.append(String.format(context.getString(R.string.msg_notice)
                        ,context.getString(2131231257),item.getRemark()));
                vh.tvNewestMsg.setText(remark.toString());
                if(!TextUtils.isEmpty(item.getContent())){
                    vh.tvComments.setVisibility(View.VISIBLE);
                    vh.tvComments.setText(item.getContent());
                }
                break;
            // Types 3 and 4 fill msg_notice2 with the msg_booktime label, the remark and a fixed
            // suffix, and show non-empty content as a comment like types 1, 2 and 5.
            case 3:
                remark.append(String.format(context.getString(R.string.msg_notice2)
                        , context.getString(R.string.msg_booktime),item.getRemark(),"的评论"));
                vh.tvNewestMsg.setText(remark.toString());
                if(!TextUtils.isEmpty(item.getContent())){
                    vh.tvComments.setVisibility(View.VISIBLE);
                    vh.tvComments.setText(item.getContent());
                }
                break;
            case 4:
                remark.append(String.format(context.getString(R.string.msg_notice2)
                        , context.getString(R.string.msg_booktime),item.getRemark(),"的评论"));
                vh.tvNewestMsg.setText(remark.toString());
                if(!TextUtils.isEmpty(item.getContent())){
                    vh.tvComments.setVisibility(View.VISIBLE);
                    vh.tvComments.setText(item.getContent());
                }
                break;
            case 5:
                remark.append(String.format(context.getString(R.string.msg_notice)
                        ,context.getString(2131231263),item.getRemark()));
                vh.tvNewestMsg.setText(remark.toString());
                if(!TextUtils.isEmpty(item.getContent())){
                    vh.tvComments.setVisibility(View.VISIBLE);
                    vh.tvComments.setText(item.getContent());
                }
                break;
            // Type 6 shows the notice alone; its content never reaches the comment view.
            case 6:
                remark.append(String.format(context.getString(R.string.msg_notice)
                        ,context.getString(2131231259),item.getRemark()));
                vh.tvNewestMsg.setText(remark.toString());
                break;
            // Type 7 fills msg_notice2 with the msg_at label, the remark and a fixed suffix, with
            // no comment.
            case 7:
                remark.append(String.format(context.getString(R.string.msg_notice2)
                        , context.getString(R.string.msg_at),item.getRemark(),"@了您"));
                vh.tvNewestMsg.setText(remark.toString());
                break;
            // Type 8 ignores remark and content and shows a single fixed resource string.
            case 8:
                vh.tvNewestMsg.setText(context.getString(R.string.msg_tf_update));
                break;
            // Each case from here fills msg_notice2 with a fixed prefix, the remark (often wrapped
            // in quotes or book-title marks) and a fixed suffix, and turns off single-line so the
            // longer text wraps.
            case 6001:
                remark.append(String.format(context.getString(R.string.msg_notice2),"恭喜，您的时光","“"+item.getRemark()+"”","被推荐到“发现”频道。"));
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 6002:
                remark.append(String.format(context.getString(R.string.msg_notice2),"恭喜，您的","《"+item.getRemark()+"》","被推荐到“时光书”频道。"));
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 6003:
                remark.append(String.format(context.getString(R.string.msg_notice2),"您的时光","“"+item.getRemark()+"”","因违反相关内容规定已被删除，详情请咨询时光小秘书。"));
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 6004:
                remark.append(String.format(context.getString(R.string.msg_notice2),"恭喜，您的",
                        "《"+item.getRemark()+"》","上架申请已经通过审核。"));
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            // 6005, 6006, 6008 and 6009 also splice the content into the suffix; since content was
            // normalized above, a missing value leaves a blank there.
            case 6005:
                remark.append(String.format(context.getString(R.string.msg_notice2),"您的",
                        "《"+item.getRemark()+"》","上架申请未能通过审核，原因："+item.getContent()+"。"));
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 6006:
                remark.append(String.format(context.getString(R.string.msg_notice2),"您申请印刷的订单",item.getRemark(),"尚未支付，为了保证您的时光书能及时印刷，请在"+item.getContent()+"之前完成支付，如有疑问请咨询客服：400-000-0000（工作日 8:30—17:30）"));
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 6007:
                remark.append(String.format(context.getString(R.string.msg_notice2),"您申请印刷的订单",item.getRemark(),"已提交印刷申请并成功支付，我们将在2个工作日内完成审核，请耐心等待。如有疑问请咨询客服：400-000-0000（工作日 8:30—17:30）"));
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 6008:
                remark.append(String.format(context.getString(R.string.msg_notice2),"您申请印刷的订单",item.getRemark(),"审核未通过，原因是："+item.getContent()+"，请修改后重新提交申请。（本次订单支付款项将于2个工作日退还到您的账户，请注意查收），如有疑问请咨询客服：400-000-0000（工作日 8:30—17:30）"));
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 6009:
                remark.append(String.format(context.getString(R.string.msg_notice2),"您申请印刷的订单",item.getRemark(),"已完成印刷，目前正在物流配送中（"+item.getContent()+"），请耐心等待，如有疑问请咨询客服：400-000-0000（工作日 8:30—17:30）"));
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 6010:
                remark.append(String.format(context.getString(R.string.msg_notice2),"您申请印刷的订单",item.getRemark(),"已成功送达，希望您能喜欢。如果对我们的服务有任何意见或建议，请随时反馈给我们"));
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 6011:
                remark.append(String.format(context.getString(R.string.msg_notice2), "【活动】",item.getRemark(), "，欢迎参与！"));
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            // 6012 writes nothing, so the row keeps the empty message text and hidden widgets left
            // by the reset.
            case 6012:
                break;
            // With empty content, 6014 shows the agree and decline row and tags both buttons with
            // the item under key 2131231570. With any content, that row stays hidden and the
            // content becomes the state text instead.
            case 6014:
                remark.append(String.format(context.getString(R.string.msg_friend_invite), item.getUserInfo().getNickName(),"申请访问您的时光书","《"+item.getRemark()+"》"));
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());

                if (TextUtils.isEmpty(item.getContent())) {
                    vh.tvApplyState.setVisibility(View.GONE);
                    vh.llApply.setVisibility(View.VISIBLE);
                    vh.tvAgree.setTag(2131231570, item);
                    vh.tvDecline.setTag(2131231570, item);
                } else {
                    // Only the exact content 已同意 gets orange_light; any other non-empty content,
                    // for example 已拒绝, takes the grey_999 branch.
                    if (item.getContent().equals("已同意")) {
                        vh.tvApplyState.setText(item.getContent());
                        vh.tvApplyState.setTextColor(context.getResources().getColor(R.color.orange_light));
                        vh.tvApplyState.setVisibility(View.VISIBLE);
                        vh.llApply.setVisibility(View.GONE);
                    } else {
                        vh.tvApplyState.setText(item.getContent());
                        vh.tvApplyState.setTextColor(context.getResources().getColor(R.color.grey_999));
                        vh.tvApplyState.setVisibility(View.VISIBLE);
                        vh.llApply.setVisibility(View.GONE);
                    }

                }

                break;
            // 6015 and 6016 report the outcome of such a request from the sender's nickname and
            // the remark in book-title marks, with no buttons.
            case 6015:
                remark.append(String.format(context.getString(R.string.msg_friend_invite), item.getUserInfo().getNickName(),"已同意您访问时光书","《"+item.getRemark()+"》"));
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 6016:
                remark.append(String.format(context.getString(R.string.msg_friend_decline), "很遗憾，",item.getUserInfo().getNickName(), "拒绝您访问时光书", "《"+item.getRemark()+"》"));
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            // 6017 through 6020 show the item's content verbatim over multiple lines; with no
            // content the line stays empty.
            case 6017:
                remark.append(item.getContent());
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 6018:
                remark.append(item.getContent());
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 6019:
                remark.append(item.getContent());
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 6020:
                remark.append(item.getContent());
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            // 6022, 7011 and 10011 fall through to one shared body that shows the content
            // verbatim, as default does.
            case 6022:
            case 7011:
            case 10011:
                remark.append(item.getContent());
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;

            ///==========微信================
            case 7001:
                remark.append("尊敬的用户: 您的微信时光书已经排版完成");
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 7002:
                remark.append(String.format(context.getString(R.string.msg_notice2),"您申请印刷的订单",item.getRemark(),"尚未支付，为了保证您的微信时光书能及时印刷，请在"+item.getContent()+"之前完成支付，如有疑问请咨询客服：400-000-0000（工作日 8:30—17:30）"));
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 7003:
                remark.append(String.format(context.getString(R.string.msg_notice2),"您申请印刷的订单",item.getRemark(),"已提交印刷申请并成功支付，我们将在2个工作日内完成审核，请耐心等待。如有疑问请咨询客服：400-000-0000（工作日 8:30—17:30）"));
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 7004:
                remark.append(String.format(context.getString(R.string.msg_notice2),"您申请印刷的订单",item.getRemark(),"审核未通过，原因是："+item.getContent()+"，请修改后重新提交申请。（本次订单支付款项将于2个工作日退还到您的账户，请注意查收），如有疑问请咨询客服：400-000-0000（工作日 8:30—17:30）"));
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 7005:
                remark.append(String.format(context.getString(R.string.msg_notice2),"尊敬的用户您好，由于您申请印刷的订单",item.getRemark(),"审核未通过，现已将支付金额（包括积分）退还至您的账户，请注意查收！如有疑问请咨询客服：400-000-0000（工作日 8:30—17:30）"));
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 7006:
                remark.append(String.format(context.getString(R.string.msg_notice2),"您申请印刷的订单",item.getRemark(),"已完成印刷，目前正在物流配送中（"+item.getContent()+"），请耐心等待，如有疑问请咨询客服：400-000-0000（工作日 8:30—17:30）"));
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 7007:
                remark.append(String.format(context.getString(R.string.msg_notice2),"您申请印刷的订单",item.getRemark(),"已成功送达，希望您能喜欢。如果对我们的服务有任何意见或建议，请随时反馈给我们"));
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            // 8012 through 8017 concatenate the remark straight into a fixed sentence; only
            // content was normalized above, so a null remark would show as the text null.
            case 8012://审核通过
                remark.append("亲爱的用户，您加入"+item.getRemark()+"时光圈的申请已经通过");
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 8013://审核拒绝
                // 8013 appends the content as the refusal reason; an absent reason leaves an empty
                // tail.
                remark.append("亲爱的用户，您加入"+item.getRemark()+"时光圈的申请未被通过。拒绝理由："+item.getContent());
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 8014://被圈主移除
                remark.append("亲爱的用户，您被圈主移出"+item.getRemark()+"时光圈");
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 8015://被解散
                remark.append("亲爱的用户，您所在的"+item.getRemark()+"时光圈已被解散");
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 8016://时光圈被屏蔽
                remark.append("时光圈被屏蔽：您的时光圈"+item.getRemark()+"因违反相关内容规定已被屏蔽，详情请咨询时光小秘书");
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 8017://时光圈内容被删除
                remark.append("时光圈内容被删除：您在时光圈"+item.getRemark()+"发布的内容，因违反相关内容规定已被删除，详情请咨询时光小秘书");
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            // 8018 always shows the agree and decline row and tags both buttons with the item,
            // unlike 6014, which decides from the content.
            case 8018://申请加入圈子
                remark.append("用户"+item.getUserInfo().getNickName()+"申请加入您的时光圈"+item.getRemark()+"，验证信息："+item.getContent());
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                vh.llApply.setVisibility(View.VISIBLE);
                vh.tvAgree.setTag(2131231570, item);
                vh.tvDecline.setTag(2131231570, item);
                break;
            case 8019:
                remark.append("用户" + item.getUserInfo().getNickName() + "成功通过验证加入了" + item.getRemark() + "时光圈");
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 8020://退出时光圈
                remark.append("用户"+item.getUserInfo().getNickName()+"退出了"+item.getRemark()+"时光圈");
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            case 8021://圈时光提到自己
                remark.append("用户"+item.getUserInfo().getNickName()+"在圈时光"+item.getRemark()+"中@了你");
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
            // 8022 and 8023 repeat the 8018 text but show a fixed accepted or refused state
            // instead of buttons, in the same colors as 6014's two state branches.
            case 8022:
                remark.append("用户" + item.getUserInfo().getNickName() + "申请加入您的时光圈" + item.getRemark() + "，验证信息：" + item.getContent());
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                vh.tvApplyState.setText("已同意");
                vh.tvApplyState.setTextColor(context.getResources().getColor(R.color.orange_light));
                vh.tvApplyState.setVisibility(View.VISIBLE);
                break;
            case 8023:
                remark.append("用户" + item.getUserInfo().getNickName() + "申请加入您的时光圈" + item.getRemark() + "，验证信息：" + item.getContent());
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                vh.tvApplyState.setText("已拒绝");
                vh.tvApplyState.setTextColor(context.getResources().getColor(R.color.grey_999));
                vh.tvApplyState.setVisibility(View.VISIBLE);
                break;
            // Unlisted types show the content as is, which is empty when the item had none.
            default:
                remark.append(item.getContent());
                vh.tvNewestMsg.setSingleLine(false);
                vh.tvNewestMsg.setText(remark.toString());
                break;
        }
    }

    /**
     * Holds the row's widgets so getView avoids repeated lookups; the annotated fields are filled
     * when the constructor calls ButterKnife.bind.
     */
    static class ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.tv_newest_msg)
        TextView tvNewestMsg;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_comments)
        TextView tvComments;//评论
        @Bind(R.id.ll_apply)
        LinearLayout llApply;//申请
        @Bind(R.id.tv_apply_state)
        TextView tvApplyState;//申请状态
        @Bind(R.id.tv_agree)
        TextView tvAgree;//同意
        @Bind(R.id.tv_decline)
        TextView tvDecline;//拒绝

        /**
         * Binding finishes here, before getView touches any field; a layout missing one of the ids
         * fails at this call.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
