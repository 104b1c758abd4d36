/*
 * Tests the print options dialog of a time book's preview. openPreview logs in, opens the hub for
 * book type 2, names a new book, and builds the preview from the next started Intent, keeping the
 * newest books entry in the book field so a test can change it. With 48 pages set on that record,
 * the dialog prices A5 and then A4, and buying creates an order and opens the web confirm page.
 * With the record left as created, printing shows a TFDialog, and no options dialog or order
 * appears.
 */
package cn.ixbetec.ui.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixbetec.R;
import cn.ixbetec.ui.activities.MainActivity;
import cn.ixbetec.ui.book.CreateTimeBookActivity;
import cn.ixbetec.ui.book.TimeBookSubjectActivity;
import cn.ixbetec.ui.order.views.CartPrintPropertyDialog;
import cn.ixbetec.ui.timebook.TFOTimeBookActivity;
import cn.ixbetec.ui.dialogs.TFDialog;
import server.Commerce;
import server.ServerRule;

/** Job 36: print options of a time book, from its preview (TFOTimeBookActivity) to the order page. */
@RunWith(RobolectricTestRunner.class)
public class PrintOptionsTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    private String uid;
    /**
     * The server's own record of the book just made; edits to it are made while holding the
     * server's monitor.
     */
    private Map<String, Object> book;

    /** A time book made from the hub, its preview open. */
    private TFOTimeBookActivity openPreview() {
        uid = server.logIn("13800000036", "secret36", "印刷人");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        TimeBookSubjectActivity.start(main, 2);
        // The hub is built from the Intent that TimeBookSubjectActivity.start recorded.
        TimeBookSubjectActivity hub = Robolectric.buildActivity(TimeBookSubjectActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> "时光书".equals(((TextView) hub.findViewById(R.id.tv_subject)).getText().toString()));
        hub.findViewById(R.id.btn_start).performClick();
        CreateTimeBookActivity create = Robolectric.buildActivity(CreateTimeBookActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) create.findViewById(R.id.et_book_name)).setText("要印的书");
        create.findViewById(R.id.btn_finish).performClick();
        // The next started Intent after finishing the book is the preview.
        Intent preview = await(() -> shadowOf(app).getNextStartedActivity());
        // The newest books entry is the book just created.
        book = server.server.catalogue("books").get(server.server.catalogue("books").size() - 1);
        return Robolectric.buildActivity(TFOTimeBookActivity.class, preview).setup().get();
    }

    @Test
    public void thePriceFollowsTheOptionsAndBuyingOpensTheOrder() {
        TFOTimeBookActivity tfo = openPreview();
        synchronized (server.server) {
            // Set before print is tapped, so the dialog reads 48 pages.
            book.put("totalPage", 48); // the content the user put in
        }
        tfo.findViewById(R.id.tv_print).performClick();
        // The options dialog is found under tag minebookV2.
        CartPrintPropertyDialog dialog = await(() -> (CartPrintPropertyDialog) tfo.getSupportFragmentManager().findFragmentByTag("minebookV2"));
        // getDialog is null until the dialog has been shown, so the price view is looked up only
        // after that.
        TextView price = await(() -> dialog.getDialog() == null ? null : (TextView) dialog.getDialog().findViewById(R.id.tv_price));
        // The price formatted with 34.0f: 48 × 0.5 + 10 = 34.
        await(() -> app.getString(R.string.total_price, 34.0f).equals(price.getText().toString())); // A5: 48 pages at 0.5, colour 10
        ViewGroup sizes = dialog.getDialog().findViewById(R.id.gv_book_size);
        // Child 1 of the size grid is A4, and tapping it must raise the price to 46.0.
        sizes.getChildAt(1).findViewById(R.id.ll_root).performClick(); // A4
        await(() -> app.getString(R.string.total_price, 46.0f).equals(price.getText().toString()));
        dialog.getDialog().findViewById(R.id.btn_buy_now).performClick();
        // Each poll takes one started Intent and drops any that is not WebOrderActivity, returning
        // the first one that matches.
        Intent order = await(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            return i != null && WebOrderActivity.class.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
        Map<String, Object> made = Commerce.of(server.server).list(uid, "orders").get(0);
        // The order's total matches the price last shown in the dialog.
        assertEquals(46.0, made.get("totalPrice"));
        assertEquals("http://m.storyapp.example/orderService/" + uid + "/confirm_order/" + made.get("orderId"), order.getStringExtra("webview_url"));
    }

    @Test
    public void aBookWithTooFewPagesIsNotPrinted() {
        TFOTimeBookActivity tfo = openPreview();
        tfo.findViewById(R.id.tv_print).performClick();
        // Waits until printing has been refused with a TFDialog.
        await(() -> tfo.getSupportFragmentManager().findFragmentByTag("dialog") instanceof TFDialog);
        // Runs any remaining main-looper work before checking that no options dialog appeared and
        // no order was made.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, tfo.getSupportFragmentManager().findFragmentByTag("minebookV2"));
        assertEquals(0, Commerce.of(server.server).list(uid, "orders").size());
    }
}
