package cn.ixbetec.data.event;

/**
 * Posted while a WeChat book's content is being imported.
 */
public class WeChatImportingEvent {
}
