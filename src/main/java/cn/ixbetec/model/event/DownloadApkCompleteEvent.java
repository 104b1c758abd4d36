package cn.ixbetec.model.event;

/**
 * Posted when the update apk has finished downloading; carries nothing.
 */
public class DownloadApkCompleteEvent {
}
