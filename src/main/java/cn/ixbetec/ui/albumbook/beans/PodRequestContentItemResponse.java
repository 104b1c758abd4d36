/*
 * Holds one content entry of a pod request response: its text, node time, subtitle, sub-content id
 * and resource list, all read and written by the JSON mapper through these accessors.
 */
package cn.ixbetec.ui.albumbook.beans;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PodRequestContentItemResponse {
    /**
     * 文言
     */
    private String content = "";

    /**
     * 时间
     */
    @JsonField(name = "node_time")
    private long nodeTime;

    /**
     * 照片列表
     */
    @JsonField(name = "resource_list")
    private List<PodRequestResourceItemResponse> resources;

    /**
     * 子内容id
     */
    @JsonField(name = "sub_content_id")
    private long subContentId;

    /**
     * 副标题
     */
    @JsonField(name = "subtitle")
    private String subtitle;

    /**
     * Returns "" for a new instance; it becomes null only when a setter or a parsed JSON null
     * stores one.
     */
    public String getContent() {
        return content;
    }

    public long getNodeTime() {
        return nodeTime;
    }

    /**
     * Null when the JSON had no resource_list array.
     */
    public List<PodRequestResourceItemResponse> getResources() {
        return resources;
    }

    public long getSubContentId() {
        return subContentId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNodeTime(long nodeTime) {
        this.nodeTime = nodeTime;
    }


    public void setResources(List<PodRequestResourceItemResponse> resources) {
        this.resources = resources;
    }

    public void setSubContentId(long subContentId) {
        this.subContentId = subContentId;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
