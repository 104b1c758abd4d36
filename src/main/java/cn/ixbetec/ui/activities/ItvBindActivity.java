/*
 * Shows the member's bound ITV links in a list and lets the user add or delete them through the
 * API. loadItvLinks fetches the links behind a progress dialog and refills itvLinks, the list the
 * adapter was built on. Adding goes through showAddDialog and bindItv, which reloads after the
 * server answers. Deleting posts an ItvLinkItem on EventBus, and onEvent answers any such event by
 * reloading, so each change ends in a fresh fetch rather than a local edit.
 */
package cn.ixbetec.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.ItvLinkItem;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.adapters.ItvBindAdapter;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.views.stateview.TFStateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ItvBindActivity extends BasePresenterAppCompatActivity implements ScrollListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.itv_users)
    RecyclerView mItvUsers;
    @BindView(R.id.stateView)
    TFStateView mStateView;
    /**
     * The adapter was given this same instance, so the list must be changed in place and followed
     * by a notify call, not replaced.
     */
    private List<ItvLinkItem> itvLinks;
    private ItvBindAdapter itvAdapter;
    private Dialog addDialog;
    private TFProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_itv);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mItvUsers.setLayoutManager(layoutManager);
        // Tells RecyclerView that content changes do not alter its own size, so it can skip
        // re-measuring itself on updates.
        mItvUsers.setHasFixedSize(true);

        itvLinks = new ArrayList<>();

        itvAdapter = new ItvBindAdapter(this, itvLinks);
        mItvUsers.setAdapter(itvAdapter);

        // Created once and reused; each loadItvLinks call shows it under the tag "dialog", and
        // both result paths dismiss it.
        progressDialog = new TFProgressDialog();

        loadItvLinks();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_itv, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Fires for any posted ItvLinkItem. The event's contents are ignored and serve only as a
     * trigger to fetch again.
     */
    @Subscribe
    public void onEvent(ItvLinkItem item) {
        loadItvLinks();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            showAddDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showAddDialog() {
        // A new dialog is built on every tap of the add item, and it replaces the reference held
        // in addDialog.
        addDialog = new Dialog(this, R.style.DialogStyle);
        addDialog.setContentView(R.layout.dialogs_itv_add);
        EditText etName = (EditText) addDialog.findViewById(R.id.itv_pop_name);
        EditText etNum = (EditText) addDialog.findViewById(R.id.itv_pop_num);
        Button bOk = (Button) addDialog.findViewById(R.id.itv_pop_ok);
        Button bCancel = (Button) addDialog.findViewById(R.id.itv_pop_cancel);
        bOk.setOnClickListener(view -> {
            // If either field is empty, a toast is shown and the dialog stays open; only when both
            // are filled is the dialog dismissed and the binding request sent.
            if (TextUtils.isEmpty(etName.getText().toString()) || TextUtils.isEmpty(etNum.getText().toString())) {
                Toast.makeText(this, "输入不能为空", Toast.LENGTH_SHORT).show();
            } else {
                addDialog.dismiss();
                bindItv(etName.getText().toString(), etNum.getText().toString());
            }
        });
        bCancel.setOnClickListener(view -> addDialog.dismiss());
        addDialog.show();
    }

    private void bindItv(String name, String num) {
        // Name and number are percent-encoded with Uri.encode before being passed to addMemberItv.
        // The server's info text is shown whatever the outcome, and the list is then reloaded.
        addSubscription(apiService.addMemberItv(Uri.encode(name), Uri.encode(num)).compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
                    loadItvLinks();
                }, throwable -> Toast.makeText(this, "绑定ITV失败", Toast.LENGTH_SHORT).show()));
    }

    private void loadItvLinks() {
        progressDialog.setDefaultMessage(getString(R.string.loading));
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(apiService.getMemberItvs().compose(SchedulerTransformers.io())
                .subscribe(listBaseResponse -> {
                    progressDialog.dismiss();
                    // A response that is not a success keeps the current list and shows the
                    // server's info message.
                    if (listBaseResponse.success()) {
                        // Clearing and refilling the same list keeps the adapter's reference
                        // valid. For example, with 3 links shown and 2 returned, 2 rows remain
                        // after notifyDataSetChanged.
                        itvLinks.clear();
                        itvLinks.addAll(listBaseResponse.getDataList());
                        itvAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(this, listBaseResponse.info, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, "获取ITV信息失败", Toast.LENGTH_SHORT).show();

                }));
    }

    public static void start(Context cxt) {
        Intent intent = new Intent(cxt, ItvBindActivity.class);
        cxt.startActivity(intent);
    }

    public void clickDelete(View view) {
        // The id to delete is read from the clicked view's tag under key R.string.tag_ex and cast
        // to String.
        addSubscription(apiService.deleteMemberItv((String)view.getTag(R.string.tag_ex)).compose(SchedulerTransformers.io())
        .subscribe(response -> {
               // On success the list is refreshed indirectly through the event handled by onEvent;
               // the info message is shown in either case.
               if (response.success()) {
                    EventBus.getDefault().post(new ItvLinkItem());
                }
                Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
        }, throwable -> Toast.makeText(this, "删除ITV失败", Toast.LENGTH_SHORT).show()));
    }
}
