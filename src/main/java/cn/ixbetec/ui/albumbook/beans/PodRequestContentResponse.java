/*
 * Holds one content group of a save-photo response: its numeric content id and the content items
 * under it.
 */
package cn.ixbetec.ui.albumbook.beans;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PodRequestContentResponse {

    /**
     * 内容id
     */
    @JsonField(name = "content_id")
    private long contentId;

    /**
     * 节点
     */
    @JsonField(name = "content_list")
    private List<PodRequestContentItemResponse> contents;

    public long getContentId() {
        return contentId;
    }

    /**
     * Null when content_list was absent or not an array.
     */
    public List<PodRequestContentItemResponse> getContents() {
        return contents;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public void setContents(List<PodRequestContentItemResponse> contents) {
        this.contents = contents;
    }
}
