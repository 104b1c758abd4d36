package cn.ixbetec.ui.crowdfunding.phase;

/**
 * Posted when the user taps the question mark beside a print price.
 */
public class PrintPriceAskEvent {
}
