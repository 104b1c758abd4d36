package cn.ixbetec.open.api.bean.obj.insertpage;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;

/**
 * Answer to an edit of an inserted page's text: the page laid out again.
 */
public class EditInsetTextObj {

    private TFOBookContentModel page_model;

    public TFOBookContentModel getPage_model() {
        return page_model;
    }
}
