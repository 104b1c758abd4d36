package cn.ixbetec.event.common;

/**
 * Posted when the photo compression service has compressed every photo; carries no data.
 */
public class CompressFinishedEvent {
}
