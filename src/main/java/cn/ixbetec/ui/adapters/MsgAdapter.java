/*
 * Renders a list of messages, one row of the item_message layout per message. getView reuses a
 * recycled row together with the ViewHolder kept in its tag, loads the sender's round avatar, name
 * and time, and then passes the row to renderMessage. renderMessage first resets every widget any
 * branch may change, then chooses the text by the message's numeric type. Some types fill a
 * string-resource template and render it as HTML, others build plain text from the remark and
 * content. The access-request types also show either the agree and decline buttons or a coloured
 * state label. ButterKnife fills the ViewHolder fields.
 */
package cn.ixbetec.ui.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.support.api.models.MsgItem;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.ui.views.textlinks.TextLinkBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;

import java.util.List;

/**
 * 类描述：消息列表Adapter
 */

public class MsgAdapter extends BaseListAdapter<MsgItem> {

    /**
     * The context and inflater fields that getView uses are inherited from BaseListAdapter, which
     * receives context and list here.
     */
    public MsgAdapter(Context context, List<MsgItem> list, int type) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A non-null convertView is a row this method inflated earlier, so its tag holds the
        // ViewHolder stored in the else branch. Reusing it skips inflation and the nine view
        // lookups.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // The row is inflated without a parent. The list attaches the returned view itself.
            convertView = inflater.inflate(R.layout.item_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // getItem is cast to MsgItem because it is read as a plain Object here. Every later line
        // assumes getUserInfo() is not null.
        MsgItem msgItem = (MsgItem) getItem(position);
        //圆形头像，加载中和失败时显示昵称生成的占位图
        DrawableRequestBuilder request = Glide.with(context).load(msgItem.getUserInfo().getAvatar());
        request.centerCrop();
        request.placeholder(TextLinkBuilder.buildLink(msgItem.getUserInfo().getNickName()));
        request.error(TextLinkBuilder.buildLink(msgItem.getUserInfo().getNickName()));
        // The circle crop is applied to the decoded bitmap, so the avatar is drawn round rather
        // than square.
        request.bitmapTransform(new Transformation[]{new CropCircleTransformation(context)});
        request.into(holder.ivIcon);
        holder.tvUserName.setText(msgItem.getUserInfo().getNickName());
        // The 1000L literal makes the product a long. For example, if getDate() returns an int of
        // 1,500,000,000, the value passed on is 1,500,000,000,000 rather than an overflowed int.
        holder.tvTime.setText(DateFormatter.formatTime(msgItem.getDate() * 1000L));

        // This must run for every row, including recycled ones, because the holder still carries
        // the visibility, line mode and text of whatever message it showed last.
        renderMessage(holder, msgItem);

        // Attaches the sender's user info to the avatar, so it can be read back with
        // getTag(R.string.tag_obj) without knowing the row position.
        holder.ivIcon.setTag(R.string.tag_obj, msgItem.getUserInfo());

        return convertView;
    }

