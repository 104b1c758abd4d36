package cn.ixbetec.api2;

import cn.ixbetec.support.api.models.GroupAddNameLabelResponse;
import cn.ixbetec.support.api.models.GroupAlbumListResponse;
import cn.ixbetec.support.api.models.GroupNameLabelListResponse;
import cn.ixbetec.support.api.models.GroupSaveAlbumResponse;
import cn.ixbetec.support.api.models.PublishResponse;
import cn.ixbetec.support.api.models.WxBookObj;
import cn.ixbetec.support.api.models.group.GroupAlbumDetailObj;
import cn.ixbetec.support.api.models.group.GroupBackListObj;
import cn.ixbetec.support.api.models.group.GroupBookBriefObj;
import cn.ixbetec.support.api.models.group.GroupBriefImageItemObj;
import cn.ixbetec.support.api.models.group.GroupContactFieldsObj;
import cn.ixbetec.support.api.models.group.GroupJoinRecordObj;
import cn.ixbetec.support.api.models.group.GroupMemberListObj;
import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.support.api.models.group.GroupSettingObj;
import cn.ixbetec.support.api.models.group.GroupTimeDataObj;
import cn.ixbetec.support.api.models.group.GroupTimeLineBriefObj;
import cn.ixbetec.support.api.models.group.GroupTimeLineItemObj;
import cn.ixbetec.support.mvp.model.bean.TimeObj;
import cn.ixbetec.support.mvp.model.response.BaseDataResponse;
import cn.ixbetec.support.mvp.model.response.GroupPhotoDataResponse;
import cn.ixbetec.support.mvp.model.response.GroupTimeLineDataResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

import java.util.List;

@SuppressWarnings("unchecked")
public interface GroupApi {

    /**
     * 获取用户所在的所有圈子
     *
     * @return
     */
    @GET("group/list")
    Observable<BaseDataResponse<List<GroupObj>>> getGroupList(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);


    /**
     * 获取加入圈子的记录
     *
     * @return
     */
    @GET("group/joinRecord")
    Observable<BaseDataResponse<GroupJoinRecordObj>> getJoinRecord();

    /**
     * 获取联系人的资料联详情
     *
     * @param circleMemberId 联系人id
     * @param groupId        圈子id
     * @return
     */
    @GET("group/member/contactdetail")
    Observable<BaseDataResponse<List<GroupContactFieldsObj>>> getContactDetail(@Query("circleMemberId") int circleMemberId, @Query("groupId") String groupId);

    /**
     * 获取圈子成员列表
     *
     * @param groupId 圈子id
     * @param type
     * @param sort    哪个字段的排序
     * @param sortType    升序还是降序
     * @return
     */
    @GET("group/member/memberlist")
    Observable<BaseDataResponse<List<GroupMemberListObj>>> getMemberList(@Query("groupId") String groupId, @Query("type") int type, @Query("sort") int sort, @Query("sortType") int sortType);

    /**
     * 编辑联系人的资料详情
     *
     * @param circleMemberId 联系人id
     * @param groupId        圈子id
     * @param avatar         联系人头像
     * @param data           json数据
     * @return
     */
    @GET("group/member/editContactInfo")
    Observable<BaseDataResponse> editContactInfo(@Query("circleMemberId") int circleMemberId, @Query("groupId") String groupId,
                                                 @Query("avatar") String avatar, @Query("data") String data);

    /**
     * 选择书籍内容
     *
     * @param type
     * @param groupId
     * @param dataIds
     * @param bookId
     * @param bookType
     * @param isLock
     * @return
     */
    @POST("group/book/selectcontent")
    Observable<BaseDataResponse<GroupBookBriefObj>> selectBookContent(@Query("type") int type, @Query("groupId") String groupId,
                                                                      @Query("dataIds") String dataIds, @Query("bookId") String bookId,
                                                                      @Query("bookType") int bookType, @Query("islock") int isLock);

    /**
     * 删除一个分享
     *
     * @param timeId 记录id
     * @return
     */
    @GET("group/time/delete")
    Observable<BaseResponse> deleteTime(@Query("groupId") String groupId, @Query("timeId") String timeId);

    /**
     * 保存一个圈子信息
     *
     * @param name 圈子名
     * @param type 圈子类型
     * @return
     */
    @GET("group/save")
    Observable<BaseDataResponse<GroupObj>> saveGroup(@Query("name") String name, @Query("type") int type);

