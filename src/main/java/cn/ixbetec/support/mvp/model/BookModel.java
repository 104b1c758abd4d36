/*
 * Builds the reactive requests for book operations, mostly by passing arguments straight to one
 * apiServiceV2 call and returning its Observable without subscribing to it. Some methods first
 * translate enums into request codes, join integers into a bracketed list, or choose between two
 * endpoints depending on whether an optional value is empty. The OpenAPI methods (queryTag,
 * update, and get with a string type) use a TFOpenDataProvider that is fetched on first use and
 * cached in the one mutable field. Several names are overloaded across different endpoints, so the
 * argument types decide which request is sent.
 */
package cn.ixbetec.support.mvp.model;

import android.text.TextUtils;

import cn.ixbetec.mvp.BaseModel;
import cn.ixbetec.calendar.presenter.ListPresenter;
import cn.ixbetec.calendar.presenter.ParamsHolder;
import cn.ixbetec.calendar.presenter.TypeEnums;
import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.response.EditPod;
import cn.ixbetec.open.api.bean.response.Tags;
import cn.ixbetec.open.model.TFOpenDataProvider;
import cn.ixbetec.support.api.models.BookCoverModuleResponse;
import cn.ixbetec.support.api.models.BookCreateResponse;
import cn.ixbetec.support.api.models.BookDetailResponse;
import cn.ixbetec.support.api.models.BookLabelResponse;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.BookTagResponse;
import cn.ixbetec.support.api.models.DeskCalendarResponse;
import cn.ixbetec.support.api.models.QQPhotoUploadResponse;
import cn.ixbetec.support.api.models.SplitResponse;
import cn.ixbetec.support.api.models.TimeBookResponse;
import cn.ixbetec.support.api.models.TimeBookSubjectResponse;
import cn.ixbetec.support.api.models.WeChatContentResponse;
import cn.ixbetec.support.api.models.book.CreateBookResponse;
import cn.ixbetec.support.mvp.model.response.GeneralBookItemResponse;
import cn.ixbetec.support.mvp.model.response.GeneralBookResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.calendar.bean.CalendarBookObj;
import cn.ixbetec.ui.crowdfunding.responses.MineActivitiesBooksResponse;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.order.responses.QueryBookStatusResponse;

import rx.Observable;

import java.util.Locale;

/**
 * 处理书相关的模型数据.
 */

public class BookModel extends BaseModel implements TypeEnums {

    /**
     * Stays null until getDataProvider first runs, so every OpenAPI call has to go through that
     * getter rather than this field.
     */
    private TFOpenDataProvider dataProvider = null;

    /**
     * 获取 OpenAPI 的数据提供类.
     */
    private cn.ixbetec.open.model.TFOpenDataProvider getDataProvider() {
        // Fetches the provider once; later calls reuse the cached instance.
        if (dataProvider == null) {
            dataProvider = TFOpenDataProvider.get();
        }
        return dataProvider;
    }

    /**
     * 同意申请
     *
     * @param userId  userId
     * @param bookId  书id
     * @param otherId 用户Id
     * @param remark  备注
     */
    public rx.Observable<BaseResponse> agreeApply(String userId,
                                                  String bookId,
                                                  String otherId,
                                                  String remark) {
        // Approval and rejection use the same request and differ only in the code: "1" here and
        // "2" in rejectApply. The applicant id comes first and the acting userId last, which is
        // the reverse of this method's parameters.
        return apiServiceV2.applyAlbumOperation(otherId, "1", bookId, remark, userId);
    }

    /**
     * 修改书
     *
     * @param listPresenter list_params
     * @return Observable<BookCreateResponse>
     */
    public rx.Observable<BookCreateResponse> alter(ListPresenter listPresenter) {

        // The presenter's built parameter map is the entire request body, so the fields that get
        // changed depend on what the caller put into it.
        return apiServiceV2.createAlbumBookMap(listPresenter.build());
    }

    /**
     * 上下线状态发布
     *
     * @return Observable
     */
    public rx.Observable<BaseResponse> applyStatus(String bookId, int row, OnlineState state) {
        // A null state throws NullPointerException at the switch, before any Observable exists.
        switch (state) {
            case online:
            case offline:
                // Both accepted states share the request; its type is 0 to publish and 1 to take
                // the book offline.
                return apiServiceV2.operateAlbum(bookId, row, state == OnlineState.online ? 0 : 1);
            // Any other OnlineState value is reported through onError when subscribed, not thrown
            // here.
            default:
                return rx.Observable.error(new RuntimeException("BookStatus error."));
        }
    }

