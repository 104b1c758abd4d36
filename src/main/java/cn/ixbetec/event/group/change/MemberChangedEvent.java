package cn.ixbetec.event.group.change;

/**
 * A member joined or left the group; member lists reload.
 */
public class MemberChangedEvent {
}
