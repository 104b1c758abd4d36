package cn.ixbetec.data.events;

/**
 * Posted when the user taps retry on a failed screen, so the screen loads again.
 */
public class ClickRetryEvent {
}
