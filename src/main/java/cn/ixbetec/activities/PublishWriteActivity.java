/*
 * Full-screen text editor without an action bar. It opens pre-filled with the text passed in the
 * text_content extra, marks the big-edit button as selected, and calls UmsAgent on resume and
 * pause.
 */
package cn.ixbetec.activities;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseAppCompatActivity;

import com.wbtech.ums.UmsAgent;

public class PublishWriteActivity extends BaseAppCompatActivity {

    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.btn_big_edit)
    ImageButton mBtnBigEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968684);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        mBtnBigEdit.setSelected(true);
        String text = getIntent().getStringExtra("text_content");
        mEtContent.setText(text);
        // Places the cursor after the last character so typing continues the passed text. When the
        // extra is missing, setText(null) leaves the field empty and the cursor sits at 0.
        mEtContent.setSelection(mEtContent.length());
    }
    @Override
    protected void onResume() {
        super.onResume();
        UmsAgent.c(this, "PostTime| |" + this.getClass().getSimpleName());
    }
    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }
}
