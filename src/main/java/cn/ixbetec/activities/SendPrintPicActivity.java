/*
 * Previews a picture chosen for printing and sends it. The path and a print id arrive as intent
 * extras and the picture is shown. A tap on the send button uploads the file under the "prints"
 * prefix while a progress dialog is up. submitPrint posts a url with the print id on an io thread,
 * and the reply either closes the screen or shows the server's message.
 */
package cn.ixbetec.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.TFUploadFile;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.oss.OssClient;
import com.wbtech.ums.UmsAgent;

import com.a.a.a.a.d.k;
import com.bumptech.glide.Glide;

import java.io.File;

import rx.schedulers.Schedulers;

public class SendPrintPicActivity extends BaseAppCompatActivity {

    @Bind(R.id.btn_send)
    Button mBtnSend;
    @Bind(R.id.iv_send)
    ImageView mIvSend;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    String imagePath;
    String printId;
    ProgressDialog progressDialog;

    public static void start(Context context, String printId, String path) {
        Intent intent = new Intent(context, SendPrintPicActivity.class);
        intent.putExtra("print_img_path", path);
        intent.putExtra("print_id", printId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_print_pic);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("时光打印机");
        // imagePath must be present, since new File(null) throws a NullPointerException on the
        // next line.
        imagePath = getIntent().getStringExtra("print_img_path");
        printId = getIntent().getStringExtra("print_id");
        Glide.a(this).a(new File(imagePath)).a(mIvSend);
        progressDialog = new ProgressDialog(this);
        // Touching outside must not hide the dialog while the send is running.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在发送");

    }

    public void clickSendPic(final View view) {
        // Disabling the button stops a second upload while one is in progress; only onSubmitError
        // turns it back on.
        mBtnSend.setClickable(false);
        progressDialog.show();
        //上传
        TFUploadFile file = new TFUploadFile(imagePath, "prints");
        // The object key and local path both come from the TFUploadFile built above, and progress
        // reports go to the empty onUploadProgress.
        OssClient.getInstance(this).upload(file.getObjectKey(), file.getFilePath(), SendPrintPicActivity::onUploadProgress, new PrintUploadCallback(this, file));
    }

    // 不显示上传进度
    static void onUploadProgress(k request, long currentSize, long totalSize) {
    }

    private void submitPrint(String url) {
        // The url comes in as the argument and is sent together with the printId read in onCreate.
        addSubscription(BookService.sendPrint(0, 0, 1, url, printId)
                .b(Schedulers.io())
                .a(rx.a.b.a.a())
                .a(this::onPrintSubmitted, this::onSubmitError));
    }

    private void onPrintSubmitted(BaseResponse response) {
        progressDialog.dismiss();
        // The dialog is dismissed first in both cases; only a successful response closes the
        // screen, otherwise the server's info text is shown.
        if(response.success()) {
            finish();
        }else{
            Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed request closes the dialog, shows a message and lets the user send again.
     */
    private void onSubmitError(Throwable e) {
        progressDialog.dismiss();
        mBtnSend.setClickable(true);
        Toast.makeText(this, "发送失败", Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        UmsAgent.c(this,"PersonalCenter| |"+getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }
}
