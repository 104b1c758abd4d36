/*
 * Opens a full-screen text editor with the action bar hidden and pre-fills it with the text passed
 * in the text_content extra.
 */
package cn.ixbetec.ui.activities;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;

public class PublishWriteActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(R.id.btnBigEdit)
    ImageButton mBtnBigEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_write);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        mBtnBigEdit.setSelected(true);
        mEtContent.setText(getIntent().getStringExtra("text_content"));
        // Puts the cursor after the pre-filled text. If the extra is missing, the field is empty
        // and the cursor sits at position 0.
        mEtContent.setSelection(mEtContent.length());
    }
}
