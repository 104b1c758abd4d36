package cn.ixbetec.ui.qqbook;

import android.content.Context;
import android.content.Intent;

/**
 * Shows the progress of a QQ album import the server has already started: the loading screen
 * entered in polling mode (request code 1) rather than starting a new import.
 */
public class QQPhotoImportProgressActivity extends QQPhotoBookLoadingActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, QQPhotoImportProgressActivity.class);
        intent.putExtra("key_request_code", 1);
        context.startActivity(intent);
    }
}
