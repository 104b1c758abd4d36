package cn.ixbetec.open.api;

import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.AnniversaryDayObj;
import cn.ixbetec.open.api.bean.obj.TFBookBackgroundModel;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookImageModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOBookType;
import cn.ixbetec.open.api.bean.obj.TFOEditTextObj;
import cn.ixbetec.open.api.bean.obj.TFOFontObj;
import cn.ixbetec.open.api.bean.obj.TFOPublishObj;
import cn.ixbetec.open.api.bean.obj.TFORemarkElementModel;
import cn.ixbetec.open.api.bean.obj.TFOSimpleTemplate;
import cn.ixbetec.open.api.bean.obj.TFOTagSimpleTemplate;
import cn.ixbetec.open.api.bean.obj.TFSplitBookData;
import cn.ixbetec.open.api.bean.obj.edit.timebook.EditTimeBookPageData;
import cn.ixbetec.open.api.bean.obj.edit.timebook.TFOEditTimeBookElementObj;
import cn.ixbetec.open.api.bean.obj.edit.timebook.TimeBookArticleObj;
import cn.ixbetec.open.api.bean.obj.insertpage.EditInsetTextObj;
import cn.ixbetec.open.api.bean.response.AddPage;
import cn.ixbetec.open.api.bean.response.Authorize;
import cn.ixbetec.open.api.bean.response.BookCoverInfo;
import cn.ixbetec.open.api.bean.response.BookList;
import cn.ixbetec.open.api.bean.response.BookTypeInfo;
import cn.ixbetec.open.api.bean.response.CoverColor;
import cn.ixbetec.open.api.bean.response.CoverTemplateInfo;
import cn.ixbetec.open.api.bean.response.EditBookCover;
import cn.ixbetec.open.api.bean.response.EditPod;
import cn.ixbetec.open.api.bean.response.EditText;
import cn.ixbetec.open.api.bean.response.EditTextEx;
import cn.ixbetec.open.api.bean.response.EditTextList;
import cn.ixbetec.open.api.bean.response.InsertPageInfo;
import cn.ixbetec.open.api.bean.response.PPTEditPod;
import cn.ixbetec.open.api.bean.response.PageCountInfo;
import cn.ixbetec.open.api.bean.response.PrintInfo;
import cn.ixbetec.open.api.bean.response.ReFormat;
import cn.ixbetec.open.api.bean.response.SimplePageTemplate;
import cn.ixbetec.open.api.bean.response.TFOPagerStyleObj;
import cn.ixbetec.open.api.bean.response.Tags;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The open platform's endpoints, relative to OpenApi's base URL. Every answer comes in the
 * TFOBaseResponse envelope; list and model arguments travel as JSON text in form fields.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("authorize")
    Observable<TFOBaseResponse<Authorize>> authorize(@Field("app_id") String appId, @Field("secret") String secret, @Field("user") String user);

    @FormUrlEncoded
    @POST("book/list")
    Observable<TFOBaseResponse<BookList>> bookList(@Field("page_size") int pageSize, @Field("page") int page);

    @FormUrlEncoded
    @POST("book/bindPaperSize")
    Observable<TFOBaseResponse<PrintInfo>> querySupportBindPaperSizeByBookType(@Field("book_type") long bookType);

    @FormUrlEncoded
    @POST("book/printInfo")
    Observable<TFOBaseResponse<PrintInfo>> printInfo(@Field("app_id") String appId, @Field("book_type") long bookType);

    @FormUrlEncoded
    @POST("book/pdf")
    Observable<TFOBaseResponse<String>> requestPDF(@Field("book_id") String bookId);

    @FormUrlEncoded
    @POST("pod")
    Observable<TFOBaseResponse<TFOBookModel>> getPOD(@Field("book_id") String bookId, @Field("book_type") long bookType, @Field("type_id") int typeId, @Field("albums") String albums, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("pod")
    Observable<TFOBaseResponse<TFOBookModel>> getPOD(@Field("view") int view, @Field("book_id") String bookId, @Field("book_type") long bookType, @Field("need_cover_page") int needCoverPage);

    @FormUrlEncoded
    @POST("pod")
    Observable<TFOBaseResponse<TFOBookModel>> getPOD(@Field("book_id") String bookId, @Field("book_type") long bookType);

    @FormUrlEncoded
    @POST("pod")
    Observable<TFOBaseResponse<TFOBookModel>> getPOD(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("bookType/info")
    Observable<TFOBaseResponse<BookTypeInfo>> bookTypeInfo(@Field("book_type") long bookType);

    @FormUrlEncoded
    @POST("pod/create")
    Observable<TFOBaseResponse<TFOBookModel>> getPOD(@Field("book_type") long bookType, @Field("title") String title, @Field("article_ids") String articleIds, @Field("albums") String albums);

    @FormUrlEncoded
    @POST("pod/create")
    Observable<TFOBaseResponse<TFOBookModel>> getPOD(@Field("book_type") long bookType, @Field("title") String title, @Field("article_ids") String articleIds, @Field("book_id") String bookId, @Field("albums") String albums);

    @FormUrlEncoded
    @POST("timeBook/create")
    Observable<TFOBaseResponse<BookList>> createTimeBook(@Field("book_type_id") int bookTypeId, @Field("title") String title, @Field("article_ids") String articleIds, @Field("albums") String albums);

    @FormUrlEncoded
    @POST("book/info")
    Observable<TFOBaseResponse<TFOBookModel>> getBookInfo(@Field("book_id") String bookId, @Field("app_id") String appId, @Field("book_type") String bookType, @Field("title") String title, @Field("source") String source, @Field("timing_article_id") String timingArticleId, @Field("update_article_id") String updateArticleId);

    @FormUrlEncoded
    @POST("pod/count")
    Observable<TFOBaseResponse<PageCountInfo>> getPodBookCount(@Field("app_id") String appId, @Field("book_id") long bookId, @Field("type") int type);

    @FormUrlEncoded
    @POST("page/info")
    Observable<TFOBaseResponse<Object>> pageInfo(@Field("cover_id") String coverId, @Field("paper_id") int paperId);

    @FormUrlEncoded
    @POST("page/info2")
    Observable<TFOBaseResponse<Object>> pageInfo2(@Field("cover_id") String coverId, @Field("paper_id") int paperId);

    @FormUrlEncoded
    @POST("template/info")
    Observable<TFOBaseResponse<CoverTemplateInfo>> templateInfo(@Field("template_id") String templateId, @Field("paper_size_id") long paperSizeId, @Field("count") int count, @Field("contents") String contents, @Field("book_id") String bookId, @Field("timing_article_id") String timingArticleId, @Field("cover_id") String coverId);

    @FormUrlEncoded
    @POST("book/cover")
    Observable<TFOBaseResponse<BookCoverInfo>> bookcover(@Field("book_id") String bookId);

    @FormUrlEncoded
    @POST("template/update")
    Observable<TFOBaseResponse<TFOBookModel>> updateTemplate(@Field("cover_id") String coverId, @Field("book_id") String bookId, @Field("template_id") String templateId, @Field("template_type") int templateType);

    @FormUrlEncoded
    @POST("template/changeContent")
    Observable<TFOBaseResponse<TFOBookModel>> changeContentTemplate(@Field("cover_id") String coverId, @Field("content_id") String contentId, @Field("template_type") int templateType, @Field("template_id") String templateId);

    @FormUrlEncoded
    @POST("book/style")
    Observable<TFOBaseResponse<List<TFOSimpleTemplate>>> bookStyle(@Field("user_id") String userId, @Field("style_type") int styleType, @Field("batch_handle_approve_level") String batchHandleApproveLevel);

    @FormUrlEncoded
    @POST("book/styleEdit")
    Observable<TFOBaseResponse<List<TFOBookContentModel>>> bookStyleEdit(@Field("book_id") String bookId, @Field("style_type") int styleType, @Field("batch_handle_approve_level") String batchHandleApproveLevel);

    @FormUrlEncoded
    @POST("pod/reformat")
    Observable<TFOBaseResponse<ReFormat>> reformatv2(@Field("cover_id") String coverId, @Field("pro_count") int proCount, @Field("style_paper_list") String stylePaperList, @Field("color") int color, @Field("bind_id") String bindId);

    @FormUrlEncoded
    @POST("pod/editV2")
    Observable<TFOBaseResponse<EditPod>> editPodV2(@Field("cover_id") String coverId, @Field("book_title") String bookTitle, @Field("style_paper_list") String stylePaperList, @Field("add_paper_list") String addPaperList, @Field("delete_paper_list") String deletePaperList);

    @FormUrlEncoded
    @POST("pod/edit")
    Observable<TFOBaseResponse<EditPod>> editPod(@Field("cover_id") String coverId, @Field("style_paper_list") String stylePaperList);

    @FormUrlEncoded
    @POST("book/createCover")
    Observable<TFOBaseResponse<String>> createBookCover(@Field("book_type_id") int bookTypeId, @Field("paper_id") int paperId, @Field("content") String content, @Field("content_id") String contentId);

    @FormUrlEncoded
    @POST("book/changeStyle")
    Observable<TFOBaseResponse<List<List<TFOBookElementModel>>>> changeBookStyle(@Field("pager_style_id") String pagerStyleId, @Field("email") String email, @Field("pic") String pic);

    @FormUrlEncoded
    @POST("book/changeStyle")
    Observable<TFOBaseResponse<List<List<TFOBookElementModel>>>> changeBookStyle(@Field("pager_style_id") String pagerStyleId, @Field("email") String email, @Field("pic") String pic, @Field("book_type_id") String bookTypeId);

    @FormUrlEncoded
    @POST("book/remove")
    Observable<TFOBaseResponse<Object>> removeBook(@Field("book_id") String bookId);

    @FormUrlEncoded
    @POST("tag/list")
    Observable<TFOBaseResponse<Tags>> queryTags(@Field("type") int type);

    @FormUrlEncoded
    @POST("book/editCover")
    Observable<TFOBaseResponse<EditBookCover>> editBookCover(@Field("cover_id") String coverId, @Field("background") String background, @Field("title") String title, @Field("template_id") int templateId, @Field("covers") String covers);

    @FormUrlEncoded
    @POST("content/add")
    Observable<TFOBaseResponse<HashMap<String, String>>> addContent(@Field("type") int type, @Field("cover_id") String coverId, @Field("pic_list") String picList);

    @FormUrlEncoded
    @POST("edit/text")
    Observable<TFOBaseResponse<EditText>> editText(@Field("content_id") String contentId, @Field("element") String element, @Field("article_id") String articleId);

    @FormUrlEncoded
    @POST("edit/textEx")
    Observable<TFOBaseResponse<EditTextEx>> editTextEx(@Field("content_id") String contentId, @Field("element") String element, @Field("article_id") String articleId);

    @FormUrlEncoded
    @POST("edit/textList")
    Observable<TFOBaseResponse<EditTextList>> editTextList(@Field("element_list") String elementList);

    @FormUrlEncoded
    @POST("edit/remark")
    Observable<TFOBaseResponse<TFOBookElementModel>> editRemark(@Field("remark") String remark, @Field("element_id") int elementId, @Field("element") String element);

    @FormUrlEncoded
    @POST("edit/remark2")
    Observable<TFOBaseResponse<TFORemarkElementModel>> editRemark2(@Field("remark") String remark, @Field("article_id") String articleId, @Field("page_id") String pageId);

    @FormUrlEncoded
    @POST("edit/remark3")
    Observable<TFOBaseResponse<TFORemarkElementModel>> editremark(@Field("remark") String remark, @Field("element_id") int elementId, @Field("element") String element);

    @FormUrlEncoded
    @POST("image/delete")
    Observable<TFOBaseResponse<TFOEditTimeBookElementObj>> deleteImage(@Field("article_id") String articleId, @Field("book_id") String bookId, @Field("order") int order, @Field("img_id") String imgId);

    @FormUrlEncoded
    @POST("image/delete2")
    Observable<TFOBaseResponse<TFOEditTimeBookElementObj>> deleteImage2(@Field("article_id") String articleId, @Field("book_id") String bookId, @Field("order") int order, @Field("img_id") String imgId);

    @FormUrlEncoded
    @POST("image/edit")
    Observable<TFOBaseResponse<Object>> editImage(@Field("article_id") String articleId, @Field("book_id") String bookId, @Field("order") int order, @Field("new_img_id") String newImgId);

    @FormUrlEncoded
    @POST("image/edit2")
    Observable<TFOBaseResponse<Object>> editImage2(@Field("article_id") String articleId, @Field("book_id") String bookId, @Field("order") int order, @Field("new_img_id") String newImgId);

    @FormUrlEncoded
    @POST("edit/specialText")
    Observable<TFOBaseResponse<Object>> editSpecialText(@Field("article_id") String articleId, @Field("order") int order, @Field("new_text") String newText);

    @FormUrlEncoded
    @POST("edit/specialText2")
    Observable<TFOBaseResponse<Object>> editSpecialText2(@Field("article_id") String articleId, @Field("order") int order, @Field("new_text") String newText);

    @FormUrlEncoded
    @POST("timeBook/anniversaryDay")
    Observable<TFOBaseResponse<List<AnniversaryDayObj>>> addAnniversaryDay(@Field("article_id") String articleId, @Field("date") String date, @Field("new_text") String newText, @Field("order") String order, @Field("operater_id") String operaterId);

    @FormUrlEncoded
    @POST("timeBook/editText")
    Observable<TFOBaseResponse<TFOEditTextObj>> timeBookEditText(@Field("article_id") String articleId, @Field("date") String date, @Field("new_text") String newText, @Field("order") String order, @Field("operater_id") int operaterId, @Field("is_user_edited") int isUserEdited, @Field("user_edited_images") String userEditedImages);

    @FormUrlEncoded
    @POST("timeBook/editText2")
    Observable<TFOBaseResponse<TFOEditTextObj>> timeBookEditText2(@Field("article_id") String articleId, @Field("date") String date, @Field("operater_id") int operaterId, @Field("order") String order, @Field("new_text") String newText);

    @FormUrlEncoded
    @POST("edit/insetText")
    Observable<TFOBaseResponse<EditInsetTextObj>> editInsetText(@Field("operate_type") int operateType, @Field("proto_element_id") String protoElementId, @Field("cover_id") String coverId, @Field("style_paper") String stylePaper);

    @FormUrlEncoded
    @POST("book/editInfo")
    Observable<TFOBaseResponse<TFOBookModel>> getEditBookInfo(@Field("book_id") String bookId);

    @FormUrlEncoded
    @POST("page/editInfo")
    Observable<TFOBaseResponse<EditTimeBookPageData>> getEditPageInfo(@Field("book_id") String bookId, @Field("page_id") String pageId);

    @FormUrlEncoded
    @POST("shelves/book")
    Observable<TFOBaseResponse<TFOBookModel>> viewShelvesBook(@Field("book_id") String bookId, @Field("kingdom_type") long kingdomType, @Field("shelves_template_id") long shelvesTemplateId, @Field("app_id") String appId);

    @FormUrlEncoded
    @POST("shelves/timeBook")
    Observable<TFOBaseResponse<List<TFOBookContentModel>>> viewShelvesTimeBook(@Field("book_id") String bookId, @Field("kingdom_type") long kingdomType, @Field("date") String date, @Field("app_id") String appId, @Field("start") int start, @Field("count") int count);

    @FormUrlEncoded
    @POST("pod/article")
    Observable<TFOBaseResponse<List<TFOBookContentModel>>> viewPodArticle(@Field("albums") String albums, @Field("type") int type);

    @FormUrlEncoded
    @POST("book/changeStyleContent")
    Observable<TFOBaseResponse<List<TFOBookContentModel>>> changeBookStyle(@Field("cover_id") String coverId, @Field("email") String email, @Field("pic") String pic, @Field("info") String info, @Field("timing_article_id") String timingArticleId);

    @FormUrlEncoded
    @POST("content/delete")
    Observable<TFOBaseResponse<List<HashMap<String, String>>>> deleteContent(@Field("type") int type, @Field("p_type") String pType, @Field("article_ids") String articleIds);

    @FormUrlEncoded
    @POST("article/list")
    Observable<TFOBaseResponse<List<Map<String, String>>>> articleListt(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("article/sort")
    Observable<TFOBaseResponse<Map<String, String>>> sortArticle(@Field("page_id") String pageId, @Field("article_ids") String articleIds);

    @FormUrlEncoded
    @POST("page/add")
    Observable<TFOBaseResponse<AddPage>> addPage(@Field("page_type") String pageType, @Field("article_id") String articleId, @Field("allow_timing_pic") int allowTimingPic);

    @FormUrlEncoded
    @POST("page/remove")
    Observable<TFOBaseResponse<String>> removePage(@Field("page_id") String pageId, @Field("page_ids") String pageIds);

    @FormUrlEncoded
    @POST("article/query")
    Observable<TFOBaseResponse<List<TFOPublishObj>>> queryArticle(@Field("type") int type, @Field("app_id") String appId, @Field("article_ids") String articleIds);

    @POST("bookType/list")
    Observable<TFOBaseResponse<List<TFOBookType>>> bookTypeList();

    @FormUrlEncoded
    @POST("attach/bgList")
    Observable<TFOBaseResponse<List<TFBookBackgroundModel>>> getAttachBgList(@Field("user_id") String userId, @Field("book_type_id") long bookTypeId);

    @FormUrlEncoded
    @POST("template/view")
    Observable<TFOBaseResponse<List<TFOSimpleTemplate>>> viewTemplates(@Field("type") String type, @Field("popular_cover") String popularCover, @Field("limit") String limit);

    @FormUrlEncoded
    @POST("template/pages")
    Observable<TFOBaseResponse<List<TFOBookContentModel>>> pageTemplates(@Field("type") String type, @Field("popular_cover") String popularCover, @Field("limit") String limit);

    @FormUrlEncoded
    @POST("paper/contentList")
    Observable<TFOBaseResponse<List<TFOBookContentModel>>> listContentPaper(@Field("paper_size_id") long paperSizeId);

    @FormUrlEncoded
    @POST("ppt/editPodV2")
    Observable<TFOBaseResponse<PPTEditPod>> pptEditPodV2(@Field("book_cover_id") String bookCoverId, @Field("content_list") String contentList, @Field("book_title") String bookTitle);

    @FormUrlEncoded
    @POST("splitBook/info")
    Observable<TFOBaseResponse<TFSplitBookData>> getSplitBookInfo(@Field("book_id") String bookId, @Field("bind_id") long bindId, @Field("order_id") long orderId);

    @FormUrlEncoded
    @POST("style/tpList")
    Observable<TFOBaseResponse<List<TFOPagerStyleObj>>> getStyleTpList(@Field("book_type_id") long bookTypeId);

    @FormUrlEncoded
    @POST("splitBook/view")
    Observable<TFOBaseResponse<TFOBookModel>> viewSplitBook(@Field("book_id") String bookId, @Field("bind_id") long bindId, @Field("type") int type, @Field("order_id") long orderId);

    @FormUrlEncoded
    @POST("splitBook/view2")
    Observable<TFOBaseResponse<List<TFOBookContentModel>>> viewSplitBook2(@Field("article_id") String articleId, @Field("bind_id") long bindId, @Field("ratio") String ratio, @Field("date") String date, @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("template/list")
    Observable<TFOBaseResponse<List<TFOSimpleTemplate>>> getTemplateList(@Field("book_type_id") long bookTypeId, @Field("need_chapter") int needChapter);

    @FormUrlEncoded
    @POST("template/tagList")
    Observable<TFOBaseResponse<List<TFOTagSimpleTemplate>>> getTagTemplateList(@Field("book_type_id") long bookTypeId, @Field("need_chapter") int needChapter);

    @FormUrlEncoded
    @POST("template/pageList")
    Observable<TFOBaseResponse<List<TFOBookContentModel>>> getPageTemplates(@Field("type") String type, @Field("popular") String popular, @Field("count") String count);

    @FormUrlEncoded
    @POST("font/list")
    Observable<TFOBaseResponse<List<TFOFontObj>>> getFontList(@Field("type") int type);

    @FormUrlEncoded
    @POST("attach/colorList")
    Observable<TFOBaseResponse<List<CoverColor>>> getAttachColorList(@Field("user_id") String userId, @Field("book_type_id") long bookTypeId);

    @FormUrlEncoded
    @POST("attach/pendantList")
    Observable<TFOBaseResponse<List<TFOBookImageModel>>> getAttachPendantList(@Field("user_id") String userId, @Field("book_type_id") long bookTypeId);

    @FormUrlEncoded
    @POST("bookType/list")
    Observable<TFOBaseResponse<List<TFOBookType>>> bookTypeList(@Field("open_app_id") Integer openAppId, @Field("book_type") Integer bookType, @Field("channel_id") Integer channelId, @Field("category_id") Integer categoryId);

    @FormUrlEncoded
    @POST("bookType/kingdomInfo")
    Observable<TFOBaseResponse<Object>> bookInfo(@Field("app_id") String appId, @Field("kingdom_type") long kingdomType);

    @FormUrlEncoded
    @POST("book/contentList")
    Observable<TFOBaseResponse<List<TFOBookContentModel>>> getBookContentList(@Field("book_id") String bookId, @Field("chapter_id") int chapterId, @Field("article_id") int articleId);

    @FormUrlEncoded
    @POST("page/article")
    Observable<TFOBaseResponse<List<TimeBookArticleObj>>> pageArticle(@Field("article_id") String articleId, @Field("bind_id") String bindId);

    @FormUrlEncoded
    @POST("timeBook/edit")
    Observable<TFOBaseResponse<String>> timeBookEdit(@Field("article_id") String articleId, @Field("user_id") int userId);

    @FormUrlEncoded
    @POST("timeBook/edit2")
    Observable<TFOBaseResponse<String>> timeBookEdit2(@Field("article_id") String articleId, @Field("user_id") int userId);

    @FormUrlEncoded
    @POST("template/page")
    Observable<TFOBaseResponse<List<SimplePageTemplate>>> pageTemplate(@Field("template_id") String templateId, @Field("paper_size_id") long paperSizeId, @Field("content_ids") String contentIds);

    @FormUrlEncoded
    @POST("page/insertList")
    Observable<TFOBaseResponse<List<InsertPageInfo>>> listInsertPage(@Field("paper_size") long paperSize);

    @GET
    Observable<ResponseBody> getImageStream(@Url String url);
}
