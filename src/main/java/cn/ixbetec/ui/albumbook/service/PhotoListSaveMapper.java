/*
 * Rx map step that passes the photo list to SavePicInfoService.syncWithDatabase and then emits
 * that same list object.
 */
package cn.ixbetec.ui.albumbook.service;

import rx.functions.Func1;

import java.util.List;

public final class PhotoListSaveMapper implements Func1<List, List> {
    public static final PhotoListSaveMapper INSTANCE = new PhotoListSaveMapper();

    private PhotoListSaveMapper() {
    }

    @Override
    public final List call(List list) {
        SavePicInfoService.syncWithDatabase(list);
        return list;
    }
}
