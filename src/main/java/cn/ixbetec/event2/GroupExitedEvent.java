package cn.ixbetec.event2;

/**
 * desc : 退出小组
 */

public class GroupExitedEvent {
}
