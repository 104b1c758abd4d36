package cn.ixbetec.event.holder;

/**
 * Posted when a recorded sound has been uploaded to its book.
 */
public class RecordUploadHolder {
}
