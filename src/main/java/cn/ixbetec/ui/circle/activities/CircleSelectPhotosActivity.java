/*
 * Lets the user pick photos from a circle, grouped per contact, and save them as a circle book.
 * onCreate reads the launch extras and runs one chain: it loads the photos for contact 0, shows
 * them, switches between the empty view and the photo area, and only when photos exist loads the
 * contact faces into rvFace. clickContact takes a contact id from the clicked view and reloads the
 * photo list through fetchContactPhotos, whose contactPhotos map answers repeat requests. The done
 * menu item sends the selected photo ids to saveCircleBook, and a successful save posts
 * BookCreatedEvent and closes the page.
 */
package cn.ixbetec.ui.circle.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.event.book.BookCreatedEvent;
import cn.ixbetec.support.api.models.circle.CircleFaceItem;
import cn.ixbetec.support.api.models.circle.CircleFaceResponse;
import cn.ixbetec.support.api.models.circle.CirclePicResponse;
import cn.ixbetec.support.api.models.circle.PhotoGroupItem;
import cn.ixbetec.support.api.models.circle.SaveCircleBookResponse;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.bases.BaseAppCompatActivity;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.circle.adapters.CircleSelectPhotosAdapter;
import cn.ixbetec.ui.circle.adapters.SelectContactsAdapter;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.views.stateview.TFStateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleSelectPhotosActivity extends BaseAppCompatActivity {

    Toolbar toolbar;
    TFStateView stateView;
    RecyclerView contentRecyclerView;
    ImageButton btnShow;
    RecyclerView rvFace;
    LinearLayout llNoEmpty;
    String bookTitle;
    private TFProgressDialog progressDialog;
    int circleId = 0;
    int right = 0;
    FrameLayout flTimesData;
    /**
     * Null when started through startSelect. When non-empty it is sent as bookId with both the
     * photo fetch and the save, and a successful save then sets RESULT_OK.
     */
    private String bookId;
    /**
     * Null until onCreateOptionsMenu runs, so showDoneItem and hideDoneItem do nothing before the
     * menu exists.
     */
    private Menu optionsMenu;

    public static void startSelect(Context context, int circleId, String bookTitle, int right) {
        Intent intent = new Intent(context, CircleSelectPhotosActivity.class);
        intent.putExtra("circle_id", circleId);
        intent.putExtra("book_title", bookTitle);
        intent.putExtra("right", right);
        context.startActivity(intent);
    }

    /**
     * Uses request code 221 and carries book_id, unlike startSelect, so the caller can tell this
     * result apart in onActivityResult.
     */
    public static void startSelectForResult(Activity context, int circleId, String bookTitle, int right, String bookId) {
        Intent intent = new Intent(context, CircleSelectPhotosActivity.class);
        intent.putExtra("circle_id", circleId);
        intent.putExtra("book_title", bookTitle);
        intent.putExtra("right", right);
        intent.putExtra("book_id", bookId);
        context.startActivityForResult(intent, 221);
    }


    /**
     * 初始化view
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_select_photos);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        circleId = getIntent().getIntExtra("circle_id", 0);
        bookTitle = getIntent().getStringExtra("book_title");
        right = getIntent().getIntExtra("right", 0);
        bookId = getIntent().getStringExtra("book_id");

        contentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFace.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // The fetch runs on an io thread, and the list and empty-state handling run on the main
        // thread because they touch views. The filter passes only a non-empty result, so an empty
        // or null list skips the face fetch and completes into showStateContent. Errors from any
        // step go to showError.
        addSubscription(fetchContactPhotos(0)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(this::handleContacts)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(this::updateEmptyView)
                        .filter(CircleSelectPhotosActivity::not)
                        .observeOn(Schedulers.io())
                        .flatMap(this::fetchContacts)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleFaceResponse,
                                this::showError,
                                this::showStateContent)

        );

        progressDialog = new TFProgressDialog();

    }

    /**
     * Keyed by contact id; only lists from successful responses are stored, and they last as long
     * as this activity.
     */
    HashMap<Long, List<PhotoGroupItem>> contactPhotos = new HashMap<>();

    /**
     * 获取联系人照片及列表数据
     */
    public Observable<List<PhotoGroupItem>> fetchContactPhotos(long contactId) {
        Map<String, String> params = new HashMap<>();
        // bookId is added only when set, so a new book sends contactId alone.
        if (!TextUtils.isEmpty(bookId)) {
            params.put("bookId", bookId);
        }
        params.put("contactId", String.valueOf(contactId));

        // 优先使用缓存，没有则请求并缓存
        return Observable.concat(
                Observable.just(contactPhotos.get(contactId)),
                Observable.zip(appComponent.getCirclePics(circleId, params), Observable.just(contactId),
                        this::cacheContactPhotos
                )
        ).filter(CircleSelectPhotosActivity::isNotNull)
                .first();
    }

    static Boolean isNotNull(List list) {
        return list != null;
    }


    private void bindPhotoImages(List<PhotoGroupItem> photoGroupItems) {
        ArrayList<PhotoModel> imageObjs = new ArrayList<>();

        for (PhotoGroupItem photoItem : photoGroupItems) {
        }
        photoAdapter.setSelectedPhotos(imageObjs);
    }

    /**
     * Hands the list to setPhotoData even when it is null or empty, then returns true for exactly
     * those two cases, which the chain reads as empty.
     */
    final Boolean handleContacts(List<PhotoGroupItem> data) {
        setPhotoData(data);
        return data == null || data.size() == 0;
    }

    /**
     * Returns its argument unchanged so the next step can filter on it; true shows llNoEmpty and
     * hides the done item.
     */
    private Boolean updateEmptyView(Boolean isEmpty) {
        if (isEmpty) {
            llNoEmpty.setVisibility(View.VISIBLE);
            flTimesData.setVisibility(View.GONE);
            hideDoneItem();
        } else {
            llNoEmpty.setVisibility(View.GONE);
            flTimesData.setVisibility(View.VISIBLE);
            showDoneItem();
        }
        return isEmpty;
    }

    /**
     * Makes the filter pass only false, that is, only a non-empty photo list.
     */
    private static Boolean not(Boolean bool) {
        return !bool;
    }

    /**
     * The incoming flag is ignored; faces are requested for the current circleId.
     */
    private Observable<CircleFaceResponse> fetchContacts(Boolean aBoolean) {
        return appComponent.getCircleFace(circleId);
    }

    private void handleFaceResponse(CircleFaceResponse response) {
        if (response.success()) {
            setFaceData(response.getDataList());
        }
    }

    private void showError(Throwable throwable) {
        stateView.showError(throwable);
    }

    final void showStateContent() {
        stateView.showContent();
    }

    SelectContactsAdapter contactsAdapter;

    /**
     * The first call creates and attaches the adapter; later calls only replace its list and
     * redraw.
     */
    private void setFaceData(List<CircleFaceItem> dataList) {
        if (contactsAdapter == null) {
            contactsAdapter = new SelectContactsAdapter(this, dataList);
            rvFace.setAdapter(contactsAdapter);
        } else {
            contactsAdapter.setListData(dataList);
            contactsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载图片
     */
    private void refreshContact(final long contactId) {
        // Completion goes to showStateEmpty, which, like showStateContent, calls
        // stateView.showContent.
        addSubscription(
                fetchContactPhotos(contactId)
                        .compose(SchedulerTransformers.io())
                        .subscribe(this::setContactData,
                                this::onFaceError,
                                this::showStateEmpty
                        )
        );
    }

    final void setContactData(List<PhotoGroupItem> photoGroupItems) {
        setPhotoData(photoGroupItems);
        Log.i("CircleSelectPhotos", "setContactData: finishfinishfinish");
    }

    private void onFaceError(Throwable throwable) {
        stateView.showError(throwable);
    }

    final void showStateEmpty() {
        stateView.showContent();
    }

    CircleSelectPhotosAdapter photoAdapter;

    /**
     * The first call builds the adapter with Integer.MAX_VALUE as its third argument, adds an
     * empty ImageView footer and runs bindPhotoImages before attaching it; later calls only swap
     * the list and notify.
     */
    private void setPhotoData(List<PhotoGroupItem> photoGroupItems) {
        if (photoAdapter == null) {
            photoAdapter = new CircleSelectPhotosAdapter(this, photoGroupItems, Integer.MAX_VALUE);
            photoAdapter.addFooterView(new ImageView(this));
            photoAdapter.setListData(photoGroupItems);
            bindPhotoImages(photoGroupItems);
            contentRecyclerView.setAdapter(photoAdapter);
        } else {
            photoAdapter.setListData(photoGroupItems);
            photoAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Hides the done item on every menu preparation; only updateEmptyView in the load chain
        // turns it back on.
        hideDoneItem();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so showDoneItem and hideDoneItem can toggle item 0 of this menu as the done item.
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.circle_create, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_circle_create_done:
                submitSelection();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDoneItem() {
        if (optionsMenu != null) {
            optionsMenu.getItem(0).setVisible(true);
        }
    }

    private void hideDoneItem() {
        if (optionsMenu != null) {
            optionsMenu.getItem(0).setVisible(false);
        }
    }

    /**
     * Selected ids 12 and 15 build "12,15,", the trailing comma is then removed and "12,15" is
     * sent. With nothing selected the builder stays empty, a toast is shown, and no dialog or
     * request starts.
     */
    private void submitSelection() {
        StringBuilder builder = new StringBuilder();
        for (PhotoModel photoGroupItem : photoAdapter.getSelectedPhotos()) {
            builder.append(photoGroupItem.getPhotoId()).append(",");
        }
        if (builder.length() == 0) {
            ToastUtil.showToast("没有选择时光");
            return;
        }
        progressDialog.show(getSupportFragmentManager(), "dialog");
        builder.deleteCharAt(builder.lastIndexOf(","));

        final Map<String, String> params = new HashMap<>();
        params.put("circleId", String.valueOf(circleId));
        if (!TextUtils.isEmpty(bookId)) {
            params.put("bookId", bookId);
        }

        addSubscription(appComponent.saveCircleBook(params, bookTitle, builder.toString(), right)
                        .compose(SchedulerTransformers.io())
                        .subscribe(this::onSaveResponse,
                                this::onSaveError
                        )
        );
    }

    /**
     * The server message is toasted whether or not the save worked; a failure keeps the page open
     * so the user can try again.
     */
    private void onSaveResponse(SaveCircleBookResponse response) {
        ToastUtil.showToast(response.info);
        progressDialog.dismiss();
        if (response.success()) {
            EventBus.getDefault().post(new BookCreatedEvent());
            // Only a page opened with a bookId, as startSelectForResult does, reports RESULT_OK to
            // its caller.
            if (!TextUtils.isEmpty(bookId)) {
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    private void onSaveError(Throwable throwable) {
        progressDialog.dismiss();
        stateView.showError(throwable);
        Log.e("CircleSelectPhotos", "error", throwable);
    }

    /**
     * Toggles the contact bar; the clicked view is marked selected while rvFace is hidden.
     */
    public void clickShowBottom(View view) {
        if (rvFace.getVisibility() == View.GONE) {
            view.setSelected(false);
            rvFace.setVisibility(View.VISIBLE);
        } else {
            view.setSelected(true);
            rvFace.setVisibility(View.GONE);
        }
    }

    public void clickContact(View view) {
        // The tag under R.string.value_tag must hold a Long; another type throws
        // ClassCastException, and null throws NullPointerException on unboxing.
        long circleContactId = (Long) view.getTag(R.string.value_tag);
        contactsAdapter.setSelectedContactId(circleContactId);
        contactsAdapter.notifyDataSetChanged();
        refreshContact(circleContactId);
    }

    public void clickPhotoView(View view) {
    }

    /**
     * Returns the response's list even when the response failed but caches it only on success, so
     * a failed contact is requested again the next time.
     */
    final List<PhotoGroupItem> cacheContactPhotos(CirclePicResponse response, Long contactId) {
        if (response.success()) {
            contactPhotos.put(contactId, response.getCircleContactImgs());
        }
        return response.getCircleContactImgs();
    }
}
