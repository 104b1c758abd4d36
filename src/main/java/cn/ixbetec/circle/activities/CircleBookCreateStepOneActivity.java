/*
 * First step of creating a book in a circle: the user enters a title and picks who may see it,
 * then the next-step menu action opens photo selection with the circle id, title and permission.
 * The screen stays open underneath and finishes itself when a book-created event arrives.
 */
package cn.ixbetec.circle.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.events.BookCreatedEvent;
import cn.ixbetec.managers.interfaces.ActionCallback;
import cn.ixbetec.utils.ToastUtil;
import cn.ixbetec.views.EditTextWithDel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleBookCreateStepOneActivity extends BaseAppCompatActivity implements ActionCallback {
    @Bind(R.id.cb_right)
    CheckBox cbRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_book_title)
    EditTextWithDel etBookTitle;
    @Bind(R.id.rg_right)
    RadioGroup rgRight;

    private int circleId;
    /**
     * 0 when the self-only option is chosen, 1 for any other choice.
     */
    private int permission = 0;

    public static void start(Context context, int circleId) {
        Intent intent = new Intent(context, CircleBookCreateStepOneActivity.class);
        intent.putExtra("circle_id", circleId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_book_create_step_one);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Self-only is selected by default, so permission stays 0 unless the user changes it.
        rgRight.check(R.id.rb_self);
        // Defaults to 0 when the extra is missing.
        circleId = getIntent().getIntExtra("circle_id", 0);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actionbar_action_next_step, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_next_step) {
            String title = etBookTitle.getText().toString();
            // An empty title shows a prompt and returns false without moving on.
            if (TextUtils.isEmpty(title)) {
                ToastUtil.show("请填写书名");
                return false;
            }
            permission = rgRight.getCheckedRadioButtonId() == R.id.rb_self ? 0 : 1;
            // This screen is not finished here; it waits for the book-created event, so going back
            // from photo selection returns to it.
            CircleSelectPhotosActivity.start(this, circleId, title, permission);
        }
        return super.onOptionsItemSelected(item);
    }

    // 书创建成功，关闭当前页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookCreated(BookCreatedEvent event) {
        finish();
    }
}
