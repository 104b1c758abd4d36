/*
 * Edits a desk calendar shown in a grid view. It creates or fetches a calendar book, holds it as a
 * CalendarExtendObj with a front side and a back side, and sends template, style, photo, text and
 * anniversary-day changes through CalendarModel requests. The loading paths in fetchPhotoPage and
 * fetchCalendar both go through toCalendarExtend, which sets calendarExtend and rebuilds the
 * contentsById and elementsByContent lookups that later template swaps and pendant or word
 * visibility changes depend on. Template and style lists are cached per content id or per book id
 * with a selected index; setPhotoPath, setPhotoTimestamp and setPhotoTime advance that index with
 * wraparound and then call the matching change method, whose error handler moves the grid back.
 * Saving starts in selectPhoto: it creates the cover, adds or updates the remote record depending
 * on whether remoteBook was loaded, uploads the content list and then opens the preview.
 */
package cn.ixbetec.calendar.presenter.impl;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.mvp.BasePresenter2;
import cn.ixbetec.calendar.presenter.BookPhotoApi;
import cn.ixbetec.calendar.presenter.CalendarGridView;
import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.AnniversaryDayObj;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookImageModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOResourceObj;
import cn.ixbetec.open.api.bean.obj.TFOSimpleTemplate;
import cn.ixbetec.open.api.bean.response.CoverTemplateInfo;
import cn.ixbetec.open.api.bean.response.EditPod;
import cn.ixbetec.open.api.bean.response.EditText;
import cn.ixbetec.open.api.bean.response.ReFormat;
import cn.ixbetec.open.api.bean.response.SimplePageTemplate;
import cn.ixbetec.open.api.bean.response.TFOPagerStyleObj;
import cn.ixbetec.open.event.ContentChangeEvent;
import cn.ixbetec.open.model.BookModelCache;
import cn.ixbetec.support.api.models.TFUploadFile;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.mvp.model.CalendarModel;
import cn.ixbetec.support.mvp.model.bean.ExtraObj;
import cn.ixbetec.support.mvp.model.bean.GeneralBookObj;
import cn.ixbetec.support.mvp.model.response.GeneralBookItemResponse;
import cn.ixbetec.support.oss.OssUploader;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.calendar.BookModelCache2;
import cn.ixbetec.ui.calendar.CalendarActivity;
import cn.ixbetec.ui.calendar.CalendarActivity2019;
import cn.ixbetec.ui.calendar.CalendarActivity2020;
import cn.ixbetec.ui.calendar.CalendarPreviewActivity;
import cn.ixbetec.ui.calendar.bean.CalendarExtendObj;
import cn.ixbetec.ui.calendar.bean.CommemorationBean;
import cn.ixbetec.ui.calendar.bean.CommemorationDataManger;
import cn.ixbetec.ui.calendar.bean.DateObj;
import cn.ixbetec.ui.calendar.bean.UploadedPhotoTemplate;
import cn.ixbetec.ui.calendar.event.ScoreInfo;

import com.google.gson.Gson;

import com.alibaba.sdk.android.oss.ServiceException;

import lombok.SneakyThrows;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * The model is a CalendarModel created in the constructor, and every request casts the inherited
 * model field back to CalendarModel. The template maps declared first hold the fetched single-page
 * templates and calendar-drawing templates per content id, and the whole-book styles per book id.
 * pageTemplateIndex stores one selected position per content id, used against whichever of the two
 * per-content lists that content has. styleIndex stores the selected style position per book id.
 */
public class CalendarEditPresenter extends BasePresenter2<CalendarGridView, CalendarModel> implements BookPhotoApi {
    //单张模板集合
    protected Map<String, List<SimplePageTemplate>> pageTemplates = new ArrayMap<>();
    //整本风格集合
    private Map<String, List<TFOPagerStyleObj>> styleTemplates = new ArrayMap<>();
    //绘日历风格集合
    protected Map<String, List<TFOSimpleTemplate>> simpleTemplates = new ArrayMap<>();
    //单张模板索引
    protected Map<String, Integer> pageTemplateIndex = new TreeMap<>();
    //整本模板索引
    private Map<String, Integer> styleIndex = new TreeMap<>();

    /**
     * Holds the dataId of the last successful add or update in saveCalendar; selectPhoto opens the
     * preview only when this value is made of digits.
     */
    private String calendarId;
    /**
     * Count of type-1 front elements found by the last getPhotoIndex call; getPhotoStatus returns
     * it unchanged, so it stays 0 until getPhotoIndex has run.
     */
    private int imageElementCount;
    /**
     * Set only by queryPhotos. While it is null, saveCalendar adds a new remote calendar and
     * updatePhotoText only hides loading; otherwise saveCalendar updates the record with this id.
     */
    protected GeneralBookObj remoteBook;
    /** A magic calendar's video and cover picture, saved in the record's extra. */
    protected String videoUrl, coverUrl;
    /**
     * The calendar being edited. It is null until toCalendarExtend or fetchCalendar runs, and
     * changeBookStyle2 replaces it with a copy. Only loadAllTemplates, resetPhotos and deletePhoto
     * return early when it is null; the other methods dereference it directly.
     */
    public CalendarExtendObj calendarExtend;
    /**
     * Maps content id to element name to element. setElementVisible looks elements up here, so the
     * map must be rebuilt whenever the content list is replaced. It is null until the first
     * toCalendarExtend.
     */
    Map<String, Map<String, TFOBookElementModel>> elementsByContent = null;
    /**
     * Maps content id to its content model. Template changes find the old content's list position
     * by looking it up here, so each entry must be the same object that is stored in
     * calendarExtend's content list.
     */
    private Map<String, TFOBookContentModel> contentsById = null;
    /**
     * Shared serializer for the save extra and for the content JSON sent with a style change.
     */
    private Gson gson = new Gson();

    /**
     * Binds the view and a new CalendarModel through attach. The methods below reach both through
     * the inherited view and model fields.
     */
    public CalendarEditPresenter(CalendarGridView view) {
        super();
        attach(view, new CalendarModel());
    }

    /**
     * map操作，将获取的数据按不同的类型加入到model中
     *
     * @return 转换函数
     */
    private Func1<TFOBaseResponse<TFOBookModel>, Observable<TFOBaseResponse<CalendarExtendObj>>> toCalendarExtend() {
        // Wraps the book response in a response that carries a CalendarExtendObj built from it. As
        // side effects it makes that object the current calendarExtend, stores the raw book in
        // BookModelCache, and stores the extended one in BookModelCache2 under its book id.
        return tfoBaseResponse -> {
            TFOBaseResponse<CalendarExtendObj> response = new TFOBaseResponse<>();
            CalendarExtendObj bookModel = new CalendarExtendObj(tfoBaseResponse.getData());
            BookModelCache.getInstance().setBookModel(tfoBaseResponse.getData());
            calendarExtend = bookModel;
            BookModelCache2.getInstance().put(calendarExtend.getBookId(), calendarExtend);
            response.setData(bookModel);

            // Both lookups are rebuilt from scratch, so no entries from a previous book survive.
            // For a repeated content id or element name, the first one in list order is kept; for
            // example, of two elements named pic1 in one content, the earlier one stays in the
            // map.
            elementsByContent = new TreeMap<>();
            contentsById = new TreeMap<>();
            for (int i = 0; i < bookModel.getContentList().size(); i++) {
                TFOBookContentModel model = bookModel.getContentList().get(i);
                if (!elementsByContent.containsKey(model.getContentId())) {
                    elementsByContent.put(model.getContentId(), new TreeMap<>());
                }

                if (!contentsById.containsKey(model.getContentId())) {
                    contentsById.put(model.getContentId(), model);
                }

                for (int j = 0; j < model.getElementList().size(); j++) {
                    TFOBookElementModel elementModel = model.getElementList().get(j);
                    if (!elementsByContent.get(model.getContentId()).containsKey(elementModel.getElementName())) {
                        elementsByContent.get(model.getContentId()).put(elementModel.getElementName(), elementModel);
                    }
                }
            }
            return Observable.just(response);
        };

    }

