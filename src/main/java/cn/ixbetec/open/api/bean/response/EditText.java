package cn.ixbetec.open.api.bean.response;

import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;

/**
 * Answer to a text edit: the element with its new text.
 */
public class EditText {

    private TFOBookElementModel element_model;

    public TFOBookElementModel getElementModel() {
        return element_model;
    }
}
