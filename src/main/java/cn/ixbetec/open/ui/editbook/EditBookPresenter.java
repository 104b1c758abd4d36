/*
 * Presenter for the book editor: it takes view events, edits the copy book model supplied by the
 * edit-book model, and tells the view to refresh. Edits are not saved right away. Added, deleted
 * and changed content IDs build up in three lists, each element change is added to changeSteps,
 * and saveEditState sends all of it to the model and clears the lists on success. attachView must
 * run first, because it creates the subscription container used by every async call and captures
 * the starting content IDs and page scale. onPause and onResume swap the cached book scale between
 * that starting value and the view's current scale.
 */
package cn.ixbetec.open.ui.editbook;

import android.text.TextUtils;
import android.view.View;

import cn.ixbetec.open.api.bean.obj.TFBookBackgroundModel;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookImageModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOChangeElementInfoObj;
import cn.ixbetec.open.api.bean.response.CoverColor;
import cn.ixbetec.open.api.bean.response.CoverTemplateInfo;
import cn.ixbetec.open.api.bean.response.ReFormat;
import cn.ixbetec.open.api.bean.response.SimplePageTemplate;
import cn.ixbetec.open.event.ChangeThisModelEvent;
import cn.ixbetec.open.managers.interfaces.IEditStickers;
import cn.ixbetec.open.model.BookModelCache;
import cn.ixbetec.open.util.LogUtils;
import cn.ixbetec.open.util.rxutils.SchedulersCompat;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.open.view.EditBookPodView;
import cn.ixbetec.open.view.StickerView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditBookPresenter implements EditBookContract.IEditPresenter {


    /**
     * Builds the copy book model that every edit here changes, and runs the async text edit,
     * relayout and save calls.
     */
    private EditBookContract.IEditBookModel editBookModel;

    public EditBookPresenter(EditBookContract.IEditBookView editBookView) {
        this.editBookView = editBookView;
        editBookModel = new EditBookModel();
    }


    private EditBookContract.IEditBookView editBookView;

    /**
     * curImageCount is set by calcImageCount and updateImageCount, and notifyChangeModel and
     * deletePage adjust it. savedStepIndex is the number of changeSteps that existed at the last
     * successful save.
     */
    private int curImageCount, savedStepIndex;

    /**
     * These three lists are the pending change set for saveEditState and decide hasAnyChange.
     * notifyChangeModel skips duplicate IDs in changedContentIDs, but the other two lists accept
     * repeats.
     */
    private List<String> changedContentIDs = new LinkedList<>();
    private List<String> deletedContentIDs = new LinkedList<>();
    private List<String> addContentIDs = new LinkedList<>();

    /**
     * Ordered log of element add, edit and delete steps. Only the first savedStepIndex entries
     * count as saved.
     */
    private ArrayList<TFOChangeElementInfoObj> changeSteps = new ArrayList<>();
    /**
     * Content IDs at attach time, sent with each save so the model can compare against the
     * starting book.
     */
    private List<String> orgContentIDs;

    /**
     * Created in attachView. Any async call made before that throws on add because this is still
     * null.
     */
    private CompositeSubscription compositeSubscription;

    // 为每个元素重新生成ID，并同步更新引用它的子元素的父ID
    private void initElementId(TFOBookContentModel resultCon){

        if(resultCon.isRightPage()){
            resultCon.setRightPage(true);
        }


        // One element at a time: first, every element in the same content whose parent ID equals
        // the old ID is pointed to the new ID, and only then is the element's own ID replaced.
        // Example: A has ID 5 and child B has parent 5. A becomes N1, so B's parent becomes N1.
        // Later B becomes N2, and only elements whose parent was B's old ID change. The inner scan
        // covers the whole list, so children that come before their parent are also updated.
        for(int j = 0;j<resultCon.getElementList().size();j++){
            TFOBookElementModel elementMo = resultCon.getElementList().get(j);
            long neId = System.nanoTime();


            long orgId = elementMo.getElementId();

            for(TFOBookElementModel cEl:resultCon.getElementList()){

                if(cEl.getElementParentId() == orgId){

                    cEl.setElementParentId(neId);
                }
            }
            elementMo.setElementId(neId);



        }
    }

    /**
     * Removes the element by ID from both visible pages, then rebuilds it from the matching
     * sticker view and places it again through tempSaveEditState. The removal comes first so that
     * placing it again does not leave two copies. The fragment's content view must implement
     * IEditStickers, or the cast fails. A sticker hidden with GONE is written back marked deleted,
     * not dropped.
     */
    private void tempSave(EditBookPodView editBookPodView, long elementId) {
        TFOBookContentModel curLeftModel = getLeftModel(editBookPodView);
        TFOBookContentModel curRightModel = getRightModel(editBookPodView);

        if(curRightModel !=null){
            curRightModel.removeElement(elementId);
        }

        if(curLeftModel !=null){
            curLeftModel.removeElement(elementId);
        }

        StickerView targetStickerView = null;
        // Every sticker whose element ID matches is written back, so if more than one view holds
        // the ID, each one is added.
        List<StickerView> stickerViews = ((IEditStickers)editBookPodView.getCurFragment().getPageView().getContentView()).getStickerViews();
        for (StickerView stickerView : stickerViews) {

            if (stickerView.getElementModel().getElementId() != elementId) {
                continue;
            }

            targetStickerView = stickerView;
            TFOBookElementModel newElementModel = targetStickerView.getFixedElementModel();
            newElementModel.setElementDeleted(targetStickerView.getVisibility() == View.GONE);

            tempSaveEditState(newElementModel,curLeftModel,curRightModel);
        }

    }

    @Override
    public void attachView() {
        compositeSubscription = new CompositeSubscription();
        orgContentIDs = getCopyBookModel().getAllContentIds();
        orgScale = getOrgScale();
    }

    @Override
    public void detachView() {
        if (compositeSubscription != null && compositeSubscription.hasSubscriptions() && !compositeSubscription.isUnsubscribed()) {
            compositeSubscription.clear();
            compositeSubscription.unsubscribe();

        }
    }

    /**
     * In landscape, left and right pages share one coordinate space twice the book width wide, so
     * the element's side is decided by its left edge. In portrait, everything goes on right_M, and
     * left_M may be null because getLeftModel returns null for a single page.
     */
    private void tempSaveEditState(TFOBookElementModel elementModel, TFOBookContentModel left_M, TFOBookContentModel right_M) {

        if (getCopyBookModel().isLandScape()) {

            if (elementModel.isRight()) {
                // Moves a right-page element into spread coordinates. Example: with book width
                // 100, left 30 becomes 130. Math.ceil rounds the sum up to a whole number.
                elementModel.setElementLeft((float) Math.ceil(elementModel.getElementLeft() + getCopyBookModel().getBookWidth()));
            }


            // Example with width 100: left 80 and element width 40 covers 80 to 120, so it crosses
            // the page edge. The copy is shifted to left -20 on the right page and marked as an
            // assist element, while the original stays on the left page.
            if (elementModel.getElementLeft() < getCopyBookModel().getBookWidth() && elementModel.getElementLeft() + elementModel.getElementWidth() > getCopyBookModel().getBookWidth()) {
                // 说明触及了裁切线，需要在右侧增加一个element
                TFOBookElementModel emptyRightElement = new TFOBookElementModel();
                emptyRightElement.setBookElementModel(elementModel);
                emptyRightElement.setElementLeft(emptyRightElement.getElementLeft() - getCopyBookModel().getBookWidth());
                emptyRightElement.setElementAssist(1);
                emptyRightElement.setElementExceedAlpha(1);
                emptyRightElement.setRight(true);
                right_M.getElementList().add(emptyRightElement);

                elementModel.setElementExceedAlpha(1);

            }

            // Converts back to page coordinates. Example: left 130 becomes 30 on the right page.
            // Anything below the book width stays on the left page.
            if (elementModel.getElementLeft() >= getCopyBookModel().getBookWidth()) {
                elementModel.setElementLeft(elementModel.getElementLeft() - getCopyBookModel().getBookWidth());
                elementModel.setRight(true);
                right_M.getElementList().add(elementModel);
            } else {
                elementModel.setRight(false);
                left_M.getElementList().add(elementModel);
            }
        } else {
            right_M.getElementList().add(elementModel);
        }
    }

    @Override
    public void calcImageCount(int curPageIndex) {
        // The count runs on the computation schedulers. The last page index depends on
        // orientation: with 10 contents, a landscape spread shows two per page, so the last index
        // is 10/2 = 5, while portrait uses 9. If an error occurs, curImageCount keeps its old
        // value and setupViews is not called.
        Subscription calcImage = getCopyBookModel().calcImageCount().compose(SchedulersCompat.<Integer>applyComputationSchedulers())
                .subscribe(integer -> {
                    curImageCount = integer;

                    editBookView.setupViews(getCopyBookModel().getBookId(), getCopyBookModel().getBookType(),
                            getCopyBookModel().getBookWidth(), getCopyBookModel().getBookHeight(), getCopyBookModel().getBookOrientation(),
                            curPageIndex == 0 || curPageIndex == (getCopyBookModel().isLandScape() ? getCopyBookModel().getContentList().size() / 2 : getCopyBookModel().getContentList().size() - 1));

                }, e -> {
                });


        compositeSubscription.add(calcImage);


    }

    @Override
    public void addPage(String contentId, List<TFOBookContentModel> contentModels) {

        // Only the first content with a matching ID is used. The new pages go right after it.
        // Example: a match at index 3 with two models puts them at 4 and 5, and contentPage
        // increases by 2.
        int index = -1;
        for (int i = 0; i < getCopyBookModel().getContentList().size(); i++) {
            if (getCopyBookModel().getContentList().get(i).getContentId().equals(contentId)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            getCopyBookModel().getContentList().addAll(index + 1, contentModels);
            getCopyBookModel().setContentPage(getCopyBookModel().getContentPage() + contentModels.size());

            for (int j = 0; j < contentModels.size(); j++) {
                contentModels.get(j).setRightPage(contentModels.get(j).isRightPage());
            }
            for(TFOBookContentModel content:contentModels){
                addContentIDs.add(content.getContentId());
            }

            // A mode of 1 marks this refresh as pages added. deletePage passes -1 and plain edits
            // pass 0.
            editBookView.updateBookData(1, getCopyBookModel());
        } else {
            editBookView.showTipMsg("增加页面失败");
        }
    }

    @Override
    public void changeContentModel(TFOBookContentModel editedContent) {
        editedContent.setRightPage(editedContent.isRightPage());
        // Replaces the content in place, so the page order stays the same. If no content has the
        // edited ID, nothing changes; the edited content is not added to the list.
        int replaceIndex = -1;
        for (int i = 0; i < getCopyBookModel().getContentList().size(); i++) {
            if (getCopyBookModel().getContentList().get(i).getContentId()
                    .equals(editedContent.getContentId())) {
                replaceIndex = i;
                break;
            }
        }
        if (replaceIndex >= 0) {
            getCopyBookModel().getContentList().remove(replaceIndex);
            getCopyBookModel().getContentList().add(replaceIndex, editedContent);
        }
    }

    @Override
    public void changeContentModels(List<TFOBookContentModel> editedContents) {
        for (TFOBookContentModel editedContent : editedContents) {
            changeContentModel(editedContent);
        }
    }

    @Override
    public String changeElementModel(TFOBookElementModel editedElement) {

        // Contents with template flag 2 can hold both halves of one element under the same ID,
        // told apart by elementAssist. There the search does not stop, and it does not set
        // contentId. An exact ID and assist match copies the whole element. An ID-only match
        // copies only the text and image-crop fields, so that half keeps its own position. In all
        // other contents, the first ID match is fully copied and its content ID returned. The
        // result is null if matches were found only in flag-2 contents, or nowhere.
        String contentId = null;
        Outer:
        for (TFOBookContentModel content : getCopyBookModel().getContentList()) {
            if (content.getTemplateFlag() == 2) {
                for (TFOBookElementModel element : content.getElementList()) {
                    if (element.getElementId() == editedElement.getElementId()
                            && element.getElementAssist() == editedElement.getElementAssist()) {
                        element.setBookElementModel(editedElement);

                    } else if (element.getElementId() == editedElement.getElementId()) {



                        element.setElementContent(editedElement.getElementContent());
                        // Both the stored and the edited element must have a non-null image expand
                        // object here.
                        element.getImageContentExpand().setImageUrl(editedElement.getImageContentExpand().getImageUrl());

                        element.getImageContentExpand().setImageScale(editedElement.getImageContentExpand().getImageScale());
                        element.getImageContentExpand().setImageWidth(editedElement.getImageContentExpand().getImageWidth());
                        element.getImageContentExpand().setImageHeight(editedElement.getImageContentExpand().getImageHeight());
                        element.getImageContentExpand().setImageStartPointX(editedElement.getImageContentExpand().getImageStartPointX());
                        element.getImageContentExpand().setImageStartPointY(editedElement.getImageContentExpand().getImageStartPointY());
                        element.getImageContentExpand().setImageRotation(editedElement.getImageContentExpand().getImageRotation());

                        element.getImageContentExpand().setImageOrientation(editedElement.getImageContentExpand().getImageOrientation());

                    }
                }
            } else {
                for (TFOBookElementModel element : content.getElementList()) {
                    if (element.getElementId() == editedElement.getElementId()) {
                        element.setBookElementModel(editedElement);
                        contentId = content.getContentId();
                        break Outer;
                    }
                }
            }
        }
        return contentId;
    }

    @Override
    public boolean checkMaxImageCount() {
        // Checks the current count. The overload at the end of the class checks the count the
        // caller passes instead.
        return getCopyBookModel().checkMaxImageCount(curImageCount);
    }

    @Override
    public void deletePage(List<String> curPageContentIds) {
        // Every requested ID is recorded as deleted before the search, including any that are not
        // in the book.
        deletedContentIDs.addAll(curPageContentIds);
        // The loop runs backwards so that removing index i does not shift the indexes still to be
        // visited. Each found ID is removed from the caller's own list, which ends up holding only
        // the IDs that were not found. The loop stops as soon as that list is empty.
        for (int i = getCopyBookModel().getContentList().size() - 1; i >= 0; i--) {
            if (curPageContentIds.contains(getCopyBookModel().getContentList().get(i).getContentId())) {
                // Only body content pages are counted in contentPage, so deleting other content
                // types leaves the count unchanged.
                if (getCopyBookModel().getContentList().get(i).getContentType() == TFOBookContentModel.CONTENT_TYPE_CONTENT) {
                    getCopyBookModel().setContentPage(getCopyBookModel().getContentPage() - 1);
                }
                curPageContentIds.remove(getCopyBookModel().getContentList().get(i).getContentId());

                TFOBookContentModel conModel = getCopyBookModel().getContentList().remove(i);

                // Each element on the removed content is logged as a delete step, and its visible
                // images are subtracted from the running count.
                for(TFOBookElementModel element:conModel.getElementList()){
                    TFOChangeElementInfoObj stepModel = TFOChangeElementInfoObj.genDeleteElement(conModel.getContentId(),element);
                    changeSteps.add(stepModel);
                }

                int newImageCount = conModel.getVisibleImageCount();
                updateImageCount(curImageCount - newImageCount);

            }
            if (curPageContentIds.size() == 0) {
                break;
            }
        }
        editBookView.updateBookData(-1, getCopyBookModel());
    }

    @Override
    public void editBookText(final String contentId, final List<TFOBookElementModel> elementModels, final String largedTextFontId, final List<String> elementIds) {


        // elementModels must not be empty, because the first element's text is read for logging.
        LogUtils.dLog("orgContent", contentId, "editedModels size", String.valueOf(elementModels.size()), "editedModels text", elementModels.get(0).getElementContent());

        Subscription ops = editBookModel.editBookText(contentId, elementModels).compose(SchedulersCompat.<Boolean>applyIoSchedulers())
                .doOnSubscribe(() -> {
                })
                .doOnTerminate(() -> editBookView.dismissDialog())
                .subscribe((success) -> {
                    // On success, one change event is posted for each edited element, all with the
                    // first entry of elementIds, so elementIds must not be empty. The dialog is
                    // dismissed on both success and error.
                    if (success) {
                        for(TFOBookElementModel elementModel:elementModels){
                            EventBus.getDefault().post(new ChangeThisModelEvent(largedTextFontId,TFOChangeElementInfoObj.genAddOrEditElement(largedTextFontId,elementModel,elementIds.get(0)), false,"修改文字"));
                        }

                        editBookView.updateBookData(0, getCopyBookModel());

                    }
                }, e -> {
                });


        compositeSubscription.add(ops);

    }

    @Override
    public List<String> getAllContentIds() {
        return getCopyBookModel().getAllContentIds();
    }

    @Override
    public TFOBookModel getCopyBookModel() {
        return editBookModel.getCopyBookModel();
    }

    @Override
    public int getCurImageCount() {
        return curImageCount;
    }

    @Override
    public TFOBookContentModel getFocusContentModel(EditBookPodView bookView) {

        // In landscape, page side 1 selects the left content and 2 the right. Any other side, and
        // every portrait case, falls back to the right content.
        if(getCopyBookModel().isLandScape()){
            if(bookView.getCurrentPageSide() == 1){

                return getLeftModel(bookView);
            }else if(bookView.getCurrentPageSide() == 2){
                return getRightModel(bookView);

            }
        }
        return getRightModel(bookView);
    }

    @Override
    public TFOBookContentModel getLeftModel(BookPodView podView) {
        List<TFOBookContentModel> tempContents = podView.getCurrentPageData();
        // A single content means a one-page view with no left page, so the result is null.
        // Otherwise index 0 is the left page. An empty list throws.
        return tempContents.size() == 1 ? null : tempContents.get(0);
    }

    @Override
    public float getOrgScale() {
        return BookModelCache.getInstance().getBookScale();
    }

    @Override
    public TFOBookContentModel getRightModel(BookPodView podView) {
        List<TFOBookContentModel> tempContents = podView.getCurrentPageData();
        // With one content, that content counts as the right page; with two, index 1 is the right
        // page. An empty list throws.
        return tempContents.size() == 1 ? tempContents.get(0) : tempContents.get(1);
    }

    @Override
    public List<TFOChangeElementInfoObj> getSavedStep() {
        // This is a view backed by changeSteps, not a copy. Adding to changeSteps after taking it
        // makes the view throw when used.
        return changeSteps.subList(0, savedStepIndex);
    }

    @Override
    public boolean hasAnyChange() {
        boolean hasChange = false;
        // Only the three ID lists are checked. Steps in changeSteps alone do not count as a
        // change.
        if (changedContentIDs.size() > 0 || deletedContentIDs.size() > 0 || addContentIDs.size() > 0) {
            hasChange = true;
        }
        return hasChange;
    }

    @Override
    public boolean hasSavedStep() {
        return savedStepIndex > 0;
    }

    @Override
    public boolean isSave() {
        return save;
    }

    @Override
    public void notifyBgColorChange(BookPodView podView, CoverColor coverColor) {
        // This throwaway content model only carries the color to the controller view. The color is
        // applied to the live page view; it is not written into the copy book model here.
        TFOBookContentModel editBookContent = new TFOBookContentModel();
        editBookContent.setPageColor(coverColor.getCoverBackgroundColor());

        editBookView.showControllerViewCurrentItem(editBookContent);
        podView.getCurFragment().getPageView().setPageColor(coverColor.getCoverBackgroundColor());

        EventBus.getDefault().post(new ChangeThisModelEvent(false, "修改背景色"));
        editBookView.updateBookData(0, getCopyBookModel());
    }


    @Override
    public void notifyBgImageChange(EditBookPodView podView, TFBookBackgroundModel backgroundModel) {
        // A single background goes on the focused page only. Otherwise both pages get an image, so
        // this must be a two-page spread, or getLeftModel returns null.
        if(backgroundModel.single()){
            getFocusContentModel(podView).setPageImage(backgroundModel.getBackgroundLeft());
        }else{
            getLeftModel(podView).setPageImage(backgroundModel.getBackgroundLeft());
            getRightModel(podView).setPageImage(backgroundModel.getBackgroundRight());
        }

        editBookView.showControllerViewCurrentItem(getFocusContentModel(podView));
        editBookView.onChangeBgImage(backgroundModel);
        EventBus.getDefault().post(new ChangeThisModelEvent(false, "修改背景图片"));
    }

    @Override
    public void notifyBookDataChange() {
        editBookView.showBook(getCopyBookModel());
    }

    @Override
    public void notifyChangeModel(EditBookPodView podView, ChangeThisModelEvent changeThisModelEvent) {
        // Every content shown on the current page is marked changed, plus the event's own content
        // ID if it has one. contains checks prevent duplicates.
        List<TFOBookContentModel> contentModels = podView.getCurrentPageData();
        for (TFOBookContentModel item : contentModels) {

            if(!changedContentIDs.contains(item.getContentId())){
                changedContentIDs.add(item.getContentId());
            }

        }
        if(!TextUtils.isEmpty(changeThisModelEvent.getContentId())){
                if (!changedContentIDs.contains(changeThisModelEvent.getContentId())) {
                    changedContentIDs.add(changeThisModelEvent.getContentId());
                }

        }
        // The step is logged for getSavedStep, and the running image count moves by the step's
        // reported image change.
        if(changeThisModelEvent.getChangeElementInfo() !=null){


            changeSteps.add(changeThisModelEvent.getChangeElementInfo());
            int imagCount = changeThisModelEvent.getChangeElementInfo().changeImageCount();
            curImageCount += imagCount;
        }



        changeThisModelEvent.isTempSave();
    }

    @Override
    public void notifyControllerViewChange(BookPodView podView) {
        // A positive toScale tells onResume that the view scale has been seen since attach.
        // outFrontEdge is true on the first and last page indexes.
        toScale = podView.getPageScale();
        boolean outFrontEdge = podView.getCurrentIndex() == 0 || podView.getCurrentIndex() == podView.getPageCount() - 1;

        TFOBookContentModel leftContentModel = getLeftModel(podView);
        TFOBookContentModel rightContentModel = getRightModel(podView);


        editBookView.setupControllerViewData(outFrontEdge, leftContentModel, rightContentModel);
        // Second overload of the same call, passing content IDs instead of models. A null ID is
        // passed for a page that is missing.
        editBookView.setupControllerViewData(outFrontEdge,leftContentModel == null?null:leftContentModel.getContentId() ,rightContentModel ==null? null:rightContentModel.getContentId());
    }


    @Override
    public void notifyElementChange(final ChangeThisModelEvent changeThisModelEvent, List<TFOBookElementModel> editedElements) {
        // Edits are applied to the copy model first, so by the time the caller's event is posted
        // the model already holds the change.
        for (TFOBookElementModel editedElement : editedElements) {
            changeElementModel(editedElement);

        }
        EventBus.getDefault().post(changeThisModelEvent);
        editBookView.updateBookData(0, getCopyBookModel());
    }




    @Override
    public void notifyLayoutChange(final EditBookPodView podView, SimplePageTemplate simplePageTemplate) {

        TFOBookContentModel leftContentModel = getLeftModel(podView);
        TFOBookContentModel rightContentModel = getRightModel(podView);
        int contentSide = podView.getCurrentPageSide();

        // 重新排版
        Subscription reFormatLayout = editBookModel.reformatLayout(getCopyBookModel().getBookId(), leftContentModel, rightContentModel, contentSide, simplePageTemplate,false)
                .doOnSubscribe(() -> editBookView.showProgressDialog("正在重新排版"))
                .doOnTerminate(() -> editBookView.dismissDialog())
                .subscribe(response -> {
                    // A null response and an error both show the layout-failed tip and leave the
                    // book unchanged.
                    if (response == null) {
                        editBookView.showTipMsg("排版失败");
                    } else {


                        // Added pages get fresh element IDs through initElementId, so they cannot
                        // clash with IDs already in the book.
                        for(TFOBookContentModel resultCon:response.getData().getAddContentList()){
                            initElementId(resultCon);
                        }


                        // Replacement pages get the same ID refresh, inline, so that a split
                        // element's second half can be re-linked. Pages are handled in order, so
                        // page i-1 already has its new IDs when page i is processed.
                        for(int i = 0;i<response.getData().getContentList().size();i++){
                            TFOBookContentModel resultCon = response.getData().getContentList().get(i);
                            if(resultCon.isRightPage()){
                                resultCon.setRightPage(true);
                            }

                            for(int j = 0;j<resultCon.getElementList().size();j++){
                                TFOBookElementModel elementMo = resultCon.getElementList().get(j);
                                long neId = System.nanoTime();



                                long orgId = elementMo.getElementId();

                                for(TFOBookElementModel cEl:resultCon.getElementList()){

                                    if(cEl.getElementParentId() == orgId){

                                        cEl.setElementParentId(neId);
                                    }
                                }
                                elementMo.setElementId(neId);

                                // An assist element on page i takes the ID of an assist-0 element
                                // on page i-1 with the same content and the same top position, so
                                // changeElementModel later finds both halves under one ID. If
                                // several match, the last one wins. Element content must not be
                                // null, and tops are compared exactly.
                                if(elementMo.getElementAssist() == 1){

                                    if(i>0){
                                        for(int j1 =0;j1 <response.getData().getContentList() .get(i-1).getElementList().size();j1++){
                                            TFOBookElementModel tempEl = response.getData().getContentList().get(i-1).getElementList().get(j1);
                                            if(tempEl.getElementContent().equals(elementMo.getElementContent())
                                                    && tempEl.getElementTop() == elementMo.getElementTop() && tempEl.getElementAssist() == 0){

                                                elementMo.setElementId(tempEl.getElementId());
                                            }
                                        }
                                    }
                                }



                            }
                        }

                        // Replaced pages keep their positions. Extra pages are then inserted right
                        // after the last returned page, which also records their IDs in
                        // addContentIDs and triggers a refresh with mode 1.
                        changeContentModels(response.getData().getContentList());

                        if (response.getData().getAddContentList() != null && response.getData().getAddContentList().size() > 0) {
                            editBookView.showTipMsg("更换排版布局，剩下的图片新增了两页~");
                            addPage(response.getData().getContentList().get(response.getData().getContentList().size() - 1).getContentId(), response.getData().getAddContentList());
                        }

                        editBookView.onChangeFocusPage(podView.getCurrentPageSide());
                        editBookView.showControllerViewCurrentItem(getFocusContentModel(podView));


                        EventBus.getDefault().post(new ChangeThisModelEvent(false, "重新排版"));
                        editBookView.updateBookData(0, getCopyBookModel());
                    }
                }, e -> {
                    editBookView.showTipMsg("排版失败");
                });
        compositeSubscription.add(reFormatLayout);
    }

    @Override
    public void notifyPendant(EditBookPodView podView,TFOBookImageModel imageModel,boolean isRight) {
        // The image is scaled to the book type before the pendant element is built from it. The
        // pendant is added to the focused content, and its add step has no element ID.
        imageModel.setImageScale(getCopyBookModel().getBookTypeScale());
        TFOBookElementModel newElement = TFOBookElementModel.genPendantElement(imageModel, getCopyBookModel().getPodType());
        newElement.setRight(isRight);
        TFOBookContentModel curContent = getFocusContentModel(podView);
        curContent.getElementList().add(newElement);

        EventBus.getDefault().post(new ChangeThisModelEvent(curContent.getContentId(), TFOChangeElementInfoObj.genAddOrEditElement(curContent.getContentId(),newElement,null), false, "增加挂件"));
        editBookView.updateBookData(0, getCopyBookModel());
    }

    @Override
    public void notifyTemplateChange(CoverTemplateInfo coverTemplateInfo) {
        if (coverTemplateInfo == null || coverTemplateInfo.getContentList().size() == 0) {
            return;
        }
        // The first content's template ID drives both the controller preview and the book's
        // template ID. It must be a numeric string, or Integer.valueOf throws.
        String coverTemplateId = coverTemplateInfo.getContentList().get(0).getTemplateId();
        TFOBookContentModel editBookContent = new TFOBookContentModel();
        editBookContent.setTemplateId(coverTemplateId);
        editBookView.showControllerViewCurrentItem(editBookContent);
        List<TFOBookContentModel> contents = coverTemplateInfo.getContentList();
        if (contents == null || contents.size() == 0) {
            return;
        }
        changeContentModels(contents);
        getCopyBookModel().setTemplateId(Integer.valueOf(coverTemplateId));

        // One event is posted for each replaced cover content, so each is reported by its own
        // content ID.
        for (TFOBookContentModel item : contents) {
            EventBus.getDefault().post(new ChangeThisModelEvent(item.getContentId(), null, false, "编辑封面"));
        }
        editBookView.updateBookData(0, getCopyBookModel());
    }
    /**
     * orgScale is read in attachView and written back to the cache on pause. The value -1 for
     * toScale means no controller change has been seen yet.
     */
    private float orgScale = 1.0f;
    private float toScale = -1.0f;

    @Override
    public void onPause() {
        BookModelCache.getInstance().setBookScale(orgScale);
    }

    @Override
    public void onResume() {
        // The view's current scale is cached only after notifyControllerViewChange has recorded a
        // positive page scale. Before that, the scale written by onPause stays.
        if (toScale > 0) {
            BookModelCache.getInstance().setBookScale(editBookView.getBookViewScale());
        }

    }

    /**
     * Set after the first successful save and never reset here.
     */
    boolean save = false;
    @Override
    public void saveEditState(boolean closePage) {
        // On success, the three pending lists are cleared and savedStepIndex moves to the end of
        // changeSteps, so getSavedStep covers every step logged so far. On error, only the message
        // is shown and the lists stay as they were, so a later save sends them again.
        Subscription saveResult = editBookModel.editPod(addContentIDs, deletedContentIDs, changedContentIDs, orgContentIDs)
                .doOnSubscribe(() -> {
                    editBookView.showProgressDialog("正在保存...");
                })
                .doOnTerminate(() -> editBookView.dismissDialog())
                .subscribe((response) -> {
                    changedContentIDs.clear();
                    deletedContentIDs.clear();
                    addContentIDs.clear();
                    save = true;
                    savedStepIndex = changeSteps.size();
                    if (closePage) {
                        editBookView.closePage();
                    }
                    editBookView.showTipMsg("保存成功");
                }, e -> {
                    editBookView.showTipMsg(e.getMessage());
                });
        compositeSubscription.add(saveResult);
    }

    @Override
    public boolean screenOrientation() {
        return getCopyBookModel().isLandScape();
    }

    @Override
    public void updateImageCount(int curImageCount) {
        // Replaces the count outright; it does not add to it. deletePage passes the already
        // reduced total.
        this.curImageCount = curImageCount;
    }

    @Override
    public boolean checkMaxImageCount(int addCount) {
        // Checks the given count, not curImageCount.
        return getCopyBookModel().checkMaxImageCount(addCount);
    }
}
