/*
 * Process-wide singleton holding the book being edited, its view scale, cached book-type info and
 * a comma-separated list of edited article ids. The book model is read lazily from TFOFastData's
 * stored copy and written back there on every set. Book-type info is kept both in a small map and
 * in Remember under "book_type_" plus the id. getADElements picks a page's ad elements from the
 * cached book's left or right ad list.
 */
package cn.ixbetec.open.model;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.response.BookTypeInfo;
import cn.ixbetec.open.util.GsonUtils;
import cn.ixbetec.open.util.LogUtils;
import cn.ixbetec.open.util.Remember;

import com.google.gson.Gson;

import rx.Observable;
import rx.functions.Func0;

import java.util.ArrayList;
import java.util.List;

public final class BookModelCache {
    private        float                   curBookViewScale = 1.0f;
    private        TFOBookModel            bookModel;
    /**
     * Memory half of the book-type cache; entries loaded from storage by getBookTypeInfo are not
     * put back here.
     */
    private        ArrayMap<Long, BookTypeInfo> bookTypeInfoMap  = new ArrayMap<>(5);

    private volatile static BookModelCache ourInstance;

    public static BookModelCache getInstance() {
        if (ourInstance == null) {
            synchronized (BookModelCache.class) {
                if (ourInstance == null) {
                    ourInstance = new BookModelCache();
                }
            }
        }
        return ourInstance;
    }
    /**
     * Edit history of article ids; null until the first valid id is appended, and again after
     * clearEditHistory.
     */
    private StringBuffer sf = null;
    /**
     * Empty ids and "0" are ignored. An id already in the list is not appended
     * again, e.g. "7", "8", "7" gives "7,8".
     */
    public StringBuffer appendArticleId(String articleId){
        if(TextUtils.isEmpty(articleId)||"0".equals(articleId))
            return sf;
        if(sf==null){
            sf = new StringBuffer();
            sf.append(articleId);
        }else if ((","+sf+",").indexOf(","+articleId+",")<0)
            sf.append(',').append(articleId);
        return sf;
    }
    public String getEditHistory(){
        if(sf==null)
            return null;
        return sf.toString();
    }
    public void clearEditHistory(){
        if(sf!=null)
            sf=null;
    }
    public TFOBookModel getBookModel() {
        // Loads the stored copy only while no model is cached in memory.
        if(bookModel==null)
            bookModel = TFOFastData.getCurrentBookModel();
        return bookModel;
    }

    public TFOBookModel getCopyBookModel(){
        TFOBookModel currentBookModel = TFOFastData.getCurrentBookModel();
        // Uses the stored copy unless it is missing or belongs to a different book than the cached
        // one. In those cases the cached model is deep-copied through a JSON round trip. Either
        // way the result is an object built from JSON, separate from the cached model.
        if(currentBookModel == null||(bookModel != null&&!currentBookModel.getBookId().equals(bookModel.getBookId()))) {
            currentBookModel = GsonUtils.jsonTobean(GsonUtils.beanToJson(bookModel), TFOBookModel.class);
        }
        LogUtils.dLog("getCopyBookModel", String.valueOf(currentBookModel.getContentList().size()));
        return currentBookModel;
    }

    public void setBookModel(TFOBookModel bookModel) {
        LogUtils.dLog("setBookModel", String.valueOf(bookModel.getContentList().size()));
        this.bookModel = bookModel;
        // Persists the model through TFOFastData. No scheduler is applied, so the save runs on the
        // calling thread, and any error is only logged.
        Observable.defer((Func0<Observable<TFOBookModel>>) () -> Observable.just(bookModel))
                .filter(model -> model != null)
                .subscribe(model -> TFOFastData.saveCurrentBookModel(model), e-> LogUtils.e(e));
    }

    public float getBookScale() {
        return curBookViewScale;
    }

    public void setBookScale(float mCurBookViewScale) {
        this.curBookViewScale = mCurBookViewScale;
    }

    public BookTypeInfo getBookTypeInfo(long bookTypeId) {
        if (bookTypeInfoMap.get(bookTypeId) != null) {
            return bookTypeInfoMap.get(bookTypeId);
        }
        // A miss in memory falls back to the stored JSON for this id; the parsed result is not put
        // back into the map.
        String string = Remember.getString(String.format("book_type_%s", String.valueOf(bookTypeId)), "");
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        return new Gson().fromJson(string, BookTypeInfo.class);
    }

    public void setBookTypeInfo(long bookTypeId, BookTypeInfo bookTypeInfo) {
        Remember.putString("book_type_" + bookTypeId, new Gson().toJson(bookTypeInfo));
        this.bookTypeInfoMap.put(bookTypeId, bookTypeInfo);
    }


    public List<TFOBookElementModel> getADElements(TFOBookContentModel contentModel) {
        List<TFOBookElementModel> adElements = new ArrayList<>();
        if (contentModel.getAdList() == null || contentModel.getAdList().size() == 0) {
            return adElements;
        }
        // Right-hand pages take ads from the book's right list, all others from the left list.
        List<TFOBookElementModel> elements = contentModel.isRightPage() ? bookModel
                .getRightADs() : bookModel.getLeftADs();
        for (long adId : contentModel.getAdList()) {
            for (TFOBookElementModel element : elements) {
                if (adId == element.getElementId()) {
                    // Flag 3 elements get this page's number as content and are added as a copy.
                    // Other matching elements are added as the shared instance.
                    if (element.getElementFlag() == 3) {
                        element.setElementContent(String.valueOf(contentModel.getLoc_pageNumber()));
                        adElements.add(new TFOBookElementModel(element));
                    } else {
                        adElements.add(element);
                    }
                    // Stops at the first element with this ad id; ad ids with no match are
                    // skipped.
                    break;
                }
            }
        }

        return adElements;
    }
}
