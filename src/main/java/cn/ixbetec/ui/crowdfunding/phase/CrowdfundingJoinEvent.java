package cn.ixbetec.ui.crowdfunding.phase;

/**
 * Posted when the user has joined a crowdfunding activity (its book is forked into the user's
 * works); the main screen then shows the "mine" tab.
 */
public class CrowdfundingJoinEvent {
}
