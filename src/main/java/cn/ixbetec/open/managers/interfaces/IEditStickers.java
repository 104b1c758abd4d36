package cn.ixbetec.open.managers.interfaces;

import cn.ixbetec.open.view.StickerView;

import java.util.List;

/**
 * A page being edited, whose elements are shown as stickers.
 */
public interface IEditStickers {
    List<StickerView> getStickerViews();
}
