/*
 * Drives an editor for a paged book view, reporting to an OnPodPageChangeListener. When a page is
 * selected it fetches that page's template lists. Template changes and element edits go through
 * EditTimeBookModel, and the returned book model is pushed into the view. After the first laid-out
 * pass it sets edit state 1. On save it sets state 2, refetches the book, regenerates the cover,
 * stores the result in Remember and posts an EditPodBookEvent. Every request joins one
 * CompositeSubscription that unBindBook cancels; static helpers open the editor, insert articles
 * and confirm deletions.
 */
package cn.ixbetec.open.ui.timebook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

import cn.ixbetec.open.R;
import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOPublishObj;
import cn.ixbetec.open.event.edit.EditPodBookEvent;
import cn.ixbetec.open.model.BookModelCache;
import cn.ixbetec.open.model.TFOpenDataProvider;
import cn.ixbetec.open.ui.preview.OnPodPageChangeListener;
import cn.ixbetec.open.util.GsonUtils;
import cn.ixbetec.open.util.LogUtils;
import cn.ixbetec.open.util.Remember;
import cn.ixbetec.open.util.ToastUtls;
import cn.ixbetec.open.util.rxutils.SchedulersCompat;
import cn.ixbetec.open.view.EditBookPodView;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * 照片书编辑中心类
 */
public final class EditTimeBookController {

    /**
     * The paged view holding the book's pages; every update from a finished request is pushed into
     * it and page selection is read from it.
     */
    private final EditBookPodView editBookPodView;
    /**
     * Collects every subscription this controller starts, so that unBindBook can cancel all
     * pending requests in one call.
     */
    private final CompositeSubscription compositeSubscription;
    /**
     * Created in the constructor; it builds the requests for template changes, element edits and
     * edit-state updates, and it supplies the current book model.
     */
    private final EditTimeBookModel editTimeBookModel;
    /**
     * May be null until addOnPodPageChangeListener runs and again after unBindBook. Every callback
     * checks it first, so events before registration are simply dropped.
     */
    private OnPodPageChangeListener podPageChangeListener;

    /**
     * 记录某一页从开始编辑到开始编辑那个页面的模板id
     */
    private String templateIdOfCurrentPage;

