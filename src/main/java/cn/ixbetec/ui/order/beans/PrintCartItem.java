/*
 * Bean for PrintCartItem that keeps a book-level selection flag in step with the flags of the
 * entries in printList: setIsSelect pushes the flag down to the entries, and checkAllSelect pulls
 * it back up from them. After an entry's flag changes, isSelect stays as it was until
 * checkAllSelect runs, since nothing else here recomputes it. The other fields are plain storage
 * that its LoganSquare mapper fills and reads through the accessors.
 */
package cn.ixbetec.ui.order.beans;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;
import cn.ixbetec.ui.order.responses.PrintParamResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PrintCartItem extends BaseModule {

    private String bookId;
    private int bookType;
    private String dataId;
    private String title;
    private String coverImage;
    private int totalPage;
    private int childNum;
    private int printCode;
    /**
     * The getter isSelect and setter setIsSelect give this field the JSON key "isSelect" in the
     * mapper.
     */
    private boolean isSelect;
    /**
     * Null when the JSON held no array under printList; setIsSelect and checkAllSelect both accept
     * that.
     */
    private List<PrintPropertyPriceObj> printList;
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

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public int getPrintCode() {
        return printCode;
    }

    public void setPrintCode(int printCode) {
        this.printCode = printCode;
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

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Selects or clears the book together with each of its print entries.
     */
    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
        // With a null or empty printList only the book's own flag changes.
        if (printList != null) {
            for (PrintPropertyPriceObj print : printList) {
                print.setIsSelect(isSelect);
            }
        }
    }

    /**
     * The book counts as selected when it has print entries and every one of them is selected.
     */
    public void checkAllSelect() {
        // Starts true only for a non-empty list, so a null or empty list gives false; entries
        // [true, true] give true, and [true, false] give false.
        boolean all = printList != null && !printList.isEmpty();
        if (printList != null) {
            for (PrintPropertyPriceObj print : printList) {
                // The non-short-circuit &= reads every entry even after one is false; the result
                // is the same.
                all &= print.isSelect();
            }
        }
        // Assigns the field directly rather than calling setIsSelect, so the entries' flags are
        // not rewritten by the value just derived from them.
        isSelect = all;
    }
}
