package cn.ixbetec.event2;

/**
 * desc : 修改小组头像
 */

public class GroupAvatarChangedEvent {
}
