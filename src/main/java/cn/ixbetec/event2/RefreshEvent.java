package cn.ixbetec.event2;

/**
 * desc : 刷新 (the group's contact order changed; the contact pod reloads)
 */
public class RefreshEvent {
}
