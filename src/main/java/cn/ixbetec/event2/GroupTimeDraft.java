/*
 * Holds a draft title and labels, plus a cover image in some drafts. draftType records which
 * constructor built the draft: 1 for title and labels, 2 when a cover is also given.
 */
package cn.ixbetec.event2;

import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.group.GroupNameLabelObj;

import java.util.List;

/**
 * desc : 创建小组时的两个字段
 */

public class GroupTimeDraft {

    /**
     * Both constructors overwrite this default, so a newly built draft is always 1 or 2.
     */
    public int draftType = 0;//0-默认 1-名字&标签变动 2-名字&标签&头像变动

    public String title;

    public ImgObj cover;

    public List<GroupNameLabelObj> labels;

    public GroupTimeDraft(String title, List<GroupNameLabelObj> labels) {
        this.draftType = 1;
        this.title = title;
        this.labels = labels;
    }

    public GroupTimeDraft(String title, ImgObj cover, List<GroupNameLabelObj> labels) {
        this.draftType = 2;
        this.title = title;
        this.cover = cover;
        this.labels = labels;
    }
}
