/*
 * Collects a baby's birthday and passes it on to photo selection. Tapping the birthday view opens
 * a date picker seeded from the stored Calendar, which is created on the first tap at the start of
 * the current day. The chosen date is shown in the text view. The confirm menu item checks that a
 * date was picked and is not in the future, then launches SelectPhotoActivity with the birthday in
 * milliseconds.
 */
package cn.ixbetec.ui.albumbook;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;

import java.util.Calendar;
import java.util.Locale;

public class AlbumBookSetBirthdayActivity extends BasePresenterAppCompatActivity {
    @BindView(R.id.tvBirthday)
    TextView mTvBirthday;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;

    private Calendar birthday;

    public static void start(Context context) {
        Intent starter = new Intent(context, AlbumBookSetBirthdayActivity.class);
        context.startActivity(starter);
    }

    public void clickBirthday(View view) {
        // Zeroing hour, minute, second and millisecond makes the stored instant midnight. Picking
        // today therefore yields a time no later than now, which passes the future check on
        // confirm.
        if (birthday == null) {
            birthday = Calendar.getInstance(Locale.getDefault());
            birthday.set(Calendar.HOUR_OF_DAY, 0);
            birthday.set(Calendar.MINUTE, 0);
            birthday.set(Calendar.SECOND, 0);
            birthday.set(Calendar.MILLISECOND, 0);
            birthday.set(Calendar.MILLISECOND, 0);
        }
        new DatePickerDialog(this, (view1, year, monthOfYear, dayOfMonth) -> {
            // The date is stored and shown only while the picker's view is still displayed.
            if (view1.isShown()) {
                // Setting only year, month and day keeps the zeroed time fields, so the instant
                // stays at midnight of the chosen day.
                birthday.set(year, monthOfYear, dayOfMonth);
                // Calendar months start at 0, so one is added: MONTH 0 prints as 01.
                mTvBirthday.setText(String.format("%04d年%02d月%02d日", birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH) + 1, birthday.get(Calendar.DAY_OF_MONTH)));
            }
        }, birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_book_set_birthday);
        ButterKnife.bind(this);

        setSupportActionBar(tbToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_confirm:
                if (birthday != null) {
                    Log.i("--------->", "--------->birthdayCalendar:" + birthday.getTimeInMillis());
                    // Compares against the current clock. Any day after today is rejected with a
                    // toast, and no navigation happens.
                    if (birthday.getTimeInMillis() > System.currentTimeMillis()) {
                        Toast.makeText(this, "宝宝生日不能大于当前时间", Toast.LENGTH_SHORT).show();
                    } else {
                        SelectPhotoActivity.launchFromTime(this, birthday.getTimeInMillis(), 300);

                    }
                } else {
                    Toast.makeText(this, "请先设置宝宝生日", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