    /**
     * 保存书籍
     */
    private Observable<TFOBaseResponse<EditPod>> saveCalendar(int type) {
        // Runs three requests in sequence: createCover2, then the add or update of the remote
        // calendar record, then updateContents for the content list. A failed cover response
        // becomes an error, so no record is written. A failed add or update still continues to
        // updateContents.
        return createCover2()
                .flatMap(tfoBaseResponse -> {
                    if (tfoBaseResponse.success()) {
                        calendarExtend.setBookCover(tfoBaseResponse.getData());
                        calendarExtend.setBookAuthor(UserPrefs.getUsername());
                        BookModelCache2.getInstance().put(calendarExtend.getBookId(), calendarExtend);

                        // The extra JSON carries the video URL, the cover URL and the caller's
                        // type as text, and is sent with both the add and the update request.
                        ExtraObj extraObj = new ExtraObj(videoUrl, coverUrl, String.valueOf(type));
                        String extra = gson.toJson(extraObj);
                        // Before saving, a title still equal to the fixed prompt text is replaced
                        // by the username followed by a fixed suffix.
                        if (calendarExtend != null && TextUtils.equals(calendarExtend.getBookTitle(), "请输入文字")) {
                            calendarExtend.setBookTitle(UserPrefs.getUsername() + "的2019时光台历");
                        }
                        // Just before upload, the first content gets page type 1 and the last gets
                        // page type 0. With a single content the second assignment wins, so that
                        // content gets 0.
                        calendarExtend.getContentList().get(0).setPageType(1);
                        calendarExtend.getContentList().get(calendarExtend.getContentList().size() - 1).setPageType(0);
                        // A null remoteBook means this calendar was not loaded from the server, so
                        // it is added. Otherwise the record with remoteBook's id is updated.
                        if (remoteBook == null) {
                            return ((CalendarModel) model).addRemoteCalendar(calendarExtend, extra);
                        } else {
                            return ((CalendarModel) model).updateRemoteCalendar(remoteBook.getId() + "", calendarExtend, extra);
                        }
                    }
                    return Observable.error(new Exception("create cover failure"));
                })
                .flatMap(tfoBaseResponse -> {
                    if (tfoBaseResponse.success()) {
                        // dataId is kept only on success; selectPhoto checks it before opening the
                        // preview.
                        calendarId = tfoBaseResponse.dataId;
                    }
                    calendarExtend.setBookAuthor(UserPrefs.getUsername());
                    BookModelCache2.getInstance().put(calendarExtend.getBookId(), calendarExtend);
                    // Runs even when the add or update response was not a success, so the contents
                    // are still uploaded once the cover step has passed.
                    return ((CalendarModel) model).updateContents(calendarExtend.getBookId(), calendarExtend.getBookStyle(), calendarExtend.getContentList());
                });
    }

