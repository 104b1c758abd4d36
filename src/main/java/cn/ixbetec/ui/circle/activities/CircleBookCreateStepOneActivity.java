/*
 * First step of creating a book inside a circle: the user enters a title and picks a visibility,
 * then the next-step menu item opens photo selection with the circle id, title and visibility. The
 * screen finishes itself when a BookCreatedEvent arrives on the main thread, so it does not stay
 * behind the later steps once a book is made.
 */
package cn.ixbetec.ui.circle.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.event.book.BookCreatedEvent;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.ui.views.EditTextWithDel;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class CircleBookCreateStepOneActivity extends BasePresenterAppCompatActivity implements ScrollListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_book_title)
    EditTextWithDel etBookTitle;
    @BindView(R.id.rg_right)
    RadioGroup rgRight;
    @BindView(R.id.cb_right)
    CheckBox cbRight;

    /**
     * Visibility sent to the next step: 0 when the in-circle radio is checked, 1 for any other
     * choice. It is worked out again on each next-step tap.
     */
    private int rightType = 0;
    /**
     * Read from the int extra "circle_id"; it is 0 when the extra is missing.
     */
    private int circleId;

    public static void launch(Context context, int circleId) {
        Intent intent = new Intent(context, CircleBookCreateStepOneActivity.class);
        intent.putExtra("circle_id", circleId);
        context.startActivity(intent);
    }

    /**
     * Closes this step as soon as a book-created event is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookCreated(BookCreatedEvent bookCreatedEvent){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_book_creat_step_one);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rgRight.check(R.id.rb_show_in_circle);//默认可见范围是圈子
        circleId = getIntent().getIntExtra("circle_id", 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_circle_create_book_step_one, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // An empty title shows a toast and returns false without moving on. Otherwise the
        // visibility is mapped and photo selection started, and the call still falls through to
        // the superclass result.
        if (item.getItemId() == R.id.action_nextstep) {

            String bookTitle = etBookTitle.getText().toString();
            if (TextUtils.isEmpty(bookTitle)) {
                ToastUtil.showToast("请填写书名");
                return false;
            }
            rightType = rgRight.getCheckedRadioButtonId() == R.id.rb_show_in_circle ? 0 : 1;
            //进入选图页面
            CircleSelectPhotosActivity.startSelect(this, circleId, bookTitle, rightType);
        }
        return super.onOptionsItemSelected(item);
    }

}
