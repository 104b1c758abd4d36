package cn.ixbetec.event.common;

import cn.ixbetec.core.events.PhotoDateMapper;

/**
 * Posted when the photo info service has saved the details of every photo; carries no data. It is
 * the scan's end that the photo pickers wait for as a PhotoDateMapper.
 */
public class SavePicInfoFinishedEvent extends PhotoDateMapper {
}
