/*
 * Lets the user drill down through a locally stored district hierarchy and returns the chosen
 * path. The list starts with the top-level districts; a tap on a district with children lists
 * those children, and a tap on one without children returns the collected names as the "data"
 * extra with RESULT_OK and finishes. parentId and regionPath carry the state between taps:
 * parentId is -1 at the top level and otherwise the id whose children are shown, and regionPath
 * gains one space-led name per level, which the up button removes again.
 */
package cn.ixbetec.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.db.DistrictModel;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.adapters.RegionAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectRegionActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.region_list)
    ListView mRegionListView;

    private List<DistrictModel> regions = new ArrayList<DistrictModel>();
    /**
     * -1 marks the top-level list, where the up button closes the screen.
     */
    private long parentId = -1;
    private RegionAdapter regionAdapter;
    /**
     * Each level appends a space and then a name, so a non-empty path always starts with a space.
     */
    private StringBuffer regionPath;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_region);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The first list holds the top-level districts.
        regionAdapter = new RegionAdapter(DistrictModel.queryDicts(), SelectRegionActivity.this);
        regionPath = new StringBuffer();
        mRegionListView.setAdapter(regionAdapter);

        mRegionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DistrictModel region = (DistrictModel) regionAdapter.getItem(position);

                // Children are looked up by the tapped district's locationId, a string.
                regions = DistrictModel.queryDictsByParentId(region.getLocationId());

                // Example: tapping A, which has children, and then B, which has none, builds " A
                // B", and that string is returned as is.
                regionPath.append(" ");
                regionPath.append(((DistrictModel)regionAdapter.getItem(position)).getLocationName());

                if (regions!=null && regions.size()>0) {
                    // The locationId must parse as a long, or this throws NumberFormatException.
                    parentId = Long.parseLong(region.getLocationId());
                    regionAdapter = new RegionAdapter(regions, SelectRegionActivity.this);
                    mRegionListView.setAdapter(regionAdapter);
                } else {
                    parentId = -1;
                    if (!TextUtils.isEmpty(regionPath.toString())) {
                        Intent intent=new Intent();
                        intent.putExtra("data",regionPath.toString());
                        setResult(RESULT_OK,intent);
                    }
                    finish();
                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                if (parentId!=-1) {
                    // Steps up to the parent's own parent and lists its children, the parent's
                    // siblings. A parent id of 0 goes back to the top-level list.
                    parentId = Long.parseLong(DistrictModel.query(parentId + "").getLocationPid());
                    if (parentId == 0) {
                        regionAdapter = new RegionAdapter(DistrictModel.queryDicts(), SelectRegionActivity.this);
                        mRegionListView.setAdapter(regionAdapter);
                        parentId = -1;
                    } else {
                        regions = DistrictModel.queryDictsByParentId(parentId + "");
                        regionAdapter = new RegionAdapter(regions, SelectRegionActivity.this);
                        mRegionListView.setAdapter(regionAdapter);
                    }

                    // Removes everything from the last space onward: " A B" becomes " A", and " A"
                    // becomes empty; an empty path gives -1 and nothing is deleted.
                    int index = regionPath.lastIndexOf(" ");
                    if (!TextUtils.isEmpty(regionPath) && index > -1) {
                        regionPath.delete(index, regionPath.length());
                    }
                } else {
                    // Finishing at the top level sets no result, so the caller receives
                    // RESULT_CANCELED.
                    finish();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
