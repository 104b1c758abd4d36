/*
 * Carries a sticker view with a status code, either a click or a selection, plus an edit flag. The
 * constructor is private, so instances come only from the two factory methods.
 */
package cn.ixbetec.open.event;

import cn.ixbetec.open.view.StickerView;

public class ChangeStickerStatusEvent {
    public static final int CLICK = 1;
    public static final int SELECT = 0;

    public boolean enableEdit() {
        return enableEdit;
    }

    public int getStatus() {
        return status;
    }

    public StickerView getStickerView() {
        return stickerView;
    }

    int status;

    StickerView stickerView;
    boolean enableEdit = true;

    private ChangeStickerStatusEvent(int status, StickerView stickerView, boolean enableEdit) {
        this.status = status;
        this.stickerView = stickerView;
        this.enableEdit = enableEdit;
    }

    /**
     * @param enableEdit 是否可编辑
     */
    public static ChangeStickerStatusEvent genClickEvent(StickerView stickerView, boolean enableEdit) {
        return new ChangeStickerStatusEvent(CLICK, stickerView, enableEdit);
    }

    public static ChangeStickerStatusEvent genSelectEvent(StickerView stickerView) {
        // Select events always carry enableEdit false, even though the field itself defaults to
        // true.
        return new ChangeStickerStatusEvent(SELECT, stickerView, false);
    }

}
