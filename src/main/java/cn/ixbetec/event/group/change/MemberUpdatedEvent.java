package cn.ixbetec.event.group.change;

/**
 * A member's details (name, remark) changed; member lists reload.
 */
public class MemberUpdatedEvent {
}
