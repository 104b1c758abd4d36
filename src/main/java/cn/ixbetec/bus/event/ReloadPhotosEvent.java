package cn.ixbetec.bus.event;

/**
 * The photo picker should read the device's photos again.
 */
public class ReloadPhotosEvent {
}
