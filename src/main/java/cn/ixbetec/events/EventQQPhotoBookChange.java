package cn.ixbetec.events;

/**
 * qq图集相册改变
 */
public class EventQQPhotoBookChange {
}
