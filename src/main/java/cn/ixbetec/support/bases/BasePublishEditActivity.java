package cn.ixbetec.support.bases;

import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event.IntPairHolder;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.support.api.models.PublishObj;
import cn.ixbetec.support.api.models.TimePiece;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.publish.PublishHelper;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.adapters.PublishEditDrawerAdapter;
import cn.ixbetec.ui.adapters.PublishResourceAdapter;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.views.recyclerview.dragHelper.DragStarter;
import cn.ixbetec.ui.views.recyclerview.dragHelper.SimpleItemTouchHelperCallback;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Editor of a "time" (a post): a title, then pieces each with a subtitle, text and photos, listed
 * in rvList under the subclass's header; the catalog drawer lists the pieces, and in edit mode
 * reorders them by dragging. The menu's "next" publishes (time/open) or, for a time being
 * edited, saves it (time/editTime). Subclasses supply the header, the draft and the exit flow.
 */
public abstract class BasePublishEditActivity extends BasePresenterAppCompatActivity implements DragStarter {
    protected RecyclerView rvList;
    DrawerLayout dlCatalog;
    View dlDrawer;
    protected TextView tvDrawerTitle;
    RecyclerView rvDrawerList;
    TextView tvEdit;
    protected Toolbar toolbar;

    protected List<TimePiece> timePieces;
    protected String title;
    protected String timeId;
    protected String bookId;
    protected String sourceId;
    protected String activityId;
    protected String historyTime;
    protected int activityFlag;
    protected boolean editable = true;
    protected View headerView;
    protected TFDialog tipDialog;
    protected PublishResourceAdapter adapter;
    protected PublishEditDrawerAdapter drawerAdapter;
    private ItemTouchHelper touchHelper;

    /**
     * A text a user may publish: no emoji or other characters outside the basic plane, which the
     * server does not store.
     */
    public static class SimpleTextWatcher implements TextWatcher {
        public void onInput(String text) throws PublishException {
            if (text != null && text.codePointCount(0, text.length()) != text.length()) {
                throw new PublishException("暂不支持输入表情符号");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                onInput(s.toString());
            } catch (PublishException e) {
                ToastUtil.showToast(e.getMessage());
            }
        }
    }

    public static class PublishException extends Exception {
        public PublishException(String message) {
            super(message);
        }
    }

    /** The catalog drawer shows the pieces as they are now. */
    protected abstract void refreshCatalog();

    protected abstract String getDraftKey();

    /** Puts a saved draft, if any, into title and timePieces. */
    protected abstract void loadTimeBook();

    /** Runs once the time has been published. */
    protected abstract void onFinishAction();

    /** The toolbar's up arrow or back: leave, asking about unsaved work as the subclass sees fit. */
    protected abstract void onHomeSelected();

    /** Creates headerView, shown above the pieces. */
    protected abstract void initPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_edit);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        timePieces = getIntent().getParcelableArrayListExtra("publish_data");
        if (timePieces == null) {
            timePieces = new ArrayList<>();
        }
        initPresenter();
        loadTimeBook();
        if (timePieces.isEmpty()) {
            timePieces.add(new TimePiece());
        }
        adapter = new PublishResourceAdapter(this, timePieces, 0);
        adapter.addHeaderView(headerView);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        drawerAdapter = new PublishEditDrawerAdapter(this, timePieces, this);
        rvDrawerList.setLayoutManager(new LinearLayoutManager(this));
        rvDrawerList.setAdapter(drawerAdapter);
        touchHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(drawerAdapter));
        touchHelper.attachToRecyclerView(rvDrawerList);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        touchHelper.startDrag(viewHolder);
    }

    /**
     * A piece dragged in the catalog moves in the list too.
     */
    @Subscribe
    public void onEvent(IntPairHolder holder) {
        Collections.swap(timePieces, holder.first, holder.second);
        adapter.setListData(timePieces);
        adapter.notifyDataSetChanged();
    }

    /**
     * Code 6: the time was published and its upload has started.
     */
    @Subscribe
    public void onEvent(UploadHolder holder) {
        if (holder.code == 6) {
            onFinishAction();
        }
    }

    /** Catalog edit mode: deleting and dragging pieces. */
    public void clickEdit(View view) {
        int mode = drawerAdapter.mode == 1 ? 0 : 1;
        drawerAdapter.isHeaderPosition(mode);
        tvEdit.setText(mode == 1 ? "完成" : "编辑");
    }

    public void clickCatalog(View view) {
        refreshCatalog();
        drawerAdapter.notifyDataSetChanged();
        dlCatalog.openDrawer(GravityCompat.END);
    }

    public void clickAddTimePiece(View view) {
        timePieces.add(new TimePiece());
        adapter.setListData(timePieces);
        adapter.notifyDataSetChanged();
        drawerAdapter.notifyDataSetChanged();
        rvList.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    protected void setBookTitle(String title) {
        this.title = title;
    }

    /**
     * Publishes the time (time/open), then uploads its photos; UploadHolder code 6 follows.
     */
    protected void publish(int publishType, String bookType) {
        PublishObj publishObj = new PublishObj(timePieces, timeId, title, bookId, System.currentTimeMillis(),
                "", historyTime, activityId, 0D, 0D, publishType, "");
        new PublishHelper(this).publish(publishObj, appComponent);
    }

    /**
     * Saves the time being edited (time/editTime).
     */
    protected void submitTimeBook() {
        PublishObj publishObj = new PublishObj(timePieces, timeId, title, bookId, System.currentTimeMillis(),
                "", historyTime, activityId, 0D, 0D, 0, "");
        java.util.Map<String, String> params = publishObj.getStringParamsMap();
        if (!TextUtils.isEmpty(timeId)) {
            params.put("timeId", timeId);
        }
        addSubscription(appComponent.editTime(params)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    editable = true;
                    ToastUtil.showToast(response.info);
                    if (response.success()) {
                        onFinishAction();
                        finish();
                    }
                }, throwable -> {
                    editable = true;
                    LogUtils2.logErrorWithTrace(tag, "error", throwable);
                }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_next, Menu.NONE, "发布").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onHomeSelected();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
