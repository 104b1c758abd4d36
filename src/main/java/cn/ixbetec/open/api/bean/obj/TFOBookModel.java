package cn.ixbetec.open.api.bean.obj;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.open.api.bean.obj.edit.timebook.TimeBookArticleObj;
import cn.ixbetec.open.model.BookModelCache;

import com.google.gson.Gson;

import rx.Observable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A book of the open platform: its ids and type, title, author, cover and summary, the page size
 * in book units, whether pages are shown in spreads (orientation 1), and the pages themselves, with
 * the ads that the pages of each side refer to.
 */
public class TFOBookModel implements Parcelable {

    private String book_id;
    private long book_type;
    private int pod_type;
    private String book_title;
    private String book_author;
    private String author_avatar;
    private String book_cover;
    private String book_summary;
    private String book_style;
    private long create_date;
    private float book_width;
    private float book_height;
    private int book_orientation;
    private float book_type_scale = 1f;
    private int template_id;
    private int content_page;
    private int max_image_count;
    private List<TimeBookArticleObj> article_infos;
    private List<TFOBookContentModel> content_list = new ArrayList<>();
    private List<TFOBookElementModel> left_ads;
    private List<TFOBookElementModel> right_ads;

    /**
     * The value of the named size field (e.g. "book_width") at the current book scale.
     */
    public int getScaledSize(String fieldName) {
        try {
            Field field = TFOBookModel.class.getDeclaredField(fieldName);
            return Math.round(((Number) field.get(this)).floatValue() * BookModelCache.getInstance().getBookScale());
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException(fieldName, e);
        }
    }

    public boolean isLandScape() {
        return book_orientation == 1;
    }

    /**
     * Number of pictures shown in the book, counted when subscribed.
     */
    public Observable<Integer> calcImageCount() {
        return Observable.defer(() -> {
            int count = 0;
            for (TFOBookContentModel contentModel : getContentList()) {
                count += contentModel.getVisibleImageCount();
            }
            return Observable.just(count);
        });
    }

    /**
     * True while imageCount pictures stay within the book's limit; a book without a limit takes any.
     */
    public boolean checkMaxImageCount(int imageCount) {
        return max_image_count <= 0 || imageCount <= max_image_count;
    }

    public List<String> getAllContentIds() {
        List<String> ids = new ArrayList<>();
        for (TFOBookContentModel contentModel : getContentList()) {
            ids.add(contentModel.getContentId());
        }
        return ids;
    }

    /**
     * The pages whose ids are in contentIds, in book order.
     */
    public List<TFOBookContentModel> getContentModelsFromIDs(List<String> contentIds) {
        List<TFOBookContentModel> list = new ArrayList<>();
        for (TFOBookContentModel contentModel : getContentList()) {
            if (contentIds.contains(contentModel.getContentId())) {
                list.add(contentModel);
            }
        }
        return list;
    }

    public List<TFOBookElementModel> getAllElementByElementFlag(int elementFlag) {
        List<TFOBookElementModel> list = new ArrayList<>();
        for (TFOBookContentModel contentModel : getContentList()) {
            for (TFOBookElementModel elementModel : contentModel.getElementList()) {
                if (elementModel.getElementFlag() == elementFlag) {
                    list.add(elementModel);
                }
            }
        }
        return list;
    }

    /**
     * Index of the first content page, or of a slot for one not loaded yet (no type); with none (a
     * time book's info holds only its cover), the index after the pages there are.
     */
    public int getContentStartIndex() {
        for (int i = 0; i < getContentList().size(); i++) {
            if (getContentList().get(i).getContentType() == TFOBookContentModel.CONTENT_TYPE_CONTENT || getContentList().get(i).getContentType() == 0) {
                return i;
            }
        }
        return getContentList().size();
    }

    public String getBookId() {
        return book_id;
    }

    public long getBookType() {
        return book_type;
    }

    public int getPodType() {
        return pod_type;
    }

    public String getBookTitle() {
        return book_title;
    }

    public void setBookTitle(String book_title) {
        this.book_title = book_title;
    }

    public String getBookAuthor() {
        return book_author;
    }

    public void setBookAuthor(String book_author) {
        this.book_author = book_author;
    }

    public String getAuthorAvatar() {
        return author_avatar;
    }

    public String getBookCover() {
        return book_cover;
    }

    public void setBookCover(String book_cover) {
        this.book_cover = book_cover;
    }

    public String getBookSummary() {
        return book_summary;
    }

    public String getBookStyle() {
        return book_style;
    }

    public void setBookStyle(String book_style) {
        this.book_style = book_style;
    }

    public long getCreateDate() {
        return create_date;
    }

    public float getBookWidth() {
        return book_width;
    }

    public float getBookHeight() {
        return book_height;
    }

    public int getBookOrientation() {
        return book_orientation;
    }

    public float getBookTypeScale() {
        return book_type_scale;
    }

    public void setBookTypeScale(float book_type_scale) {
        this.book_type_scale = book_type_scale;
    }

    public int getTemplateId() {
        return template_id;
    }

    public void setTemplateId(Integer template_id) {
        this.template_id = template_id;
    }

    public int getContentPage() {
        return content_page;
    }

    public void setContentPage(int content_page) {
        this.content_page = content_page;
    }

    public List<TimeBookArticleObj> getArticleInfos() {
        return article_infos;
    }

    public List<TFOBookContentModel> getContentList() {
        if (content_list == null) {
            content_list = new ArrayList<>();
        }
        return content_list;
    }

    public List<TFOBookElementModel> getLeftADs() {
        return left_ads;
    }

    public List<TFOBookElementModel> getRightADs() {
        return right_ads;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Travels through a Parcel as its JSON text.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<TFOBookModel> CREATOR = new Creator<TFOBookModel>() {
        @Override
        public TFOBookModel createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), TFOBookModel.class);
        }

        @Override
        public TFOBookModel[] newArray(int size) {
            return new TFOBookModel[size];
        }
    };
}
