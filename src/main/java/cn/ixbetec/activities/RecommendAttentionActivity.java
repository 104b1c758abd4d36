/*
 * Shows a grid of recommended fields and lets the user pick some before sending them to the
 * server. onCreate injects the views, builds the adapter over recommendItems and starts the load.
 * The loaded items are the shared state that onImgClick toggles and collectSelectedFieldIds reads.
 * doInterest turns the selection into a comma-separated id list and posts it. On success it
 * reports the chosen names, resets saved user data and moves on to MainActivity.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.RecommendAdapter;
import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.common.utils.SharedUtil;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.models.BaseResponse;
import cn.ixbetec.models.RecommendItem;
import cn.ixbetec.models.RecommendResponse;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.Svr;
import com.github.lorrovia.svr.VolleyRequest;
import com.github.lorrovia.svr.stateview.ErrorViewContent;
import com.github.lorrovia.svr.stateview.StateView;
import com.squareup.picasso.Picasso;
import com.wbtech.ums.UmsAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendAttentionActivity extends BaseActionBarActivity {
    // views are injected by RecommendAttentionActivity$$ViewInjector
    GridView recommendGrid;
    Button startButton;
    StateView stateView;

    /**
     * Filled by loadRecommendations and changed in place by onImgClick, which keeps each item's
     * selection as iconSelected 1 or 0.
     */
    List<RecommendItem> recommendItems = new ArrayList<>();
    RecommendAdapter adapter;
    TFProgressDialog progressDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, RecommendAttentionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_attention);
        ButterKnife.inject(this);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setCustomView(R.layout.actionbar_custom_view_home);
        adapter = new RecommendAdapter(this, recommendItems);
        recommendGrid.setAdapter(adapter);
        progressDialog = new TFProgressDialog(this);
        loadRecommendations();
    }

    private void loadRecommendations() {
        // The state view is set before the request is built, and the same view is then handed to
        // the request builder.
        stateView.setState(ErrorViewContent.a(-2));
        Svr.a(this, RecommendResponse.class)
                .a("http://api.example/api/v2/mine/userAssociate")
                .a(stateView)
                .a(new VolleyRequest.FinishListener<RecommendResponse>() {
                    @Override
                    public void onFinishResponse(boolean isSuccess, RecommendResponse response, VolleyError error) {
                        // The list is replaced only when both the request and the response body
                        // report success; isSuccess is tested first, so response is never read
                        // after a failed request.
                        if (isSuccess && response.isSuccess()) {
                            recommendItems.clear();
                            recommendItems.addAll(response.getDataList());
                        }

                        // A failed request keeps any earlier items, so the grid is refreshed
                        // whenever items exist, and only an empty list switches the state view.
                        if (recommendItems != null && recommendItems.size() > 0) {
                            adapter.notifyDataSetChanged();
                        } else {
                            stateView.setState(ErrorViewContent.a(-3));
                        }
                    }
                })
                .a();
    }

    /**
     * 关注按钮
     */
    public void doInterest(View view) {
        // This call also refills selectedFieldNames, which reportInterestSelection reads once the
        // request succeeds.
        String fieldIds = collectSelectedFieldIds();
        // An empty string means no item has iconSelected 1, so a toast is shown and nothing is
        // sent.
        if (TextUtils.isEmpty(fieldIds)) {
            Toast.makeText(this, getString(R.string.please_choose_field), Toast.LENGTH_SHORT).show();
        } else {
            progressDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("fieldId", fieldIds);
            Svr.a(this, BaseResponse.class)
                    .a("http://api.example/api/v2/mine/interestField")
                    .a(params)
                    .a(startButton)
                    .a(new VolleyRequest.FinishListener<BaseResponse>() {
                        @Override
                        public void onFinishResponse(boolean isSuccess, BaseResponse response, VolleyError error) {
                            // Dismissed on every outcome, so a failed request leaves the user here
                            // with the selection unchanged.
                            progressDialog.dismiss();
                            if (isSuccess && response.isSuccess()) {
                                reportInterestSelection();

                                SharedUtil.getInstance().setPreUserUid("");
                                RecommendAttentionActivity.this.finish();
                                SharedUtil.getInstance().clearPublishDraft();

                                MainActivity.start(RecommendAttentionActivity.this);
                            }
                        }
                    }).a();
        }
    }

    /**
     * Passes interest_start and then one interest_type_ label per selected name to UmsAgent, e.g.
     * names A and B give interest_type_A and interest_type_B; it depends on
     * collectSelectedFieldIds having filled the names first.
     */
    public void reportInterestSelection() {
        UmsAgent.b(RecommendAttentionActivity.this, "interest_start");
        for (String fieldName : selectedFieldNames) {
            UmsAgent.b(RecommendAttentionActivity.this, "interest_type_" + fieldName);
        }
    }

    /**
     * Expects the tapped view to carry two integer tags, the item position and a 0/1 flag; the
     * flag is flipped, stored back on the view and on the item, and the item's selected or plain
     * icon is loaded into the view.
     */
    public void onImgClick(View view) {
        int pos = (int) view.getTag(2131231522);
        int iconSelected = (int) view.getTag(2131231521);
        // A flag of 0 becomes 1 and any other value becomes 0, so exactly one of the two branches
        // below runs.
        iconSelected = iconSelected == 0 ? 1 : 0;
        view.setTag(2131231521, iconSelected);
        RecommendItem recommendItem = recommendItems.get(pos);

        if (iconSelected == 1) {
            Picasso.with(this)
                    .load(recommendItem.getSelIcon())
                    .a()
                    .b(2130838034)
                    .into(((ImageView) view));
            recommendItems.get(pos).setIconSelected(1);
        }
        if (iconSelected == 0) {
            Picasso.with(RecommendAttentionActivity.this)
                    .load(recommendItem.getIcon())
                    .a().b(2130838033)
                    .into(((ImageView) view));
            recommendItems.get(pos).setIconSelected(0);
        }
    }

    /**
     * Both lists are rebuilt on each collectSelectedFieldIds call and stay index-aligned, one name
     * per id.
     */
    private List<String> selectedFieldIds = new ArrayList<>();
    private List<String> selectedFieldNames = new ArrayList<>();

    /**
     * Scans every item with iconSelected 1 and joins their ids with commas, e.g. selected ids 3
     * and 7 give "3,7"; no selection gives an empty string.
     */
    private String collectSelectedFieldIds() {
        selectedFieldIds.clear();
        selectedFieldNames.clear();
        for (RecommendItem item : recommendItems) {
            if (item.getIconSelected() == 1) {
                selectedFieldIds.add(item.getFieldId());
                selectedFieldNames.add(item.getFieldName());
            }
        }
        String res = "";
        for (String fieldId : selectedFieldIds) {
            int pos = selectedFieldIds.indexOf(fieldId);
            res += fieldId;
            if (pos != selectedFieldIds.size() - 1) {
                res += ",";
            }
        }
        return res;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label is the fixed prefix plus the simple class name, giving "PersonalCenter|
        // |RecommendAttentionActivity".
        UmsAgent.c(this, "PersonalCenter| |" + getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }
}
