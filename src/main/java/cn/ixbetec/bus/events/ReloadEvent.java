package cn.ixbetec.bus.events;

/**
 * Asks the WeChat book store to load its list again.
 */
public class ReloadEvent {
}
