package cn.ixbetec.event.bus;

/**
 * Posted by the main screen when it shows a tab other than home.
 */
public class TabSwitchEvent {
}
