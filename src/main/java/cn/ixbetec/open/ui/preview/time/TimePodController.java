/*
 * Shows a book in a BookPodView as pages, filling content ten slots at a time. Book info comes
 * first, and the model's content list is padded with empty slots for every content page; each
 * response then overwrites those slots by index. bindTimeBook, jumpSpecifyType and
 * jumpSpecifyArticle reload the model, store a target in curIndex, then call showPod, which after
 * a delay calls setupPodData to hand the model to the view and move to the target. When the view
 * lands on a new ten-slot page, that page and its neighbours are loaded. Which request supplies
 * content depends on shelvesId, order and bindId.
 */
package cn.ixbetec.open.ui.preview.time;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOPublishObj;
import cn.ixbetec.open.model.TFOpenDataProvider;
import cn.ixbetec.open.ui.preview.OnPodPageChangeListener;
import cn.ixbetec.open.util.LogUtils;
import cn.ixbetec.open.util.rxutils.SchedulersCompat;
import cn.ixbetec.open.view.BookPodView;

import rx.Observable;
import rx.functions.Action1;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TimePodController implements ITimePodController {
    private String bindId;
    private TFOBookModel bookModel;
    private long bookType;
    private final BookPodView bookPodView;
    /**
     * Target view position waiting to be applied by setupPodData; 0 means no jump is pending.
     */
    private int curIndex;
    /**
     * Page number that the next concatenated response in getContentModelList belongs to; it
     * advances once per emission.
     */
    private int dataIndex;
    private final int defaultPageSize;
    private final FragmentManager fragmentManager;
    private boolean isLoadData;
    private boolean needModifyContent;
    private String openBookId;
    private String order;
    private final TFOpenDataProvider openDataProvider;
    /**
     * Ten-slot content page last requested; -1 means none, so the next page selection always
     * differs from it and triggers a load.
     */
    private int pageIndex;
    private OnPodPageChangeListener podPageChangeListener;
    private String shelvesId;
    private int themeId;

    public TimePodController(FragmentManager fragmentManager, BookPodView bookPodView, String shelvesId, int themeId) {
        this.curIndex = 0;
        this.pageIndex = -1;
        this.defaultPageSize = 10;
        this.fragmentManager = fragmentManager;
        this.bookPodView = bookPodView;
        this.openDataProvider = TFOpenDataProvider.get();
        this.themeId = themeId;
        // A shelf id of "0" counts as no shelf, which leaves shelvesId null so getBookContentList
        // uses one of the other sources.
        if (!TextUtils.equals(shelvesId, "0")) {
            this.shelvesId = shelvesId;
        }
        bookPodView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                if (TimePodController.this.podPageChangeListener != null) {
                    TimePodController.this.podPageChangeListener.onPageSelected(bookPodView.getPageCount(), position, bookPodView.getCurrentPageData());
                }

                // Maps a view position to a one-based ten-slot page: with contentStartIndex 3,
                // position 14 gives startPos 12 and page ceil(1.2)=2, and any position before the
                // content start gives page 0. getBookModel throws if no model has been loaded yet.
                int startPos = position - TimePodController.this.getBookModel().getContentStartIndex() + 1;
                int pageIndex;
                if (startPos < 0) {
                    pageIndex = 0;
                } else {
                    pageIndex = (int) Math.ceil(startPos / 10.0);
                }

                // Only a change of page starts loading, so moving within the same ten slots sends
                // no request.
                if (pageIndex != TimePodController.this.pageIndex) {
                    TimePodController.this.setPageIndex(pageIndex);
                    TimePodController.this.getContentModelList(TimePodController.this.openBookId, TimePodController.this.getPageIndex());
                }
            }
        });
    }

    @Override
    public void createBook(int type, String bookTitle, String subTitle, List<TFOPublishObj> bookPublishObjList) {
    }

    @Override
    public void unBindBook() {
        bookPodView.clearOnPageChangeListeners();
    }

    public void nextPage() {
        bookPodView.clickNext();
    }

    public void prePage() {
        bookPodView.clickPre();
    }

    public void deleteCurrentPage() {
    }

    /**
     * Placeholders are inserted before the model is stored, so getBookModel never returns a model
     * whose list lacks its content slots; a null model throws.
     */
    public void setBookModel(TFOBookModel bookModel) {
        if (bookModel != null) {
            initContentModel(bookModel);
            this.bookModel = bookModel;
            return;
        }
        throw new NullPointerException("bookModel不能为空");
    }

    public TFOBookModel getBookModel() {
        if (bookModel != null) {
            return bookModel;
        }
        throw new NullPointerException("bookModel为空！请在数据加载完成之后调用此方法！可通过注册OnPodPageChangeListener获取数据加载完成！");
    }

    /**
     * Moves the view directly, bypassing the pending jump handled in setupPodData.
     */
    public void setCurrentPage(int index) {
        needModifyContent = false;
        bookPodView.setCurrentIndex(index);
    }

    public boolean checkBindBook() {
        return !TextUtils.isEmpty(openBookId);
    }

    public void bindTimeBook(String openBookId) {
        this.openBookId = openBookId;
        init(openBookId);
    }

    /**
     * Chains three requests: the book type result is discarded, book info sets id, type and the
     * padded model, then page 1 is fetched. The subscriber fills page 1's slots and shows the pod.
     * The page-1 request uses the id passed in, not the id returned with the book info.
     */
    private void init(String openBookId) {
        openDataProvider.bookTypeInfo(openBookId, themeId)
                .flatMap(response -> openDataProvider.getBookInfo(openBookId, shelvesId, order, bindId))
                .flatMap(response -> {
                    TFOBookModel bookModel = response.getData();
                    this.openBookId = bookModel.getBookId();
                    this.bookType = bookModel.getBookType();
                    setBookModel(bookModel);
                    setPageIndex(1);
                    return getBookContentList(openBookId, getPageIndex());
                })
                .compose(SchedulersCompat.applyIoSchedulers())
                .doOnSubscribe(() -> {
                    if (podPageChangeListener != null) {
                        podPageChangeListener.onStartLoad();
                    }
                })
                .subscribe(response -> {
                    addContentModelList(response.getData(), getPageIndex());
                    showPod(getBookModel());
                }, (Action1<Throwable>) LogUtils::e);
    }

    /**
     * Inserts contentPage empty entries from contentStartIndex on, shifting later entries right:
     * with start 2 and contentPage 25, slots 2 to 26 become placeholders and the old entry at 2
     * moves to 27.
     */
    private void initContentModel(TFOBookModel bookModel) {
        int contentStartIndex = bookModel.getContentStartIndex();
        int contentPage = bookModel.getContentPage();
        for (int i = contentStartIndex; i < contentStartIndex + contentPage; i++) {
            bookModel.getContentList().add(i, new TFOBookContentModel());
        }
    }

    public Observable<TFOBaseResponse<List<TFOBookContentModel>>> getBookContentList(String openBookId, int pageIndex) {
        return getBookContentList(openBookId, pageIndex, 10);
    }

    /**
     * A set shelvesId selects the shelf request. Otherwise an empty order or bindId selects the
     * plain content list, and only when both are set is the split-book request used, which takes
     * pageSize before pageIndex.
     */
    public Observable<TFOBaseResponse<List<TFOBookContentModel>>> getBookContentList(String openBookId, int pageIndex, int pageSize) {
        if (!TextUtils.isEmpty(shelvesId)) {
            return openDataProvider.viewShelvesTimeBook(openBookId, bookType, shelvesId, pageIndex, pageSize);
        } else if (TextUtils.isEmpty(order) || TextUtils.isEmpty(bindId)) {
            return openDataProvider.getBookContentList(openBookId, pageIndex, pageSize);
        } else {
            return openDataProvider.viewSplitBook2(openBookId, bookType, order, bindId, pageSize, pageIndex);
        }
    }

    /**
     * Unlike getBookContentList, this already applies the IO schedulers and the start-of-load
     * callback, so callers only subscribe.
     */
    public Observable<TFOBaseResponse<TFOBookModel>> getBookInfo(String openBookId) {
        return openDataProvider.getBookInfo(openBookId, shelvesId, order, bindId)
                .compose(SchedulersCompat.applyIoSchedulers())
                .doOnSubscribe(() -> {
                    if (podPageChangeListener != null) {
                        podPageChangeListener.onStartLoad();
                    }
                });
    }

    public void setupPodData() {
        if (bookModel != null) {
            LogUtils.d("podBook", "setupPodData currentIndex" + curIndex + "---" + bookModel.getContentList().size());
            // With no pending target, the view's own position is kept, capped at the list size.
            if (curIndex <= 0 && bookPodView != null) {
                if (bookPodView.getCurrentIndex() > bookModel.getContentList().size()) {
                    curIndex = bookModel.getContentList().size();
                } else {
                    curIndex = bookPodView.getCurrentIndex();
                }
            }

            // A target entry with no elements is skipped by moving one slot forward; only a single
            // slot is skipped.
            if (curIndex < bookModel.getContentList().size()
                    && bookModel.getContentList().get(curIndex).getElementList().size() <= 0) {
                curIndex++;
            }
            bookPodView.setupPodData(fragmentManager, false, bookModel, false, podPageChangeListener);
            // The jump runs 360 ms after the view is set up, and curIndex is cleared afterwards so
            // a later redisplay keeps the reader's position instead of jumping again.
            bookPodView.postDelayed(() -> {
                if (curIndex != 0) {
                    needModifyContent = true;
                    bookPodView.setCurrentIndex(curIndex);
                    curIndex = 0;
                }
            }, 360);
            bookPodView.setOnAdapterInitListener(() -> {
                if (podPageChangeListener != null) {
                    podPageChangeListener.onLoadComplete(0);
                }
            });
            return;
        }
        throw new NullPointerException("bookModel为空！请在数据加载完成之后调用此方法！可通过注册OnPodPageChangeListener获取数据加载完成！");
    }

    private void showPod(TFOBookModel bookModel) {
        // The delay is 500 ms in landscape and 100 ms otherwise before setupPodData runs.
        Observable.defer(() -> Observable.just(bookModel))
                .delay(bookModel.isLandScape() ? 500 : 100, TimeUnit.MILLISECONDS)
                .compose(SchedulersCompat.applyComputationSchedulers())
                .subscribe(pb -> setupPodData(), (Action1<Throwable>) LogUtils::e);
    }

    private int getPageIndex() {
        return pageIndex;
    }

    private void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void addOnPodPageChangeListener(OnPodPageChangeListener onPodPageChangeListener) {
        this.podPageChangeListener = onPodPageChangeListener;
    }

    public void setSplitBookInfo(String order, String bindId) {
        this.order = order;
        this.bindId = bindId;
    }

    private void getContentModelList(String openBookId, int pageIndex) {
        // A page index of -1 means no page, and nothing is loaded.
        if (pageIndex != -1) {
            // Each request defaults to one null emission, so the concat always yields three items
            // in the order previous, current, next. This keeps dataIndex aligned when a page needs
            // no request.
            Observable<TFOBaseResponse<List<TFOBookContentModel>>> preObservable = Observable.just(null);
            Observable<TFOBaseResponse<List<TFOBookContentModel>>> currentObservable = Observable.just(null);
            Observable<TFOBaseResponse<List<TFOBookContentModel>>> nextObservable = Observable.just(null);
            List<TFOBookContentModel> contentModelList = getBookModel().getContentList();
            isLoadData = false;
            int preCount = pageIndex - 1;
            // A page needs loading when its first slot, (page-1)*10+contentStartIndex, still has
            // an empty contentId: for page 3 with start 3, the previous page is checked at slot
            // 13.
            if (preCount >= 1 && TextUtils.isEmpty(contentModelList.get(((pageIndex - 2) * 10) + getBookModel().getContentStartIndex()).getContentId())) {
                preObservable = getBookContentList(openBookId, preCount);
                isLoadData = true;
            }

            if (pageIndex >= 1 && TextUtils.isEmpty(contentModelList.get((preCount * 10) + getBookModel().getContentStartIndex()).getContentId())) {
                currentObservable = getBookContentList(openBookId, pageIndex);
                isLoadData = true;
            }

            // The next page is requested only while page*10 is below contentPage, that is, while
            // content slots remain beyond the current page.
            if ((pageIndex * 10) < getBookModel().getContentPage() && TextUtils.isEmpty(contentModelList.get(((pageIndex * 10) + getBookModel().getContentStartIndex())).getContentId())) {
                nextObservable = getBookContentList(openBookId, pageIndex + 1);
                isLoadData = true;
            }

            // Starts one below the previous page so the first increment lands on it: for page 3
            // the emissions go to pages 2, 3 and 4, and for page 0 they go to -1, 0 and 1, where
            // only page 1 can carry data.
            dataIndex = pageIndex - 2;
            Observable.concat(preObservable, currentObservable, nextObservable)
                    .compose(SchedulersCompat.applyIoSchedulers())
                    .doOnSubscribe(() -> {
                        // isLoadData is true when a real request was queued, and it is set again
                        // by each non-null response. Both the error and completion handlers
                        // redisplay only when it is true.
                        if (podPageChangeListener != null && isLoadData) {
                            podPageChangeListener.onStartLoad();
                        }
                    })
                    .subscribe(response -> {
                        dataIndex++;
                        LogUtils.d("pageIndex", "dataIndex is " + dataIndex);
                        if (response != null && response.getData() != null) {
                            isLoadData = true;
                            addContentModelList(response.getData(), dataIndex);
                        }
                    }, e -> {
                        LogUtils.e(e);
                        if (isLoadData) {
                            showPod(getBookModel());
                        }
                    }, () -> {
                        if (isLoadData) {
                            showPod(getBookModel());
                        }
                    });
        }
    }

    private void addContentModelList(List<TFOBookContentModel> tfoBookContentModelList, int dataIndex) {
        // Page n starts at slot (n-1)*10+contentStartIndex: page 2 with start 3 overwrites slots
        // 13 onward, one returned entry per slot.
        int startPos = ((dataIndex - 1) * 10) + getBookModel().getContentStartIndex();
        for (int i = 0; i < tfoBookContentModelList.size(); i++) {
            getBookModel().getContentList().set(i + startPos, tfoBookContentModelList.get(i));
        }
        LogUtils.d("PageIndex", "currentIndex--->" + getPageIndex());
    }

    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
    }

    public int getCurIndex() {
        return this.curIndex;
    }

    /**
     * Resetting pageIndex to -1 makes the next page selection load content again. Only book info
     * is fetched here, so the new model holds placeholders until paging fills them.
     */
    public void jumpSpecifyType(String openBookId, int aimContentType) {
        setPageIndex(-1);
        getBookInfo(openBookId).subscribe(response -> {
            TFOBookModel model = response.getData();
            bookType = model.getBookType();
            setBookModel(model);
            // For the plain content type, the target is the first content slot.
            if (aimContentType == TFOBookContentModel.CONTENT_TYPE_CONTENT) {
                curIndex = model.getContentStartIndex();
                showPod(getBookModel());
                return;
            }
            Observable.defer(
                    () -> Observable.just(getBookModel())
            ).flatMap(podBook -> Observable.from(podBook.getContentList())
                    .takeFirst(model1 -> model1.getContentType() == aimContentType)
                    .map(model1 -> podBook.getContentList().indexOf(model1))
                    .map(integer -> podBook.isLandScape() ? integer / 2 : integer)
            )
                    .compose(SchedulersCompat.applyIoSchedulers())
                    .doOnTerminate(() -> showPod(getBookModel()))
                    .subscribe(integer -> {
                        if (integer > 0) {
                            curIndex = integer;
                        }
                    }, (Action1<Throwable>) LogUtils::e);
        }, (Action1<Throwable>) LogUtils::e);
    }

    public void jumpSpecifyArticle(String openBookId, String contentId) {
        setPageIndex(-1);
        // "0" or an empty id opens the first content page and fills it, and "1" targets the last
        // content slot without loading content: start 3 with contentPage 25 gives slot 27. Any
        // other id is looked up in the current model.
        if (TextUtils.isEmpty(contentId) || TextUtils.equals(contentId, "0")) {
            openDataProvider.getBookInfo(openBookId, shelvesId, order, bindId)
                    .flatMap(response -> {
                        TFOBookModel model = response.getData();
                        this.openBookId = model.getBookId();
                        this.bookType = model.getBookType();
                        setBookModel(model);
                        setPageIndex(1);
                        return getBookContentList(openBookId, getPageIndex());
                    })
                    .compose(SchedulersCompat.applyIoSchedulers())
                    .doOnSubscribe(() -> {
                        if (podPageChangeListener != null) {
                            podPageChangeListener.onStartLoad();
                        }
                    })
                    .subscribe(response -> {
                        addContentModelList(response.getData(), getPageIndex());
                        curIndex = getBookModel().getContentStartIndex();
                        showPod(getBookModel());
                    }, (Action1<Throwable>) LogUtils::e);
        } else if (TextUtils.equals(contentId, "1")) {
            openDataProvider.getBookInfo(openBookId, shelvesId, order, bindId)
                    .compose(SchedulersCompat.applyIoSchedulers())
                    .doOnSubscribe(() -> {
                        if (podPageChangeListener != null) {
                            podPageChangeListener.onStartLoad();
                        }
                    })
                    .subscribe(response -> {
                        TFOBookModel model = response.getData();
                        bookType = model.getBookType();
                        setBookModel(model);
                        curIndex = (model.getContentStartIndex() + model.getContentPage()) - 1;
                        showPod(getBookModel());
                    }, (Action1<Throwable>) LogUtils::e);
        } else {
            // This branch reads the bookModel field, so a model must already be loaded. The scan
            // ends at a type-1 entry without a reContentId, or, once curIndex is positive, at the
            // first non-matching entry, so curIndex holds the last matching slot.
            for (int i = 0; i < bookModel.getContentList().size(); i++) {
                TFOBookContentModel model = bookModel.getContentList().get(i);
                if (model.getContentType() == 1 && TextUtils.isEmpty(model.getReContentId())) {
                    break;
                }
                if (contentId.equals(model.getReContentId())) {
                    curIndex = i;
                } else if (curIndex > 0) {
                    break;
                }
            }
            // The match is kept as an offset from the content start plus one, then re-based on the
            // reloaded model: a match at slot 7 with start 3 gives 5, and a reloaded start of 3
            // makes the target 8.
            curIndex = (curIndex + 1) - bookModel.getContentStartIndex();
            getBookInfo(openBookId).subscribe(response -> {
                TFOBookModel model = response.getData();
                bookType = model.getBookType();
                setBookModel(model);
                curIndex += model.getContentStartIndex();
                showPod(getBookModel());
            }, (Action1<Throwable>) LogUtils::e);
        }
    }
}
