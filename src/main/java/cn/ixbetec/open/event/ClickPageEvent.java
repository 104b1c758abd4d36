package cn.ixbetec.open.event;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;

/**
 * Posted when a page of the book is tapped.
 */
public class ClickPageEvent {

    private final TFOBookContentModel contentModel;

    public ClickPageEvent(TFOBookContentModel contentModel) {
        this.contentModel = contentModel;
    }

    public TFOBookContentModel getContentModel() {
        return contentModel;
    }
}
