package cn.ixbetec.bus.event;

/**
 * The device's photos were synchronised with the saved photo list.
 */
public class PhotoSyncEvent {
}
