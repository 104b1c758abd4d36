package cn.ixbetec.event2;

/**
 * desc : 刷新小组成员列表
 */

public class MemberListRefreshEvent {
}
