/*
 * Handles touches on link spans in a TextView and turns a tap on a link into an event on the
 * default EventBus. On ACTION_DOWN the tapped span is selected. On ACTION_UP its URL is matched
 * against huati, wtime and times content patterns, and an IdTextHolder is posted with a type code
 * and either the extracted id or the whole URL. Touches off any span clear the selection and go to
 * LinkMovementMethod.
 */
package cn.ixbetec.ui.views.links;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import cn.ixbetec.event.IdTextHolder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * LinkMovementMethod 扩展，识别话题、时光内容链接并通过事件分发点击
 */
public class LinkTouchHandler extends LinkMovementMethod {

    private static LinkMovementMethod instance;

    /**
     * Created lazily on the first call and shared by every later caller.
     */
    public static MovementMethod getInstance() {
        if (instance == null)
            instance = new LinkTouchHandler();
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Turning view coordinates into layout coordinates needs padding removed and scroll
            // added, before the line and character offset under the finger are found.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off,
                    ClickableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    String url;
                    if (link[0] instanceof URLSpan) {
                        url = ((URLSpan) link[0]).getURL();
                    } else {
                        // Clickable spans that are not URLSpans have no URL, so the whole text of
                        // the buffer is matched instead.
                        url = buffer.toString();
                    }
                    System.out.println(url);
                    Pattern p_huati = Pattern.compile("huati/[0-9]+");
                    Pattern p_wtime = Pattern
                            .compile("wtime/content/[0-9]+");
                    Pattern p_times = Pattern
                            .compile("times/content/[0-9]+");
                    Matcher matcher_huati = p_huati.matcher(url);
                    Matcher matcher_wtime = p_wtime.matcher(url);
                    Matcher matcher_times = p_times.matcher(url);
                    // Patterns are tried in this order and the first match wins; e.g.
                    // "x/wtime/content/42" misses huati, matches wtime, and its part after the
                    // last slash gives IdTextHolder(2, "42").
                    if (matcher_huati.find()) {
                        String huati = matcher_huati.group();
                        huati = huati.substring(huati.lastIndexOf("/") + 1);
                        EventBus.getDefault().post(new IdTextHolder(3, huati));
                    } else if (matcher_wtime.find()) {
                        String wtime = matcher_wtime.group();
                        wtime = wtime.substring(wtime.lastIndexOf("/") + 1);
                        EventBus.getDefault().post(new IdTextHolder(2, wtime));
                    } else if (matcher_times.find()) {
                        String times = matcher_times.group();
                        times = times.substring(times.lastIndexOf("/") + 1);
                        EventBus.getDefault().post(new IdTextHolder(1, times));
                    } else {
                        // No pattern matched, so type 0 carries the full URL.
                        EventBus.getDefault().post(new IdTextHolder(0, url));
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }
                // Any down or up event on a link is consumed here and not passed to the
                // superclass.
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

}
