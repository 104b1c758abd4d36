/*
 * Edits a working copy of a time book taken from BookModelCache: it fetches the templates a page
 * may use, changes page, cover and special-page templates, and replaces or deletes images and
 * text. Each edit sends a request through TFOpenDataProvider and then splices the pages the server
 * returns into bookModel's content list inside map or flatMap operators. That shared list is
 * therefore changed on whatever thread runs those operators. Text edits run in a fixed order:
 * submit the special text, gather the matching elements, send the edit list, write back the
 * returned elements, then push each changed page. Every Observable that edits the book emits the
 * same bookModel instance that getBookModel returns.
 */
package cn.ixbetec.open.ui.timebook;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;

import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookImageModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOSimpleTemplate;
import cn.ixbetec.open.api.bean.obj.edit.timebook.TFOEditTimeBookElementObj;
import cn.ixbetec.open.api.bean.response.CoverTemplateInfo;
import cn.ixbetec.open.api.bean.response.EditTextList;
import cn.ixbetec.open.model.BookModelCache;
import cn.ixbetec.open.model.TFOpenDataProvider;
import cn.ixbetec.open.util.GsonUtils;
import cn.ixbetec.open.util.LogUtils;
import cn.ixbetec.open.util.Utils;
import cn.ixbetec.open.util.rxutils.SchedulersCompat;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.observables.GroupedObservable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EditTimeBookModel {
    /**
     * Copies each returned element into every book element with the same id, through
     * setBookElementModel, and collects the page that holds it. A page is added once per match,
     * not once per page. For example, if returned elements 5 and 7 both sit on page A, editedList
     * is [A, A], and page A is pushed twice further down the chain.
     */
    private Func1<List<TFOBookElementModel>, List<TFOBookContentModel>> setNewElementToBookModel = new Func1<List<TFOBookElementModel>, List<TFOBookContentModel>>() {
        @Override
        public List<TFOBookContentModel> call(List<TFOBookElementModel> bookElementModels) {
            List<TFOBookContentModel> editedList = new ArrayList<>();
            for (TFOBookContentModel bookContentModel : bookModel.getContentList()) {
                for (TFOBookElementModel bookElementModel : bookContentModel.getElementList()) {
                    for (TFOBookElementModel newModel : bookElementModels) {
                        if (bookElementModel.getElementId() == newModel.getElementId()) {
                            bookElementModel.setBookElementModel(newModel);
                            editedList.add(bookContentModel);
                        }
                    }
                }
            }
            return editedList;
        }
    };
    /**
     * The working copy from getCopyBookModel; every edit changes its content list in place instead
     * of building a new book.
     */
    private TFOBookModel bookModel;
    private TFOpenDataProvider openDataProvider;

    public EditTimeBookModel() {
        bookModel = BookModelCache.getInstance().getCopyBookModel();
        openDataProvider = TFOpenDataProvider.get();
    }

    /**
     * 获取当前页可用的模板
     */
    public Observable<TFOBaseResponse<List<TFOSimpleTemplate>>> getThisPageTemplate(TFOBookContentModel bookContentModel) {

        // A null page counts as content type 3, so getThisPageTemplate(null) asks for the cover
        // templates.
        int contentType = bookContentModel == null ? 3 : bookContentModel.getContentType();
        if (contentType == 3) {
            // 封面
            return getCoverTemplate();
        } else if (contentType == 1) {
            // 正文
            return getViewTemplates(bookContentModel);
        } else if (contentType == 8 || contentType == 11 || contentType == 12) {
            // Types 8, 11 and 12 send every page of that type in one request, not only the page
            // passed in.
            return getBookStyleTemplate(getAllPageOfThisContentType(contentType));
        }
        // Any other content type gets null rather than an Observable, so callers must check before
        // subscribing.
        return null;

    }

    /**
     * 获取同种ContentType的所有pages
     */
    private List<TFOBookContentModel> getAllPageOfThisContentType(int contentType) {
        // Keeps content-list order; returns an empty list when no page has the type. The capacity
        // of 5 is only a sizing hint.
        List<TFOBookContentModel> pageList = new ArrayList<>(5);
        for (TFOBookContentModel bookContentModel : bookModel.getContentList()) {
            if (bookContentModel.getContentType() == contentType) {
                pageList.add(bookContentModel);
            }
        }
        return pageList;
    }

    private Observable<TFOBaseResponse<List<TFOSimpleTemplate>>> getBookStyleTemplate(List<TFOBookContentModel> contentModelList) {
        Gson gson = new Gson();
        // The TypeToken gives Gson the list's element type; a List serializes to a JSON array,
        // which is why the cast holds. The body becomes {"content_list":[...]}.
        JsonArray jsonArray = (JsonArray) gson.toJsonTree(contentModelList, new TypeToken<List<TFOBookContentModel>>() {
        }.getType());
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("content_list", jsonArray);
        // Sends the book id, the fixed value 4 and the serialized body.
        Observable<TFOBaseResponse<List<TFOSimpleTemplate>>> listObservable = openDataProvider.bookStyle(bookModel.getBookId(), 4, jsonObject.toString());

        return listObservable.compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 正文模板信息
     */
    private Observable<TFOBaseResponse<List<TFOSimpleTemplate>>> getViewTemplates(TFOBookContentModel bookContentModel) {
        // Looks up body-page templates by book id, the page's reContentId and its contentId. The
        // page must be non-null; getThisPageTemplate ensures this, because null maps to type 3.
        return openDataProvider
                .viewTemplates(bookModel.getBookId(), bookContentModel.getReContentId(), bookContentModel.getContentId())
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 封面、封底
     */
    public Observable<TFOBaseResponse<List<TFOSimpleTemplate>>> getCoverTemplate() {
        // Cover and back-cover templates depend only on the book type; true is passed as the
        // second argument.
        return openDataProvider
                .getTemplateList(bookModel.getBookType(), true)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 获取内页模板
     */
    public Observable<TFOBaseResponse<List<TFOBookContentModel>>> getContentPageTemplate(TFOBookContentModel bookContentModel) {
        // Unlike the methods above, this returns full page models, not simple template entries.
        Observable<TFOBaseResponse<List<TFOBookContentModel>>> listObservable =
                openDataProvider
                        .pageTemplates(
                                bookModel.getBookId(),
                                bookContentModel.getReContentId(),
                                bookContentModel.getContentId()
                        );
        return listObservable.compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Dispatches on the first element's type alone. Type 2 is text and type 1 is an image; any
     * other type returns null. The rest of the list is handled as if it had the same type.
     */
    public Observable<TFOBookModel> changeElement(List<TFOBookElementModel> bookElementModels) {
        // An empty list throws IndexOutOfBoundsException here.
        TFOBookElementModel elementModel = bookElementModels.get(0);
        int elementType = elementModel.getElementType();
        if (elementType == 2) {
            // Elements are grouped by their element flag. Each group runs through
            // changeBookSpecialTextElement, and the results of all groups are merged into one
            // stream.
            return Observable
                    .from(bookElementModels)
                    .groupBy(newEditElement -> {
                        return newEditElement.getElementFlag();
                    })
                    .flatMap(typeListGroup -> {
                        return changeBookSpecialTextElement(typeListGroup);
                    })
                    .compose(SchedulersCompat.applyIoSchedulers());
        } else if (elementType == 1) {
            // Only the first element's URL decides between delete and replace; the whole list then
            // goes down that one path.
            if (TextUtils.isEmpty(elementModel.getImageContentExpand().getImageUrl())) {
                //如果图片为空，则是删除图片
                return deleteImage(bookElementModels);
            }
            return Observable
                    .from(bookElementModels)
                    .flatMap(bookElementModel -> {
                        // The break leaves only the inner loop, so the search goes on through
                        // later pages. Every element with this id gets the new data, and
                        // contentModel ends up as the last page holding it.
                        TFOBookContentModel contentModel = null;
                        for (TFOBookContentModel bookContentModel : bookModel.getContentList()) {
                            for (TFOBookElementModel model : bookContentModel.getElementList()) {
                                if (model.getElementId() == bookElementModel.getElementId()) {
                                    model.setBookElementModel(bookElementModel);
                                    contentModel = bookContentModel;
                                    break;
                                }
                            }
                        }
                        List<TFOBookContentModel> list = new ArrayList<>(1);
                        list.add(contentModel);
                        String pageContentJson = new Gson().toJson(list);

                        // Cover-type pages (3 and 4) skip editImage; only their page info is sent
                        // in the next step.
                        if (contentModel.getContentType() == 3 || contentModel.getContentType() == 4) {
                            // 直接刷新主页
                            return Observable.just(pageContentJson);
                        } else {
                            String reContentId = contentModel.getReContentId();
                            String reSubContentId = contentModel.getReSubContentId();
                            // orig_pic names the image being replaced by its article, article node
                            // and image id, all taken from the page and the new image model.
                            JsonObject origPic = new JsonObject();
                            origPic.addProperty("article_id", reContentId);
                            origPic.addProperty("article_node_id", reSubContentId);
                            TFOBookImageModel elementContentExpand = bookElementModel.getImageContentExpand();
                            origPic.addProperty("image_id", elementContentExpand.getImageId());

                            // dest_pic carries the new image's size, orientation, final rotation
                            // and URL. The same URL goes into both url and yurl, and exetend_id is
                            // sent empty.
                            JsonObject destPic = new JsonObject();
                            destPic.addProperty("exetend_id", "");
                            destPic.addProperty("height", elementContentExpand.getImageHeight());
                            destPic.addProperty("width", elementContentExpand.getImageWidth());
                            destPic.addProperty("image_orientation", elementContentExpand.getImageOrientation());
                            destPic.addProperty("image_rotation", elementContentExpand.getFinalRotation());
                            destPic.addProperty("url", elementContentExpand.getImageUrl());
                            destPic.addProperty("yurl", elementContentExpand.getImageUrl());

                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("flag", 3);
                            jsonObject.add("orig_pic", origPic);
                            jsonObject.add("dest_pic", destPic);

                            // The value 3 goes both in the body's flag and as the argument. The
                            // response itself is dropped and mapped to the page JSON, so the next
                            // step can send page info.
                            return openDataProvider.editImage(
                                    bookModel.getBookId(),
                                    jsonObject.toString(),
                                    3,
                                    contentModel.getContentId()
                            )
                                    .map(bookContentModelTFOBaseResponse -> pageContentJson);
                        }
                    })
                    .flatMap(jsonString -> {
                        // Runs once for each element, so a page holding several edited images has
                        // its page info sent several times.
                        return openDataProvider.pageInfo(jsonString, 3);
                    })
                    .last()
                    .map(o1 -> bookModel)
                    .compose(SchedulersCompat.applyIoSchedulers());
        }

        return null;
    }

    /**
     * Uses the same element search as changeElement: the book's matching elements take the new
     * data, and the last page that holds the id is the one used.
     */
    public Observable<TFOBookModel> deleteImage(List<TFOBookElementModel> list) {
        //删除图片
        return Observable.from(list)
                .flatMap((Func1<TFOBookElementModel, Observable<TFOBookModel>>) bookElementModel -> {

                    TFOBookContentModel contentPageModel = null;
                    for (TFOBookContentModel bookContentModel : bookModel.getContentList()) {
                        for (TFOBookElementModel model : bookContentModel.getElementList()) {
                            if (model.getElementId() == bookElementModel.getElementId()) {
                                model.setBookElementModel(bookElementModel);
                                contentPageModel = bookContentModel;
                                break;
                            }
                        }
                    }
                    List<TFOBookContentModel> list1 = new ArrayList<>(1);
                    list1.add(contentPageModel);
                    new Gson().toJson(list1);

                    //代表被改变的电子书元素所在的页
                    if (contentPageModel.getContentType() == 3 || contentPageModel.getContentType() == 4) {

                        return Observable.just(list1).flatMap(new Func1<List<TFOBookContentModel>, Observable<TFOBookModel>>() {
                            @Override
                            public Observable<TFOBookModel> call(List<TFOBookContentModel> pageJson) {
                                for (int i = 0; i < list1.size(); i++) {
                                    for (int j = 0; j < bookModel.getContentList().size(); j++) {
                                        if (list1.get(i).getContentId().equals(bookModel.getContentList().get(j).getContentId())) {
                                            bookModel.getContentList().remove(j);
                                            bookModel.getContentList().add(j, list1.get(i));
                                            break;
                                        }
                                    }
                                }
                                return Observable.just(bookModel);
                            }
                        });
                    } else {
                        // For other page types the body is flat: article, article node and image
                        // ids together with the image's size, orientation and rotation, with no
                        // orig_pic or dest_pic split. It is sent with the value 2.
                        String reContentId = contentPageModel.getReContentId();
                        String reSubContentId = contentPageModel.getReSubContentId();
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("article_id", reContentId);
                        jsonObject.addProperty("article_node_id", reSubContentId);

                        TFOBookImageModel elementContentExpand = bookElementModel.getImageContentExpand();

                        jsonObject.addProperty("image_id", elementContentExpand.getImageId());
                        jsonObject.addProperty("height", elementContentExpand.getImageHeight());
                        jsonObject.addProperty("width", elementContentExpand.getImageWidth());
                        jsonObject.addProperty("image_orientation", elementContentExpand.getImageOrientation());
                        jsonObject.addProperty("image_rotation", elementContentExpand.getFinalRotation());

                        return openDataProvider.deleteImage(
                                bookModel.getBookId(),
                                jsonObject.toString(),
                                2,
                                contentPageModel.getContentId()
                        ).flatMap(new Func1<TFOBaseResponse<TFOEditTimeBookElementObj>, Observable<TFOBookModel>>() {
                            @Override
                            public Observable<TFOBookModel> call(TFOBaseResponse<TFOEditTimeBookElementObj> tfoEditTimeBookElementObjTFOBaseResponse) {
                                // The returned pages replace every book page that shares the first
                                // returned page's reContentId. Positions are recorded, the old
                                // pages removed, and the new ones inserted at the first recorded
                                // index. For example, pages with reContentId "r" at indexes 4, 5
                                // and 6, answered by two pages: after removal the two go in at
                                // index 4, and the pages after them shift up by one.
                                List<TFOBookContentModel> mReTempContentList = tfoEditTimeBookElementObjTFOBaseResponse.getData().getContent_list();
                                LogUtils.dTag("book_edit", mReTempContentList.toString());
                                String mReContentId = mReTempContentList.get(0).getReContentId();
                                List<Integer> mReContentPosition = new ArrayList<>();
                                for (int i = 0; i < bookModel.getContentList().size(); i++) {
                                    if (mReContentId.equals(bookModel.getContentList().get(i).getReContentId())) {
                                        mReContentPosition.add(i);
                                    }
                                }
                                for (Iterator<TFOBookContentModel> it = bookModel.getContentList().iterator(); it.hasNext(); ) {
                                    if (mReContentId.equals(it.next().getReContentId()))
                                        it.remove();
                                }
                                // Index 0 is read from both lists. The response must contain at
                                // least one page, and the book must already hold a page with that
                                // reContentId, or an IndexOutOfBoundsException is thrown.
                                bookModel.getContentList().addAll(mReContentPosition.get(0), mReTempContentList);
                                LogUtils.dTag("book_edit", "替换finish");

                                return Observable.just(bookModel);
                            }

                        });
                    }
                })
                .last()
                .map(model -> bookModel)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 用返回的页替换bookModel中contentId相同的页
     */
    private void changeContentModels(List<TFOBookContentModel> contentModelList) {
        // Each returned page replaces the first book page with the same contentId, at the same
        // index. A returned page with no match is dropped, so the length of the content list never
        // changes here.
        for (TFOBookContentModel contentModel : contentModelList) {
            contentModel.setRightPage(contentModel.isRightPage());
            int replacePosition = -1;
            for (int i = 0; i < bookModel.getContentList().size(); i++) {
                if (bookModel.getContentList().get(i).getContentId().equals(contentModel.getContentId())) {
                    replacePosition = i;
                    break;
                }
            }
            if (replacePosition >= 0) {
                bookModel.getContentList().remove(replacePosition);
                bookModel.getContentList().add(replacePosition, contentModel);
            }
        }
    }

    /**
     * 修改文字，flag 13、14 分别按 3、4 提交
     */
    private Observable<TFOBaseResponse<Object>> editBookWeightText(final TFOBookElementModel bookElementModel) {
        int editTextFlag = bookElementModel.getElementFlag();
        if (editTextFlag == 13) {
            editTextFlag = 3;
        } else if (editTextFlag == 14) {
            editTextFlag = 4;
        }
        // The element's text goes through Utils.changeNtoBR before it is sent. The caller uses the
        // response only as a signal that the call has finished.
        return openDataProvider.editSpecialText(
                bookModel.getBookId(),
                editTextFlag,
                Utils.changeNtoBR(bookElementModel.getElementContent())
        );
    }

    /**
     * 查找相同合适的TFOBookElementModel进行编辑文字
     */
    private List<TFOBookElementModel> getSameFlagElementListWithText(TFOBookElementModel editedElement) {
        LogUtils.d("elementContent", "getSameFlagElementListWithText" + editedElement.getTextContentExpand().getGravity());
        List<TFOBookElementModel> modelList = new ArrayList<>();
        // Every book element with the edited flag that passes the test below receives the edited
        // text. The returned list holds the book's own element objects, not the argument.
        int elementFlag = editedElement.getElementFlag();
        String elementContent = editedElement.getElementContent();
        for (TFOBookContentModel bookContentModel : bookModel.getContentList()) {
            for (TFOBookElementModel elementModel : bookContentModel.getElementList()) {
                // The book's title or author (flag 1, 2) takes the text wherever it stands; any
                // other text (a moment's content, title, caption) is the edited element's own.
                if (elementModel.getElementFlag() == elementFlag && (elementFlag == 1 || elementFlag == 2
                        || elementModel.getElementId() == editedElement.getElementId())) {
                    // The in-memory text changes here, before editTextList is called, so it stays
                    // changed even if that request later fails.
                    elementModel.setElementContent(elementContent);
                    modelList.add(elementModel);
                }
            }
        }
        return modelList;
    }

    /**
     * 修改文字
     */
    private Observable<TFOBookModel> changeBookSpecialTextElement(GroupedObservable<Integer, TFOBookElementModel> typeListGroup) {
        // Per element: editSpecialText, then editTextList on the elements that share its flag. The
        // returned elements are written into the book, and each touched page is sent to the
        // server.
        return typeListGroup
                .flatMap(bookElementModel -> {
                    // Maps the response back to the element, so the next step still has it.
                    // editTextList is sent only after editSpecialText has emitted.
                    return editBookWeightText(bookElementModel).map(response -> bookElementModel);
                })
                .flatMap(bookElementModel -> {
                    List<TFOBookElementModel> flagElementList = getSameFlagElementListWithText(bookElementModel);
                    // Sends the book's matching elements and keeps the element list the server
                    // sends back, which setNewElementToBookModel then applies by id.
                    return openDataProvider.editTextList(flagElementList)
                            .map(new Func1<TFOBaseResponse<EditTextList>, List<TFOBookElementModel>>() {
                                @Override
                                public List<TFOBookElementModel> call(TFOBaseResponse<EditTextList> editTextListTFOBaseResponse) {
                                    return editTextListTFOBaseResponse.getData().getElementList();
                                }
                            });
                })
                .map(setNewElementToBookModel)
                .flatMap(bookContentModelList -> Observable.from(bookContentModelList))
                .flatMap(bookContentModel -> {
                    List<TFOBookContentModel> pagesList = new ArrayList<>(1);
                    pagesList.add(bookContentModel);
                    // Pages of type 3, 5 and 4 only get their page info sent. Any other page goes
                    // through bookStyleEdit with its own template_id, and the pages that come back
                    // replace the book's pages with the same contentId.
                    if (bookContentModel.getContentType() == 3
                            || bookContentModel.getContentType() == 5
                            || bookContentModel.getContentType() == 4) {
                        // 直接刷新主页
                        return openDataProvider.pageInfo(new Gson().toJson(pagesList), 3);
                    } else {
                        // Builds the same {content_list, template_id} body that
                        // changeEspecialPageTemplate builds with JsonObject, here serialized by
                        // GsonUtils from a map.
                        SimpleArrayMap<String, Object> arrayMap = new ArrayMap<>(2);
                        arrayMap.put("content_list", pagesList);
                        arrayMap.put("template_id", pagesList.get(0).getTemplateId());
                        return openDataProvider
                                .bookStyleEdit(bookModel.getBookId(), 3, GsonUtils.beanToJson(arrayMap))
                                .map(new Func1<TFOBaseResponse<List<TFOBookContentModel>>, TFOBookModel>() {
                                    @Override
                                    public TFOBookModel call(TFOBaseResponse<List<TFOBookContentModel>> listTFOBaseResponse) {
                                        // Each returned page replaces the first book page with the
                                        // same contentId, in place. A returned page with no match
                                        // is ignored.
                                        for (int i = 0; i < listTFOBaseResponse.getData().size(); i++) {
                                            for (int j = 0; j < bookModel.getContentList().size(); j++) {
                                                if (listTFOBaseResponse.getData().get(i).getContentId()
                                                        .equals(bookModel.getContentList().get(j).getContentId())) {
                                                    bookModel.getContentList().remove(j);
                                                    bookModel.getContentList().add(j, listTFOBaseResponse.getData().get(i));
                                                    break;
                                                }
                                            }
                                        }
                                        return bookModel;
                                    }
                                });
                    }

                })
                .last()
                .map(o1 -> bookModel);
    }

    /**
     * 根据contentId 获取内容模型
     */
    private TFOBookContentModel getContentModelById(String contentId) {
        // Returns the first page with this contentId, or null when none has it.
        for (TFOBookContentModel bookContentModel : bookModel.getContentList()) {
            if (bookContentModel.getContentId().equals(contentId)) {
                return bookContentModel;
            }
        }
        return null;
    }

    private int getContentTypeById(String contentId) {
        // The value 0 is returned when no page has this contentId.
        int contentType = 0;
        for (TFOBookContentModel bookContentModel : bookModel.getContentList()) {
            if (bookContentModel.getContentId().equals(contentId)) {
                contentType = bookContentModel.getContentType();
                break;
            }
        }
        return contentType;
    }

    /**
     * Passes the state value unchanged to timeBookEdit, together with the book id.
     */
    public Observable<TFOBaseResponse<String>> setEditBookState(int state) {
        return openDataProvider.timeBookEdit(bookModel.getBookId(), state)
                .compose(SchedulersCompat.applyIoSchedulers());
    }


    /**
     * The server answers with a whole book model, and only its content list is used. Every local
     * page that shares the edited page's reContentId is removed, and the returned pages are
     * inserted where the edited page was.
     */
    public Observable<TFOBookModel> changeContentTemplate(TFOBookContentModel bookContentModel, int templateId) {
        return openDataProvider.
                updateTemplate(
                        bookModel.getBookId(),
                        bookContentModel.getReContentId(),
                        bookContentModel.getContentId(),
                        templateId
                )
                .map(new Func1<TFOBaseResponse<TFOBookModel>, TFOBookModel>() {
                    @Override
                    public TFOBookModel call(TFOBaseResponse<TFOBookModel> response) {
                        List<TFOBookContentModel> newBookContentList = response.getData().getContentList();
                        List<TFOBookContentModel> oldBookContentList = bookModel.getContentList();
                        String contentId = bookContentModel.getContentId();
                        String reContentId = bookContentModel.getReContentId();
                        // Stays 0 if no page with the edited page's contentId is found, and the
                        // new pages then go to the front of the list.
                        int position = 0;
                        for (Iterator<TFOBookContentModel> it = oldBookContentList.iterator(); it.hasNext(); ) {
                            TFOBookContentModel tfoBookContentModel = it.next();
                            if (tfoBookContentModel.getReContentId().equals(reContentId)) {
                                if (tfoBookContentModel.getContentId().equals(contentId)) {
                                    // 记录当前页的position
                                    position = oldBookContentList.indexOf(tfoBookContentModel);
                                }
                                it.remove();
                            }
                        }
                        oldBookContentList.addAll(position, newBookContentList);
                        return bookModel;
                    }
                }).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 给每个元素换上新的id，同时更新指向它的父id
     */
    static TFOBaseResponse<CoverTemplateInfo> resetElementIds(TFOBaseResponse<CoverTemplateInfo> response) {
        // Gives each element a new id from System.nanoTime(). Before the id is set, every element
        // on the same page whose parent id is the old id is pointed at the new one. For example,
        // parent A with id 10 and child B with parent 10: A gets N and B's parent becomes N.
        // Parent links that cross pages are not updated.
        for (TFOBookContentModel contentModel : response.getData().getContentList()) {
            if (contentModel.isRightPage()) {
                contentModel.setRightPage(true);
            }
            for (int i = 0; i < contentModel.getElementList().size(); i++) {
                TFOBookElementModel elementModel = contentModel.getElementList().get(i);
                long newElementId = System.nanoTime();
                long oldElementId = elementModel.getElementId();
                for (TFOBookElementModel childModel : contentModel.getElementList()) {
                    if (childModel.getElementParentId() == oldElementId) {
                        childModel.setElementParentId(newElementId);
                    }
                }
                elementModel.setElementId(newElementId);
            }
        }
        return response;
    }

    /**
     * 封面、封底
     */
    public Observable<TFOBookModel> changeCoverTemplate(TFOBookContentModel bookContentModel,
                                                 int templateId) {
        // Editing the first page, the cover, also sends the last page, the back cover, so both
        // change together. For [cover, ..., back] the request holds [cover, back]; editing the
        // back cover sends only that page.
        List<TFOBookContentModel> pages = new ArrayList<>(1);
        pages.add(bookContentModel);
        // 如果是修改封面
        List<TFOBookContentModel> contentPageList = bookModel.getContentList();
        if (pages.get(0).getContentId().equals(contentPageList.get(0).getContentId())) {
            pages.add(contentPageList.get(contentPageList.size() - 1));
        }
        String title = bookModel.getBookTitle();
        String author = bookModel.getBookAuthor();
        // Sends the book's type, the chosen template, the pages, null, and the current title and
        // author.
        return openDataProvider.templateInfo(bookModel.getBookId(), bookModel.getBookType(), templateId,
                pages, null, title, author)
                .map(EditTimeBookModel::resetElementIds)
                .map(new Func1<TFOBaseResponse<CoverTemplateInfo>, List<TFOBookContentModel>>() {
                    @Override
                    public List<TFOBookContentModel> call(TFOBaseResponse<CoverTemplateInfo> response) {
                        if (response.getData() != null
                                && response.getData().getContentList().size() != 0) {
                            // The book's template id comes from the first returned page.
                            // Integer.valueOf throws NumberFormatException if that string is not
                            // numeric.
                            String newTemplateId = response.getData().getContentList().get(0).getTemplateId();
                            // 更新页面
                            List<TFOBookContentModel> list = response.getData().getContentList();
                            if (list != null && list.size() != 0) {
                                // The returned pages replace the book's pages with the same
                                // contentIds, at the same positions.
                                changeContentModels(list);
                                bookModel.setTemplateId(Integer.valueOf(newTemplateId));
                                return list;
                            }
                        }
                        // Returns null when the response has no data or no pages, and then nothing
                        // is copied into the book.
                        return null;
                    }
                }).flatMap(new Func1<List<TFOBookContentModel>, Observable<TFOBaseResponse<Object>>>() {
                    @Override
                    public Observable<TFOBaseResponse<Object>> call(List<TFOBookContentModel> list) {
                        return openDataProvider.pageInfo(new Gson().toJson(list), 3);
                    }
                }, new Func2<List<TFOBookContentModel>, TFOBaseResponse<Object>, TFOBookModel>() {
                    @Override
                    public TFOBookModel call(List<TFOBookContentModel> list, TFOBaseResponse<Object> o) {
                        return bookModel;
                    }
                }).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 修改特殊页
     */
    public Observable<TFOBookModel> changeEspecialPageTemplate(TFOBookContentModel contentModel, int templateId) {
        // Sends only this page together with the chosen template id to bookStyleEdit with the
        // value 3; the reply then replaces pages as described below.
        List<TFOBookContentModel> contentList = new ArrayList<>();
        contentList.add(contentModel);
        Gson gson = new Gson();
        JsonArray jsonArray = (JsonArray) gson.toJsonTree(contentList, new TypeToken<List<TFOBookContentModel>>() {
        }.getType());
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("content_list", jsonArray);
        jsonObject.addProperty("template_id", templateId);
        return openDataProvider.bookStyleEdit(bookModel.getBookId(), 3, jsonObject.toString())
                .map(new Func1<TFOBaseResponse<List<TFOBookContentModel>>, TFOBookModel>() {
                    @Override
                    public TFOBookModel call(TFOBaseResponse<List<TFOBookContentModel>> tfoBaseResponse) {
                        int contentType = contentModel.getContentType();
                        List<TFOBookContentModel> list = tfoBaseResponse.getData();
                        List<TFOBookContentModel> oldList = bookModel.getContentList();

                        int position = 0;
                        Iterator it = oldList.iterator();
                        // The position is read after earlier pages of this type are removed. Then every
                        // page with the same content type is replaced, not only the edited one.
                        while (it.hasNext()) {
                            TFOBookContentModel tempModel = (TFOBookContentModel) it.next();
                            if (tempModel.getContentType() == contentType) {
                                if (tempModel.equals(contentModel)) {
                                    position = oldList.indexOf(contentModel);
                                }
                                it.remove();
                            }
                        }
                        // Stays 0 if no page equals contentModel, and then the returned pages go
                        // to the front of the list.
                        oldList.addAll(position, list);
                        return bookModel;
                    }
                }).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Returns the live working copy, with every edit applied so far, not a snapshot.
     */
    public TFOBookModel getBookModel() {
        return bookModel;
    }
}
