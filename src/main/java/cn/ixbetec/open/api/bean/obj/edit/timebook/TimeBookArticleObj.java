/*
 * Holds an article id, a content id and a text label and parcels them as three strings. The public
 * constructor leaves all three null until they are set.
 */
package cn.ixbetec.open.api.bean.obj.edit.timebook;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 模板头标
 */
public class TimeBookArticleObj implements Parcelable {
    private String article_id;
    private String text_tip; //标签
    private String content_id;

    public TimeBookArticleObj() {
    }

    public String getArticle_id() {
        return article_id;
    }

    public String getContent_id() {
        return content_id;
    }

    public String getText_tip() {
        return text_tip;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setText_tip(String text_tip) {
        this.text_tip = text_tip;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes text_tip first, then article_id and content_id. The Parcel constructor must read in
     * this order, because all three are strings and a mismatch would swap values without any
     * error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text_tip);
        dest.writeString(article_id);
        dest.writeString(content_id);
    }

    /**
     * Any field written as null reads back as null.
     */
    protected TimeBookArticleObj(Parcel in) {
        text_tip = in.readString();
        article_id = in.readString();
        content_id = in.readString();
    }

    public static final Creator<TimeBookArticleObj> CREATOR = new Creator<TimeBookArticleObj>() {
        @Override
        public TimeBookArticleObj createFromParcel(Parcel source) {
            return new TimeBookArticleObj(source);
        }

        @Override
        public TimeBookArticleObj[] newArray(int size) {
            return new TimeBookArticleObj[size];
        }
    };

}
