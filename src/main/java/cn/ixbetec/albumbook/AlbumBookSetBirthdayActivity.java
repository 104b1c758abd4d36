/*
 * Lets the user pick a child's birthday and then opens photo selection starting from that time.
 * clickBirthday lazily creates a calendar set to today at midnight and shows a date picker seeded
 * from it. onDateSet writes the chosen date into that calendar and the label. The menu's next
 * action checks that a birthday is set and not in the future, then passes its millisecond value to
 * SelectPhotoActivity.startForStartTime.
 */
package cn.ixbetec.albumbook;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.managers.interfaces.ActionCallback;

import java.util.Calendar;
import java.util.Locale;

/**
 * 类说明：kidsBook设置宝宝出生时间
 */
public class AlbumBookSetBirthdayActivity extends BaseAppCompatActivity implements ActionCallback {

    public static void start(Context context) {
        Intent intent = new Intent(context, AlbumBookSetBirthdayActivity.class);
        context.startActivity(intent);
    }

    @Bind(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @Bind(R.id.mTv_birthday)
    TextView mTvBirthday;

    /**
     * Null until the birthday row is first tapped; the next action treats null as no birthday
     * chosen.
     */
    private Calendar birthdayCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_set_birthday);
        ButterKnife.bind(this);
        setSupportActionBar(tbToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_setbirthday, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For the next action, every branch returns true, so the item counts as handled even when
        // a toast stops progress.
        if (item.getItemId() == R.id.action_next) {
            if (birthdayCalendar != null) {
                Log.i("--------->", "--------->birthdayCalendar:" + birthdayCalendar.getTimeInMillis());
                // Rejects a future birthday. Today's date passes, because the calendar holds
                // midnight, which is never later than now.
                if (birthdayCalendar.getTimeInMillis() > System.currentTimeMillis()) {
                    Toast.makeText(this, "宝宝生日不能大于当前时间", Toast.LENGTH_SHORT).show();
                } else {
                    SelectPhotoActivity.startForStartTime(this, birthdayCalendar.getTimeInMillis());
                }
            } else {
                Toast.makeText(this, "请先设置宝宝生日", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void clickBirthday(View view) {
        if (birthdayCalendar == null) {
            // The time fields are zeroed so the chosen day starts at midnight; set(year, month,
            // day) in onDateSet leaves them unchanged.
            birthdayCalendar = Calendar.getInstance(Locale.getDefault());
            birthdayCalendar.set(Calendar.HOUR_OF_DAY, 0);
            birthdayCalendar.set(Calendar.MINUTE, 0);
            birthdayCalendar.set(Calendar.SECOND, 0);
            birthdayCalendar.set(Calendar.MILLISECOND, 0);
            birthdayCalendar.set(Calendar.MILLISECOND, 0);
        }
        // The picker opens on the calendar's current date: today on the first tap, and the last
        // picked date after that.
        new DatePickerDialog(this, (picker, year, month, day) -> onDateSet(picker, year, month, day),
                birthdayCalendar.get(Calendar.YEAR),
                birthdayCalendar.get(Calendar.MONTH),
                birthdayCalendar.get(Calendar.DAY_OF_MONTH))
                .show();
    }

    final void onDateSet(DatePicker picker, int year, int month, int day){
        // The date is applied only while the picker view is shown on screen.
        if (picker.isShown()) {
            birthdayCalendar.set(year, month, day);
            // Calendar months are zero-based, hence the +1: month index 2 prints as "03", with the
            // year padded to four digits and the day to two.
            mTvBirthday.setText(String.format("%04d年%02d月%02d日",
                    birthdayCalendar.get(Calendar.YEAR),
                    birthdayCalendar.get(Calendar.MONTH) + 1,
                    birthdayCalendar.get(Calendar.DAY_OF_MONTH)));
        }
    }
}
