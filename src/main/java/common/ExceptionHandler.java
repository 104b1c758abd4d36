package common;

import android.util.Log;

/** Reports an exception that was caught and otherwise let pass: it goes to the log. */
public class ExceptionHandler {

    public static void handle(Throwable throwable) {
        Log.e("ExceptionHandler", String.valueOf(throwable.getMessage()), throwable);
    }
}
