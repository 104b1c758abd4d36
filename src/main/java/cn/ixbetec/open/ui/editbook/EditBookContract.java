/*
 * Declares no code, only the calls between the three roles. The presenter's methods take
 * BookPodView and EditBookPodView instances and change events as arguments. The model's text edit,
 * pod edit and relayout answer through rx Observables that a caller must subscribe to for the
 * result, while its layout preview and book copy return at once.
 */
package cn.ixbetec.open.ui.editbook;

import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFBookBackgroundModel;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookImageModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOChangeElementInfoObj;
import cn.ixbetec.open.api.bean.response.CoverColor;
import cn.ixbetec.open.api.bean.response.CoverTemplateInfo;
import cn.ixbetec.open.api.bean.response.EditPod;
import cn.ixbetec.open.api.bean.response.ReFormat;
import cn.ixbetec.open.api.bean.response.SimplePageTemplate;
import cn.ixbetec.open.event.ChangeThisModelEvent;
import cn.ixbetec.open.view.BookPodView;
import cn.ixbetec.open.view.EditBookPodView;

import rx.Observable;

import java.util.List;

/**
 * The book editor: its screen, its presenter, and the model that edits a copy of the book.
 */
public interface EditBookContract {

    /**
     * Only getBookViewScale returns a value; every other call is void, so the screen reports
     * nothing back through this interface except its scale.
     */
    interface IEditBookView {
        void setupViews(String bookId, long bookType, float bookWidth, float bookHeight, int orientation, boolean outFrontEdge);

        void updateBookData(int changeCount, TFOBookModel bookModel);

        void showBook(TFOBookModel bookModel);

        void showTipMsg(String msg);

        void showProgressDialog(String msg);

        void dismissDialog();

        void showControllerViewCurrentItem(TFOBookContentModel contentModel);

        void onChangeBgImage(TFBookBackgroundModel backgroundModel);

        void onChangeFocusPage(int pageSide);

        /**
         * Overloaded: the pair of pages for the controller can be given as content models or as
         * content ids, and the outFrontEdge flag is the same one setupViews takes.
         */
        void setupControllerViewData(boolean outFrontEdge, TFOBookContentModel leftContentModel, TFOBookContentModel rightContentModel);

        void setupControllerViewData(boolean outFrontEdge, String leftContentId, String rightContentId);

        float getBookViewScale();

        void closePage();
    }

    interface IEditPresenter {
        /**
         * attachView and detachView take no view argument, so the screen a presenter works with is
         * not passed in through them.
         */
        void attachView();

        void detachView();

        void onPause();

        void onResume();

        void calcImageCount(int curPageIndex);

        void addPage(String contentId, List<TFOBookContentModel> contentModels);

        void changeContentModel(TFOBookContentModel editedContent);

        void changeContentModels(List<TFOBookContentModel> editedContents);

        /**
         * Unlike changeContentModel, which is void, this answers a String.
         */
        String changeElementModel(TFOBookElementModel editedElement);

        boolean checkMaxImageCount();

        boolean checkMaxImageCount(int addCount);

        void deletePage(List<String> curPageContentIds);

        void editBookText(String contentId, List<TFOBookElementModel> elementModels, String largedTextFontId, List<String> elementIds);

        List<String> getAllContentIds();

        /**
         * Also declared on IEditBookModel, so a screen can reach the edited copy through the
         * presenter alone.
         */
        TFOBookModel getCopyBookModel();

        int getCurImageCount();

        TFOBookContentModel getFocusContentModel(EditBookPodView bookView);

        TFOBookContentModel getLeftModel(BookPodView podView);

        TFOBookContentModel getRightModel(BookPodView podView);

        float getOrgScale();

        List<TFOChangeElementInfoObj> getSavedStep();

        boolean hasAnyChange();

        boolean hasSavedStep();

        boolean isSave();

        void notifyBgColorChange(BookPodView podView, CoverColor coverColor);

        void notifyBgImageChange(EditBookPodView podView, TFBookBackgroundModel backgroundModel);

        void notifyBookDataChange();

        void notifyChangeModel(EditBookPodView podView, ChangeThisModelEvent changeThisModelEvent);

        void notifyControllerViewChange(BookPodView podView);

        void notifyElementChange(ChangeThisModelEvent changeThisModelEvent, List<TFOBookElementModel> editedElements);

        void notifyLayoutChange(EditBookPodView podView, SimplePageTemplate simplePageTemplate);

        void notifyPendant(EditBookPodView podView, TFOBookImageModel imageModel, boolean isRight);

        void notifyTemplateChange(CoverTemplateInfo coverTemplateInfo);

        void saveEditState(boolean closePage);

        boolean screenOrientation();

        void updateImageCount(int curImageCount);
    }

    /**
     * Holds no view types: every argument is an id, a model, a template, a plain number or a flag.
     */
    interface IEditBookModel {
        Observable<Boolean> editBookText(String orgContent, List<TFOBookElementModel> editedModels);

        /**
         * Takes four lists of content ids and answers with an EditPod wrapped in TFOBaseResponse.
         */
        Observable<TFOBaseResponse<EditPod>> editPod(List<String> deleteContentId, List<String> canUpdateList,
                                                     List<String> addContentIds, List<String> newSubContentIds);

        /**
         * Shares its page pair, selectorNum and template with getChangeLayoutContentModels. This
         * one also takes the book id and isAuto and answers through an Observable with a ReFormat,
         * while the other returns the content models at once.
         */
        Observable<TFOBaseResponse<ReFormat>> reformatLayout(String bookId, TFOBookContentModel e, TFOBookContentModel e1,
                                                             int selectorNum, SimplePageTemplate template, boolean isAuto);

        List<TFOBookContentModel> getChangeLayoutContentModels(TFOBookContentModel e, TFOBookContentModel e1,
                                                               int selectorNum, SimplePageTemplate template);

        TFOBookModel getCopyBookModel();
    }
}
