/*
 * Edits a working copy of a book and sends those edits to the server through TFOpenDataProvider,
 * with each request exposed as an RxJava Observable. editBookText keeps edited elements of type 2,
 * copies their text into matching page user info, then groups them by element flag and routes each
 * group to a flag-specific helper. Server replies are merged back into the copy, and a
 * ChangeThisModelEvent is posted on EventBus so listeners can refresh the changed page. editPod
 * reconciles the deleted, added and updated content id lists before uploading, and reformatLayout
 * chooses which pages a template change re-lays out. Every method reads or mutates the same
 * copyBookModel, which is assigned once in the constructor.
 */
package cn.ixbetec.open.ui.editbook;

import android.support.v4.util.ArrayMap;

import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFOAddContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOChangeElementInfoObj;
import cn.ixbetec.open.api.bean.obj.TFORemarkElementModel;
import cn.ixbetec.open.api.bean.obj.insertpage.EditInsetTextObj;
import cn.ixbetec.open.api.bean.response.EditPod;
import cn.ixbetec.open.api.bean.response.EditTextList;
import cn.ixbetec.open.api.bean.response.ReFormat;
import cn.ixbetec.open.api.bean.response.SimplePageTemplate;
import cn.ixbetec.open.event.ChangeThisModelEvent;
import cn.ixbetec.open.model.BookModelCache;
import cn.ixbetec.open.model.TFOpenDataProvider;
import cn.ixbetec.open.util.LogUtils;
import cn.ixbetec.open.util.rxutils.SchedulersCompat;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.observables.GroupedObservable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditBookModel implements EditBookContract.IEditBookModel {
    private TFOpenDataProvider openDataProvider = TFOpenDataProvider.get();
    /**
     * Book copy taken from BookModelCache at construction. The helpers below change its pages and
     * elements in place, and getCopyBookModel hands out this same reference.
     */
    private TFOBookModel copyBookModel;

    EditBookModel() {
        copyBookModel = BookModelCache.getInstance().getCopyBookModel();
    }

    @Override
    public Observable<Boolean> editBookText(String orgContent, List<TFOBookElementModel> editedModels) {
        // The log call reads editedModels.get(0), so an empty list throws
        // IndexOutOfBoundsException before any Observable is built.
        LogUtils.dLog("orgContent", orgContent, "editedModels size", String.valueOf(editedModels.size()), "editedModels text", editedModels.get(0).getElementContent());
        // Only elements of type 2 pass. Each one is emitted unchanged after its content is written
        // into the first page whose user info lists its name and that holds an element with the
        // same id.
        return Observable.from(editedModels)
                .filter(model -> model.getElementType() == 2)
                .map(model -> {
                    // Pages without user info are skipped, and the scan stops at the first page
                    // that matches.
                    for (TFOBookContentModel bookContentModel : copyBookModel.getContentList()) {
                        if (!bookContentModel.haveUserInfo()) {
                            continue;
                        }
                        boolean findModel = false;
                        for (TFOBookElementModel elementModel : bookContentModel.getElementList()) {
                            if (elementModel.getElementId() == model.getElementId() && bookContentModel.inUserInfo(model.getElementName())) {
                                findModel = true;
                                break;
                            }
                        }

                        if (findModel) {
                            // The user info map is keyed by element name, so a later edit to the
                            // same name overwrites an earlier one.
                            bookContentModel.getUserInfo().put(model.getElementName(), model.getElementContent());
                            LogUtils.dLog("elementModel ", model.getElementContent());
                            break;
                        }
                    }
                    return model;
                })
                .groupBy(TFOBookElementModel::getElementFlag)
                .flatMap(group -> {
                    int elementType = group.getKey();
                    Observable<Boolean> observable;
                    // grouped by element flag
                    switch (elementType) {
                        case 1:
                        case 2:
                            // Flags 1 and 2 send one editTextList request per edited element.
                            // Reply elements are indexed by id, and each id replaces only its
                            // first matching element in the copy before it is removed from the
                            // map. An id that appears on several pages is therefore updated once,
                            // and the page scan stops as soon as the map is empty.
                            observable = editBookTitleOrAuthor(orgContent, group).map(textListBaseResponse -> {
                                Map<Long, TFOBookElementModel> editMap = new ArrayMap<>();
                                for (TFOBookElementModel textListBaseResponseElementModel : textListBaseResponse.getData().getElementList()) {
                                    editMap.put(textListBaseResponseElementModel.getElementId(), textListBaseResponseElementModel);
                                }
                                for (TFOBookContentModel bookContentModel : copyBookModel.getContentList()) {
                                    for (TFOBookElementModel elementModel : bookContentModel.getElementList()) {
                                        if (editMap.get(elementModel.getElementId()) != null) {
                                            elementModel.setBookElementModel(editMap.get(elementModel.getElementId()));
                                            editMap.remove(elementModel.getElementId());
                                            // One event is posted per replaced element, carrying
                                            // the id of the page that holds it, so listeners
                                            // refresh only that page.
                                            EventBus.getDefault().post(new ChangeThisModelEvent(bookContentModel.getContentId(),
                                                    TFOChangeElementInfoObj.genAddOrEditElement(bookContentModel.getContentId(),
                                                            elementModel, orgContent), false, "修改文字引起的其他文字变更"));
                                        }
                                    }
                                    if (editMap.size() == 0) {
                                        break;
                                    }
                                }
                                // Always true, even when no reply element matched anything in the
                                // copy.
                                return true;
                            });
                            break;
                        case 9:
                        case 10:
                            // Flags 9 and 10 make no request. editDocText updates the parent's
                            // avatar fields, and here the element replaces the first element in
                            // the copy with the same id. The result is false when no page holds
                            // that id.
                            observable = editDocText(orgContent, group).map(model -> {
                                for (TFOBookContentModel bookContentModel : copyBookModel.getContentList()) {
                                    for (TFOBookElementModel elementModel : bookContentModel.getElementList()) {
                                        if (model.getElementId() == elementModel.getElementId()) {
                                            elementModel.setBookElementModel(model);
                                            EventBus.getDefault().post(new ChangeThisModelEvent(bookContentModel.getContentId(),
                                                    TFOChangeElementInfoObj.genAddOrEditElement(bookContentModel.getContentId(),
                                                            elementModel, orgContent), false, "修改文字引起的其他文字变更"));
                                            return true;
                                        }
                                    }
                                }
                                return false;
                            });
                            break;
                        case 6:
                            // Flag 6: the reply's element carries a parent id. In every page, not
                            // just the first, the element returned by getCopyElementModel for that
                            // parent gets the reply's image url.
                            observable = editBookMarkText(orgContent, group).map(textListBaseResponse -> {
                                for (TFOBookContentModel bookContentModel : copyBookModel.getContentList()) {
                                    TFOBookElementModel elementModel = bookContentModel.getCopyElementModel(textListBaseResponse.getData().getElement_model().getElement_parent_id());
                                    if (elementModel != null) {
                                        elementModel.getImageContentExpand().setImageUrl(
                                                textListBaseResponse.getData().getElement_model().getImage_content_expand().getImage_url());
                                    }
                                }
                                return true;
                            });
                            break;
                        case 4:
                        case 5:
                            // Flags 4 and 5 already swap whole pages inside editInsertText's
                            // doOnNext, so each reply only maps to true.
                            observable = editInsertText(orgContent, group).map(listTFOBaseResponse -> true);
                            break;
                        default:
                            // Any other flag: the whole group is sent as one list in a single
                            // editTextList request, and the reply is merged the same way as for
                            // flags 1 and 2.
                            observable = editBookDefaultText(orgContent, group).map(textListBaseResponse -> {
                                Map<Long, TFOBookElementModel> editMap = new ArrayMap<>();
                                for (TFOBookElementModel textListBaseResponseElementModel : textListBaseResponse.getData().getElementList()) {
                                    editMap.put(textListBaseResponseElementModel.getElementId(), textListBaseResponseElementModel);
                                }
                                for (TFOBookContentModel bookContentModel : copyBookModel.getContentList()) {
                                    for (TFOBookElementModel elementModel : bookContentModel.getElementList()) {
                                        if (editMap.get(elementModel.getElementId()) != null) {
                                            elementModel.setBookElementModel(editMap.get(elementModel.getElementId()));
                                            editMap.remove(elementModel.getElementId());
                                            EventBus.getDefault().post(new ChangeThisModelEvent(bookContentModel.getContentId(),
                                                    TFOChangeElementInfoObj.genAddOrEditElement(bookContentModel.getContentId(),
                                                            elementModel, orgContent), false, "修改文字引起的其他文字变更"));
                                        }
                                    }
                                    if (editMap.size() == 0) {
                                        break;
                                    }
                                }
                                return true;
                            });
                            break;
                    }
                    return observable;
                });
    }

    @Override
    public Observable<TFOBaseResponse<EditPod>> editPod(List<String> deleteContentId,
                                                        List<String> canUpdateList,
                                                        List<String> addContentIds,
                                                        List<String> newSubContentIds) {
        // The loop runs backwards so that canUpdateList.remove(i) never shifts an index not yet
        // visited. The three lists are changed in place. Example: canUpdate [a, b], add [b],
        // delete [a]. At i=1, b is dropped from add. At i=0, a is dropped from delete and from
        // canUpdate. The result is canUpdate [b], add [], delete [].
        int size = canUpdateList.size();
        for (int i = size - 1; i >= 0; i--) {
            String addContentId = canUpdateList.get(i);
            if (addContentIds.contains(addContentId)) { //去除新增加的
                // remove(Object) drops only the first occurrence of the id.
                addContentIds.remove(addContentId);
            }
            if (deleteContentId.contains(addContentId)) { //去除删除的
                deleteContentId.remove(addContentId);
                canUpdateList.remove(i);
            }
        }

        // 新加的内容实体
        List<TFOBookContentModel> addContentList = copyBookModel.getContentModelsFromIDs(addContentIds);
        List<TFOAddContentModel> addContentTree = new ArrayList<>();
        // Ids come in book order. Each id found in newSubContentIds starts a new bucket keyed by
        // itself, and the ids that follow it fill that bucket. Ids before the first marker fall
        // under the starting key. Example: [x, S1, y, z] with S1 new gives {starting key: [x], S1:
        // [y, z]}. A marker is never placed in its own bucket, and a marker followed directly by
        // another marker gets no entry.
        List<String> contentIds = copyBookModel.getAllContentIds();
        Map<String, List<String>> categoryMap = new HashMap<>();
        String key = "";
        for (String id : contentIds) {
            if (newSubContentIds.contains(id)) {
                key = id;
            } else {
                if (!categoryMap.containsKey(key)) {
                    categoryMap.put(key, new ArrayList<>());
                }
                categoryMap.get(key).add(id);
            }
        }
        // HashMap iteration order is unspecified, so the order of addContentTree need not follow
        // book order.
        for (Map.Entry<String, List<String>> entry : categoryMap.entrySet()) {
            addContentTree.add(new TFOAddContentModel(entry.getKey(), copyBookModel.getContentModelsFromIDs(entry.getValue())));
        }
        // The request is subscribed on the IO schedulers supplied by SchedulersCompat.
        return openDataProvider.editPodV2(copyBookModel.getBookId(), addContentList, addContentTree, canUpdateList)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 编辑默认文字 调用 editTextList接口
     */
    private Observable<TFOBaseResponse<EditTextList>> editBookDefaultText(String orgContentMd5, GroupedObservable<Integer,
            TFOBookElementModel> group) {
        // toList waits for the group to complete, so all elements with this flag go out together
        // in one request.
        return group.toList()
                .flatMap(models -> openDataProvider.editTextList(models));
    }

    /**
     * 编辑插页文字     调用 editInsetText接口
     */
    private Observable<TFOBaseResponse<EditInsetTextObj>> editInsertText(String orgContentMd5, GroupedObservable<Integer,
            TFOBookElementModel> group) {

        LogUtils.dLog(EditBookModel.class.getName(), "editInsertText", "orgContent", orgContentMd5);
        // For each element, the first page that holds its id is sent with the element's flag and
        // content. An element found on no page contributes Observable.empty(), so it produces no
        // reply.
        return group.flatMap(elementModel -> {
            int size = copyBookModel.getContentList().size();
            for (int i = 0; i < size; i++) {
                TFOBookContentModel bookContentModel = copyBookModel.getContentList().get(i);
                TFOBookElementModel editElementModel = bookContentModel.getElementModel(elementModel.getElementId());
                if (editElementModel != null) {
                    LogUtils.dLog(EditBookModel.class.getName(), "editInsertText", "model", editElementModel.getElementContent(), "elementModel", elementModel.getElementContent());
                    return openDataProvider.editInsetText(elementModel.getElementFlag(), elementModel.getElementContent(),
                            copyBookModel.getBookId(), bookContentModel)
                            .doOnNext(new Action1<TFOBaseResponse<EditInsetTextObj>>() {
                                @Override
                                public void call(TFOBaseResponse<EditInsetTextObj> editInsetTextObjBaseResponse) {
                                    // On success, the page in the copy with the reply's content id
                                    // is replaced, at the same index, by the page model the server
                                    // returned.
                                    if (editInsetTextObjBaseResponse.success()) {
                                        editInsetTextObjBaseResponse.getData().getPage_model().getContentId();
                                        for (int i1 = 0; i1 < copyBookModel.getContentList().size(); i1++) {
                                            if (copyBookModel.getContentList().get(i1).getContentId().equals(editInsetTextObjBaseResponse.getData().getPage_model().getContentId())) {
                                                // remove and add at index i1 keep the list size and
                                                // page order unchanged, and the break stops after
                                                // the first page with that id.
                                                TFOBookContentModel oldModel = copyBookModel.getContentList().remove(i1);
                                                copyBookModel.getContentList().add(i1, editInsetTextObjBaseResponse.getData().getPage_model());
                                                TFOBookContentModel editModel = copyBookModel.getContentList().get(i1);
                                                // The right-page flag is only carried over when it
                                                // was set. A replaced page that was not a right page
                                                // keeps whatever the server model holds.
                                                if (oldModel.isRightPage()) {
                                                    editModel.setRightPage(true);
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            });
                }
            }
            return Observable.empty();
        });
    }


    private Observable<TFOBaseResponse<TFORemarkElementModel>> editBookMarkText(String orgContentMd5, GroupedObservable<Integer,
            TFOBookElementModel> group) {
        // The first page holding the element's parent is found. The parent's image remark and the
        // element's text are both set to orgContentMd5, not to the element's own content, and that
        // page's type is recorded for the request.
        return group.flatMap(model -> {
            TFOBookElementModel editModel = null;
            int contentType = 0;
            for (TFOBookContentModel bookContentModel : copyBookModel.getContentList()) {
                editModel = bookContentModel.getElementModel(model.getElementParentId());
                if (editModel != null) {
                    editModel.getImageContentExpand().setImageRemark(orgContentMd5);
                    model.getTextContentExpand().setTextContent(orgContentMd5);
                    model.setElementContent(orgContentMd5);
                    contentType = bookContentModel.getPageType();
                    break;
                }
            }
            // A second pass sets the same text on the first element that getCopyElementModel
            // returns for the parent id.
            for (TFOBookContentModel bookContentModel : copyBookModel.getContentList()) {
                TFOBookElementModel elementModel = bookContentModel.getCopyElementModel(model.getElementParentId());
                if (elementModel != null) {
                    elementModel.getTextContentExpand().setTextContent(orgContentMd5);
                    elementModel.setElementContent(orgContentMd5);
                    break;
                }
            }
            // If no page holds the parent, nothing is sent and this element yields no Boolean. The
            // second pass has still run by this point.
            if (editModel == null) {
                return Observable.empty();
            }

            // Sends the parent element together with the page type recorded above.
            return openDataProvider.editemark(copyBookModel.getBookId(), contentType, editModel);

        });
    }

    /**
     * 编辑文档下文本
     */
    private Observable<TFOBookElementModel> editDocText(String orgContentMd5, GroupedObservable<Integer, TFOBookElementModel> group) {
        return group.flatMap(new Func1<TFOBookElementModel, Observable<TFOBookElementModel>>() {
            @Override
            public Observable<TFOBookElementModel> call(TFOBookElementModel elementModel) {
                // Only the first page holding the parent element is touched. Flag 9 sets the
                // avatar name, flag 10 sets the avatar phone, and any other flag changes nothing
                // but still posts the event.
                for (TFOBookContentModel bookContentModel : copyBookModel.getContentList()) {
                    TFOBookElementModel model = bookContentModel.getElementModel(elementModel.getElementParentId());
                    if (model == null) {
                        continue;
                    }
                    if (elementModel.getElementFlag() == 9) {
                        model.getImageContentExpand().setAvatarName(elementModel.getElementContent());
                    } else if (elementModel.getElementFlag() == 10) {
                        model.getImageContentExpand().setAvatarPhone(elementModel.getElementContent());
                    }
                    EventBus.getDefault().post(new ChangeThisModelEvent(bookContentModel.getContentId(),
                            TFOChangeElementInfoObj.justEditOtherText(bookContentModel.getContentId(), model), false, "修改档案引起的父节点的信息变更"));
                    break;
                }
                // The element is emitted whether or not a parent was found, so each element in the
                // group produces exactly one downstream value.
                return Observable.just(elementModel);
            }
        });

    }

    /**
     * 编辑 书名和作者信息
     */
    private Observable<TFOBaseResponse<EditTextList>> editBookTitleOrAuthor(String orgContentMd5,
                                                                            GroupedObservable<Integer, TFOBookElementModel> group) {
        // Each edited element is expanded to every book element with the same flag, and their
        // content and gravity are overwritten in the copy before any request. A failed request
        // therefore leaves the copy already changed.
        return group.map(model -> {
            List<TFOBookElementModel> allElementByElementFlag = copyBookModel.getAllElementByElementFlag(model.getElementFlag());
            for (TFOBookElementModel elementModel : allElementByElementFlag) {
                elementModel.setElementContent(model.getElementContent());
                elementModel.getTextContentExpand().setGravity(model.getTextContentExpand().getGravity());
            }
            return allElementByElementFlag;
        }).flatMap(new Func1<List<TFOBookElementModel>, Observable<TFOBaseResponse<EditTextList>>>() {
            @Override
            public Observable<TFOBaseResponse<EditTextList>> call(List<TFOBookElementModel> editList) {
                // One editTextList request is made per edited element, carrying every element that
                // shares its flag.
                return openDataProvider.editTextList(editList);
            }
        });

    }

    @Override
    public Observable<TFOBaseResponse<ReFormat>> reformatLayout(String bookId, TFOBookContentModel e,
                                                                TFOBookContentModel e1, int selectorNum,
                                                                SimplePageTemplate template, boolean isAuto) {
        // A null result means the selection cannot be reformatted, so no request is made and
        // nothing is emitted. An empty list is still sent to reformat.
        List<TFOBookContentModel> contentModels = getChangeLayoutContentModels(e, e1, selectorNum, template);
        if (contentModels == null) {
            return Observable.empty();
        }
        return openDataProvider.reformat(bookId, template.getTemplateId(), contentModels, isAuto)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 获取当前需要reformat的集合
     */
    @Override
    public List<TFOBookContentModel> getChangeLayoutContentModels(TFOBookContentModel e, TFOBookContentModel e1,
                                                                  int selectorNum, SimplePageTemplate template) {
        // selectorNum 1 selects e, and any other value selects e1.
        List<TFOBookContentModel> contentModels = new ArrayList<>();
        TFOBookContentModel select = selectorNum == 1 ? e : e1;
        // Single page with a single template: only the selected page is reformatted.
        if (template.single() && select.isSingleTemplate()) { //单版面改的单模板
            contentModels.add(select);
        } else if (select.isSingleTemplate() && !template.single()) { //多版面改的单模板
            // Selecting the second page fails when the two pages have different parents or when e
            // is an insert page. equals is called on e's re-sub id, so that id must not be null.
            if (selectorNum == 2
                    && (!e.getReSubContentId().equals(e1.getReSubContentId())
                    || e.getContentType() == TFOBookContentModel.CONTENT_TYPE_INSERT_PAGE)) {
                return null;
            }

            // Same parent: both pages are reformatted when both are ordinary content, and only e
            // is reformatted when e1 is an insert page. Any other mix yields an empty list.
            // Example: selectorNum 2 with both pages CONTENT under one parent gives [e, e1].
            if (e.getReSubContentId().equals(e1.getReSubContentId())) { //都是同一个父节点的引起的改变
                if (e.getContentType() == TFOBookContentModel.CONTENT_TYPE_CONTENT &&
                        e1.getContentType() == TFOBookContentModel.CONTENT_TYPE_CONTENT) {
                    contentModels.add(e);
                    contentModels.add(e1);
                } else if (e1.getContentType() == TFOBookContentModel.CONTENT_TYPE_INSERT_PAGE) {
                    contentModels.add(e);
                }
            } else {
                // Different parents can only reach here with a selector other than 2. Only
                // selector 1 adds e, and any other value leaves the list empty.
                if (selectorNum == 1) {
                    contentModels.add(e);
                }
            }
        } else if (!select.isSingleTemplate() && template.single()) {
            // When the selected page is not on a single template, both pages are reformatted
            // whichever template is chosen.
            contentModels.add(e);
            contentModels.add(e1);
        } else if (!select.isSingleTemplate() && !template.single()) {
            contentModels.add(e);
            contentModels.add(e1);
        }

        return contentModels;
    }

    @Override
    public TFOBookModel getCopyBookModel() {
        // Returns the shared copy itself, so callers see, and can change, the same objects the
        // edit methods mutate.
        return copyBookModel;
    }
}
