/*
 * Shows a list of places near a given point and returns the one the user picks to the calling
 * screen. onCreate binds the views, builds the list and reads the "lat" and "lng" extras, then
 * shows a progress dialog and starts loadAddressList. loadAddressList parses the API's JSON into a
 * LocationResponse, resets the shared addressItems list to a single leading "不显示位置" entry, and
 * appends one item per POI. The adapter holds that same list, so rows are added in place and the
 * view is refreshed once the stream completes. Tapping a row ends the screen with RESULT_OK and
 * the chosen item.
 */
package cn.ixbetec.ui.circle.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.LocationResponse;
import cn.ixbetec.support.api.models.circle.CircleAddressItem;
import cn.ixbetec.support.api.models.db.LocationModel;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.circle.adapters.ComAddressAdapter;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.views.recyclerview.divider.DividerItemDecoration;

import com.bluelinelabs.logansquare.LoganSquare;

import rx.subjects.PublishSubject;
import rx.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择时光圈地址
 */
public class SelectCircleAddressActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_search_address)
    EditText editSearchAddress;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ComAddressAdapter addressAdapter;
    private List<CircleAddressItem> addressItems;

    private TFProgressDialog progressDialog;
    /**
     * Coordinates travel to the API as strings, and a value of "0" in either one selects the
     * trigger branch in onCreate.
     */
    private String latitude = "0";
    private String longitude = "0";
    /**
     * Used only in the branch where a coordinate is "0", to start the load through a subject.
     */
    private PublishSubject<Integer> loadTrigger;

    /**
     * Click handler for a list row: it reads the CircleAddressItem stored under the view's tag_obj
     * tag and returns it to the caller under the "address" extra before closing.
     */
    public void clickSelectAddress(View view) {
        CircleAddressItem tag = (CircleAddressItem) view.getTag(R.string.tag_obj);
        Intent intent = new Intent();
        intent.putExtra("address", tag);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_com_address);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run before loadAddressList, which fills the addressItems list and the adapter
        // created here.
        initRecyclerView();

        latitude = getIntent().getStringExtra("lat");
        longitude = getIntent().getStringExtra("lng");

        if (progressDialog == null) {
            progressDialog = new TFProgressDialog();
            progressDialog.setDefaultMessage(getString(R.string.loading));
        }
        // Shown before either branch, and dismissed in loadAddressList on completion or on error.
        progressDialog.show(getSupportFragmentManager(), "dialog");
        // Both branches end in loadAddressList. For example, lat "0" with lng "116.4" takes the
        // trigger path, while two non-zero values call it directly.
        if ("0".equals(latitude) || "0".equals(longitude)) {
            initEmptyState();
            loadTrigger = PublishSubject.create();
            // The subscription is registered before onNext, because a PublishSubject does not
            // replay values emitted before a subscriber arrives.
            addSubscription(loadTrigger
                    .subscribe((integer) -> {
                        loadAddressList();
                    }));
            loadTrigger.onNext(0); // no location fix to wait for: the list keeps its "不显示位置" row
        } else {
            loadAddressList();
        }

    }

    private void initEmptyState() {

    }

    private void loadAddressList() {

        Observable<CircleAddressItem> addressSource = apiService.searchCirclePosition(latitude, longitude)
                .map(response -> {
                    String data = response.getData();
                    LocationResponse locationResponse = null;
                    try {
                        // If parsing throws, null is passed on, and the next step's getRegeocode
                        // call then fails the stream into the error toast.
                        locationResponse = LoganSquare.parse(data, LocationResponse.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return locationResponse;
                })
                .flatMap(locationResponse -> {
                    List<LocationModel.POI> pois = locationResponse.getRegeocode().getPois();
                    // The list is cleared and the header row re-added on each load, so a repeated
                    // load does not duplicate rows.
                    addressItems.clear();
                    addressItems.add(new CircleAddressItem("", "不显示位置", 1));
                    return Observable.from(pois);
                })
                .map(poi -> new CircleAddressItem(poi.getAddress(), poi.getName()));

        addressSource
                .compose(SchedulerTransformers.io())
                .doOnCompleted(() -> {
                    progressDialog.dismiss();
                    addressAdapter.notifyDataSetChanged();
                })
                .subscribe(item -> addressItems.add(item), e -> {
                    progressDialog.dismiss();
                    showToast(R.string.state_error_timeout);
                });
    }

    /**
     * Sets up a vertical list with a 1-unit grey divider, and creates addressItems as the backing
     * list that the adapter shares.
     */
    private void initRecyclerView() {
        DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#cccccc"));
        divider.setPaint(paint);
        divider.setDividerSize(1);
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressItems = new ArrayList<>();
        addressAdapter = new ComAddressAdapter(addressItems);
        recyclerView.setAdapter(addressAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow acts as back without calling setResult, so the caller receives
        // RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
