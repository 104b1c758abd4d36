package errors;

import android.util.Log;

/** Reports an exception that was caught and otherwise let pass: it goes to the log. */
public class ErrorHandler {

    public static void handle(Throwable throwable) {
        Log.e("ErrorHandler", String.valueOf(throwable.getMessage()), throwable);
    }
}