    /**
     * Fills tvNewestMsg, and where the type needs them tvComments, llApply and tvApplyState, for
     * one message. Every widget is first returned to a known state: single line, empty, comments
     * and apply controls hidden. Then exactly one branch adjusts what its type needs. Branches
     * that set nothing leave those defaults, which matters because rows are recycled.
     */
    private void renderMessage(final ViewHolder holder, final MsgItem msgItem) {

        StringBuffer sBuffer = new StringBuffer();
        // A null or empty content is stored back on the item as "". The item itself is changed,
        // not a copy. This makes concatenations such as the 8012 text print nothing instead of the
        // word null, and it keeps content.equals in the request branch from failing.
        msgItem.setContent(TextUtils.isEmpty(msgItem.getContent()) ? "" : msgItem.getContent());
        int msgType = msgItem.getType();
        // These resets undo whatever the previous message on this recycled row turned on. Without
        // them, a plain message could inherit a visible agree/decline bar or a stale comment line.
        holder.tvComments.setVisibility(View.GONE);
        holder.tvNewestMsg.setSingleLine(true);
        //清除控件内容
        holder.tvComments.setText("");
        holder.tvNewestMsg.setText("");
        holder.llApply.setVisibility(View.GONE);
        holder.tvApplyState.setVisibility(View.GONE);
        //这两类消息直接显示内容
        if (msgType == 7011 || msgType == 6022) {
            sBuffer.append(msgItem.getContent());

            // Multi-line is switched on so long content wraps. The early return skips the switch,
            // giving the same result the default branch would.
            holder.tvNewestMsg.setSingleLine(false);
            holder.tvNewestMsg.setText(sBuffer.toString());
            return;
        }
        switch (msgType) {
            // Cases 1 to 5 fill a two-slot template (html_content) or a three-slot one
            // (html_content2) with a fixed phrase and the remark. The result is rendered as HTML
            // on one line. The content appears underneath in tvComments only when it is non-empty,
            // so an empty comment leaves tvComments hidden.
            case 1:
                sBuffer.append(String.format(context.getString(R.string.html_content),
                        context.getString(R.string.msg_comment_you_time), msgItem.getRemark()));
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));
                if (!TextUtils.isEmpty(msgItem.getContent())) {
                    holder.tvComments.setVisibility(View.VISIBLE);
                    holder.tvComments.setText(msgItem.getContent());
                }
                break;
            case 2:
                sBuffer.append(String.format(context.getString(R.string.html_content),
                        context.getString(R.string.msg_comment_you_timebook), msgItem.getRemark()));
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));
                if (!TextUtils.isEmpty(msgItem.getContent())) {
                    holder.tvComments.setVisibility(View.VISIBLE);
                    holder.tvComments.setText(msgItem.getContent());
                }
                break;
            case 3:
                // html_content2 takes three arguments. Here the third is a fixed suffix appended
                // after the remark.
                sBuffer.append(String.format(context.getString(R.string.html_content2),
                        context.getString(R.string.msg_reply_you), msgItem.getRemark(), "的评论"));
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));
                if (!TextUtils.isEmpty(msgItem.getContent())) {
                    holder.tvComments.setVisibility(View.VISIBLE);
                    holder.tvComments.setText(msgItem.getContent());
                }
                break;
            case 4:
                sBuffer.append(String.format(context.getString(R.string.html_content2),
                        context.getString(R.string.msg_reply_you), msgItem.getRemark(), "的评论"));
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));
                if (!TextUtils.isEmpty(msgItem.getContent())) {
                    holder.tvComments.setVisibility(View.VISIBLE);
                    holder.tvComments.setText(msgItem.getContent());
                }
                break;
            case 5:
                sBuffer.append(String.format(context.getString(R.string.html_content),
                        context.getString(R.string.msg_reply_you_topic), msgItem.getRemark()));
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));
                if (!TextUtils.isEmpty(msgItem.getContent())) {
                    holder.tvComments.setVisibility(View.VISIBLE);
                    holder.tvComments.setText(msgItem.getContent());
                }
                break;
            // This type gets only the templated line, so tvComments stays hidden from the reset.
            case 6:
                sBuffer.append(String.format(context.getString(R.string.html_content),
                        context.getString(R.string.msg_prise_you), msgItem.getRemark()));
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));
                break;
            // Shows the content as plain multi-line text with no template.
            case 7:
                sBuffer.append(msgItem.getContent());
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(sBuffer.toString());
                break;
            // Shows a fixed string resource. The remark and content are not used.
            case 8:
                holder.tvNewestMsg.setText(context.getString(R.string.msg_list_start_fan));
                break;
            // Both types render a three-slot template from the sender's nickname, a fixed phrase
            // and the remark inside book-title brackets. The content then decides what sits below
            // the text.
            case 6014:
            case 8031:
                //申请访问时光书
                sBuffer.append(String.format(context.getString(R.string.html_content3),
                        msgItem.getUserInfo().getNickName(), "申请访问您的时光书", "《" + msgItem.getRemark() + "》"));
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));

                // Empty content shows the agree/decline bar. Content exactly equal to "已同意" shows
                // it as a label in main_blue. Any other non-empty content, such as "已拒绝", is shown
                // as a label in text_color22. Only one of llApply and tvApplyState is visible
                // afterwards.
                if (TextUtils.isEmpty(msgItem.getContent())) {
                    holder.tvApplyState.setVisibility(View.GONE);
                    holder.llApply.setVisibility(View.VISIBLE);
                    // Both buttons carry the message, so whichever one is tapped can recover it
                    // with getTag(R.string.tag_obj).
                    holder.tvAgree.setTag(R.string.tag_obj, msgItem);
                    holder.tvDecline.setTag(R.string.tag_obj, msgItem);
                } else if (msgItem.getContent().equals("已同意")) {
                    holder.tvApplyState.setText(msgItem.getContent());
                    holder.tvApplyState.setTextColor(context.getResources().getColor(R.color.main_blue));
                    holder.tvApplyState.setVisibility(View.VISIBLE);
                    holder.llApply.setVisibility(View.GONE);
                } else {
                    holder.tvApplyState.setText(msgItem.getContent());
                    holder.tvApplyState.setTextColor(context.getResources().getColor(R.color.text_color22));
                    holder.tvApplyState.setVisibility(View.VISIBLE);
                    holder.llApply.setVisibility(View.GONE);
                }
                break;
            // Same three-slot layout as the request case but with a fixed granted phrase. No
            // buttons or state label are shown.
            case 6015:
            case 8032:

                sBuffer.append(String.format(context.getString(R.string.html_content3),
                        msgItem.getUserInfo().getNickName(), "已同意您访问时光书", "《" + msgItem.getRemark() + "》"));
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));
                break;
            case 6016:
            case 8033:
                // html_content4 takes four arguments: a fixed prefix, the nickname, a fixed phrase
                // and the bracketed remark.
                sBuffer.append(String.format(context.getString(R.string.html_content4),
                        "很遗憾，", msgItem.getUserInfo().getNickName(), "拒绝您访问时光书", "《" + msgItem.getRemark() + "》"));
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));
                break;

            // Cases 8012 to 8017 build plain, non-HTML text from the remark and content. For 8012
            // the content is the name inserted into the sentence, while 8013 uses the remark for
            // the name and the content for the reason.
            case 8012:
                sBuffer.append("亲爱的用户，您加入" + msgItem.getContent() + "时光圈的申请已经通过");
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(sBuffer.toString());
                break;
            case 8013:
                sBuffer.append("亲爱的用户，您加入" + msgItem.getRemark() + "时光圈的申请未被通过。拒绝理由：" + msgItem.getContent());
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(sBuffer.toString());
                break;
            case 8014:
                sBuffer.append("亲爱的用户，您被圈主" + msgItem.getContent() + "移出" + msgItem.getRemark() + "时光圈");
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(sBuffer.toString());
                break;
            case 8015:
                // Chooses the created or joined wording by comparing the message's data id with
                // the signed-in user's uid. TextUtils.equals treats two nulls as equal and one
                // null as different.
                if (TextUtils.equals(msgItem.getDataId(), UserPrefs.getUserUid())) {
                    sBuffer.append("你创建时光圈" + msgItem.getRemark() + "因" + msgItem.getContent() + "被管理员解散，如有疑问，请联系星河映像客服");
                    holder.tvNewestMsg.setSingleLine(false);
                    holder.tvNewestMsg.setText(sBuffer.toString());
                } else {
                    sBuffer.append("你加入时光圈" + msgItem.getRemark() + "因" + msgItem.getContent() + "被管理员解散，如有疑问，请联系星河映像客服");
                    holder.tvNewestMsg.setSingleLine(false);
                    holder.tvNewestMsg.setText(sBuffer.toString());
                }
                break;
            case 8016:
                sBuffer.append("时光圈被屏蔽：您的时光圈" + msgItem.getRemark() + "因违反相关内容规定已被屏蔽，详情请咨询时光小秘书");
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(sBuffer.toString());
                break;
            case 8017:
                sBuffer.append("时光圈内容被删除：您在时光圈" + msgItem.getRemark() + "发布的内容，因违反相关内容规定已被删除，详情请咨询时光小秘书");
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(sBuffer.toString());
                break;
            // Cases 8022 and 8023 print the applicant's nickname, the remark and the content. Each
            // then shows a fixed state label: "已同意" in main_blue for 8022, "已拒绝" in text_color22
            // for 8023. The label does not depend on the content, and llApply stays hidden from
            // the reset.
            case 8022:
                sBuffer.append("用户" + msgItem.getUserInfo().getNickName() + "申请加入您的时光圈" + msgItem.getRemark() + "，验证信息：" + msgItem.getContent());
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(sBuffer.toString());

                holder.tvApplyState.setText("已同意");
                holder.tvApplyState.setTextColor(context.getResources().getColor(R.color.main_blue));
                holder.tvApplyState.setVisibility(View.VISIBLE);
                break;
            case 8023:
                sBuffer.append("用户" + msgItem.getUserInfo().getNickName() + "申请加入您的时光圈" + msgItem.getRemark() + "，验证信息：" + msgItem.getContent());
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(sBuffer.toString());

                holder.tvApplyState.setText("已拒绝");
                holder.tvApplyState.setTextColor(context.getResources().getColor(R.color.text_color22));
                holder.tvApplyState.setVisibility(View.VISIBLE);
                break;
            case 8019:
                sBuffer.append("用户" + msgItem.getUserInfo().getNickName() + "成功通过验证加入了" + msgItem.getRemark() + "时光圈");
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(sBuffer.toString());
                break;
            case 8020:
                sBuffer.append("用户" + msgItem.getUserInfo().getNickName() + "退出了" + msgItem.getRemark() + "时光圈");
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(sBuffer.toString());
                break;
            case 8021:
                sBuffer.append(msgItem.getContent());
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(sBuffer.toString());
                break;
            case 8018:
                sBuffer.append(msgItem.getContent());
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(sBuffer.toString());
                holder.tvAgree.setTag(R.string.tag_obj, msgItem);
                holder.tvDecline.setTag(R.string.tag_obj, msgItem);
                break;
            // Cases 8030 and 8029 insert only the remark into a fixed reward sentence.
            case 8030:
                sBuffer.append("你在时光圈【" + msgItem.getRemark() + "】创作了第一本时光书，获得首创大礼包一份，包含200个积分和20元优惠券");
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(sBuffer.toString());
                break;
            case 8029:
                sBuffer.append("你在时光圈【" + msgItem.getRemark() + "】发布了第一条时光，获得首发大礼包一份，包含100个积分和20元优惠券");
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(sBuffer.toString());
                break;
            // Here the remark opens the sentence and the content is placed inside the brackets.
            case 8036:
                sBuffer.append(msgItem.getRemark() + "更新了【" + msgItem.getContent() + "】通讯录字段,赶快来完善资料吧,马上更新>>");
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(sBuffer.toString());
                break;
            case 20001:
                //昵称只保留首尾字符，其余以****代替
                String nickName = msgItem.getUserInfo().getNickName();
                String maskedName = "****";
                // Names longer than 2 characters keep the first and last character: "Alice"
                // becomes "A****e". A 1-character name keeps that character, so "A" becomes
                // "A****". Lengths 0 and 2 fall through to plain "****", so "Al" is hidden
                // completely. The nickname must not be null here.
                if (nickName.length() > 2) {
                    maskedName = nickName.substring(0, 1) + "****" + nickName.substring(nickName.length() - 1);
                } else if (nickName.length() == 1) {
                    maskedName = nickName.substring(0, 1) + "****";
                }
                // The same date formatting as the row's time label is repeated inside the
                // sentence.
                sBuffer.append("由当前账户 " + maskedName + " 于 " + DateFormatter.formatTime(msgItem.getDate() * 1000L) + " 发起的账户合并申请已经执行完毕。如有疑问可拨打热线 400-000-0000 或 客服QQ 咨询。");
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(sBuffer.toString());
                break;
            // Cases 8044 to 8046, like 6017 to 6020 below, show the content as plain multi-line
            // text, which is what the default branch does.
            case 8044:
                sBuffer.append(msgItem.getContent());
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(sBuffer.toString());
                break;
            case 8045:
                sBuffer.append(msgItem.getContent());
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(sBuffer.toString());
                break;
            case 8046:
                sBuffer.append(msgItem.getContent());
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(sBuffer.toString());
                break;
            // Cases 6001 to 6011 pass a fixed prefix, the remark (quoted or bracketed in some
            // cases) and a fixed suffix to html_content2. The result is rendered as multi-line
            // HTML. In 6005, 6006, 6008 and 6009 the content is built into the suffix string
            // before formatting.
            case 6001:
                sBuffer.append(String.format(context.getString(R.string.html_content2), "恭喜，您的时光", "“" + msgItem.getRemark() + "”", "被推荐到“发现”频道。"));
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));
                break;
            case 6002:
                sBuffer.append(String.format(context.getString(R.string.html_content2), "恭喜，您的", "《" + msgItem.getRemark() + "》", "被推荐到“时光书”频道。"));
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));
                break;
            case 6003:
                sBuffer.append(String.format(context.getString(R.string.html_content2), "您的时光", "“" + msgItem.getRemark() + "”", "因违反相关内容规定已被删除，详情请咨询时光小秘书。"));
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));
                break;
            case 6004:
                sBuffer.append(String.format(context.getString(R.string.html_content2), "恭喜，您的", "《" + msgItem.getRemark() + "》", "上架申请已经通过审核。"));
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));
                break;
            case 6005:
                sBuffer.append(String.format(context.getString(R.string.html_content2), "您的", "《" + msgItem.getRemark() + "》", "上架申请未能通过审核，原因：" + msgItem.getContent() + "。"));
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));
                break;
            case 6006:
                sBuffer.append(String.format(context.getString(R.string.html_content2), "您申请印刷的订单", msgItem.getRemark(), "尚未支付，为了保证您的时光书能及时印刷，请在" + msgItem.getContent() + "之前完成支付，如有疑问请咨询客服：0000-00000000（工作日 8:30—17:30）"));
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));
                break;
            case 6007:
                sBuffer.append(String.format(context.getString(R.string.html_content2), "您申请印刷的订单", msgItem.getRemark(), "已提交印刷申请并成功支付，我们将在2个工作日内完成审核，请耐心等待。如有疑问请咨询客服：0000-00000000（工作日 8:30—17:30）"));
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));
                break;
            case 6008:
                sBuffer.append(String.format(context.getString(R.string.html_content2), "您申请印刷的订单", msgItem.getRemark(), "审核未通过，原因是：" + msgItem.getContent() + "，请修改后重新提交申请。（本次订单支付款项将于2个工作日退还到您的账户，请注意查收），如有疑问请咨询客服：0000-00000000（工作日 8:30—17:30）"));
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));
                break;
            case 6009:
                sBuffer.append(String.format(context.getString(R.string.html_content2), "您申请印刷的订单", msgItem.getRemark(), "已完成印刷，目前正在物流配送中（" + msgItem.getContent() + "），请耐心等待，如有疑问请咨询客服：0000-00000000（工作日 8:30—17:30）"));
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));
                break;
            case 6010:
                sBuffer.append(String.format(context.getString(R.string.html_content2), "您申请印刷的订单", msgItem.getRemark(), "已成功送达，希望您能喜欢。如果对我们的服务有任何意见或建议，请随时反馈给我们"));
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));
                break;
            case 6011:
                sBuffer.append(String.format(context.getString(R.string.html_content2), "【活动】", msgItem.getRemark(), "，欢迎参与！"));
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));
                break;
            case 6012:
                break;
            case 6017:
                sBuffer.append(msgItem.getContent());
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(sBuffer.toString());
                break;
            case 6018:
                sBuffer.append(msgItem.getContent());
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(sBuffer.toString());
                break;
            case 6019:
                sBuffer.append(msgItem.getContent());
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(sBuffer.toString());
                break;
            case 6020:
                sBuffer.append(msgItem.getContent());
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(sBuffer.toString());
                break;
            // Case 7001 is a fixed sentence. Cases 7002 to 7007 follow the 6006 to 6010 pattern,
            // with the remark in the middle slot and, for 7002, 7004 and 7006, the content inside
            // the suffix.
            case 7001:
                sBuffer.append("尊敬的用户: 您的微信时光书已经排版完成");
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(sBuffer.toString());
                break;
            case 7002:
                sBuffer.append(String.format(context.getString(R.string.html_content2), "您申请印刷的订单", msgItem.getRemark(), "尚未支付，为了保证您的微信时光书能及时印刷，请在" + msgItem.getContent() + "之前完成支付，如有疑问请咨询客服：0000-00000000（工作日 8:30—17:30）"));
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));
                break;
            case 7003:
                sBuffer.append(String.format(context.getString(R.string.html_content2), "您申请印刷的订单", msgItem.getRemark(), "已提交印刷申请并成功支付，我们将在2个工作日内完成审核，请耐心等待。如有疑问请咨询客服：0000-00000000（工作日 8:30—17:30）"));
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));
                break;
            case 7004:
                sBuffer.append(String.format(context.getString(R.string.html_content2), "您申请印刷的订单", msgItem.getRemark(), "审核未通过，原因是：" + msgItem.getContent() + "，请修改后重新提交申请。（本次订单支付款项将于2个工作日退还到您的账户，请注意查收），如有疑问请咨询客服：0000-00000000（工作日 8:30—17:30）"));
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));
                break;
            case 7005:
                sBuffer.append(String.format(context.getString(R.string.html_content2), "尊敬的用户您好，由于您申请印刷的订单", msgItem.getRemark(), "审核未通过，现已将支付金额（包括积分）退还至您的账户，请注意查收！如有疑问请咨询客服：0000-00000000（工作日 8:30—17:30）"));
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));
                break;
            case 7006:
                sBuffer.append(String.format(context.getString(R.string.html_content2), "您申请印刷的订单", msgItem.getRemark(), "已完成印刷，目前正在物流配送中（" + msgItem.getContent() + "），请耐心等待，如有疑问请咨询客服：0000-00000000（工作日 8:30—17:30）"));
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));
                break;
            case 7007:
                sBuffer.append(String.format(context.getString(R.string.html_content2), "您申请印刷的订单", msgItem.getRemark(), "已成功送达，希望您能喜欢。如果对我们的服务有任何意见或建议，请随时反馈给我们"));
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(Html.fromHtml(sBuffer.toString()));
                break;
            // Any type not listed here, including future ones, shows its raw content as multi-line
            // text.
            default:
                sBuffer.append(msgItem.getContent());
                holder.tvNewestMsg.setSingleLine(false);
                holder.tvNewestMsg.setText(sBuffer.toString());
                break;
        }
    }

    /**
     * One row's widgets, cached in the row's tag by getView. The fields are package-private so the
     * generated MsgAdapter$ViewHolder_ViewBinding can assign them directly.
     */
    static class ViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvNewestMsg)
        TextView tvNewestMsg;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvComments)
        TextView tvComments;

        @BindView(R.id.llApply)
        LinearLayout llApply;
        @BindView(R.id.tvApplyState)
        TextView tvApplyState;
        @BindView(R.id.tvAgree)
        TextView tvAgree;
        @BindView(R.id.tvDecline)
        TextView tvDecline;

        public ViewHolder(View view) {
            // ButterKnife finds MsgAdapter$ViewHolder_ViewBinding from this class's binary name
            // and runs its constructor. That constructor fills every field above or throws if the
            // row lacks one of the ids.
            ButterKnife.bind(this, view);
        }
    }
}
