/*
 * Bundles an article id and title, a page number and a list of TFOBookContentModel entries so they
 * can be passed through an Android Parcel. writeToParcel and the Parcel constructor handle the
 * fields in one shared sequence (id, page list, title, number) that differs from declaration
 * order, so both must change together. Instances are built only from a Parcel, through CREATOR.
 */
package cn.ixbetec.open.api.bean.obj.edit.timebook;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;

import java.util.List;

/**
 * 模板书相关数据
 *
 */
public class EditTimeBookPageData implements Parcelable {
    private String article_id;
    private String article_title;
    private List<TFOBookContentModel> page_infos;
    private int page_num;

    protected EditTimeBookPageData(Parcel in) {
        article_id = in.readString();
        // Rebuilds the list with TFOBookContentModel.CREATOR; a list written as null comes back
        // null, not empty.
        page_infos = in.createTypedArrayList(TFOBookContentModel.CREATOR);
        article_title = in.readString();
        page_num = in.readInt();
    }

    public static final Creator<EditTimeBookPageData> CREATOR = new Creator<EditTimeBookPageData>() {
        @Override
        public EditTimeBookPageData createFromParcel(Parcel in) {
            return new EditTimeBookPageData(in);
        }

        @Override
        public EditTimeBookPageData[] newArray(int size) {
            return new EditTimeBookPageData[size];
        }
    };

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this object.
     */
    public List<TFOBookContentModel> getPage_infos() {
        return page_infos;
    }

    public void setPage_infos(List<TFOBookContentModel> page_infos) {
        this.page_infos = page_infos;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(article_id);
        dest.writeTypedList(page_infos);
        dest.writeString(article_title);
        dest.writeInt(page_num);
    }
}
