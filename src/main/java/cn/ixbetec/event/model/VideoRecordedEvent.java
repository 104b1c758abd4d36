package cn.ixbetec.event.model;

/**
 * Posted when a recorded video has been uploaded to its book.
 */
public class VideoRecordedEvent {
}
