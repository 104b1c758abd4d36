package cn.ixbetec.event2;

/**
 * desc : 刷新小组列表
 */

public class GroupRefreshEvent {
}
