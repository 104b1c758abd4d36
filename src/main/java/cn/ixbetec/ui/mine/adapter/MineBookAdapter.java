/*
 * Binds a list of BookObj items, including calendar and crowdfunding-activity books, to one of
 * three row layouts in a RecyclerView. getItemViewType picks the layout from the item's class and
 * book type, and createDataViewHolder inflates it. bindDataViewHolder resets state a reused row
 * may carry, then styles it by view type, activity phase, book type, generation status and class,
 * in that order, so later steps override earlier ones. Each ViewHolder tags a clicked cover,
 * button or label with its book and position and passes it to the one listener from
 * setItemClickListener. The overflow menu instead posts a BookHolder event on EventBus.
 */
package cn.ixbetec.ui.mine.adapter;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.event.BookHolder;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.PhotoBookExtObj;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.mvp.model.NotebookModel;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.calendar.bean.CalendarBookObj;
import cn.ixbetec.ui.calendar.bean.NotebookExtObj;
import cn.ixbetec.ui.calendar.bean.NotebookInnerObj;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;
import cn.ixbetec.ui.group.activity.GroupMainActivity;
import cn.ixbetec.ui.views.MenuDialog;

import com.bumptech.glide.Glide;
import com.github.lorrovia.widget.ratioview.RatioImageView;
import com.github.lorrovia.widget.ratioview.a.a_2;
import com.google.gson.Gson;

