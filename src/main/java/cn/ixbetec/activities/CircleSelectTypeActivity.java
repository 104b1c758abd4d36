/*
 * Loads circle types from a server request, shows them in a grid, keeps one chosen type and passes
 * its id to the circle creation screen. onCreate hands the shared typeItems list to the adapter,
 * sets a retry hook on the state view, then starts the load. The response handler refills that
 * list, and selectDefault records the chosen item. onImgClick moves the choice as the user taps,
 * clickOk reads selectedItem, and an event with category 2 and type 8 closes the screen.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.CircleSelectTypeAdapter;
import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.common.utils.StringUtil;
import cn.ixbetec.events.TimeChangeEvent;
import cn.ixbetec.managers.listeners.IEventBus;
import cn.ixbetec.models.CircleTypeItem;
import cn.ixbetec.models.CircleTypeResponse;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.Svr;
import com.github.lorrovia.svr.VolleyRequest;
import com.github.lorrovia.svr.stateview.ErrorViewContent;
import com.github.lorrovia.svr.stateview.StateView;

import java.util.ArrayList;
import java.util.List;

public class CircleSelectTypeActivity extends BaseActionBarActivity implements IEventBus {

    /**
     * Assigned only by the view injector's inject and cleared by its reset.
     */
    GridView recommendGridView;
    StateView stateView;
    CircleSelectTypeAdapter adapter;
    /**
     * Cleared and refilled in place and never reassigned, so it stays the instance given to the
     * adapter in onCreate.
     */
    List<CircleTypeItem> typeItems = new ArrayList<>();
    /**
     * Item the OK action uses; null when a tap unselects it or before any load succeeds.
     */
    private CircleTypeItem selectedItem;

    public static void start(Context context){
        context.startActivity(new Intent(context, CircleSelectTypeActivity.class));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_circle_type);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ButterKnife.a(this);

        adapter = new CircleSelectTypeAdapter(this, typeItems);
        recommendGridView.setAdapter(adapter);

        // A retry re-runs the whole load, including resetting the state view.
        stateView.setOnRetryListener(new StateView.RetryListener() {
            @Override
            public void a() {
                loadCircleTypes();
            }
        });

        loadCircleTypes();

    }

    final void loadCircleTypes(){

        // The state view is set before the request and is also passed to the request builder
        // below.
        stateView.setState(ErrorViewContent.a(-2));
        Svr.a(this, CircleTypeResponse.class)
                .a("http://203.0.113.10:8081/tf/mCircle/getCircleType")
                .a(stateView)
                .a(new VolleyRequest.FinishListener<CircleTypeResponse>() {
                    @Override
                    public void onFinishResponse(boolean result, CircleTypeResponse response,
                                                 VolleyError error) {

                        handleResponse(result, response, error);
                    }

                    public void handleResponse(boolean result, CircleTypeResponse response,
                                                 VolleyError error) {

                        // result is checked first, so isSuccess is called only when the request
                        // reported success.
                        if (result && response.isSuccess()) {
                            // Old items are dropped only on success, so a failed reload keeps the
                            // previous list, which then still counts as non-empty below.
                            typeItems.clear();
                            List<CircleTypeItem> datas = selectDefault(response.getDataList());
                            if (datas != null) {
                                typeItems.addAll(datas);
                            }
                        }

                        // An empty list after the attempt switches the state view instead of
                        // refreshing the grid.
                        if ( typeItems != null && typeItems.size() > 0) {
                            adapter.notifyDataSetChanged();
                        }else{
                            stateView.setState(ErrorViewContent.a(-3));
                        }
                    }
                })
                .a();
    }

    // Remembers the item marked as selected; if none is, the first item becomes selected.
    private List<CircleTypeItem> selectDefault(List<CircleTypeItem> datas){

        boolean isSelected = false;
        // Null or empty input is returned as is and leaves selectedItem unchanged.
        if (datas!= null && datas.size()>0) {
            // The loop does not stop at the first match; with flags [0,1,1] selectedItem ends as
            // index 2, while both indexes 1 and 2 stay flagged 1.
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getSelected() == 1) {
                    selectedItem = datas.get(i);
                    isSelected = true;
                }
            }

            if( ! isSelected){
                datas.get(0).setSelected(1);
                selectedItem = datas.get(0);
            }
        }

        return datas;
    }

    public void onImgClick(View v) {
        // The view carries its list position and its selection state (1 selected, 0 not) as tags.
        int position = (int) v.getTag(2131231522);
        int isSelected = (int) v.getTag(2131231521);
        // Tapping an already selected item does nothing; e.g. tag 0 at position 3 becomes 1, item
        // 3 becomes selectedItem, and every other item is set to 0, leaving a single selection.
        if (isSelected != 1) {
            int newSelect = isSelected == 0 ? 1 : 0;
            // The tag is updated so the tapped view agrees with the model before the adapter
            // redraws.
            v.setTag(2131231521, newSelect);
            CircleTypeItem target = typeItems.get(position);
            target.setSelected(newSelect);
            selectedItem = newSelect==1?target:null;

            for (int i = 0; i < typeItems.size(); i++) {

                CircleTypeItem target2 = typeItems.get(i);

                if (position == i) {
                    typeItems.set(i, target);
                }else{
                    target2.setSelected(0);
                }

            }

            adapter.notifyDataSetChanged();
        }
    }


    public void clickOk(View view){
        // Needs a chosen item whose id is not empty; otherwise only a hint toast is shown.
        if(selectedItem != null && ! StringUtil.isEmpty(selectedItem.getId())){
            CircleCreateActivity.start(this, selectedItem.getId());
        }else{
            Toast.makeText(this, getString(R.string.select_type_hint), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEvent(Object event) {


        // Any other event, or this event with other category or type values, is ignored.
        if(event != null && event instanceof TimeChangeEvent){
            TimeChangeEvent event1 = (TimeChangeEvent)event;
            if(event1.category == 2 && event1.type == 8) {
                finish();
            }
        }

    }
}
