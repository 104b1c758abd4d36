/*
 * Activity for creating a new event album in a circle or renaming an existing one. start opens it
 * in create mode with only a circle id, while startEdit also passes a CircleEventItem. onCreate
 * switches to rename mode when that item carries a non-empty activity id. clickCreate checks the
 * typed name and hands it to createEvent, which shows a progress dialog and builds the request
 * parameters and finish listener for the Svr chain. On a successful response the listener hands an
 * EventCircleEventChange to the default EventBus and closes the screen.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.common.utils.StringUtil;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.events.EventCircleEventChange;
import cn.ixbetec.models.CircleEventCreateResponse;
import cn.ixbetec.models.CircleEventItem;
import cn.ixbetec.utils.Constant;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.Svr;
import com.github.lorrovia.svr.VolleyRequest;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class CircleEventCreateActivity extends BaseActionBarActivity {

    /**
     * Filled by the generated view injector during ButterKnife.inject, so it is null until
     * onCreate has run that call.
     */
    EditText etEventCreate;

    private String circleId = "";
    /**
     * Stays null in create mode; an item with a non-empty activity id puts the screen into rename
     * mode.
     */
    CircleEventItem circleEventItem;
    TFProgressDialog progressDialog;

    public static void start(Context context, String circleId) {
        Intent intent = new Intent(context, CircleEventCreateActivity.class);
        intent.putExtra("circleId", circleId);
        context.startActivity(intent);
    }

    public static void startEdit(Context context, String circleId, CircleEventItem circleEventItem) {
        Intent intent = new Intent(context, CircleEventCreateActivity.class);
        intent.putExtra("circleId", circleId);
        intent.putExtra("circleEventItem", circleEventItem);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_event_create);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Has to follow setContentView, because the injector looks the EditText up in the inflated
        // layout and etEventCreate is used just below.
        ButterKnife.inject(this);

        circleId = getIntent().getStringExtra("circleId");
        circleEventItem = (CircleEventItem) getIntent().getSerializableExtra("circleEventItem");

        if (circleEventItem != null && StringUtil.isNotEmpty(circleEventItem.getActivityId())) {
            etEventCreate.setText(circleEventItem.getActivityName());
            // Places the cursor at the end of the name but never past position 10: a 14-character
            // name puts it at 10, a 6-character name at 6.
            etEventCreate.setSelection(circleEventItem.getActivityName().length() > 10 ? 10 : circleEventItem.getActivityName().length());
            getSupportActionBar().setTitle("修改相册名");
        }

    }

    /**
     * Only a title that StringUtil.isNotEmpty accepts reaches createEvent; otherwise a toast
     * appears and no request is built.
     */
    public void clickCreate(View view) {
        String title = etEventCreate.getText().toString();
        if (StringUtil.isNotEmpty(title)) {
            createEvent(title);
        } else {
            Toast.makeText(this, "活动相册名称不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    private void createEvent(final String title) {
        // The dialog is built once on first submit and reused, not cancelable by back or outside
        // touch, so the user waits for the response.
        if (progressDialog == null) {
            progressDialog = new TFProgressDialog(this);
            progressDialog.setMessage("正在提交...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("name", title);
        paramMap.put("circleId", circleId);
        // Sends an empty activityId when creating and the existing item's id when renaming, so
        // both modes go through the same CIRCLE_EVENT_CREATE parameters.
        paramMap.put("activityId", circleEventItem == null ? "" : StringUtil.isNotEmpty(circleEventItem.getActivityId()) ? circleEventItem.getActivityId() : "");
        Svr.a(this, CircleEventCreateResponse.class).a(Constant.CIRCLE_EVENT_CREATE).a(paramMap).a(new VolleyRequest.FinishListener<CircleEventCreateResponse>() {
            @Override
            public void onFinishResponse(boolean isSuccess, CircleEventCreateResponse response, VolleyError error) {
                // The dialog is dismissed before anything else, so a null response leaves the
                // screen open with no message.
                progressDialog.dismiss();
                if (response != null) {
                    if (isSuccess && response.isSuccess()) {
                        if (isSuccess && response.isSuccess()) {
                            // Rename mode reports change type 2 with the existing id and the new
                            // title; create mode reports type 1 with the id returned by the
                            // response.
                            if (circleEventItem != null&&StringUtil.isNotEmpty(circleEventItem.getActivityId()))
                                EventBus.getDefault().c(new EventCircleEventChange(circleEventItem.getActivityId(), 2, title));
                            else
                                EventBus.getDefault().c(new EventCircleEventChange(response.getActivityId(), 1));
                            finish();
                        }
                    } else {
                        // A failed or rejected response shows the server's info text and keeps the
                        // screen open for another attempt.
                        Toast.makeText(CircleEventCreateActivity.this, response.info, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }).a();
    }
}