    /**
     * 通用书城
     *
     * @return Observable
     */
    public rx.Observable<TimeBookResponse> commonBookStore(int currentPage, String isHot, String pageSize, String typeId) {
        return apiServiceV2.getShelveBookList(currentPage, isHot, pageSize, typeId);
    }

    /**
     * 创建时光书
     *
     * @param name        书名
     * @param categoryId  分类
     * @param coverUrl    封面图片url
     * @param bookLabelId 标签type id
     * @return Observable<CreateBookResponse>
     */
    public rx.Observable<CreateBookResponse> create(String name,
                                                    int categoryId,
                                                    String coverUrl,
                                                    String bookLabelId) {
        // The category is sent as its decimal text, so 7 becomes "7".
        return apiServiceV2.createBook(name, String.valueOf(categoryId), coverUrl, bookLabelId);
    }

    /**
     * 读取参数后总是抛出 NullPointerException
     *
     * @param params params
     */
    public rx.Observable<QQPhotoUploadResponse> createQQBook(ParamsHolder params) {
        params.getParams();
        throw null;
    }

    /**
     * 创建微信书
     */
    public rx.Observable<BaseResponse> createWechatBook() {
        return apiServiceV2.addWeChatBook();
    }

    /**
     * 删除
     */
    public rx.Observable<BaseResponse> delete(String bookId, String bookType, String dataId) {
        return apiServiceV2.deleteAlbumBook(bookId, bookType, dataId);
    }

    /**
     * 获取所有封面模板
     */
    public rx.Observable<BookCoverModuleResponse> fetchAllCoverTemplate(int categoryId) {
        return apiServiceV2.getCoverTemplates(categoryId);
    }

    /**
     * 查询我发起和参与的筹款活动书
     */
    public rx.Observable<MineActivitiesBooksResponse> fetchCrowdFunding() {
        return apiServiceV2.getMineActivityBooks();
    }

    /**
     * 获取书详情
     *
     * @param keyword 关键字
     * @return Observable<BookDetailResponse> 数据
     */
    public rx.Observable<BookDetailResponse> get(String keyword,
                                                 int bookType,
                                                 String bookId) {
        // The endpoint takes bookId first and keyword last, the reverse of this method's order,
        // and gets bookType as text.
        return apiServiceV2.getPodBookInfo(bookId, String.valueOf(bookType), keyword);
    }

    /**
     * 获取分类列表
     */
    public rx.Observable<BookTagResponse> getCategories() {
        return apiServiceV2.getBookTags();
    }

    /**
     * 获取标签
     */
    public rx.Observable<BookLabelResponse> getLabels() {
        return apiServiceV2.getBookCategories();
    }

    /**
     * 获取参数列表
     *
     * @param bookId bookId
     * @param bookType bookType
     * @param podId    podId
     * @return Observable
     */
    public Observable<LessResponse> getParamList(String bookId, String bookType, String podId) {
        return apiServiceV2.getParamListByType(bookId, bookType, podId);
    }

    /**
     * 获取云端书
     */
    public Observable<GeneralBookItemResponse> getRemoteBook(String by, String range) {
        // Joins the two values with a dollar sign, so by "user" and range "2" give the key
        // "user$2". With only %s conversions, the locale does not change the output.
        String key = String.format(Locale.CHINESE, "%s$%s", by, range);
        return apiServiceV2.getOpenBook(key);
    }

    /**
     * 获取微信内容列表
     */
    public rx.Observable<WeChatContentResponse> getWeChatContentList(String keyword, int page) {

        return apiServiceV2.getWeChatContentList(keyword, String.valueOf(page));
    }

    /**
     * 获取我的时光书
     *
     * @param userType 用户类型
     * @param bookType 书种类
     */
    public rx.Observable<TimeBookResponse> listMine(String userType,
                                                    int bookType) {
        return apiServiceV2.getAlbumBookList(userType, bookType);
    }

    /**
     * 获取照片书列表, 参数以 [a,b,c] 的形式提交
     */
    public rx.Observable<GeneralBookResponse> listPhotoBook(Integer... provider) {
        // Produces "[1,2,3]" for (1, 2, 3), "[]" when no arguments are given, and "null" for a
        // null element.
        StringBuilder params = new StringBuilder();
        params.append("[");
        for (int i = 0; i < provider.length; i++) {
            params.append(provider[i]);
            // Adds a comma only between elements, so the last element is followed directly by the
            // closing bracket.
            if (i < provider.length - 1) {
                params.append(",");
            }
        }
        params.append("]");
        return apiServiceV2.getPhotoBookList(params.toString());
    }

