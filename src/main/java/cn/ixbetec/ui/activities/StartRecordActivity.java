/*
 * Lets the user choose between recording audio and recording video for one item. onCreate reads
 * the item, author and book details from the intent, using defaults for missing extras, and each
 * click passes the same values on to the chosen recorder and then finishes this screen.
 * startRecord sets no book type or right, so those fall back to 0, while startRecordWithRight sets
 * all six values.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;

/**
 * 选择录音还是录制视频
 */
public class StartRecordActivity extends BasePresenterAppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private String infoId;
    private String authorId;
    private int from;
    private int podType;
    private int bookType;
    private int right;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_record);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        infoId = getIntent().getStringExtra("info_id");
        authorId = getIntent().getStringExtra("authorId");
        // Default values fill in for extras a launcher omits: from 1, pod type 3, and book type
        // and right both 0.
        from = getIntent().getIntExtra("from", 1);
        podType = getIntent().getIntExtra("pod_type", 3);
        bookType = getIntent().getIntExtra("book_type", 0);
        right = getIntent().getIntExtra("right", 0);
    }


    public void clickRecordMusic(View v) {
        // Finishing right after the launch takes this chooser off the back stack, so going back
        // from the recorder skips it.
        RecordMusicActivity.start(this, authorId, infoId, podType, bookType, from, right);
        finish();
    }

    public void clickRecordVideo(View v) {
        RecordVideoActivity.launch(this, authorId, infoId, podType, bookType, from, right);
        finish();
    }

    /**
     * Leaves out book_type and right, so onCreate reads 0 for both.
     */
    public static void startRecord(Context context, String authorId, String infoId, int podType, int from) {
        Intent intent = new Intent(context, StartRecordActivity.class);
        intent.putExtra("info_id", infoId);
        intent.putExtra("pod_type", podType);
        intent.putExtra("authorId", authorId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }


    public static void startRecordWithRight(Context context, String authorId, String infoId,
                                            int podType, int bookType, int from, int right) {
        Intent intent = new Intent(context, StartRecordActivity.class);
        intent.putExtra("info_id", infoId);
        intent.putExtra("pod_type", podType);
        intent.putExtra("authorId", authorId);
        intent.putExtra("from", from);
        intent.putExtra("book_type", bookType);
        intent.putExtra("right", right);
        context.startActivity(intent);
    }
}
