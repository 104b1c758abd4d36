/*
 * Lists the ITV links from BookService and lets the user add or delete one. onCreate wires a
 * vertical RecyclerView to an adapter over the itvLinks list and then loads it. The menu opens a
 * name-and-password dialog whose confirm button calls bindItv, and every bind response is toasted
 * and followed by a reload. A successful delete posts an ItvLinkItem on the default EventBus, and
 * onEvent reloads the list when that event arrives.
 */
package cn.ixbetec.activities;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.ItvBindAdapter;
import cn.ixbetec.api.models.ItvLinkItem;
import cn.ixbetec.api.models.ItvLinkResponse;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.stateview.TFStateView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ItvBindActivity extends BaseAppCompatActivity implements ActionCallback {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recyclerView)
    RecyclerView mItvUsers;
    @Bind(R.id.state_view)
    TFStateView mStateView;
    private ItvBindAdapter adapter;
    /**
     * The adapter is built over this list once; showItvList clears and refills it in place and
     * calls notifyDataSetChanged instead of assigning a new list.
     */
    private List<ItvLinkItem> itvLinks;
    private TFProgressDialog progressDialog;
    /**
     * Holds only the most recent bind dialog; showBindDialog replaces it each time, and the
     * confirm and cancel handlers both dismiss whatever it holds at that moment.
     */
    private Dialog bindDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, ItvBindActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itv_bind);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mItvUsers.setLayoutManager(linearLayoutManager);
        mItvUsers.setHasFixedSize(true);
        itvLinks = new ArrayList<>();
        adapter = new ItvBindAdapter(this, itvLinks);
        mItvUsers.setAdapter(adapter);

        progressDialog = new TFProgressDialog();
        loadItvList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_itv_bind, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opening the dialog does not consume the event, which still goes on to the superclass.
        if (item.getItemId() == R.id.itv_bind) {
            showBindDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    private void bindItv(String name, String check) {
        // Both strings pass through Uri.encode before the request, so characters such as spaces or
        // '&' reach BookService percent-encoded.
        addSubscription(BookService.bindItv(Uri.encode(name), Uri.encode(check))
                .a(RxSchedulers.applySchedulers())
                .c(this::showInfoAndReload));
    }

    private void showInfoAndReload(BaseResponse baseResponse) {
        // The reload runs whatever the response says, so the list is refreshed after both
        // successful and failed binds.
        Toast.makeText(this, baseResponse.info, Toast.LENGTH_SHORT).show();
        loadItvList();
    }

    private void loadItvList() {
        // Every load shows the progress dialog, and both showItvList and showLoadError dismiss it,
        // so each request ends with the dialog hidden.
        progressDialog.setMessage(getString(R.string.net_loading));
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(BookService.getItvList()
                .a(RxSchedulers.applySchedulers())
                .a(this::showItvList, this::showLoadError));
    }

    private void showItvList(ItvLinkResponse itvLinkResponse) {
        progressDialog.dismiss();
        // On failure the current list is left as it is, and only the server's info text is shown.
        if (itvLinkResponse.success()) {
            itvLinks.clear();
            itvLinks.addAll(itvLinkResponse.getDataList());
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, itvLinkResponse.info, Toast.LENGTH_SHORT).show();
        }
    }

    private void showLoadError(Throwable throwable) {
        progressDialog.dismiss();
        Toast.makeText(this, "获取ITV信息失败", Toast.LENGTH_SHORT).show();
    }

    private void showBindDialog() {
        bindDialog = new Dialog(this, R.style.bookshop_dialog);

        bindDialog.setContentView(R.layout.itv_dialog_itv_input);
        final EditText mItvNameInput = (EditText) bindDialog.findViewById(R.id.editTextName);
        final EditText mItvPassInput = (EditText) bindDialog.findViewById(R.id.editTextPass);
        Button mDialogOk = (Button) bindDialog.findViewById(R.id.btnOk);
        Button mDialogCancel = (Button) bindDialog.findViewById(R.id.btnCancel);
        mDialogOk.setOnClickListener(v -> onBindConfirm(mItvNameInput, mItvPassInput, v));
        mDialogCancel.setOnClickListener(this::onBindCancel);
        bindDialog.show();
    }

    final void onBindConfirm(EditText mItvNameInput, EditText mItvPassInput, View v) {
        // Both fields must be non-empty; otherwise the dialog stays open and a toast is shown. On
        // success the dialog is dismissed before the request starts.
        if (!TextUtils.isEmpty(mItvNameInput.getText().toString()) &&
                !TextUtils.isEmpty(mItvPassInput.getText().toString())) {
            bindDialog.dismiss();
            bindItv(mItvNameInput.getText().toString(), mItvPassInput.getText().toString());
        } else {
            Toast.makeText(this, "输入不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    private void onBindCancel(View v) {
        bindDialog.dismiss();
    }

    @Subscribe
    public void onEvent(ItvLinkItem e) {
        loadItvList();
    }

    public void clickDelete(View view) {
        // Expects the clicked view to carry a String tag under the key R.string.tag_adapter; a tag
        // of another type makes the cast throw ClassCastException.
        addSubscription(BookService.deleteItv((String) view.getTag(R.string.tag_adapter))
                .a(RxSchedulers.applySchedulers())
                .c(this::onDeleteResponse));
    }

    private void onDeleteResponse(BaseResponse baseResponse) {
        // Only a successful delete posts the ItvLinkItem, which reaches onEvent and reloads the
        // list when this activity is registered with the default bus; the info toast shows either
        // way.
        if (baseResponse.success()) {
            EventBus.getDefault().post(new ItvLinkItem());
        }
        Toast.makeText(this, baseResponse.info, Toast.LENGTH_SHORT).show();
    }
}
