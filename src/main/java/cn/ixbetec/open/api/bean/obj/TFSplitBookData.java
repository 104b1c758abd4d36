/*
 * Carries one split result for a book: two int ids, a name, front and back cover strings, three
 * page counts and a list of TFChildBookObj. It has plain getters and setters and does no checking
 * or deriving.
 */
package cn.ixbetec.open.api.bean.obj;

import java.util.List;

/**
 * @描述 分割子书对象
 */
public class TFSplitBookData {


    private int album_id;
    private String name;
    private String cover;
    private String coverback;
    /**
     * The three page counts are set independently. Nothing here makes total_page match any sum of
     * the others, and each reads 0 until set.
     */
    private int content_page;
    private int inner_page;
    private int total_page;
    private int bind_id;
    private List<TFChildBookObj> childBookInfo;


    public int getAlbum_id() {
        return album_id;
    }

    public int getBind_id() {
        return bind_id;
    }

    public List<TFChildBookObj> getChildBookInfo() {
        return childBookInfo;
    }

    public int getContent_page() {
        return content_page;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverback() {
        return coverback;
    }

    public int getInner_page() {
        return inner_page;
    }

    public String getName() {
        return name;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public void setBind_id(int bind_id) {
        this.bind_id = bind_id;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getChildBookInfo(). Null is accepted and returned as null.
     */
    public void setChildBookInfo(List<TFChildBookObj> childBookInfo) {
        this.childBookInfo = childBookInfo;
    }

    public void setContent_page(int content_page) {
        this.content_page = content_page;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverback(String coverback) {
        this.coverback = coverback;
    }

    public void setInner_page(int inner_page) {
        this.inner_page = inner_page;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

}
