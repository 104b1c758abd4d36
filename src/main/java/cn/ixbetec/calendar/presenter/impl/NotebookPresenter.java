package cn.ixbetec.calendar.presenter.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.ixbetec.calendar.presenter.BookEditorPresenter;
import cn.ixbetec.calendar.presenter.TemplateListView;
import cn.ixbetec.event.book.BookCreatedEvent;
import cn.ixbetec.event.book.BookDeletedEvent;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOEditTextReplaceObj;
import cn.ixbetec.open.api.bean.obj.TFOSimpleTemplate;
import cn.ixbetec.open.model.BookModelCache;
import cn.ixbetec.support.mvp.model.NotebookModel;
import cn.ixbetec.support.mvp.model.bean.GeneralBookObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.calendar.bean.NotebookInnerObj;
import cn.ixbetec.ui.dialogs.ShareDialog;
import cn.ixbetec.ui.notebook.NotebookPhotoPageActivity;
import cn.ixbetec.ui.notebook.beans.TemplateItem;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits a notebook (book type 52) through its screens: the cover (NotebookActivity), the paper of
 * the inner pages (NotebookPaperSettingActivity) and the preview (NotebookPreviewActivity,
 * PreviewNotebookActivityView). The book being edited is shared between the screens through
 * {@link BookModelCache}; the record in the user's works (remoteId) is written when the paper is
 * confirmed.
 * <p>
 * The {@link BookEditorPresenter} methods are used by these screens as follows: clearBook starts
 * a new notebook, setBookDescription loads a saved one with its cover templates, setBookTheme
 * loads a saved one, indexOfPage switches the cover template (or, given the book id, answers the
 * chosen paper template), undoEdit goes on to the insert pages, redoEdit / removeBookElement
 * list the papers, setBookField chooses a paper, submitBook / saveBookContent save the notebook,
 * setBookCover shares it, cancelEdit deletes it and getPageId names a page.
 */
public class NotebookPresenter implements BookEditorPresenter {

    private final TemplateListView view;
    private final NotebookModel model = new NotebookModel();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TFOBookModel book;
    private GeneralBookObj remoteBook;
    private String remoteId = "";
    private final List<TFOSimpleTemplate> templates = new ArrayList<>();

    public NotebookPresenter(TemplateListView view) {
        this.view = view;
    }

    /** The record of the notebook in the user's works (built from the pages while unsaved). */
    public GeneralBookObj getBook() {
        if (remoteBook != null) {
            return remoteBook;
        }
        GeneralBookObj obj = new GeneralBookObj();
        obj.setBookType(NotebookModel.BOOK_TYPE);
        TFOBookModel current = getBookModel();
        if (current != null) {
            obj.setBookId(current.getBookId());
            obj.setBookTitle(current.getBookTitle());
            obj.setBookCover(current.getBookCover());
        }
        return obj;
    }

    /** Loads the pages of the notebook bookId and hands them to onBookSaved. */
    public void loadBook(String bookId) {
        view.addSubscription(model.get(bookId)
                .map(NotebookPresenter::unwrap)
                .compose(SchedulerTransformers.io())
                .subscribe(view::onBookSaved, view::showError2));
    }

    @Override
    public TFOBookModel getBookModel() {
        if (book == null) {
            book = BookModelCache.getInstance().getBookModel();
        }
        return book;
    }

    private void setBook(TFOBookModel bookModel) {
        book = bookModel;
        BookModelCache.getInstance().setBookModel(bookModel);
    }

    private void showBook() {
        BookModelCache.getInstance().setBookModel(book);
        ui(() -> view.onBookLoaded(book));
    }

    /** Starts a new notebook and lists the cover templates. */
    @Override
    public void clearBook() {
        remoteBook = null;
        remoteId = "";
        ui(() -> view.setLoadingWithTip(true, "正在创建记事本..."));
        view.addSubscription(model.create(UserPrefs.getUsername() + "的时光记事本")
                .map(NotebookPresenter::unwrap)
                .compose(SchedulerTransformers.io())
                .subscribe(bookModel -> {
                    setBook(bookModel);
                    view.setLoading(false);
                    view.onBookLoaded(bookModel);
                    loadTemplates();
                }, e -> view.showErrorWithState(e, this::clearBook)));
    }

