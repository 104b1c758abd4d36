package cn.ixbetec.open.api.bean.response;

import java.util.List;

/**
 * The tags of a kind of book.
 */
public class Tags {

    private List<Tag> tag_list;

    public List<Tag> getTagList() {
        return tag_list;
    }
}
