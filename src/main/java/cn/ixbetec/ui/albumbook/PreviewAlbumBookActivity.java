/*
 * Previews a photo book through PODActivity and acts as the EditView for its presenter. The static
 * start overloads pack the book type, id, edit and share flags, remote id and extra key/value
 * parameters into the intent; onCreate reads them back, asks the presenter to load the book when a
 * remote id is present, and records an exposure statistic. Each activity result raises editCount
 * and applies any returned change steps; once editCount is above zero, setupBookData and editBook
 * save the book through the presenter. Sharing builds a dialog from the book's title and cover
 * with two extra entries, and onResume/onPause measure stay time.
 */
package cn.ixbetec.ui.albumbook;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import cn.sharesdk.onekeyshare.CustomerLogo;
import cn.ixbetec.R;
import cn.ixbetec.calendar.presenter.BookApi;
import cn.ixbetec.calendar.presenter.EditView;
import cn.ixbetec.calendar.presenter.impl.AlbumBookPresenter;
import cn.ixbetec.common.WebUrls;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.ui.PODActivity;
import cn.ixbetec.support.mvp.model.bean.GeneralBookObj;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.ui.dialogs.ShareDialog;
import cn.ixbetec.ui.timebook.ExportPictureActivity;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

public class PreviewAlbumBookActivity
        extends PODActivity
        implements EditView {

    /**
     * Created in the instance initializer at the end of the class, so it already exists when
     * onCreate runs.
     */
    private BookApi presenter;
    /**
     * Latest book model, set by createBookInfo and editBook; clickShare reads its title, cover,
     * author and creation date.
     */
    private TFOBookModel bookModel;
    /**
     * Stays empty unless the intent carries a remoteId extra.
     */
    String remoteId = "";
    private boolean shareEnabled;
    /**
     * Number of activity results received; being a short, it wraps to a negative value after 32767
     * increments, and then editBook stops saving.
     */
    private short editCount = 0;

    /**
     * 打开照片书预览
     * @param presetType 书籍类型
     * @param bookId     书Id
     */
    public static void start(Context context, int presetType, String bookId, String remoteId) {
        // Defaults: not editable, shareable, no shelf and no extra parameters.
        start(context, presetType, bookId, false, true, remoteId, -1);
    }

    public static void start(Context context, int presetType, String bookId, boolean isEdit) {
        // Shareable, with no remote id and no shelf.
        start(context, presetType, bookId, isEdit, true, "", -1);
    }

    public static void start(Context context, int presetType, String bookId, boolean isEdit, ArrayList<String> keys, ArrayList<String> values) {
        start(context, presetType, bookId, isEdit, true, "", -1, keys, values);
    }

    public static void start(Context context, int presetType, String bookId, boolean isEdit, boolean isShare, String remoteId, int shelfId) {
        start(context, presetType, bookId, isEdit, isShare, remoteId, shelfId, null, null);
    }

    public static void start(Context context, int presetType, String bookId, boolean isEdit, boolean isShare, String remoteId, int shelfId, ArrayList<String> keys, ArrayList<String> values) {
        Intent intent = new Intent(context, PreviewAlbumBookActivity.class);
        intent.putExtra("book_type", presetType);
        intent.putExtra("book_id", bookId);
        // POD 参数
        intent.putStringArrayListExtra("pod_keys", keys);
        intent.putStringArrayListExtra("pod_values", values);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("isShare", isShare);
        // A null or empty remoteId adds no extra, so onCreate keeps remoteId as "" and skips
        // loading.
        if (!TextUtils.isEmpty(remoteId)) {
            intent.putExtra("remoteId", remoteId);
        }
        // A positive shelf id replaces any caller-supplied pod_keys/pod_values; for example,
        // shelfId 7 sends only ["shelves_id"] and ["7"]. The default -1 keeps the given lists,
        // which may be null.
        if (shelfId > 0) {
            keys = new ArrayList<>();
            values = new ArrayList<>();
            // 书架参数
            keys.add("shelves_id");
            values.add("" + shelfId);
            intent.putStringArrayListExtra("pod_keys", keys);
            intent.putStringArrayListExtra("pod_values", values);
        }
        context.startActivity(intent);
    }

    /**
     * The EditView display callbacks are empty in this activity, and so are save, resetView,
     * toggleMode, confirmExit and switchPage.
     */
    @Override
    public void showBar() {
    }

    @Override
    public void hideBar() {
    }

    @Override
    public void showPreview() {
    }

    @Override
    public void updateUi() {
    }

    @Override
    public AppCompatActivity getActivity2() {
        // Gives the presenter this activity as an AppCompatActivity.
        return this;
    }

    @Override
    public void clickShare(String url, String code) {
        // Relies on bookModel having been set already, because its title and cover build the share
        // text.
        super.clickShare(url, code);
        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_040", 4, "3", remoteId));

        // Adds two custom share entries. One opens ExportPictureActivity with the book's title,
        // cover, author and creation date; the other copies the pod cover URL for this remoteId
        // and type code 11 to the clipboard and shows a toast. Each entry logs its own click
        // statistic first.
        new ShareDialog(this).showShareWithTitles(remoteId, "3", "我的照片书《" + bookModel.getBookTitle() + "》", "在印记书坊，上传图片或文字，体验自动排版，分秒成书", bookModel.getBookCover(), "http://m.bookshare.example/photobook/" + remoteId + "/pod", createShareLogo("保存图片", BitmapFactory.decodeResource(getResources(), R.drawable.ic_save_book), v -> {
            FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_085", 7, "3", remoteId));
            ExportPictureActivity.launch(PreviewAlbumBookActivity.this, "我的照片书《" + bookModel.getBookTitle() + "》", "在印记书坊，上传图片或文字，体验自动排版，分秒成书", bookModel.getBookCover(), bookModel.getBookAuthor(), bookModel.getCreateDate(), "http://m.bookshare.example/photobook/" + remoteId + "/pod", 0, "照片书");
        }), createShareLogo("复制链接", BitmapFactory.decodeResource(getResources(), R.drawable.ic_copy_slice), v -> {
            FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_086", 7, "3", remoteId));
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboardManager.setText(WebUrls.podcoverUrl(remoteId, BookTypeUtil.mapBookType(11), UserPrefs.getUserUid(), 1));
            ToastUtil.showToast("复制成功");
        }));
    }

    private CustomerLogo createShareLogo(String label, Bitmap logo, View.OnClickListener listener) {
        CustomerLogo customerLogo = new CustomerLogo();
        customerLogo.label = label;
        customerLogo.logo = logo;
        customerLogo.listener = listener;
        return customerLogo;
    }

    @Override
    protected void createBookInfo(TFOBookModel tfoBookModel) {
        this.bookModel = tfoBookModel;
    }

    @Override
    public void edit() {
        // Only records a click statistic here.
        FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_037", 5, "3", remoteId));
    }

    @Override
    public void save() {
    }

    @Override
    protected void editBook(TFOBookModel tfoBookModel) {
        // A load that arrives while editCount is 0 is only stored. After any activity result, the
        // changed model is also sent to presenter.createBook, which does nothing on success and
        // shows a toast on failure.
        if (editCount > 0) {
            presenter.createBook(tfoBookModel, baseResponse -> {}, throwable -> ToastUtil.showToast("保存封面失败"));
        }
        this.bookModel = tfoBookModel;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Counted for every result, whatever the request code, result code or data.
        editCount++;
        // Null data yields no steps. Steps are applied only when the list is non-empty, and before
        // the base class handles the result.
        List steps = data == null ? null : data.getParcelableArrayListExtra("CHANGE_STEPS");
        if (steps != null && steps.size() > 0) {
            // 更新书籍结构
            presenter.applyChanges(steps);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a remoteId extra triggers loadGeneralBook with type code 11; the empty callback
        // discards the loaded book, and errors are logged.
        if (getIntent().hasExtra("remoteId")) {
            remoteId = getIntent().getStringExtra("remoteId");
            presenter.loadGeneralBook(remoteId, 11, (GeneralBookObj loadedBook) -> {}, throwable -> LogUtils2.logErrorWithTrace(TAG, "error", throwable));
        }
        // Stored so onCreateOptionsMenu can show or hide the share action; it defaults to false
        // when the extra is absent.
        shareEnabled = getIntent().getBooleanExtra("isShare", false);
        FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_014", 4));
    }

    @Override
    public void resetView() {
    }

    @Override
    public void toggleMode() {
    }

    @Override
    public void confirmExit() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The edit item is hidden only when isEdit was explicitly false; a missing extra keeps it
        // visible.
        if (!getIntent().getBooleanExtra("isEdit", true)) {
            menu.findItem(R.id.action_edit).setVisible(false);
        }
        if (shareEnabled) {
            actionShare.setVisible(true);
        } else {
            actionShare.setVisible(false);
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stay time runs from the start time set in onResume.
        FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_019", 5, StatisticsTimeUtils.getStayTime()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsTimeUtils.setStartTime();
    }

    @Override
    protected void setupBookData(TFOBookModel tfoBookModel) {
        super.setupBookData(tfoBookModel);
        // After an activity result, each data setup goes through editBook, which saves the book.
        if (editCount > 0) {
            editBook(tfoBookModel);
        }
    }

    @Override
    public void switchPage(int pageCount) {}

    {
        // The instance initializer runs during construction, before any lifecycle callback.
        presenter = new AlbumBookPresenter(this);
    }
}
