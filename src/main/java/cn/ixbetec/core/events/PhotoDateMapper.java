package cn.ixbetec.core.events;

/**
 * The scan of the device's photos has finished, so the photos can be grouped by date.
 */
public class PhotoDateMapper {
}
