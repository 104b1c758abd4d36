package cn.ixbetec.ui.crowdfunding.event;

/**
 * Asks the crowdfunding order screen to show the activity's discount rules.
 */
public class CrowdfundingExplainEvent {
}
