/*
 * Checks a server for a newer build of the payment plugin app, then downloads and installs it if
 * the user agrees. checkUpdate reads the installed plugin's version, posts a form request and asks
 * the handler to show a confirm dialog. It does so only if the JSON reply has the success code, a
 * URL and a VERSION higher than the installed one. Confirming starts downloadTask on a new thread,
 * which streams the file into the app's files directory and hands it to the system installer.
 * Meanwhile the progress dialog's timer polls downloadedSize. The handler links the threads
 * through message codes 1 to 4: update dialog, progress dialog, close progress and network-error
 * toast. totalSize, downloadedSize and downloadUrl are shared between the download thread, the
 * timer and the dialogs.
 */
package pay.plugin;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class UpdateChecker {
    public String imei;
    public String imsi;
    public String model;
    public String brand;
    public String phoneNumber;

    /**
     * Set only when the plugin package is found. Otherwise it keeps its earlier value, null on a
     * new checker.
     */
    public PackageInfo pluginPackageInfo;

    public String downloadUrl;
    public String serverVersion;
    /**
     * Version name of the installed plugin, or "0.0.0" when it is not installed, so any server
     * version with a non-zero part counts as newer.
     */
    public String clientVersion;
    public UrlEncodedFormEntity requestEntity;
    /**
     * totalSize is the server's Content-Length, and downloadedSize is the running byte count. The
     * download thread writes them and the progress timer reads them.
     */
    public int totalSize = 0;
    public int downloadedSize = 0;// 已经下载的大小
    public static String downloadDir = "/sdcard/bestpayplugin/";

    private String isOptional;
    private String forceUpgrade;
    public Context context;
    public String osVersion;
    public ProgressDialog progressDialog;//下载进度条

    /**
     * The handler field is created during construction with the no-argument Handler constructor,
     * so it binds to the constructing thread, which must have a Looper.
     */
    public UpdateChecker(Context context) {
        this.context=context;
	}
    
    
    /**
     * Runs on the handler's thread for message 2. The dialog's maximum is totalSize as known at
     * that moment. A timer then copies downloadedSize into the dialog every 200 ms, starting after
     * the first 200 ms.
     */
    public void showProgressDialog(){
    	progressDialog = new ProgressDialog(context);   
    	progressDialog.setTitle("下载进度");    
		progressDialog.setMax(totalSize);  
		progressDialog.setCancelable(true);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.show();
		
		Timer timer = new Timer();
	    timer.schedule(new TimerTask() {
            @Override
            public void run() {  
                    progressDialog.setProgress(downloadedSize);   
                    // Closes once progress equals the maximum. For example, with totalSize 2048
                    // and two 1024-byte reads, the next tick after the second read sees 2048 =
                    // 2048, sends message 3 and stops the timer.
                    if(progressDialog.getMax()==progressDialog.getProgress()){
                    	handler.sendEmptyMessage(3);
                    	timer.cancel();
                    }
            }  
        }, 200, 200);
    }
    
    
    /**
     * Shown for message 1. "确定" dismisses the dialog and downloads, while "取消" only dismisses it,
     * and nothing asks again until another check runs.
     */
    public void showUpdateDialog(){
    	AlertDialog.Builder aCBuilder = new AlertDialog.Builder(context); 
		aCBuilder.setTitle("版本更新"); 
		aCBuilder.setMessage("发现新版本，是否要更新？");
		aCBuilder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					dialog.dismiss();
					// The download runs on a fresh thread because network I/O on the main thread
					// is refused by Android.
					new Thread(downloadTask).start();	
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		aCBuilder.setNegativeButton("取消",new DialogInterface.OnClickListener() {//添加取消
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		aCBuilder.show();
    }

    /**
     * Fills model, brand, osVersion and clientVersion from the platform and the package manager.
     * Of these, only clientVersion goes into the update request.
     */
    public void collectDeviceInfo(Context context) {
        model = Build.MODEL;
        brand = Build.BRAND;

        Log.i("geek","手机IMEI号："+imei+"手机IESI号："+imsi+"手机型号："+model+"手机品牌："+brand+"手机号码"+phoneNumber);

        String model = Build.MODEL;
        osVersion = Build.VERSION.RELEASE;//操作系统版本
        Log.d("geek","release:"+osVersion);
        try {
            // Throws when the plugin package is not installed, which lands in the catch below.
            pluginPackageInfo = context.getPackageManager().getPackageInfo(
                    "com.chinatelecom.bestpayplugin", 0);
            String pluginName = pluginPackageInfo.applicationInfo.loadLabel(context.getPackageManager())
                    .toString();
            Log.d("geek",pluginName);
            clientVersion = pluginPackageInfo.versionName;
            Log.d("geek","clientVersion:"+clientVersion);
        }catch (Exception e) {
            e.printStackTrace();
            clientVersion = "0.0.0";
        }
    }

    /**
     * 检测软件更新
     */
    public boolean checkUpdate(Context context) {
        collectDeviceInfo(context);

        String initUrl = "https://client.bestpay.com.cn/MEPF_INF2/httppost/";
        String serverUrl = initUrl.substring(49);
        // Registers https on port 443 with the browser-compatible hostname verifier and http on
        // 80, then rebuilds the client on a single-connection manager that uses this registry.
        X509HostnameVerifier hostnameVerifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;

        SchemeRegistry registry = new SchemeRegistry();
        SSLSocketFactory socketFactory = SSLSocketFactory.getSocketFactory();
        socketFactory.setHostnameVerifier(hostnameVerifier);

        registry.register(new Scheme("https", socketFactory, 443));
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));

        DefaultHttpClient httpClient = new DefaultHttpClient();
        SingleClientConnManager mg = new SingleClientConnManager(httpClient.getParams(), registry);
        httpClient = new DefaultHttpClient(mg, httpClient.getParams());
        // Set verifier
        HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);

        HttpPost httpPost = new HttpPost(initUrl);

        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyyMMddhhmmss");

        // CURRENTVERSION is the only value taken from the device. The method name, channel, type,
        // system and other fields are fixed literals or empty.
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("method", "clientupdateAndApplist"));

        params.add(new BasicNameValuePair("CHANNELID", "000000"));
        params.add(new BasicNameValuePair("TYPE", "08"));
        params.add(new BasicNameValuePair("IMSI", "460000000000000"));
        params.add(new BasicNameValuePair("CURRENTVERSION", clientVersion));
        params.add(new BasicNameValuePair("SYSTEM", "android"));
        params.add(new BasicNameValuePair("SYSVERSION", "4.3"));
        params.add(new BasicNameValuePair("PHONE", "HUAWEIB199"));

        params.add(new BasicNameValuePair("PRODUCTNO", ""));
        params.add(new BasicNameValuePair("WIDGETVER", ""));
        params.add(new BasicNameValuePair("MAXRECORD", ""));
        params.add(new BasicNameValuePair("STARTRECORD", ""));
        params.add(new BasicNameValuePair("LOCATION", ""));
        try {
            requestEntity = new UrlEncodedFormEntity(params, "UTF-8");
            Log.d("geek",""+params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        httpPost.setEntity(requestEntity);
        try {

            HttpResponse httpResperse = httpClient.execute(httpPost);
            // A status other than 200 sends no message, so the user sees nothing.
            if (httpResperse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                String strResult = EntityUtils.toString(httpResperse.getEntity());
                // The body carries a "returns:" prefix before its JSON. For example
                // "returns:{...}" becomes "{...}" so JSONObject can parse it.
                strResult=strResult.replace("returns:","");
                Log.d("geek","returns:"+strResult);

                JSONObject resultJson = new JSONObject(strResult);
				Log.d("cc",resultJson.toString());

                // getString throws JSONException when the key is missing. That exception is caught
                // below and only logged.
                String errorCode = resultJson.getString("ERRORCODE");
                // Any other error code shows the network-error toast through message 4.
                if("000000".equals(errorCode))
                {
                    //服务器返回结果异常判断
                    if(resultJson.isNull("URL") || resultJson.isNull("VERSION"))
                    {
                        return true;
                    }

                    // ISOPTIONAL and FORCEUPGRADE must also be present, or the JSONException skips
                    // the version comparison.
                    isOptional=resultJson.getString("ISOPTIONAL");
                    Log.d("cc","isoptional:"+isOptional);

                    forceUpgrade=resultJson.getString("FORCEUPGRADE");
                    Log.d("cc","forceupgrade:"+forceUpgrade);

                    downloadUrl = resultJson.getString("URL");
                    serverVersion = resultJson.getString("VERSION");
                    Log.d("geek","url:"+downloadUrl+"serverVersion:"+serverVersion);

                    // The prompt appears only when the server version is strictly higher. Equal or
                    // lower versions do nothing.
                    if(compareVersions(serverVersion, clientVersion)>0){
                        handler.sendEmptyMessage(1);
                    }
                }
                else
                {
                    handler.sendEmptyMessage(4);
                }
            }
        } catch (Exception e) {
        	// Network, parse and version-number errors are only logged. No toast or dialog
        	// follows.
        	Log.d("geek",e.toString().toString());
        } finally {
            try {
                // Releases the single-connection manager whichever way the request ended.
                httpClient.getConnectionManager().shutdown();
            } catch (Exception ignored) {

            }
        }

        return true;
    }

    /**
     * Compares dotted versions part by part numerically. Each part keeps only its leading digits,
     * and a missing or non-numeric part counts as 0. For example "1.10.2" vs "1.9" gives 1, since
     * 10 > 9, and "1.0" vs "1" gives 0.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // "0-beta" reduces to "0" and "rc1" reduces to "", which then counts as 0.
            String sa = i < pa.length ? pa[i].replaceAll("^(\\d*).*$", "$1") : "";
            String sb = i < pb.length ? pb[i].replaceAll("^(\\d*).*$", "$1") : "";
            // A part longer than a long can hold makes parseLong throw NumberFormatException to
            // the caller.
            long na = sa.length() == 0 ? 0 : Long.parseLong(sa);
            long nb = sb.length() == 0 ? 0 : Long.parseLong(sb);
            if (na != nb) {
                return na > nb ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * Messages are handled on the thread this checker was constructed on, so dialogs and toasts
     * are created there rather than on the worker or download threads.
     */
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //弹出更新界面
                	showUpdateDialog();
                    break;

                case 2:
                	//弹出下载进度界面
                	showProgressDialog();
                    break;
                case 3:
                	//下载完成取消进度界面
                	progressDialog.cancel();
                    break;
                case 4:
                	//获取网络异常，无法更新
                	Toast.makeText(context, "获取网络异常，请检查网络连接",Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Downloads downloadUrl into the app's private files directory under a fixed file name.
     * Exceptions are printed, and no dialog reports them.
     */
    Runnable downloadTask = new Runnable() {
        public void run() {
            try {
                downloadFile(downloadUrl, context.getFilesDir().getPath(), "bestpayplugin.apk",handler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Returns the saved file after starting the installer, or null when the status is not 200. I/O
     * errors propagate once the finally block has closed both streams.
     */
    public File downloadFile(String sourceURL, String targetDirectory, String fileName,Handler handler) throws IOException {
        HttpClient httpClient = new DefaultHttpClient();
        File targetFile = null;
        HttpResponse httpResponse = null;
        InputStream input = null;
        FileOutputStream output = null;

        try {
            StringBuffer sburl=new StringBuffer(sourceURL);
            HttpGet getRequest = new HttpGet(sburl.toString());
            httpResponse = httpClient.execute(getRequest);
            // Content-Length is -1 when the server does not send it, and the progress dialog then
            // gets -1 as its maximum.
            totalSize = (int) httpResponse.getEntity().getContentLength();
            Log.d("geek","totalSize"+totalSize);

            // Requested before the status check, so the progress dialog opens even when the server
            // answers with an error.
            handler.sendEmptyMessage(2);
            
            int statusCode = httpResponse.getStatusLine().getStatusCode();
            if (statusCode == HttpStatus.SC_OK) {
                input = httpResponse.getEntity().getContent();

                File storeDirectory = new File(targetDirectory);
                if (!storeDirectory.exists()) {
                    storeDirectory.mkdirs();
                }

                targetFile = new File(targetDirectory, fileName);

                // Only creates the file when absent. The FileOutputStream below truncates an
                // existing file, so an earlier download is overwritten.
                if (!targetFile.exists()) {
                    targetFile.createNewFile();
                }

                output = new FileOutputStream(targetFile);
                int bytesRead = 0;
                byte[] buffer = new byte[1024];
                //开始复制
                while ((bytesRead = input.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                    // The timer in showProgressDialog reads this running total to move the bar.
                    downloadedSize = downloadedSize + bytesRead;
                }
                //复制完成
                installApk(targetFile, context);
                Log.d("geek", "复制完成:"+targetDirectory+":"+fileName);
            } else {
                targetFile = null;
            }

        } finally {
            if (output != null) {
                output.close();
            }
            if (input != null) {
                input.close();
            }
        }

        Log.d("geek", "复制完成");
        return targetFile;
    }

    /**
     * Opens the system installer for the given APK. On Android N and later it uses the
     * FileProvider registered under the package name plus ".fileProvider", so a provider with that
     * authority must be declared.
     */
    public static void installApk(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName()+".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            file.setReadable(true, false);
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri,
                "application/vnd.android.package-archive");
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in must be able to start
        // activities directly, as an Activity can.
        context.startActivity(intent);
    }

}
