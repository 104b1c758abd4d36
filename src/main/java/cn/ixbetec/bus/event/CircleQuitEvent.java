package cn.ixbetec.bus.event;

/**
 * Posted when the current user has left a circle.
 */
public class CircleQuitEvent {
}
