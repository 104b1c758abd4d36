/*
 * Builds sticker views for the page elements that another ContentView supplies, borrowing its
 * element source and content ids. setupViews loads elements off the main thread, orders them by
 * depth and caches mask images not yet in the cache. It then drops assist and deleted elements
 * and, on the main thread, adds one StickerView per remaining element. Each view is also recorded
 * in stickerViews, which getStickerViews exposes.
 */
package cn.ixbetec.open.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import cn.ixbetec.open.TFOpen;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.managers.interfaces.IEditStickers;
import cn.ixbetec.open.model.BookModelCache;
import cn.ixbetec.open.util.FrescoUtils;
import cn.ixbetec.open.util.LogUtils;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class EditableContentView extends ContentView implements IEditStickers {
    List<StickerView> stickerViews = new ArrayList<>();
    ContentView contentView;
    boolean cover = false;
    long bookType;

    public EditableContentView(Context context,
                               ContentView contentView,
                               long bookType, boolean isCover) {
        super(context);
        this.contentView = contentView;
        this.cover = isCover;
        this.bookType = bookType;
    }

    @Override
    protected Observable<TFOBookElementModel> genElementsObservable() {
        return contentView.genElementsObservable();
    }

    @Override
    protected String getContentId(TFOBookElementModel element) {
        return contentView.getContentId(element);
    }

    @Override
    public List<StickerView> getStickerViews() {
        return stickerViews;
    }

    @Override
    public void setupViews() {
        if (TFOpen.getInstance().getConfig().isDebug())
            Timber.tag("page_loca").d(EditableContentView.class.getName() + "----setUpviews");

        // toSortedList waits for the source to complete, so nothing is shown until all elements
        // are read. With ascending depth, higher values are added later and drawn above earlier
        // ones.
        genElementsObservable()
                .subscribeOn(Schedulers.io())
                .toSortedList((s, s2) -> s.getElementDepth() - s2.getElementDepth())
                .flatMap(Observable::from)
                .flatMap(s -> {
                    // The caching result is dropped by the combiner, which passes the element on.
                    // Masks are cached even for elements the later filter removes.
                    if (!TextUtils.isEmpty(s.getElementMaskImage()) && !FrescoUtils.isInCache(s.getElementMaskImage())) {
                        return FrescoUtils.doCache(getContext(), s.getElementMaskImage());
                    }
                    return Observable.just(true);
                }, (s, aBoolean) -> s)
                .filter(s -> s.getElementAssist() == 0 &&
                        !s.isDeleted())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> stickerViews.clear())
                .subscribe(bookElementModel -> {
                    // The id is "sticker" followed by the current System.nanoTime() reading.
                    String stickerId = String.format("sticker%s", String.valueOf(System.nanoTime()));
                    StickerView stickerView = new StickerView(getContext(),
                            getContentId(bookElementModel), bookElementModel, stickerId);
                    stickerView.isCover(cover);
                    int offsetSize = stickerView.getOffsetSize();
                    // The view grows by offsetSize on every side and is shifted back by the same
                    // amount, so the element keeps its place. Width 200, left 50 and offset 10
                    // give a 220-wide view at margin 40.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            bookElementModel.getScaledSize("element_width") + offsetSize * 2,
                            bookElementModel.getScaledSize("element_height") + offsetSize * 2);
                    layoutParams.leftMargin = bookElementModel.getScaledSize("element_left") - offsetSize;
                    layoutParams.topMargin = bookElementModel.getScaledSize("element_top") - offsetSize;
                    // Right-page elements are shifted further by the wrapped view's left margin.
                    if (bookElementModel.isRight()) {
                        layoutParams.leftMargin += contentView.getLeftMargin();
                    }
                    LogUtils.dLog(EditableContentView.class.getName(), "StickerView ", String.valueOf(BookModelCache.getInstance().getBookScale()), String.valueOf(layoutParams.width), String.valueOf(layoutParams.height));
                    stickerView.showControlItems(false);

                    // The layout and the list receive each sticker in the same step, so their
                    // order matches.
                    addView(stickerView, layoutParams);
                    stickerViews.add(stickerView);

                }, throwable -> {
                    // Errors are only logged; stickers added before the failure stay in place.
                    Timber.tag(TAG).e(throwable);
                });
    }
}
