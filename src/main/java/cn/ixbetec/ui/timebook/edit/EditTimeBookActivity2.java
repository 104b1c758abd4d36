package cn.ixbetec.ui.timebook.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.ixbetec.open.ui.timebook.EditTimeBookActivity;
import cn.ixbetec.support.api.models.BookObj;

/**
 * The app's entry to the open module's time-book editor, opened at a page of the book held in
 * BookModelCache (the book being previewed). The book and its id travel along as extras.
 */
public class EditTimeBookActivity2 extends EditTimeBookActivity {

    public static void start(Context context, String bookId, BookObj book) {
        context.startActivity(createIntent(context, bookId, 0, book));
    }

    public static void startForResult(Activity activity, int requestCode, String bookId, int index, BookObj book) {
        activity.startActivityForResult(createIntent(activity, bookId, index, book), requestCode);
    }

    private static Intent createIntent(Context context, String bookId, int index, BookObj book) {
        Intent intent = new Intent(context, EditTimeBookActivity2.class);
        // The key EditTimeBookActivity reads its start page from.
        intent.putExtra("index_of_content_list", index);
        intent.putExtra("book_id", bookId);
        intent.putExtra("book", (android.os.Parcelable) book);
        return intent;
    }
}
