package cn.ixbetec.event2;

/**
 * desc : 修改小组成员
 */

public class GroupMemberChangedEvent {
}
