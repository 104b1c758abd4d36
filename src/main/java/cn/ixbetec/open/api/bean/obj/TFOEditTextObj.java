package cn.ixbetec.open.api.bean.obj;

import java.util.ArrayList;

/**
 * Answer to a time-book text edit: the text kept, the parts before and after it, and the pages
 * laid out again with it.
 */
public class TFOEditTextObj {

    private String text;
    private String previous_part;
    private String latter_part;
    private ArrayList<TFOBookContentModel> content_list;

    public String getText() {
        return text;
    }

    public String getPrevious_part() {
        return previous_part;
    }

    public String getLatter_part() {
        return latter_part;
    }

    public ArrayList<TFOBookContentModel> getContent_list() {
        return content_list;
    }
}
