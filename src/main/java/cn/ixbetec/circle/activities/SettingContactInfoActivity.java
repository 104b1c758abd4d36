/*
 * Shows a circle's contact-info field settings in three grids (required, suggested and custom),
 * lets the user toggle or add fields, and saves the selection. onCreate reads circleId from the
 * intent and loads the settings through CircleService, and showContactInfo then builds one
 * ContactCheckedAdapter per list. Item clicks go through clickSettingInfo, which either deselects
 * locally or, before selecting, counts the currently selected fields of all three adapters against
 * MAX_SET_COUNT. The confirm menu item runs submit, which gathers the same three selected lists
 * into a CircleSetContactInfoResponse, serializes it to JSON and sends it with circleId.
 */
package cn.ixbetec.circle.activities;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.api.models.circle.CircleSetContactInfoResponse;
import cn.ixbetec.api.models.circle.ContactSettingObj;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.circle.adapters.ContactCheckedAdapter;
import cn.ixbetec.dialogs.TFDialog;
import cn.ixbetec.dialogs.TFInputDialog;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.utils.rxutils.RxSchedulers;
import cn.ixbetec.views.recyclerview.divider.DividerGridItemDecoration;
import cn.ixbetec.views.stateview.TFStateView;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 圈联系信息设置页
 */
public class SettingContactInfoActivity extends BaseAppCompatActivity {

