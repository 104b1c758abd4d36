package cn.ixbetec.event.common;

/**
 * Posted when the photo info service has saved the details of every photo; carries no data.
 */
public class SavePicInfoFinishedEvent {
}