    /** Loads the saved notebook remoteId and lists the cover templates. */
    @Override
    public void setBookDescription(String remoteId) {
        load(remoteId, true);
    }

    /** Loads the saved notebook remoteId. */
    @Override
    public void setBookTheme(String remoteId) {
        load(remoteId, false);
    }

    private void load(String id, boolean withTemplates) {
        remoteId = id;
        ui(() -> view.setLoading(true));
        view.addSubscription(model.getRemoteNotebook(id)
                .flatMap(response -> {
                    if (!response.success() || response.getData() == null) {
                        return Observable.error(new ApiResponseException(response.info));
                    }
                    remoteBook = response.getData();
                    return model.get(remoteBook.getBookId());
                })
                .map(NotebookPresenter::unwrap)
                .compose(SchedulerTransformers.io())
                .subscribe(bookModel -> {
                    setBook(bookModel);
                    view.setLoading(false);
                    view.onBookSaved(bookModel);
                    view.onBookLoaded(bookModel);
                    if (withTemplates) {
                        loadTemplates();
                    }
                }, e -> view.showErrorWithState(e, () -> load(id, withTemplates))));
    }

    private void loadTemplates() {
        view.addSubscription(model.getCoverTemplates()
                .map(NotebookPresenter::unwrap)
                .compose(SchedulerTransformers.io())
                .subscribe(list -> {
                    templates.clear();
                    templates.addAll(list);
                    List<TemplateItem> items = new ArrayList<>();
                    int current = book == null ? 0 : book.getTemplateId();
                    boolean selected = false;
                    for (TFOSimpleTemplate template : list) {
                        TemplateItem item = new TemplateItem();
                        item.template = template;
                        item.isSelected = !selected && template.getTemplateId() == current;
                        selected |= item.isSelected;
                        items.add(item);
                    }
                    if (!selected && !items.isEmpty()) {
                        items.get(0).isSelected = true;
                    }
                    view.showTemplates(items);
                }, view::showError2));
    }

    /**
     * Given the book's id, answers the paper template chosen for it (0 when none). Given a cover
     * template id, lays the notebook out with that template and answers its place in the list
     * (-1 when it is not listed).
     */
    @Override
    public int indexOfPage(String pageId) {
        TFOBookModel current = getBookModel();
        if (current != null && TextUtils.equals(pageId, current.getBookId())) {
            int paperId = model.getPaperTemplateId(pageId);
            if (paperId == 0 && remoteBook != null) {
                paperId = NotebookModel.parseExtra(remoteBook.getExtra()).getInner_paper_id();
            }
            return paperId;
        }
        if (current == null) {
            return -1;
        }
        view.setLoading(true);
        view.addSubscription(model.changeCoverTemplate(current.getBookId(), pageId)
                .map(NotebookPresenter::unwrap)
                .compose(SchedulerTransformers.io())
                .subscribe(bookModel -> {
                    setBook(bookModel);
                    view.setLoading(false);
                    view.onBookLoaded(bookModel);
                }, view::showError2));
        for (int i = 0; i < templates.size(); i++) {
            if (String.valueOf(templates.get(i).getTemplateId()).equals(pageId)) {
                return i;
            }
        }
        return -1;
    }

    /** Chooses the paper template templateId for the inner pages of book bookId. */
    @Override
    public void setBookField(String bookId, String templateId) {
        try {
            model.setPaperTemplateId(bookId, Integer.parseInt(templateId));
        } catch (NumberFormatException e) {
            view.showMessage("纸张样式有误");
        }
    }

    /** Lists the paper styles of the inner pages. */
    @Override
    public void redoEdit() {
        ui(() -> view.setLoading(true));
        view.addSubscription(model.getPapers()
                .map(NotebookPresenter::unwrap)
                .compose(SchedulerTransformers.io())
                .subscribe(papers -> {
                    view.setLoading(false);
                    view.showContents(papers);
                }, e -> view.showErrorWithState(e, this::redoEdit)));
    }

