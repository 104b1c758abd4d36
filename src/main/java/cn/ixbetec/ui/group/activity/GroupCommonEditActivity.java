/*
 * Shows one text field with a character counter and returns the trimmed text to whoever started it
 * for a result. Each static launcher puts the content or hint, line count, max count and title
 * into Intent extras and starts the screen with the caller's request code. onCreate reads those
 * extras back to set up the toolbar and the field. The complete menu action puts the text under
 * "resultContent", sets RESULT_OK and finishes, so the caller reads it in onActivityResult.
 */
package cn.ixbetec.ui.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.ui.group.base.BaseGroupAppcompatActivity;
import cn.ixbetec.ui.views.EditTextWithCount;

public class GroupCommonEditActivity extends BaseGroupAppcompatActivity {

    @BindView(R.id.et_edit_content)
    EditTextWithCount etEditContent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * startActivityForResult is called on the fragment, so the result reaches the fragment's
     * onActivityResult, not the host activity's.
     */
    public static void launchForFragment(Fragment fragment, int requestFlag, int lines, String content, int maxCount, String title) {
        Intent intent = new Intent(fragment.getActivity(), GroupCommonEditActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("lines", lines);
        intent.putExtra("maxCount", maxCount);
        intent.putExtra("title", title);
        fragment.startActivityForResult(intent, requestFlag);
    }

    /**
     * Sends no lines or maxCount, so onCreate uses its defaults: one line and a 15-character
     * limit.
     */
    public static void launchForFragmentContent(Fragment fragment, int requestFlag, String content, String title) {
        Intent intent = new Intent(fragment.getActivity(), GroupCommonEditActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("title", title);
        fragment.startActivityForResult(intent, requestFlag);
    }

    public static void launchForActivity(Activity activity, int requestFlag, int lines, String content, int maxCount, String title) {
        Intent intent = new Intent(activity, GroupCommonEditActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("lines", lines);
        intent.putExtra("maxCount", maxCount);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestFlag);
    }

    /**
     * Sends a hint instead of content, so the field opens empty and shows the hint.
     */
    public static void launchForActivityWithHint(Activity activity, int requestFlag, String hint, int lines, int maxCount, String title) {
        Intent intent = new Intent(activity, GroupCommonEditActivity.class);
        intent.putExtra("hint", hint);
        intent.putExtra("lines", lines);
        intent.putExtra("maxCount", maxCount);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestFlag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_common_edit);
        ButterKnife.bind(this);
        // hint and content may both be absent; getStringExtra then returns null, and the
        // TextUtils.isEmpty checks below skip both.
        String hintContent = getIntent().getStringExtra("hint");
        String title = getIntent().getStringExtra("title");
        // The defaults apply only when the launcher sent no value: 15 characters and one line.
        int maxCount = getIntent().getIntExtra("maxCount", 15);
        String content = getIntent().getStringExtra("content");
        int lines = getIntent().getIntExtra("lines", 1);
        toolbar.setTitle(title);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        etEditContent.setLines(lines);
        etEditContent.setMaxCount(maxCount);
        // Only multi-line input switches the widget to vertical orientation; with one line it
        // keeps its default layout.
        if (lines > 1) {
            etEditContent.setViewOrientation(LinearLayout.VERTICAL);
        }
        if (!TextUtils.isEmpty(hintContent)) {
            etEditContent.setHintText(hintContent);
        }
        if (!TextUtils.isEmpty(content)) {
            etEditContent.setText(content);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_complete:
                // trim means whitespace-only input returns an empty string, and "  abc " returns
                // "abc".
                String content = etEditContent.getInputText().trim();
                Intent resultIntent = new Intent();
                resultIntent.putExtra("resultContent", content);
                // setResult must come before finish so the caller gets RESULT_OK with the extra.
                setResult(RESULT_OK, resultIntent);
                finish();

                return true;
        }
        // Any other item, including the Up arrow enabled in onCreate, goes to the superclass
        // handler.
        return super.onOptionsItemSelected(item);
    }

}
