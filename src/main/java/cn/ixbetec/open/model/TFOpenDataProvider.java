/*
 * Eagerly created singleton that gathers the image models of the book's image elements. The work
 * is deferred, so the book is read from BookModelCache when a subscriber arrives, not when the
 * observable is built.
 */
package cn.ixbetec.open.model;

import cn.ixbetec.open.api.DataObservableProvider;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookImageModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;

import rx.Observable;
import rx.functions.Func0;

import java.util.ArrayList;
import java.util.List;

public class TFOpenDataProvider extends DataObservableProvider {

    private static final TFOpenDataProvider ourInstance = new TFOpenDataProvider();
    public static TFOpenDataProvider get() {
        return ourInstance;
    }

    private TFOpenDataProvider() {
    }

    public Observable<List<TFOBookImageModel>> getAllImageInBook() {
        return Observable.defer((Func0<Observable<List<TFOBookImageModel>>>) () -> {
            List<TFOBookImageModel> result = new ArrayList<>();
            TFOBookModel bookModel = BookModelCache.getInstance().getBookModel();
            // A null book or content list throws inside defer and reaches the subscriber as an
            // error.
            List<TFOBookContentModel> contentList = bookModel.getContentList();
            for (TFOBookContentModel model : contentList) {
                List<TFOBookElementModel> elementList = model.getElementList();
                for (TFOBookElementModel elementModel : elementList) {
                    // 只收集未删除、非辅助的图片元素
                    if (elementModel.getElementType() == 1
                            && !elementModel.isDeleted()
                            && elementModel.getElementAssist() == 0
                            && elementModel.getImageContentExpand() != null) {
                        result.add(elementModel.getImageContentExpand());
                    }
                }
            }
            // Emits one list, possibly empty, in content and element order.
            return Observable.just(result);
        });
    }
}
