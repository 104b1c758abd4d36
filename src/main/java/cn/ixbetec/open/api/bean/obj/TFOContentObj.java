/*
 * Holds one section of an article: an id for the section, its subtitle and text, and the pictures
 * in it as TFOResourceObj items. It has no logic. Values go in through the setters or the
 * two-argument constructor and are read back unchanged.
 */
package cn.ixbetec.open.api.bean.obj;

import java.util.List;

/**
 * A part of a published article: its subtitle, text and pictures.
 */
public class TFOContentObj {

    private String sub_content_id;
    private String subtitle;
    private String content;
    private List<TFOResourceObj> resource_list;

    public TFOContentObj() {
    }

    /**
     * Sets only the subtitle and the pictures; sub_content_id and content stay null until their
     * setters are called.
     */
    public TFOContentObj(String subtitle, List<TFOResourceObj> resource_list) {
        this.subtitle = subtitle;
        this.resource_list = resource_list;
    }

    public String getSubContentId() {
        return sub_content_id;
    }

    public void setSubContentId(String sub_content_id) {
        this.sub_content_id = sub_content_id;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<TFOResourceObj> getResourceList() {
        return resource_list;
    }

    public void setResourceList(List<TFOResourceObj> resource_list) {
        this.resource_list = resource_list;
    }


}
