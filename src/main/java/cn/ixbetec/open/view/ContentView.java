/*
 * Abstract FrameLayout base for views built from TFOBookElementModel elements. Subclasses supply
 * the element stream, map elements to content ids and build child views in setupViews.
 * applyFilters is a reusable transformer that can be composed onto that stream to order and prune
 * elements before views are made.
 */
package cn.ixbetec.open.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import cn.ixbetec.open.R;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

import java.util.List;

public abstract class ContentView extends FrameLayout {
    /**
     * Uses the runtime subclass's simple name, so each subclass gets its own tag.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Starts at 0 and is only read back through getLeftMargin; subclasses assign it.
     */
    protected int leftMargin = 0;

    public ContentView(Context context) {
        super(context);
    }

    protected abstract String getContentId(TFOBookElementModel model);

    /**
     * 创建元素对应的控件.
     */
    public abstract void setupViews();

    /**
     * Sorts elements by depth and keeps only visible, non-assist elements with content
     * that is not just the input placeholder text.
     */
    public <T> Observable.Transformer<T, T> applyFilters() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                // toSortedList buffers every item until the source completes, so nothing is
                // emitted downstream before then.
                return tObservable.toSortedList(new Func2<T, T, Integer>() {
                    @Override
                    public Integer call(T t, T t2) {
                        // Ascending depth: with depths 3 and 1 the result is 2, so the depth-1
                        // element comes first.
                        return ((TFOBookElementModel)t).getElementDepth() - ((TFOBookElementModel)t2).getElementDepth();
                    }
                }).flatMap(new Func1<List<T>, Observable<T>>() {
                       @Override
                       public Observable<T> call(List<T> ts) {
                           return Observable.from(ts);
                       }
                   }
                ).filter(new Func1<T, Boolean>() {
                    @Override
                    public Boolean call(T t) {
                        // T must actually be TFOBookElementModel, or this cast throws
                        // ClassCastException.
                        TFOBookElementModel elementModel = (TFOBookElementModel) t;
                        return elementModel.getElementAssist() == 0 && !elementModel.isDeleted() && !TextUtils.isEmpty(elementModel.getElementContent());
                    }
                }).filter(new Func1<T, Boolean>() {
                    @Override
                    public Boolean call(T t) {
                        TFOBookElementModel elementModel = (TFOBookElementModel) t;
                        // This runs after the previous filter, which guarantees non-empty content,
                        // so trim cannot hit null. Placeholder text is dropped only when there is
                        // no background.
                        return !(TextUtils.isEmpty(elementModel.getElementBackground()) && elementModel.getElementContent().trim().equals(getContext().getString(R.string.please_input_text)));
                    }
                });
            }
        };
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    protected abstract Observable<TFOBookElementModel> genElementsObservable();
}
