package cn.ixbetec.open.api.bean.obj;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * One page of a book: its type (cover, content, inserted page...), the template it was laid out
 * with, its background colour or image, the elements on it, the ids of the ads shown on it and the
 * user texts it carries. Pages alternate right, left, right... from the first one.
 */
public class TFOBookContentModel implements Parcelable {

    public static final int CONTENT_TYPE_CONTENT = 1;
    public static final int CONTENT_TYPE_FEIYE = 2;
    public static final int CONTENT_TYPE_COVER_1 = 3;
    public static final int CONTENT_TYPE_COVER_4 = 4;
    public static final int CONTENT_TYPE_COVER_2 = 5;
    public static final int CONTENT_TYPE_COVER_3 = 6;
    public static final int CONTENT_TYPE_INSERT_PAGE = 8;
    public static final int CONTENT_TYPE_JIYUYE = 11;

    public static final int PAGE_LEFT = 0;
    public static final int PAGE_RIGHT = 1;

    private String content_id;
    private int content_type;
    private String template_id;
    private int template_flag;
    private String template_file_name;
    private String re_content_id;
    private String re_sub_content_id;
    private String page_color;
    private String page_image;
    private int page_type;
    private int loc_pageNumber;
    private List<Long> ad_list;
    private HashMap<String, String> user_info;
    private List<TFOBookElementModel> element_list = new ArrayList<>();

    public TFOBookContentModel() {
    }

    public String getContentId() {
        return content_id;
    }

    public int getContentType() {
        return content_type;
    }

    public String getTemplateId() {
        return template_id;
    }

    public void setTemplateId(String template_id) {
        this.template_id = template_id;
    }

    /**
     * 2 for a template laid over both pages of a spread.
     */
    public int getTemplateFlag() {
        return template_flag;
    }

    public boolean isSingleTemplate() {
        return template_flag != 2;
    }

    public String getTemplateFileName() {
        return template_file_name;
    }

    public String getReContentId() {
        return re_content_id;
    }

    public void setReContentId(String re_content_id) {
        this.re_content_id = re_content_id;
    }

    public String getReSubContentId() {
        return re_sub_content_id;
    }

    public String getPageColor() {
        return page_color;
    }

    public void setPageColor(String page_color) {
        this.page_color = page_color;
    }

    public String getPageImage() {
        return page_image;
    }

    public void setPageImage(String page_image) {
        this.page_image = page_image;
    }

    public int getPageType() {
        return page_type;
    }

    public void setPageType(int page_type) {
        this.page_type = page_type;
    }

    public boolean isRightPage() {
        return page_type == PAGE_RIGHT;
    }

    /**
     * Sets the side of the page and marks each of its elements for that side.
     */
    public void setRightPage(boolean rightPage) {
        this.page_type = rightPage ? PAGE_RIGHT : PAGE_LEFT;
        for (TFOBookElementModel elementModel : getElementList()) {
            elementModel.setRight(rightPage);
        }
    }

    public int getLoc_pageNumber() {
        return loc_pageNumber;
    }

    public List<Long> getAdList() {
        return ad_list;
    }

    public HashMap<String, String> getUserInfo() {
        return user_info;
    }

    public boolean haveUserInfo() {
        return user_info != null && user_info.size() > 0;
    }

    public boolean inUserInfo(String key) {
        return haveUserInfo() && !TextUtils.isEmpty(key) && user_info.containsKey(key);
    }

    public List<TFOBookElementModel> getElementList() {
        if (element_list == null) {
            element_list = new ArrayList<>();
        }
        return element_list;
    }

    public void removeElement(long elementId) {
        for (Iterator<TFOBookElementModel> it = getElementList().iterator(); it.hasNext(); ) {
            if (it.next().getElementId() == elementId) {
                it.remove();
            }
        }
    }

    /**
     * The element of this page with that id, not counting assist copies.
     */
    public TFOBookElementModel getElementModel(long elementId) {
        for (TFOBookElementModel elementModel : getElementList()) {
            if (elementModel.getElementId() == elementId && elementModel.getElementAssist() == 0) {
                return elementModel;
            }
        }
        return null;
    }

    /**
     * The assist copy on this page of the element with that id.
     */
    public TFOBookElementModel getCopyElementModel(long elementId) {
        for (TFOBookElementModel elementModel : getElementList()) {
            if (elementModel.getElementId() == elementId && elementModel.getElementAssist() == 1) {
                return elementModel;
            }
        }
        return null;
    }

    /**
     * Images shown on this page: image elements that are neither deleted nor assist copies and
     * have a picture.
     */
    public int getVisibleImageCount() {
        int count = 0;
        for (TFOBookElementModel elementModel : getElementList()) {
            if (elementModel.getElementType() == 1 && !elementModel.isDeleted()
                    && elementModel.getElementAssist() == 0
                    && elementModel.getImageContentExpand() != null
                    && !TextUtils.isEmpty(elementModel.getImageContentExpand().getImageUrl())) {
                count++;
            }
        }
        return count;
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

    public static final Creator<TFOBookContentModel> CREATOR = new Creator<TFOBookContentModel>() {
        @Override
        public TFOBookContentModel createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), TFOBookContentModel.class);
        }

        @Override
        public TFOBookContentModel[] newArray(int size) {
            return new TFOBookContentModel[size];
        }
    };
}
