/*
 * Shows a local image and sends it for printing in two steps: the file is uploaded to OSS under a
 * key from TFUploadFile, then apiService.printTime is called with that key and the print id. start
 * passes the image path and print id as extras, and onCreate reads them into fields used by both
 * steps. The send button is made unclickable and a progress dialog shown for the whole sequence;
 * the upload callbacks either go on to submitPrint or dismiss the dialog with a message.
 */
package cn.ixbetec.ui.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.TFUploadFile;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.oss.OssUploader;

import com.bumptech.glide.Glide;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendPrintPicActivity extends BasePresenterAppCompatActivity {

    @BindView(R.id.btnSend)
    Button mBtnSend;
    @BindView(R.id.ivSend)
    ImageView mIvSend;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    String imagePath;
    String printId;
    ProgressDialog progressDialog;

    /**
     * imagePath must name a readable local file, since it is wrapped in a File for Glide and then
     * uploaded from that path.
     */
    public static void start(Context context,String printId,String imagePath) {
        Intent intent = new Intent(context, SendPrintPicActivity.class);
        intent.putExtra("print_img_path",imagePath);
        intent.putExtra("print_id",printId);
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
        imagePath = getIntent().getStringExtra("print_img_path");
        printId = getIntent().getStringExtra("print_id");
        Glide.with(this)
                .load(new File(imagePath))
                .into(mIvSend);
        // Built once and reused for every send; taps outside the dialog do not dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在发送");
    }


    public void clickSendPic(View view) {
        // Blocks repeated taps while a send is running.
        mBtnSend.setClickable(false);
        progressDialog.show();

        // The object key derived here is used both for the upload and for the print request.
        final TFUploadFile uploadFile = new TFUploadFile(imagePath, "prints");
        // The progress callback is empty, so no upload progress is shown.
        OssUploader.getInstance(this).upload(uploadFile.getObjectKey(), uploadFile.getFilePath(), (request, currentSize, totalSize) -> {
        }, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Only a finished upload leads to the print request, which gets the object key
                // rather than the local path.
                submitPrint(uploadFile.getObjectKey());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                progressDialog.dismiss();
                Toast.makeText(SendPrintPicActivity.this,"未上传成功。。。",Toast.LENGTH_SHORT).show();
            }

        });


    }

    private void submitPrint(String imgPath) {
        // Work runs on the io scheduler and results come back on the main thread, where the
        // dialog, button and toasts are touched.
        addSubscription(apiService.printTime(0L,0L,1,imgPath,printId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((baseResponse) -> {
                    // The dialog is dismissed on success, on a server failure and on an error.
                    // Only a success closes the screen. A server failure shows its message, and an
                    // error shows a message and lets the user send again.
                    progressDialog.dismiss();
                    if(baseResponse.success()) {
                        finish();
                    } else {
                        Toast.makeText(SendPrintPicActivity.this, baseResponse.info, Toast.LENGTH_SHORT).show();
                    }
                }, (throwable) -> {
                    progressDialog.dismiss();
                    mBtnSend.setClickable(true);
                    Toast.makeText(SendPrintPicActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
                }));
    }
}
