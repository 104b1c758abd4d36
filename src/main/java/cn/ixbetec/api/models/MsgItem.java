/*
 * Holds one message entry parsed from JSON: its text, a remark, a related data id, its own message
 * id, a timestamp, the sender and an integer type. The int constants are the codes the type field
 * is compared against. They fall into groups: 1 to 5 for comments and replies, 6 to 8 for
 * supports, mentions and follows, 6xxx for orders, recommendations, visits and prizes, 70xx for
 * imported books, and 80xx for circle events, with one further code at 10011. Every constant has a
 * distinct value, so a received type matches at most one of them.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * LoganSquare maps non-private fields and also private fields that have a getter and setter pair,
 * so each private field below is read and written through its accessors.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MsgItem extends BaseModule {

    /**
     * Fixes the serial form version; it has an effect only if a supertype makes this class
     * serializable.
     */
    private static final long serialVersionUID = 1L;
    //val In(1、2、3、4、5)
    public static final int TimeComment = 1;
    public static final int TimeBookComment = 2;
    public static final int TimeCommentReply = 3;
    public static final int TimeBookCommentReply = 4;
    public static final int TopicReply = 5;

    //val Out(6、7、8)
    //支持
    public static final int Support = 6;
    //@
    public static final int At = 7;
    //关注
    public static final int Attention = 8;

    //未支付
    public static final int OrderNotPay = 6006;
    //审核中
    public static final int OrderChecking = 6007;
    //审核未通过
    public static final int OrderCheckFailed = 6008;
    //送货中
    public static final int OrderDelivering = 6009;
    //送货成功
    public static final int OrderDeliveringSuccess = 6010;

    //微信导入(70XX)
    //导入数据成功
    public static final int WeChatTimeBookImportSuccess = 7001;

    //未支付
    public static final int WeChatTimeBookOrderNotPay = 7002;
    //审核中
    public static final int WeChatTimeBookOrderChecking = 7003;
    //审核未通过
    public static final int WeChatTimeBookOrderCheckFailed = 7004;
    //退款
    public static final int WeChatTimeBookRefundNotice = 7005;
    //送货中
    public static final int WeChatTimeBookOrderDelivering = 7006;
    //送货成功
    public static final int WeChatTimeBookOrderDeliveringSuccess = 7007;

    //收藏时光书
    public static final int COLLECT_TIMEBOOK = 6022;

    //导入微信数据是搜索时光书的导出完成
    public static final int COLLECT_WECHAT_TIMEBOOK = 7011;
    //导入QQ数据是搜索时光书的导出完成
    public static final int COLLECT_QQ_TIMEBOOK = 10011;
    //官方推荐(6XXX)
    //时光推荐
    public static final int TimeRecommend = 6001;
    //时光书推荐
    public static final int TimeBookRecommend = 6002;
    //时光删除
    public static final int TimeDelete = 6003;
    //时光书审核通过
    public static final int TimeBookPass = 6004;
    //时光书审核不通过
    public static final int TimeBookUnPass = 6005;
    //新活动
    public static final int NewActivity = 6011;
    //自定义关键字
    public static final int Custom = 6012;
    //申请探访
    public static final int VISIT_TIMEBOOK_APPLY = 6014;
    //同意探访
    public static final int VISIT_TIMEBOOK_AGREE = 6015;
    //拒绝探访
    public static final int VISIT_TIMEBOOK_DECLINE = 6016;

    //待兑换优惠券推送
    public static final int RECEIVED_COUPON = 6017;

    //中奖推送
    public static final int WIN_A_PRIZE = 6018;

    //兑换优惠券
    public static final int WIN_A_COUPON = 6019;

    //兑换时光书
    public static final int WIN_A_BOOK = 6020;

    //圈(80XX)
    //申请加入
    public static final int CIRCLE_APPLY_JOIN = 8018;
    //申请通过
    public static final int CIRCLE_APPLY_JOIN_PASS = 8012;
    //申请拒绝
    public static final int CIRCLE_APPLY_JOIN_UNPASS = 8013;
    //移除成员
    public static final int CIRCLE_MEMBER_REMOVED = 8014;
    //解散圈
    public static final int CIRCLE_DISBANDED = 8015;
    //删除时光
    public static final int CIRCLE_TIME_DELETE = 8017;
    //删除时光书
    public static final int CIRCLE_DELETE = 8016;
    //审核通过
    public static final int CIRCLE_VERIFICATION_PASS = 8019;
    //退出圈
    public static final int CIRCLE_MEMBER_QUITTED = 8020;
    //时光书AT
    public static final int CIRCLE_TIME_AT = 8021;
    //处理成员申请加入圈：通过
    public static final int CIRCLE_MEMBER_APPLY_JOIN_PASS = 8022;
    //处理成员申请加入圈：不通过
    public static final int CIRCLE_MEMBER_APPLY_JOIN_UNPASS = 8023;

    //内容
    private String content;
    //remark
    private String remark;
    //id
    private String dataId;
    //消息id
    private String msgId;
    //消息时间
    private long date;
    //消息类型
    private int type;
    //发信人信息
    private UserObj userInfo;

    /**
     * Returns the code as received; nothing checks it against the constants, so an unknown value
     * passes through unchanged.
     */
    public int getType() {
        return type;
    }

    /**
     * Accepts any int, including values outside every defined group.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    /**
     * Returned exactly as stored; this class does no unit conversion.
     */
    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * Sender details; null until parsing or the setter supplies them.
     */
    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