    /**
     * 更改正文模板 或者 特殊页模板
     */
    public void changeCurrentPageStyle(int templateId) {
        LogUtils.dLog(EditTimeBookController.class.getName(), "changeCurrentPageStyle");
        // Only the first content model of the current page is used, so the view is expected to
        // return a non-empty list here.
        List<TFOBookContentModel> currentPageData = editBookPodView.getCurrentPageData();
        TFOBookContentModel contentModel = currentPageData.get(0);
        String templateId1 = contentModel.getTemplateId();
        // Returns before any loading callback fires when the page already uses the requested
        // template, e.g. stored "12" with templateId 12. An empty stored id always goes on to a
        // change.
        if (!TextUtils.isEmpty(templateId1) && Integer.parseInt(templateId1) == templateId) {
            // 模板没改变
            return;
        }
        int contentType = contentModel.getContentType();
        if (podPageChangeListener != null) {
            // Loading is signalled before the content type is inspected, so the listener sees
            // onStartLoad for every type that reaches this point.
            podPageChangeListener.onStartLoad();
        }
        // Type 3 goes to the cover path, type 1 to the body template request, and types 8, 11 and
        // 12 to the special-page request. Each branch swaps the view's data for the returned model
        // when it is not null.
        if (contentType == 3) {
            changeCoverTemplate(contentModel, templateId);
        } else if (contentType == 1) {
            // 正文模板更新
            Subscription subscribe = editTimeBookModel.changeContentTemplate(contentModel, templateId).doOnCompleted(new Action0() {
                // doOnCompleted runs just before completion reaches the subscriber, so a
                // successful change ends the loading state with code 1 after updatePodData has run
                // for each emitted model.
                @Override
                public void call() {
                    if (podPageChangeListener != null) {
                        podPageChangeListener.onLoadComplete(1);
                    }
                }
            }).subscribe(new Action1<TFOBookModel>() {
                @Override
                public void call(TFOBookModel tfoBookModel) {
                    if (tfoBookModel != null) {
                        editBookPodView.updatePodData(tfoBookModel);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtils.e(throwable);
                    if (podPageChangeListener != null) {
                        podPageChangeListener.onLoadComplete(1);
                    }
                }
            });

            // Registered so that unBindBook can cancel a template change that is still in flight.
            compositeSubscription.add(subscribe);
        } else if (contentType == 8
                || contentType == 11
                || contentType == 12) {
            // 特殊页模板更换
            Subscription subscribe = editTimeBookModel.changeEspecialPageTemplate(contentModel, templateId).doOnCompleted(new Action0() {
                @Override
                public void call() {
                    if (podPageChangeListener != null) {
                        podPageChangeListener.onLoadComplete(1);
                    }
                }
            }).subscribe(new Action1<TFOBookModel>() {
                @Override
                public void call(TFOBookModel tfoBookModel) {
                    if (tfoBookModel != null) {
                        editBookPodView.updatePodData(tfoBookModel);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtils.e(throwable);
                }
            });

            compositeSubscription.add(subscribe);
        }
    }

    /**
     * The fragmentManager is captured by the layout listener below and is only used once the view
     * has a real size.
     */
    public EditTimeBookController(FragmentManager fragmentManager, final EditBookPodView editBookPodView) {
        this.editBookPodView = editBookPodView;
        this.compositeSubscription = new CompositeSubscription();
        editTimeBookModel = new EditTimeBookModel();
        // Read once here; the layout callback later hands this same instance to the view as the
        // data to display.
        final TFOBookModel copyBookModel = editTimeBookModel.getBookModel();
        this.editBookPodView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // On each page change, the first model of the newly selected page decides which
                // template list is requested.
                List<TFOBookContentModel> currentPageData = editBookPodView.getCurrentPageData();
                TFOBookContentModel contentModel = currentPageData.get(0);
                // 获取模板列表
                if (podPageChangeListener != null) {
                    podPageChangeListener.onPageSelected(editBookPodView.getPageCount(), position, currentPageData);
                    // Template lists are only requested while a listener is attached, because
                    // their results are only delivered to that listener.
                    getThisPageTemplate(contentModel);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        // Page setup waits for layout because the view must know its width and height before it
        // can build pages.
        this.editBookPodView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this body run on the first global layout pass
                // only. Setup and the edit-state call both happen only if that pass reports a
                // nonzero width and height.
                editBookPodView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (editBookPodView.getWidth() > 0 && editBookPodView.getHeight() > 0) {
                    editBookPodView.setupCopyedPodData(fragmentManager, copyBookModel, true);
                    // Marking state 1 here shows the loading state and closes it with code 0 when
                    // the state request finishes or fails.
                    saveEditState(1);
                }
            }
        });
    }

    /**
     * Fails fast with a NullPointerException when BookModelCache holds no book, so the edit
     * activity is never opened without data. indexOfContentList is passed through to the activity
     * unchanged.
     */
    public static void edit(Activity activity, int requestCode, int indexOfContentList) {
        if (BookModelCache.getInstance().getBookModel() == null) {
            throw new NullPointerException("没有可编辑的书本信息");
        }
        EditTimeBookActivity.open4result(activity, requestCode, indexOfContentList);
    }

