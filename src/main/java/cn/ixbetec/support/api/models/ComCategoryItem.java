/*
 * A plain mutable holder for a category entry with a type, a name, a resource id, an image URL and
 * a select value. It carries no JsonObject annotation, unlike the other models in this package.
 */
package cn.ixbetec.support.api.models;

public class ComCategoryItem {
    private int type;
    private String name;
    private int resId;
    private String imgUrl;
    private  int select;


    public ComCategoryItem() {
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public int getSelect() {
        return select;
    }

    public int getType() {
        return type;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets four of the five fields in one call. select keeps its default of 0 until setSelect is
     * called.
     */
    public ComCategoryItem(int type, String name, int resId, String imgUrl) {
        this.type = type;
        this.name = name;
        this.resId = resId;
        this.imgUrl = imgUrl;
    }


}
