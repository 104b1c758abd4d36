/*
 * Describes one message entry: an int type code, a data id and message id, a numeric date, an
 * optional user, content text, a remark and a circle id. The public constants are the values the
 * type field can be checked against. They fall into 1 to 8 and numbered blocks in the 6000s,
 * 7000s, 8000s, 9000s, plus 10011. It extends BaseModule, and its companion mapper reads and
 * writes the fields through the accessors.
 */
package cn.ixbetec.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MsgItem extends BaseModule {
    /**
     * The codes 1 to 8 run without gaps; Attention at 8 stays clear of the 8000 block, which
     * starts at 8002.
     */
    public static final int TimeComment = 1;
    public static final int TimeBookComment = 2;
    public static final int TimeCommentReply = 3;
    public static final int TimeBookCommentReply = 4;
    public static final int TopicReply = 5;
    public static final int Support = 6;
    public static final int At = 7;
    public static final int Attention = 8;

    /**
     * The 8000, 7000 and 9000 blocks number their order states alike from 002 to 007, so for
     * example 8006, 7006 and 9006 all mark delivering in their own block.
     */
    public static final int CircleTimeBookOrderNotPay = 8002;// 未支付
    public static final int CircleTimeBookOrderChecking = 8003;// 待审核
    public static final int CircleTimeBookOrderCheckFailed = 8004;// 审核失败
    public static final int CircleTimeBookRefundNotice = 8005;// 退款通知
    public static final int CircleTimeBookOrderDelivering = 8006;// 发货中
    public static final int CircleTimeBookOrderDeliveringSuccess = 8007;// 发货成功
    /**
     * The circle block continues from 8008 to 8018 with every number used.
     */
    public static final int CircleTimeSupport = 8008;
    public static final int CircleTimeComment = 8009;
    public static final int CircleTimeCommentReply = 8010;
    public static final int CircleTimeAt = 8011;
    public static final int CircleApplyJoinPass = 8012;//圈子申请通过
    public static final int CircleApplyJoinUnPass = 8013;//圈子申请未通过
    public static final int CircleKickOut = 8014;//圈子踢出消息
    public static final int CircleDisband = 8015;//圈子解散消息
    public static final int CircleShielded = 8016;//圈子被屏蔽
    public static final int CircleContentDelete = 8017;//圈子内容被删除
    public static final int CircleApplyJoin = 8018;//申请加入圈子


    /**
     * The 6000 block leaves 6013 and 6021 unused here, while 6022 appears further down as
     * COLLECT_TIMEBOOK.
     */
    public static final int TimeRecommend = 6001;
    public static final int TimeBookRecommend = 6002;
    public static final int TimeDelete = 6003;
    public static final int TimeBookPass = 6004;
    public static final int TimeBookUnPass = 6005;
    /**
     * Order states here sit at 6006 to 6010 and include no refund notice, unlike the 7000, 8000
     * and 9000 blocks, which use their 005 slot for one.
     */
    public static final int OrderNotPay = 6006;// 未支付
    public static final int OrderChecking = 6007;// 待审核
    public static final int OrderCheckFailed = 6008;// 审核失败
    public static final int OrderDelivering = 6009;// 发货中
    public static final int OrderDeliveringSuccess = 6010;// 发货成功
    public static final int NewActivity = 6011;
    public static final int Custom = 6012;
    public static final int VISIT_TIMEBOOK_APPLY = 6014;//访问时光书申请
    public static final int VISIT_TIMEBOOK_AGREE = 6015;//允许访问时光书
    public static final int VISIT_TIMEBOOK_DECLINE = 6016;//拒绝访问时光书
    public static final int RECEIVED_COUPON = 6017;//获得时光币
    public static final int WIN_A_PRIZE = 6018;//中奖消息
    public static final int WIN_A_COUPON = 6019;//摇奖中代金券
    public static final int WIN_A_BOOK = 6020;//中奖书


    /**
     * 9001 has no constant, so the block begins with its order states.
     */
    public static final int CircleContactBookOrderNotPay = 9002;// 商品未支付
    public static final int CircleContactBookOrderChecking = 9003;// 商品待审核
    public static final int CircleContactBookOrderCheckFailed = 9004;// 商品审核失败
    public static final int CircleContactBookRefundNotice = 9005;// 商品退款通知
    public static final int CircleContactBookOrderDelivering = 9006;// 商品发货中
    public static final int CircleContactBookOrderDeliveringSuccess = 9007;// 商品发货成功

    public static final int WeChatTimeBookOrderNotPay = 7002;// 微信书未支付
    public static final int WeChatTimeBookOrderChecking = 7003;// 微信书待审核
    public static final int WeChatTimeBookOrderCheckFailed = 7004;// 微信书审核失败
    public static final int WeChatTimeBookRefundNotice = 7005;// 微信书退款通知
    public static final int WeChatTimeBookOrderDelivering = 7006;// 微信书发货中
    public static final int WeChatTimeBookOrderDeliveringSuccess = 7007;// 微信书发货成功
    /**
     * Listed after 7002 to 7007 but numbered 7001, the first code of that block.
     */
    public static final int WeChatTimeBookImportSuccess = 7001;// 微信导入成功

    /**
     * The three collect codes each sit in a different block: 7011, 10011 and 6022.
     */
    public static final int COLLECT_WECHAT_TIMEBOOK = 7011;// 微信书被收藏
    public static final int COLLECT_QQ_TIMEBOOK = 10011;// qq书被收藏
    public static final int COLLECT_TIMEBOOK = 6022;// 普通时光书被收藏

    private static final long serialVersionUID = 1L;

    /**
     * type : 消息类型
     */
    private int type;

    /**
     * dataId : 关联id 时光id 时光书id
     */
    private String dataId;

    /**
     * msgId : 消息id
     */
    private String msgId;

    /**
     * date : date
     */
    private long date;

    /**
     * userInfo : userInfo
     */
    private UserObj userInfo;

    /**
     * content : 评论或者回复消息内容
     */
    private String content;

    /**
     * Free text carried with the message; the mapper leaves it out of the output when null.
     */
    private String remark;

    /**
     * Kept as a string id and omitted from the output when null.
     */
    private String circleId;

    /**
     * 0 when the JSON had no type key, a value none of the constants above uses.
     */
    public int getType() {
        return type;
    }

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
     * Taken straight from the JSON number; this class does no unit conversion on it.
     */
    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * Null when the JSON had no userInfo object or gave JSON null for it.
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

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }
}
