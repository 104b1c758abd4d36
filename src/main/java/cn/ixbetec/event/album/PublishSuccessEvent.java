package cn.ixbetec.event.album;

/**
 * A photo book was published.
 */
public class PublishSuccessEvent {
}
