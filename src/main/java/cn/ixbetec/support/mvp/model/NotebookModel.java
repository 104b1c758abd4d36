package cn.ixbetec.support.mvp.model;

import android.text.TextUtils;

import cn.ixbetec.mvp.BaseModel;
import cn.ixbetec.open.api.bean.base.TFOBaseResponse;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.obj.TFOSimpleTemplate;
import cn.ixbetec.open.api.bean.response.EditPod;
import cn.ixbetec.open.api.bean.response.InsertPageInfo;
import cn.ixbetec.open.model.TFOpenDataProvider;
import cn.ixbetec.support.mvp.model.response.GeneralBookItemResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.ui.calendar.bean.NotebookInnerObj;

import com.google.gson.Gson;

import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The notebook's server calls. A notebook is an open-platform book (type 52): its pages live on
 * the open platform, its record in the user's works (openBook/*, keyed "id$52") holds the cover,
 * the title and the extra settings ({@link NotebookInnerObj}). The insert-page style of each book
 * is kept on the device.
 */
public class NotebookModel extends BaseModel {

    /** The notebook's book type, both in the user's works and on the open platform. */
    public static final int BOOK_TYPE = 52;

    /** Insert-page styles: none, one page in front, pages inside. */
    public static final int INSERT_PAGE_NONE = 0;
    public static final int INSERT_PAGE_FRONT = 1;
    public static final int INSERT_PAGE_INSIDE = 2;

    private static final String KEY_INSERT_PAGE_STYLE = "notebook_insert_page_style_";
    private static final String KEY_PAPER_TEMPLATE = "notebook_paper_template_";

    /** Names of the paper styles met so far, by template id ("样式1", "样式2"... in list order). */
    private static final Map<String, String> PAPER_STYLE_NAMES = new HashMap<>();

    private final TFOpenDataProvider openApi = TFOpenDataProvider.get();

    /** The display name of the paper style with the given template id; "" when unknown. */
    public static String getNotebookPagerStyleName(String templateId) {
        String name = PAPER_STYLE_NAMES.get(templateId);
        return name == null ? "" : name;
    }

    /** Names the paper styles by their order in the list ("样式1" for the first). */
    static void rememberPaperStyles(List<TFOBookContentModel> papers) {
        if (papers == null) {
            return;
        }
        for (int i = 0; i < papers.size(); i++) {
            PAPER_STYLE_NAMES.put(papers.get(i).getTemplateId(), "样式" + (i + 1));
        }
    }

    /** The insert-page style chosen for the book; inside pages when none was chosen. */
    public int getNotebookInsertPageStyle(String bookId) {
        return PreferenceUtils.getInt(KEY_INSERT_PAGE_STYLE + bookId, INSERT_PAGE_INSIDE);
    }

    public void setNotebookInsertPageStyle(String bookId, int style) {
        PreferenceUtils.putInt(KEY_INSERT_PAGE_STYLE + bookId, style);
    }

    /** The paper template chosen for the book on this device; 0 when none was chosen. */
    public int getPaperTemplateId(String bookId) {
        return PreferenceUtils.getInt(KEY_PAPER_TEMPLATE + bookId, 0);
    }

    public void setPaperTemplateId(String bookId, int templateId) {
        PreferenceUtils.putInt(KEY_PAPER_TEMPLATE + bookId, templateId);
    }

    /** Reads the extra settings of a record; an empty object when extra is empty or not JSON. */
    public static NotebookInnerObj parseExtra(String extra) {
        NotebookInnerObj obj = null;
        if (!TextUtils.isEmpty(extra)) {
            try {
                obj = new Gson().fromJson(extra, NotebookInnerObj.class);
            } catch (RuntimeException ignored) {
                // an unreadable extra counts as no settings
            }
        }
        return obj == null ? new NotebookInnerObj() : obj;
    }

    /** A new notebook on the open platform. */
    public Observable<TFOBaseResponse<TFOBookModel>> create(String title) {
        return openApi.createBook(BOOK_TYPE, title, "", null);
    }

    /** The pages of a notebook. */
    public Observable<TFOBaseResponse<TFOBookModel>> get(String bookId) {
        return openApi.getBook(bookId, BOOK_TYPE);
    }

    /** The cover templates a notebook can take. */
    public Observable<TFOBaseResponse<List<TFOSimpleTemplate>>> getCoverTemplates() {
        return openApi.getTemplateList(BOOK_TYPE);
    }

    /** Lays the notebook out again with another cover template; answers with the new pages. */
    public Observable<TFOBaseResponse<TFOBookModel>> changeCoverTemplate(String bookId, String templateId) {
        return openApi.updateTemplate(bookId, bookId, templateId, 1);
    }

    /** The paper styles of the inner pages. */
    public Observable<TFOBaseResponse<List<TFOBookContentModel>>> getPapers() {
        return openApi.listContentPaper(BOOK_TYPE).doOnNext(response -> {
            if (response.success()) {
                rememberPaperStyles(response.getData());
            }
        });
    }

    /** The templates an insert (photo) page can take. */
    public Observable<TFOBaseResponse<List<InsertPageInfo>>> getInsertPages() {
        return openApi.listInsertPage(BOOK_TYPE);
    }

    /** Saves the pages' contents. */
    public Observable<TFOBaseResponse<EditPod>> updateContents(String bookId, String title, List<TFOBookContentModel> contents) {
        return openApi.editPodV2(bookId, title, contents, null, null);
    }

    /** The user's record of a notebook, by the record's id. */
    public Observable<GeneralBookItemResponse> getRemoteNotebook(String id) {
        return apiServiceV2.getOpenBook(id + "$" + BOOK_TYPE);
    }

    /** Adds the notebook to the user's works; the answer's dataId is the new record's id. */
    public Observable<BaseResponse> addRemoteNotebook(TFOBookModel book, String extra) {
        return apiServiceV2.saveBookInfo(book.getBookId(), String.valueOf(BOOK_TYPE), String.valueOf(BOOK_TYPE),
                book.getBookCover(), book.getBookAuthor(), book.getAuthorAvatar(), book.getBookTitle(),
                book.getBookSummary(), null, extra);
    }

    /** Updates the record id of the user's works with the notebook. */
    public Observable<BaseResponse> updateRemoteNotebook(String id, TFOBookModel book, String extra) {
        return apiServiceV2.updateBookInfo(id, book.getBookId(), String.valueOf(BOOK_TYPE), String.valueOf(BOOK_TYPE),
                book.getBookCover(), book.getBookAuthor(), book.getAuthorAvatar(), book.getBookTitle(),
                book.getBookSummary(), null, extra);
    }

    /** Removes the record from the user's works. */
    public Observable<BaseResponse> deleteRemoteNotebook(String id) {
        return apiServiceV2.deleteOpenBook(id + "$" + BOOK_TYPE);
    }
}
