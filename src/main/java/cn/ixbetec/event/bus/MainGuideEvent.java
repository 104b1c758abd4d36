package cn.ixbetec.event.bus;

/**
 * Asks the main screen to show its overlay guide (once, while the main_guide flag is set).
 */
public class MainGuideEvent {
}
