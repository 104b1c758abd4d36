package cn.ixbetec.event.album;

/**
 * The photos of a new photo book have been compressed and can be uploaded.
 */
public class PhotoCompressedEvent {
}
