package cn.ixbetec.ui.selectPhoto;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.views.EditTextWithBottomCount;

/**
 * Writes the description (remark) of a photo. The current text comes in the "des" extra; the OK
 * button answers with result code 1 and the new text under "des" (ShowBigPhotoActivity reads it).
 */
public class AddPhotoDescribeActivity extends BasePresenterAppCompatActivity {

    /** Most characters a description can have. */
    private static final int MAX_LENGTH = 100;

    TextView mTvOk;
    Toolbar mToolbar;
    EditTextWithBottomCount mEtDes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_photo_describe);
        ButterKnife.bind(this);
        mToolbar.setTitle("添加描述");
        mToolbar.setNavigationOnClickListener(v -> finish());
        mEtDes.setMaxCount(MAX_LENGTH);
        mEtDes.setHintText("说点什么吧");
        String des = getIntent().getStringExtra("des");
        if (des != null) {
            mEtDes.setText(des);
        }
    }

    /** OK: hands the text back to the caller and closes. */
    void onViewClicked() {
        Intent data = new Intent();
        data.putExtra("des", mEtDes.getInputText());
        setResult(1, data);
        finish();
    }
}