    /**
     * 生成封面
     *
     * @return observable
     */
    private Observable<TFOBaseResponse<String>> createCover2() {
        // Builds the cover from the first front-side content and the book size. Any exception
        // while reading these, such as a null calendar or an empty list, is returned as an error
        // observable instead of being thrown to the caller.
        try {
            float width = calendarExtend.getBookWidth();
            float height = calendarExtend.getBookHeight();

            TFOBookContentModel content = calendarExtend.getFrontSide().getContentList().get(0);

            // The int casts truncate the float size; for example, a width of 210.9 becomes 210.
            return ((CalendarModel) model).createCover((int) width, (int) height, content);
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    /**
     * 获取封面的两面
     *
     * @return list
     */
    protected List<TFOBookContentModel> getFirstPageContents() {
        // Returns the front-side and back-side contents at the grid's current position, in that
        // order; callers rely on index 0 being the front and index 1 the back. On an exception it
        // logs and returns whatever was already added, which can be an empty list.
        List<TFOBookContentModel> result = new LinkedList<>();

        try {
            int position = view.getGridPosition();

            TFOBookContentModel contentModel = calendarExtend.getFrontSide().getContentList().get(position);
            TFOBookContentModel coverContentModel = calendarExtend.getBackSide().getContentList().get(position);
            result.add(contentModel);
            result.add(coverContentModel);
        } catch (Exception e) {
            Timber.e(e);
        }

        return result;
    }

    /**
     * 获取封面第二页内容
     *
     * @return list
     */
    private List<TFOBookContentModel> getFrontFirstContent() {
        // Like getFirstPageContents, but returns only the front-side content at the grid position,
        // or an empty list when the lookup fails.
        List<TFOBookContentModel> result = new LinkedList<>();

        try {
            int position = view.getGridPosition();

            TFOBookContentModel contentModel = calendarExtend.getFrontSide().getContentList().get(position);
            result.add(contentModel);
        } catch (Exception e) {
            Timber.e(e);
        }

        return result;
    }

    /**
     * 单页模板
     *
     * @param contentId
     */
    protected void changePageTemplate2(String contentId) {
        // Applies the currently selected single-page template to one content; setPhotoPath must
        // already have moved the index. The grid's current front content is the only candidate,
        // and the filter drops it unless its id equals contentId, in which case no request is
        // made.
        view.showGridLoading();

        // getFirstPageContents is evaluated immediately on the calling thread, so the grid
        // position used is the one at call time; only the later steps run on io.
        Observable<TFOBookContentModel> sequence = Observable
                .just(getFirstPageContents().get(0))
                .observeOn(Schedulers.io())
                .filter(u -> contentId.equals(u.getContentId()));

        Subscription request2 = sequence.flatMap(u -> {
            // The index comes from pageTemplateIndex, and the template id is read from that
            // position in this content's page template list.
            int index = pageTemplateIndex.get(u.getContentId());
            int templateId = pageTemplates.get(contentId).get(index).getTemplateId();
            List<TFOBookContentModel> contents = Collections.singletonList(u);

            return ((CalendarModel) model).changePageTemplate(calendarExtend.getBookId(), templateId, contents, calendarExtend.getBookStyle());
        }).flatMap(u -> {
            // 找到实际索引触发集合操作
            int position = calendarExtend.getContentList().indexOf(contentsById.get(contentId));
            // The position must be found before updateContentCache replaces the contentsById
            // entry, because indexOf searches for the old content object. The new content from the
            // reformat response then takes that position in the list.
            TFOBookContentModel contentModel = ((ReFormat) u.getData()).getContentList().get(0);
            LogUtils2.logLong("hep", new Gson().toJson(contentModel));
            calendarExtend.getContentList().set(position, contentModel);
            // Keeps both lookups pointing at the new content, so the visibility changes below act
            // on the new elements.
            updateContentCache(contentModel);

            String newContentId = contentModel.getContentId();
            // Anniversary dates are looked up under the grid position as text; for example,
            // position 2 reads the entry "2". changeFrontPageTemplate2 uses the position plus one
            // instead.
            String templateId = String.valueOf(view.getGridPosition());
            CommemorationDataManger manger = CommemorationDataManger.getInstance();
            // A new template brings fresh elements, so for each stored date the element named
            // pendant plus its day is shown again; for example, a day of 5 shows pendant5.
            // pendant101 is shown when there is at least one date. The loop expects the manager to
            // have an entry for this key.
            if (elementsByContent.containsKey(newContentId)) {
                List<DateObj> commemorationBeans = manger.getSource().get(templateId);
                for (int i = 0; i < commemorationBeans.size(); i++) {
                    setElementVisible(newContentId, "pendant" + commemorationBeans.get(i).getDay(), true);
                }

                if (commemorationBeans.size() > 0) {
                    setElementVisible(newContentId, "pendant101", true);
                }
            }
            // Shows or hides the word101 to word106 elements for these dates. The list it fills
            // with update requests is created here and is not read afterwards.
            updateWordElements(templateId, newContentId, new LinkedList<>());

            return Observable.just(u);
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // On the main thread, the calendar's derived data is refreshed before the grid
                    // redraws and the loading state is cleared.
                    calendarExtend.refreshData();

                    view.refreshGrid();
                    view.clearGridSelection();
                    //判断当前 加载单页模板完成
                    view.showGridEmpty();
                }, throwable -> {
                    // setPhotoPath had already advanced the index, so on failure the grid moves
                    // back one step: index 3 of 5 selects 2, and index 0 stays at 0.
                    // pageTemplateIndex itself keeps the new value.
                    ToastUtil.showToast("切换模板失败");
                    view.showGridEmpty();

                    // 恢复上个索引
                    int index = pageTemplateIndex.get(contentId);
                    int count = pageTemplates.get(contentId).size();

                    if (index == 0) {
                        view.setGridRange(0, count);
                    } else {
                        view.setGridRange(index - 1, count);
                    }

                    Timber.e(throwable);
                });

        view.addSubscription(request2);
    }

    /**
     * 加载所有单张模板，完成后重置选中索引
     */
    public void loadAllTemplates() {
        // Fetches the single-page template list for every front content and stores it with the
        // position of that content's current template id, or 0 when there is no id or no match. On
        // completion it sets the grid range for the content at the grid position.
        CalendarExtendObj calendarExtend = this.calendarExtend;
        if (calendarExtend == null) {
            return;
        }

        Observable.from(calendarExtend.getFrontSide().getContentList())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<TFOBookContentModel, Observable<TFOBaseResponse<List<SimplePageTemplate>>>>() {

                    @Override
                    public Observable<TFOBaseResponse<List<SimplePageTemplate>>> call(TFOBookContentModel u) {
                        return ((CalendarModel) model).templateList(CalendarEditPresenter.this.calendarExtend.getBookId(), CalendarEditPresenter.this.calendarExtend.getBookType(), u.getContentId());
                    }
                }, (u, response) -> {
                    pageTemplates.put(u.getContentId(), response.getData());
                    // 选中指定模板
                    String currentTemplateId = contentsById.get(u.getContentId()).getTemplateId();
                    // Template ids are compared as text; for example, a content template id "17"
                    // matches the entry whose numeric id is 17. Without a match, the first
                    // template stays selected.
                    int currentIndex = 0;
                    if (currentTemplateId != null) {
                        for (int i = 0; i < response.getData().size(); i++) {
                            if (currentTemplateId.equals(String.valueOf(response.getData().get(i).getTemplateId()))) {
                                currentIndex = i;
                                break;
                            }
                        }
                    }
                    pageTemplateIndex.put(u.getContentId(), currentIndex);
                    return u;
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(() -> {
                    //判断当前 加载单页模板完成
                    LogUtils2.logDebug(tag, "load all template completed ---------->");
                    // 默认重置选中索引
                    String contentId = getFirstPageContents().get(0).getContentId();
                    // For the same content, simple templates take precedence over page templates,
                    // the same order removePhotoTag uses.
                    if (simpleTemplates.containsKey(contentId)) {
                        view.setGridRange(pageTemplateIndex.get(contentId), simpleTemplates.get(contentId).size());
                    } else if (pageTemplateIndex.containsKey(contentId)) {
                        view.setGridRange(pageTemplateIndex.get(contentId), pageTemplates.get(contentId).size());
                    }
                })
                .subscribe(u -> {
                    LogUtils2.logVerbose(tag, "load ok");
                }, Timber::e);
    }


    /**
     * 创建台历并加载模板
     *
     * @param year      年份
     * @param type      日历种类
     * @param onSuccess 成功回调
     * @param onError   失败回调
     */
    @Override
    public void fetchPhotoPage(int year, int type, Action1<TFOBaseResponse<CalendarExtendObj>> onSuccess,
                               Action1<Throwable> onError) {
        // Creates a new calendar of the given type and year, converts it through toCalendarExtend,
        // and reports it to onSuccess on the main thread. It then fetches the calendar-drawing
        // templates for the type. On completion it runs resetPhotos and then loadAllTemplates, in
        // the order they are chained.
        Subscription request2 = ((CalendarModel) model).create(type, year)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(toCalendarExtend())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(u -> {
                    // onSuccess receives the calendar before any template request starts.
                    onSuccess.call(u);
                    return Observable.just(u);
                })
                .observeOn(Schedulers.io())
                .flatMap(tfoBaseResponse -> {
                    tfoBaseResponse.getData().getFrontSide().getContentList().get(0).getContentId();
                    return ((CalendarModel) model).getTemplateList(type);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(this::resetPhotos)
                .doOnCompleted(this::loadAllTemplates)
                .subscribe(response -> {
                    // The drawing templates are stored under the first front content and start at
                    // index 0. loadAllTemplates runs after this and overwrites that index with the
                    // matched page-template position.
                    String contentId = calendarExtend.getFrontSide().getContentList().get(0).getContentId();
                    simpleTemplates.put(contentId, response.getData());
                    pageTemplateIndex.put(contentId, 0);
                    view.setGridRange(pageTemplateIndex.get(contentId), response.getData().size());
                }, onError);

        view.addSubscription(request2);
    }

    @Override
    public TFOBookModel getPhotoBook() {
        // The front side is the book whose contents the grid edits and into which photos are
        // filled.
        return calendarExtend.getFrontSide();
    }

    @Override
    public TFOBookModel getPhotoBookCopy() {
        // The back side holds the contents that pair with the front ones at the same positions, as
        // getFirstPageContents reads them.
        return calendarExtend.getBackSide();
    }

    @Override
    public TFOBookModel getCurrentPhotoBook() {
        // Before returning the front side, inserts the first content of the full content list at
        // its start if the front list does not already contain it. This changes the front list in
        // place, and containment uses the contents' equals.
        TFOBookModel calendarModel = calendarExtend.getFrontSide();
        if (!calendarModel.getContentList().contains(calendarExtend.getContentList().get(0))) {
            calendarModel.getContentList().add(0, calendarExtend.getContentList().get(0));
        }
        return calendarModel;
    }

    @Override
    public CalendarExtendObj getPhotoCalendar() {
        return calendarExtend;
    }

    /**
     * 加载风格列表并重置选中索引
     */
    @Override
    public void resetPhotos() {
        // Loads the whole-book style list for the book type and stores it under the book id with
        // the position of the current book style, or 0 if none matches. On completion it selects
        // that position in the grid.
        CalendarExtendObj calendarModel = this.calendarExtend;
        if (calendarModel == null) {
            return;
        }

        // CalendarExtendObj passes through the chain as a TFOBookModel, so bookModel below is the
        // calendar itself.
        Observable.just(calendarModel)
                .observeOn(Schedulers.io())
                .flatMap(new Func1<TFOBookModel, Observable<TFOBaseResponse<List<TFOPagerStyleObj>>>>() {
                    @Override
                    public Observable<TFOBaseResponse<List<TFOPagerStyleObj>>> call(TFOBookModel u) {
                        return ((CalendarModel) model).getStyleTpList(calendarExtend.getBookType());
                    }
                }, new Func2<TFOBookModel, TFOBaseResponse<List<TFOPagerStyleObj>>, TFOBookModel>() {
                    @Override
                    public TFOBookModel call(TFOBookModel bookModel, TFOBaseResponse<List<TFOPagerStyleObj>> response) {
                        styleTemplates.put(bookModel.getBookId(), response.getData());

                        // 找到当前风格在返回列表中的索引
                        String currentTemplateId = bookModel.getBookStyle();
                        // Styles are matched by comparing getBookStyle with moban_id as text; for
                        // example, style "3" selects the entry whose moban_id is 3.
                        int currentIndex = 0;
                        if (currentTemplateId != null) {
                            for (int i = 0; i < response.getData().size(); i++) {
                                if (currentTemplateId.equals(String.valueOf(response.getData().get(i).getMoban_id()))) {
                                    currentIndex = i;
                                    break;
                                }
                            }
                        }
                        styleIndex.put(bookModel.getBookId(), currentIndex);

                        return bookModel;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(() -> {
                    // 默认重置选中索引
                    String contentId = calendarExtend.getBookId();
                    if (styleIndex.containsKey(contentId)) {
                        view.setGridSelection(styleIndex.get(contentId), styleTemplates.get(contentId).size());
                    }
                })
                .subscribe(new Action1<TFOBookModel>() {
                    @Override
                    public void call(TFOBookModel u) {
                        LogUtils2.logVerbose(tag, "load ok");
                    }
                }, Timber::e);
    }

    /**
     * 获取当前要编辑的book
     *
     * @param bookId    id
     * @param onSuccess 请求成功回调
     * @param onError   请求失败回调
     */
    public void fetchCalendar(String bookId, String type, Action1<TFOBaseResponse<CalendarExtendObj>> onSuccess,
                              Action1<Throwable> onError) {
        // Loads an existing book by id and type. toCalendarExtend already sets calendarExtend; the
        // subscriber sets it again from the response and caches it before calling onSuccess.
        Subscription request2 = ((CalendarModel) model).get(bookId, type)
                .compose(SchedulerTransformers.io())
                .flatMap(toCalendarExtend())
                .subscribe(bookModel -> {
                    this.calendarExtend = bookModel.getData();
                    BookModelCache2.getInstance().put(calendarExtend.getBookId(), calendarExtend);
                    onSuccess.call(bookModel);
                }, onError);

        view.addSubscription(request2);
    }

    /**
     * 获取图片状态
     *
     * @return 图片元素数量
     */
    @Override
    public int getPhotoStatus() {
        // Returns the count saved by the last getPhotoIndex call rather than counting again.
        return imageElementCount;
    }

    /**
     * 加载单张模板及绘日历模板，完成后重置选中索引
     */
    @Override
    public void deletePhoto(String styleId) {
        // Reloads templates for a given style. It first fetches single-page templates for every
        // front content, as loadAllTemplates does. Then, for contents whose content type is 3, it
        // fetches the calendar-drawing templates of styleId and replaces that content's selected
        // index with the position in that list. Completion sets the grid range the same way
        // loadAllTemplates does.
        CalendarExtendObj calendarModel = this.calendarExtend;
        if (calendarModel == null) {
            return;
        }

        Observable.from(calendarModel.getFrontSide().getContentList())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<TFOBookContentModel, Observable<TFOBaseResponse<List<SimplePageTemplate>>>>() {

                    @Override
                    public Observable<TFOBaseResponse<List<SimplePageTemplate>>> call(TFOBookContentModel u) {
                        return ((CalendarModel) model).templateList(calendarExtend.getBookId(), calendarExtend.getBookType(), u.getContentId());
                    }
                }, (u, response) -> {
                    pageTemplates.put(u.getContentId(), response.getData());
                    // 选中指定模板
                    String currentTemplateId = contentsById.get(u.getContentId()).getTemplateId();
                    int currentIndex = 0;
                    if (currentTemplateId != null) {
                        for (int i = 0; i < response.getData().size(); i++) {
                            if (currentTemplateId.equals(String.valueOf(response.getData().get(i).getTemplateId()))) {
                                currentIndex = i;
                                break;
                            }
                        }
                    }
                    pageTemplateIndex.put(u.getContentId(), currentIndex);
                    return u;
                })
                .filter(new Func1<TFOBookContentModel, Boolean>() {

                    @Override
                    public Boolean call(TFOBookContentModel u) {
                        // Only contents of type 3 get the second request; the others keep the page
                        // template index set above.
                        return u.getContentType() == 3;
                    }
                })
                .flatMap(new Func1<TFOBookContentModel, Observable<TFOBaseResponse<List<TFOSimpleTemplate>>>>() {

                    @Override
                    public Observable<TFOBaseResponse<List<TFOSimpleTemplate>>> call(TFOBookContentModel u) {
                        // styleId is parsed with Long.valueOf inside the chain, so a non-numeric
                        // value surfaces as a NumberFormatException in the logging error handler,
                        // and nothing further is stored.
                        return ((CalendarModel) model).getTemplateList(Long.valueOf(styleId));
                    }
                }, (u, response) -> {
                    String contentId = u.getContentId();
                    // For a type-3 content, pageTemplateIndex now points into this simple list,
                    // which is why the completion and removePhotoTag check simpleTemplates first.
                    simpleTemplates.put(contentId, response.getData());
                    // 选中指定模板
                    String currentTemplateId = contentsById.get(u.getContentId()).getTemplateId();
                    int currentIndex = 0;
                    if (currentTemplateId != null) {
                        for (int i = 0; i < response.getData().size(); i++) {
                            if (currentTemplateId.equals(String.valueOf(response.getData().get(i).getTemplateId()))) {
                                currentIndex = i;
                                break;
                            }
                        }
                    }
                    pageTemplateIndex.put(u.getContentId(), currentIndex);
                    return u;
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(() -> {
                    //判断当前 加载单页模板完成
                    LogUtils2.logDebug(tag, "load all template completed ---------->");
                    // 默认重置选中索引
                    String contentId = getFirstPageContents().get(0).getContentId();
                    if (simpleTemplates.containsKey(contentId)) {
                        view.setGridRange(pageTemplateIndex.get(contentId), simpleTemplates.get(contentId).size());
                    } else if (pageTemplateIndex.containsKey(contentId)) {
                        view.setGridRange(pageTemplateIndex.get(contentId), pageTemplates.get(contentId).size());
                    }
                })
                .subscribe(u -> {
                    LogUtils2.logVerbose(tag, "load ok");
                }, Timber::e);
    }

    @Override
    public void removePhotoTag(String contentId) {
        // Sets the grid range from a content's stored index and list size. It prefers the
        // calendar-drawing list, then the page list, and uses the empty range 0, 0 when neither is
        // loaded. Both non-empty branches expect pageTemplateIndex to hold the content id.
        if (simpleTemplates.containsKey(contentId)) {
            int count = simpleTemplates.get(contentId).size();
            int index = pageTemplateIndex.get(contentId);

            view.setGridRange(index, count);
        } else if (pageTemplates.containsKey(contentId)) {
            int count = pageTemplates.get(contentId).size();
            int index = pageTemplateIndex.get(contentId);

            view.setGridRange(index, count);
        } else {
            view.setGridRange(0, 0);
        }
    }

    @Override
    public void selectPhoto(int type) {
        // Saves the calendar with the given type and shows loading until the result arrives. On
        // success it starts the preview with the book id, book type and record id, then finishes
        // whichever of the three calendar activities hosts the view.
        view.showGridLoading();

        Subscription request2 = saveCalendar(type)
                .compose(SchedulerTransformers.io())
                .subscribe(editPodTFOBaseResponse -> {
                    view.showGridEmpty();
                    // The preview needs both a success flag and a digits-only calendarId; a
                    // success response without one still shows the data-error toast.
                    if (editPodTFOBaseResponse.success() && TextUtils.isDigitsOnly(calendarId)) {
                        //跳转到预览
                        CalendarPreviewActivity.start(view.getActivity2(), calendarExtend.getBookId(), String.valueOf(calendarExtend.getBookType()), calendarId, "6", false, true);
                        if (view.getActivity2() instanceof CalendarActivity) {
                            ((CalendarActivity) view.getActivity2()).finish();
                        }
                        if (view.getActivity2() instanceof CalendarActivity2019) {
                            ((CalendarActivity2019) view.getActivity2()).finish();
                        }
                        if (view.getActivity2() instanceof CalendarActivity2020) {
                            ((CalendarActivity2020) view.getActivity2()).finish();
                        }
                    } else {
                        ToastUtil.showToast("数据错误");
                    }
                }, throwable -> {
                    view.showGridEmpty();

                    // API errors show the server's message; any other failure shows a generic
                    // save-failed toast.
                    if (throwable instanceof ApiResponseException) {
                        ToastUtil.showToast(throwable.getMessage());
                    } else {
                        ToastUtil.showToast("保存失败");
                    }

                    Timber.e(throwable);
                });

        view.addSubscription(request2);
    }

    @Override
    public void setPhotoTimestamp(String contentId, long bookTypeId) {
        // Steps the calendar-drawing template of the current front content forward and applies it.
        // Nothing happens unless the grid's front content is contentId and its drawing list is
        // loaded. When the list is missing, the range is cleared on completion.
        Subscription request2 = Observable
                .from(getFrontFirstContent())
                .filter(u -> contentId.equals(u.getContentId()))
                .filter(u -> simpleTemplates.containsKey(contentId))
                .doOnCompleted(() -> {
                    if (!simpleTemplates.containsKey(contentId)) {
                        view.setGridRange(0, 0);
                    }
                })
                .subscribe((u) -> {
                    int count = simpleTemplates.get(contentId).size();
                    int index = pageTemplateIndex.get(contentId);

                    // The index wraps: with 4 templates, index 2 becomes 3 and index 3 becomes 0.
                    // The new index is stored before changeFrontPageTemplate2 reads it.
                    if (index < count - 1) {
                        view.setGridRange(index + 1, count);
                        pageTemplateIndex.put(contentId, index + 1);
                    } else {
                        view.setGridRange(0, count);
                        pageTemplateIndex.put(contentId, 0);
                    }

                    changeFrontPageTemplate2(contentId, bookTypeId);
                }, Timber::e);
        view.addSubscription(request2);
    }

    @Override
    public int getPhotoCount() {
        // Counts filled type-1 front elements whose stored width or height is under 800 and whose
        // path does not contain the static image host. For example, a 1200 by 700 photo counts and
        // a 1200 by 900 one does not.
        int countMaster = 0;
        for (int k = 0; k < calendarExtend.getFrontSide().getContentList().size(); k++) {
            TFOBookContentModel contentModel = calendarExtend.getFrontSide().getContentList().get(k);
            for (int i = 0; i < contentModel.getElementList().size(); i++) {
                TFOBookElementModel elementModel = contentModel.getElementList().get(i);
                int type = elementModel.getElementType();
                if (type == 1 && !TextUtils.isEmpty(elementModel.getElementContent())) {
                    float width = elementModel.getImageContentExpand().getImageWidth();
                    float height = elementModel.getImageContentExpand().getImageHeight();
                    String imagePath = elementModel.getElementContent();
                    if ((width < 800 || height < 800) && !imagePath.contains("http://static.photobook.example")) {
                        countMaster++;
                    }
                }
            }
        }
        return countMaster;
    }

    @Override
    public int getPhotoIndex() {
        // Recounts the type-1 front elements into imageElementCount and returns how many are empty
        // or still point at the static image host. For a magic calendar, the first front content
        // is left out of both counts.
        imageElementCount = 0;
        int unPhotos = 0;
        for (int k = 0; k < calendarExtend.getFrontSide().getContentList().size(); k++) {
            TFOBookContentModel contentModel = calendarExtend.getFrontSide().getContentList().get(k);
            if (k == 0 && CalendarModel.isMagicCalendar((int) calendarExtend.getBookType())) {
                continue;
            }
            for (int i = 0; i < contentModel.getElementList().size(); i++) {
                TFOBookElementModel elementModel = contentModel.getElementList().get(i);
                int type = elementModel.getElementType();
                if (type == 1) {
                    imageElementCount++;
                    String imagePath = elementModel.getElementContent();
                    if (TextUtils.isEmpty(imagePath) || imagePath.contains("http://static.photobook.example")) {
                        unPhotos++;
                    }
                }
            }
        }
        return unPhotos;
    }

    @Override
    public int getPhotoTotal() {
        // Returns the position of the first front content that has a type-1 element with width or
        // height under 800, or -1 if there is none. Unlike getPhotoCount, this includes empty
        // elements and static-host images. For example, if only the third content has a 640 by
        // 1000 image, the result is 2. The inner break ends the scan of one content, and the check
        // below it ends the outer loop.
        int index = -1;
        for (int k = 0; k < calendarExtend.getFrontSide().getContentList().size(); k++) {
            TFOBookContentModel contentModel = calendarExtend.getFrontSide().getContentList().get(k);
            for (int i = 0; i < contentModel.getElementList().size(); i++) {
                TFOBookElementModel elementModel = contentModel.getElementList().get(i);
                int type = elementModel.getElementType();
                if (type == 1) {
                    float width = elementModel.getImageContentExpand().getImageWidth();
                    float height = elementModel.getImageContentExpand().getImageHeight();
                    if (width < 800 || height < 800) {
                        index = k;
                        break;
                    }
                }
            }
            if (index != -1) {
                break;
            }
        }
        return index;
    }

    /**
     * 改变风格
     *
     * @param bookTypeId 书籍类型
     */
    private void changeBookStyle2(String contentId, long bookTypeId) {
        // Applies the selected whole-book style by sending the style id, the template file names
        // and the content list to the server, then rebuilds the calendar from the returned
        // contents. setPhotoTime must have moved styleIndex first.
        view.showGridLoading();
        Subscription request2 = Observable.just(calendarExtend)
                .observeOn(Schedulers.io())
                .flatMap(u -> {
                    int index = styleIndex.get(calendarExtend.getBookId());
                    String styleId = styleTemplates.get(calendarExtend.getBookId()).get(index).getMoban_id() + "";

                    StringBuilder sb = new StringBuilder();
                    // File names are collected from the second front content onward and joined
                    // with commas; for example, names a and b give "a,b" once the trailing comma
                    // is cut. With fewer than two front contents the builder stays empty, and
                    // substring(0, -1) throws into the error handler.
                    for (int i = 1; i < calendarExtend.getFrontSide().getContentList().size(); i++) {
                        TFOBookContentModel contentModel = calendarExtend.getFrontSide().getContentList().get(i);
                        sb.append(contentModel.getTemplateFileName());
                        sb.append(",");
                    }
                    String fileName = sb.substring(0, sb.length() - 1);
                    // The last content of the full list is left out of the JSON; the next step
                    // sets it aside and appends it again after the response.
                    String contentList = gson.toJson(calendarExtend.getContentList().subList(0, calendarExtend.getContentList().size() - 1));
                    String bookId = calendarExtend.getBookId() + "";
                    return ((CalendarModel) model).changeBookStyle(String.valueOf(bookTypeId), styleId, fileName, bookId, contentList);
                }).flatMap(u -> {
                    // The book style changes only on success, but the content list below is
                    // replaced from the response data in either case.
                    if (u.success()) {
                        int index = styleIndex.get(calendarExtend.getBookId());
                        calendarExtend.setBookStyle(styleTemplates.get(calendarExtend.getBookId()).get(index).getMoban_id() + "");
                    }
                    // The last content is saved before the list is replaced and is then appended
                    // to the end of the new list, so it is kept through the style change.
                    TFOBookContentModel contentModel = calendarExtend.getContentList().get(calendarExtend.getContentList().size() - 1);
                    calendarExtend.setContentList(u.getData());
                    calendarExtend.getContentList().add(contentModel);
                    // A new CalendarExtendObj is built from the updated calendar. The previous
                    // object goes to BookModelCache; the new one becomes calendarExtend and goes
                    // to BookModelCache2. Both lookups are then rebuilt from it, as in
                    // toCalendarExtend.
                    CalendarExtendObj bookModel = new CalendarExtendObj(calendarExtend);
                    BookModelCache.getInstance().setBookModel(calendarExtend);
                    calendarExtend = bookModel;
                    BookModelCache2.getInstance().put(calendarExtend.getBookId(), calendarExtend);

                    elementsByContent = new TreeMap<>();
                    contentsById = new TreeMap<>();
                    for (int i = 0; i < bookModel.getContentList().size(); i++) {
                        TFOBookContentModel model = bookModel.getContentList().get(i);
                        if (!elementsByContent.containsKey(model.getContentId())) {
                            elementsByContent.put(model.getContentId(), new TreeMap<>());
                        }

                        if (!contentsById.containsKey(model.getContentId())) {
                            contentsById.put(model.getContentId(), model);
                        }

                        for (int j = 0; j < model.getElementList().size(); j++) {
                            TFOBookElementModel elementModel = model.getElementList().get(j);
                            if (!elementsByContent.get(model.getContentId()).containsKey(elementModel.getElementName())) {
                                elementsByContent.get(model.getContentId()).put(elementModel.getElementName(), elementModel);
                            }
                        }
                    }

                    // 找到实际索引触发集合操作
                    int position = calendarExtend.getContentList().indexOf(contentsById.get(contentId));
                    // The content for contentId is found through the rebuilt lookup and written
                    // back at the same position in the list.
                    TFOBookContentModel contentModel1 = calendarExtend.getContentList().get(position);
                    calendarExtend.getContentList().set(position, contentModel1);
                    return Observable.just(u);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object response) {
                        // After the derived data is refreshed, the grid refresh and selection
                        // clear wait 200 milliseconds on the main thread.
                        calendarExtend.refreshData();
                        view.showGridEmpty();
                        // 延迟200毫秒后刷新
                        Observable.timer(200, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1() {
                                    @Override
                                    public void call(Object o) {
                                        view.refreshGrid();
                                        view.clearGridSelection();
                                    }
                                });
                    }
                }, throwable -> {
                    ToastUtil.showToast("切换风格失败");
                    view.showGridEmpty();

                    // On failure, the grid selection is set to the stored style index with the
                    // current list size.
                    int index = styleIndex.get(calendarExtend.getBookId());
                    int count = styleTemplates.get(calendarExtend.getBookId()).size();

                    if (index == 0) {
                        view.setGridSelection(0, count);
                    } else {
                        view.setGridSelection(index, count);
                    }

                    Timber.e(throwable);
                });

        view.addSubscription(request2);
    }

    /**
     * 获取远程书籍并加载台历
     */
    @Override
    public void queryPhotos(String bookId, String type, Action1<TFOBaseResponse<CalendarExtendObj>> onSuccess,
                            Action1<Throwable> onError) {
        // Fetches the saved record and keeps it as remoteBook, so a later save updates it. It then
        // loads that record's book through fetchCalendar and passes the record's anniversary days
        // to CommemorationDataManger.
        Subscription request2 = ((CalendarModel) model).getRemoteBook(bookId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe((GeneralBookItemResponse general) -> {
                    remoteBook = general.getData();
                    remoteBook.getBookId();
                    fetchCalendar(general.getData().getBookId(), String.valueOf(general.getData().getBookType()), onSuccess, onError);

                    if (general.getData() != null) {
                        // The days are handed to the manager right after fetchCalendar is started,
                        // not after it finishes.
                        CommemorationDataManger.getInstance().loadData(general.getData().getDays());
                    }
                }, onError);

        view.addSubscription(request2);
    }

    /**
     * 封面整本模板
     *
     * @param contentId contentId
     * @param bookTypeId bookTypeId
     */
    protected void changeFrontPageTemplate2(String contentId, long bookTypeId) {
        // Front-page counterpart of changePageTemplate2. It applies the selected calendar-drawing
        // template from simpleTemplates for the given book type through changeFrontPageTemplate,
        // replaces the content from the cover template response, and shows the pendants again, but
        // does not update the word elements.
        view.showGridLoading();

        Observable<TFOBookContentModel> sequence = Observable
                .just(getFirstPageContents().get(0))
                .observeOn(Schedulers.io())
                .filter(u -> contentId.equals(u.getContentId()));

        Subscription request2 = sequence.flatMap(u -> {
            int index = pageTemplateIndex.get(u.getContentId());
            // setPhotoTimestamp has already advanced pageTemplateIndex, which here indexes the
            // simple template list.
            int templateId = simpleTemplates.get(contentId).get(index).getTemplateId();
            List<TFOBookContentModel> contents = Collections.singletonList(u);

            return ((CalendarModel) model).changeFrontPageTemplate(calendarExtend.getBookId(), bookTypeId, templateId, contents);
        }).flatMap(u -> {
            // 找到实际索引触发集合操作
            int position = calendarExtend.getContentList().indexOf(contentsById.get(contentId));
            TFOBookContentModel contentModel = ((CoverTemplateInfo) u.getData()).getContentList().get(0);
            calendarExtend.getContentList().set(position, contentModel);
            updateContentCache(contentModel);

            String newContentId = contentModel.getContentId();
            // Anniversary dates are read under the grid position plus one; for example, position 0
            // reads "1".
            String templateId = String.valueOf(view.getGridPosition() + 1);
            CommemorationDataManger manger = CommemorationDataManger.getInstance();
            if (elementsByContent.containsKey(newContentId)) {
                List<DateObj> commemorationBeans = manger.getSource().get(templateId);
                for (int i = 0; i < commemorationBeans.size(); i++) {
                    setElementVisible(newContentId, "pendant" + commemorationBeans.get(i).getDay(), true);
                }

                if (commemorationBeans.size() > 0) {
                    setElementVisible(newContentId, "pendant101", true);
                }
            }
            return Observable.just(u);
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    calendarExtend.refreshData();

                    view.refreshGrid();
                    view.clearGridSelection();
                    //判断当前 加载单页模板完成
                    view.showGridEmpty();
                }, throwable -> {
                    // The rollback uses the page template list size for this content and the same
                    // one-step-back rule as changePageTemplate2.
                    ToastUtil.showToast("切换模板失败");
                    view.showGridEmpty();
                    // 恢复上个索引
                    int index = pageTemplateIndex.get(contentId);
                    int count = pageTemplates.get(contentId).size();
                    if (index == 0) {
                        view.setGridRange(0, count);
                    } else {
                        view.setGridRange(index - 1, count);
                    }
                    Timber.e(throwable);
                });

        view.addSubscription(request2);
    }

    /**
     * 更新contentId 对应的元素缓存
     *
     * @param content 更新的内容
     */
    private void updateContentCache(TFOBookContentModel content) {
        // 更新集合及元素
        if (contentsById.containsKey(content.getContentId())) {
            // Only a content id that is already present is replaced, so content unknown to the
            // lookups is ignored.
            contentsById.put(content.getContentId(), content);
        }
        if (elementsByContent.containsKey(content.getContentId())) {
            // The content's element map is cleared and refilled from the new element list. Here a
            // later element with a repeated name replaces an earlier one, unlike the first-wins
            // rule of the initial build.
            Map<String, TFOBookElementModel> elementUIMap = elementsByContent.get(content.getContentId());
            elementUIMap.clear();
            List<TFOBookElementModel> list = content.getElementList();
            for (TFOBookElementModel element : list) {
                elementUIMap.put(element.getElementName(), element);
            }
        }
    }

    /**
     * Sets the element's deleted flag to the opposite of visible and returns the element. Returns
     * null when the content id or the element name is not in elementsByContent.
     */
    private TFOBookElementModel setElementVisible(String contentId, String elementName, boolean visible) {
        if (elementsByContent.containsKey(contentId)
                && elementsByContent.get(contentId).containsKey(elementName)) {
            TFOBookElementModel elementModel = elementsByContent.get(contentId).get(elementName);
            elementModel.setElementDeleted(!visible);
            return elementModel;
        }
        return null;
    }

    /**
     * 更新纪念日文字元素
     *
     * @param templateId templateId
     * @param contentId  contentId
     * @param commands   命令
     */
    private void updateWordElements(String templateId, String contentId, List<Observable<TFOBaseResponse<EditText>>> commands) {
        // Gets the dates stored under this template key, copies and sorts them, and fills word101
        // to word106 in that order. The copy leaves the manager's list unchanged; a missing key
        // makes the ArrayList constructor throw a NullPointerException.
        CommemorationDataManger manger = CommemorationDataManger.getInstance();
        List<DateObj> commemorationBeans = new ArrayList<>(manger.getSource().get(templateId));

        Collections.sort(commemorationBeans);
        // Slot i uses the element named word10 followed by i + 1. With two dates, word101 and
        // word102 stay visible, get text and get an update request, and word103 to word106 are
        // hidden.
        for (int i = 0; i < 6; i++) {
            TFOBookElementModel elementModel = setElementVisible(contentId, "word10" + (i + 1), true);

            if (commemorationBeans.size() > i) {
                if (elementModel != null) {
                    elementModel.setElementDeleted(false);
                    DateObj record = commemorationBeans.get(i);
                    // The text is the day, a slash and the content; for example, day 12 with
                    // content party gives "12 / party".
                    String content = String.format(Locale.CHINESE, "%s / %s", record.getDay(), record.getContent());
                    commands.add(((CalendarModel) model).updateElement(calendarExtend.getBookId(), contentId, elementModel, content));
                }
            } else {
                if (elementModel != null) {
                    elementModel.setElementDeleted(true);
                }
            }
        }

    }

    @Override
    public void setPhotoPath(String contentId) {
        // Steps the single-page template of the current grid content forward and applies it
        // through changePageTemplate2. Nothing happens unless the content at the grid position
        // matches contentId and its page list is loaded. If that list is missing, the range is
        // cleared on completion.
        Subscription request2 = Observable
                .from(getFirstPageContents())
                .filter(u -> contentId.equals(u.getContentId()))
                .filter(u -> pageTemplates.containsKey(contentId))
                .doOnCompleted(() -> {
                    if (!pageTemplates.containsKey(contentId)) {
                        view.setGridRange(0, 0);
                    }
                })
                .subscribe((u) -> {
                    int count = pageTemplates.get(contentId).size();
                    int index = pageTemplateIndex.get(contentId);
                    // Wraps like setPhotoTimestamp: with 3 templates, index 1 becomes 2 and index
                    // 2 becomes 0.
                    if (index < count - 1) {
                        view.setGridRange(index + 1, count);
                        pageTemplateIndex.put(contentId, index + 1);
                    } else {
                        view.setGridRange(0, count);
                        pageTemplateIndex.put(contentId, 0);
                    }
                    changePageTemplate2(contentId);
                }, Timber::e);

        view.addSubscription(request2);
    }

    @Override
    public void setPhotoTime(String contentId, long bookTypeId) {
        // Advances the selected whole-book style with wraparound, so with 5 styles index 4 becomes
        // 0, then applies it through changeBookStyle2. It expects resetPhotos to have loaded
        // styles for this book id; otherwise the lookups fail and the error is only logged.
        Subscription request2 = Observable
                .just(calendarExtend)
                .subscribe((u) -> {
                    int count = styleTemplates.get(calendarExtend.getBookId()).size();
                    int index = styleIndex.get(calendarExtend.getBookId());

                    if (index < count - 1) {
                        view.setGridSelection(index + 1, count);
                        styleIndex.put(calendarExtend.getBookId(), index + 1);
                    } else {
                        view.setGridSelection(0, count);
                        styleIndex.put(calendarExtend.getBookId(), 0);
                    }

                    changeBookStyle2(contentId, bookTypeId);
                }, Timber::e);
        view.addSubscription(request2);
    }

    /**
     * SneakyThrows lets the checked Exception below leave the method even though the method does
     * not declare it.
     */
    @SneakyThrows
    @Override
    public void applyPhotoIntent(TFOBookContentModel contentModel, Intent data) {
        // The intent must carry a non-empty element_model_list and a content_id; otherwise an
        // exception is thrown.
        if (data == null) {
            throw new Exception("data is null");
        }
        view.showGridLoading();
        ArrayList<TFOBookElementModel> elementModels =
                data.getParcelableArrayListExtra("element_model_list");
        LogUtils2.logLong("hep", new Gson().toJson(elementModels));
        String contentId = data.getStringExtra("content_id");

        if (elementModels == null || elementModels.size() == 0 || TextUtils.isEmpty(contentId)) {
            throw new Exception("element model is null.");
        }

        // Finds the first type-1 element whose name equals that of the first returned element and
        // swaps it into the calendar through replaceElement. If no element matches, first()
        // signals a NoSuchElementException and the failure toast is shown.
        Observable.from(contentModel.getElementList())
                .observeOn(Schedulers.computation())
                .filter(u -> u.getElementType() == 1
                        && !TextUtils.isEmpty(u.getElementName())
                        && u.getElementName().equals(elementModels.get(0).getElementName()))
                .observeOn(Schedulers.io())
                .first()
                .map(u -> {
                    calendarExtend.replaceElement(elementModels.get(0), u);
                    return calendarExtend;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(newBookModel -> {

                    getFirstPageContents();

                    // Listeners are told by content id which content changed.
                    EventBus.getDefault().post(new ContentChangeEvent(contentId));
                    view.showGridEmpty();
                }, throwable -> {
                    ToastUtil.showToast("替换图片失败");
                    view.showGridEmpty();
                    Timber.e(throwable);
                });
    }

    @Override
    public void applyPhotoIntentTag(TFOBookContentModel contentModel, Intent data, String url) throws Exception {
        // Copies an edited element back into the content. The first element from the intent
        // supplies the data for the element with the same id. When the grid is at position 0, that
        // element's content also becomes the book title.
        if (data == null) {
            throw new Exception("data is null");
        }
        view.showGridLoading();
        String contentId = data.getStringExtra("content_id");

        if (data.getParcelableArrayListExtra("element_model_list") == null
                || data.getParcelableArrayListExtra("element_model_list").size() == 0
                || TextUtils.isEmpty(contentId)) {
            throw new Exception("element model is null.");
        }

        TFOBookElementModel elementModel = (TFOBookElementModel) data.getParcelableArrayListExtra("element_model_list").get(0);

        Subscription request2 = Observable.from(contentModel.getElementList())
                .filter(u -> u.getElementId() == elementModel.getElementId())
                .map(u -> {
                    u.setBookElementModel(elementModel);
                    if (view.getGridPosition() == 0) {
                        calendarExtend.setBookTitle(u.getElementContent());
                    }
                    return u;
                }).compose(SchedulerTransformers.io())
                .subscribe(u -> {
                    EventBus.getDefault().post(new ContentChangeEvent(contentId));
                    view.showGridEmpty();
                }, Timber::e);

        view.addSubscription(request2);
    }

    @Override
    public void uploadPhotos(int type, List<PhotoModel> photos, Action1<TFOBaseResponse<CalendarExtendObj>> onSuccess,
                             Action1<Throwable> onError) {
        // Uploads the chosen photos one by one, keeps each photo that gets a URL as an uploaded
        // template, and reports progress through ScoreInfo events. On completion it fills the
        // uploaded photos into empty picture slots and calls onSuccess with an empty response. The
        // shared list is cleared first, so photos from a previous run are not filled again.
        uploadedPhotos.clear();

        OssUploader ossUploader = OssUploader.getInstance(IxbeTecApp.getInstance());

        // Each of the three calendar activities shows its own upload indicator; this method
        // dismisses only CalendarActivity's.
        if (view.getActivity2() instanceof CalendarActivity) {
            ((CalendarActivity) view.getActivity2()).showUploadProgress();
        }
        if (view.getActivity2() instanceof CalendarActivity2019) {
            ((CalendarActivity2019) view.getActivity2()).showUploadDialog();
        }
        if (view.getActivity2() instanceof CalendarActivity2020) {
            ((CalendarActivity2020) view.getActivity2()).showUploadProgress();
        }

        // Photos whose URL is still empty after the upload step are dropped, so they count as
        // failed in the completion message.
        Subscription request2 = Observable.from(photos)
                .observeOn(Schedulers.io())
                .map(new UploadPhotoFunc(ossUploader))
                .filter(u -> !TextUtils.isEmpty(u.getUrl()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(() -> {
                    if (view.getActivity2() instanceof CalendarActivity) {
                        ((CalendarActivity) view.getActivity2()).dismissUploadProgress();
                    }
                    // For example, 5 photos with 4 uploaded shows the failure toast with the
                    // number 1.
                    if (uploadedPhotos.size() >= photos.size()) {
                        ToastUtil.showToast("上传成功，正在玩命创建这本台历!");
                    } else {
                        ToastUtil.showToast("啊噢！你有" + (photos.size() - uploadedPhotos.size()) + "张图片上传失败~");
                    }
                    // fillPhotos runs even when some uploads failed, using only the photos that
                    // were uploaded.
                    fillPhotos(uploadedPhotos, CalendarModel.isMagicCalendar(type));
                    onSuccess.call(new TFOBaseResponse<>());
                })
                .subscribe((photoModel) -> {
                    UploadedPhotoTemplate uploadedPhotoTemplate = new UploadedPhotoTemplate(photoModel);
                    uploadedPhotos.add(uploadedPhotoTemplate);
                    // Progress is the fraction uploaded so far; for example, the third of four
                    // photos posts 0.75.
                    float progress = uploadedPhotos.size() / (photos.size() * 1.0f);
                    EventBus.getDefault().post(new ScoreInfo(progress));
                }, throwable -> {
                    if (view.getActivity2() instanceof CalendarActivity) {
                        ((CalendarActivity) view.getActivity2()).dismissUploadProgress();
                    }

                    Timber.e(throwable);
                });

        view.addSubscription(request2);
    }

    /**
     * Uploads one local photo under the object key derived by TFUploadFile, skipping the upload
     * when the uploader reports that key as already uploaded, and then sets the photo's URL from
     * the image host and the key. On a client or service error it only logs, so the URL is not set
     * by this call.
     */
    static PhotoModel uploadPhoto(OssUploader ossUploader, PhotoModel s) {
        final TFUploadFile file = new TFUploadFile(s.getLocalPath(), "times");
        try {
            if (!ossUploader.isUploaded(file.getObjectKey())) {
                ossUploader.upload(file.getObjectKey(), file.getFilePath());
            }

            s.setUrl(String.format(Locale.CHINESE, "http://img1.photobook.example/%s", file.getObjectKey()));
        } catch (com.alibaba.sdk.android.oss.ClientException | ServiceException e) {
            Timber.e(e);
        }

        return s;
    }

    /**
     * Filled by uploadPhotos and read by fillPhotos; it holds the results of the most recent
     * upload run.
     */
    private List<TFOResourceObj> uploadedPhotos = new ArrayList<>();


    /**
     * Puts the uploaded photos, in order, into front-side type-1 elements whose name contains pic
     * and whose content is empty or points at the static image host. Each filled element is
     * mirrored into calendarExtend's full content list, and then the grid's current front and back
     * contents are uploaded. For a magic calendar the first front content is skipped.
     */
    public void fillPhotos(List<TFOResourceObj> photos, boolean isMagic) {
        TFOBookModel bookModel = calendarExtend.getFrontSide();
        int index = 0;
        // The loop stops once every photo is used; for example, with 2 photos and 5 empty slots,
        // only the first two slots in page order are filled.
        for (int k = 0; k < bookModel.getContentList().size() && index < photos.size(); k++) {
            if (k == 0 && isMagic) {
                continue;
            }
            TFOBookContentModel contentModel = bookModel.getContentList().get(k);
            for (int i = 0; i < contentModel.getElementList().size(); i++) {
                TFOBookElementModel elementModel = contentModel.getElementList().get(i);
                int type = elementModel.getElementType();
                if (type == 1 && elementModel.getElementName().contains("pic")
                        && (TextUtils.isEmpty(elementModel.getElementContent())
                        || elementModel.getElementContent().contains("http://static.photobook.example"))) {
                    fillImageElement(elementModel, photos.get(index));

                    // The full content list is searched for contents with the same id. In each,
                    // the element that matches by id and name gets the same photo.
                    for (int k1 = 0; k1 < calendarExtend.getContentList().size(); k1++) {
                        TFOBookContentModel contentModel1 = calendarExtend.getContentList().get(k1);

                        if (contentModel.getContentId().equals(contentModel1.getContentId())) {
                            for (int i1 = 0; i1 < contentModel1.getElementList().size(); i1++) {
                                TFOBookElementModel elementModel1 = contentModel1.getElementList().get(i1);
                                if (elementModel1.getElementId() == elementModel.getElementId()
                                        && TextUtils.equals(elementModel1.getElementName(), elementModel.getElementName())) {
                                    fillImageElement(elementModel1, photos.get(index));
                                    break;
                                }
                            }
                        }
                    }

                    index++;
                    if (index >= photos.size()) {
                        break;
                    }
                }
            }
        }

        view.showGridLoading();
        // The update sends getFirstPageContents, the front and back contents at the grid position;
        // a failed response is only logged.
        Subscription request2 = ((CalendarModel) model).updateContents(calendarExtend.getBookId(), calendarExtend.getBookStyle(), getFirstPageContents())
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (!response.success()) {
                        LogUtils2.logError(tag, "error : change content data failure. " + new Gson().toJson(response));
                    } else {
                        LogUtils2.logVerbose(tag, "error : change content data success. " + new Gson().toJson(response));
                    }
                    view.showGridEmpty();
                }, throwable -> {
                    ToastUtil.showToast("替换图片失败");
                    LogUtils2.logErrorWithTrace(tag, "change image failure", throwable);
                });

        view.addSubscription(request2);
    }

    /**
     * Writes the image URL, orientation and size into the element, then fits the image to the
     * element by choosing a scale and a start offset that centres the overflowing dimension.
     */
    public static void fillImageElement(TFOBookElementModel elementModel, TFOResourceObj imgObj) {
        String imageUrl = imgObj.getImageUrl();
        elementModel.setElementContent(imageUrl);

        TFOBookImageModel bookImageExpand = elementModel.getImageContentExpand();
        bookImageExpand.setImageContent(imageUrl);
        bookImageExpand.setImageUrl(imageUrl);
        bookImageExpand.setImageOriginalUrl(imageUrl);
        int imageOrientation = imgObj.getImageOrientation();
        bookImageExpand.setImageOrientation(imageOrientation);
        float imageWidth = imgObj.getImageWidth();
        float imageHeight = imgObj.getImageHeight();
        bookImageExpand.setImageWidth(imageWidth);
        bookImageExpand.setImageHeight(imageHeight);

        // Unless the orientation is 6 or 8, width and height are swapped before fitting, so from
        // here on imageWidth and imageHeight hold the swapped values.
        if (imageOrientation != 6 && imageOrientation != 8) {
            float temp = imageWidth;
            imageWidth = imageHeight;
            imageHeight = temp;
        }

        // Example: a 3000 by 2000 image with orientation 1 becomes width 2000 and height 3000, so
        // imgK is 1.5. An element 600 by 300 has an elementK of 2, so the else branch runs.
        float imgK = imageHeight / imageWidth;
        float elementWidth = elementModel.getElementWidth();
        float elementHeight = elementModel.getElementHeight();
        float elementK = elementWidth / elementHeight;

        // When imgK exceeds elementK, the scale comes from the element height and the image is
        // offset along X. Otherwise the scale comes from the element width and the image is offset
        // along Y. In both cases the other start point is set to 0.
        if (imgK > elementK) {
            float ratio = elementHeight / imageWidth;
            bookImageExpand.setImageScale(ratio);
            float width = elementModel.getContentWidth() / ratio;
            float startX = -((imageHeight - width) / 2) * ratio;
            bookImageExpand.setImageStartPointX(startX);
            bookImageExpand.setImageStartPointY(0);
        } else {
            // Continuing the example, ratio is 600 / 3000 = 0.2. With a content height of 300, the
            // visible height is 1500, and startY is -((2000 - 1500) / 2) * 0.2 = -50.
            float ratio = elementWidth / imageHeight;
            bookImageExpand.setImageScale(ratio);
            bookImageExpand.setImageStartPointX(0);
            float height = elementModel.getContentHeight() / ratio;
            float startY = -((imageWidth - height) / 2) * ratio;
            bookImageExpand.setImageStartPointY(startY);
        }
    }

    @Override
    public void updatePhotoText(int position, String name, String phone) {

        // A calendar not loaded from the server only hides loading. For a loaded one hosted in
        // CalendarActivity2019 or CalendarActivity2020, the activity stays open with loading
        // hidden when its contentChanged flag is set, and is finished otherwise. Other activities
        // are left as they are.
        if (remoteBook == null) {
            view.hideGridLoading();
        } else {
            if (view.getActivity2() instanceof CalendarActivity2019) {
                if (((CalendarActivity2019) view.getActivity2()).contentChanged) {
                    view.hideGridLoading();
                } else {
                    view.getActivity2().finish();
                }
            }
            if (view.getActivity2() instanceof CalendarActivity2020) {
                if (((CalendarActivity2020) view.getActivity2()).contentChanged) {
                    view.hideGridLoading();
                } else {
                    view.getActivity2().finish();
                }
            }
        }

    }

    @Override
    public void updatePhotoFields(TFOBookContentModel contentModel, String id, String user, String content) {

        // Rewrites the anniversary elements on the grid's front and back contents for the date
        // list stored under id; a null contentModel does nothing.
        if (contentModel == null) {
            return;
        }

        view.showGridLoading();
        List<TFOBookContentModel> models = getFirstPageContents();
        List<DateObj> commemorationBeans = CommemorationDataManger.getInstance().getSource().get(id);
        List<CommemorationBean> commemorationBeanList = new ArrayList<>();
        // With no dates, front elements whose names start with pendant or word10 and back elements
        // whose names start with word are removed locally. A change event is then posted for each
        // grid content, with no server request.
        if (commemorationBeans == null || commemorationBeans.size() == 0) {
            Iterator<TFOBookElementModel> frontIterator = models.get(0).getElementList().iterator();
            while (frontIterator.hasNext()) {
                TFOBookElementModel elementModel = frontIterator.next();
                if (elementModel.getElementName().startsWith("pendant") || elementModel.getElementName().startsWith("word10")) {
                    frontIterator.remove();
                }
            }
            Iterator<TFOBookElementModel> backIterator = models.get(1).getElementList().iterator();
            while (backIterator.hasNext()) {
                if (backIterator.next().getElementName().startsWith("word")) {
                    backIterator.remove();
                }
            }
            view.showGridEmpty();

            // 需要发送通知
            for (TFOBookContentModel contentModel1 : getFirstPageContents()) {
                EventBus.getDefault().post(new ContentChangeEvent(contentModel1.getContentId()));
            }

        } else {
            // Each date is copied into a CommemorationBean with its day and remark. The list is
            // serialized to JSON and sent with both contents' template ids.
            if (commemorationBeans != null && commemorationBeans.size() > 0) {
                for (DateObj commemorationBean : commemorationBeans) {
                    CommemorationBean commemorationBean1 = new CommemorationBean();
                    commemorationBean1.setDay(commemorationBean.getDay());
                    commemorationBean1.setRemark(commemorationBean.getContent());
                    commemorationBeanList.add(commemorationBean1);
                }
            }
            String frontModelId = models.get(0).getTemplateId();
            String backModelId = models.get(1).getTemplateId();
            String days = new Gson().toJson(commemorationBeanList);
            ((CalendarModel) model).addAnniversaryDay(calendarExtend.getBookId(), id, days, frontModelId, backModelId)
                    .subscribe(tfoBaseResponse -> {

                        // The old anniversary elements are removed only after a response arrives,
                        // so a failed request leaves the contents unchanged.
                        Iterator<TFOBookElementModel> frontIterator = models.get(0).getElementList().iterator();
                        while (frontIterator.hasNext()) {
                            TFOBookElementModel elementModel = frontIterator.next();
                            if (elementModel.getElementName().startsWith("pendant") || elementModel.getElementName().startsWith("word10")) {
                                frontIterator.remove();
                            }
                        }
                        Iterator<TFOBookElementModel> backIterator = models.get(1).getElementList().iterator();
                        while (backIterator.hasNext()) {
                            if (backIterator.next().getElementName().startsWith("word")) {
                                backIterator.remove();
                            }
                        }


                        // For each returned result, its front element list is appended to the
                        // front content and its single after element to the back content; for
                        // example, two results add two front lists and two back elements.
                        List<AnniversaryDayObj> anniversaryDayObjs = tfoBaseResponse.getData();
                        for (AnniversaryDayObj dayObj : anniversaryDayObjs) {
                            AnniversaryDayObj.ResultBean resultBean = dayObj.getResult();
                            List<TFOBookElementModel> list = resultBean.getFront();
                            models.get(0).getElementList().addAll(list);
                            TFOBookElementModel element = resultBean.getAfter();
                            models.get(1).getElementList().add(element);
                        }
                        view.showGridEmpty();

                        // 需要发送通知
                        for (TFOBookContentModel contentModel1 : getFirstPageContents()) {
                            EventBus.getDefault().post(new ContentChangeEvent(contentModel1.getContentId()));
                        }
                    }, throwable -> {
                        view.showGridEmpty();
                        Timber.e(throwable);
                    });
        }
    }

}
