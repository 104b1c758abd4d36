/*
 * Builds and fills the order panel for a crowdfunding book. setActivity supplies the activity.
 * getView inflates the layout once, binds the fields through ButterKnife and resets visibility on
 * every call, and the setters then write text into the bound views. The cover comes either from a
 * fixed calendar background chosen by productType or from a URL loaded with Glide. formatCountDown
 * splits a count into days, hours, minutes and seconds and turns them into one countdown string.
 */
package cn.ixbetec.ui.crowdfunding.views;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.github.lorrovia.widget.ratioview.RatioImageView;

/**
 * Not a View itself; it owns a view tree reached through getView, and every bound field stays null
 * until the first getView call, so the setters fail if called before that.
 */
public class CrowdfundingOrderView {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.book_print_number_minus_ib)
    public ImageButton bookPrintNumberMinusIb;
    @BindView(R.id.book_print_number_et)
    public EditText bookPrintNumberEt;
    @BindView(R.id.book_print_number_plus_ib)
    public ImageButton bookPrintNumberPlusIb;
    @BindView(R.id.iv_book_cover)
    RatioImageView ivBookCover;
    @BindView(R.id.fl_cover)
    RelativeLayout flCover;
    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;
    @BindView(R.id.rl_header_cover)
    RelativeLayout rlHeaderCover;
    @BindView(R.id.tv_book_title)
    TextView tvBookTitle;
    @BindView(R.id.tv_book_decoration)
    TextView tvBookDecoration;
    @BindView(R.id.tv_book_page_count)
    TextView tvBookPageCount;
    @BindView(R.id.tv_chips_count)
    TextView tvChipsCount;
    @BindView(R.id.tv_book_origin_price)
    TextView tvBookOriginPrice;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_current_crowdfunding_price)
    TextView tvCurrentCrowdfundingPrice;
    @BindView(R.id.tv_each_pre_order_price)
    TextView tvEachPreOrderPrice;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @BindView(R.id.tv_order_notice)
    TextView tvOrderNotice;
    @BindView(R.id.et_mobile)
    public EditText etMobile;
    @BindView(R.id.tv_reservation_price)
    TextView tvReservationPrice;

    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.count_down_tv)
    public TextView countDownTv;
    @BindView(R.id.ll_wait_pay)
    LinearLayout llWaitPay;
    @BindView(R.id.fl_btn_ok)
    FrameLayout flBtnOk;
    @BindView(R.id.ll_book_num)
    LinearLayout llBookNum;
    @BindView(R.id.ll_book_num_info)
    LinearLayout llBookNumInfo;

    @BindView(R.id.tv_reservation_label)
    TextView tvReservationLabel;
    @BindView(R.id.tv_wait_pay_label)
    TextView tvWaitPayLabel;
    //倒计时显示格式
    private String countDownFormat = "%1$d天%2$02d时%3$02d分%4$02d秒";
    /**
     * Product type code compared as a string against fixed numbers to pick a calendar background;
     * null or any other value gives no calendar background.
     */
    public String productType;
    /**
     * Inflated once and then reused, so later getView calls return the same tree.
     */
    protected View rootView;
    /**
     * Must be set before getView or loadBookCover, since both read it.
     */
    protected BasePresenterAppCompatActivity activity;
    @BindView(R.id.view_ground)
    View viewGround;
    @BindView(R.id.iv_calendar_top)
    ImageView ivCalendarTop;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.tv_limit)
    public TextView tvLimit;

    public void setActivity(BasePresenterAppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Calendar products always show their fixed background and never load the given cover URL;
     * other products load it with Glide, showing the default book background while loading and on
     * failure.
     */
    public void loadBookCover(String cover) {

        if (getCalendarBackgroundRes() > 0) {
            ivBookCover.setImageResource(getCalendarBackgroundRes());
        } else {
            DrawableRequestBuilder requestBuilder = Glide.with(activity).load(cover);
            requestBuilder.placeholder(R.drawable.book_default_bg);
            requestBuilder.error(R.drawable.book_default_bg);
            requestBuilder.into(ivBookCover);
        }
    }

    /**
     * Each of these setters writes the given string into its bound text view, so getView must have
     * run first.
     */
    public void setBookDecoration(String decoration) {
        tvBookDecoration.setText(decoration);
    }

    public void setBookTitle(String title) {
        tvBookTitle.setText(title);
    }

    public void setChipsCount(String count) {
        tvChipsCount.setText(count);
    }

    public void setCurrentCrowdfundingPrice(String price) {
        tvCurrentCrowdfundingPrice.setText(price);
    }

    public void setEachPreOrderPrice(String price) {
        tvEachPreOrderPrice.setText(price);
    }

    public void setOrderCount(String count) {
        tvOrderCount.setText(count);
    }

    public void setBookOriginPrice(String price) {
        tvBookOriginPrice.setText(price);
    }

    public void setBookPageCount(String count) {
        tvBookPageCount.setText(count);
    }

    public void setOrderNotice(String notice) {
        tvOrderNotice.setText(notice);
    }

    public void setReservationPrice(String price) {
        tvReservationPrice.setText(price);
    }

    /**
     * 横版日历
     */
    private boolean isHorizontalCalendar() {
        // Example: productType "232" or "103" counts as horizontal; calling equals on the constant
        // keeps a null productType from throwing.
        return String.valueOf(232).equals(productType) || String.valueOf(103).equals(productType);
    }

    /**
     * 竖版日历
     */
    private boolean isVerticalCalendar() {
        return String.valueOf(227).equals(productType);
    }

    /**
     * 获取view
     */
    public View getView() {
        // Inflation and binding run only the first time; binding ties this object's fields to the
        // new tree.
        if (rootView == null) {
            rootView = activity.getLayoutInflater().inflate(R.layout.view_crowdfunding_order, null, false);
            ButterKnife.bind(this, rootView);
        }

        // Runs on every call, so visibility or text that a caller changed earlier is returned to
        // its default state each time the view is fetched.
        resetViewState();
        return rootView;
    }

    /**
     * 重置view的状态
     */
    protected void resetViewState() {
        tvWaitPayLabel.setVisibility(View.GONE);
        countDownTv.setVisibility(View.GONE);
        llBookNum.setVisibility(View.VISIBLE);
        llBookNumInfo.setVisibility(View.VISIBLE);
        tvLimit.setText("（上限999本）");
        // Hides the containing row, not only the text view, so anything beside the value in that
        // row disappears with it.
        setParentVisible(tvOrderCount, false);
        setParentVisible(tvBalance, false);
    }

    public void clearCoverBackground() {
        flCover.setBackgroundResource(android.R.color.transparent);
    }

    public void setBalance(String balance) {
        tvBalance.setText(balance);
    }

    /**
     * 0 means no calendar background; loadBookCover treats only a positive id as a resource to
     * show.
     */
    public int getCalendarBackgroundRes() {
        if (isHorizontalCalendar()) {
            return R.drawable.bg_calendar_horizontal;
        } else if (isVerticalCalendar()) {
            return R.drawable.bg_calendar_vertical;
        } else {
            return 0;
        }
    }

    /**
     * The three calendar decorations are always shown or hidden together.
     */
    public void setCalendarMode(boolean isCalendar) {
        viewGround.setVisibility(isCalendar ? View.VISIBLE : View.GONE);
        viewBottom.setVisibility(isCalendar ? View.VISIBLE : View.GONE);
        ivCalendarTop.setVisibility(isCalendar ? View.VISIBLE : View.GONE);
    }

    /**
     * Requires that the view's parent is a View; the cast fails otherwise.
     */
    protected void setParentVisible(View view, boolean visible) {
        ((View) view.getParent()).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Each unit is taken by integer division by 86400, 3600 and 60 in turn, so the input is
     * handled as a count of seconds. Example: 90061 gives 1 day with 3661 left, then 1 hour with
     * 61 left, then 1 minute and 1 second. With a non-negative input, hours stay below 24 and
     * minutes and seconds below 60.
     */
    public String formatCountDown(StringBuilder builder, long millisSecond) {
        // 大于等于一天
        long day = millisSecond;
        long time = 86400;// 60*60*24
        if (day >= time) {
            day = day / time;
            millisSecond -= (time * day);
        } else {
            day = 0;
        }

        // 大于等于3600秒
        long hour = millisSecond;
        time = 3600;
        if (hour >= time) {
            hour = hour / time;
            millisSecond -= time * hour;
        } else {
            hour = 0;
        }

        // 大于等于60
        long minute = millisSecond;
        time = 60;
        if (minute >= time) {
            minute = minute / time;
            millisSecond -= time * minute;
        } else {
            minute = 0;
        }
        // With countDownFormat set, the first branch is taken and 90061 becomes 1天01时01分01秒
        // through String.format. The colon layouts below apply only when that field is null, and
        // they drop days and then hours when those are zero.
        long sec = millisSecond;
        String format = countDownFormat;
        if (format != null) {
            return formatFourUnits(builder, format, day, hour, minute, sec);
        } else if (day > 0) {
            return formatFourUnits(builder, "%1$02d:%2$02d:%3$02d:%4$02d", day, hour, minute, sec);
        } else {
            if (hour > 0) {
                return formatThreeUnits(builder, "%1$02d:%2$02d:%3$02d", hour, minute, sec);
            } else {
                return formatTwoUnits(builder, "%1$02d:%2$02d", minute, sec);
            }
        }

    }

    /**
     * For the plain two-field colon pattern it builds the text by hand, padding each value to two
     * digits; any other pattern goes to String.format and the builder is not used. Example: 5 and
     * 7 give 05:07.
     */
    private static String formatTwoUnits(StringBuilder builder, String format, long addHourTimeFormat, long addMinuteTimeFormat) {
        if ("%1$02d:%2$02d".equals(format)) {
            if (builder == null) {
                builder = new StringBuilder(8);
            } else {
                // Clears a caller's builder so text from an earlier call does not stay in front of
                // the result.
                builder.setLength(0);
            }
            if (addHourTimeFormat < 10) {
                builder.append('0');
            } else {
                builder.append(toDigitChar(addHourTimeFormat / 10));
            }
            builder.append(toDigitChar(addHourTimeFormat % 10));
            builder.append(':');
            if (addMinuteTimeFormat < 10) {
                builder.append('0');
            } else {
                builder.append(toDigitChar(addMinuteTimeFormat / 10));
            }
            builder.append(toDigitChar(addMinuteTimeFormat % 10));
            return builder.toString();
        } else {
            return String.format(format, addHourTimeFormat, addMinuteTimeFormat);
        }
    }

    /**
     * For its colon pattern the first value is appended as-is, without padding, and the other two
     * are padded to two digits, so 1, 2, 3 give 1:02:03.
     */
    private static String formatThreeUnits(StringBuilder builder, String format, long countDownDay, long hour, long minute) {
        if ("%1$02d:%2$02d:%3$02d".equals(format)) {
            if (builder == null) {
                builder = new StringBuilder(8);
            } else {
                builder.setLength(0);
            }
            builder.append(countDownDay);
            builder.append(':');
            if (hour < 10) {
                builder.append('0');
            } else {
                builder.append(toDigitChar(hour / 10));
            }
            builder.append(toDigitChar(hour % 10));
            builder.append(':');
            if (minute < 10) {
                builder.append('0');
            } else {
                builder.append(toDigitChar(minute / 10));
            }
            builder.append(toDigitChar(minute % 10));
            return builder.toString();
        } else {
            return String.format(format, countDownDay, hour, minute);
        }
    }

    /**
     * Same hand-built path as the other helpers: the first value is written unpadded and the last
     * three are padded, so 1, 1, 1, 1 gives 1:01:01:01; other patterns fall back to String.format.
     */
    private static String formatFourUnits(StringBuilder builder, String format, long addDayTimeFormat,
                                          long addHourTimeFormat, long addMinuteTimeFormat, long addSecondTimeFormat) {
        if ("%1$02d:%2$02d:%3$02d:%4$02d".equals(format)) {
            if (builder == null) {
                builder = new StringBuilder(8);
            } else {
                builder.setLength(0);
            }
            builder.append(addDayTimeFormat);
            builder.append(':');
            if (addHourTimeFormat < 10) {
                builder.append('0');
            } else {
                builder.append(toDigitChar(addHourTimeFormat / 10));
            }
            builder.append(toDigitChar(addHourTimeFormat % 10));
            builder.append(':');
            if (addMinuteTimeFormat < 10) {
                builder.append('0');
            } else {
                builder.append(toDigitChar(addMinuteTimeFormat / 10));
            }
            builder.append(toDigitChar(addMinuteTimeFormat % 10));
            builder.append(':');
            if (addSecondTimeFormat < 10) {
                builder.append('0');
            } else {
                builder.append(toDigitChar(addSecondTimeFormat / 10));
            }
            builder.append(toDigitChar(addSecondTimeFormat % 10));
            return builder.toString();
        } else {
            return String.format(format, addDayTimeFormat, addHourTimeFormat, addMinuteTimeFormat, addSecondTimeFormat);
        }
    }

    /**
     * Only valid for 0 to 9. Callers pass n / 10 and n % 10 of values below 100, which keeps both
     * in range.
     */
    private static char toDigitChar(long digit) {
        return (char) ('0' + digit);
    }

}
