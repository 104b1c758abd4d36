/*
 * Lets the user pick a book label and a visibility option before creating a book, then hands both
 * to the template editor. onCreate binds the views, wires the radio group and a four-column label
 * grid to this activity as listener, and starts an asynchronous label load. The loaded response
 * fills the grid and preselects a label. Radio choices set templateType, and the next menu item
 * passes templateType, selectedId and fromBookList to EditBookTemplateActivity. While the
 * newbie-task state in UserPrefs is 1, a delayed highlight guide is shown, back asks for
 * confirmation, and destroying the screen before the next step resets that state and posts a
 * RecordStateEvent.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.BookLabelAdapter;
import cn.ixbetec.adapters.LabelSelectionListener;
import cn.ixbetec.api.models.BookLabelItem;
import cn.ixbetec.api.models.BookLabelResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.dialogs.TFDialog;
import cn.ixbetec.events.RecordStateEvent;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.recyclerview.layoutmanagers.FullGridLayoutManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：创建书本时选择标签与权限
 */
public class CreateTagRightActivity extends BaseAppCompatActivity implements RadioGroup
        .OnCheckedChangeListener, LabelSelectionListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appbarLayout)
    AppBarLayout appbarLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * Set only in onCheckedChanged: 0 for the verify-book button, 1 for myself, 2 for selected
     * friends. It stays 0 until a button is checked.
     */
    private int templateType;
    /**
     * This same list instance is handed to the adapter in onCreate, so onLabelsLoaded clears and
     * refills it in place instead of replacing it.
     */
    private List<BookLabelItem> items = new ArrayList<>();
    private BookLabelAdapter adapter;
    /**
     * Null until labels load, then the id of the second entry in the response, then whatever
     * onLabelSelected reports.
     */
    private String selectedId;
    /**
     * Read from the "from_book_list" extra with default 0 and forwarded unchanged to the editor.
     */
    int fromBookList;
    private final int mode = 1;

    // 新手引导的高亮提示
    private zhy.com.highlight.a_2 highlightBuilder;

    /**
     * Created only when the newbie-task state is 1. Message 1 is posted to it 500 ms later.
     */
    private RightChangeConfirmAction changeHandler;

    /**
     * The "from_book_list" key must match the one read in onCreate.
     */
    public static void start(Context context, int fromBookList) {
        Intent intent = new Intent(context, CreateTagRightActivity.class);
        intent.putExtra("from_book_list", fromBookList);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        // Passes 0, the same value onCreate falls back to when the extra is absent.
        start(context, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_tag_right);
        // Must run before the next line, because toolbar and the other bound fields are null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        fromBookList = getIntent().getIntExtra("from_book_list", 0);

        // Registered before the load finishes, so the radioGroup.check in onLabelsLoaded fires
        // onCheckedChanged and sets templateType.
        radioGroup.setOnCheckedChangeListener(this);
        recyclerView.setLayoutManager(new FullGridLayoutManager(this, 4));
        adapter = new BookLabelAdapter(this, items);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);

        // Called last so that the adapter and listeners already exist when the response arrives.
        loadLabels();
    }

    private void scheduleGuide() {
        if (UserPrefs.getNewbieTaskState() == 1) {
            changeHandler = new RightChangeConfirmAction(this);
            changeHandler.sendEmptyMessageDelayed(1, 500);
        }
    }

    /**
     * Each lambda derives an offset from its anchor rectangle. For the recycler view it is rect
     * height plus bottom plus 10, for example 300 + 40 + 10 = 350. For the radio group it is rect
     * bottom plus 10.
     */
    final void showGuide() {

        highlightBuilder = new zhy.com.highlight.a_2(this).a(R.id.recycler_view, R.layout
                .widget_hint_select_group, (right, bottom, rect, info) -> info.d = rect.height() + bottom + 10.0F)
                .a(R.id.radio_group, R.layout.widget_hint_get_book, (right, bottom, rect, info) -> info.a = rect
                        .bottom + 10.0F);
        highlightBuilder.b();
    }

    private void loadLabels() {
        // Successful emissions go to onLabelsLoaded and errors go to onLoadFailed. Both failure
        // paths show the same toast.
        addSubscription(BookService.getBookLabelList().a(RxSchedulers.applySchedulers())

                .a(r -> onLabelsLoaded(r), err -> onLoadFailed
                        (err)));
    }

    private void onLabelsLoaded(BookLabelResponse response) {
        if (response.success()) {
            items.clear();

            // The list needs at least two entries or get(1) throws. For five entries, entry 1's id
            // is preselected and entries 2 to 4 fill the grid, giving three items.
            List<BookLabelItem> list = response.getDataList();
            // 默认选中第二项，从第三项起展示在列表中
            selectedId = list.get(1).id;
            for (int i = 2, size = list.size(); i < size; i++) {
                items.add(list.get(i));
            }
            adapter.setSelectedId(selectedId);
            adapter.notifyDataSetChanged();

            // Checking the verify-book button sets templateType to 0 through onCheckedChanged. The
            // guide is scheduled only after a successful load.
            radioGroup.check(R.id.radio_button_old_user_verify_book);
            scheduleGuide();
        } else {
            // On an unsuccessful response the grid and selection are left unchanged and no guide
            // is scheduled.
            Toast.makeText(CreateTagRightActivity.this, R.string.label_load_failed, Toast
                    .LENGTH_SHORT).show();
        }
    }

    private void onLoadFailed(Throwable t) {
        Toast.makeText(CreateTagRightActivity.this, R.string.label_load_failed, Toast
                .LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_book, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;
        if (item.getItemId() == R.id.menu_next) {

            // Progress is set to 1 before finishing, which keeps onDestroy from resetting the
            // newbie state. The editor is still started afterward.
            if (UserPrefs.getNewbieTaskState() == 1) {
                UserPrefs.setNewbieTaskProgress(1);
                CreateTagRightActivity.this.finish();
            }
            EditBookTemplateActivity.startForCreate(this, templateType, selectedId, fromBookList);
        } else if (item.getItemId() == android.R.id.home) {
            // Home returns true at once and skips the super call that other items reach.
            onBackPressed();
            return consumed;
        }
        consumed = super.onOptionsItemSelected(item);
        return consumed;
    }

    private void showExitDialog() {
        TFDialog tfDialog = TFDialog.newInstance();
        // The positive button finishes the activity. The negative button only dismisses the
        // dialog, keeping the user on this screen.
        tfDialog.setMessage("返回后新手任务中断，无法获得20元印书券，是否确认？").setPositiveButton("确认退出", view -> {
            tfDialog.dismiss();
            CreateTagRightActivity.this.finish();
        }).setNegativeButton("继续任务", view -> {
            tfDialog.dismiss();
        });
        tfDialog.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onBackPressed() {
        // During the newbie task, back never exits directly; it goes through the confirmation
        // dialog.
        if (UserPrefs.getNewbieTaskState() == 1) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any other checked id leaves templateType unchanged.
        switch (checkedId) {
            case R.id.radio_button_old_user_verify_book:
                templateType = 0;
                break;
            case R.id.radio_button_selected_friends:
                templateType = 2;
                break;
            case R.id.radio_button_myself:
                templateType = 1;
                break;
        }
    }

    @Override
    public void onLabelSelected(String id) {
        // Called from the adapter through the listener set in onCreate. It overrides the default
        // chosen in onLabelsLoaded.
        selectedId = id;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs only when the task is active and the next step was not taken, because that step
        // sets progress to 1. In that case the state drops to 0 and a RecordStateEvent(false) is
        // passed to the default EventBus.
        if (UserPrefs.getNewbieTaskState() == 1 && UserPrefs.getNewbieTaskProgress() != 1) {
            UserPrefs.setNewbieTaskState(0);
            EventBus.getDefault().d(new RecordStateEvent(false));
        }
    }

}
