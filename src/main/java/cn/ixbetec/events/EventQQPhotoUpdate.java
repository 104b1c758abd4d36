package cn.ixbetec.events;

/**
 * qq图片更新
 */
public class EventQQPhotoUpdate {
}
