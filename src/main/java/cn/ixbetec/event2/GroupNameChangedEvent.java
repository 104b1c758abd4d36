package cn.ixbetec.event2;

/**
 * desc : 修改小组名字
 */

public class GroupNameChangedEvent {
}
