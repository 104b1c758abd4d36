/*
 * Plain mutable holder for a child book record: eight fields, each with a getter and setter that
 * store or return the value unchanged. Unlike the classes beside it, it does not implement
 * Parcelable, so it has no parcel support of its own.
 */
package cn.ixbetec.open.api.bean.obj;

public class TFChildBookObj {

    private int bind_id;
    private String name;
    private int order;
    private String cover;
    private String coverback;
    /**
     * The three page counts are set independently: nothing here keeps total_page in step with
     * inner_page or content_page, and any count never set reads as 0.
     */
    private int total_page;
    private int inner_page;
    private int content_page;

    public int getBind_id() {
        return bind_id;
    }

    public void setBind_id(int bind_id) {
        this.bind_id = bind_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCoverback() {
        return coverback;
    }

    public void setCoverback(String coverback) {
        this.coverback = coverback;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public int getInner_page() {
        return inner_page;
    }

    public void setInner_page(int inner_page) {
        this.inner_page = inner_page;
    }

    public int getContent_page() {
        return content_page;
    }

    public void setContent_page(int content_page) {
        this.content_page = content_page;
    }
}
