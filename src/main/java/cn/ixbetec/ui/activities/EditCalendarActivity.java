package cn.ixbetec.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.views.AbsoluteLayout.ImageLayout;
import cn.ixbetec.ui.views.stateview.TFStateView;

/**
 * Edits the text of a calendar page: the text typed in the edit panel is shown on the page when
 * confirmed, and left as it was when cancelled.
 */
public class EditCalendarActivity extends BasePresenterAppCompatActivity {

    ImageLayout calendarContainer;
    TextView tvMsg;
    RecyclerView recyclerViewSelectModule;
    Button btnCancel;
    Button btnOk;
    EditText contentText;
    LinearLayout editLayout;
    TFStateView stateView;
    LinearLayout ll_split;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_calendar);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /** Both edit-panel buttons: OK puts the typed text on the page; either closes the panel. */
    public void clickTextGravity(View view) {
        if (view.getId() == R.id.btnOk) {
            tvMsg.setText(contentText.getText().toString());
        }
        editLayout.setVisibility(View.GONE);
    }
}
