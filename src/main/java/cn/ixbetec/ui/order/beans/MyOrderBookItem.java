/*
 * Bean for MyOrderBookItem that holds the id, name and cover as strings, two int codes, and the
 * printList and paramList that its LoganSquare mapper fills from JSON arrays. Only getPropertyShow
 * does more than store values: it reads paramList as a lookup table.
 */
package cn.ixbetec.ui.order.beans;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;
import cn.ixbetec.ui.order.responses.PrintParamResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MyOrderBookItem extends BaseModule {

    private String bookId;
    private int bookType;
    private String bookName;
    private String coverImage;
    private int childNum;
    /**
     * Null, not empty, when the JSON had no array under printList or held a value that was not an
     * array.
     */
    private List<PrintPropertyPriceObj> printList;
    /**
     * The lookup source for getPropertyShow; it is null under the same conditions as printList.
     */
    private List<PrintParamResponse> paramList;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public List<PrintPropertyPriceObj> getPrintList() {
        return printList;
    }

    public void setPrintList(List<PrintPropertyPriceObj> printList) {
        this.printList = printList;
    }

    public List<PrintParamResponse> getParamList() {
        return paramList;
    }

    public void setParamList(List<PrintParamResponse> paramList) {
        this.paramList = paramList;
    }

    /**
     * The label of a print option: finds the parameter with this key, then its option with this
     * value, and returns the option's show text; "" when either is not found.
     */
    public String getPropertyShow(String key, String value) {
        // key and value must not be null, since equals is called on them. For example, with
        // paramList holding key "size" whose options include value "a4" shown as "A4", ("size",
        // "a4") returns "A4" and ("size", "a5") returns "".
        if (paramList == null) {
            return "";
        }
        for (PrintParamResponse param : paramList) {
            // A parameter whose key matches but whose valueList is null is passed over, and the
            // search goes on, so a later parameter with the same key can still supply the label.
            if (key.equals(param.getKey()) && param.getValueList() != null) {
                for (PrintParamObj obj : param.getValueList()) {
                    if (value.equals(obj.getValue())) {
                        // The first match wins, and the show text is returned as stored, so this
                        // can be null even though a miss returns "".
                        return obj.getShow();
                    }
                }
            }
        }
        return "";
    }
}
