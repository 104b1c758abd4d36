/*
 * Lays out the elements of two facing pages in one view. setupViews streams the left page's
 * elements and then the right page's through ContentView's applyFilters. Each element becomes a
 * view from SingleContentView.createElementView. An element flagged isRight is offset by
 * leftMargin, which holds one page width at the current scale, and gets the right page as its
 * page; every other element sits at x 0 with the left page. setScale must run before setupViews
 * for a new scale to apply.
 */
package cn.ixbetec.open.view;

import android.content.Context;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.model.BookModelCache;
import cn.ixbetec.open.util.LogUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Draws the elements of a spread: the left page, and the right page moved right by one page
 * width.
 */
public class DoubleContentView extends ContentView {

    protected final TFOBookContentModel leftContent;
    protected final TFOBookContentModel rightContent;
    protected final int currentPosition;
    protected float scale = BookModelCache.getInstance().getBookScale();

    public DoubleContentView(Context context, TFOBookContentModel leftContentModel, TFOBookContentModel rightContentModel, int currentPosition) {
        super(context);
        this.leftContent = leftContentModel;
        this.rightContent = rightContentModel;
        this.currentPosition = currentPosition;
        // One page width at the scale, for example book width 500 at scale 0.6 gives 300.
        this.leftMargin = Math.round(BookModelCache.getInstance().getBookModel().getBookWidth() * scale);
    }

    /**
     * Recomputes leftMargin with the new scale; views already built keep their old sizes until
     * setupViews runs again.
     */
    void setScale(float scale) {
        this.scale = scale;
        this.leftMargin = Math.round(BookModelCache.getInstance().getBookModel().getBookWidth() * scale);
    }

    @Override
    protected String getContentId(TFOBookElementModel model) {
        // Finds the element in the left page's list with List.contains, which compares by equals;
        // any element not found there is credited to the right page.
        return leftContent.getElementList().contains(model) ? leftContent.getContentId() : rightContent.getContentId();
    }

    @Override
    protected Observable<TFOBookElementModel> genElementsObservable() {
        // concat emits every left element before any right one, so right-page views are added
        // later and draw over left-page views where they overlap.
        return Observable.concat(Observable.from(leftContent.getElementList()), Observable.from(rightContent.getElementList()));
    }

    @Override
    public void setupViews() {
        // Clears earlier element views so that calling setupViews again does not add them twice;
        // stream errors go to LogUtils.e.
        removeAllViews();
        genElementsObservable()
                .compose(this.<TFOBookElementModel>applyFilters())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(element -> addView(SingleContentView.createElementView(getContext(), element,
                        element.isRight() ? rightContent : leftContent, scale,
                        element.isRight() ? leftMargin : 0)), LogUtils::e);
    }
}
