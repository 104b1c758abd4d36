/*
 * Screen for writing a new time for a group: a title plus a list of text pieces, edited through an
 * adapter that shares the pieces list. A GroupTimePresenter does the work, and this activity is
 * its view. restoreDraft fills the fields through showDraft, and a successful publish comes back
 * through onPublishSuccess. The draft and publish calls pass the group id and empty strings for
 * their other keys.
 */
package cn.ixbetec.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import cn.ixbetec.R;
import cn.ixbetec.group.time.mvp.GroupTimePresenter;
import cn.ixbetec.group.time.mvp.GroupTimeView;
import cn.ixbetec.support.api.models.TimePiece;
import cn.ixbetec.support.api.models.group.GroupNameLabelObj;
import cn.ixbetec.support.api.models.group.GroupTimeDetailObj;
import cn.ixbetec.ui.albumbook.service.PublishBookService;
import cn.ixbetec.ui.group.adapter.PublishGroupResourceAdapter;
import cn.ixbetec.ui.group.base.BaseGroupAppcompatActivity;

import java.util.ArrayList;

/**
 * 发布圈动态: a title and pieces of text for the group; publishing hands the time to the publish
 * service (time/open with the group id). Leaving with content keeps it as the group's draft.
 */
public class GroupPublishActivity extends BaseGroupAppcompatActivity implements GroupTimeView {
    private static final int MENU_PUBLISH = Menu.FIRST;

    private String groupId;
    private EditText etTitle;
    /**
     * The same list object the adapter shows; it is changed in place, so the adapter must be told
     * after each change.
     */
    private final ArrayList<TimePiece> pieces = new ArrayList<>();
    private final ArrayList<GroupNameLabelObj> labels = new ArrayList<>();
    private PublishGroupResourceAdapter adapter;
    private GroupTimePresenter<GroupPublishActivity> presenter;

    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, GroupPublishActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_publish);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("发布");
        groupId = getIntent().getStringExtra("groupId");
        etTitle = (EditText) findViewById(R.id.et_time_title);

        // The presenter is given the activity's subscription set and is attached before
        // restoreDraft, so any draft it finds can reach showDraft.
        presenter = new GroupTimePresenter<>(getCompositeSubscription());
        presenter.attachView(this);
        presenter.restoreDraft(groupId, "");
        // An empty list after the restore gets one blank piece, so there is a field to type in.
        if (pieces.isEmpty()) {
            pieces.add(new TimePiece());
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_pieces);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PublishGroupResourceAdapter(this, pieces);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_add_piece).setOnClickListener(v -> {
            // Focus is cleared first so the text being typed is kept before the list is refreshed.
            clearFocus();
            pieces.add(new TimePiece());
            adapter.setListData(pieces);
            adapter.notifyDataSetChanged();
        });
    }

    /** The pieces' text is written back when its field loses focus. */
    private void clearFocus() {
        if (getCurrentFocus() != null) {
            getCurrentFocus().clearFocus();
        }
    }

    @Override
    public void showDraft(String title, int isSync, String bookTypeId, ArrayList<GroupNameLabelObj> groupNameLabelObjs, ArrayList<TimePiece> plist) {
        etTitle.setText(title);
        // Restored labels and pieces are appended to what is already there rather than replacing
        // it.
        if (groupNameLabelObjs != null) {
            labels.addAll(groupNameLabelObjs);
        }
        if (plist != null) {
            pieces.addAll(plist);
        }
    }

    @Override
    public void showTimeDetail(GroupTimeDetailObj timeDetail) {
    }

    @Override
    public void onPublishSuccess() {
        // Publishing succeeded, so the saved draft is dropped, the publish service is started and
        // the screen closes.
        presenter.clearDraft(groupId, "", "");
        PublishBookService.startPublish(this);
        finish();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_PUBLISH, Menu.NONE, "发布").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_PUBLISH) {
            clearFocus();
            String title = etTitle.getText().toString().trim();
            // The trimmed title is passed twice; the empty strings, the 0 and the two new empty
            // lists fill the remaining arguments this screen does not use.
            presenter.publish(groupId, "", pieces, labels, title, title, 0, "", new ArrayList<>(), new ArrayList<>());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        clearFocus();
        String title = etTitle.getText().toString().trim();
        // A draft is saved only when the presenter finds content; the screen closes either way.
        if (presenter.hasContent(title, pieces)) {
            presenter.saveDraftDetail(groupId, "", title, title, labels, pieces, 0, "");
            showToast("已保存为草稿");
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Detaches before the activity goes away, pairing the attachView in onCreate.
        presenter.detachView();
        super.onDestroy();
    }
}