import errors.ErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MineBookAdapter extends BaseRecyclerAdapter<BookObj> {

    /**
     * Copied into each holder at bind time, so a listener set after rows are bound reaches a row
     * only once that row is bound again.
     */
    private View.OnClickListener itemClickListener;
    /**
     * Decides, for calendar books with ixbetecType 2, whether the time row shows a date or the
     * circle name.
     */
    private boolean fromGroup = false;

    public MineBookAdapter(Context context, List<BookObj> items) {
        super(context, items);
        // Decided once from the constructor context. It only changes how calendar books with
        // ixbetecType 2 are styled.
        fromGroup = context instanceof GroupMainActivity;
    }

    @Override
    public int getDataItemViewType(int position) {
        // Always 0; the row layout comes from getItemViewType below, which this class also
        // overrides.
        return 0;
    }

    /**
     * Returns 0, 1 or 2, and createDataViewHolder inflates a layout for each. The two type lists
     * differ. For a CalendarBookObj, ixbetecType 2 or 17 wins over bookType, and an unlisted
     * bookType gives 1. For an ActivitiesBookObj, an unlisted bookType gives 0. bookType 344 and
     * 405 give 2 only for calendar books.
     */
    @Override
    public int getItemViewType(int position) {
        // Example: a CalendarBookObj with ixbetecType 5 and bookType 344 gives 2, the horizontal
        // calendar layout, but an ActivitiesBookObj with bookType 344 falls to the default and
        // gives 0.
        BookObj bookObj = getItem(position);
        if (bookObj instanceof CalendarBookObj) {
            CalendarBookObj b = (CalendarBookObj) bookObj;
            if (b.getIxbetecType() == 2 || b.getIxbetecType() == 17) {
                return 0;
            } else if (b.getBookType() == 232 || b.getBookType() == 103 || b.getBookType() == 69 || b.getBookType() == 235 || b.getBookType() == 344 || b.getBookType() == 405) {
                return 2;
            } else {
                return 1;
            }
        } else if (bookObj instanceof ActivitiesBookObj) {
            switch (bookObj.getBookType()) {
                case 70:
                case 227:
                case 234:
                    return 1;
                case 69:
                case 103:
                case 232:
                case 235:
                    return 2;
                default:
                    return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Affects only rows bound after this call, since bindDataViewHolder copies the listener into
     * each holder.
     */
    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view;
        // View type 0 uses the general book row, 2 the horizontal calendar row, and any other
        // value, in practice 1, the vertical calendar row.
        if (viewType == 0) {
            view = inflater.inflate(R.layout.item_mine_books, parent, false);
        } else if (viewType == 2) {
            view = inflater.inflate(R.layout.item_mine_books_calendar_horizental, parent,
                    false);
        } else {
            view = inflater.inflate(R.layout.item_mine_books_calendar_vertical, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        BookObj bookObj = getItem(position);
        // Refreshed on every bind because the holder's click handlers read book and clickListener
        // when a click happens, not when the holder is built.
        viewHolder.book = bookObj;
        viewHolder.clickListener = itemClickListener;
        viewHolder.context = context;
        // Holders are reused, so these are hidden first; only the photo-book branch below shows
        // them again.
        if (viewHolder.moreButton != null && viewHolder.sharingText != null) {
            viewHolder.moreButton.setVisibility(View.GONE);
            viewHolder.sharingText.setVisibility(View.GONE);
        }
        if (viewHolder.tvUpdateWechatBook != null) {
            viewHolder.tvUpdateWechatBook.setVisibility(View.GONE);
        }

        // Later steps disable these controls for some books, so they are re-enabled here so a
        // reused row does not keep that state.
        viewHolder.tvEdit.setEnabled(true);
        viewHolder.tvPrint.setEnabled(true);
        viewHolder.ivBookcover.setEnabled(true);

        // Photo books read themeId from their extra JSON: an open book type gets cover arguments
        // 1, 1, any other theme 18, 25. If the JSON is malformed or lacks themeId, the error goes
        // to ErrorHandler and this row gets no a call.
        if (getItemViewType(position) == 0 && bookObj instanceof PhotoBookExtObj) {
            if (viewHolder.moreButton != null) {
                viewHolder.moreButton.setVisibility(View.VISIBLE);
            }
            if (viewHolder.sharingText != null) {
                viewHolder.sharingText.setVisibility(View.VISIBLE);
            }
            try {
                if (UserPrefs.isOpenBookType(new JSONObject(((PhotoBookExtObj) bookObj).getExtra()).getInt("themeId")))
                    viewHolder.ivBookcover.a(a_2.FIX_WIDTH, 1, 1);
                else
                    viewHolder.ivBookcover.a(a_2.FIX_WIDTH, 18, 25);
            } catch (JSONException e) {
                ErrorHandler.handle(e);
            }
        } else if (getItemViewType(position) == 2 && bookObj instanceof CalendarBookObj) {
            // Horizontal calendar rows use 25, 18 for the cover.
            viewHolder.ivBookcover.a(a_2.FIX_WIDTH, 25, 18);
        } else if (getItemViewType(position) == 0 && bookObj instanceof CalendarBookObj) {
            // Only calendar books with ixbetecType 2 or 17 reach this branch. For ixbetecType 2
            // the values set here are replaced by 541, 754 further down.
            switch (bookObj.getBookType()) {
                case 224:
                    viewHolder.ivBookcover.a(a_2.FIX_WIDTH, 25, 18);
                    break;
                case 225:
                    viewHolder.ivBookcover.a(a_2.FIX_WIDTH, 18, 25);
                    break;
                case 226:
                    viewHolder.ivBookcover.a(a_2.FIX_WIDTH, 25, 25);
                    break;
                default:
                    viewHolder.ivBookcover.a(a_2.FIX_WIDTH, 25, 18);
                    break;
            }
        } else if (getItemViewType(position) == 2 && bookObj instanceof ActivitiesBookObj) {
            viewHolder.ivBookcover.a(a_2.FIX_WIDTH, 25, 18);
        } else {
            viewHolder.ivBookcover.a(a_2.FIX_WIDTH, 18, 25);
        }
        /*如果是众筹活动书*/
        boolean activityBook = bookObj instanceof ActivitiesBookObj;
        // For activity books only phase_end disables the print button and greys it; every other
        // phase leaves it enabled with a phase-specific label. The bookType switch below may still
        // disable it again.
        if (activityBook) {
            viewHolder.tvEdit.setText("查看详情");
            switch (((ActivitiesBookObj) bookObj).getPhase()) {
                case "phase_end":
                    viewHolder.tvPrint.setText("活动结束");
                    viewHolder.tvPrint.setEnabled(false);
                    viewHolder.tvPrint.setTextColor(context.getResources().getColor(R.color.bg8));
                    viewHolder.tvPrint.setBackgroundResource(R.drawable.selector_common_gray_print);
                    break;
                case "phase_order":
                    viewHolder.tvPrint.setText("等待支付");
                    viewHolder.tvPrint.setEnabled(true);
                    break;
                case "phase_pay":
                    viewHolder.tvPrint.setText("继续支付");
                    viewHolder.tvPrint.setEnabled(true);
                    break;
                case "phase_reservation":
                    viewHolder.tvPrint.setText("立即预购");
                    viewHolder.tvPrint.setEnabled(true);
                    break;
                default:
                    viewHolder.tvPrint.setText("申请印刷");
                    viewHolder.tvPrint.setEnabled(true);
                    break;
            }
        }
        //封面图
        Glide.with(context).load(bookObj.getCoverImage()).placeholder(R.drawable.book_back_default)
                .error(R.drawable.book_back_default)
                .dontAnimate().into(viewHolder.ivBookcover);
        viewHolder.tvBookName.setText(bookObj.getTitle());
        // An update time of 0 means none was recorded, so the creation date is used instead; for
        // example, updateTime 0 and date 1500000000000 shows the date.
        long updateTime = bookObj.getUpdateTime() == 0 ? bookObj.getDate() : bookObj.getUpdateTime();
        viewHolder.tvTime.setText(DateFormatter.format("yyyy.MM.dd", updateTime));

        int bookType = bookObj.getBookType();
        // Cleared before the switch, because only bookType 1 with genStatus 1 or 2 shows these
        // messages.
        viewHolder.tvMsg.setVisibility(View.GONE);
        viewHolder.tvMsg2.setVisibility(View.GONE);
        viewHolder.llTime.setVisibility(View.VISIBLE);
        viewHolder.llAuthor.setVisibility(View.VISIBLE);

        // This runs after the phase switch. An activity book with bookType 70, 227, 234, 232, 69
        // or 235 ends with print and edit disabled whatever its phase, while 344, 405, 358 and 406
        // re-enable both.
        switch (bookType) {
            case 227:
            case 70:
            case 234:
                viewHolder.tvPage.setText("台历版式： ");
                viewHolder.tvPagenum.setText("竖版");
                viewHolder.tvEdit.setTextColor(context.getResources().getColor(R.color.stroke));
                viewHolder.tvPrint.setTextColor(context.getResources().getColor(R.color.stroke));
                viewHolder.tvPrint.setBackgroundResource(R.drawable.selector_btn_book_print);
                viewHolder.tvPrint.setEnabled(false);
                viewHolder.tvEdit.setEnabled(false);
                break;
            case 232:
            case 69:
            case 235:
                viewHolder.tvPage.setText("台历版式： ");
                viewHolder.tvPagenum.setText("横版");
                viewHolder.tvEdit.setTextColor(context.getResources().getColor(R.color.stroke));
                viewHolder.tvPrint.setTextColor(context.getResources().getColor(R.color.stroke));
                viewHolder.tvPrint.setBackgroundResource(R.drawable.selector_btn_book_print);
                viewHolder.tvPrint.setEnabled(false);
                viewHolder.tvEdit.setEnabled(false);
                break;
            case 344:
            case 405:
                viewHolder.tvPage.setText("台历版式： ");
                viewHolder.tvPagenum.setText("横款");
                viewHolder.tvEdit.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.tvPrint.setTextColor(context.getResources().getColor(R.color.main_blue));
                viewHolder.tvPrint.setBackgroundResource(R.drawable.selector_btn2_book_item);
                viewHolder.tvPrint.setEnabled(true);
                viewHolder.tvEdit.setEnabled(true);
                break;
            case 358:
            case 406:
                viewHolder.tvPage.setText("台历版式： ");
                viewHolder.tvPagenum.setText("竖款");
                viewHolder.tvEdit.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.tvPrint.setTextColor(context.getResources().getColor(R.color.main_blue));
                viewHolder.tvPrint.setBackgroundResource(R.drawable.selector_btn2_book_item);
                viewHolder.tvPrint.setEnabled(true);
                viewHolder.tvEdit.setEnabled(true);
                break;
            // genStatus 1 and 2 show the status messages and disable the edit, update, print and
            // cover actions. Status 3 shows the unusual label and enables everything. Any other
            // status enables everything and leaves the unusual label as it was.
            case 1://微信时光书
                if (bookObj.getGenStatus() == 1) {
                    viewHolder.tvMsg.setVisibility(View.VISIBLE);
                    viewHolder.tvMsg.setText("微信时光书未完成（制作中）");
                    viewHolder.tvMsg2.setVisibility(View.VISIBLE);
                    viewHolder.tvMsg2.setText("微信时光书未完成（制作中）");
                    viewHolder.llTime.setVisibility(View.GONE);
                    viewHolder.llAuthor.setVisibility(View.GONE);
                    viewHolder.tvUnusual.setVisibility(View.GONE);
                    viewHolder.tvEdit.setEnabled(false);
                    viewHolder.tvUpdateWechatBook.setEnabled(false);
                    viewHolder.tvPrint.setEnabled(false);
                    viewHolder.ivBookcover.setEnabled(false);
                } else if (bookObj.getGenStatus() == 2) {
                    viewHolder.tvMsg.setVisibility(View.VISIBLE);
                    viewHolder.tvMsg.setText("更新中");
                    viewHolder.tvMsg2.setVisibility(View.VISIBLE);
                    viewHolder.tvMsg2.setText("微信时光书更新中,\n更新大约需要5-10分钟");
                    viewHolder.llTime.setVisibility(View.GONE);
                    viewHolder.llAuthor.setVisibility(View.VISIBLE);
                    viewHolder.tvPage.setText("作者： ");
                    viewHolder.tvPagenum.setText(bookObj.getAuthorName());
                    viewHolder.tvUnusual.setVisibility(View.GONE);
                    viewHolder.tvEdit.setEnabled(false);
                    viewHolder.tvUpdateWechatBook.setEnabled(false);
                    viewHolder.tvPrint.setEnabled(false);
                    viewHolder.ivBookcover.setEnabled(false);
                } else if (bookObj.getGenStatus() == 3) {
                    viewHolder.tvMsg.setVisibility(View.GONE);
                    viewHolder.tvMsg2.setVisibility(View.GONE);
                    viewHolder.llTime.setVisibility(View.VISIBLE);
                    viewHolder.llAuthor.setVisibility(View.VISIBLE);
                    viewHolder.tvPage.setText("作者： ");
                    viewHolder.tvPagenum.setText(bookObj.getAuthorName());
                    viewHolder.tvUnusual.setVisibility(View.VISIBLE);
                    viewHolder.tvEdit.setEnabled(true);
                    viewHolder.tvUpdateWechatBook.setEnabled(true);
                    viewHolder.tvPrint.setEnabled(true);
                    viewHolder.ivBookcover.setEnabled(true);
                } else {
                    viewHolder.tvMsg.setVisibility(View.GONE);
                    viewHolder.tvMsg2.setVisibility(View.GONE);
                    viewHolder.llTime.setVisibility(View.VISIBLE);
                    viewHolder.llAuthor.setVisibility(View.VISIBLE);
                    viewHolder.tvPage.setText("作者： ");
                    viewHolder.tvPagenum.setText(bookObj.getAuthorName());
                    viewHolder.tvEdit.setEnabled(true);
                    viewHolder.tvUpdateWechatBook.setEnabled(true);
                    viewHolder.tvPrint.setEnabled(true);
                    viewHolder.ivBookcover.setEnabled(true);
                }
                if (viewHolder.tvFromWeChat != null) {
                    viewHolder.tvFromWeChat.setVisibility(bookObj.fromWeChatHelper() ? View.VISIBLE : View.GONE);
                }
                // Activity books skip this, so their update button stays hidden from the reset
                // above; for other books it is shown unless the book came from the WeChat helper.
                if (!activityBook) {
                    viewHolder.tvUpdateWechatBook.setVisibility(bookObj.fromWeChatHelper() ? View.GONE : View.VISIBLE);
                }
                break;
            default:
                if (viewHolder.tvFromWeChat != null) {
                    // INVISIBLE keeps the label's space in the layout, unlike the GONE used for
                    // bookType 1.
                    viewHolder.tvFromWeChat.setVisibility(View.INVISIBLE);
                }
                viewHolder.tvPage.setText("作者： ");
                viewHolder.tvPagenum.setText(bookObj.getAuthorName());
                break;
        }

        if (viewHolder.ivMenu != null) {
            viewHolder.ivMenu.setVisibility(View.GONE);
        }
        // These class-based overrides run after the bookType switch, so a notebook's paper style
        // replaces the author text set there.
        if (activityBook) {
            viewHolder.tvTimeChar.setText("创建时间: ");
        } else if (bookObj instanceof NotebookExtObj) {
            viewHolder.tvPage.setText("纸张样式： ");
            viewHolder.tvPagenum.setText(getPagerStyleName(((NotebookExtObj) bookObj).getExtra()));
        } else if (bookObj instanceof CalendarBookObj) {
            CalendarBookObj calendarBookObj = (CalendarBookObj) bookObj;
            // Only ixbetecType 2 gets this treatment; 17 shares the layout but not the footer,
            // owner or circle handling.
            if (calendarBookObj.getIxbetecType() == 2) {
                if (viewHolder.ivMenu != null) {
                    viewHolder.ivMenu.setVisibility(View.GONE);
                }
                String extra = calendarBookObj.getExtra();
                viewHolder.ivBookcover.a(a_2.FIX_WIDTH, 541, 754);

                // The edit button reads as edit only when the book's author is the logged-in user;
                // anyone else gets the view label.
                if (calendarBookObj.getAuthor().getUserId().equals(UserPrefs.getUserUid())) {
                    viewHolder.tvEdit.setText("编辑");
                } else {
                    viewHolder.tvEdit.setText("查看");
                }

                // Stays empty if the extra JSON cannot be parsed or has no circleName.
                String circleName = "";

                try {
                    JSONObject jsonObj = new JSONObject(extra);
                    circleName = jsonObj.getString("circleName");
                    // Stored on the cover so whoever handles the cover click can read it; falls
                    // back to 1 when the key is absent.
                    viewHolder.ivBookcover.setTag(R.string.tag_ex, jsonObj.has("right") ? jsonObj.getInt("right") : 1);
                    // A right value of 1 shows the footer menu and its divider line; any other
                    // value hides both.
                    if (jsonObj.getInt("right") == 1) {
                        viewHolder.llFoot.setVisibility(View.VISIBLE);
                        viewHolder.line.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.llFoot.setVisibility(View.GONE);
                        viewHolder.line.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    //异常
                    e.printStackTrace();
                }

                // In the group screen the time row keeps the date and labels it as last modified
                // or created, depending on whether an update time exists. Elsewhere it shows the
                // circle name instead of the date.
                if (fromGroup) {
                    viewHolder.tvPrint.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_print_color1));
                    viewHolder.tvPrint.setBackgroundResource(R.drawable.selector_btn3_book_item);
                    viewHolder.tvTime.setText(DateFormatter.format("yyyy.MM.dd", updateTime));
                    if (bookObj.getUpdateTime() > 0) {
                        viewHolder.tvTimeChar.setText("最后修改: ");
                    } else {
                        viewHolder.tvTimeChar.setText("创建时间: ");
                    }
                } else {
                    viewHolder.tvPrint.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_print_color));
                    viewHolder.tvPrint.setBackgroundResource(R.drawable.selector_btn2_book_item);
                    viewHolder.tvTimeChar.setTextColor(context.getResources().getColor(R.color.black));
                    viewHolder.tvTimeChar.setText("圈名: ");
                    viewHolder.tvTime.setTextColor(context.getResources().getColor(R.color.black));
                    viewHolder.tvTime.setText(circleName);
                }
            }
        }
    }


    @Override
    protected Animator[] createItemAnimators(View view) {
        // An empty array, so rows appear without item animations.
        return new Animator[0];
    }

    private String getPagerStyleName(String extra) {
        // Gson maps extra into NotebookInnerObj, and the paper id is turned into a string for the
        // name lookup.
        NotebookInnerObj innerObj = new Gson().fromJson(extra, NotebookInnerObj.class);
        return NotebookModel.getNotebookPagerStyleName(String.valueOf(innerObj.getInner_paper_id()));
    }

    /**
     * The {@link RecyclerView.ViewHolder} for displaying a book item.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set on every bind; click handlers attach it to the clicked view's tag_obj tag.
         */
        public BookObj book;
        public View.OnClickListener clickListener;
        Context context;
        @BindView(R.id.iv_bookcover)
        RatioImageView ivBookcover;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @Nullable
        @BindView(R.id.iv_menu)
        ImageView ivMenu;
        @BindView(R.id.tv_bookName)
        TextView tvBookName;
        @BindView(R.id.ll_name)
        LinearLayout llName;
        @BindView(R.id.tv_page)
        TextView tvPage;
        @BindView(R.id.tv_pagenum)
        TextView tvPagenum;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_time_char)
        TextView tvTimeChar;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_print)
        TextView tvPrint;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.tv_msg2)
        TextView tvMsg2;
        @BindView(R.id.ll_author)
        LinearLayout llAuthor;
        @BindView(R.id.ll_foot_menu)
        LinearLayout llFoot;
        @Nullable
        @BindView(R.id.tv_from_wechat)
        TextView tvFromWeChat;
        @BindView(R.id.tv_unusual)
        TextView tvUnusual;
        /**
         * Found by plain id lookup rather than binding, so these are null when the row layout
         * lacks them.
         */
        ImageView moreButton;
        TextView sharingText;

        /**
         * Created on the first menu click and reused for later clicks on this holder.
         */
        private MenuDialog menuDialog;
        @Nullable
        @BindView(R.id.tv_update_wechat_book)
        TextView tvUpdateWechatBook;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before the subscriptions below, which use the bound fields.
            ButterKnife.bind(this, itemView);

            moreButton = (ImageView) itemView.findViewById(R.id.iv_mine_book_more);
            sharingText = (TextView) itemView.findViewById(R.id.tv_sharing);

            // Each click tags the view with the current book and getLayoutPosition, then passes
            // that view to the shared listener, which tells the actions apart by the view it
            // receives. Stream errors are logged.
            com.jakewharton.rxbinding.view.RxView.clicks(ivBookcover).subscribe(
                    aVoid -> {
                        ivBookcover.setTag(R.string.tag_obj, book);
                        ivBookcover.setTag(R.string.tag_index, getLayoutPosition());
                        clickListener.onClick(ivBookcover);
                    }, e -> LogUtils2.logErrorWithTrace("Book", "error", e));
            com.jakewharton.rxbinding.view.RxView.clicks(tvEdit).subscribe(
                    aVoid -> {
                        tvEdit.setTag(R.string.tag_obj, book);
                        tvEdit.setTag(R.string.tag_index, getLayoutPosition());
                        clickListener.onClick(tvEdit);
                    }, e -> LogUtils2.logErrorWithTrace("Book", "error", e));
            com.jakewharton.rxbinding.view.RxView.clicks(tvPrint).subscribe(
                    aVoid -> {
                        tvPrint.setTag(R.string.tag_obj, book);
                        tvPrint.setTag(R.string.tag_index, getLayoutPosition());
                        clickListener.onClick(tvPrint);
                    }, e -> LogUtils2.logErrorWithTrace("Book", "error", e));
            // Subscribed only when the layout has this view; the same holds for the sharing label
            // below.
            if (moreButton != null) {
                com.jakewharton.rxbinding.view.RxView.clicks(moreButton).subscribe(
                        aVoid -> {
                            moreButton.setTag(R.string.tag_obj, book);
                            moreButton.setTag(R.string.tag_index, getLayoutPosition());
                            clickListener.onClick(moreButton);
                        }, e -> LogUtils2.logErrorWithTrace("Book", "error", e));
            }
            if (sharingText != null) {
                com.jakewharton.rxbinding.view.RxView.clicks(sharingText).subscribe(
                        aVoid -> {
                            sharingText.setTag(R.string.tag_obj, book);
                            sharingText.setTag(R.string.tag_index, getLayoutPosition());
                            clickListener.onClick(sharingText);
                        }, e -> LogUtils2.logErrorWithTrace("Book", "error", e));
            }
            if (ivMenu != null) {
                // The dialog's book and item listener are reset on every click, so it always acts
                // on the row's current book. A chosen item is posted as a BookHolder on the
                // default EventBus, not sent to clickListener.
                ivMenu.setOnClickListener(v -> {
                    if (menuDialog == null) {
                        menuDialog = new MenuDialog(context);
                    }
                    menuDialog.setBook(book);
                    menuDialog.setOnMenuItemClickListener((index, obj) -> EventBus.getDefault().post(new BookHolder(index, obj)));
                    menuDialog.show(v);
                });
            }
            if (tvUnusual != null) {
                // Like the cover, this tags the view with its book and position before calling the
                // shared listener.
                com.jakewharton.rxbinding.view.RxView.clicks(tvUnusual).subscribe(aVoid -> {
                    tvUnusual.setTag(R.string.tag_obj, book);
                    tvUnusual.setTag(R.string.tag_index, getLayoutPosition());
                    clickListener.onClick(tvUnusual);
                });
            }
        }

        @Optional
        @OnClick(R.id.tv_update_wechat_book)
        public void onViewClicked(View view) {
            tvUpdateWechatBook.setTag(R.string.tag_obj, book);
            tvUpdateWechatBook.setTag(R.string.tag_index, getLayoutPosition());
            clickListener.onClick(tvUpdateWechatBook);
        }
    }
}
