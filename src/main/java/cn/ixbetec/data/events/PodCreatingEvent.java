package cn.ixbetec.data.events;

/**
 * Posted while the pages (pod data) of a book are being created, so the preview can show that it
 * has to wait; carries no data.
 */
public class PodCreatingEvent {
}
