/*
 * Shows one group book with its cover and a background image, and offers actions by the viewer's
 * role: add content, change theme or sort by time, copy, delete, toggle public, and share. Inputs
 * arrive as intent extras: the book, a JSON string extraInfo holding circle fields, the group book
 * id extraId, and an optional group. refreshUi derives every label and visibility from these
 * inputs plus the current user id. It runs again when the group arrives or when a matching cover
 * update event comes in. Actions call the server through subscriptions. Successes post
 * ChangeRecord events for other screens, and a successful delete closes this screen.
 */
package cn.ixbetec.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.event2.ChangeRecord;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.group.GroupBookBriefObj;
import cn.ixbetec.support.api.models.group.GroupObj;
import cn.ixbetec.support.mvp.model.response.BaseDataResponse;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.circle.PreviewCircleBookActivity;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.dialogs.ShareDialog;
import cn.ixbetec.ui.group.base.BaseGroupAppcompatActivity;
import cn.ixbetec.ui.views.stateview.TFStateView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.github.lorrovia.widget.ratioview.RatioImageView;
import com.github.lorrovia.widget.ratioview.a.a_2;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class  GroupBookPreviewActivity extends BaseGroupAppcompatActivity implements View.OnClickListener, ScrollListener {

    @BindView(R.id.gosh_cover)
    ImageView goshCover;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.iv_book_cover)
    RatioImageView ivBookCover;
    @BindView(R.id.tv_add_content)
    TextView tvAddContent;
    @BindView(R.id.tv_change_theme)
    TextView tvChangeTheme;
    @BindView(R.id.tv_book_copy)
    TextView tvBookCopy;
    @BindView(R.id.tv_book_delete)
    TextView tvBookDelete;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.stateView)
    TFStateView stateView;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * May stay null when the caller passes no group and the fetch fails; null sends permission
     * checks to the plain-viewer branch and makes share text use extraInfo values.
     */
    GroupObj groupObj;
    BookObj bookObj;
    /**
     * JSON text read for the keys circleId, type, themeId, circleDisbanded and circleName; every
     * read parses it again, and a missing or bad key yields 0 or an empty string.
     */
    String extraInfo;
    /**
     * Group book id used in every server call, in outgoing ChangeRecord events, and to match
     * incoming ones.
     */
    String extraId;
    /**
     * Created on first need and then reused by both the copy and the delete flows.
     */
    TFProgressDialog progressDialog;
    /**
     * Set in onCreateOptionsMenu; the public toggle updates its visibility afterwards.
     */
    MenuItem shareMenuItem;

    public static void start(Context context, BookObj bookObj, String extraInfo, String extraId, GroupObj groupObj) {
        // A missing book or an empty extraInfo or extraId only shows a toast and starts nothing;
        // the group may be null.
        if (bookObj == null || TextUtils.isEmpty(extraInfo) || TextUtils.isEmpty(extraId)) {
            ToastUtil.showToast("数据异常");
            return;
        }
        Intent intent = new Intent(context, GroupBookPreviewActivity.class);
        // The cast selects the Serializable overload, matching getSerializableExtra in onCreate;
        // the group is read back with getParcelableExtra.
        intent.putExtra("book_obj", (Serializable) bookObj);
        intent.putExtra("extra_info", extraInfo);
        intent.putExtra("extra_id", extraId);
        intent.putExtra("group_obj", groupObj);
        context.startActivity(intent);
    }

    /**
     * Reads circleId out of extraInfo. If reading throws JSONException, this returns 0, so callers pass "0"
     * as the circle id.
     */
    private long getCircleId() {
        try {
            JSONObject wrapper = new JSONObject(extraInfo);
            return wrapper.getInt("circleId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns an empty string when parsing fails or the key is absent; used only for circleName in
     * the share title.
     */
    private String getStringParam(String key) {
        try {
            JSONObject wrapper = new JSONObject(extraInfo);
            return wrapper.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns 0 on any failure, so a missing "type" selects the timeline branch (type 0)
     * everywhere, and a missing "circleDisbanded" counts as not disbanded.
     */
    private int getIntParam(String key) {
        try {
            JSONObject wrapper = new JSONObject(extraInfo);
            return wrapper.getInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_book_preview);
        ButterKnife.bind(this);
        // Makes the status bar translucent from API 19 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // An empty title leaves the book name to tvBookName in the layout.
        getSupportActionBar().setTitle("");

        // Extras must be read before refreshUi, which dereferences bookObj straight away.
        groupObj = getIntent().getParcelableExtra("group_obj");
        bookObj = (BookObj) getIntent().getSerializableExtra("book_obj");
        extraInfo = getIntent().getStringExtra("extra_info");
        extraId = getIntent().getStringExtra("extra_id");

        // This screen never uses the state view, so it stays hidden.
        stateView.setVisibility(View.GONE);

        // Runs before the group request below. A fetched group is kept for later taps and sharing,
        // and the UI is rebuilt so the creator check sees it.
        refreshUi();
        // Fetches only when the caller supplied no group, using circle id 0 if extraInfo lacks
        // one; the empty error handler leaves the group null.
        if (groupObj == null) {
            addSubscription(requestGroup(String.valueOf(getCircleId()))
                    .compose(RxUtils.io())
                    .subscribe(dataResponse -> {
                        if (dataResponse.success()) {
                            groupObj = dataResponse.getData();
                            refreshUi();
                        }
                    }, throwable -> {
                    }));
        }
    }

    /**
     * Rebuilds the whole screen from the current fields, resetting listeners, images, labels and
     * visibilities, so it can safely run several times.
     */
    private void refreshUi() {
        tvAddContent.setText("选择内容");
        tvBookName.setText(bookObj.getTitle());
        tvAddContent.setOnClickListener(this);
        tvBookCopy.setOnClickListener(this);
        tvBookDelete.setOnClickListener(this);
        tvChangeTheme.setOnClickListener(this);
        ivBookCover.setOnClickListener(this);
        ivRight.setOnClickListener(this);

        DrawableRequestBuilder coverBuilder = Glide.with(this)
                .load(bookObj.getCoverImage());

        // The default book image shows until the cover loads.
        coverBuilder.placeholder(R.drawable.book_default_bg);
        coverBuilder.into(ivBookCover);

        // The background reuses the cover URL with a fixed suffix appended, then center-crops and
        // cross-fades it into goshCover.
        DrawableRequestBuilder bgBuilder = Glide.with(this).load(bookObj.getCoverImage() + "@ex8-4bl");
        bgBuilder.centerCrop();
        bgBuilder.crossFade();
        bgBuilder.into(goshCover);

        // Type 1 keeps the layout's label on the theme button and shows it; any other type
        // relabels it "时光排序" and puts a sort icon above the text.
        if (getIntParam("type") == 1) {
            ivBookCover.a(a_2.FIX_WIDTH, 541.0F, 754.0F);
            tvChangeTheme.setVisibility(View.VISIBLE);
        } else {
            ivBookCover.a(a_2.FIX_WIDTH, 541.0F, 754.0F);
            tvChangeTheme.setText("时光排序");
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_pod_time_sort);
            // setCompoundDrawables uses the drawable's bounds, so they are set here to the icon's
            // minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvChangeTheme.setCompoundDrawables(null, drawable, null, null);
        }
        //不是作者
        if (!bookObj.getAuthor().getUserId().equals(UserPrefs.getUserUid())) {
            //不是管理员
            if (groupObj == null || !UserPrefs.getUserUid().equals(groupObj.getCreator().getUserId())) {
                // Neither the author nor the group creator, or the group is unknown: only copy
                // remains.
                tvBookDelete.setVisibility(View.GONE);
                tvBookCopy.setVisibility(View.VISIBLE);
                tvChangeTheme.setVisibility(View.GONE);
                tvAddContent.setVisibility(View.GONE);
                ivRight.setVisibility(View.GONE);
            } else {
                // The group creator who is not the author can delete or copy, but cannot edit,
                // sort or toggle public.
                tvBookDelete.setVisibility(View.VISIBLE);
                tvBookCopy.setVisibility(View.VISIBLE);
                tvChangeTheme.setVisibility(View.GONE);
                tvAddContent.setVisibility(View.GONE);
                ivRight.setVisibility(View.GONE);
            }
        } else {
            // The author gets every action, and the toggle icon reflects whether the book is
            // currently open.
            tvBookDelete.setVisibility(View.VISIBLE);
            tvChangeTheme.setVisibility(View.VISIBLE);
            tvAddContent.setVisibility(View.VISIBLE);
            tvBookCopy.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(bookObj.getOpenRes());
        }

        // A disbanded circle overrides the role result: delete is shown, add and copy are hidden,
        // and the theme button returns only for the author. Example: a creator who is not the
        // author ends up seeing delete alone, because the theme button was already hidden.
        if (1 == getIntParam("circleDisbanded")) {
            if (bookObj.getAuthor().getUserId().equals(UserPrefs.getUserUid())) {
                tvChangeTheme.setVisibility(View.VISIBLE);
            }
            tvBookDelete.setVisibility(View.VISIBLE);
            tvAddContent.setVisibility(View.GONE);
            tvBookCopy.setVisibility(View.GONE);
        }

    }

    private Observable<BaseDataResponse<GroupObj>> requestGroup(String circleId) {
        // Uses the api service inherited from the base activity.
        return api.getGroupInfo(circleId);
    }

    @Subscribe
    public void bookUpdateEvent(ChangeRecord changeRecord) {
        if (changeRecord.getId().equals(extraId)) {
            if (changeRecord.getType() != ChangeRecord.ChangeType.UPDATE || TextUtils.isEmpty(changeRecord.getExtra())) {
                return;
            }
            bookObj.setCoverImage(changeRecord.getExtra());
            refreshUi();
        }
    }

    @Override
    public void onClick(View v) {
        // Read once per click from extraInfo; it is 0 when the key is absent.
        int type = getIntParam("type");
        switch (v.getId()) {
            //封面
            case R.id.iv_book_cover:
                // Passes theme id, book id, whether the user is the author, 0 for an open book or
                // 1 otherwise, the group book id and the circle id.
                PreviewCircleBookActivity.start(this, getIntParam("themeId"), bookObj.getBook_id()
                        , UserPrefs.getUserUid().equals(bookObj.getAuthor().getUserId()), bookObj.isOpen() ? 0 : 1, extraId, String.valueOf(getCircleId()));
                break;
            //公开按钮
            case R.id.iv_right:
                // Sends the book's current fields, type 2, and the current open state as 1 or 0.
                addSubscription(api.updateGroupBook(bookObj.getAuthor().getNickName(), bookObj.getCoverImage(), extraId, bookObj.getTitle(), 2, bookObj.isOpen() ? 1 : 0)
                        .compose(RxUtils.computation())
                        .subscribe(baseDataResponse -> {
                            ToastUtil.showToast(baseDataResponse.getInfo());
                            if (baseDataResponse.success()) {
                                // On success the local flag flips (open becomes 0, closed becomes
                                // 1), the share item follows it, and an UPDATE for this book is
                                // posted.
                                bookObj.setOpen(!bookObj.isOpen() ? 1 : 0);
                                shareMenuItem.setVisible(bookObj.isOpen());
                                EventBus.getDefault().post(new ChangeRecord(extraId, ChangeRecord.ChangeType.UPDATE));
                            }
                            // Runs for every response, successful or not; a thrown error only logs
                            // and leaves the icon as it was.
                            ivRight.setImageResource(bookObj.getOpenRes());
                        }, throwable -> {
                            Log.e(tag, "权限修改失败");
                        }));
                break;
            case R.id.tv_add_content:
                // Type 0 opens timeline creation, type 1 opens photo creation, and any other value
                // is only logged.
                if (type == 0) {//时光轴制作
                    GroupTimeBookCreateActivity.start(this, groupObj, extraId);
                } else if (type == 1) {//相册制作
                    GroupPhotoBookCreateActivity.start(this, groupObj, extraId);
                } else {
                    Log.e(tag, "未知类型");
                }
                break;
            case R.id.tv_change_theme:
                if (type == 1) {//修改主题
                    GroupAlbumBookChangeThemeActivity.start(this, extraId, 0x13, 2);
                } else if (type == 0) {//时光排序
                    // Arguments follow GroupBookTimeSortActivity.start: request code 100, extraId
                    // as book id, book type 2, and the circle id as group id; that screen sets
                    // RESULT_OK after saving.
                    GroupBookTimeSortActivity.start(this, 100, extraId, 2, String.valueOf(getCircleId()));
                } else {
                    Log.e(tag, "未知类型");
                }

                break;
            case R.id.tv_book_copy:
                if (progressDialog == null) {
                    progressDialog = TFProgressDialog.newInstance("");
                }
                // The same tag and dialog instance are used by the delete flow.
                progressDialog.show(getSupportFragmentManager(), "progress");

                addSubscription(api.copyGroupBook(extraId, 2)
                        .compose(RxUtils.io())
                        .doAfterTerminate(() -> {
                            progressDialog.dismiss();
                        })
                        .subscribe(baseDataResponse -> {
                            if (baseDataResponse.success()) {
                                // Shows the copy's title, then posts an UPDATE under the copy's
                                // own book id rather than this book's.
                                showCopySuccessDialog(baseDataResponse.getData());
                                EventBus.getDefault().post(new ChangeRecord(baseDataResponse.getData().getBookId(), ChangeRecord.ChangeType.UPDATE));
                            } else {
                                ToastUtil.showToast(baseDataResponse.getInfo());
                            }
                        }, throwable -> {
                            ToastUtil.showToast("数据异常！");
                            Log.e(tag, "error");
                        }));
                break;
            case R.id.tv_book_delete:
                // The delete request runs only after the user confirms; cancel just closes the
                // dialog.
                final TFDialog dialog = TFDialog.newInstance();
                dialog.setMessage("您真的要删除这个作品吗？");
                dialog.setPositiveButton(R.string.dialog_submit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (progressDialog == null) {
                            progressDialog = TFProgressDialog.newInstance("");
                        }
                        progressDialog.show(getSupportFragmentManager(), "progress");
                        addSubscription(api.deleteGroupBook(extraId, 2, String.valueOf(getCircleId()))
                                .compose(RxUtils.io())
                                .doAfterTerminate(() -> {
                                    progressDialog.dismiss();
                                })
                                .subscribe(baseDataResponse -> {
                                    if (baseDataResponse.success()) {
                                        ToastUtil.showToast("删除成功！");

                                        // Other screens get a DELETE for this book id before this
                                        // screen closes.
                                        EventBus.getDefault().post(new ChangeRecord(bookObj.getBookId(), ChangeRecord.ChangeType.DELETE));
                                        finish();
                                    } else {
                                        ToastUtil.showToast(baseDataResponse.getInfo());
                                    }
                                }, throwable -> {
                                    ToastUtil.showToast("删除失败！");
                                    Log.e(tag, "error");
                                }));
                    }
                });
                dialog.setNegativeButton(R.string.dialog_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager(), "deleteRemoteNotebook dialog");
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_calendar_share, menu);
        shareMenuItem = menu.findItem(R.id.action_share);
        // Sharing is offered only while the book is open; the public toggle changes this later.
        shareMenuItem.setVisible(bookObj.isOpen());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            // With a known group, uses the group's real name and group name; otherwise uses the
            // current username and circleName from extraInfo, or an empty string if that is
            // missing.
            String title = String.format("%s在%s里创建了一本%s，快来看看吧~", groupObj == null ? UserPrefs.getUsername() : groupObj.getRealName(),
                    groupObj == null ? getStringParam("circleName") : groupObj.getName(), bookObj.getTitle());
            ShareDialog shareDialog = new ShareDialog(this);
            // The shared link is built from the book id.
            shareDialog.share(title, bookObj.getTitle(), bookObj.getCoverImage(), "http://m.bookshare.example/photobook/"
                    + bookObj.getBook_id() + "/pod");
        }
        // Returns the superclass result even after handling share.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The "查看" button opens the copy as its author, passing its lock state as 1 or 0, its own ids,
     * and this screen's circle id.
     */
    private void showCopySuccessDialog(final GroupBookBriefObj bookBriefObj) {
        final TFDialog dialog = TFDialog.newInstance();
        dialog.setMessage(String.format("复制成功，名称为《%s》", bookBriefObj.getTitle()));
        dialog.setPositiveButton("查看", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PreviewCircleBookActivity.start(GroupBookPreviewActivity.this, bookBriefObj.getOpenBookType(),
                        bookBriefObj.getOpenBookId(), true, bookBriefObj.lock() ? 1 : 0,bookBriefObj.getBookId(), String.valueOf(getCircleId()));
            }
        });
        dialog.setNegativeButton(R.string.dialog_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "deleteRemoteNotebook dialog");
    }
}
