/*
 * Plain holder for an img_url string, a name, a show name, a show remark and an integer type, with
 * only getters and setters. Unlike the other classes here it does not implement Parcelable, so it
 * cannot be written to a Parcel with writeParcelable.
 */
package cn.ixbetec.open.api.bean.response;

public class Tag
{
    private String img_url;
    private String name;
    private String show_name;
    private String show_remark;
    private int    type;

    public String getImgUrl()
    {
        return this.img_url;
    }

    public String getName()
    {
        return this.name;
    }

    public String getShowName()
    {
        return this.show_name;
    }

    public String getShowRemark()
    {
        return this.show_remark;
    }

    public int getType()
    {
        return this.type;
    }

    public void setImgUrl(String img_url)
    {
        this.img_url = img_url;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setShowName(String show_name)
    {
        this.show_name = show_name;
    }

    public void setShowRemark(String show_remark)
    {
        this.show_remark = show_remark;
    }

    public void setType(int type)
    {
        this.type = type;
    }
}
