/*
 * Screen for creating a time book: it loads book labels from the API into a grid, lets the user
 * cycle the visibility right and pick a label, then sends name, right and label to createBook. The
 * activity owns the subscriptions and the progress dialog, while CreateTimeBookActivityView owns
 * the widgets and keeps the current right in a local BookObj. The launch type read from the intent
 * decides what a successful create does: from an upload it posts a LabelHolder event with the new
 * book id, otherwise it opens TFOTimeBookActivity, and either way the screen finishes.
 */
package cn.ixbetec.ui.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.BookLabelItem;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.book.adapters.BookLabelAdapter;
import cn.ixbetec.ui.book.error.BookStateException;
import cn.ixbetec.ui.book.label.LabelHolder;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.timebook.TFOTimeBookActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CreateTimeBookActivity extends BasePresenterAppCompatActivity implements View.OnClickListener {
    CreateTimeBookActivityView view;
    private BookLabelAdapter labelAdapter;
    private String labelId;
    private TFProgressDialog progressDialog;
    /**
     * Launch source read from the intent in onCreate: 0 from start, 1 from startFromUpload; only 1
     * changes what happens after a successful create.
     */
    private int fromType = 0;
    /**
     * Backing list handed to BookLabelAdapter in onCreate; loadLabels refills this same instance
     * in place, so the adapter keeps seeing its contents.
     */
    private List<BookLabelItem> labelItems = new ArrayList();

    /**
     * Fetches labels through SchedulerTransformers.io; on success it rebuilds labelItems and marks
     * the first returned label's id as checked, while a failed response or an error only shows the
     * timeout toast and leaves the list as it was.
     */
    private void loadLabels() {
        addSubscription(apiService.getBookCategories().compose(SchedulerTransformers.io())
                .subscribe(createT -> {
                    if (createT.success()) {
                        labelItems.clear();
                        List<BookLabelItem> dataList = createT.getDataList();
                        labelId = dataList.get(0).id;
                        // the first two labels are handled separately; "其他" goes to the end
                        for (int i = 2; i < dataList.size(); i++) {
                            labelItems.add(dataList.get(i));
                        }
                        // Example: labels [A, 其他, C, D] become [C, D, 其他]; if the second entry has
                        // any other name it is not added.
                        if ("其他".equals(dataList.get(1).name)) {
                            labelItems.add(dataList.get(1));
                        }
                        labelAdapter.markChecked(labelId);
                        labelAdapter.notifyDataSetChanged();
                        return;
                    }
                    showToast(R.string.state_error_timeout);
                }, error -> {
                    showToast(R.string.state_error_timeout);
                    LogUtils2.logErrorWithTrace(tag, "error", error);
                }));
    }

    public static void start(Context context) {
        startWithType(context, 0);
    }

    /**
     * The extra key must match the one read in onCreate, otherwise fromType falls back to 0.
     */
    private static void startWithType(Context context, int type) {
        Intent intent = new Intent(context, CreateTimeBookActivity.class);
        intent.putExtra("uploadAndCreateBook:book:from:type", type);
        context.startActivity(intent);
    }

    public static void startFromUpload(Context context) {
        startWithType(context, 1);
    }

    /**
     * Subscribers of LabelHolder on the default EventBus receive the new book id; this is the path
     * taken when launched from an upload.
     */
    private void postCreatedEvent(String bookId) {
        EventBus.getDefault().post(new LabelHolder(bookId));
    }

    /**
     * getEncodedBookName throws before the progress dialog is shown, so validation failures need
     * no dismiss; once the request is sent, both result paths dismiss the dialog, and only the
     * failure paths make btnFinish clickable again because success finishes the screen.
     */
    private void createBook() throws BookStateException, UnsupportedEncodingException {
        String bookName = view.getEncodedBookName();
        String right = String.valueOf(view.getRight());
        BookLabelItem selectedItem = labelAdapter.getSelectedItem();
        // "9" is used as the label id when no label is selected
        String label = selectedItem != null ? selectedItem.id : "9";
        progressDialog.show(getSupportFragmentManager(), "progressDialog");
        addSubscription(apiService.createBook(bookName, "0", right, label)
                .compose(SchedulerTransformers.io())
                .subscribe(createBookResponse -> {
                    if (createBookResponse.success()) {
                        showMessage2("创建成功");
                        BookObj data = createBookResponse.getData();
                        if (fromType == 1) {
                            postCreatedEvent(data.getBookId());
                        } else {
                            TFOTimeBookActivity.start(this, data);
                        }
                        finish();
                    } else {
                        showMessage2("网络拥挤,请稍后再试.");
                        view.btnFinish.setClickable(true);
                    }
                    progressDialog.dismiss();
                }, error -> {
                    progressDialog.dismiss();
                    view.btnFinish.setClickable(true);
                    showMessage2("创建失败请稍后再试.");
                    LogUtils2.logErrorWithTrace(tag, "error", error);
                }));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                // Disabled before the request so repeated taps cannot send a second create; every
                // catch below and each failure path in createBook turns it back on.
                this.view.btnFinish.setClickable(false);
                try {
                    createBook();
                    return;
                } catch (BookStateException stateException) {
                    showMessage2("请输入一个书名");
                    this.view.btnFinish.setClickable(true);
                    return;
                } catch (UnsupportedEncodingException encodingException) {
                    showMessage2("书名不能有表情等不合法的字符");
                    this.view.btnFinish.setClickable(true);
                    return;
                } catch (Throwable throwable) {
                    LogUtils2.logErrorWithTrace(tag, "error", throwable);
                    this.view.btnFinish.setClickable(true);
                    return;
                }
            case R.id.btn_rights:
                // Cycles the right through 0, 1, 2 and back to 0, e.g. right 2 gives 2 + 1 = 3 and
                // 3 % 3 = 0.
                int right = (this.view.getRight() + 1) % 3;
                this.view.setRight(right);
                showMessage2("权限切换为: " + this.view.getRightName());
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.view = new CreateTimeBookActivityView();
        this.view.setActivity(this);
        setContentView(this.view.inflateView());
        this.view.setupActionBar();
        this.view.btnRights.setOnClickListener(this);
        this.labelAdapter = new BookLabelAdapter(this.labelItems, this);
        this.view.setTagAdapter(this.labelAdapter);
        this.view.btnFinish.setOnClickListener(this);
        this.view.setRight(0);
        // Runs after the adapter is attached, because its success callback refreshes labelAdapter.
        loadLabels();
        this.progressDialog = TFProgressDialog.newInstance("玩命创建中.");
        // fromType is read only during click handling, so setting it after loadLabels is enough.
        this.fromType = getIntent().getIntExtra("uploadAndCreateBook:book:from:type", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CreateTimeBookActivityView createTimeBookActivityView = this.view;
        if (createTimeBookActivityView != null) {
            // Drops the view helper's references to the activity and its root view.
            createTimeBookActivityView.release();
        }
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar up arrow is handled, by closing the screen; other items return false.
        if (menuItem.getItemId() != android.R.id.home) {
            return false;
        }
        finish();
        return true;
    }
}
