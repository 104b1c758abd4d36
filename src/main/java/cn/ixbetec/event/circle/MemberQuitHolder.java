package cn.ixbetec.event.circle;

/**
 * Posted when the current user is no longer a member of a circle.
 */
public class MemberQuitHolder {
}