    /** Lists the paper styles for the unsaved notebook bookId (loading it when not at hand). */
    @Override
    public void removeBookElement(String bookId) {
        TFOBookModel current = getBookModel();
        if (current != null && TextUtils.equals(current.getBookId(), bookId)) {
            redoEdit();
            return;
        }
        view.addSubscription(model.get(bookId)
                .map(NotebookPresenter::unwrap)
                .compose(SchedulerTransformers.io())
                .subscribe(bookModel -> {
                    setBook(bookModel);
                    redoEdit();
                }, view::showError2));
    }

    /** Goes on to the insert (photo) pages of the notebook. */
    @Override
    public void undoEdit() {
        TFOBookModel current = getBookModel();
        if (current == null) {
            view.showMessage("记事本还没有加载完成");
            return;
        }
        BookModelCache.getInstance().setBookModel(current);
        NotebookPhotoPageActivity.start(view.getActivity2(), current.getBookId(), remoteId);
    }

    /** Saves the notebook with the paper of content for its inner pages. */
    @Override
    public void saveBookContent(Action1<BaseResponse> responseHandler, Action1<Throwable> errorHandler, TFOBookContentModel bookContentModel) {
        TFOBookModel current = getBookModel();
        if (current != null && bookContentModel != null) {
            setBookField(current.getBookId(), bookContentModel.getTemplateId());
        }
        submitBook(responseHandler, errorHandler);
    }

