/*
 * Models one notification message for LoganSquare JSON mapping. Its private fields are reached
 * through their getter and setter pairs, and the message's kind is an int code compared against
 * the constants declared at the end. The codes fall into ranges: 1–8 for comments, replies, likes,
 * mentions and follows; 6001–6022 for time, time-book, order, visit and prize notices; 7001–7011
 * for WeChat time-book events; 8012–8046 for circle events; 10011 for QQ sync; and 20001 for
 * account applications. No method here checks the codes; callers compare getType() with them.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 消息类型的javabean
 */

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MsgItem extends BaseModule {

    /**
     * Pins the serialization version at 1 instead of letting it be computed from the class layout,
     * so adding fields does not change it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Private fields like this one are mapped only because the annotation's policy also detects
     * accessors. Removing a getter or setter can drop the field from parsing and output.
     */
    private String msgId;

    private String dataId;

    /**
     * Holds one of the int codes declared below. Every constant has a distinct value, so any of
     * them can be a switch case label, while values such as 6013 or 6021 have no constant.
     */
    private int type;

    private String content;

    /**
     * Raw long timestamp; this class applies no unit or time-zone conversion.
     */
    private long date;

    /**
     * Nested object that stays null when the JSON omits it, as do the string fields.
     */
    private UserObj userInfo;

    private String remark;

    private String circleId;

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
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

    public int getType() {
        return type;
    }

    /**
     * Stores any int without checking it, so a code with no matching constant passes through and
     * the caller must handle it.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 时光点评
     **/
    public static final int TimeComment = 1;

    /**
     * 时光书点评
     **/
    public static final int TimeBookComment = 2;

    /**
     * 时光点评回复
     **/
    public static final int TimeCommentReply = 3;
    /**
     * 时光书点评回复
     **/
    public static final int TimeBookCommentReply = 4;
    /**
     * 话题回复
     **/
    public static final int TopicReply = 5;
    /**
     * 点赞
     **/
    public static final int Support = 6;
    /**
     * @
     **/
    public static final int At = 7;
    /**
     * 圈子话题，时光回复
     */
    public static final int CIRCLE_TIME_AT = 8021;
    /**
     * 关注
     **/
    public static final int Attention = 8;
    /**
     * 时光推荐
     **/
    public static final int TimeRecommend = 6001;
    /**
     * 公开出版 的 时光被推荐
     **/
    public static final int TimeBookRecommend = 6002;
    /**
     * Has no description; its value sits between TimeBookRecommend (6002) and TimeBookPass (6004)
     * in the 6000 notice range.
     */
    public static final int TimeDelete = 6003;
    /**
     * 时光书通过审核
     **/
    public static final int TimeBookPass = 6004;
    /**
     * 时光书退回
     **/
    public static final int TimeBookUnPass = 6005;

    //最新订单信息
    /**
     * 未支付
     */
    public static final int OrderNotPay = 6006;
    /**
     * 正在校验
     */
    public static final int OrderChecking = 6007;
    /**
     * 校验失败
     */
    public static final int OrderCheckFailed = 6008;
    /**
     * 制作中
     */
    public static final int OrderDelivering = 6009;
    /**
     * 制作成功
     */
    public static final int OrderDeliveringSuccess = 6010;

    /**
     * 系统运营推荐
     */
    public static final int NewActivity = 6011;

    /**
     * 自定义消息
     */
    public static final int Custom = 6012;

    /**
     * 访客记录　未回复
     */
    public static final int VISIT_TIMEBOOK_APPLY = 6014;
    /**
     * 访客记录 已同意
     */
    public static final int VISIT_TIMEBOOK_AGREE = 6015;
    /**
     * 访客　已拒绝
     */
    public static final int VISIT_TIMEBOOK_DECLINE = 6016;

    /**
     * 收到一张优惠券
     */
    public static final int RECEIVED_COUPON = 6017;

    /**
     * 中奖了
     */
    public static final int WIN_A_PRIZE = 6018;

    /**
     * 中了一张优惠券
     */
    public static final int WIN_A_COUPON = 6019;

    /**
     * 随机送了一本印
     */
    public static final int WIN_A_BOOK = 6020;

    /**
     * 被收藏
     */
    public static final int COLLECT_TIMEBOOK = 6022;

    /**
     * 第三方合作 Wechat(IxbeTec)
     * 微信时光轴导入成功
     */
    public static final int WeChatTimeBookImportSuccess = 7001;
    /**
     * 关注时光一款微信时光轴待付款
     */
    public static final int WeChatTimeBookOrderNotPay = 7002;
    /**
     * 关注时光一款微信时光轴正在校验
     */
    public static final int WeChatTimeBookOrderChecking = 7003;
    /**
     * 关注时光一款微信时光轴校验失败
     */
    public static final int WeChatTimeBookOrderCheckFailed = 7004;
    /**
     * 关注时光一款微信时光轴订单取消
     */
    public static final int WeChatTimeBookRefundNotice = 7005;
    /**
     * 关注时光一款微信时光轴制作中
     */
    public static final int WeChatTimeBookOrderDelivering = 7006;
    /**
     * 关注时光一款微信时光轴制作成功
     */
    public static final int WeChatTimeBookOrderDeliveringSuccess = 7007;

    /**
     * 账号申请处理结果
     */
    public static final int ACCOUNT_APPLY_STATE = 20001;

    /**
     * 圈子通过申请
     */
    public static final int CIRCLE_APPLY_JOIN_PASS = 8012;

    /**
     * 圈子未通过申请
     */
    public static final int CIRCLE_APPLY_JOIN_UNPASS = 8013;

    /**
     * 圈子移出成员
     */
    public static final int CIRCLE_MEMBER_REMOVED = 8014;

    /**
     * 圈子解散通知（原因：管理员）
     */
    public static final int CIRCLE_DISBANDED_BY_ADMIN = 8015;

    /**
     * 圈子删除通知
     */
    public static final int CIRCLE_DELETE = 8016;

    /**
     * 圈子时光删除通知
     */
    public static final int CIRCLE_TIME_DELETE = 8017;

    /**
     * 退出圈子(主动退出),通知其他圈友
     */
    public static final int GROUP_EXIT = 8018;

    /**
     * 验证信息通过(申请圈子时提交验证信息,审核是否允许加入)
     */
    public static final int CIRCLE_VERIFICATION_PASS = 8019;

    /**
     * 有人退出(被动退出),通知管理员及圈子创建者
     */
    public static final int CIRCLE_MEMBER_QUITTED = 8020;

    /**
     * 圈子解散通知（原因：创建者）
     */
    public static final int CIRCLE_DISBANDED_BY_CREATER = 8044;

    /**
     * 圈子申请通知
     */
    public static final int CIRCLE_MEMBER_APPLY_JOIN_PASS = 8022;

    /**
     * 圈子申请不通过
     */
    public static final int CIRCLE_MEMBER_APPLY_JOIN_UNPASS = 8023;

    /**
     * 微信同步
     */
    public static final int COLLECT_WECHAT_TIMEBOOK = 7011;

    /**
     * QQ同步
     */
    public static final int COLLECT_QQ_TIMEBOOK = 10011;

    /**
     * 首次发布一本时光书通知
     */
    public static final int GROUP_FIRST_PUBLISH_BOOK = 8030;

    /**
     * 首次发布一条时光通知
     */
    public static final int GROUP_FIRST_PUBLISH_TIME = 8029;

    /**
     * 访问一本时光书申请
     */
    public static final int GROUP_VISIT_TIMEBOOK_APPLY = 8031;

    /**
     * 同意访问某一本时光书
     */
    public static final int GROUP_VISIT_TIMEBOOK_AGREE = 8032;

    /**
     * 拒绝访问某一本时光书
     */
    public static final int GROUP_VISIT_TIMEBOOK_DECLINE = 8033;

    /**
     * 联系人信息添加栏目
     */
    public static final int GROUP_CONTACT_ADD_FIELD = 8036;

    /**
     * 提及照片(时光带有文字)
     */
    public static final int PHOTO_AT_HAS_TITLE = 8045;

    /**
     * 提及到照片（时光为纯照片）
     */
    public static final int PHOTO_AT_NO_TITLE = 8046;


}