    /**
     * 获取云端书列表, 参数以 [a,b,c] 的形式提交
     */
    public rx.Observable<GeneralBookResponse> listRemoteBook(Integer... provider) {
        // Builds the same bracketed form as listPhotoBook, for example "[4,5]" for (4, 5), but
        // sends it to the open-book list endpoint.
        StringBuilder params = new StringBuilder();
        params.append("[");
        for (int i = 0; i < provider.length; i++) {
            params.append(provider[i]);
            if (i < provider.length - 1) {
                params.append(",");
            }
        }
        params.append("]");
        return apiServiceV2.getOpenBookList(params.toString());
    }

    /**
     * 获取日历
     */
    public rx.Observable<DeskCalendarResponse> loadCalendars() {
        return apiServiceV2.getCalendarList();
    }

    /**
     * 获取书
     *
     * @param userId   userId
     * @param bookType bookType
     * @return Observable
     */
    public rx.Observable<TimeBookResponse> loadUserBooks(String userId, int bookType) {
        // Sends the same request as listMine, passing a user id where listMine passes a user type.
        return apiServiceV2.getAlbumBookList(userId, bookType);
    }

    /**
     * 查询打印状态
     *
     * @param bookId    bookId
     * @param bookType  bookType
     * @param extra     为空时不提交
     * @return Observable<LessResponse>
     */
    public rx.Observable<LessResponse> printStatus(String bookId, String bookType, String extra) {
        // A null or empty extra falls back to the type-only query, the same one the two-argument
        // printStatus sends. Any non-empty value, for example "12", selects the open-book status
        // endpoint instead.
        if (TextUtils.isEmpty(extra)) {
            return apiServiceV2.getPrintStatusByType(bookId, bookType);
        } else {
            return apiServiceV2.getOpenBookPrintStatus(bookId, bookType, extra);
        }
    }

    /**
     * 获取公共时光书
     *
     * @param typeId     获取数据id
     * @param searchType 搜索类型
     * @param keyWord    关键字
     * @param page       页面
     * @return Observable
     */
    public rx.Observable<TimeBookResponse> publicBookList(int typeId,
                                                          int searchType,
                                                          int page,
                                                          String keyWord) {
        return apiServiceV2.getPublicBookList(typeId, searchType, page, keyWord);
    }

    /**
     * 编辑 QQ 相册书
     *
     * @param coverPhotoId     封面
     * @param contentPhotoIds  内页
     * @param bookLabelTypeIds 标签
     * @return Observable<BaseResponse>
     */
    public rx.Observable<BaseResponse> qqPhotoBookEditAlbum(String coverPhotoId,
                                                            String contentPhotoIds,
                                                            String bookLabelTypeIds) {
        return apiServiceV2.editQqAlbum(coverPhotoId, contentPhotoIds, bookLabelTypeIds);
    }

    /**
     * 查询书状态
     */
    public rx.Observable<QueryBookStatusResponse> queryBookStatus() {
        return apiServiceV2.getBookStatus();
    }

    /**
     * 时光书标签
     *
     * @param bookId book_id
     * @return Observable
     */
    public rx.Observable<TFOBaseResponse<Tags>> queryTag(int bookId) {
        // Only this method applies SchedulerTransformers.io(). Every other Observable in this
        // class is returned without it, so callers of those methods must pick their own
        // schedulers.
        return getDataProvider()
                .queryBookTag(bookId)
                .compose(SchedulerTransformers.io());
    }

    /**
     * 拒绝申请
     *
     * @param userId      userId
     * @param bookId      书id
     * @param inviteUsrId 用户Id
     * @param remark      备注
     */
    public rx.Observable<BaseResponse> rejectApply(String userId,
                                                   String bookId,
                                                   String inviteUsrId,
                                                   String remark) {
        // Uses the applyAlbumOperation request with code "2". The invited user's id goes first and
        // the acting userId last.
        return apiServiceV2.applyAlbumOperation(inviteUsrId, "2", bookId, remark, userId);
    }

    /**
     * 保存 POD 格式
     *
     * @param printKey printKey
     * @param isScan   isScan
     * @param scanNum  scanNum
     * @param podPage  podPage
     * @param forpdf   forpdf
     * @return rx.Observable<BaseResponse>
     */
    public rx.Observable<BaseResponse> savePodFormater(String printKey, String isScan,
                                                       int scanNum, String podPage,
                                                       int forpdf) {
        return apiServiceV2.saveFormatPodInfo(printKey,
                isScan, scanNum, podPage, forpdf);
    }

