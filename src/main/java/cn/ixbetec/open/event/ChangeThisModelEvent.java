/*
 * Holds a change to one model element: the content id, the changed element info, a temporary-save
 * flag and a description. The two-argument constructor leaves the content id and element info
 * null.
 */
package cn.ixbetec.open.event;

import cn.ixbetec.open.api.bean.obj.TFOChangeElementInfoObj;

public class ChangeThisModelEvent {
    TFOChangeElementInfoObj changeElementInfo;

    public TFOChangeElementInfoObj getChangeElementInfo() {
        return changeElementInfo;
    }

    public String getContentId() {
        return contentId;
    }

    public String getDesc() {
        return desc;
    }

    boolean tempSave = false;

    String contentId = null;
    String desc = null;

    public ChangeThisModelEvent(String contentId, TFOChangeElementInfoObj changeElementInfo, boolean tempSave, String desc) {
        this.contentId = contentId;
        this.tempSave = tempSave;
        this.changeElementInfo = changeElementInfo;
        this.desc = desc;
    }

    public ChangeThisModelEvent(boolean tempSave, String desc) {
        this(null, null, tempSave, desc);
    }

    public long getElementId() {
        // Reads changeElementInfo directly, so on an event built with the two-argument constructor
        // this throws NullPointerException.
        return changeElementInfo.getElementModel().getElementId();
    }

    public boolean isTempSave() {
        return tempSave;
    }
}
