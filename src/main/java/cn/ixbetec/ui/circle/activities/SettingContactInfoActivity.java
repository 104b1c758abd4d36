/*
 * Loads a circle's contact-field settings and shows them in three grids: required, suggested and
 * custom. The user can toggle suggested and custom fields, add custom fields, and submit. onCreate
 * reads circleId and calls loadContactInfo, which attaches a ContactCheckedAdapter to each grid.
 * The adapters own the ContactSettingObj lists; handlers change an object's selected flag and then
 * call refreshAdapter. collectSelectedSettings merges the three adapters' selections into one
 * CircleSetContactInfoResponse. It serves both the ten-field limit check when selecting and the
 * JSON payload saved by submitContactInfo.
 */
package cn.ixbetec.ui.circle.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.circle.CircleSetContactInfoResponse;
import cn.ixbetec.support.api.models.circle.ContactSettingObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.circle.adapters.ContactCheckedAdapter;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFInputDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.views.recyclerview.divider.DividerGridItemDecoration;
import cn.ixbetec.ui.views.stateview.TFStateView;

import com.bluelinelabs.logansquare.LoganSquare;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 选择信息收集字段activity
 */
public class SettingContactInfoActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_req)
    RecyclerView rvReq;
    @BindView(R.id.rv_suggest)
    RecyclerView rvSuggest;
    @BindView(R.id.rv_cum)
    RecyclerView rvCum;
    @BindView(R.id.stateView)
    TFStateView stateView;

    /**
     * Created on the first submit and reused after that.
     */
    private TFProgressDialog progressDialog;
    /**
     * From the "circleId" extra, used both to load the settings and to save them.
     */
    private String circleId;

    /**
     * Click handler for a field cell. Required cells are ignored, and selected cells are
     * deselected, with a confirmation first if the server had them selected. Unselected cells are
     * selected only while fewer than 10 fields are selected across all three lists.
     */
    public void clickSettingInfo(View view) {
        ContactSettingObj obj = (ContactSettingObj) view.getTag(R.string.tag_obj);
        int dataType = obj.getDataType();
        //0，必填项，不能操作，1，推荐项，2，自定义
        if (dataType == 0) {
            return;
        }

        if (obj.getSelected() == 1) {
            // The confirmation applies only to fields marked by markInitSelected, meaning they
            // came back selected from the server.
            if (obj.isInitSelected()) {
                TFDialog tfDialog = TFDialog.newInstance();
                tfDialog.setMessage("取消选择某个字段，此字段对应的填写内容将不会保存。确认取消选择吗？");
                tfDialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tfDialog.dismiss();
                    }
                });
                tfDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tfDialog.dismiss();
                        obj.setSelected(0);
                        refreshAdapter(dataType);
                    }
                });
                tfDialog.show(getSupportFragmentManager(), "");
            } else {
                obj.setSelected(0);
                refreshAdapter(dataType);
            }
            return;
        }

        // Runs after the grids have adapters; the total counted here includes the required fields.
        addSubscription(collectSelectedSettings()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<CircleSetContactInfoResponse, Boolean>() {
                    @Override
                    public Boolean call(CircleSetContactInfoResponse response) {
                        // For example, 3 required + 4 suggested + 3 custom = 10 shows the limit
                        // message and drops the selection, while a total of 9 lets selectField
                        // run.
                        int size = response.getRequire().size() + response.getSuggests().size() + response.getCustomize().size();
                        if (size == 10) {
                            showMessage2("最多只能选择10个信息字段！");
                        }
                        return size < 10;
                    }
                })
                .subscribe(new Action1<CircleSetContactInfoResponse>() {
                    @Override
                    public void call(CircleSetContactInfoResponse response) {
                        selectField(obj);
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_contact_info);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Retry repeats the whole load, which rebuilds all three grids.
        stateView.setOnRetryListener(() -> loadContactInfo());

        Intent intent = getIntent();
        circleId = intent.getStringExtra("circleId");

        loadContactInfo();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_complete) {
            submitContactInfo();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Launches this screen for the given circle id.
     */
    public static void start(Context context, String circleId) {
        Intent intent = new Intent(context, SettingContactInfoActivity.class);
        intent.putExtra("circleId", circleId);
        context.startActivity(intent);
    }

    /**
     * Gives one grid 3 columns, 12-unit white dividers and an adapter. The viewType passed in
     * matches the dataType of its items: 0 for required, 1 for suggested and 2 for custom.
     */
    private void setupRecyclerView(RecyclerView reqRecyclerView, List<ContactSettingObj> data, int viewType) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        DividerGridItemDecoration dividerDecoration = new DividerGridItemDecoration();
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        dividerDecoration.setPaint(paint);
        dividerDecoration.setDividerSize(this, 12);
        reqRecyclerView.addItemDecoration(dividerDecoration);
        reqRecyclerView.setLayoutManager(gridLayoutManager);
        ContactCheckedAdapter contactCheckedAdapter = new ContactCheckedAdapter(this, data, viewType);
        reqRecyclerView.setAdapter(contactCheckedAdapter);
    }

    /**
     * When obj.isFlag() is true, the tap opens a dialog for a new custom field instead of
     * selecting obj. Otherwise obj is marked selected and its grid is redrawn.
     */
    private void selectField(ContactSettingObj obj) {
        if (obj.isFlag()) {
            TFInputDialog inputDialog = TFInputDialog.newInstance();
            inputDialog.setTitle("添加自定义字段");
            inputDialog.setHint("（不超过6个字）");
            inputDialog.setSingleLine(true);
            inputDialog.setMaxLength(6);
            inputDialog.setNegativeButton("取消", view -> inputDialog.dismiss());
            inputDialog.setPositiveButton("确定", view -> {
                inputDialog.dismiss();
                String inputText = inputDialog.getText();
                // The duplicate check runs before the empty check; an empty name that matches no
                // field is then simply ignored.
                if (isFieldExists(inputText)) {
                    showMessage2("字段\"" + inputText + "\"已存在！");
                    return;
                }
                if (!TextUtils.isEmpty(inputText)) {

                    ContactCheckedAdapter adapter = (ContactCheckedAdapter) rvCum.getAdapter();
                    // A new entry has dataType 2 and is selected from the start, so it counts
                    // toward the ten-field limit.
                    adapter.addSetting(new ContactSettingObj(2, inputText, 1));
                    adapter.notifyDataSetChanged();
                }
            });
            inputDialog.show(getSupportFragmentManager(), "");

        } else {
            obj.setSelected(1);
            refreshAdapter(obj.getDataType());
        }
    }

    /**
     * Compares names case-insensitively against every entry the three adapters return from
     * getSettings. For example, "Email" matches an existing "email".
     */
    private boolean isFieldExists(String inputText) {

        ContactCheckedAdapter requiredAdapter = (ContactCheckedAdapter) rvReq.getAdapter();
        ContactCheckedAdapter recommandAdapter = (ContactCheckedAdapter) rvSuggest.getAdapter();
        ContactCheckedAdapter customAdapter = (ContactCheckedAdapter) rvCum.getAdapter();
        ArrayList<ContactSettingObj> data = new ArrayList<>();
        data.addAll(requiredAdapter.getSettings());
        data.addAll(recommandAdapter.getSettings());
        data.addAll(customAdapter.getSettings());

        for (ContactSettingObj item : data) {
            if (item.getName().equalsIgnoreCase(inputText)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Flags entries that arrive already selected, so that deselecting them later asks for
     * confirmation.
     */
    private void markInitSelected(List<ContactSettingObj> suggestSettings) {
        for (ContactSettingObj setting : suggestSettings) {
            if (setting.getSelected() == 1) {
                setting.setInitSelected(true);
            }
        }

    }

    /**
     * Only dataTypes 1 and 2 are redrawn, because required cells are never toggled.
     */
    private void refreshAdapter(int dataType) {
        if (dataType == 1) {
            rvSuggest.getAdapter().notifyDataSetChanged();
        } else if (dataType == 2) {
            rvCum.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * On success the three grids are built, with suggested and custom entries flagged first.
     * Errors go to the state view, and completion calls stateView.finish().
     */
    private void loadContactInfo() {

        addSubscription(apiService.getCircleContactSetting(circleId)
                .compose(SchedulerTransformers.io())
                .subscribe(new Action1<CircleSetContactInfoResponse>() {
                    @Override
                    public void call(CircleSetContactInfoResponse response) {
                        List<ContactSettingObj> reqSettings = response.getRequire();
                        setupRecyclerView(rvReq, reqSettings, 0);

                        List<ContactSettingObj> suggestSettings = response.getSuggests();
                        markInitSelected(suggestSettings);
                        setupRecyclerView(rvSuggest, suggestSettings, 1);

                        List<ContactSettingObj> custumizeSettings = response.getCustomize();
                        markInitSelected(custumizeSettings);
                        setupRecyclerView(rvCum, custumizeSettings, 2);

                        notifyAllAdapters();

                        markInitSelected(reqSettings);
                    }
                }, e -> stateView.showException(e), () -> stateView.finish()));
    }

    private void notifyAllAdapters() {
        rvReq.getAdapter().notifyDataSetChanged();
        rvSuggest.getAdapter().notifyDataSetChanged();
        rvCum.getAdapter().notifyDataSetChanged();
    }

    private void submitContactInfo() {
        ContactCheckedAdapter itemAdapter = (ContactCheckedAdapter) rvReq.getAdapter();
        // There is no adapter until a load has succeeded, so a submit before that does nothing.
        if (itemAdapter == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new TFProgressDialog();
        }
        progressDialog.show(getSupportFragmentManager(), "dialog");
        addSubscription(collectSelectedSettings()
                .map(new Func1<CircleSetContactInfoResponse, String>() {
                    @Override
                    public String call(CircleSetContactInfoResponse response) {
                        // If serialization throws, null is passed on as the JSON.
                        String json = null;
                        try {
                            json = LoganSquare.serialize(response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return json;
                    }
                })
                .flatMap(new Func1<String, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> call(String json) {
                        // Uri.encode percent-encodes the JSON before it is sent.
                        return apiService.saveCircleContactField(circleId, Uri.encode(json));
                    }
                })
                .compose(SchedulerTransformers.io())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        // doOnTerminate dismisses the dialog on both success and error.
                        progressDialog.dismiss();
                    }
                })
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse response) {
                        // On success the screen closes and shows the server's info message.
                        finish();
                        showMessage2(response.info);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showToast(R.string.state_error_timeout);
                    }
                }));
    }

    // Combines the selected fields of all three lists into one response
    private Observable<CircleSetContactInfoResponse> collectSelectedSettings() {
        ContactCheckedAdapter requiredAdapter = (ContactCheckedAdapter) rvReq.getAdapter();
        ContactCheckedAdapter recommandAdapter = (ContactCheckedAdapter) rvSuggest.getAdapter();
        ContactCheckedAdapter customAdapter = (ContactCheckedAdapter) rvCum.getAdapter();

        return requiredAdapter
                .getSelectedSettings()
                .map(contactSettingObjs -> {
                    CircleSetContactInfoResponse response = new CircleSetContactInfoResponse();
                    response.setRequire(contactSettingObjs);
                    return response;
                })
                .flatMap(response ->
                                recommandAdapter.getSelectedSettings(),
                        (response, suggests) -> {
                            response.setSuggests(suggests);
                            return response;
                        })
                .flatMap(response ->
                                customAdapter.getSelectedSettings(),
                        (response, customize) -> {
                            response.setCustomize(customize);
                            return response;
                        });


    }


}