    // 最多可选择的字段个数
    private static final int MAX_SET_COUNT = 10;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_request)
    RecyclerView rvReq;
    @Bind(R.id.rv_suggest)
    RecyclerView rvSuggest;
    @Bind(R.id.rv_customize)
    RecyclerView rvCum;
    @Bind(R.id.stateView)
    TFStateView stateView;

    /**
     * Circle id from the "circleId" extra set by start; it is sent with both the load request and
     * the save request.
     */
    private String circleId;
    /**
     * Created on the first submit and reused for every later submit.
     */
    private TFProgressDialog progressDialog;

    /**
     * Launch helper; the extra key must match the one read in onCreate.
     */
    public static void start(Context context, String circleId) {
        Intent starter = new Intent(context, SettingContactInfoActivity.class);
        starter.putExtra("circleId", circleId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_contact_info);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The retry action of the state view reruns the same load.
        stateView.setOnRetryListener(v->loadContactInfo());
        circleId = getIntent().getStringExtra("circleId");
        loadContactInfo();
    }

    // 加载圈联系信息
    final void loadContactInfo() {
        // Results go to showContactInfo, errors go to the state view, and completion finishes the
        // state view via showContent. The subscription is registered with the base activity
        // through addSubscription.
        addSubscription(CircleService
                .getContactInfo(this.circleId)
                .a(RxSchedulers.applySchedulers())
                .a(response -> showContactInfo(response),
                        e -> showError(e),
                        () -> showContent()));
    }

    /**
     * Each list gets its own grid with list index 0, 1 or 2, matching the dataType values that
     * clickSettingInfo and refreshAdapter test. Entries already selected by the server are marked
     * as initially selected, so deselecting them later asks for confirmation. notifyAdapters needs
     * all three adapters set first.
     */
    private void showContactInfo(CircleSetContactInfoResponse response) {
        final List<ContactSettingObj>
                require = response.getRequire();
        setupRecycler(rvReq, require
                , 0);
        final List<ContactSettingObj>
                suggests = response.getSuggests();
        markInitSelected(suggests);
        setupRecycler(rvSuggest, suggests
                , 1);
        final List<ContactSettingObj>
                customize = response.getCustomize();
        markInitSelected(customize);
        setupRecycler(rvCum, customize, 2);
        notifyAdapters();
        markInitSelected(require);
    }

    private void showError(Throwable e) {
        stateView.showException(e);
    }

    final void showContent() {
        stateView.finish();
    }

    // 设置列表
    // 1/3的宽度
    private void setupRecycler(RecyclerView recyclerView, List<ContactSettingObj> settings, int listIndex) {
        // Three columns, so each field takes a third of the row width.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        DividerGridItemDecoration dividerGridItemDecoration = new DividerGridItemDecoration();

        // Dividers are drawn in white, with height 12 passed to the decoration together with this
        // context.
        final int divide_height = 12;
        final Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        dividerGridItemDecoration.setPaint(paint);
        dividerGridItemDecoration.setDividerHeight(this, divide_height);

        recyclerView.addItemDecoration(dividerGridItemDecoration);
        recyclerView.setLayoutManager(layoutManager);

        // listIndex tells the adapter which of the three lists it holds.
        final ContactCheckedAdapter adapter
                = new ContactCheckedAdapter(this
                , settings
                , listIndex);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 菜单填充
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 菜单选择
        int itemId = item.getItemId();
        // The confirm item starts the save; the event still goes on to the superclass.
        if (itemId == R.id.tv_confirm) {
            submit();
        }
        return super.onOptionsItemSelected(item);
    }

    // 通知recyclerview即刻刷新
    private void notifyAdapters() {
        // Requires setupRecycler to have run for all three lists, otherwise getAdapter returns
        // null.
        final RecyclerView.Adapter
                requireAdapter = rvReq.getAdapter()
                , suggestAdapter = rvSuggest.getAdapter()
                , customAdapter = rvCum.getAdapter();
        requireAdapter.notifyDataSetChanged();
        suggestAdapter.notifyDataSetChanged();
        customAdapter.notifyDataSetChanged();
    }

    // 点击切换字段的选中状态
    public void clickSettingInfo(View view) {
        // 条目上绑定的设置对象
        final ContactSettingObj tag = (ContactSettingObj) view.getTag(2131231570);
        final int dataType = tag.getDataType();
        // 必填项(0)不可切换
        if (dataType != 0) {
            final boolean selected = tag.getSelected() == 1;
            if (selected) {
                // 已选中
                // 本地关闭, 不事先请求
                final boolean initSelected = tag.isInitSelected();
                // A field that was selected when loaded needs confirmation, because its filled-in
                // content will not be kept. A field selected only in this session is cleared at
                // once.
                if (initSelected) {
                    final TFDialog tfDialog = TFDialog.newInstance();
                    tfDialog.setMessage("取消选择某个字段，此字段对应的填写内容将不会保存。确认取消选择吗？");
                    tfDialog.setNegativeButton("取消", t -> tfDialog.dismiss());
                    tfDialog.setPositiveButton("确定", hi -> {
                        // 移除
                        tfDialog.dismiss();
                        // 取消选中，并移除显示
                        tag.setSelected(0);
                        // adapter refresh
                        refreshAdapter(dataType);
                    });
                    tfDialog.show(getSupportFragmentManager(), "");
                } else {
                    // Just local remove
                    tag.setSelected(0);
                    refreshAdapter(dataType);
                }
            } else {
                // 未选中
                // 未超出字段个数上限时才选中
                addSubscription(buildSaveRequest()
                        .a(AndroidSchedulers.mainThread())
                        .b(info -> checkFieldLimit(info))
                        .c(info -> handleContactSelected(tag, info)));
            }
        }
    }

    // 检查已选字段个数是否未达上限
    private Boolean checkFieldLimit(CircleSetContactInfoResponse info) {
        // Counts selected fields across the three lists. Example: 2 required + 5 suggested + 3
        // custom = 10, so the toast shows and false is returned. A count of 9 returns true with no
        // toast. Only an exact count of 10 shows the toast.
        int count = info.getRequire().size() + info.getSuggests().size() + info.getCustomize().size();
        if (count == MAX_SET_COUNT) {
            showToast("最多只能选择10个信息字段！");
        }
        return count < MAX_SET_COUNT;
    }

    // 选中字段
    private void handleContactSelected(ContactSettingObj contactSettingObj, CircleSetContactInfoResponse info) {
        // info has already passed the limit check and is not used further.
        toggleSelection(contactSettingObj);
    }

    // 自定义入口弹出输入框, 其余字段直接选中
    private void toggleSelection(ContactSettingObj contactSettingObj) {
        // An entry with isFlag set acts as the add-custom entry: it opens the input dialog instead
        // of becoming selected itself.
        if (contactSettingObj.isFlag()) {
            // 添加
            final TFInputDialog tfInputDialog = TFInputDialog.newInstance();
            tfInputDialog.setTitle("添加自定义字段");
            tfInputDialog.setHint("（不超过6个字）");
            tfInputDialog.setSingleLine(true);
            // Input is capped at 6 characters, matching the hint.
            tfInputDialog.setMaxLength(6);
            tfInputDialog.setNegativeButton("取消", dismissDialog(tfInputDialog));
            tfInputDialog.setPositiveButton("确定", addCustomField(tfInputDialog));
            tfInputDialog.show(getSupportFragmentManager(), "");
        } else {
            // 选择
            contactSettingObj.setSelected(1);
            // adapter refresh
            refreshAdapter(contactSettingObj.getDataType());
        }
    }

    private static View.OnClickListener dismissDialog(TFInputDialog dialog) {
        return (v) -> dialog.dismiss();
    }

    /**
     * Builds the confirm handler. The dialog closes first, then the text is checked against every
     * name in all three lists.
     */
    private View.OnClickListener addCustomField(TFInputDialog dialog) {
        return (v) -> {
            dialog.dismiss();
            final String inputText = dialog.getInputText();
            final boolean exist = containsField(inputText);
            if (exist) {
                showToast("字段\"" + inputText + "\"已存在！");
            } else {
                // A non-empty new name is added to the custom list as dataType 2, with the third
                // constructor argument 1. It reaches the server only on the next submit.
                if (!TextUtils.isEmpty(inputText)) {
                    // 不存在
                    // 不请求, 暂时添加, 保存时申请服务器
                    final ContactCheckedAdapter adapter = (ContactCheckedAdapter) rvCum.getAdapter();
                    adapter.addSetting(new ContactSettingObj(2, inputText, 1));
                    adapter.notifyDataSetChanged();
                }
            }
        };
    }

    /**
     * Merges the entries of all three adapters, selected or not, and stops at the first name equal
     * to inputText ignoring case. For example, "Email" matches an existing "email".
     */
    private boolean containsField(String inputText) {
        final ContactCheckedAdapter requireAdapter
                = (ContactCheckedAdapter) rvReq.getAdapter()
                , suggestedAdapter = (ContactCheckedAdapter) rvSuggest.getAdapter()
                , customAdapter = (ContactCheckedAdapter) rvCum.getAdapter();
        final List<ContactSettingObj> requireData = requireAdapter.getSettings()
                , customData = suggestedAdapter.getSettings()
                , suggestedData = customAdapter.getSettings();
        final ArrayList<ContactSettingObj> mix = new ArrayList<>();
        mix.addAll(requireData);
        mix.addAll(customData);
        mix.addAll(suggestedData);
        boolean contains = false;
        for (ContactSettingObj obj : mix) {
            if (obj.getName().equalsIgnoreCase(inputText)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    // 从三个列表中检测
    private Observable<CircleSetContactInfoResponse> buildSaveRequest() {
        final ContactCheckedAdapter requireAdapter = (ContactCheckedAdapter) rvReq.getAdapter();
        final ContactCheckedAdapter suggestAdapter = (ContactCheckedAdapter) rvSuggest.getAdapter();
        final ContactCheckedAdapter customAdapter = (ContactCheckedAdapter) rvCum.getAdapter();
        return
                requireAdapter.observeSelected()
                        // 必须项 最终List 放入response
                        .e(settings -> buildResponse(settings))
                        // 可选项
                        .a(info -> requestFromRequire(suggestAdapter, info),
                                (info, settings) -> withSuggests(info, settings))
                        // 自定义项
                        .a(info -> requestFromCustomize(customAdapter, info),
                                (info, settings) -> withCustomize(info, settings));
    }

    private static CircleSetContactInfoResponse buildResponse(List<ContactSettingObj> settings) {
        final CircleSetContactInfoResponse out
                = new CircleSetContactInfoResponse();
        out.setRequire(settings);
        return out;
    }

    /**
     * Ignores arg and returns the selected entries of whichever adapter is passed;
     * buildSaveRequest passes the suggest adapter here.
     */
    private static Observable<List<ContactSettingObj>> requestFromRequire(ContactCheckedAdapter requireAdapter, CircleSetContactInfoResponse arg) {
        final Observable<List<ContactSettingObj>>
                require
                = requireAdapter.observeSelected();
        return require;
    }

    /**
     * Sets and returns the same response object, so the chain carries one instance through every
     * step.
     */
    private static CircleSetContactInfoResponse withSuggests(CircleSetContactInfoResponse info, List<ContactSettingObj> suggests) {
        final List<ContactSettingObj> settings = suggests;
        info.setSuggests(settings);
        return info;
    }

    private static Observable<List<ContactSettingObj>> requestFromCustomize(ContactCheckedAdapter customAdapter, CircleSetContactInfoResponse arg) {
        final Observable<List<ContactSettingObj>>
                custom
                = customAdapter.observeSelected();
        return custom;
    }

    private static CircleSetContactInfoResponse withCustomize(CircleSetContactInfoResponse info, List<ContactSettingObj> customize) {
        final List<ContactSettingObj> settings = customize;
        info.setCustomize(settings);
        return info;
    }

    private void submit() {
        // Reusing one dialog means repeated confirms show the same instance.
        if (progressDialog == null) {
            progressDialog = new TFProgressDialog();
        }
        progressDialog.show(getSupportFragmentManager(), "dialog");
        final ContactCheckedAdapter requireAdapter = (ContactCheckedAdapter) rvReq.getAdapter();
        // Nothing is sent while the required grid has no adapter, that is, before the first load
        // has succeeded.
        if (requireAdapter != null) {
            // Steps in order: gather the three selected lists, serialize them to JSON, post that
            // JSON with circleId, and hide the progress dialog. The page then closes with the
            // server message, or a generic error toast is shown.
            addSubscription(buildSaveRequest()
                    .e((CircleSetContactInfoResponse rsp) -> serialize(rsp))
                    .c(json -> requestAddField(json))
                    .a(RxSchedulers.applySchedulers())
                    .c(() -> hideProgress())
                    .a(
                            response -> onSaveSuccess(response),
                            e -> onSaveError(e)));
        }
    }

    /**
     * Returns null if LoganSquare throws IOException; the stack trace is printed and no error
     * reaches the caller.
     */
    private static String serialize(CircleSetContactInfoResponse circleSetContactInfoResponse) {
        String json = null;
        try {
            json = LoganSquare
                    .serialize
                            (circleSetContactInfoResponse);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The parameter holds the serialized JSON; Uri.encode percent-encodes it before it is sent
     * with circleId.
     */
    private Observable requestAddField(String inputText) {
        return
                CircleService.saveContactInfo(this.circleId
                        , Uri.encode(inputText));
    }

    final void hideProgress() {
        progressDialog.dismiss();
    }

    /**
     * The activity finishes first; the toast still shows the server's info text.
     */
    private void onSaveSuccess(BaseResponse tT) {
        finish();
        showToast(tT.info);
    }

    private void onSaveError(Throwable e) {
        showToastById(R.string.server_error);
    }

    /**
     * dataType 1 refreshes the suggested grid and 2 refreshes the custom grid. Any other value,
     * including 0 for required fields, refreshes nothing.
     */
    private void refreshAdapter(int dataType) {
        if (dataType == 1) {
            rvSuggest.getAdapter().notifyDataSetChanged();
        } else if (dataType == 2) {
            rvCum.getAdapter().notifyDataSetChanged();
        }
    }

    // 标记初始已选中的字段
    private void markInitSelected(List<ContactSettingObj> contactSettingList) {
        // Only entries with selected == 1 are flagged; all others keep their existing flag.
        for (ContactSettingObj obj : contactSettingList) {
            if (obj.getSelected() == 1) {
                obj.setInitSelected(true);
            }
        }
    }
}
