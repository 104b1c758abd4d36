package cn.ixbetec.data.events;

/**
 * Posted after a QQ photo book has been imported or updated.
 */
public class QQPhotoBookUpdatedEvent {
}
