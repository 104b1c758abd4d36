/*
 * Lets the user pick a region by walking a tree of districts one level at a time. The list starts
 * at the top-level districts, with parentId at -1 marking that level, and RegionItemClickListener
 * handles taps on the list. Each press of the home button climbs one level, rebuilding the adapter
 * and trimming breadcrumb, and at the top level it closes the screen.
 */
package cn.ixbetec.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.RegionAdapter;
import cn.ixbetec.api.models.db.DistrictModel;
import cn.ixbetec.bases.BaseAppCompatActivity;
import com.wbtech.ums.UmsAgent;

import java.util.ArrayList;
import java.util.List;

public class SelectRegionActivity extends BaseAppCompatActivity {
    @Bind(R.id.region_list_view)
    ListView mRegionListView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    RegionAdapter adapter;
    List<DistrictModel> districts = new ArrayList();
    StringBuffer breadcrumb;
    /**
     * Id of the district whose children are listed, or -1 at the top level.
     */
    long parentId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_region);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adapter = new RegionAdapter(DistrictModel.queryDicts(), this);
        breadcrumb = new StringBuffer();
        mRegionListView.setAdapter(adapter);
        mRegionListView.setOnItemClickListener(new RegionItemClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (parentId != -1) {
                // Not at the top: step parentId up to that district's own parent, then list the
                // districts under it.
                parentId = Long.parseLong(DistrictModel.query(parentId + "").getLocationPid());
                // A parent id of 0 means the district sits at the top. Example: at district 120
                // whose parent is 12, the children of 12 are listed and parentId becomes 12. At
                // district 12 whose parent is 0, the top list returns and parentId goes back to
                // -1.
                if (parentId != 0) {

                    districts = DistrictModel.queryDictsByParentId(String.valueOf(parentId));
                    // A new adapter is built for each level instead of changing the old one's
                    // data.
                    adapter = new RegionAdapter(districts, this);
                    mRegionListView.setAdapter(adapter);
                } else {
                    adapter = new RegionAdapter(DistrictModel.queryDicts(), this);
                    mRegionListView.setAdapter(adapter);
                    parentId = -1;
                }
                // Cuts breadcrumb from its last space to the end, so " A B" becomes " A", dropping
                // one level per press.
                breadcrumb.delete(breadcrumb.lastIndexOf(" "), breadcrumb.length());
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmsAgent.c(this, "PersonalCenter| |" + getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }
}
