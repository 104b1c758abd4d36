/*
 * Screen for one book's time entries. start packs the book id and title into the launch intent.
 * onCreate shows the title and, on first creation only, adds a SingBookTimeFragment for that book
 * into fl_content.
 */
package cn.ixbetec.ui.myworks.mytime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;

public class SingleBookTimeActivity extends BasePresenterAppCompatActivity {

    private String bookId;
    private TextView titleView;
    private String title;

    /**
     * The extra keys here must match the ones onCreate reads back.
     */
    public static void start(Context context, String bookId, String title) {
        Intent intent = new Intent(context, SingleBookTimeActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public void back(View view) {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_book);
        bookId = getIntent().getStringExtra("bookId");
        title = getIntent().getStringExtra("title");
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(title);
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // another here would place a second copy in fl_content.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, SingBookTimeFragment.newInstance(bookId)).commit();
        }
    }
}