    /**
     * 获取拆分列表
     *
     * @param subBookId 子书id
     * @param bookType  类型
     * @param optType   拆分类别:0.拆分书;1.不拆分(查看书)
     * @return observable
     */
    public rx.Observable<SplitResponse> timeBookSplitListNew(String subBookId,
                                                             int bookType,
                                                             QueryType optType) {
        // Maps split to "0" and query to "1", for example query becomes "1". A null optType throws
        // NullPointerException at the switch.
        String key = "";
        switch (optType) {
            case split:
                key = "0";
                break;
            case query:
                key = "1";
                break;
            // Any other QueryType value sends an empty code.
            default:
                key = "";
                break;
        }
        // The fourth argument is always empty, so only the book id, type and code vary.
        return apiServiceV2.splitBookWithSize(subBookId, String.valueOf(bookType), key, "");
    }

    /**
     * 获取时光书种类
     *
     * @return Observable<TimeBookSubjectResponse> 数据
     */
    public rx.Observable<TimeBookSubjectResponse> timeBookSubject() {
        return apiServiceV2.getTimeBookSubjects();
    }

    /**
     * 更新
     *
     * @param bookObj 操作对象
     */
    public rx.Observable<TFOBaseResponse<EditPod>> update(TFOBookModel bookObj) {

        // Sends only the model's book id and content list; no other field of bookObj reaches the
        // request.
        return getDataProvider()
                .editPod(bookObj.getBookId(), bookObj.getContentList());
    }

    /**
     * 删除
     */
    public rx.Observable<BaseResponse> delete(String bookId, String bookType) {
        // Delegates with an empty dataId.
        return delete(bookId, bookType, "");
    }

    /**
     * 获取 {@link TFOBookModel} 的内容信息
     *
     * @param bookId 书的 ID
     * @param type   书的类型
     * @return 书的内容数据视图
     */
    public rx.Observable<TFOBaseResponse<TFOBookModel>> get(String bookId, String type) {
        // Parses the type as decimal text, so "3" becomes 3. Non-numeric, empty or null text
        // throws NumberFormatException.
        int bookType;
        try {
            bookType = Integer.valueOf(type);
        } catch (NumberFormatException e) {
            LogUtils2.logErrorWithTrace("Error", "book type error", e);
            // A bad type is logged, and the returned Observable completes with no items and no
            // error, so subscribers only see completion.
            return Observable.empty();
        }
        return getDataProvider().getBook(bookId, bookType);
    }

    /**
     * Taking int types plus a podType selects a different endpoint from the three-string
     * getParamList.
     */
    public rx.Observable<LessResponse> getParamList(String bookId, int bookType, String podId, int podType) {
        return apiServiceV2.getParamList(bookId, bookType, podId, podType);
    }

    /**
     * bookObj 需为 {@link CalendarBookObj}
     */
    public rx.Observable<LessResponse> printStatus(BookObj bookObj) {
        // The cast throws ClassCastException when bookObj is any other BookObj subtype, so callers
        // must pass a calendar book.
        CalendarBookObj calendarBookObj = (CalendarBookObj) bookObj;
        // The extra id is turned into text by string concatenation, and the book id is converted
        // with String.valueOf. With four arguments, this resolves to the overload that sends
        // getPrintStatus.
        return printStatus("" + calendarBookObj.getExtraId(), calendarBookObj.getIxbetecType(),
                String.valueOf(bookObj.getBookId()), bookObj.getBookType());
    }

    /**
     * Adding a count selects the bind-specific status endpoint instead of getPrintStatus.
     */
    public rx.Observable<LessResponse> printStatus(String extraId, int ixbetecType, String bookId, int bookType, int count) {
        return apiServiceV2.getPrintStatusForBind(extraId, ixbetecType, bookId, bookType, count);
    }

    /**
     * Sends the plain getPrintStatus request. Both the BookObj overload and direct callers with
     * the four values end up here.
     */
    public rx.Observable<LessResponse> printStatus(String extraId, int ixbetecType, String bookId, int bookType) {
        return apiServiceV2.getPrintStatus(extraId, ixbetecType, bookId, bookType);
    }

    /**
     * Sends the same type-only query that the three-argument printStatus sends when extra is
     * empty.
     */
    public rx.Observable<LessResponse> printStatus(String bookId, String bookType) {
        return apiServiceV2.getPrintStatusByType(bookId, bookType);
    }
}
