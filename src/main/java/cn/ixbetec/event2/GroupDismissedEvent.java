package cn.ixbetec.event2;

/**
 * desc : 小组解散
 */

public class GroupDismissedEvent {
}
