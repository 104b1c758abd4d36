/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method names a path
 * relative to the Retrofit base URL and says how its arguments are encoded: URL query, form
 * fields, multipart parts or a raw JSON body. Each call returns an RxJava 1 Observable that sends
 * the request when subscribed and emits the reply parsed into the declared response type, or an
 * error. The methods share no state, and several server paths are declared more than once with
 * different argument sets. Some paths carry fixed query values, and Retrofit appends the annotated
 * parameters after them.
 */
package cn.ixbetec.api2;

import cn.ixbetec.support.api.models.AchievementListResponse;
import cn.ixbetec.support.api.models.AchievementStatusResponse;
import cn.ixbetec.support.api.models.AddCalendarResponse;
import cn.ixbetec.support.api.models.AddCartItemResponse;
import cn.ixbetec.support.api.models.AliPayResponse;
import cn.ixbetec.support.api.models.AttentionFansResponse;
import cn.ixbetec.support.api.models.BookCoverModuleResponse;
import cn.ixbetec.support.api.models.BookCreateResponse;
import cn.ixbetec.support.api.models.BookDetailResponse;
import cn.ixbetec.support.api.models.BookLabelResponse;
import cn.ixbetec.support.api.models.BookLineResponse;
import cn.ixbetec.support.api.models.BookListModeResponse;
import cn.ixbetec.support.api.models.BookTagResponse;
import cn.ixbetec.support.api.models.CalendarPodResponse;
import cn.ixbetec.support.api.models.CalendarTemplateResponse;
import cn.ixbetec.support.api.models.CategoryResponse;
import cn.ixbetec.support.api.models.ChangeUserResponse;
import cn.ixbetec.support.api.models.CollectListResponse;
import cn.ixbetec.support.api.models.CommentListResponse;
import cn.ixbetec.support.api.models.ContactResponse;
import cn.ixbetec.support.api.models.ContactsResponse;
import cn.ixbetec.support.api.models.CreateCircleResponse;
import cn.ixbetec.support.api.models.DNSListResponse;
import cn.ixbetec.support.api.models.DeskCalendarResponse;
import cn.ixbetec.support.api.models.DialogListResponse;
import cn.ixbetec.support.api.models.DistrictListResponse;
import cn.ixbetec.support.api.models.DynamicResponse;
import cn.ixbetec.support.api.models.EPayResponse;
import cn.ixbetec.support.api.models.EventDetailResponse;
import cn.ixbetec.support.api.models.EventResponse;
import cn.ixbetec.support.api.models.GetLastPhoneResponse;
import cn.ixbetec.support.api.models.GuessLikedResponse;
import cn.ixbetec.support.api.models.HotSearchResponse;
import cn.ixbetec.support.api.models.ItvLinkResponse;
import cn.ixbetec.support.api.models.LikeUsersResponse;
import cn.ixbetec.support.api.models.LocationResponse;
import cn.ixbetec.support.api.models.MsgListResponse;
import cn.ixbetec.support.api.models.MyInfoResponse;
import cn.ixbetec.support.api.models.MyRewardResponse;
import cn.ixbetec.support.api.models.MyTimeResponse;
import cn.ixbetec.support.api.models.PermissionResponse;
import cn.ixbetec.support.api.models.PodInfoResponse;
import cn.ixbetec.support.api.models.PrivateMsgListResponse;
import cn.ixbetec.support.api.models.PublishResponse;
import cn.ixbetec.support.api.models.PushParamResponse;
import cn.ixbetec.support.api.models.QQPhotoBookImportResponse;
import cn.ixbetec.support.api.models.QQPhotoUploadResponse;
import cn.ixbetec.support.api.models.QueryPodFormatResponse;
import cn.ixbetec.support.api.models.QuerySpecialFriendResponse;
import cn.ixbetec.support.api.models.QueryThemeResponse;
import cn.ixbetec.support.api.models.SearchResultResponse;
import cn.ixbetec.support.api.models.SendDialogObj;
import cn.ixbetec.support.api.models.SignInResponse;
import cn.ixbetec.support.api.models.SplitResponse;
import cn.ixbetec.support.api.models.TimeBookResponse;
import cn.ixbetec.support.api.models.TimeBookSubjectResponse;
import cn.ixbetec.support.api.models.IxbeTecBrandResponse;
import cn.ixbetec.support.api.models.TimeSortResponse;
import cn.ixbetec.support.api.models.TopicDetailResponse;
import cn.ixbetec.support.api.models.TopicResponse;
import cn.ixbetec.support.api.models.UnReadMsgResponse;
import cn.ixbetec.support.api.models.UpdateResponse;
import cn.ixbetec.support.api.models.UserDetailInfoResponse;
import cn.ixbetec.support.api.models.WeChatBindResponse;
import cn.ixbetec.support.api.models.WeChatBookSearchInfoResponse;
import cn.ixbetec.support.api.models.WeChatContentResponse;
import cn.ixbetec.support.api.models.WeChatEditContentResponse;
import cn.ixbetec.support.api.models.WeChatQueryWxDutyInfoResponse;
import cn.ixbetec.support.api.models.book.CreateBookResponse;
import cn.ixbetec.support.api.models.circle.CircleContactsListResponse;
import cn.ixbetec.support.api.models.circle.CircleFaceResponse;
import cn.ixbetec.support.api.models.circle.CircleGetAddressResponse;
import cn.ixbetec.support.api.models.circle.CircleInfoResponse;
import cn.ixbetec.support.api.models.circle.CirclePicResponse;
import cn.ixbetec.support.api.models.circle.CircleQRCodeResponse;
import cn.ixbetec.support.api.models.circle.CircleResponse;
import cn.ixbetec.support.api.models.circle.CircleSetContactInfoResponse;
import cn.ixbetec.support.api.models.circle.CircleTimeLineResponse;
import cn.ixbetec.support.api.models.circle.CircleTimesResponse;
import cn.ixbetec.support.api.models.circle.ContactInfoResponse;
import cn.ixbetec.support.api.models.circle.SaveCircleBookResponse;
import cn.ixbetec.support.api.models.circle.dto.CircleMemberListResponse;
import cn.ixbetec.support.mvp.model.response.AccountBindInfoResponse;
import cn.ixbetec.support.mvp.model.response.BindPhoneResponse;
import cn.ixbetec.support.mvp.model.response.CalendarDataResponse;
import cn.ixbetec.support.mvp.model.response.GeneralBookItemResponse;
import cn.ixbetec.support.mvp.model.response.GeneralBookResponse;
import cn.ixbetec.support.mvp.model.response.GeneralBookSaveDataResponse;
import cn.ixbetec.support.mvp.model.response.LoginResponse;
import cn.ixbetec.support.mvp.model.response.PPTDataResponse;
import cn.ixbetec.support.mvp.model.response.PhotoBookResponse;
import cn.ixbetec.support.mvp.model.response.QueryFeedBackTypeResponse;
import cn.ixbetec.support.mvp.model.response.QueryFormatInfoResponse;
import cn.ixbetec.support.mvp.model.response.SetPasswordResponse;
import cn.ixbetec.support.mvp.model.response.StatisticsResponse;
import cn.ixbetec.support.mvp.model.response.StringResponse;
import cn.ixbetec.support.mvp.model.response.StringResultResponse;
import cn.ixbetec.support.mvp.model.response.TFOTimeModelResponse;
import cn.ixbetec.support.mvp.model.response.TimeDetailResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.albumbook.beans.SavePhotoResponse;
import cn.ixbetec.ui.albumbook.models.CloudPhotoResponse;
import cn.ixbetec.ui.crowdfunding.responses.CrowdfundingForkResponse;
import cn.ixbetec.ui.crowdfunding.responses.CrowdfundingIndexResponse;
import cn.ixbetec.ui.crowdfunding.responses.CrowdfundingOrderConfirmListResponse;
import cn.ixbetec.ui.crowdfunding.responses.MineActivitiesBooksResponse;
import cn.ixbetec.ui.crowdfunding.responses.PrintArgumentsResponse;
import cn.ixbetec.ui.crowdfunding.responses.ReservationPayResponse;
import cn.ixbetec.ui.giftcard.response.ConversionGiftCardResponse;
import cn.ixbetec.ui.giftcard.response.DefaultAddressResponse;
import cn.ixbetec.ui.giftcard.response.GiftCardDetailResponse;
import cn.ixbetec.ui.giftcard.response.GiftCardDispatchDetailResponse;
import cn.ixbetec.ui.giftcard.response.GiftCardListResponse;
import cn.ixbetec.ui.giftcard.response.WxPayResponse;
import cn.ixbetec.ui.home.response.HomeDataResponse;
import cn.ixbetec.ui.home.response.HomeEventsResponse;
import cn.ixbetec.ui.home.response.HomeRecommendUsersResponse;
import cn.ixbetec.ui.mine.response.ContentCountResponse;
import cn.ixbetec.ui.order.responses.AddAddressResponse;
import cn.ixbetec.ui.order.responses.AddressListResponse;
import cn.ixbetec.ui.order.responses.CouponCheckResponse;
import cn.ixbetec.ui.order.responses.CouponListResponse;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.order.responses.LogisticsInfoResponse;
import cn.ixbetec.ui.order.responses.MyOrderConfirmListResponse;
import cn.ixbetec.ui.order.responses.MyOrderListResponse;
import cn.ixbetec.ui.order.responses.PrintCartCountResponse;
import cn.ixbetec.ui.order.responses.PrintCartListResponse;
import cn.ixbetec.ui.order.responses.PrintDispatchListResponse;
import cn.ixbetec.ui.order.responses.QueryBookStatusResponse;
import cn.ixbetec.ui.pod.response.PodMusicResponse;
import cn.ixbetec.ui.qqbook.responses.QQPhotoListResponse;
import cn.ixbetec.ui.qqbook.responses.QQPhotoListResponseAdapter;
import cn.ixbetec.wxapi.WxPrepayResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface IxbeTecApi {

    /**
     * Takes no parameters, so Retrofit sends this POST with an empty request body. The caller gets
     * back whatever single DistrictListResponse the server returns, with no paging.
     */
    @POST("member/locationList")
    Observable<DistrictListResponse> getDistrictList();

    @POST("ysf/getTN")
    Observable<StringResponse> getPaymentTn(@Query("orderId") String orderId);

    /**
     * Both values go in the URL, giving auth/validateAndLogin?mobile=<m>&code=<c> in parameter
     * order. The reply is the same LoginResponse type that userLogin, loginByWeibo and
     * quickUnifyLogin return.
     */
    @POST("auth/validateAndLogin")
    Observable<LoginResponse> validateAndLogin(@Query("mobile") String mobile, @Query("code") String code);

    /**
     * Returns a ChangeUserResponse, the same type that changeLoginUser returns, so one parser can
     * serve both calls.
     */
    @POST("auth/userLimit")
    Observable<ChangeUserResponse> getUserLimit();

    /**
     * A GET, so the event id sits in the URL, for example activity/activityDetail?eventId=42.
     */
    @GET("activity/activityDetail")
    Observable<EventDetailResponse> getEventDetail(@Query("eventId") String eventId);

    /**
     * Both the user id and the login key are sent as URL query values rather than in a body.
     * Either one can be left off by passing null.
     */
    @POST("itv/keyLogin")
    Observable<BaseResponse> loginItvByKey(@Query("userId") String userId, @Query("loginKey") String loginKey);

    /**
     * Takes no arguments; the server decides which member's entries to return.
     */
    @POST("itv/findMemberItvs")
    Observable<ItvLinkResponse> getMemberItvs();

    @GET
    Observable<ResponseBody> downloadUrl(@Url String url);

    /**
     * Sends the book id and type as query values on a POST. getWeChatContentListByTime posts form
     * fields to a different path when a time range or search text is needed.
     */
    @POST("wx/getContentList")
    Observable<WeChatContentResponse> getWeChatContentList(@Query("bookId") String bookId, @Query("bookType") String bookType);

    /**
     * Parses into QQPhotoListResponseAdapter, not the QQPhotoListResponse that getMalbums uses.
     * The two album listings therefore go through different response types.
     */
    @GET("qqbook/queryAlbumList")
    Observable<QQPhotoListResponseAdapter> getQqAlbumList();

    /**
     * Only the card id is sent, as a query value on an empty-bodied POST.
     */
    @POST("giftCard/activationGiftCard")
    Observable<BaseResponse> activateGiftCard(@Query("cardId") String cardId);

    /**
     * Form-encoded, so account and password go in the request body as account=...&password=... and
     * not in the URL. A null argument leaves that field out.
     */
    @FormUrlEncoded
    @POST("auth/setPassword")
    Observable<SetPasswordResponse> setPassword(@Field("account") String account, @Field("password") String password);

    /**
     * Takes no arguments. getTopModule returns the same CategoryResponse type for a chosen module
     * id.
     */
    @POST("index/defaultModule")
    Observable<CategoryResponse> getDefaultModule();

    /**
     * The single string argument is posted as the form field albumStr. A null value omits the
     * field, which leaves an empty form body.
     */
    @FormUrlEncoded
    @POST("qqbook/qqPhoto")
    Observable<QQPhotoBookImportResponse> importQqPhoto(@Field("albumStr") String album);

    /**
     * The Java parameters and the wire names match here: msgId and type are both query values.
     */
    @POST("member/deleteSign")
    Observable<BaseResponse> deleteSign(@Query("msgId") String msgId, @Query("type") String type);

    /**
     * A bodiless POST that returns the template list later used when calendar books are created or
     * edited.
     */
    @POST("calendarBooK/queryTemplateList")
    Observable<CalendarTemplateResponse> getCalendarTemplates();

    /**
     * The book id is the only input, sent as bookId in the query string.
     */
    @POST("time/bookLine")
    Observable<BookLineResponse> getBookLine(@Query("bookId") String bookId);

    /**
     * Carries the order id and the express order number. Either may be null, in which case that
     * parameter is simply absent from the URL.
     */
    @POST("pod/orderQuery")
    Observable<LogisticsInfoResponse> queryPodOrderLogistics(@Query("orderId") String orderId, @Query("expressOrder") String expressOrder);

    /**
     * A GET with no parameters; the server works out which books belong to the caller.
     */
    @GET("book/mineBookInActivities")
    Observable<MineActivitiesBooksResponse> getMineActivityBooks();

    /**
     * The id is sent as query parameter id on a GET, so the request is podBackgroundMusic?id=<id>
     * under the pod path.
     */
    @GET("pod/backgroundMusic")
    Observable<PodMusicResponse> getPodBackgroundMusic(@Query("id") String id);

    /**
     * Unlike getCircleContactSetting, this GET names one contact as well as the circle. Both ids
     * are sent as strings.
     */
    @GET("circleContact/queryCircleContactInfoByOne")
    Observable<ContactInfoResponse> getCircleContactInfo(@Query("circleId") String circleId, @Query("contactId") String contactId);

    /**
     * Takes no arguments and returns the hot search keys in one response.
     */
    @POST("index/hotSearchKey")
    Observable<HotSearchResponse> getHotSearchKeys();

    /**
     * The Java parameter is called userId but is sent under the query name memberId. For example,
     * changeLoginUser("7") posts auth/changLogin?memberId=7.
     */
    @POST("auth/changLogin")
    Observable<ChangeUserResponse> changeLoginUser(@Query("memberId") String userId);

    /**
     * Needs both the order id and the address id. getDefaultDispatchList asks the same service
     * with only an address.
     */
    @POST("cartM/queryDispatchList")
    Observable<PrintDispatchListResponse> getDispatchList(@Query("orderId") String orderId, @Query("addressId") String addressId);

    /**
     * Returns only a count. getCartList fetches the cart's contents from the neighbouring cartlist
     * path.
     */
    @POST("cartM/cartlistcount")
    Observable<PrintCartCountResponse> getCartItemCount();

    /**
     * bookType=11 is fixed in the path and the book id is appended after it, giving
     * photoBook/queryBookPhotoList?bookType=11&bookId=<id>. The reply type is shared with
     * savePhotoInfo.
     */
    @GET("photoBook/queryBookPhotoList?bookType=11")
    Observable<SavePhotoResponse> getBookPhotoList(@Query("bookId") String bookId);

    /**
     * Several time ids are packed by the caller into the one timeIds string. This method does no
     * joining or splitting.
     */
    @POST("albumBook/deleteBookArticle")
    Observable<BaseResponse> deleteBookArticle(@Query("bookId") String bookId, @Query("timeIds") String timeIds);

    /**
     * A GET with no parameters returning the crowdfunding index data.
     */
    @GET("crowdfunding/index")
    Observable<CrowdfundingIndexResponse> getCrowdfundingIndex();

    /**
     * The value is sent under the query name bingId exactly as that name is spelled. Changing the
     * annotation string changes what the server receives.
     */
    @POST("itv/delMemberItv")
    Observable<BaseResponse> deleteMemberItv(@Query("bingId") String bingId);

    /**
     * Latitude and longitude are passed as strings under lat and lng, so the caller controls their
     * formatting. geocodeLocation takes doubles instead.
     */
    @POST("circleInfo/positionSearch")
    Observable<CircleGetAddressResponse> searchCirclePosition(@Query("lat") String latitude, @Query("lng") String longitude);

    /**
     * Takes no arguments and returns the category labels available for books.
     */
    @POST("albumBook/getCategory")
    Observable<BookLabelResponse> getBookCategories();

    /**
     * Filters by podType on a GET. getOpenBookList returns the same GeneralBookResponse type,
     * filtered by book_type.
     */
    @GET("openBook/queryPhotoBookList")
    Observable<GeneralBookResponse> getPhotoBookList(@Query("podType") String podType);

    /**
     * Sends timeId and insertTime under the query name insertTime. The path itself is spelled
     * timeStatusAndInsetContent.
     */
    @POST("time/timeStatusAndInsetContent")
    Observable<BaseResponse> updateTimeStatusAndInsertContent(@Query("timeId") String timeId, @Query("insertTime") String insertTime);

    /**
     * Lists saved addresses. addAddress and deleteAddress change the same list under the cartM
     * path.
     */
    @POST("cartM/addressList")
    Observable<AddressListResponse> getAddressList();

    /**
     * Posts only the member id. getMyTimeLine reads a paged, date-filtered timeline from a
     * different mine path with a different response type.
     */
    @POST("mine/getTimeLine")
    Observable<MyInfoResponse> getTimeLine(@Query("memberId") String memberId);

    /**
     * GiftCardListResponse is also the reply type of getMineGiftCards and getAllGiftCards, so one
     * parser handles all three lists.
     */
    @POST("giftCard/buyCardRecord")
    Observable<GiftCardListResponse> getBuyCardRecords();

    /**
     * The data id is the only input, and the reply is a CrowdfundingForkResponse.
     */
    @POST("book/fork")
    Observable<CrowdfundingForkResponse> forkBook(@Query("dataId") String dataId);

    /**
     * Lists the caller's desk calendars. The path segment calendarBooK keeps its capital K, as on
     * the other calendar endpoints.
     */
    @POST("calendarBooK/queryCalendarList")
    Observable<DeskCalendarResponse> getCalendarList();

    /**
     * Reads the contact settings for a whole circle, using circleContact/queryCircleContactInfo.
     * getCircleContactInfo reads a single contact through queryCircleContactInfoByOne.
     */
    @POST("circleContact/queryCircleContactInfo")
    Observable<CircleSetContactInfoResponse> getCircleContactSetting(@Query("circleId") String circleId);

    /**
     * Takes no arguments and returns per-user content counts.
     */
    @POST("mine/contentCount")
    Observable<ContentCountResponse> getContentCount();

    /**
     * The user id goes in the query. The request does nothing to any locally stored session; the
     * caller must handle that.
     */
    @POST("auth/logout")
    Observable<BaseResponse> logout(@Query("userId") String userId);

    /**
     * Posts to time/queryContent and parses into TFOTimeModelResponse. getTimeDetail uses
     * time/content with TimeDetailResponse for the same timeId input.
     */
    @POST("time/queryContent")
    Observable<TFOTimeModelResponse> getTimeContent(@Query("timeId") String timeId);

    /**
     * Reads a PPT book. updatePptBook writes one back through openBook/updatePPTBook.
     */
    @POST("openBook/pptBookDetail")
    Observable<PPTDataResponse> getPptBookDetail(@Query("bookId") String bookId);

    /**
     * Returns the Alipay order data for a print order. payGiftCardByAlipay covers gift-card
     * purchases with more parameters.
     */
    @POST("pod/alipay")
    Observable<AliPayResponse> payByAlipay(@Query("orderId") String orderId);

    /**
     * Sends only the account. requestVeriCodeByType posts to the same path and adds an int type,
     * which is always present because it is a primitive.
     */
    @POST("auth/getVeriCode")
    Observable<BaseResponse> requestVeriCode(@Query("account") String account);

    /**
     * The Java parameter is named qrcode but is sent as circleId. The reply shares
     * CircleInfoResponse with getCircleInfoDetail.
     */
    @POST("circleInfo/queryCircleInfoWhetherExisted")
    Observable<CircleInfoResponse> checkCircleExists(@Query("circleId") String qrcode);

    /**
     * The WeChat name goes in the URL query of a POST with an empty body.
     */
    @POST("wx/binding")
    Observable<WeChatBindResponse> bindWeChat(@Query("wechatName") String wechatName);

    /**
     * A GET keyed by dataId, returning the print arguments for a pre-book.
     */
    @GET("crowdfunding/findPreBookInfo")
    Observable<PrintArgumentsResponse> getPreBookInfo(@Query("dataId") String dataId);

    /**
     * Reads one gift card by id. activateGiftCard and giveGiftCard act on the same card id.
     */
    @POST("giftCard/giftCardDetail")
    Observable<GiftCardDetailResponse> getGiftCardDetail(@Query("cardId") String cardId);

    /**
     * A GET keyed by order id that returns a GeneralBookItemResponse, the same type getOpenBook
     * returns.
     */
    @GET("openBook/getCalendarOrderInfo")
    Observable<GeneralBookItemResponse> getCalendarOrderInfo(@Query("orderId") String orderId);

    /**
     * The circle id is passed as a String here, while getCircleTimes and getCircleBooks take an
     * int. Either way it is rendered to decimal text in the URL.
     */
    @POST("circleInfo/queryCircleMemberList")
    Observable<CircleMemberListResponse> getCircleMembers(@Query("circleId") String circleId);

    /**
     * The address id alone is enough here. getDispatchList adds the order id.
     */
    @POST("cartM/queryDefaultDispatchList")
    Observable<PrintDispatchListResponse> getDefaultDispatchList(@Query("addressId") String addressId);

    /**
     * Lists third-party account bindings. unbindThirdAccount removes one by openId and unionId.
     */
    @POST("auth/thirdAccBindList")
    Observable<AccountBindInfoResponse> getThirdAccountBindList();

    /**
     * The doubles are turned to text with Double.toString: 31.25 becomes 31.25, but 0.0001 becomes
     * 1.0E-4. Being primitives, both values are always sent.
     */
    @POST("fastBook/geocode")
    Observable<LocationResponse> geocodeLocation(@Query("latitude") double latitude, @Query("longitude") double longitude);

    /**
     * pageSize=60 is fixed in the path, and currentPage is appended after it: getEvents(2)
     * requests activity/activities?pageSize=60&currentPage=2. getMyEvents hits the same path with
     * GET and an extra isMine flag.
     */
    @POST("activity/activities?pageSize=60")
    Observable<EventResponse> getEvents(@Query("currentPage") int currentPage);

    /**
     * A GET that parses into HomeRecommendUsersResponse. getGuessLikedUsers POSTs to the same path
     * and parses into GuessLikedResponse, so the same data may come back in two shapes.
     */
    @GET("index/homeRecommendUsers")
    Observable<HomeRecommendUsersResponse> getHomeRecommendUsers(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * Form-encoded: the five ints are always written, for example bindId=0 when the caller passes
     * 0. photos is the only field a null can drop. createGroupPhotoBook posts to a different path
     * with an extra isGroup field.
     */
    @FormUrlEncoded
    @POST("photoBook/creatPhotoBook")
    Observable<PhotoBookResponse> createPhotoBook(@Field("bindId") int bindId,
                                                  @Field("paper") int paper,
                                                  @Field("size") int size,
                                                  @Field("category") int category,
                                                  @Field("themeId") int themeId,
                                                  @Field("photos") String photos);

    /**
     * Identical to createPhotoBook except for the path and the trailing isGroup int, which is
     * always sent.
     */
    @FormUrlEncoded
    @POST("photoBook/creatPhotoBookForGroup")
    Observable<PhotoBookResponse> createGroupPhotoBook(@Field("bindId") int bindId,
                                                       @Field("paper") int paper,
                                                       @Field("size") int size,
                                                       @Field("category") int category,
                                                       @Field("themeId") int themeId,
                                                       @Field("photos") String photos,
                                                       @Field("isGroup") int isGroup);

    /**
     * The four ints are always present in the URL. keyWords is sent as keyword, and memberId is
     * dropped when null, so a search without a keyword passes null rather than an empty string.
     */
    @POST("mine/getFriendsList")
    Observable<AttentionFansResponse> getFriendsList(@Query("currentPage") int currentPage,
                                                     @Query("pageSize") int pageSize,
                                                     @Query("orderType") int orderType,
                                                     @Query("from") int from,
                                                     @Query("keyword") String keyWords,
                                                     @Query("memberId") String memberId);

    /**
     * The paging ints and isGzip are always sent, while a null typeId is omitted.
     * getShelveBookList takes pageSize as a String instead.
     */
    @POST("pod/publicBookList")
    Observable<TimeBookResponse> getPublicBookList(@Query("currentPage") int currentPage,
                                                   @Query("isGzip") int isGzip,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("typeId") String typeId);

    /**
     * imgType=2 and pageSize=60 are fixed in the path. getTimeList(1, 3, null) requests
     * time/timelist?imgType=2&pageSize=60&type=1&currentPage=3, leaving eventId out.
     */
    @POST("time/timelist?imgType=2&pageSize=60")
    Observable<DynamicResponse> getTimeList(@Query("type") int type,
                                            @Query("currentPage") int currentPage,
                                            @Query("eventId") String eventId);

    /**
     * Only imgType is fixed; pageSize comes from the caller. userId is sent as memberId, while
     * year, month and lastedId are strings that a null removes from the URL.
     */
    @POST("mine/timeLine?imgType=2")
    Observable<MyTimeResponse> getMyTimeLine(@Query("currentPage") int currentPage,
                                             @Query("pageSize") int pageSize,
                                             @Query("memberId") String userId,
                                             @Query("year") String year,
                                             @Query("month") String month,
                                             @Query("lastedId") String lastedId);

    /**
     * contactId is a long and is always sent; a caller with no contact has to pass some value,
     * such as 0. The path is circleTime/queryCircleTimeList on a GET.
     */
    @GET("circleTime/queryCircleTimeList")
    Observable<CircleTimesResponse> getCircleTimes(@Query("circleId") int circleId,
                                                   @Query("contactId") long contactId,
                                                   @Query("currentPage") int currentPage);

    /**
     * The circle id is an int and always present, while a null memberId is omitted.
     */
    @POST("circleBook/CircleBookList")
    Observable<TimeBookResponse> getCircleBooks(@Query("circleId") int circleId,
                                                @Query("memberId") String memberId);

    /**
     * pageSize=10 is fixed in the path. The from and dataId strings select whose comments are
     * listed. getCommentListByBook posts to the same path with a bookType added.
     */
    @POST("time/commentList?pageSize=10")
    Observable<CommentListResponse> getCommentList(@Query("currentPage") int currentPage,
                                                   @Query("from") String from,
                                                   @Query("dataId") String dataId);

    /**
     * Sent as a GET, so the message text and ids all ride in the URL. cId goes out as circleId and
     * applyMemberId as memberId.
     */
    @GET("circleInfo/applyOperate")
    Observable<BaseResponse> operateCircleApply(@Query("circleId") int cId,
                                                        @Query("memberId") String applyMemberId,
                                                        @Query("msg") String msg,
                                                        @Query("type") int type);

    /**
     * The same endpoint as getCommentList, with bookType placed between from and dataId. Retrofit
     * writes query values in parameter order, so that is their order in the URL.
     */
    @POST("time/commentList?pageSize=10")
    Observable<CommentListResponse> getCommentListByBook(@Query("currentPage") int currentPage,
                                                   @Query("from") String from,
                                                         @Query("bookType") String bookType,
                                                   @Query("dataId") String dataId);

    /**
     * circleId is written first, then every map entry in iteration order. A null key or value in
     * the map throws IllegalArgumentException when the call is built.
     */
    @GET("circleBook/getCirclePic")
    Observable<CirclePicResponse> getCirclePics(@Query("circleId") int cId,
                                                @QueryMap Map<String,String> params);

    /**
     * The long book type is sent as book_type, with an underscore, unlike the bookType used
     * elsewhere.
     */
    @GET("openBook/getCalendarInfo")
    Observable<CalendarDataResponse> getCalendarInfo(@Query("book_type") long bookType);

    /**
     * lat and lng are longs here, so whatever coordinate encoding the caller uses must already be
     * a whole number. printId is sent as printerId.
     */
    @POST("time/timePrint")
    Observable<BaseResponse> printTime(@Query("lat") long lat,
                                              @Query("lng") long lng,
                                              @Query("pageType") int pageType,
                                              @Query("pic") String pic,
                                              @Query("printerId") String printId);


    /**
     * Removes one cart entry by its printId. getCartItemCount and getCartList read the cart back.
     */
    @POST("cartM/delCartitem")
    Observable<BaseResponse> deleteCartItem(@Query("printId") String printId);

    /**
     * Sends memberId with bookType. getAlbumBooks posts to the same path without a member id.
     */
    @POST("albumBook/bookList")
    Observable<TimeBookResponse> getAlbumBookList(@Query("memberId") String memberId,
                                                          @Query("bookType") int bookType);

    /**
     * Two of the three values are ints and are always present. Only a null bookId can be dropped.
     */
    @POST("pod/saveFormat")
    Observable<BaseResponse> saveFormat(@Query("bookId") String bookId,
                                               @Query("bookType") int bookType,
                                               @Query("formatId") int formatId);


    /**
     * Five of the seven values are ints and always present. queryBookPriceWithCasing adds casing,
     * and queryBookPriceMap takes arbitrary keys, all against the same path.
     */
    @POST("cartM/queryBookPrice")
    Observable<LessResponse> queryBookPrice(@Query("bookId") String bookId,
                                                                  @Query("bookType") int bookType,
                                                                  @Query("pack") int pack,
                                                                  @Query("size") int size,
                                                                  @Query("color") int color,
                                                                  @Query("paper") int paper,
                                                                  @Query("child") int child);

    /**
     * Form-encoded with seven ints that are always present. islock keeps its lowercase wire name,
     * and operationType is the last field in the body.
     */
    @FormUrlEncoded
    @POST("photoBook/changeOrNewBook")
    Observable<PhotoBookResponse> changeOrNewPhotoBook(@Field("bookId") String bookId,
                                                       @Field("islock") int islock,
                                                       @Field("category") int category,
                                                       @Field("themeId") int themeId,
                                                       @Field("size") int size,
                                                       @Field("paper") int paper,
                                                       @Field("bindId") int bindId,
                                                       @Field("operationType") int operationType);


    /**
     * Shares its parameter list with prepayGiftCardByWeChat. Only the path and the response type
     * differ between the Alipay and WeChat versions.
     */
    @POST("giftCard/alipay")
    Observable<AliPayResponse> payGiftCardByAlipay(@Query("cardId") String cardId,
                                                   @Query("number") int number,
                                                   @Query("cardType") int cardType,
                                                   @Query("expressId") int expressId,
                                                   @Query("addressId") String addressId);

    /**
     * timeIds is sent as dataId, and podType is included. addCartItemWithList posts to the same
     * path without podType, and addCartItemMap takes free-form keys.
     */
    @POST("cartM/addCartitem")
    Observable<AddCartItemResponse> addCartItem(@Query("bookId") String bookId,
                                                                    @Query("bookType") int bookType,
                                                                    @Query("podType") int podType,
                                                                    @Query("printList") String printList,
                                                                    @Query("dataId") String timeIds);

    /**
     * dataList carries the whole new order as one string, and bookType is always present as an
     * int.
     */
    @POST("time/timeSort")
    Observable<BaseResponse> sortTime(@Query("bookId") String bookId,
                                             @Query("bookType") int bookType,
                                             @Query("dataList") String dataList);

    /**
     * Sends four values, with the two ints always present. getPrintStatusForBind adds bindId, and
     * getPrintStatusByType sends only the book id and a String type.
     */
    @POST("albumBook/printStatus")
    Observable<LessResponse> getPrintStatus(@Query("bookId") String bookId, @Query("bookType") int bookType,
                                            @Query("podId") String podId, @Query("podType") int podType);


    /**
     * The same request as getPrintStatus with one more int, bindId, always appended last.
     */
    @POST("albumBook/printStatus")
    Observable<LessResponse> getPrintStatusForBind(@Query("bookId") String bookId, @Query("bookType") int bookType,
                                                 @Query("podId") String podId, @Query("podType") int podType, @Query("bindId") int bindId);

    /**
     * The same as addCartItem minus podType, so the server receives no podType parameter at all.
     */
    @POST("cartM/addCartitem")
    Observable<AddCartItemResponse> addCartItemWithList(@Query("bookId") String bookId,
                                                        @Query("bookType") int bookType,
                                                        @Query("printList") String printList,
                                                        @Query("dataId") String timeIds);

    /**
     * All five values, including the serialized pptBookArray, go in the URL query, so a large
     * array makes a long URL. podType is the only int.
     */
    @POST("openBook/updatePPTBook")
    Observable<BaseResponse> updatePptBook(@Query("bookId") String bookId,
                                          @Query("podType") int podType,
                                          @Query("pptBookArray") String pptBookArray,
                                          @Query("bookTitle") String bookTitle,
                                          @Query("bookAuthor") String bookAuthor);

    /**
     * Passes moduleId and actionType as strings. getDefaultModule fetches a module with no
     * arguments.
     */
    @POST("index/topModule")
    Observable<CategoryResponse> getTopModule(@Query("moduleId") String moduleId,
                                            @Query("actionType") String actionType);

    /**
     * themeId is a String here, while createPhotoBook takes an int themeId. bookType is an int and
     * always sent.
     */
    @POST("pod/saveThemeInfo")
    Observable<BaseResponse> saveThemeInfo(@Query("bookId") String bookId,
                                           @Query("themeId") String themeId,
                                           @Query("bookType") int bookType);

    /**
     * Form-encoded, with code sent as veriCode and fromType as from. Passing a null password omits
     * the field. loginBindPhoneSimple sends three of these values as URL query parameters instead.
     */
    @FormUrlEncoded
    @POST("auth/loginBindPhone")
    Observable<BaseResponse> loginBindPhone(@Field("phoneNumber") String phoneNumber,
                                            @Field("veriCode") String code,
                                            @Field("from") int fromType,
                                            @Field("type") int type,
                                            @Field("password") String password);

    /**
     * articleId is sent under the wire name articId, and pageNo is an int that is always present.
     */
    @POST("pod/saveFormatPodInfo")
    Observable<BaseResponse> saveFormatPodInfo(@Query("articId") String articleId,
                                               @Query("bookId") String bookId,
                                               @Query("bookType") int bookType,
                                               @Query("modelId") String modelId,
                                               @Query("pageNo") int pageNo);

    /**
     * userId is sent as memberId, and the long date is written as its decimal digits, for example
     * 1500000000000.
     */
    @POST("member/read")
    Observable<BaseResponse> markRead(@Query("memberId") String userId,
                                      @Query("type") String type,
                                      @Query("date") long date);

    /**
     * Form fields are used, not query values. startTime is sent as beginTime, info as searchInfo
     * and gzip as isGzip. The two longs are always present in the body.
     */
    @FormUrlEncoded
    @POST("wx/getWXContentList")
    Observable<WeChatContentResponse> getWeChatContentListByTime(@Field("bookId") String bookId,
                                                                 @Field("bookType") String bookType,
                                                                 @Field("beginTime") long startTime,
                                                                 @Field("endTime") long endTime,
                                                                 @Field("searchInfo") String info,
                                                                 @Field("isGzip") String gzip);

    /**
     * All three values are strings, so any of them can be left out by passing null.
     */
    @POST("pod/getBookInfo")
    Observable<BookDetailResponse> getPodBookInfo(@Query("bookId") String bookId,
                                                  @Query("bookType") String bookType,
                                                  @Query("from") String from);

    /**
     * bookRights is sent as right, and being an int it is always present. openBookWithRight and
     * createAlbumBookMap use the same path with different inputs and reply types.
     */
    @POST("albumBook/openbook")
    Observable<BaseResponse> openBook(@Query("bookId") String bookId,
                                                    @Query("title") String title,
                                                    @Query("type") String type,
                                                    @Query("right") int bookRights);

    /**
     * delAll is sent as delType and groupId is a long, so both are always written. deleteAlbumBook
     * reaches the same path with only the three strings.
     */
    @POST("albumBook/delAblum")
    Observable<BaseResponse> deleteAlbum(@Query("bookId") String bookId,
                                                       @Query("bookType") String bookType,
                                                       @Query("dataId") String dataId,
                                                       @Query("groupId") long groupId,
                                                       @Query("delType") int delAll);

    /**
     * The otherMemberIds string is sent as bindId; this method does not join or split it.
     */
    @POST("albumBook/separatorbook")
    Observable<SplitResponse> separateBook(@Query("bookId") String bookId,
                                          @Query("bookType") String bookType,
                                          @Query("bindId") String otherMemberIds,
                                          @Query("podType") String podType);

    /**
     * bookType is an int and always present. postCommentSimple posts to the same path and leaves
     * bookType out entirely. text is sent as content.
     */
    @POST("comment/comment")
    Observable<BaseResponse> postComment(@Query("type") String type,
                                         @Query("toCommentId") String toCommentId,
                                         @Query("toDataId") String toDataId,
                                         @Query("content") String text,
                                         @Query("bookType") int bookType);

    /**
     * All five switches are strings. privateMessage is sent as message and publicMessage as
     * notice. getPushParam reads the stored values back.
     */
    @POST("push/setPushParam")
    Observable<BaseResponse> setPushParam(@Query("on") String on,
                                          @Query("voice") String voice,
                                          @Query("shake") String shake,
                                          @Query("message") String privateMessage,
                                          @Query("notice") String publicMessage);

    /**
     * Every parameter, pageSize included, is a String, so any of them can be omitted with null
     * rather than defaulted.
     */
    @POST("time/bookTime")
    Observable<BookListModeResponse> getBookTime(@Query("bookId") String bookId,
                                                @Query("month") String month,
                                                @Query("year") String year,
                                                @Query("sell") String sell,
                                                @Query("pageSize") String pageSize,
                                                @Query("imgType") String imgType);

    /**
     * name goes out as circleName, head as logo, introduce as summary and saveType as type. right
     * and type are ints and always sent. saveCircleInfoMap posts to the same path with arbitrary
     * keys.
     */
    @POST("circleInfo/saveCircleInfo")
    Observable<CreateCircleResponse> saveCircleInfo(@Query("address") String address,
                                                   @Query("categoryId") String category,
                                                   @Query("circleId") String circleId,
                                                   @Query("circleName") String name,
                                                   @Query("lat") String latitude,
                                                   @Query("lng") String longitude,
                                                   @Query("logo") String head,
                                                   @Query("right") int right,
                                                   @Query("summary") String introduce,
                                                   @Query("type") int saveType);

    /**
     * The most complete addOrder form: orderNo becomes orderId, creditNum becomes pointsExchange,
     * coupon becomes couponType and bookSource becomes from. addOrderByList, addOrderByData and
     * addOrderWithDispatch share the path.
     */
    @POST("cartM/addOrder")
    Observable<LessResponse> addOrder(@Query("orderId") String orderNo,
                                                @Query("addressId") String addressId,
                                                @Query("dispatch") String dispatch,
                                                @Query("pointsExchange") String creditNum,
                                                @Query("couponId") String couponId,
                                                @Query("personType") String personType,
                                                @Query("couponType") String coupon,
                                                @Query("from") String bookSource);

    /**
     * Form-encoded, with expiry_in keeping its underscore and nickName sent as nickname. Any null
     * field is dropped from the body.
     */
    @FormUrlEncoded
    @POST("auth/wbLogin")
    Observable<LoginResponse> loginByWeibo(@Field("from") String from,
                                                     @Field("platId") String platId,
                                                     @Field("accessToken") String accessToken,
                                                     @Field("expiry_in") String expiryIn,
                                                     @Field("nickname") String nickName,
                                                     @Field("avatar") String avatar,
                                                     @Field("gender") String gender,
                                                     @Field("openid") String openid,
                                                     @Field("unionid") String unionid);

    /**
     * Posts to openBook/update and returns GeneralBookSaveDataResponse. updateBookInfo uses the
     * same path but adds a separate type field and returns a plain BaseResponse.
     */
    @FormUrlEncoded
    @POST("openBook/update")
    Observable<GeneralBookSaveDataResponse> updateBookData(@Field("id") String id,
                                                                        @Field("book_id") String bookId,
                                                                        @Field("book_type") String bookType,
                                                                        @Field("book_cover") String bookCover,
                                                                        @Field("book_author") String bookAuthor,
                                                                        @Field("author_avatar") String authorAvatar,
                                                                        @Field("book_title") String bookTitle,
                                                                        @Field("book_summary") String bookSummary,
                                                                        @Field("days") String days,
                                                                        @Field("extra") String extra);

    /**
     * bookType is sent as type and bookType2 as book_type, so swapping the first two type
     * arguments swaps what the server sees.
     */
    @FormUrlEncoded
    @POST("openBook/update")
    Observable<BaseResponse> updateBookInfo(@Field("id") String id,
                                           @Field("book_id") String bookId,
                                           @Field("type") String bookType,
                                           @Field("book_type") String bookType2,
                                           @Field("book_cover") String bookCover,
                                           @Field("book_author") String bookAuthor,
                                           @Field("author_avatar") String authorAvatar,
                                           @Field("book_title") String bookTitle,
                                           @Field("book_summary") String bookSummary,
                                           @Field("days") String days,
                                           @Field("extra") String extra);

    @POST
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<StatisticsResponse> postJsonToUrl(@Url String url, @Body RequestBody requestBody);

    /**
     * Every map entry becomes a query parameter on cartM/addCartitem. A null key or value throws
     * IllegalArgumentException when the request is built.
     */
    @POST("cartM/addCartitem")
    Observable<AddCartItemResponse> addCartItemMap(@QueryMap Map<String,String> params);

    /**
     * The map's entries are written first, then bookName, imgs and islock. A bookName key inside
     * the map therefore produces two bookName fields. bookCover is sent as imgs.
     */
    @FormUrlEncoded
    @POST("circleBook/saveCircleBook")
    Observable<SaveCircleBookResponse> saveCircleBook(@FieldMap Map<String, String> extra, @Field("bookName") String bookName, @Field("imgs") String bookCover, @Field("islock") int islock);

    /**
     * A GET filtered by book_type that parses into the same GeneralBookResponse as
     * getPhotoBookList.
     */
    @GET("openBook/list")
    Observable<GeneralBookResponse> getOpenBookList(@Query("book_type") String bookType);

    /**
     * Reads the push settings that setPushParam writes, with no arguments.
     */
    @POST("push/getPushParam")
    Observable<PushParamResponse> getPushParam();

    /**
     * Posts bookType only. getAlbumBookList adds memberId on the same path.
     */
    @POST("albumBook/bookList")
    Observable<TimeBookResponse> getAlbumBooks(@Query("bookType") int bookType);

    /**
     * versionCode is sent as version and from as platform. Both are ints and always present.
     */
    @POST("auth/latestVersion")
    Observable<UpdateResponse> getLatestVersion(@Query("version") int versionCode,
                                               @Query("platform") int from);

    /**
     * userIds is one caller-built string, and actionType selects the operation as an int.
     */
    @POST("member/saveSpecialFriends")
    Observable<BaseResponse> saveSpecialFriends(@Query("actionType") int actionType,
                                               @Query("userIds") String userIds);

    /**
     * Unlike most list calls, pageSize and isHot are Strings here, and timeBookTypeId is sent as
     * typeId.
     */
    @POST("pod/shelveBookList")
    Observable<TimeBookResponse> getShelveBookList(@Query("currentPage") int currentPage,
                                                   @Query("isHot") String isHot,
                                                   @Query("pageSize") String pageSize,
                                                   @Query("typeId") String timeBookTypeId);

    /**
     * contactId is a long, while getCircleContactInfo takes it as a String. Both are rendered as
     * decimal digits.
     */
    @POST("circleContact/deleteCircleContactInfo")
    Observable<BaseResponse> deleteCircleContact(@Query("contactId") long contactId);

    /**
     * A GET that returns the QR code key for one circle id.
     */
    @GET("circleInfo/getQRCodeKey")
    Observable<CircleQRCodeResponse> getCircleQrCodeKey(@Query("circleId") String circleId);

    /**
     * Same path as requestVeriCode. phoneNumber is sent as account, and the int type is always
     * appended.
     */
    @POST("auth/getVeriCode")
    Observable<BaseResponse> requestVeriCodeByType(@Query("account") String phoneNumber
                               , @Query("type") int type);

    /**
     * The paging ints are always sent. circleId is a String and can be dropped with null.
     */
    @GET("circleIndexDynamic/queryCircleIndexDynamicDataList")
    Observable<CircleTimeLineResponse> getCircleTimeLine(@Query("circleId") String circleId, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * casing sits between paper and child, so the URL order is bookId, bookType, pack, size,
     * color, paper, casing, child. All but bookId are ints.
     */
    @POST("cartM/queryBookPrice")
    Observable<LessResponse> queryBookPriceWithCasing(
            @Query("bookId") String bookId,
            @Query("bookType") int bookType,
            @Query("pack") int pack,
            @Query("size") int size,
            @Query("color") int color,
            @Query("paper") int paper,
            @Query("casing") int casing,
            @Query("child") int child);


    /**
     * Has the same parameters as payGiftCardByAlipay but returns a WxPayResponse for the WeChat
     * prepay.
     */
    @POST("giftCard/wxPrepay")
    Observable<WxPayResponse> prepayGiftCardByWeChat(@Query("cardId") String cardId,
                                                                       @Query("number") int number,
                                                                       @Query("cardType") int cardType,
                                                                       @Query("expressId") int expressId,
                                                                       @Query("addressId") String addressId);

    /**
     * Takes bookType as an int. splitBookWithSize posts to the same path with String types and an
     * extra sType.
     */
    @POST("albumBook/splitBook")
    Observable<SplitResponse> splitBook(@Query("bookId") String bookId,
                                       @Query("bookType") int bookType,
                                       @Query("bookSize") String bookSize);

    /**
     * Sends all four values. getParamListByBook and getParamListByType reach the same path with
     * fewer parameters.
     */
    @POST("cartM/queryParamList")
    Observable<LessResponse> getParamList(@Query("bookId") String bookId, @Query("bookType") int bookType, @Query("podId") String podId, @Query("podType") int podType);


    /**
     * The shortest printStatus form: bookType is a String, and no pod or bind values are sent.
     */
    @POST("albumBook/printStatus")
    Observable<LessResponse> getPrintStatusByType(@Query("bookId") String bookId, @Query("bookType") String bookType);

    /**
     * Same path as loginBindPhone, but the three values ride in the URL query and no type or
     * password is sent.
     */
    @POST("auth/loginBindPhone")
    Observable<BaseResponse> loginBindPhoneSimple(@Query("phoneNumber") String phoneNumber,
                                              @Query("veriCode") String code,
                                              @Query("from") int fromType);
    /**
     * count is a String, so the caller formats it; a null count omits the parameter.
     */
    @POST("mine/praiseMember")
    Observable<LikeUsersResponse> praiseMember(@Query("dataId") String dataId, @Query("count") String count, @Query("from") String from);

    /**
     * platform=2 is fixed in the path, so reportFirstRun(d, o, c, s) requests
     * auth/firstRun?platform=2&deviceName=d&osVersion=o&clientVersion=c&screen=s.
     */
    @POST("auth/firstRun?platform=2")
    Observable<BaseResponse> reportFirstRun(@Query("deviceName") String deviceName,
                                      @Query("osVersion") String osVersion,
                                      @Query("clientVersion") String clientVersion,
                                      @Query("screen") String screen);

    /**
     * The names shift on the wire: id becomes orid, reportUserId becomes buserid, reportContent
     * becomes title and reportImages becomes content.
     */
    @POST("index/report")
    Observable<BaseResponse> reportContent(@Query("type") String type,
                                       @Query("orid") String id,
                                       @Query("buserid") String reportUserId,
                                       @Query("title") String reportContent,
                                       @Query("content") String reportImages);

    /**
     * Posts to openBook/save and returns GeneralBookSaveDataResponse. saveBookInfo adds a type
     * field and returns BaseResponse.
     */
    @FormUrlEncoded
    @POST("openBook/save")
    Observable<GeneralBookSaveDataResponse> saveBookData(@Field("book_id") String bookId,
                                                                      @Field("book_type") String bookType,
                                                                      @Field("book_cover") String bookCover,
                                                                      @Field("book_author") String bookAuthor,
                                                                      @Field("author_avatar") String authorAvatar,
                                                                      @Field("book_title") String bookTitle,
                                                                      @Field("book_summary") String bookSummary,
                                                                      @Field("days") String days,
                                                                      @Field("extra") String extra);

    /**
     * bookType is sent as book_type and bookType2 as type, the reverse of updateBookInfo's
     * argument order.
     */
    @FormUrlEncoded
    @POST("openBook/save")
    Observable<BaseResponse> saveBookInfo(@Field("book_id") String bookId,
                                          @Field("book_type") String bookType,
                                        @Field("type") String bookType2,
                                          @Field("book_cover") String bookCover,
                                          @Field("book_author") String bookAuthor,
                                          @Field("author_avatar") String authorAvatar,
                                          @Field("book_title") String bookTitle,
                                          @Field("book_summary") String bookSummary,
                                          @Field("days") String days,
                                          @Field("extra") String extra);

    /**
     * Identical in every annotation to postJsonToUrl, including the JSON header override.
     */
    @POST
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<StatisticsResponse> postJsonToUrl2(@Url String url, @Body RequestBody requestBody);

    /**
     * The map form of saveCircleInfo. The caller chooses every key, and a null value throws before
     * anything is sent.
     */
    @POST("circleInfo/saveCircleInfo")
    Observable<CreateCircleResponse> saveCircleInfoMap(@QueryMap Map<String,String> params);



    /**
     * The accounts are packed into one accountList string, and the reply is a
     * StringResultResponse.
     */
    @POST("auth/checkAccountList")
    Observable<StringResultResponse> checkAccountList(@Query("accountList") String accountList);

    /**
     * Returns the cart's contents. getCartItemCount gives only the count.
     */
    @POST("cartM/cartlist")
    Observable<PrintCartListResponse> getCartList();


    /**
     * The int is sent under the singular name circleId even though the Java parameter is called
     * circleIds.
     */
    @GET("circleContact/queryCircleContactList")
    Observable<CircleContactsListResponse> getCircleContactList(@Query("circleId") int circleIds);

    /**
     * A POST to the homeRecommendUsers path, parsed into GuessLikedResponse. Compare the GET in
     * getHomeRecommendUsers.
     */
    @POST("index/homeRecommendUsers")
    Observable<GuessLikedResponse> getGuessLikedUsers(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * Posts to time/content. getTimeContent posts the same timeId to time/queryContent and parses
     * a different type.
     */
    @POST("time/content")
    Observable<TimeDetailResponse> getTimeDetail(@Query("timeId") String timeId);

    /**
     * currentPage is an int and always present. No pageSize is sent, so the server's default
     * applies.
     */
    @POST("time/getBookTimes")
    Observable<DynamicResponse> getBookTimes(@Query("bookId") String bookId,
                                             @Query("currentPage") int currentPage);

    /**
     * The two int types are always present, and only bookId can be omitted.
     */
    @POST("pod/queryThemeInfo")
    Observable<QueryThemeResponse> getThemeInfo(@Query("bookId") String bookId, @Query("bookType") int bookType, @Query("podType") int podType);

    /**
     * Form-encoded; bookType is a String here, while getPodTimeList takes an int.
     */
    @FormUrlEncoded
    @POST("wx/queryWeChatBookSearchInfo")
    Observable<WeChatBookSearchInfoResponse> getWeChatBookSearchInfo(@Field("bookId") String bookId,
                                                               @Field("bookType") String bookType);

    /**
     * type is an int field and always written. openId and unionId are omitted when null.
     */
    @FormUrlEncoded
    @POST("auth/thirdAccUnbind")
    Observable<BaseResponse> unbindThirdAccount(@Field("openId") String openId,
                                               @Field("unionId") String unionId,
                                               @Field("type") int type);

    /**
     * The parameter datalist is sent as the form field dataList, next to bookId and podId.
     */
    @FormUrlEncoded
    @POST("photoBook/addPhotoInfo")
    Observable<BaseResponse> addPhotoInfo(@Field("bookId") String bookId, @Field("dataList") String datalist, @Field("podId") String podId);

    /**
     * timeId is sent as dataId. All four values are strings and can be dropped individually with
     * null.
     */
    @POST("mine/collect")
    Observable<BaseResponse> collectData(@Query("dataId") String timeId,
                                        @Query("type") String type,
                                        @Query("operate") String operate,
                                        @Query("bookType") String bookType);

    /**
     * Coordinates are strings here, and keys carries whatever the caller packs into it.
     */
    @POST("calendarBooK/addCalendarBook")
    Observable<AddCalendarResponse> addCalendarBook(@Query("bookType") String bookType,
                                                    @Query("lat") String lat,
                                                    @Query("lng") String lng,
                                                    @Query("from") String from,
                                                    @Query("keys") String keys);

    /**
     * The third identical JSON poster; it behaves exactly like postJsonToUrl.
     */
    @POST
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<StatisticsResponse> postJsonToUrl3(@Url String url, @Body RequestBody requestBody);

    /**
     * Multipart: each map entry becomes its own form-data part named by its key. A null key or
     * value throws IllegalArgumentException.
     */
    @Multipart
    @POST("qqbook/savebook")
    Observable<QQPhotoUploadResponse> saveQqBook(@PartMap Map<String, String> params);

    /**
     * Only the book id is sent, as a query value.
     */
    @POST("wx/updateWxBookData")
    Observable<BaseResponse> updateWeChatBookData(@Query("bookId") String bookId);

    /**
     * A GET with no parameters returning the cloud photo list.
     */
    @GET("photoBook/queryPhotoList")
    Observable<CloudPhotoResponse> getCloudPhotoList();

    /**
     * pageSize=60 is fixed, and only currentPage varies.
     */
    @POST("member/creditMrcds?pageSize=60")
    Observable<MyRewardResponse> getCreditRecords(@Query("currentPage") int currentPage);

    /**
     * A GET to the same path as getEvents. isMine is always appended, for example
     * activity/activities?pageSize=60&currentPage=1&isMine=1.
     */
    @GET("activity/activities?pageSize=60")
    Observable<EventResponse> getMyEvents(@Query("currentPage") int currentPage, @Query("isMine") int isMine);

    /**
     * Reads dispatch details for a gift-card order by orderId.
     */
    @POST("giftCard/getCardDispatchDetail")
    Observable<GiftCardDispatchDetailResponse> getCardDispatchDetail(@Query("orderId") String orderId);

    /**
     * bookType is an int and always present. The reply is a TimeSortResponse, the data sortTime
     * writes back.
     */
    @POST("time/podTimeList")
    Observable<TimeSortResponse> getPodTimeList(@Query("bookId") String bookId, @Query("bookType") int bookType);

    /**
     * The same path as openBook, but right and type are ints and the reply is parsed as
     * BookCreateResponse.
     */
    @POST("albumBook/openbook")
    Observable<BookCreateResponse> openBookWithRight(@Query("bookId") String bookId, @Query("right") int bookRight, @Query("type") int type);

    /**
     * payType is a String, and the reply type WxPrepayResponse lives in the wxapi package.
     */
    @POST("pod/prepay")
    Observable<WxPrepayResponse> prepayPod(@Query("orderId") String orderId, @Query("payType") String payType);

    /**
     * exist is sent as the form field type and is always written because it is an int.
     */
    @FormUrlEncoded
    @POST("auth/quickUnify")
    Observable<LoginResponse> quickUnifyLogin(@Field("account") String account, @Field("password") String password, @Field("type") int exist);

    /**
     * Query-string registration returning BaseResponse. registerWithPassword posts form fields,
     * including a password, to the same path and returns LoginResponse.
     */
    @POST("auth/register")
    Observable<BaseResponse> registerAccount(@Query("account") String account, @Query("code") String veriCode, @Query("type") String source);

    /**
     * All four values, including bookRight and tag, are strings in the URL query.
     */
    @POST("book/create")
    Observable<CreateBookResponse> createBook(@Query("name") String name, @Query("type") String bookType, @Query("right") String bookRight, @Query("tag") String tag);

    /**
     * Five strings, each dropped from the URL when null.
     */
    @POST("albumBook/operApply")
    Observable<BaseResponse> applyAlbumOperation(@Query("dataId") String dataId,@Query("type") String type,@Query("bookId") String bookId,@Query("bookType") String bookType,@Query("memberId") String memberId);

    /**
     * Every map entry becomes one form field. An empty map still sends a form body with no fields,
     * while a null key or value throws.
     */
    @FormUrlEncoded
    @POST("mine/profile")
    Observable<BaseResponse> updateProfile(@FieldMap Map<String, String> params);

    /**
     * couponCode is sent as coupon. checkCouponForPerson adds a fixed personType on the same path.
     */
    @POST("cartM/checkcoupon")
    Observable<CouponCheckResponse> checkCoupon(@Query("coupon") String couponCode);

    /**
     * Lists the caller's own gift cards, parsed into the shared GiftCardListResponse.
     */
    @POST("giftCard/getMineGiftCardList")
    Observable<GiftCardListResponse> getMineGiftCards();

    /**
     * The path is circleTime/queryCircleContactInfo, not the circleContact path of the same name.
     * circleId is an int.
     */
    @GET("circleTime/queryCircleContactInfo")
    Observable<CircleFaceResponse> getCircleFace(@Query("circleId") int circleId);

    /**
     * Both ints are always present in the query string.
     */
    @POST("pushRemote/eraseMsgCount")
    Observable<BaseResponse> eraseMsgCount(@Query("type") int type, @Query("targetId") int targetId);

    /**
     * The member id alone selects whose detail comes back.
     */
    @POST("mine/getMemberDetail")
    Observable<UserDetailInfoResponse> getMemberDetail(@Query("memberId") String memberId);

    /**
     * Only bookId and bookType are sent to cartM/queryParamList, so no pod values reach the
     * server.
     */
    @POST("cartM/queryParamList")
    Observable<LessResponse> getParamListByBook(@Query("bookId") String bookId, @Query("bookType") int bookType);


    /**
     * id is sent as articId and pageIndex as pageNo; both ints are always present.
     */
    @POST("pod/queryFormatPodInfo")
    Observable<QueryPodFormatResponse> getFormatPodInfo(@Query("articId") String id, @Query("pageNo") int pageIndex, @Query("podType") int podType);


    /**
     * id is sent as timeId, and bookId names the book the time is moved to.
     */
    @POST("time/editTimeBelong")
    Observable<BaseResponse> editTimeBelong(@Query("timeId") String id, @Query("bookId") String bookId);

    /**
     * Form-encoded; status is an int and always written.
     */
    @FormUrlEncoded
    @POST("openBook/updateBookStatus")
    Observable<BaseResponse> updateBookStatus(@Field("bookId") String bookId, @Field("bookType") String bookType, @Field("status") int status);

    /**
     * A GET, so the phone number travels in the URL. number is sent as num and phone as userPhone.
     */
    @GET("crowdfunding/preorder")
    Observable<ReservationPayResponse> preorderCrowdfunding(@Query("dataId") String dataId, @Query("num") String number, @Query("userPhone") String phone);

    /**
     * Same path as postComment without bookType, so the server receives no bookType at all.
     */
    @POST("comment/comment")
    Observable<BaseResponse> postCommentSimple(@Query("type") String type,
                                         @Query("toCommentId") String toCommentId,
                                         @Query("toDataId") String toDataId,
                                         @Query("content") String text);

    /**
     * Multipart parts are built from the map, one part per entry. The reply type is
     * WeChatEditContentResponse.
     */
    @Multipart
    @POST("wx/updateContent")
    Observable<WeChatEditContentResponse> updateWeChatContent(@PartMap Map<String, String> params);

    /**
     * Returns QQPhotoBookImportResponse, the type shared with importQqPhoto and getQqAlbum.
     */
    @POST("qqbook/findQqxc")
    Observable<QQPhotoBookImportResponse> searchQqBook(@Query("query") String query);

    /**
     * Reads the bound phone. checkCurrentBindPhone sends a phone number and code for checking.
     */
    @POST("auth/getCurrentBindPhone")
    Observable<BindPhoneResponse> getCurrentBindPhone();

    /**
     * actionType is the only input and is always present.
     */
    @POST("mine/freshSch")
    Observable<BaseResponse> freshSchedule(@Query("actionType") int actionType);

    /**
     * A GET with both paging ints always present.
     */
    @GET("circleInfo/queryCircleInfoList")
    Observable<CircleResponse> getCircleList(@Query("currentPage") int currentPage,
                                                            @Query("pageSize") int pageSize);

    /**
     * The book id alone selects the albums, parsed into QQPhotoListResponse.
     */
    @POST("qqbook/queryMalbums")
    Observable<QQPhotoListResponse> getMalbums(@Query("bookId") String bookId);

    /**
     * Both ints are always sent; only bookId can be omitted.
     */
    @POST("albumBook/operAlbum")
    Observable<BaseResponse> operateAlbum(@Query("bookId") String bookId,
                                                @Query("bookType") int bookType,
                                                @Query("type") int type);

    /**
     * code is sent as veriCode next to mobile. sendVerificationCode requests the code in the first
     * place.
     */
    @POST("auth/verifyCode")
    Observable<BaseResponse> verifyCode(@Query("mobile") String mobile,
                                        @Query("veriCode") String code);

    /**
     * Checks a circle invitation code against circleId and phone. getCircleVerifyCode requests
     * such a code by phone.
     */
    @POST("circleInfo/verifyCode")
    Observable<BaseResponse> verifyCircleCode(@Query("circleId") String circleId,
                                        @Query("code") String code,
                                        @Query("phone") String phone);

    /**
     * textContent is sent as title. updatePhotoContent posts the same ids to a different path with
     * the text as content.
     */
    @FormUrlEncoded
    @POST("photoBook/updatePhotoTitleInfo")
    Observable<BaseResponse> updatePhotoTitle(@Field("bookId") String bookId,
                                             @Field("articleId") String articleId,
                                             @Field("articleNodeId") String articleNodeId,
                                             @Field("title") String textContent);

    /**
     * Multipart to the same albumBook/openbook path that openBook and openBookWithRight use as
     * query strings. The caller's map sets every part name.
     */
    @Multipart
    @POST("albumBook/openbook")
    Observable<BookCreateResponse> createAlbumBookMap(@PartMap Map<String, String> params);

    /**
     * A GET with no arguments returning the book subjects.
     */
    @GET("index/timeBookSubjects")
    Observable<TimeBookSubjectResponse> getTimeBookSubjects();

    /**
     * type is sent as templateType and always present.
     */
    @POST("albumBook/covertemplate")
    Observable<BookCoverModuleResponse> getCoverTemplates(@Query("templateType") int type);

    /**
     * pageSize=60 is fixed, hasTop is sent as top, and both ints are always appended.
     */
    @POST("time/getTopicList?pageSize=60")
    Observable<TopicResponse> getTopicList(@Query("top") int hasTop,
                                          @Query("currentPage") int currentPage);


    /**
     * personType=5 is fixed in the path, so checkCouponForPerson("x") requests
     * cartM/checkcoupon?personType=5&coupon=x.
     */
    @POST("cartM/checkcoupon?personType=5")
    Observable<CouponCheckResponse> checkCouponForPerson(@Query("coupon") String personSigned);

    /**
     * The two int types are always present; the reply is QueryFormatInfoResponse.
     */
    @POST("pod/queryFormatInfo")
    Observable<QueryFormatInfoResponse> getFormatInfo(@Query("bookId") String bookId, @Query("bookType") int bookType, @Query("podType") int podType);

    /**
     * type is a String that selects the operation on orderId.
     */
    @POST("cartM/operOrder")
    Observable<BaseResponse> operateOrder(@Query("orderId") String orderId, @Query("type") String type);

    /**
     * Form-encoded with three strings. A null themeId omits the field rather than sending an empty
     * one.
     */
    @FormUrlEncoded
    @POST("photoBook/changeBookTheme")
    Observable<PhotoBookResponse> changeBookTheme(@Field("bookId") String bookId,
                                                  @Field("podId") String podId,
                                                  @Field("themeId") String themeId);

    /**
     * currentSplitSize is sent as bookSize, and bookType is a String here, unlike splitBook.
     */
    @POST("albumBook/splitBook")
    Observable<SplitResponse> splitBookWithSize(@Query("bookId") String bookId,
                                                         @Query("bookType") String bookType,
                                                         @Query("sType") String sType,
                                                         @Query("bookSize") String currentSplitSize);

    /**
     * Map form of queryBookPrice. The keys are the wire names, such as pack and child. A null key
     * or value throws IllegalArgumentException.
     */
    @POST("cartM/queryBookPrice")
    Observable<LessResponse> queryBookPriceMap(@QueryMap Map<String,String> params);

    /**
     * A GET with no arguments. updateAchievementStatus changes one achievement by id.
     */
    @GET("index/checkAchievementStatus")
    Observable<AchievementStatusResponse> getAchievementStatus();

    /**
     * pageSize=10 is fixed in the path, and only currentPage varies.
     */
    @POST("member/msgList?pageSize=10")
    Observable<PrivateMsgListResponse> getMsgList(@Query("currentPage") int currentPage);

    /**
     * Reads one open book by id on a GET. deleteOpenBook removes one by the same id, also on a
     * GET.
     */
    @GET("openBook/get")
    Observable<GeneralBookItemResponse> getOpenBook(@Query("id") String id);

    /**
     * Form-encoded and parsed into SavePhotoResponse. savePhotoInfoDeprecated posts the same
     * fields and parses a plain BaseResponse.
     */
    @FormUrlEncoded
    @POST("photoBook/savePhotoInfo")
    Observable<SavePhotoResponse> savePhotoInfo(@Field("bookId") String bookId, @Field("dataList") String photosJsonString);

    /**
     * Sends bookType as a String with podId, and leaves out podType.
     */
    @POST("cartM/queryParamList")
    Observable<LessResponse> getParamListByType(@Query("bookId") String bookId, @Query("bookType") String bookType, @Query("podId") String podId);

    /**
     * Form-encoded registration. phoneNumber is sent as account, veriCode as code and from as
     * type.
     */
    @FormUrlEncoded
    @POST("auth/register")
    Observable<LoginResponse> registerWithPassword(@Field("account") String phoneNumber, @Field("code") String veriCode, @Field("type") String from, @Field("password") String password);

    /**
     * Multipart publish; every map entry becomes a part, and the reply is PublishResponse.
     */
    @Multipart
    @POST("time/open")
    Observable<PublishResponse> openTime(@PartMap Map<String, String> params);

    /**
     * Takes no arguments and returns the book tags.
     */
    @POST("commonBook/getBookTags")
    Observable<BookTagResponse> getBookTags();

    /**
     * Only the card id is sent, in the query.
     */
    @POST("giftCard/givecard")
    Observable<BaseResponse> giveGiftCard(@Query("cardId") String cardId);

    /**
     * verifyCode is sent as code next to phoneNumber.
     */
    @POST("auth/checkCurrentBindPhone")
    Observable<BaseResponse> checkCurrentBindPhone(@Query("phoneNumber") String phoneNumber,
                                                   @Query("code") String verifyCode);

    /**
     * Posts bookId, bookType and bindId, all as strings, to openBookprintStatus.
     */
    @POST("albumBook/openBookprintStatus")
    Observable<LessResponse> getOpenBookPrintStatus(@Query("bookId") String bookId, @Query("bookType") String bookType, @Query("bindId") String bindId);

    /**
     * Carries bookType. deleteCommentByData posts to the same path without it.
     */
    @POST("comment/delComment")
    Observable<BaseResponse> deleteComment(@Query("type") String type, @Query("bookType") String bookType, @Query("commentId") String commentId, @Query("dataId") String dataId);

    /**
     * Multipart version of the pod info request on the fastBook path. getPodInfo sends its map as
     * query values to the pod path.
     */
    @Multipart
    @POST("fastBook/getLoaclPodInfo")
    Observable<PodInfoResponse> getLocalPodInfo(@PartMap Map<String,String> params);

    /**
     * Takes no arguments and returns the contact info.
     */
    @POST("mine/getConstactInfo")
    Observable<ContactResponse> getContactInfo();

    /**
     * Multipart edit of a time, with the fields chosen by the map's keys.
     */
    @Multipart
    @POST("time/editTime")
    Observable<BaseResponse> editTime(@PartMap Map<String, String> params);

    /**
     * Requests a verification code for mobile. verifyCode later checks it.
     */
    @POST("auth/verificationCode")
    Observable<BaseResponse> sendVerificationCode(@Query("mobile") String mobile);

    /**
     * Posts content and contact as form fields. sendNewFeedback takes an arbitrary field map
     * instead.
     */
    @FormUrlEncoded
    @POST("index/feedback")
    Observable<BaseResponse> sendFeedback(@Field("content") String content, @Field("contact") String contact);

    /**
     * All three are strings, so paging values must already be formatted as text.
     */
    @POST("member/signList")
    Observable<MsgListResponse> getSignList(@Query("pageSize") String pageSize,
                                                      @Query("currentPage") String currentPage,
                                                      @Query("type") String type);

    /**
     * head is sent as avatar, memberIds as contactId and contactInfo as contactData.
     */
    @FormUrlEncoded
    @POST("circleContact/saveCircleContactInfo")
    Observable<BaseResponse> saveCircleContactInfo(@Field("circleId") String circleId,
                                          @Field("avatar") String head,
                                          @Field("contactId") String memberIds,
                                          @Field("contactData") String contactInfo);

    /**
     * A GET with no arguments, parsed into QQPhotoBookImportResponse.
     */
    @GET("qqbook/qqAlbum")
    Observable<QQPhotoBookImportResponse> getQqAlbum();

    /**
     * timeIds is sent as the form field dataList.
     */
    @FormUrlEncoded
    @POST("time/updateTimeByOpen")
    Observable<BaseResponse> updateTimeByOpen(@Field("dataList") String timeIds);

    /**
     * bookSource is sent as from and datajson as dataList; no orderId or address is sent.
     */
    @POST("cartM/addOrder")
    Observable<LessResponse> addOrderByList(@Query("from") String bookSource, @Query("dataList") String datajson);

    /**
     * Form-encoded copy, posted to book/copyBook. copyTimeBook issues a GET to timeBook/copy with
     * no name.
     */
    @FormUrlEncoded
    @POST("book/copyBook")
    Observable<BaseResponse> copyBook(@Field("bookId") String bookId, @Field("bookType") String bookType, @Field("bookName") String bookName);

    /**
     * textContent is sent as content under the same ids that updatePhotoTitle uses.
     */
    @FormUrlEncoded
    @POST("photoBook/updatePhotoContentInfo")
    Observable<BaseResponse> updatePhotoContent(@Field("bookId") String bookId,
                                               @Field("articleId") String articleId,
                                               @Field("articleNodeId") String articleNodeId,
                                               @Field("content") String textContent);

    /**
     * Each map entry becomes a form field. A null value throws rather than being skipped.
     */
    @FormUrlEncoded
    @POST("index/newFeedback")
    Observable<BaseResponse> sendNewFeedback(@FieldMap Map<String, String> params);

    /**
     * Takes no arguments and returns the feedback types sendNewFeedback can use.
     */
    @POST("index/queryFeedBackType")
    Observable<QueryFeedBackTypeResponse> getFeedbackTypes();

    /**
     * The user id is the only form field.
     */
    @FormUrlEncoded
    @POST("auth/applyUnify")
    Observable<BaseResponse> applyUnify(@Field("userId") String userId);

    /**
     * phoneNumber is sent as the form field account, so the credentials stay out of the URL.
     */
    @FormUrlEncoded
    @POST("auth/userLogin")
    Observable<LoginResponse> userLogin(@Field("account") String phoneNumber,
                                                  @Field("password") String password);

    /**
     * The three-string form of the delAblum path, sending no groupId or delType.
     */
    @POST("albumBook/delAblum")
    Observable<BaseResponse> deleteAlbumBook(@Query("bookId") String bookId,
                                                              @Query("bookType") String bookType,
                                                              @Query("dataId") String dataId);

    /**
     * limit is sent as pageSize, and every value is a String.
     */
    @POST("member/dialogList")
    Observable<DialogListResponse> getDialogList(@Query("memberId") String memberId,
                                                           @Query("currentPage") String currentPage,
                                                           @Query("pageSize") String limit,
                                                           @Query("dialogId") String dialogId);

    /**
     * Each map entry becomes a query parameter. A null key or value throws
     * IllegalArgumentException.
     */
    @POST("pod/getPodInfo")
    Observable<PodInfoResponse> getPodInfo(@QueryMap Map<String,String> params);

    /**
     * Takes no arguments and returns the unread-sign state.
     */
    @POST("mine/unReadSign")
    Observable<UnReadMsgResponse> getUnreadSign();

    /**
     * Attaches an uploaded media file (video or voice, resourceType 1 or 2) to a book's pages:
     * resourceKey (and the video's resourceImgKey), resourceType, bookId and type.
     */
    @POST("pod/uploadResource")
    Observable<BaseResponse> uploadResource(@QueryMap Map<String, String> params);

    /**
     * Sends only the timeId, as a query value on an empty-bodied POST.
     */
    @POST("time/editTimeStatus")
    Observable<BaseResponse> editTimeStatus(@Query("timeId") String timeId);

    /**
     * Confirms a moment's finished upload (UploadNewReceiver): timeId and shareCircle ("1" when the
     * publisher left it empty). Declared after editTimeStatus, which ends an upload without it.
     */
    @POST("time/confirmTimeUpload")
    Observable<BaseResponse> confirmTimeUpload(@Query("timeId") String timeId, @Query("shareCircle") String shareCircle);

    /**
     * A GET, so the book id and type are sent in the URL.
     */
    @GET("timeBook/copy")
    Observable<BaseResponse> copyTimeBook(@Query("bookId") String bookId, @Query("bookType") String bookType);


    /**
     * Omits bookType, unlike deleteComment on the same path.
     */
    @POST("comment/delComment")
    Observable<BaseResponse> deleteCommentByData(@Query("type") String type, @Query("commentId") String commentId, @Query("dataId") String dataId);

    /**
     * searchType is sent as type, and every value, paging included, is a String.
     */
    @POST("index/search")
    Observable<SearchResultResponse> searchContent(@Query("currentPage") String currentPage, @Query("keyWord") String keyWord, @Query("type") String searchType, @Query("pageSize") String pageSize);

    /**
     * The address fields come entirely from the map. A null value throws before the request is
     * sent.
     */
    @POST("cartM/addAddress")
    Observable<AddAddressResponse> addAddress(@QueryMap Map<String,String> params);

    /**
     * typeId=1 is fixed in the path, so the request takes no arguments.
     */
    @POST("index/homeData?typeId=1")
    Observable<HomeDataResponse> getHomeData();

    /**
     * Sends only dataList; the other addOrder forms add order, address or source values.
     */
    @POST("cartM/addOrder")
    Observable<LessResponse> addOrderByData(@Query("dataList") String dataArray);

    /**
     * Both paging values are strings, and null omits them.
     */
    @POST("cartM/queryOrderMList")
    Observable<MyOrderListResponse> getOrderList(@Query("pageSize") String pageSize, @Query("currentPage") String currentPage);

    /**
     * title is sent as albumName next to albumId and summary.
     */
    @POST("qqbook/editMalbum")
    Observable<BaseResponse> editQqAlbum(@Query("albumId") String albumId, @Query("albumName") String title, @Query("summary") String summary);

    /**
     * timeId is sent as articleNodeId, the same field name updatePhotoTitle and updatePhotoContent
     * use.
     */
    @FormUrlEncoded
    @POST("photoBook/updatePhotoInfo")
    Observable<BaseResponse> updatePhotoInfo(@Field("bookId") String bookId,
                                                        @Field("articleId") String articleId,
                                                        @Field("articleNodeId") String timeId,
                                                        @Field("dataList") String dataList);
    /**
     * The map supplies every query parameter for the edit; a null value throws.
     */
    @POST("calendarBooK/editCalendarBook")
    Observable<BaseResponse> editCalendarBook(@QueryMap Map<String,String> params);

    /**
     * Takes no arguments and returns the book status.
     */
    @POST("book/queryBookStatus")
    Observable<QueryBookStatusResponse> getBookStatus();

    /**
     * The address id is sent as id.
     */
    @POST("cartM/delAddress")
    Observable<BaseResponse> deleteAddress(@Query("id") String id);

    /**
     * type is sent as bookType.
     */
    @POST("calendarBooK/getCalendarPodInfo")
    Observable<CalendarPodResponse> getCalendarPodInfo(@Query("bookId") String bookId, @Query("bookType") String type);

    /**
     * The reply is parsed into SendDialogObj. getDialogList reads the conversation by the same
     * dialogId.
     */
    @POST("member/sendDialog")
    Observable<SendDialogObj> sendDialog(@Query("memberId") String memberId, @Query("content") String content, @Query("dialogId") String dialogId);

    /**
     * invitecode is sent as code and inputName as name, next to circleId and phone.
     */
    @POST("circleInfo/applyIn")
    Observable<BaseResponse> applyToJoinCircle(@Query("circleId") String circleId, @Query("code") String invitecode, @Query("phone") String phone, @Query("name") String inputName);

    /**
     * A GET with no arguments returning the home events.
     */
    @GET("index/homeRecommendEvents")
    Observable<HomeEventsResponse> getHomeEvents();

    /**
     * A GET that deletes by id, so the id travels in the URL.
     */
    @GET("openBook/delete")
    Observable<BaseResponse> deleteOpenBook(@Query("id") String id);

    @FormUrlEncoded
    @POST("photoBook/savePhotoInfo")
    @Deprecated
    Observable<BaseResponse> savePhotoInfoDeprecated(@Field("bookId") String bookId, @Field("dataList") String photosJsonString);

    /**
     * commentId is sent as dataId, so the same parameter names the liked item whatever its kind.
     */
    @POST("mine/praise")
    Observable<BaseResponse> praise(@Query("dataId") String commentId,
                                       @Query("type") String type,
                                       @Query("operate") String operate);

    /**
     * Takes no arguments and returns a SignInResponse.
     */
    @POST("mine/signIn")
    Observable<SignInResponse> signIn();

    /**
     * Only the activation code is sent, as activeCode.
     */
    @POST("giftCard/conversionGiftCard")
    Observable<ConversionGiftCardResponse> convertGiftCard(@Query("activeCode") String activeCode);

    /**
     * Posts the book id and type as strings.
     */
    @POST("albumBook/previewApply")
    Observable<BaseResponse> previewApply(@Query("bookId") String bookId,
                                                   @Query("bookType") String bookType);

    /**
     * albumBookId is sent as bookId, alongside bookType and right.
     */
    @POST("albumBook/whiteList")
    Observable<PermissionResponse> getWhiteList(@Query("bookId") String albumBookId,
                                                             @Query("bookType") String bookType,
                                                             @Query("right") String right);

    /**
     * Parsed into the GiftCardListResponse shared with the other gift-card lists.
     */
    @POST("giftCard/getAllGiftCard")
    Observable<GiftCardListResponse> getAllGiftCards();

    /**
     * type is a String that selects which coupons are listed.
     */
    @POST("cartM/couponslist")
    Observable<CouponListResponse> getCouponList(@Query("type") String type);

    /**
     * Both values are strings in the query.
     */
    @POST("member/deleteMsg")
    Observable<BaseResponse> deleteMsg(@Query("type") String type, @Query("memberId") String memberId);

    /**
     * orderNo is sent as orderId with addressId and dispatch, and no payment fields.
     */
    @POST("cartM/addOrder")
    Observable<LessResponse> addOrderWithDispatch(@Query("orderId") String orderNo, @Query("addressId") String addressId, @Query("dispatch") String dispatch);

    /**
     * Reads the list that saveSpecialFriends changes.
     */
    @POST("member/querySpecialFriends")
    Observable<QuerySpecialFriendResponse> getSpecialFriends();

    /**
     * The phone is the only input.
     */
    @POST("circleInfo/getVerifyCode")
    Observable<BaseResponse> getCircleVerifyCode(@Query("phone") String phone);

    /**
     * payType is a String, and the reply is an EPayResponse.
     */
    @POST("cartM/bestPay")
    Observable<EPayResponse> payBest(@Query("orderId") String orderId,
                                                       @Query("payType") String payType);

    /**
     * Takes no arguments and returns the caller's achievements.
     */
    @POST("mine/findMyAchieve")
    Observable<AchievementListResponse> getMyAchievements();

    /**
     * Same path as getOrderDetail, but this form sends dataId and parses into
     * CrowdfundingOrderConfirmListResponse.
     */
    @POST("cartM/findOrderMDetail")
    Observable<CrowdfundingOrderConfirmListResponse>  getCrowdfundingOrderDetail(@Query("dataId") String dataId);

    /**
     * A GET, so the whole contactList string travels in the URL.
     */
    @GET("circleContact/batchImportCircleContactInfo")
    Observable<BaseResponse> importCircleContacts(@Query("circleId") String circleId, @Query("contactList") String contactList);

    /**
     * Takes no arguments and returns a GetLastPhoneResponse.
     */
    @POST("circleInfo/queryPhoneLast")
    Observable<GetLastPhoneResponse> getLastPhone();

    /**
     * timeId is sent as dataId.
     */
    @POST("time/delTime")
    Observable<BaseResponse> deleteTime(@Query("dataId") String timeId);

    /**
     * The fields travel as one jsonString query value that the caller serializes.
     */
    @POST("circleContact/saveCircleContactFiled")
    Observable<BaseResponse> saveCircleContactField(@Query("circleId") String circleId, @Query("jsonString") String jsonString);

    /**
     * Takes no arguments and sends an empty-bodied POST.
     */
    @POST("wx/addbook")
    Observable<BaseResponse> addWeChatBook();

    /**
     * Sends orderId and parses into MyOrderConfirmListResponse.
     */
    @POST("cartM/findOrderMDetail")
    Observable<MyOrderConfirmListResponse> getOrderDetail(@Query("orderId") String orderId);

    /**
     * link and number are both strings in the query.
     */
    @POST("itv/addMemberItvs")
    Observable<BaseResponse> addMemberItv(@Query("link") String link, @Query("number") String number);
    
    /**
     * Takes no arguments and returns a DefaultAddressResponse.
     */
    @POST("giftCard/getDefaultAddress")
    Observable<DefaultAddressResponse> getDefaultAddress();

    /**
     * The topic id is the only input.
     */
    @POST("topic/getTopicInfo")
    Observable<TopicDetailResponse> getTopicInfo(@Query("topicId") String topicId);

    /**
     * Both paging values are strings.
     */
    @POST("mine/getCollectList")
    Observable<CollectListResponse> getCollectList(@Query("pageSize") String pageSize, @Query("currentPage") String currentPage);

    /**
     * Takes no arguments and returns the duty info.
     */
    @POST("wx/queryWxDutyInfo")
    Observable<WeChatQueryWxDutyInfoResponse> getWxDutyInfo();

    /**
     * A GET, so the userContacts string travels in the URL.
     */
    @GET("member/queryUserContacts")
    Observable<ContactsResponse> queryUserContacts(@Query("userContacts") String userContacts);
    
    /**
     * newPwd comes before oldPwd. Both are Strings, so swapped arguments compile and are sent
     * swapped.
     */
    @FormUrlEncoded
    @POST("mine/modifyPwd")
    Observable<SetPasswordResponse> modifyPassword(@Field("newPwd") String newPwd, @Field("oldPwd") String oldPwd);
    
    /**
     * The path is an absolute URL, so Retrofit ignores the base URL's scheme and host for this
     * call.
     */
    @GET("http://www.photobook.example/tf/h5Filter/urls")
    Observable<DNSListResponse> getFilterUrls();

    /**
     * achievementId is sent as achieveId.
     */
    @POST("mine/updateStatus")
    Observable<BaseResponse> updateAchievementStatus(@Query("achieveId") String achievementId);

    /**
     * id is sent as timeId with the circle id.
     */
    @POST("circleTime/deleteCircleTime")
    Observable<BaseResponse> deleteCircleTime(@Query("circleId") String circleId, @Query("timeId") String id);

    /**
     * A GET with no arguments, parsed into IxbeTecBrandResponse.
     */
    @GET("index/timeIndex")
    Observable<IxbeTecBrandResponse> getTimeIndex();

    /**
     * Shares CircleInfoResponse with checkCircleExists, which posts to a different path.
     */
    @POST("circleInfo/queryCircleInfoDetail")
    Observable<CircleInfoResponse> getCircleInfoDetail(@Query("circleId") String circleId);

    /**
     * actionType is sent as optionType next to memberId.
     */
    @POST("mine/attention")
    Observable<BaseResponse> attentionUser(@Query("memberId") String memberId, @Query("optionType") String actionType);
}
