/*
 * Loads a book model through TFOpenDataProvider and hands it to a BookPodView pager, choosing
 * which page to open first. Each entry point builds an Observable of the book and passes it to an
 * init method. init fires onStartLoad, records the book id and type, then passes the model through
 * showPod to setBookModel. curIndex is shared state: entry points and init store a pending target
 * page in it, setBookModel adjusts it, and a delayed post moves the pager there and resets it to
 * 0. Page selections in the view are forwarded to the registered OnPodPageChangeListener.
 */
package cn.ixbetec.open.ui.preview;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOPublishObj;
import cn.ixbetec.open.model.TFOpenDataProvider;
import cn.ixbetec.open.util.LogUtils;
import cn.ixbetec.open.util.rxutils.SchedulersCompat;
import cn.ixbetec.open.view.BookPodView;

import rx.Observable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PodController implements IPodController {

    private final BookPodView bookPodView;
    private final FragmentManager fragmentManager;
    private final TFOpenDataProvider openDataProvider;
    /**
     * Taken from each loaded response; non-empty means a book is bound (see checkBindBook), and
     * updatePod reuses it to reload after a save.
     */
    private String openBookId;
    private long bookType;
    private OnPodPageChangeListener podPageChangeListener;
    /**
     * Pending page to open after the next setBookModel; 0 means no jump.
     */
    private int curIndex;
    /**
     * Last model given to setBookModel; null until the first load finishes.
     */
    private TFOBookModel bookModel;

    public PodController(FragmentManager fragmentManager,
                         BookPodView bookPodView) {
        this.bookPodView = bookPodView;
        this.fragmentManager = fragmentManager;
        openDataProvider = TFOpenDataProvider.get();
        // Forwards each pager selection with the total page count and the current page data.
        bookPodView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (podPageChangeListener != null) {
                    podPageChangeListener.onPageSelected(bookPodView.getPageCount(),
                            position, bookPodView.getCurrentPageData());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * onStartLoad fires when the subscription begins. On success the book id and type are kept for
     * later reloads before display. Errors are only logged, so the listener gets no completion
     * call after a failed load.
     */
    private void init(Observable<TFOBaseResponse<TFOBookModel>> observable) {
        observable.compose(SchedulersCompat.applyIoSchedulers())
                .doOnSubscribe(() -> {
                    if (podPageChangeListener != null) {
                        podPageChangeListener.onStartLoad();
                    }
                })
                .subscribe((response) -> {
                    TFOBookModel bookModel = response.getData();
                    openBookId = bookModel.getBookId();
                    bookType = bookModel.getBookType();
                    showPod(bookModel);
                }, (e) -> {
                    LogUtils.e(e);
                });
    }

    private void showPod(TFOBookModel bookModel) {
        // Landscape books wait 500 ms before reaching setBookModel; portrait ones are passed on
        // without delay.
        Observable.defer(() -> Observable.just(bookModel))
                .delay(bookModel.isLandScape() ? 500L : 0L, TimeUnit.MILLISECONDS).compose(SchedulersCompat.applyComputationSchedulers()).subscribe((model) -> {
            setBookModel(model);
        }, (e) -> {
            LogUtils.e(e);
        });
    }

    @Override
    public void addOnPodPageChangeListener(OnPodPageChangeListener podPageChangeListener) {
        this.podPageChangeListener = podPageChangeListener;
    }

    /**
     * remoteScrollContentId picks the opening page. Empty or "0" opens at the first content-type
     * entry, "1" opens at the start of the last run of content pages, and any other value is a
     * reContentId to scroll to.
     */
    public void bind(String bookId, long bookType, boolean fromLocal, String remoteScrollContentId) {
        if (TextUtils.isEmpty(remoteScrollContentId) || "0".equals(remoteScrollContentId)) {
            bindBookDefaultScroll2Type(bookId, bookType, fromLocal, TFOBookContentModel.CONTENT_TYPE_CONTENT);
        } else if ("1".equals(remoteScrollContentId)) {
            //定位到最后一条内容的起始页

            openDataProvider.getBook(bookId, bookType, fromLocal).compose(SchedulersCompat.applyIoSchedulers())
                    .doOnSubscribe(() -> {
                        if (podPageChangeListener != null) {
                            podPageChangeListener.onStartLoad();
                        }
                    })
                    .flatMap((response) -> {
                        TFOBookModel bookModel = response.getData();
                        curIndex = 0;
                        String lastContentId = "";
                        int currentCount = 0;
                        // Walks content-type entries, keeping curIndex at the latest one and
                        // counting how many consecutive ones share its reContentId; a non-content
                        // entry after a content page past index 0 ends the walk. Example: content
                        // at 2, 3 and 4 with ids A, B, B and a non-content entry at 5 leaves
                        // curIndex 4 and a count of 2.
                        for (int i = 0; i < bookModel.getContentList().size(); i++) {
                            if (bookModel.getContentList().get(i).getContentType() ==
                                    TFOBookContentModel.CONTENT_TYPE_CONTENT) {
                                curIndex = i;
                                if (lastContentId.equals(bookModel.getContentList().get(i).getReContentId())) {
                                    currentCount++;
                                } else {
                                    lastContentId = bookModel.getContentList().get(i).getReContentId();
                                    currentCount = 1;
                                }
                            }else if(curIndex > 0){
                                break;
                            }
                        }
                        // Steps back to the first page of that run: 4 - 2 + 1 = 3 in the example
                        // above.
                        curIndex = curIndex - currentCount + 1;
                        return Observable.just(bookModel);
                    })
                    .compose(SchedulersCompat.applyIoSchedulers())
                    .subscribe((model) -> {
                        showPod(model);
                    }, (e) -> {
                        LogUtils.e(e);
                    });

        } else {
            openDataProvider.getBook(bookId, bookType, fromLocal).compose(SchedulersCompat.applyIoSchedulers())
                    .doOnSubscribe(() -> {
                        if (podPageChangeListener != null) {
                            podPageChangeListener.onStartLoad();
                        }
                    })
                    .flatMap((response) -> {
                        TFOBookModel bookModel = response.getData();
                        curIndex = 0;
                        // Keeps the last matching index of the first run of matches past index 0,
                        // then stops at the next mismatch.
                        for (int i = 0; i < bookModel.getContentList().size(); i++) {
                            if (remoteScrollContentId.equals(bookModel.getContentList().get(i).getReContentId())) {
                                curIndex = i;
                            }else if(curIndex > 0){
                                break;
                            }
                        }
                        // Targets the entry after the last match: matches at 3 and 4 give 5, and
                        // no match gives 1.
                        curIndex += 1;
                        return Observable.just(bookModel);
                    })
                    .compose(SchedulersCompat.applyIoSchedulers())
                    .subscribe((model) -> {
                        showPod(model);
                    }, (e) -> {
                        LogUtils.e(e);
                    });

        }
    }

    @Override
    public void bindBook(String bookId, long bookType, boolean fromServer) {
        init(openDataProvider.getBook(bookId, bookType, fromServer));
    }

    /**
     * Opens at the first entry of contentType through the two-argument init.
     */
    public void bindBookDefaultScroll2Type(String bookId, long bookType, boolean fromServer,int contentType) {
        init(openDataProvider.getBook(bookId, bookType, fromServer), contentType);
    }

    @Override
    public boolean checkBindBook() {
        // Stays false until a load has completed and stored a book id.
        return !TextUtils.isEmpty(openBookId);
    }

    @Override
    public void createBook(long bookType, String title, String cover, List<TFOPublishObj> contentIdList) {

        init(openDataProvider.createBook(bookType, title, cover, contentIdList));
    }

    /**
     * Throws until the first setBookModel call; onLoadComplete on the listener marks when the
     * model is available.
     */
    public TFOBookModel getBookModel() {
        if (bookModel == null)
            throw new NullPointerException("bookModel为空！请在数据加载完成之后调用此方法！可通过注册OnPodPageChangeListener获取数据加载完成！");
        return bookModel;
    }

    @Override
    public void nextPage() {
        bookPodView.clickNext();
    }

    @Override
    public void prePage() {
        bookPodView.clickPre();
    }

    @Override
    public void updatePod(Intent data, int currentPosition) {
        // The position becomes the pending target, so a reload after saving reopens at the same
        // page.
        curIndex = currentPosition;
        // An IS_SAVE extra of true reloads the bound book with fromServer true; otherwise the
        // pager moves only when its index differs.
        if (data.getBooleanExtra("IS_SAVE", false)) {
            bindBook(openBookId, bookType, true);
        } else {
            if (bookPodView.getCurrentIndex() != curIndex) {
                bookPodView.setCurrentIndex(curIndex);
            }
        }

    }

    @Override
    public void updatePod(String currentId, int currentPosition, int currentListPosition) {

    }

    public void setBookModel(TFOBookModel bookModel) {
        LogUtils.d("podBook", "setBookModel currentIndex" + curIndex + "---" + bookModel.getContentList().size());
        if (bookModel == null)
            throw new NullPointerException("bookModel不能为空");
        // Reloading the same book with no pending target keeps the pager's current page, capped at
        // the content list size. A pager at 12 with 10 entries resumes at 10.
        if (this.bookModel != null && this.bookModel.getBookId().equals(bookModel.getBookId()) && curIndex<=0 && bookPodView != null) {
            if (bookPodView.getCurrentIndex() > bookModel.getContentList().size()) {
                curIndex = bookModel.getContentList().size();
            } else {
                curIndex = bookPodView.getCurrentIndex();
            }

        }
        // A target entry with no elements is skipped by one step forward; targets of 0 or beyond
        // the list are left as they are.
        if (curIndex < bookModel.getContentList().size() &&
                curIndex > 0 &&
                bookModel.getContentList().get(curIndex).getElementList().size() <=0) {
            curIndex++;
        }
        this.bookModel = bookModel;
        bookPodView.setupPodData(
                fragmentManager, false,
                bookModel, false,
                podPageChangeListener);

        // The jump waits 360 ms after setupPodData, then clears curIndex so later loads start
        // without a pending target.
        bookPodView.postDelayed(() -> {
            if (curIndex != 0) {
                bookPodView.setCurrentIndex(curIndex);
                curIndex = 0;
            }
        }, 360);

        // onLoadComplete always reports 0, and only once the view's adapter has initialised.
        bookPodView.setOnAdapterInitListener(new BookPodView.OnAdapterInitListener() {
            @Override
            public void onInitListener() {
                if (podPageChangeListener != null) {
                    podPageChangeListener.onLoadComplete(0);
                }
            }
        });
    }

    @Override
    public void setCurrentPage(int curIndex) {
        bookPodView.setCurrentIndex(curIndex);
    }

    @Override
    public void unBindBook() {
        bookPodView.clearOnPageChangeListeners();
    }

    @Override
    public void deleteCurrentPage() {

    }

    @Override
    public void bindBook(String bookId, long bookType, int largerThanContentIndex1, List<TFOPublishObj> contentIdList, Map<String, String> params) {
        // A mode of -1 becomes 1 when bookId is empty and 0 otherwise; any other mode is passed
        // through unchanged. For example, -1 with an empty id requests mode 1.
        init(openDataProvider.getBook(bookId, bookType,
                largerThanContentIndex1 == -1 ?
                        TextUtils.isEmpty(bookId) ?
                                1 : 0
                        : largerThanContentIndex1,
                contentIdList, params));
    }

    @Override
    public void bindBook(Map<String, String> params) {
        init(openDataProvider.getBook(params));
    }


    /**
     * Works like init(observable), but first searches the loaded content list for the first entry
     * of the given type and makes its position the pending page.
     */
    private void init(Observable<TFOBaseResponse<TFOBookModel>> observable, int type) {
        observable.compose(SchedulersCompat.applyIoSchedulers())
                .doOnSubscribe(() -> {
                    if (podPageChangeListener != null) {
                        podPageChangeListener.onStartLoad();
                    }
                })
                .subscribe((response) -> {
                    TFOBookModel bookModel = response.getData();
                    openBookId = bookModel.getBookId();
                    bookType = bookModel.getBookType();
                    Observable.defer(() -> Observable.just(bookModel)).flatMap((bookModel1) -> {
                               // takeFirst completes without a value when no entry matches, so
                               // curIndex is left unchanged.
                               return Observable.from(bookModel1.getContentList()).takeFirst(contentModel -> {
                                   return contentModel.getContentType() == type;
                               }).map(contentModelProvider -> {
                                   return bookModel1.getContentList().indexOf(contentModelProvider);
                               }).map((index) -> {
                                   // Landscape books halve the index, so entry 5 becomes page 2;
                                   // portrait books keep it.
                                   return bookModel1.isLandScape() ? index/2 : index;
                               });
                               })
                            .compose(SchedulersCompat.applyIoSchedulers())
                            .doOnTerminate(() -> {
                                showPod(bookModel);
                            })
                            .subscribe((index) -> {
                                // An index of 0 is not stored, because 0 already means no jump.
                                if (index > 0) {
                                    curIndex = index;

                                }
                            }, (e) -> {
                                LogUtils.e(e);
                            });

                }, (e) -> {
                    LogUtils.e(e);
                });
    }
}