    /**
     * 搜索圈子
     *
     * @param key
     * @param currentPage
     * @param pageSize
     * @return
     */
    @GET("group/searchGroup")
    Observable<BaseDataResponse<List<GroupObj>>> searchGroup(@Query("key") String key, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 退出圈子
     *
     * @param groupId
     * @return
     */
    @GET("group/exit")
    Observable<BaseDataResponse> exitGroup(@Query("groupId") String groupId);

    /**
     * 获取圈子的所有书
     *
     * @param groupId
     * @param type
     * @param currentPage
     * @param pageSize
     * @return
     */
    @GET("group/book/list")
    Observable<BaseDataResponse<List<GroupBookBriefObj>>> getBookList(@Query("groupId") String groupId, @Query("type") int type,
                                                                      @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 获取圈子信息
     *
     * @param groupId
     * @return
     */
    @GET("group/circleInfo")
    Observable<BaseDataResponse<GroupObj>> getCircleInfo(@Query("groupId") String groupId);

    /**
     * 获取圈子里面的分享
     *
     * @param groupId
     * @param currentPage
     * @param pageSize
     * @return
     */
    @GET("group/time/list")
    Observable<BaseDataResponse<List<TimeObj>>> listGroupTimes(@Query("groupId") String groupId, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 更新一本书
     *
     * @param auth       作者
     * @param cover      封面
     * @param bookId     书籍id
     * @param title      书籍標題
     * @param bookType   书籍类型
     * @param isOpenLock 是否锁定
     * @return
     */
    @FormUrlEncoded
    @POST("group/book/update")
    Observable<BaseDataResponse> updateGroupBook(@Field("auth") String auth, @Field("cover") String cover, @Field("bookId") String bookId,
                                                 @Field("title") String title, @Field("bookType") int bookType, @Field("isLock") int isOpenLock);

    /**
     * 获取时间轴
     *
     * @param groupId  圈子id
     * @param bookId   书籍id
     * @param bookType 书籍类型
     * @return
     */
    @GET("group/book/bookTimeList?currentPage=1&pageSize=" + Integer.MAX_VALUE)
    Observable<GroupTimeLineDataResponse<List<GroupTimeLineItemObj>>> getBookTimeList(@Query("groupId") String groupId,
                                                                                      @Query("type") int type, @Query("bookId") String bookId, @Query("bookType") int bookType);

    /**
     * 保存时光排序
     *
     * @param timeIds
     * @return
     */
    @GET("group/book/saveTimeSort")
    Observable<BaseDataResponse<GroupBookBriefObj>> saveTimeSort(@Query("groupId") String groupId, @Query("bookId") String bookId, @Query("bookType") int bookType, @Query("timeIds") String timeIds);

    /**
     * 查询圈子设置
     *
     * @param groupId
     * @return
     */
    @GET("group/groupsetting")
    Observable<BaseDataResponse<GroupSettingObj>> getGroupSetting(@Query("groupId") String groupId);


    /**
     * 查询礼品信息
     *
     * @param groupId
     * @return
     */
    @GET("group/giftInfo")
    Observable<BaseDataResponse<Integer>> getGiftInfo(@Query("groupId") String groupId, @Query("type") int type);

    /**
     * 解散圈子
     *
     * @param groupId
     */
    @GET("group/dismiss")
    Observable<BaseDataResponse> dismissGroup(@Query("groupId") String groupId);

    /**
     * 更新圈子设置
     *
     * @param groupId
     * @param name
     * @param intro
     * @param logo
     * @param cover
     * @return
     */
    @GET("group/update")
    Observable<BaseDataResponse> updateGroup(@Query("groupId") String groupId, @Query("name") String name, @Query("intro") String intro
            , @Query("logo") String logo, @Query("cover") String cover
            , @Query("coverId") int coverId, @Query("realName") String realName
            , @Query("isTop") boolean isTop, @Query("isShieldMobilenNmber") boolean isShield);

    /**
     * 提交联系人信息
     *
     * @param groupId
     * @param data
     * @return
     */
    @GET("group/member/selectFields")
    Observable<BaseDataResponse> selectMemberFields(@Query("groupId") String groupId, @Query("data") String data);

    /**
     * 删除圈子书籍
     */
    @POST("group/book/delete")
    Observable<BaseDataResponse> deleteGroupBook(@Query("bookId") String bookId, @Query("bookType") int bookType, @Query("groupId") String groupId);

    /**
     * 复制一本书
     *
     * @param bookId
     * @param bookType
     * @return
     */
    @POST("group/book/copy")
    Observable<BaseDataResponse<GroupBookBriefObj>> copyGroupBook(@Query("bookId") String bookId, @Query("bookType") int bookType);


    /**
     * 获取书籍的时光列表
     *
     * @param bookId
     * @return
     */
    @GET("group/book/timeList?type=0&currentPage=1&pageSize=" + Integer.MAX_VALUE)
    Observable<BaseDataResponse<List<GroupTimeLineBriefObj>>> getBookTimeListBrief(@Query("bookType") int bookType, @Query("bookId") String bookId);

    /**
     * 换背景
     *
     * @param bookId
     * @param bookType
     * @param themeId
     * @return
     */
    @GET("group/book/changeBookTheme")
    Observable<BaseDataResponse<GroupBookBriefObj>> changeBookTheme(@Query("bookId") String bookId, @Query("bookType") int bookType, @Query("themeId") String themeId);

    /**
     * 获取一个圈子里面所有相册
     *
     * @return
     */
    @GET("album/list")
    Observable<GroupAlbumListResponse> listAlbums(@Query("groupId") String groupId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 获取书籍的照片
     *
     * @param groupId
     * @param bookId
     * @param bookType
     * @return
     */
    @GET("group/book/bookImgList?type=0&currentPage=1&pageSize=" + Integer.MAX_VALUE)
    Observable<GroupPhotoDataResponse<List<GroupBriefImageItemObj>>> getBookImageList(@Query("groupId") String groupId, @Query("bookId") String bookId, @Query("bookType") int bookType);


    /**
     * 获取书籍中某条数据下的照片
     *
     * @param groupId
     * @param timeId
     * @param bookId
     * @param bookType
     * @return
     */
    @GET("group/book/bookImgList?type=1&currentPage=1&pageSize=" + Integer.MAX_VALUE)
    Observable<GroupPhotoDataResponse<List<GroupBriefImageItemObj>>> getBookImageListByData(@Query("groupId") String groupId, @Query("dataId") String timeId, @Query("bookId") String bookId, @Query("bookType") int bookType);

    /**
     * 保存相册
     *
     * @param albumId
     * @param groupId
     * @param albumTitle
     * @param activityTime
     * @param activityAdress
     * @return
     */
    @GET("album/save")
    Observable<GroupSaveAlbumResponse> saveAlbum(@Query("albumId") String albumId, @Query("groupId") String groupId, @Query("title") String albumTitle, @Query("activityTime") long activityTime, @Query("activitySite") String activityAdress);

    /**
     * 相册一按钮绑定选中的照片
     *
     * @param albumId
     * @param groupId
     * @param ids
     * @return
     */
    @Multipart
    @POST("album/importPic")
    Observable<BaseResponse> importPics(@Part("albumId") String albumId, @Part("groupId") String groupId, @Part("images") String ids);

    /**
     * 获取 backlist 列表
     *
     * @param groupId
     * @return
     */
    @GET("group/backlist")
    Observable<BaseDataResponse<List<GroupBackListObj>>> getBackList(@Query("groupId") String groupId);


    /**
     * 给一个图片打联系人标签
     *
     * @param groupId
     * @param imgId
     * @return
     */
    @GET("group/time/namelabel")
    Observable<BaseResponse> updateNameLabels(@Query("groupId") String groupId, @Query("imgId") String imgId, @Query("labelList") String labelList);

    /**
     * 编辑分享内容
     *
     * @param groupId
     * @param timeId
     * @param albumId
     * @param title
     * @param resource
     * @param atFriends
     */
    @Multipart
    @POST("time/editTime")
    Observable<BaseDataResponse> editTime(@Part("groupId") String groupId,
                                          @Part("timeId") String timeId, @Part("albumId") String albumId,
                                          @Part("title") String title, @Part("history") long history,
                                          @Part("resource") String resource, @Part("delResource") String delResource, @Part("deleteImageIds") String deleteImageIds, @Part("atFriends") String atFriends, @Part("isSync") int isSync);

    /**
     * 获取图片的联系人标签列表
     *
     * @param groupId
     * @param imgId
     * @param timeId
     * @return
     */
    @GET("group/time/nameLabelList")
    Observable<GroupNameLabelListResponse> getNameLabelList(@Query("groupId") String groupId, @Query("imgId") String imgId, @Query("timeId") String timeId);


    /**
     * 发布
     *
     * @param groupId
     * @param albumId
     * @param resource
     * @param title
     * @param date
     * @param history
     * @param from
     * @return
     */
    @Multipart
    @POST("time/open")
    Observable<PublishResponse> publishTime(@Part("groupId") String groupId,
                                            @Part("albumId") String albumId,
                                            @Part("title") String title,
                                            @Part("date") long date,
                                            @Part("history") long history,
                                            @Part("from") int from,
                                            @Part("resource") String resource,
                                            @Part("atFriends") String friendIds, @Part("publishType") int publishType, @Part("isSync") int isSync);

    /**
     * 查看记录圈人及原文
     * <p>
     * timeId 时光id
     *
     * @return
     */
    @GET("group/time/detail")
    Observable<BaseDataResponse<GroupTimeDataObj>> getTimeDetail(@Query("timeId") String timeId);


    /**
     * 重新编辑时候修改圈人
     *
     * @param groupId
     * @param timeId
     * @param atFriends
     * @return
     */
    @FormUrlEncoded
    @POST("group/time/circlemember")
    Observable<BaseResponse> updateCircleMember(@Field("groupId") String groupId, @Field("timeId") String timeId, @Field("atFriends") String atFriends);


    /**
     * 获取相册详情
     *
     * @param albumId
     * @return
     */
    @GET("album/detail")
    Observable<BaseDataResponse<GroupAlbumDetailObj>> getAlbumDetail(@Query("albumId") String albumId);

    /**
     * 删除相册
     *
     * @param albumId
     * @return
     */
    @GET("album/remove")
    Observable<BaseDataResponse<GroupObj>> removeAlbum(@Query("groupId") String groupId, @Query("albumId") String albumId);

    /**
     * 查询图片中的成员数量
     *
     * @param groupId
     * @return
     */
    @GET("group/time/memberInPicCount")
    Observable<BaseDataResponse<Integer>> getMemberInPicCount(@Query("groupId") String groupId);

    /**
     * 获取书籍信息
     *
     * @param bookId
     * @param bookType
     * @param from
     * @return
     */
    @POST("pod/getBookInfo")
    Observable<BaseDataResponse<WxBookObj>> getWxBookInfo(@Query("bookId") String bookId, @Query("bookType") String bookType, @Query("from") String from);


    /**
     * 圈子通讯录添加联系人
     *
     * @param groupId
     * @param name
     * @return
     */
    @GET("group/time/addMember")
    Observable<GroupAddNameLabelResponse> addTimeMember(@Query("groupId") String groupId, @Query("realName") String name);

    /**
     * 通讯录调序 座位移动接口
     *
     * @param memberIds
     * @return
     */
    @GET("group/member/contactSort")
    Observable<BaseDataResponse> sortContacts(@Query("memberIds") String memberIds, @Query("groupId") String groupId);

    /**
     * 审核成员
     *
     * @param groupId
     * @param userIdS
     * @param isAgree
     * @param content
     * @return
     */
    @GET("group/member/check")
    Observable<BaseDataResponse> checkMember(@Query("userIdS") String userIdS, @Query("groupId") String groupId, @Query("agree") int isAgree, @Query("reason") String content);

    /**
     * 给相片添加备注
     *
     * @param groupId
     * @param imgId
     * @param remark
     * @return
     */
    @GET("group/time/remark")
    Observable<BaseResponse> remarkTime(@Query("groupId") String groupId, @Query("imgId") String imgId, @Query("remark") String remark);

    /**
     * 删除一个联系人
     *
     * @param userId
     * @return
     */
    @GET("group/member/remove")
    Observable<BaseDataResponse> removeMember(@Query("circleMemberId") int userId, @Query("groupId") String groupId);


    /**
     * 删除联系人的一个标签
     *
     * @param circleMemberId
     * @param imgId
     * @return
     */
    @GET("group/time/deletenamelabel")
    Observable<BaseDataResponse> deleteNameLabel(@Query("circleMemberId") int circleMemberId, @Query("imgId") int imgId);


    /**
     * 加入圈子
     * @return
     */
    @GET("group/join")
    Observable<BaseResponse> joinGroup(@Query("groupId") String groupId, @Query("name") String name, @Query("mobile") String mobile, @Query("code") String code);


    /**
     * 发送验证码
     * @param mobile
     * @param type
     * @return
     */
    @GET("auth/sendsms")
    Observable<BaseResponse> sendSms(@Query("mobile") String mobile, @Query("type") String type);


    /**
     * 给通讯录提交默认的字段
     *
     * @param groupId
     * @param filed
     * @return
     */
    @GET("group/member/addFields")
    Observable<BaseDataResponse<List<GroupContactFieldsObj>>> addContactFields(@Query("groupId") String groupId, @Query("fields") String filed);

    /**
     * 查询通讯录的推荐字段
     *
     * @param groupId
     * @return
     */
    @GET("group/member/recommendFields")
    Observable<BaseDataResponse<List<GroupContactFieldsObj>>> getRecommendFields(@Query("groupId") String groupId);


    /**
     * 查询某个联系人详情
     * @param groupId
     * @return
     */
    @GET("group/member/memberInfo")
    Observable<BaseDataResponse<GroupMemberListObj>> getMemberInfo(@Query("groupId") String groupId, @Query("userId") String userId);

    /**
     * 查询圈子信息
     * @param groupId
     * @return
     */
    @GET("group/circleInfo")
    Observable<BaseDataResponse<GroupObj>> getGroupInfo(@Query("groupId") String groupId);

    /**
     * The userId parameter is sent as "circleMemberId" and is a long here, while other calls pass
     * circleMemberId as an int. The result is parsed into the same element type as getBackList, so
     * changes to GroupBackListObj affect both calls.
     */
    @GET("group/member/findContactPicList")
    Observable<BaseDataResponse<List<GroupBackListObj>>> findContactPicList(@Query("groupId") String groupId, @Query("circleMemberId") long userId, @Query("type") int type);
}
