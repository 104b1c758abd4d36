/*
 * Lists addresses near a position and returns the one the user taps under "address". The position
 * comes from the "lat" and "lng" extras; when either is "0", a FileLoader is started, and its
 * callback stores the coordinates and runs the search. Otherwise the search runs at once.
 * searchNearby flattens the CircleService response into addressList, which the adapter shares, and
 * refreshes the adapter once the spinner is dismissed.
 */
package cn.ixbetec.circle.activities;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.circle.CircleAddressItem;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.circle.adapters.ComAddressAdapter;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.utils.FileLoader;
import cn.ixbetec.utils.rx.RxSchedulers;
import cn.ixbetec.views.recyclerview.divider.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SelectCircleAddressActivity extends BaseAppCompatActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edit_search_address)
    EditText editSearchAddress;
    @Bind(R.id.btn_search)
    TextView btnSearch;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private FileLoader locationHelper;
    List<CircleAddressItem> addressList;
    ComAddressAdapter adapter;
    /**
     * Coordinates are kept as strings; "0" means no position is known yet, and the intent extras
     * overwrite these defaults in onCreate.
     */
    String lat = "0";
    String lng = "0";
    TFProgressDialog progressDialog;

    rx.h.a_2<Integer> searchSubject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_add_address);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The list and adapter are created before any search starts, because results are appended
        // to addressList.
        setupRecyclerView();
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");

        if (progressDialog == null) {
            progressDialog = new TFProgressDialog();
            // The message is set only when the dialog is created.
            progressDialog.setMessage(getString(R.string.geting_address));
        }
        progressDialog.show(getSupportFragmentManager(), "dialog");
        // Either coordinate being "0" triggers locating, e.g. lat "0" with lng "116.4" still waits
        // for a location fix.
        if ("0".equals(lat) || "0".equals(lng)) {
            startLocating();

            searchSubject = rx.h.a_2.j();
            plug(searchSubject
                    .c(this::onSearchTrigger));

        } else {
            searchNearby();
        }
    }

    /**
     * Ignores its argument; it only turns an Integer-carrying trigger into a search.
     */
    private void onSearchTrigger(Integer ignore) {
        searchNearby();
    }

    /**
     * Each response's data list is flattened, each item is cast to CircleAddressItem and appended.
     * The no-argument step dismisses the spinner and notifies the adapter once for the whole
     * batch. The list is not cleared first, so a second search adds to the earlier results.
     */
    private void searchNearby() {
        plug(CircleService.getNearbyAddresses(lat, lng)
                .e(response -> response.getDataList())
                .c(items -> Observable.a(items))
                .e(item -> (CircleAddressItem) item)
                .a(RxSchedulers.compose())
                .a(() -> {
                    progressDialog.dismiss();
                    adapter.notifyDataSetChanged();
                })
                .a(item -> addressList.add(item)
                        , this::onSearchError));
    }

    private void onSearchError(Throwable throwable) {
        progressDialog.dismiss();
        showToastRes(R.string.get_address_net_error);
    }

    private void startLocating() {
        // The callback converts the location to strings and calls onSearchTrigger directly. The
        // helper is kept in a field so that onDestroy can stop it.
        locationHelper = new FileLoader(this, location -> {
            lat = String.valueOf(location.getLatitude());
            lng = String.valueOf(location.getLongitude());
            onSearchTrigger(0);
        });
        locationHelper.start();
    }

    private void setupRecyclerView() {
        // A one-unit-high light grey divider is drawn between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1);
        Paint p = new Paint();
        p.setColor(Color.parseColor("#cccccc"));
        dividerItemDecoration.setPaint(p);
        dividerItemDecoration.setDividerHeight(1);
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressList = new ArrayList<>();
        adapter = new ComAddressAdapter(addressList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home triggers onBackPressed, and the item is still passed to super afterwards.
        if (android.R.id.home == id) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void clickSelectAddress(View view) {
        // The address is carried on the tapped view as a tag under a fixed key.
        CircleAddressItem address = (CircleAddressItem) view.getTag(2131231570);
        Intent intent = new Intent();
        intent.putExtra("address", address);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // locationHelper is set only in the locating branch, hence the null check.
        if (locationHelper != null) {
            locationHelper.stop();
        }
    }
}
