/*
 * Publishes a post. An AsyncTask builds the request parameters in the background, then calls
 * openTime. On success it stores the returned time id, starts an upload service for the attached
 * files, opens the publish result screen and posts an UploadHolder event. A progress dialog is
 * shown in onPreExecute and dismissed on every outcome of the request. Responses flagged forbidden
 * or noSpeak go to ForbiddenHandler; other failures and errors show a network error toast.
 */
package cn.ixbetec.support.utils.publish;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import cn.ixbetec.common.ForbiddenHandler;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.support.api.models.PublishObj;
import cn.ixbetec.support.oss.uploadservice.UploadFileObj;
import cn.ixbetec.support.oss.uploadservice.UploadRequest;
import cn.ixbetec.support.oss.uploadservice.UploadService;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.PublishResultActivity;
import cn.ixbetec.ui.dialogs.TFProgressDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PublishHelper {

    /**
     * Must be an AppCompatActivity, because onPreExecute casts it to get the fragment manager for
     * the dialog.
     */
    private Context context;
    /**
     * Cleared on each refused, failed or errored outcome; the success path leaves it unchanged.
     */
    private boolean publishing;

    TFProgressDialog progressDialog;

    public PublishHelper(Context context){
        this.context = context;
        progressDialog = new TFProgressDialog();
    }

    /**
     * The parameter map is built off the main thread in doInBackground; the network call is then
     * made from onPostExecute on the main thread.
     */
    public void publish(PublishObj publishObj, final IxbeTecApi api){

        new AsyncTask(){


            @Override
            protected Object doInBackground(Object[] objects) {
                return publishObj.getStringParamsMap();
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                // The unchecked cast relies on getStringParamsMap returning a map of strings.
                api.openTime((Map<String, String>) o)
                        .compose(SchedulerTransformers.io())
                        .subscribe(response -> {
                            // Checked before success, so a refused account stops here without
                            // starting any upload.
                            if(response.forbidden() || response.noSpeak()){
                                ForbiddenHandler.handleForbidden(response,context);
                                publishing = false;
                                progressDialog.dismiss();
                                return;
                            }
                            if (response.success()) {
                                publishObj.setTimeId(response.getTimeId());

                                //开始上传
                                List<UploadFileObj> uploadFileObjs = publishObj.getUploadFileObjs();
                                // This cast needs getUploadFileObjs to return an ArrayList; any
                                // other List type throws ClassCastException.
                                ArrayList<UploadFileObj> uploadList = (ArrayList<UploadFileObj>) uploadFileObjs;
                                // The request holds the application context rather than the
                                // activity.
                                UploadRequest request = new UploadRequest(context.getApplicationContext(), response.getTimeId(), publishObj.getTitle(), uploadList);
                                request.setNotificationConfig(android.R.drawable.stat_sys_upload, publishObj.getTitle(), "正在上传", "上传成功", "上传失败", false);
                                UploadService.startUploadWithBook(request, 0, publishObj.getBookId(), publishObj.getContentId());
                                PublishResultActivity.launchUpload(context, publishObj.getPublishType(), uploadList, null,
                                        publishObj.getBookId(), "", response.getTimeId(), publishObj.getTitle());
                                EventBus.getDefault().post(new UploadHolder(6, response.getTimeId(), uploadList));
                            } else {
                                publishing = false;
                                Toast.makeText(context, "发布时光失败, 请检查您的网络！", Toast.LENGTH_SHORT).show();
                            }
                            progressDialog.dismiss();
                        }, e -> {
                            progressDialog.dismiss();
                            publishing = false;
                            Toast.makeText(context, "发布时光失败, 请检查您的网络！", Toast.LENGTH_SHORT).show();
                        });
            }

            @Override
            protected void onPreExecute() {
                progressDialog.show(((AppCompatActivity)context).getSupportFragmentManager(), "dialog");
                super.onPreExecute();
            }
        }.execute();
    }
}