    /**
     * 将照片书封面换一个封面格式
     *
     * @param contentModel 需要修改的封面模型
     * @param templateId   封面格式id
     */
    private void changeCoverTemplate(TFOBookContentModel contentModel, int templateId) {
        LogUtils.dLog(EditTimeBookController.class.getName(), "changeCoverTemplate");
        // Same flow as the other template changes: the model returns the updated book, the view is
        // refreshed, and loading is closed with code 1 on completion or on error.
        Subscription subscribe = editTimeBookModel.changeCoverTemplate(contentModel, templateId).doOnCompleted(new Action0() {
            @Override
            public void call() {
                if (podPageChangeListener != null) {
                    podPageChangeListener.onLoadComplete(1);
                }
            }
        }).subscribe(new Action1<TFOBookModel>() {
            @Override
            public void call(TFOBookModel tfoBookModel) {
                if (tfoBookModel != null) {
                    editBookPodView.updatePodData(tfoBookModel);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtils.e(throwable);
                if (podPageChangeListener != null) {
                    podPageChangeListener.onLoadComplete(1);
                }
            }
        });
        compositeSubscription.add(subscribe);
    }

    /**
     * 完成更改
     */
    public void savePod() {
        // Flow: set state 2, refetch the book, regenerate the cover of each matching page, then
        // persist and broadcast the result.
        LogUtils.dLog(EditTimeBookController.class.getName(), "savePod");
        if (podPageChangeListener != null) {
            podPageChangeListener.onStartLoad();
        }
        // Both subscribeOn and observeOn are io here, so the getBook call and cover requests run
        // off the main thread. The compose step further down decides where the final subscriber
        // runs.
        Subscription subscribe = editTimeBookModel.setEditBookState(2)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<TFOBaseResponse, Observable<TFOBaseResponse<TFOBookModel>>>() {
                    @Override
                    public Observable<TFOBaseResponse<TFOBookModel>> call(TFOBaseResponse tfoBaseResponse) {
                        // The state response itself is discarded; only its arrival triggers a
                        // fresh fetch of the book by the current id and type.
                        return TFOpenDataProvider.get()
                                .getBook(getBookModel().getBookId(), getBookModel().getBookType(), true);
                    }
                }).flatMap(new Func1<TFOBaseResponse<TFOBookModel>, Observable<TFOBaseResponse>>() {
                    @Override
                    public Observable<TFOBaseResponse> call(final TFOBaseResponse<TFOBookModel> tfoBookModel) {
                        // Each content item of CONTENT_TYPE_COVER_1 yields its own cover request
                        // and, further down, its own event. If the fetched book has no such item,
                        // nothing is emitted past this point and no event is posted.
                        return Observable.from(tfoBookModel.getData().getContentList())
                                .filter(new Func1<TFOBookContentModel, Boolean>() {
                                    @Override
                                    public Boolean call(TFOBookContentModel tfoBookContentModel) {
                                        return tfoBookContentModel.getContentType() == TFOBookContentModel.CONTENT_TYPE_COVER_1;
                                    }
                                }).flatMap(new Func1<TFOBookContentModel, Observable<TFOBaseResponse>>() {
                                    @Override
                                    public Observable<TFOBaseResponse> call(TFOBookContentModel contentModel) {
                                        if (contentModel != null) {
                                            // The cover is rendered at the book's size, with width
                                            // and height cast from the model to int, e.g. 200.0
                                            // becomes 200. The result is merged back into the
                                            // fetched book response by TimeBookResponseFunc.
                                            return TFOpenDataProvider.get()
                                                    .createBookCover((int) tfoBookModel.getData().getBookWidth(),
                                                            (int) tfoBookModel.getData().getBookHeight(),
                                                            contentModel,
                                                            "")
                                                    .map(new TimeBookResponseFunc(tfoBookModel));
                                        } else {
                                            // This branch wraps the unchanged book response, so
                                            // the stream always continues with a book response.
                                            return Observable.just(tfoBookModel);
                                        }
                                    }
                                });
                    }
                })
                .flatMap(new Func1<TFOBaseResponse, Observable<EditPodBookEvent>>() {
                    @Override
                    public Observable<EditPodBookEvent> call(final TFOBaseResponse tfoBookModel) {
                        // The cached edit history decides whether articles must be queried. It is
                        // passed as the article id argument of queryArticle.
                        final String articleIds = BookModelCache.getInstance().getEditHistory();
                        final String s0 = GsonUtils.beanToJson(tfoBookModel.getData());
                        // With no edit history, the event is built from the book JSON alone, and
                        // the stored article list is an empty string.
                        if (TextUtils.isEmpty(articleIds)) {
                            // 书籍编辑完成, 不过是封面问题
                            EditPodBookEvent event = new EditPodBookEvent(
                                    5, "" + s0);
                            // Both Remember entries are keyed by the event's data key, e.g.
                            // "EDIT_INFO_BOOK_MODEL#" plus that key, so a receiver of the event
                            // can read the book and article data back.
                            Remember.putString(String.format("%s#%s", "EDIT_INFO_BOOK_MODEL", event.getDataKey()),
                                    s0);
                            Remember.putString(String.format("%s#%s", "EDIT_INFO_ARTICLE_LIST", event.getDataKey()),
                                    "");
                            EventBus.getDefault().post(event);
                            return Observable.just(event);
                        }
                        // With edit history, the articles are fetched first. The event payload is
                        // then the book JSON directly followed by the article JSON.
                        return TFOpenDataProvider.get()
                                .queryArticle(getBookModel().getBookId(), articleIds)
                                .map(new Func1<TFOBaseResponse, EditPodBookEvent>() {
                                    @Override
                                    public EditPodBookEvent call(
                                            TFOBaseResponse tfoEBookArticle) {

                                        String arts = GsonUtils.beanToJson(tfoEBookArticle.getData());
                                        // 请求文章之后并用自定义封装的事件传递.
                                        EditPodBookEvent event = new EditPodBookEvent(
                                                5, s0 + arts);
                                        // Stored the same way as the empty-history branch, but
                                        // here the article list entry holds the queried article
                                        // JSON.
                                        Remember.putString(String.format("%s#%s", "EDIT_INFO_BOOK_MODEL", event.getDataKey()),
                                                s0);
                                        Remember.putString(String.format("%s#%s", "EDIT_INFO_ARTICLE_LIST", event.getDataKey()),
                                                arts);
                                        EventBus.getDefault().post(event);
                                        return event;
                                    }
                                });
                    }
                }).compose(SchedulersCompat.<EditPodBookEvent>applyIoSchedulers())
                .subscribe(new Action1<EditPodBookEvent>() {
                    @Override
                    public void call(EditPodBookEvent tfoBookModel) {
                        // Runs once per posted event; the event is already on the EventBus before
                        // this callback.
                        LogUtils.d("onSaveSuccess");
                        if (podPageChangeListener != null) {
                            podPageChangeListener.onSaveSuccess();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error path closes the loading state started before the request
                        // without reporting a save.
                        if (podPageChangeListener != null) {
                            // Code 0 is passed to onLoadComplete here.
                            podPageChangeListener.onLoadComplete(0);
                        }
                        LogUtils.e("post_event", throwable);
                    }
                });

        compositeSubscription.add(subscribe);
    }

    /**
     * 更改编辑状态
     */
    public void saveEditState(final int state) {
        // Only state 1 shows and closes a loading state; other states, such as 2 used by savePod
        // through the model directly, run silently.
        if (state == 1) {
            if (podPageChangeListener != null) {
                podPageChangeListener.onStartLoad();
            }
        }
        // The response body is not inspected: success and failure both end in the same loading
        // callback for state 1.
        Subscription subscribe = editTimeBookModel.setEditBookState(state)
                .compose(SchedulersCompat.<TFOBaseResponse>applyIoSchedulers())
                .subscribe(new Action1<TFOBaseResponse>() {
                    @Override
                    public void call(TFOBaseResponse tfoBaseResponse) {
                        if (state == 1) {
                            if (podPageChangeListener != null) {
                                podPageChangeListener.onLoadComplete(0);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.e(throwable);
                        if (state == 1) {
                            if (podPageChangeListener != null) {
                                podPageChangeListener.onLoadComplete(0);
                            }
                        }
                    }
                });
        compositeSubscription.add(subscribe);
    }

    /**
     * 添加监听
     */
    public void addOnPodPageChangeListener(OnPodPageChangeListener onPodPageChangeListener) {
        // Replaces any earlier listener; only one listener is kept.
        this.podPageChangeListener = onPodPageChangeListener;
    }

    /**
     * 刷新数据
     */
    public void updateTimeBook(int requestCode, int resultCode, Intent data) {
        LogUtils.dLog(EditTimeBookController.class.getName(), "updateTimeBook");
        // Other result codes and a null intent leave the book untouched. requestCode is not
        // consulted.
        if (data != null && resultCode == Activity.RESULT_OK) {
            // The edited elements come back as a parcelable list; a missing list falls back to the
            // cached book model.
            final ArrayList elementModelList = data.getParcelableArrayListExtra("element_model_list");
            if (elementModelList == null) {
                // 默认如果数据为空, 则直接显示缓存数据
                TFOBookModel editBookModel = BookModelCache.getInstance().getBookModel();
                editBookPodView.updatePodData(editBookModel);
                return;
            }
            // The rich-text editor returns its HTML under RICH_EDIT_TEXT, not in the element.
            String richText = data.getBundleExtra("extra_info").getString("RICH_EDIT_TEXT");
            // Only the first element receives the rich text, and only when the text is not empty;
            // otherwise the element keeps its own content.
            if (!TextUtils.isEmpty(richText)) {
                ((TFOBookElementModel) elementModelList.get(0)).setElementContent(richText);
            }
            // After the model applies the edits, the view is refreshed and the current page's
            // template list is requested again, since the page's template may have changed.
            Subscription subscribe = editTimeBookModel.changeElement(elementModelList)
                    .subscribe(new Action1<TFOBookModel>() {
                        @Override
                        public void call(TFOBookModel tfoBookModel) {
                            editBookPodView.updatePodData(tfoBookModel);
                            getThisPageTemplate(editBookPodView.getCurrentPageData().get(0));
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Timber.e(throwable);
                        }
                    });
            compositeSubscription.add(subscribe);
        }
    }

    /**
     * 取消引用
     */
    public void unBindBook() {
        // After unsubscribe, RxJava 1's CompositeSubscription also unsubscribes anything later
        // added to it. Requests started after this call are therefore cancelled at once.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
        // Dropping the listener stops every callback guarded by its null check from reaching the
        // old screen.
        podPageChangeListener = null;
    }

    /**
     * 获取当前的书籍状态
     */
    public TFOBookModel getBookModel() {
        // Delegates to the model, so this is the same instance the edit requests update.
        return editTimeBookModel.getBookModel();
    }

    /**
     * 设置当前坐标
     */
    public void setCurrentIndex(int index) {
        editBookPodView.setCurrentIndex(index);
        // Index 0 takes its template id from the first content item of the book and then requests
        // templates with a null model. That makes getThisPageTemplate treat the page as type 3.
        if (index == 0) {
            templateIdOfCurrentPage = editTimeBookModel.getBookModel().getContentList().get(0).getTemplateId();
            getThisPageTemplate(null);
        }
    }

    /**
     * 获得当前页面的模板
     */
    private void getThisPageTemplate(TFOBookContentModel contentModel) {
        // 先回调一次，将其清空.
        if (podPageChangeListener != null) {
            // Sends an empty list with the previous template id so the listener clears the old
            // page's templates before any new list arrives.
            podPageChangeListener.onThisPageTemplateList(new ArrayList<>(1), templateIdOfCurrentPage);
        }
        final int contentType;
        // A real page model replaces the stored template id. A page with no elements stops here
        // after the clearing callback, so it gets no template list.
        if (contentModel != null) {
            templateIdOfCurrentPage = contentModel.getTemplateId();
            if (contentModel.getElementList() == null || contentModel.getElementList().size() == 0) {
                return;
            }
        }
        // A null model counts as type 3, the value that routes to the cover template path in
        // changeCurrentPageStyle.
        contentType = contentModel == null ? 3 : contentModel.getContentType();
        // Type 1 pages get their list through onContentPageTemplateList; every other type,
        // including the null case, goes through onThisPageTemplateList.
        if (contentType == 1) {
            // 获取内页模板
            Subscription subscribe = editTimeBookModel.getContentPageTemplate(contentModel).subscribe(new Action1<TFOBaseResponse>() {
                @Override
                public void call(TFOBaseResponse templateTFOModels) {
                    if (podPageChangeListener != null) {
                        podPageChangeListener.onContentPageTemplateList((List) templateTFOModels.getData(), templateIdOfCurrentPage);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtils.e(throwable);
                }
            });
            compositeSubscription.add(subscribe);
        } else {
            // The model may return no observable for this page; in that case nothing is requested
            // and only the clearing callback above has fired.
            Observable thisPageTemplate = editTimeBookModel.getThisPageTemplate(contentModel);
            if (thisPageTemplate == null) return;
            Subscription subscribe = thisPageTemplate
                    .subscribe(new Action1<TFOBaseResponse>() {
                        @Override
                        public void call(TFOBaseResponse templateTFOModels) {
                            if (podPageChangeListener != null) {
                                podPageChangeListener.onThisPageTemplateList((List) templateTFOModels.getData(), templateIdOfCurrentPage);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LogUtils.e(throwable);
                        }
                    });
            compositeSubscription.add(subscribe);
        }
    }

    /**
     * 照片书，选择文章插入
     *
     * @param bookId      书籍id， 传 null 表示不改变指定时间轴
     * @param extendId    扩展点位
     * @param contentList 插入内容
     */
    public static Observable<TFOBaseResponse<HashMap<String, String>>> superaddition(String bookId,
                                                                             String extendId,
                                                                             List<TFOPublishObj> contentList) {
        // Both checks throw at call time, before any Observable exists, so callers see the error
        // immediately rather than in onError.
        if (TextUtils.isEmpty(extendId)) {
            throw new NullPointerException("articleId不能为空，否则我怎么知道插入位置呢？");
        }
        if (contentList == null || contentList.size() <= 0) {
            throw new NullPointerException("插入内容不能为空");
        }
        // defer creates the value source when the stream is subscribed, so nothing is built or
        // sent until a caller subscribes.
        return Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                return Observable.just(extendId);
            }
        }).map(new Func1<String, ArrayMap<String, Object>>() {
            @Override
            public ArrayMap<String, Object> call(String s) {
                // The request body is a two-key map, extend_id and content_list, serialized by
                // GsonUtils into one JSON string.
                ArrayMap<String, Object> map = new ArrayMap<String, Object>(2);
                map.put("extend_id", s);
                map.put("content_list", contentList);
                return map;
            }
        }).map(new Func1<ArrayMap<String, Object>, String>() {
            @Override
            public String call(ArrayMap<String, Object> stringObjectArrayMap) {
                return GsonUtils.beanToJson(stringObjectArrayMap);
            }
        }).flatMap(new Func1<String, Observable<TFOBaseResponse<HashMap<String, String>>>>() {
            @Override
            public Observable<TFOBaseResponse<HashMap<String, String>>> call(String s) {
                // An empty or null bookId falls back to the id of the book in BookModelCache,
                // which must then hold a book or this call fails.
                return TFOpenDataProvider.get()
                        .superAddition(TextUtils.isEmpty(bookId) ?
                                BookModelCache.getInstance().getBookModel().getBookId()
                                : bookId, s);
            }
        });
    }

    /**
     * <p>书籍，选择文章插入</p>
     *
     * @param bookId     书籍id， 传 null 表示不改变指定时间轴
     */
    public static void superadditionBefore(Context context, String bookId, String articleId, InsertArticleSelectDialog.PositionSelectedListener listener) {
        // Delegates entirely to the dialog, which reports the chosen position through the
        // listener.
        InsertArticleSelectDialog.show(context, bookId, articleId, listener);
    }

    static TFOBaseResponse setBookCoverFromResult(TFOBaseResponse tfoBookModel, TFOBaseResponse tfoBaseResponse) {
        // Merges a cover response into a book response. On success the cover response's data, cast
        // to a String, becomes the book's cover. Either way the same book response object is
        // returned, so a failed cover request still lets the save continue.
        if (tfoBaseResponse.success()) {
            ((TFOBookModel) tfoBookModel.getData()).setBookCover((String) tfoBaseResponse.getData());
        }
        return tfoBookModel;
    }

    /**
     * Carries the book response into the map step, so each cover result is turned back into the
     * book response it belongs to.
     */
    private static class TimeBookResponseFunc implements Func1<TFOBaseResponse, TFOBaseResponse> {
        private TFOBaseResponse<TFOBookModel> tfoBookModel;


        public TimeBookResponseFunc(TFOBaseResponse<TFOBookModel> tfoBookModel) {
            this.tfoBookModel = tfoBookModel;
        }

        @Override
        public TFOBaseResponse call(TFOBaseResponse tfoBaseResponse) {
            // Returns the stored book response, with its cover set when the cover response
            // succeeded.
            return setBookCoverFromResult(tfoBookModel, tfoBaseResponse);
        }
    }

    /**
     * 删除文章
     *
     * @param context      上下文
     * @param contentModel 待删除的文章
     */
    public static void deleteArticle(Context context, TFOBookContentModel contentModel) {

        // A null model throws at once. A model lacking the required user info is not an error; it
        // just shows a toast.
        if (contentModel == null) {
            throw new NullPointerException("contentModel不能为空");
        }

        // Deletion needs both tb_datestr and tb_extend_id present and non-empty in the user info;
        // the date string is appended to the dialog message on its own line.
        if (contentModel.getUserInfo() != null
                && contentModel.getUserInfo().size() > 0
                && contentModel.getUserInfo().containsKey("tb_datestr")
                && !TextUtils.isEmpty(contentModel.getUserInfo().get("tb_datestr"))
                && contentModel.getUserInfo().containsKey("tb_extend_id")
                && !TextUtils.isEmpty(contentModel.getUserInfo().get("tb_extend_id"))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.edit_delete_content_tip_title)
                    .setMessage(String.format("%s\n%s", context.getString(R.string.edit_delete_content_tip),
                            contentModel.getUserInfo().get("tb_datestr"))
                    );
            // The confirming action sits on the negative button, labelled ok, and posts an event
            // of type 3 carrying the tb_extend_id value; the actual removal happens wherever that
            // event is received.
            builder.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 删除文章
                    EventBus.getDefault().post(new EditPodBookEvent(
                            3,
                            contentModel.getUserInfo().get("tb_extend_id")
                    ));
                }
            });
            // The positive button, labelled cancel, has no listener, so it only closes the dialog.
            builder.setPositiveButton(R.string.cancel, null);
            builder.create().show();
        } else {
            // Shown when the model lacks the user info needed to identify the article.
            ToastUtls.showToast(context, R.string.edit_delete_content_no, 1);
        }
    }


}
