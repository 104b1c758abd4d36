package cn.ixbetec.open.api.bean.response;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;

import java.util.List;

/**
 * Answer to a cover edit: the cover pages laid out again.
 */
public class EditBookCover {

    private List<TFOBookContentModel> content_list;

    public List<TFOBookContentModel> getContentList() {
        return content_list;
    }
}