    /**
     * Saves the pages on the open platform, then adds the notebook to the user's works (or
     * updates its record). The answer's dataId is the record's id.
     */
    @Override
    public void submitBook(Action1<BaseResponse> responseHandler, Action1<Throwable> errorHandler) {
        TFOBookModel current = getBookModel();
        if (current == null) {
            errorHandler.call(new IllegalStateException("notebook not loaded"));
            return;
        }
        NotebookInnerObj inner = NotebookModel.parseExtra(remoteBook == null ? null : remoteBook.getExtra());
        int paperId = model.getPaperTemplateId(current.getBookId());
        if (paperId != 0) {
            inner.setInner_paper_id(paperId);
        }
        inner.setCover_template_id(current.getTemplateId());
        String extra = new Gson().toJson(inner);
        view.setLoadingWithTip(true, "正在保存...");
        view.addSubscription(model.updateContents(current.getBookId(), current.getBookTitle(), current.getContentList())
                .flatMap(response -> {
                    if (!response.success()) {
                        return Observable.error(new ApiResponseException(response.getInfo()));
                    }
                    if (TextUtils.isEmpty(remoteId)) {
                        return model.addRemoteNotebook(current, extra);
                    }
                    return model.updateRemoteNotebook(remoteId, current, extra).map(saved -> {
                        if (TextUtils.isEmpty(saved.dataId)) {
                            saved.dataId = remoteId;
                        }
                        return saved;
                    });
                })
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    view.setLoading(false);
                    if (response.success()) {
                        remoteId = response.dataId;
                        EventBus.getDefault().post(new BookCreatedEvent());
                        responseHandler.call(response);
                    } else {
                        view.showMessage(response.info);
                        errorHandler.call(new ApiResponseException(response.info));
                    }
                }, e -> {
                    view.setLoading(false);
                    view.showMessage("保存失败");
                    errorHandler.call(e);
                }));
    }

    /** Shares the saved notebook remoteId. */
    @Override
    public void setBookCover(String remoteId) {
        GeneralBookObj obj = getBook();
        String url = "http://m.photobook.example/notebook/" + remoteId + "/pod";
        new ShareDialog(view.getActivity2()).showShareWithTitles(obj.getBookId(), String.valueOf(obj.getBookType()),
                "我的时光记事本《" + (obj.getBookTitle() == null ? "" : obj.getBookTitle().replace("<br/>", "")) + "》",
                "在时光记事本，用照片和文字记录生活", obj.getBookCover(), url);
    }

    /** Deletes the saved notebook, then closes the screen. */
    @Override
    public void cancelEdit() {
        if (TextUtils.isEmpty(remoteId)) {
            view.getActivity2().finish();
            return;
        }
        view.addSubscription(model.deleteRemoteNotebook(remoteId)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    if (response.success()) {
                        ToastUtil.showToast("删除成功");
                        EventBus.getDefault().post(new BookDeletedEvent());
                        view.getActivity2().finish();
                    } else {
                        view.showMessage(response.info);
                    }
                }, e -> view.showMessage("删除失败")));
    }

    /** The label of page index: the cover, the back cover or the page number. */
    @Override
    public String getPageId(int currentPageIndex) {
        TFOBookModel current = getBookModel();
        int count = current == null || current.getContentList() == null ? 0 : current.getContentList().size();
        if (currentPageIndex == 0) {
            return "封面";
        }
        if (count > 1 && currentPageIndex == count - 1) {
            return "封底";
        }
        return currentPageIndex + "/" + Math.max(count - 2, currentPageIndex);
    }

    @Override
    public void updateBookElement(String pageId, TFOBookElementModel elementModel) {
        TFOBookContentModel content = findContent(pageId);
        if (content == null) {
            return;
        }
        replaceElement(content, elementModel);
        showBook();
    }

    @Override
    public void replaceEditTexts(List<TFOEditTextReplaceObj> replaceObjs) {
        TFOBookModel current = getBookModel();
        if (current == null) {
            return;
        }
        for (TFOEditTextReplaceObj obj : replaceObjs) {
            if (obj.getPageIndex() >= 0 && obj.getPageIndex() < current.getContentList().size()) {
                replaceElement(current.getContentList().get(obj.getPageIndex()), obj.getElementModel());
            }
        }
        showBook();
    }

    /** Writes text into element elementId of page pageId (adding elementModel when it is absent). */
    @Override
    public void addBookElement(String pageId, long pageOrderId, String elementId, TFOBookElementModel elementModel) {
        TFOBookContentModel content = findContent(pageId);
        if (content == null) {
            return;
        }
        boolean found = false;
        for (TFOBookElementModel element : content.getElementList()) {
            if (element.getElementId() == pageOrderId) {
                element.setElementContent(elementId);
                found = true;
            }
        }
        if (!found) {
            content.getElementList().add(elementModel);
        }
        showBook();
    }

    @Override
    public void removePage(int deletePageIndex) {
        TFOBookModel current = getBookModel();
        if (current == null || deletePageIndex < 0 || deletePageIndex >= current.getContentList().size()) {
            return;
        }
        current.getContentList().remove(deletePageIndex);
        showBook();
    }

    /** Shows the page whose id is pageId. */
    @Override
    public void selectBookPage(String pageId) {
        if (findContent(pageId) != null) {
            showBook();
        }
    }

    private TFOBookContentModel findContent(String contentId) {
        TFOBookModel current = getBookModel();
        if (current == null || current.getContentList() == null) {
            return null;
        }
        for (TFOBookContentModel content : current.getContentList()) {
            if (TextUtils.equals(content.getContentId(), contentId)) {
                return content;
            }
        }
        return null;
    }

    /** Puts elementModel in place of the element of content with the same id. */
    private static void replaceElement(TFOBookContentModel content, TFOBookElementModel elementModel) {
        List<TFOBookElementModel> elements = content.getElementList();
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i).getElementId() == elementModel.getElementId()) {
                elements.set(i, elementModel);
                return;
            }
        }
        elements.add(elementModel);
    }

    private void ui(Action0 action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.call();
        } else {
            mainHandler.post(action::call);
        }
    }

    static <T> T unwrap(TFOBaseResponse<T> response) {
        if (response == null || !response.success() || response.getData() == null) {
            throw new ApiResponseException(response == null ? "服务器返回失败" : response.getInfo());
        }
        return response.getData();
    }
}
