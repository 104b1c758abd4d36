/*
 * A model for one book entry that holds a BookObj plus description and dataId. LoganSquare binds
 * its package-private fields under the NONPRIVATE_FIELDS policy.
 */
package cn.ixbetec.ui.crowdfunding.responses;

import cn.ixbetec.support.api.models.BookObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 书籍模型
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CommonBookResponse {
    /**
     * 书籍模型
     */
    BookObj bookObj;
    /**
     * 描述
     */
    String description;
    /**
     * id
     */
    String dataId;

    public BookObj getBookObj() {
        return bookObj;
    }

    public void setBookObj(BookObj bookObj) {
        this.bookObj = bookObj;
    }

    public String getDescription() {
        // Null becomes an empty string, so callers never see null. The mapper's serialize also
        // reads through this getter.
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }
}
