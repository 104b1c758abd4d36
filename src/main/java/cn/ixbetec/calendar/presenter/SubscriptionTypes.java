package cn.ixbetec.calendar.presenter;

/**
 * Following (subscribing to) a user, or stopping.
 */
public interface SubscriptionTypes {

    enum SubscribeAction {
        subscribe, unsubscribe
    }
}
