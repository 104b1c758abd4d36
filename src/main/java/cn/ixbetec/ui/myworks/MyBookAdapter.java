/*
 * Binds a mixed list of book objects to RecyclerView rows, with one layout per kind of book.
 * getDataItemViewType turns each item into a number from its runtime class and book type,
 * createDataViewHolder inflates a matching holder for that number, and bindDataViewHolder works
 * out the same number again to pick a binder, so these three chains must agree. Every binder first
 * calls bindActionButtons to set the shared edit and print buttons, then loads the cover with
 * Glide, fills the text fields and subscribes RxView click streams. A click either starts a screen
 * directly, often after inserting a statistics row through DBFlow, or is passed to the optional
 * BookActionListener, which is skipped while it is null.
 */
package cn.ixbetec.ui.myworks;

import android.animation.Animator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DateFormatter;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.PhotoBookExtObj;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.mvp.model.NotebookModel;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.activities.WeChatBookEditActivity;
import cn.ixbetec.ui.albumbook.AlbumBookPreviewActivity;
import cn.ixbetec.ui.albumbook.PreviewAlbumBookActivity;
import cn.ixbetec.ui.book.PreviewTimeBookActivity;
import cn.ixbetec.ui.calendar.CalendarPreviewActivity;
import cn.ixbetec.ui.calendar.bean.CalendarBookObj;
import cn.ixbetec.ui.calendar.bean.NotebookExtObj;
import cn.ixbetec.ui.calendar.bean.NotebookInnerObj;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;
import cn.ixbetec.ui.crowdfunding.beans.BookObjWrapper;
import cn.ixbetec.ui.group.activity.GroupBookPreviewActivity;
import cn.ixbetec.ui.notebook.NotebookPreviewActivity;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.ppt.PPTActivity;
import cn.ixbetec.ui.timebook.TFOTimeBookActivity;
import cn.ixbetec.ui.timebook.edit.EditTimeBookActivity2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.github.lorrovia.widget.ratioview.RatioImageView;
import com.github.lorrovia.widget.ratioview.a.a_2;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

import java.util.List;

/**
 * 书籍的统一显示控制
 */

public class MyBookAdapter extends BaseRecyclerAdapter<BookObj>{

    /**
     * Receives print, more, sharing, update and circle events. Each click handler reads it at
     * click time, so it can be set or replaced after rows are bound.
     */
    private BookActionListener listener;

    /**
     * Read only by the circle binder. When true, circle rows use the alternate print-button style
     * and a modified or created date. When false, the date row shows the circle name instead.
     */
    private boolean editMode = false;

    /**
     * The context, data and inflater used throughout are inherited from BaseRecyclerAdapter, which
     * receives them here.
     */
    public MyBookAdapter(Context context, List<BookObj> datas) {
        super(context, datas);
    }

    /**
     * With no listener set, print, more, sharing, update and circle-right clicks do nothing.
     * Preview and edit clicks start their screens on their own.
     */
    public void setOnBookActionListener(BookActionListener listener) {
        this.listener = listener;
    }

    /**
     * Maps each number from getDataItemViewType to a layout and holder class. 0, 21 and any number
     * not listed get the time-book layout; for example, a plain book of type 3 gets it. Each
     * branch needs a matching branch in bindDataViewHolder, because that method casts the holder
     * to the class chosen here.
     */
    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0 || viewType == 21) {
            // 时光书
            View itemView = inflater.inflate(R.layout.item_my_time_book, parent, false);
            return new TimeViewHolder(itemView);
        } else if (viewType == 11) {
            //相册书
            View itemView = inflater.inflate(R.layout.item_my_photo_book, parent, false);
            return new PhotoViewHolder(itemView);
        } else if (viewType == 1) {
            // 微信时光书
            View itemView = inflater.inflate(R.layout.item_my_wechat, parent, false);
            return new WechatViewHolder(itemView);
        } else if (viewType == 5) {
            //博客书
            View itemView = inflater.inflate(R.layout.item_my_blog_book, parent, false);
            return new BlogViewHolder(itemView);
        }else if (viewType == 4) {
            //qq
            View itemView = inflater.inflate(R.layout.item_my_qq_book, parent, false);
            return new QQViewHolder(itemView);
        }else if (viewType == 17) {
            //ppt
            View itemView = inflater.inflate(R.layout.item_my_ppt_book, parent, false);
            return new PPTViewHolder(itemView);
        }else if (viewType == 10) {
            //记事本
            View itemView = inflater.inflate(R.layout.item_my_time_note, parent, false);
            return new NoteViewHolder(itemView);
        }else if (viewType == 6) {
            //竖版台历
            View itemView = inflater.inflate(R.layout.item_my_time_calendar, parent, false);
            return new CalendarViewHolder(itemView);
        }else if (viewType == 12) {
            //横版台历
            View itemView = inflater.inflate(R.layout.item_my_time_calendar_horizental, parent, false);
            return new HorizentalCalendarViewHolder(itemView);
        }else if (viewType == 2) {
            //圈子
            View itemView = inflater.inflate(R.layout.item_my_circle_book, parent, false);
            return new CirecleViewHolder(itemView);
        }  else {
            // Fallback for numbers no branch lists. bindDataViewHolder's own else also binds as a
            // time book, so the holder and the binder match.
            View itemView = inflater.inflate(R.layout.item_my_time_book, parent, false);
            return new TimeViewHolder(itemView);
        }
    }

    /**
     * Derives the row type in priority order: activity books by book type, then calendar-backed
     * books, then notebooks, then photo books, and any other book uses its raw book type.
     * Examples: an ActivitiesBookObj of type 451 gives 12, one of type 70 gives 6, and one of type
     * 3 gives 0. A NotebookExtObj gives 10 whatever its type.
     */
    @Override
    public int getDataItemViewType(int position) {
        // Reads the backing list by position, so an index outside it throws
        // IndexOutOfBoundsException.
        BookObj bookObj = data.get(position);
        //活动征集书
        if (bookObj instanceof ActivitiesBookObj) {
            // These ten types are the same ten the calendar branch below treats as horizontal, so
            // both lists must change together. Only 227, 70 and 234 send an activity book to the
            // vertical calendar layout; every other activity book becomes a time book.
            if (bookObj.getBookType()==232||
                    bookObj.getBookType()==103||
                    bookObj.getBookType()==69||
                    bookObj.getBookType()==235||
                    bookObj.getBookType()==344||
                    bookObj.getBookType()==405||
                    bookObj.getBookType()==440 ||
                    bookObj.getBookType()==446||
                    bookObj.getBookType()==451||
                    bookObj.getBookType()==458) {
                //活动横版书
                return 12;
            }else if (bookObj.getBookType()==227||
                    bookObj.getBookType()==70||
                    bookObj.getBookType()==234){
                //活動竖版书
                return 6;
            }
            else{
                //活动时光书
                return 0;
            }
        } else if(bookObj instanceof CalendarBookObj){
            // Circle (ixbetec type 2) and PPT (17) are decided before the book type, so those
            // books never reach a calendar layout. A calendar book not in the horizontal list
            // below takes the vertical layout, whatever its type.
            CalendarBookObj cobj = (CalendarBookObj) bookObj;
            if(cobj.getIxbetecType()==2){
                return 2;
            }else if(cobj.getIxbetecType()==17){
                //ppt
                return 17;
            }
            //横版日历
            if (bookObj.getBookType() == 232 || bookObj.getBookType() == 103 ||
                    bookObj.getBookType() == 69 || bookObj.getBookType() == 235 ||
                    bookObj.getBookType() == 344 || bookObj.getBookType() == 405 ||
                    bookObj.getBookType() == 440 || bookObj.getBookType() == 446 ||
                    bookObj.getBookType() == 451 || bookObj.getBookType() == 458) {
                return 12;
            }
            else{
                //竖版日历
                return 6;
            }
            //记事本
        } else if(bookObj instanceof NotebookExtObj) {
            return 10;
            //相册书
        } else if (bookObj instanceof PhotoBookExtObj) {
            return 11;
        } else  {
            // A plain BookObj keeps its book type as the row type. For example, type 1 reaches the
            // WeChat layout and type 4 the QQ layout, while a type that createDataViewHolder does
            // not list falls back to the time-book layout.
            return bookObj.getBookType();
        }
    }




    /**
     * Picks the binder from the same number that chose the holder, so each cast below matches the
     * class createDataViewHolder built for that number.
     */
    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder originalHolder, int position) {
        BookObj dataItem = getItem(position);
        int dataItemViewType = getDataItemViewType(position);
        if (dataItemViewType == 0 || dataItemViewType == 21) {
            bindTimeViewHolder((TimeViewHolder) originalHolder, position, dataItem);
        } else if (dataItemViewType == 11) {
            bindPhotoViewHolder((PhotoViewHolder) originalHolder, position, dataItem);
        } else if (dataItemViewType == 1) {
            bindWechatViewHolder((WechatViewHolder) originalHolder, position, dataItem);
        } else if (dataItemViewType == 5) {
            bindBlogViewHolder((BlogViewHolder) originalHolder, position, dataItem);
        }else if (dataItemViewType == 4) {
            bindQQViewHolder((QQViewHolder) originalHolder, position, dataItem);
        }else if (dataItemViewType == 17) {
            bindPPTViewHolder((PPTViewHolder) originalHolder, position, dataItem);
        }else if (dataItemViewType == 10) {
            bindNoteViewHolder((NoteViewHolder) originalHolder, position, dataItem);
        }else if (dataItemViewType == 6) {
            bindCalendarViewHolder((CalendarViewHolder) originalHolder, position, dataItem);
        }else if (dataItemViewType == 12) {
            bindHorizentalCalendarViewHolder((HorizentalCalendarViewHolder) originalHolder, position, dataItem);
        }else if (dataItemViewType == 2) {
            bindCircleViewHolder((CirecleViewHolder) originalHolder, position, dataItem);
        } else {
            bindTimeViewHolder((TimeViewHolder) originalHolder, position, dataItem);
        }
    }

    /**
     * Cover, title, date and author are set for every circle row, but the extra JSON, footer
     * visibility and all click handlers are set only when the item is a CalendarBookObj. A plain
     * book of type 2 therefore gets text and a cover but no click actions.
     */
    private void bindCircleViewHolder(CirecleViewHolder originalHolder, int position, BookObj dataItem) {
        CirecleViewHolder holder = originalHolder;
        // bindActionButtons gets the item read straight from data, while the rest of the method
        // uses dataItem. Both are looked up at the same position.
        BookObj bookObj = data.get(position);
        bindActionButtons(holder,bookObj);
        //编辑按钮的隐藏
        if (holder.editButton.getText().toString().equals("编辑")){
            holder.editButton.setVisibility(View.GONE);
        }else{
            holder.editButton.setVisibility(View.VISIBLE);
        }
        //书本封面图片
        DrawableRequestBuilder load = Glide.with(context).load(dataItem.getCoverImage());
        // The default back image shows while the cover loads and if loading fails. dontAnimate
        // skips Glide's fade, so a recycled row switches covers at once.
        load.placeholder(R.drawable.book_back_default);
        load.error(R.drawable.book_back_default);
        load.dontAnimate();
        load.into(holder.ivBookcover);
        holder.tvBookName.setText(dataItem.getTitle());
        //时间
        long updateTime = dataItem.getUpdateTime();
        // An update time of 0 is treated as never updated, so the creation date is shown instead.
        if (updateTime == 0 ){
            updateTime = dataItem.getDate();
        }

        holder.tvTime.setText(DateFormatter.formatDate("yyyy.MM.dd", updateTime));
        holder.tvPage.setText("作者： ");
        // The page label and value are reused to show the author name.
        holder.tvPagenum.setText(dataItem.getAuthorName());

        // For a CalendarBookObj, both editMode branches below replace this label, so it only
        // remains for activity items that are not calendar books.
        if (dataItem instanceof ActivitiesBookObj){
            holder.tvTimeChar.setText("创建时间: ");
        }
        if (dataItem instanceof CalendarBookObj) {
            CalendarBookObj obj = (CalendarBookObj) dataItem;
            String extra =obj.getExtra() ;
            holder.ivBookcover.a(a_2.FIX_WIDTH,541,754);
            // Defaults to 1, so an extra without a right key shows the footer menu and divider.
            int   right  = 1;
            //自己创建的不显示编辑按钮
            if (obj.getAuthor().getUserId().equals(UserPrefs.getUserUid())){
                holder.editButton.setVisibility(View.GONE);
            }
            // Initialised before the try so that the non-edit branch below shows an empty circle
            // name when extra fails to parse or lacks circleName.
            String circleName="";
            try {
                // extra must be a JSON object holding circleName. getString throws JSONException
                // when that key is missing. That skips every later step of this try, including all
                // four click subscriptions, and leaves the footer and divider as the layout or an
                // earlier bind left them.
                JSONObject jsonObjectWrapper = new JSONObject(extra);
                circleName = jsonObjectWrapper.getString("circleName");
                if(jsonObjectWrapper.has("right")){
                    right = jsonObjectWrapper.getInt("right");
                }
                if(right==1){
                    holder.llFoot.setVisibility(View.VISIBLE);
                    holder.line.setVisibility(View.VISIBLE);
                }else{
                    holder.llFoot.setVisibility(View.GONE);
                    holder.line.setVisibility(View.GONE);
                }
                // The lambdas need an effectively final copy because right is reassigned above.
                final  int rightFianl=right;
                // A cover tap hands the listener the right value parsed at bind time, together
                // with the book.
                RxView.clicks(holder.ivBookcover).subscribe(v ->  {
                    if (listener != null)
                        listener.onCircleRightChanged(rightFianl,dataItem);
                });
                // The more icon casts to CalendarBookObj, which holds because this block only runs
                // for calendar items.
                RxView.clicks(holder.ivMineBookMore).subscribe(v ->  {
                    if (listener != null)
                        listener.onCalendarCircleMore((CalendarBookObj) dataItem);
                });

                RxView.clicks(holder.editButton).subscribe(v ->  {
                    if (dataItem instanceof CalendarBookObj) {
                        // Copies getBookId into book_id when book_id is empty, so the book handed
                        // to the preview screen carries its id in both places.
                        if(TextUtils.isEmpty(dataItem.getBook_id())){
                            dataItem.setBook_id(dataItem.getBookId());
                        }
                        // Without an islock key, setOpen is not called and the book keeps its
                        // current open flag. islock 1 sets open to 0, and any other value sets it
                        // to 1.
                        boolean isOpen = false;
                        try {
                            JSONObject extraJson = new JSONObject(((CalendarBookObj) dataItem).getExtra());
                            if(extraJson.has("islock")){
                                int islock = extraJson.getInt("islock");
                                isOpen  =  islock == 1 ?  false:true;
                                dataItem.setOpen(isOpen?1:0);
                            }
                        } catch (JSONException e) {
                            Observable.error(e);
                        }
                        // The preview receives the extra string and the extra id as text,
                        // separately from the book, with null as the last argument.
                        GroupBookPreviewActivity.start(context,dataItem,((CalendarBookObj) dataItem).getExtra(), String.valueOf(((CalendarBookObj) dataItem).getExtraId()),null);
                    }

                });
                RxView.clicks(holder.printButton).subscribe(v ->  {
                    // Calendar circle items that are also activity books print through the
                    // activity callback; all others print through onCirclePrint.
                    if (dataItem instanceof ActivitiesBookObj) {
                        if (listener != null)
                            listener.onActivityPrint(dataItem);
                    }else{
                        if (listener != null)
                            listener.onCirclePrint(dataItem);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // In edit mode the label reads 最后修改 when an update time exists and 创建时间 otherwise. The
            // date itself stays the update time, or the creation date when that is 0.
            if (editMode) {
                holder.printButton.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_print_color1));
                holder.printButton.setBackgroundResource(R.drawable.selector_btn3_book_item);
                //圈子里
                    holder.tvTime.setText(DateFormatter.formatDate("yyyy.MM.dd", updateTime));
                if (dataItem.getUpdateTime() > 0) {
                    holder.tvTimeChar.setText("最后修改: ");
                }else {
                    holder.tvTimeChar.setText("创建时间: ");
                }
            }else{
                // Outside edit mode the date row is reused for the circle name, with both label
                // and value forced to black.
                holder.printButton.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_print_color));
                holder.printButton.setBackgroundResource(R.drawable.selector_btn2_book_item);
                holder.tvTimeChar.setTextColor(context.getResources().getColor(R.color.black));
                holder.tvTimeChar.setText("圈名: ");
                holder.tvTime.setTextColor(context.getResources().getColor(R.color.black));
                holder.tvTime.setText(circleName);
            }
        }
    }

    /**
     * Binds row type 12, which comes from activity or calendar books whose type is in the
     * horizontal list of getDataItemViewType. Cover, title, both dates and author are set first.
     * The switch at the end then sets, by book type, the layout label, button colours, whether
     * edit and print are enabled, and the size and image of the top calendar strip.
     */
    private void bindHorizentalCalendarViewHolder(HorizentalCalendarViewHolder originalHolder, int position, BookObj dataItem) {
        HorizentalCalendarViewHolder holder = originalHolder;

        BookObj bookObj = data.get(position);
        bindActionButtons(holder,bookObj);
        holder.ivBookcover.a(a_2.FIX_WIDTH,25,18);

        //书本封面图片
        DrawableRequestBuilder load = Glide.with(this.context).load(dataItem.getCoverImage());
        load.placeholder(R.drawable.book_back_default);
        load.error(R.drawable.book_back_default);
        load.dontAnimate();
        load.into(holder.ivBookcover);
        holder.tvBookName.setText(dataItem.getTitle());
        //时间
        long updateTime = dataItem.getUpdateTime();
        if (updateTime == 0 ){
            updateTime = dataItem.getDate();
        }
        // tvTimeCreate always shows the creation date. tvTime shows the update date, or the
        // creation date again when the update time is 0.
        holder.tvTimeCreate.setText(DateFormatter.formatDate("yyyy-MM-dd",dataItem.getDate()));
        holder.tvTime.setText(DateFormatter.formatDate("yyyy-MM-dd",updateTime));
        holder.tvPage.setText("作者： ");
        holder.tvPagenum.setText(dataItem.getAuthorName());
        //预览
        RxView.clicks(holder.ivBookcover).subscribe(v ->  {
            // Activity books preview through a BookObjWrapper. Books that are neither activity nor
            // calendar books do nothing on a cover tap.
            if (dataItem instanceof ActivitiesBookObj) {
                ActivitiesBookObj activitiesBookObj = (ActivitiesBookObj) dataItem;
                PreviewTimeBookActivity.startWithWrapper(context, new BookObjWrapper(activitiesBookObj));
            }else if (dataItem instanceof CalendarBookObj) {
                CalendarBookObj obj = (CalendarBookObj) dataItem;
                int booktype = obj.getBookType();
                // Types 458 and 459 record a click statistic and pass "6" and true. Every other
                // type passes its own ixbetec type and false.
                if(booktype==458||booktype ==459){
                    //统计
                    FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_087", 4, "4", dataItem.getBookId()));
                    CalendarPreviewActivity.start(context, obj.getBookId(), String.valueOf(obj.getBookType()), String.valueOf(obj.getExtraId()), "6" ,false,true );
                }else{
                    CalendarPreviewActivity.start(context, obj.getBookId(), String.valueOf(obj.getBookType()), String.valueOf(obj.getExtraId()), String.valueOf(obj.getIxbetecType()) ,false,false );
                }
            }
        });
        // Only calendar books of type 458 or 459 respond to edit, opening the same preview as the
        // cover with its final flag true. For the other types the switch below disables the button
        // as well.
        RxView.clicks(holder.editButton).subscribe(v ->  {
            if (dataItem instanceof CalendarBookObj) {
                CalendarBookObj obj = (CalendarBookObj) dataItem;
                if(obj.getBookType()==458||obj.getBookType()==459){
                    CalendarPreviewActivity.start(context, obj.getBookId(), String.valueOf(obj.getBookType()), String.valueOf(obj.getExtraId()), "6" ,false,true);
                }
            }
        });
        // More goes to onActivityMore for activity books and to onCalendarMore for everything
        // else.
        RxView.clicks(holder.ivMineBookMore).subscribe(v ->  {
            if (dataItem instanceof ActivitiesBookObj) {
                if (listener !=null)
                listener.onActivityMore(dataItem);
            }else{
                if (listener !=null)
                listener.onCalendarMore(dataItem);
            }
        });
        RxView.clicks(holder.printButton).subscribe(v ->  {
            if (dataItem instanceof ActivitiesBookObj) {
                if (listener !=null)
                listener.onActivityPrint(dataItem);
            }else{
                // The print statistic is inserted only when a listener is set, just before the
                // horizontal print callback.
                if (listener !=null) {
                    //横版统计
                    FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_057", 5, "4", dataItem.getBookId()));
                    listener.onHorizentalPrint(dataItem);
                }
            }

        });
        //如果是活动进来的
            if (dataItem instanceof ActivitiesBookObj) {
                // Activity books relabel the date as a creation date.
                holder.tvTimeChar.setText("创建时间: ");
            }
        //台历版式
        int booktype = dataItem.getBookType();
        // Types 69, 232, 235 and 344 use the 100dp top image; 405, 440, 446, 451 and 458 use the
        // 80dp one; only 458 enables edit and print. A horizontal type with no case, such as 103,
        // skips this block. Its label, button state and top image then keep what the layout or a
        // previous bind of this recycled row left.
        switch (booktype){
            case 69:
            case 232:
            case 235:
            case 344:
                holder.tvPage.setText("台历版式： ");
                holder.tvPagenum.setText("横版");
                holder.editButton.setTextColor(context.getResources().getColor(R.color.stroke));
                holder.printButton.setTextColor(context.getResources().getColor(R.color.stroke));
                holder.printButton.setBackgroundResource(R.drawable.selector_btn_book_print);
                holder.printButton.setEnabled(false);
                holder.editButton.setEnabled(false);
                // The cast requires the top image and the cover to sit in a RelativeLayout in this
                // layout; other parent params would throw ClassCastException.
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.imgCalendar.getLayoutParams();
                layoutParams1.width = DisplayUtils.dpToPx(context.getResources(),100);
                holder.imgCalendar.setLayoutParams(layoutParams1);
                holder.imgCalendar.setImageResource(R.drawable.bg_top_calendar);
                RelativeLayout.LayoutParams layoutParams11 = (RelativeLayout.LayoutParams) holder.ivBookcover.getLayoutParams();
                // The top margin comes from the strip width through truncating integer steps. If
                // dpToPx returned 300 px: 300*35 = 10500, 10500/585 = 17, and 17/2 = 8 px.
                layoutParams11.topMargin = DisplayUtils.dpToPx(context.getResources(),100)*35/585/2;
                holder.ivBookcover.setLayoutParams(layoutParams11);
                break;
            case 405:
            case 440:
                holder.tvPage.setText("台历版式： ");
                holder.tvPagenum.setText("横版");
                holder.editButton.setTextColor(context.getResources().getColor(R.color.stroke));
                holder.printButton.setTextColor(context.getResources().getColor(R.color.stroke));
                holder.printButton.setBackgroundResource(R.drawable.selector_btn_book_print);
                holder.printButton.setEnabled(false);
                holder.editButton.setEnabled(false);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.imgCalendar.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(context.getResources(),80);
                holder.imgCalendar.setLayoutParams(layoutParams);
                holder.imgCalendar.setImageResource(R.drawable.bg_top_calendar_20);
                RelativeLayout.LayoutParams layoutParamsimageview = (RelativeLayout.LayoutParams) holder.ivBookcover.getLayoutParams();
                // Same idea with other constants for the 80dp strip. A width of 240 px gives
                // 240*32 = 7680, 7680/528 = 14, and 14/3 = 4 px.
                layoutParamsimageview.topMargin = DisplayUtils.dpToPx(context.getResources(),80)*32/528/3;
                holder.ivBookcover.setLayoutParams(layoutParamsimageview);
                break;
            case 446:
                holder.tvPage.setText("台历版式： ");
                holder.tvPagenum.setText("横款");
                holder.editButton.setTextColor(context.getResources().getColor(R.color.stroke));
                holder.printButton.setTextColor(context.getResources().getColor(R.color.stroke));
                holder.printButton.setBackgroundResource(R.drawable.selector_btn_book_print);
                holder.printButton.setEnabled(false);
                holder.editButton.setEnabled(false);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) holder.imgCalendar.getLayoutParams();
                layoutParams2.width = DisplayUtils.dpToPx(context.getResources(),80);
                holder.imgCalendar.setLayoutParams(layoutParams2);
                holder.imgCalendar.setImageResource(R.drawable.bg_top_calendar_20);
                RelativeLayout.LayoutParams layoutParams22 = (RelativeLayout.LayoutParams) holder.ivBookcover.getLayoutParams();
                layoutParams22.topMargin = DisplayUtils.dpToPx(context.getResources(),80)*32/528/3;
                holder.ivBookcover.setLayoutParams(layoutParams22);
                break;
            case 451:
                holder.tvPage.setText("台历版式： ");
                holder.tvPagenum.setText("横款");
                holder.editButton.setTextColor(context.getResources().getColor(R.color.stroke));
                holder.printButton.setTextColor(context.getResources().getColor(R.color.stroke));
                // Type 451 takes the regular print background rather than the disabled-print one,
                // yet still disables both buttons.
                holder.printButton.setBackgroundResource(R.drawable.selector_btn2_book_item);
                holder.printButton.setEnabled(false);
                holder.editButton.setEnabled(false);
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) holder.imgCalendar.getLayoutParams();
                layoutParams3.width = DisplayUtils.dpToPx(context.getResources(),80);
                holder.imgCalendar.setLayoutParams(layoutParams3);
                holder.imgCalendar.setImageResource(R.drawable.bg_top_calendar_20);
                RelativeLayout.LayoutParams layoutParams33 = (RelativeLayout.LayoutParams) holder.ivBookcover.getLayoutParams();
                layoutParams33.topMargin = DisplayUtils.dpToPx(context.getResources(),80)*32/528/3;
                holder.ivBookcover.setLayoutParams(layoutParams33);
                break;
            case 458:
                holder.tvPage.setText("台历版式： ");
                holder.tvPagenum.setText("横款");
                // The only horizontal case that re-enables both buttons and restores black and
                // blue text. This matters because a recycled row may still carry the disabled
                // state another case set.
                holder.editButton.setTextColor(context.getResources().getColor(R.color.black));
                holder.printButton.setTextColor(context.getResources().getColor(R.color.main_blue));
                holder.printButton.setBackgroundResource(R.drawable.selector_btn2_book_item);
                holder.printButton.setEnabled(true);
                holder.editButton.setEnabled(true);
                RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) holder.imgCalendar.getLayoutParams();
                layoutParams4.width = DisplayUtils.dpToPx(context.getResources(),80);
                holder.imgCalendar.setLayoutParams(layoutParams4);
                holder.imgCalendar.setImageResource(R.drawable.bg_top_calendar_20);
                RelativeLayout.LayoutParams layoutParams44 = (RelativeLayout.LayoutParams) holder.ivBookcover.getLayoutParams();
                layoutParams44.topMargin = DisplayUtils.dpToPx(context.getResources(),80)*32/528/3;
                holder.ivBookcover.setLayoutParams(layoutParams44);
                break;
        }
    }

    /**
     * Binds row type 6, the vertical calendar layout, used for calendar books outside the
     * horizontal list and for activity books of type 70, 227 or 234. The clicks mirror the
     * horizontal binder, except that an activity book opens its preview from the edit button
     * rather than the cover.
     */
    private void bindCalendarViewHolder(CalendarViewHolder originalHolder, int position, BookObj dataItem) {

        CalendarViewHolder holder = originalHolder;
        BookObj bookObj = data.get(position);
        bindActionButtons(holder,bookObj);
        // The cover's arguments are fixed here for every vertical row, unlike the horizontal
        // binder's 25 and 18.
        holder.ivBookcover.a(a_2.FIX_WIDTH,18,25);

        //书本封面图片
        DrawableRequestBuilder load = Glide.with(this.context).load(dataItem.getCoverImage());
        load.placeholder(R.drawable.book_back_default);
        load.error(R.drawable.book_back_default);
        load.dontAnimate();
        load.into(holder.ivBookcover);
        holder.tvBookName.setText(dataItem.getTitle());
        //时间
        long updateTime = dataItem.getUpdateTime();
        if (updateTime == 0 ){
            updateTime = dataItem.getDate();
        }
        holder.tvTimeCreate.setText(DateFormatter.formatDate("yyyy-MM-dd",dataItem.getDate()));
        holder.tvTime.setText(DateFormatter.formatDate("yyyy-MM-dd",updateTime));
        holder.tvPage.setText("作者： ");
        holder.tvPagenum.setText(dataItem.getAuthorName());
        //预览
        RxView.clicks(holder.ivBookcover).subscribe(v ->  {
            // Activity books do nothing on a cover tap here. Calendar books open
            // CalendarPreviewActivity, and types 458 and 459 first record a statistic and pass 6
            // and true.
            if (dataItem instanceof CalendarBookObj) {
                CalendarBookObj obj = (CalendarBookObj) dataItem;
                int booktype = obj.getBookType();
                if(booktype==458||booktype ==459){
                    //统计
                    FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_087", 4, "4", dataItem.getBookId()));
                    CalendarPreviewActivity.start(context, obj.getBookId(), String.valueOf(obj.getBookType()), String.valueOf(obj.getExtraId()), "6" ,false,true );
                }else{
                    CalendarPreviewActivity.start(context, obj.getBookId(), String.valueOf(obj.getBookType()), String.valueOf(obj.getExtraId()), String.valueOf(obj.getIxbetecType()) ,false,false );
                }
            }
        });
        // For activity books this is the only route to their preview in the vertical layout.
        RxView.clicks(holder.editButton).subscribe(v ->  {
            if (dataItem instanceof ActivitiesBookObj) {
                ActivitiesBookObj activitiesBookObj = (ActivitiesBookObj) dataItem;
                PreviewTimeBookActivity.startWithWrapper(context, new BookObjWrapper(activitiesBookObj));
            } else if (dataItem instanceof CalendarBookObj) {
                CalendarBookObj obj = (CalendarBookObj) dataItem;
                if(obj.getBookType()==458||obj.getBookType()==459){
                    CalendarPreviewActivity.start(context, obj.getBookId(), String.valueOf(obj.getBookType()), String.valueOf(obj.getExtraId()), "6" ,false,true);

                }
            }
        });
        // More goes to onActivityMore for activity books and onCalendarMore otherwise, as in the
        // horizontal binder.
        RxView.clicks(holder.ivMineBookMore).subscribe(v ->  {
            if (dataItem instanceof ActivitiesBookObj) {
                BookActionListener listener = this.listener;
                if (listener != null)
                    this.listener.onActivityMore(dataItem);
            }else{
                BookActionListener listener = this.listener;
                if (listener != null)
                    this.listener.onCalendarMore(dataItem);
            }
        });
        RxView.clicks(holder.printButton).subscribe(v ->  {
            if (dataItem instanceof ActivitiesBookObj) {
                BookActionListener listener = this.listener;
                if (listener != null)
                    this.listener.onActivityPrint(dataItem);
            }else{
                BookActionListener listener = this.listener;
                if (listener != null) {
                    // Vertical calendars record the same print statistic and call the same
                    // onHorizentalPrint callback as horizontal ones, so the listener cannot tell
                    // the two apart by callback.
                    FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_057", 5,  "4", dataItem.getBookId()));
                    this.listener.onHorizentalPrint(dataItem);
                }
            }

        });
        // Activity books relabel the date as a creation date.
        if (dataItem instanceof ActivitiesBookObj) {
            //如果是活动进来的
            holder.tvTimeChar.setText("创建时间: ");
        }
        //台历版式
        int booktype = dataItem.getBookType();
        // Types 70, 227, 234 and 358 use the 100dp top image; 406, 441, 447, 452 and 459 use the
        // 80dp one; only 459 re-enables edit and print. Any other type skips the block and keeps
        // the row's previous label, button state and strip.
        switch (booktype){
            case 70:
            case 227:
            case 234:
            case 358:
                holder.tvPage.setText("台历版式： ");
                holder.tvPagenum.setText("竖版");
                holder.editButton.setTextColor(context.getResources().getColor(R.color.stroke));
                holder.printButton.setTextColor(context.getResources().getColor(R.color.stroke));
                holder.printButton.setBackgroundResource(R.drawable.selector_btn_book_print);
                holder.printButton.setEnabled(false);
                holder.editButton.setEnabled(false);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.imCgalendar.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(context.getResources(),100);
                holder.imCgalendar.setLayoutParams(layoutParams);
                holder.imCgalendar.setImageResource(R.drawable.bg_top_calendar);
                RelativeLayout.LayoutParams layoutParamsImageView = (RelativeLayout.LayoutParams) holder.ivBookcover.getLayoutParams();
                // Same truncating margin formula as the horizontal 100dp case. Widths under 17 px
                // give a margin of 0.
                layoutParamsImageView.topMargin = DisplayUtils.dpToPx(context.getResources(),100)*35/585/2;
                holder.ivBookcover.setLayoutParams(layoutParamsImageView);
                break;
            case 406:
            case 441:
                holder.tvPage.setText("台历版式： ");
                holder.tvPagenum.setText("竖版");
                holder.editButton.setTextColor(context.getResources().getColor(R.color.stroke));
                holder.printButton.setTextColor(context.getResources().getColor(R.color.stroke));
                holder.printButton.setBackgroundResource(R.drawable.selector_btn_book_print);
                holder.printButton.setEnabled(false);
                holder.editButton.setEnabled(false);
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.imCgalendar.getLayoutParams();
                layoutParams1.width  = DisplayUtils.dpToPx(context.getResources(),80);
                holder.imCgalendar.setLayoutParams(layoutParams1);
                holder.imCgalendar.setImageResource(R.drawable.bg_top_calendar_20);
                RelativeLayout.LayoutParams layoutParams2211 = (RelativeLayout.LayoutParams) holder.ivBookcover.getLayoutParams();
                // Same 80dp margin formula as the horizontal binder.
                layoutParams2211.topMargin = DisplayUtils.dpToPx(context.getResources(),80)*32/528/3;
                holder.ivBookcover.setLayoutParams(layoutParams2211);
                break;
            case 447:
                holder.tvPage.setText("台历版式： ");
                holder.tvPagenum.setText("竖款");
                holder.editButton.setTextColor(context.getResources().getColor(R.color.stroke));
                holder.printButton.setTextColor(context.getResources().getColor(R.color.stroke));
                holder.printButton.setBackgroundResource(R.drawable.selector_btn_book_print);
                holder.printButton.setEnabled(false);
                holder.editButton.setEnabled(false);
                RelativeLayout.LayoutParams layoutParams11 = (RelativeLayout.LayoutParams) holder.imCgalendar.getLayoutParams();
                layoutParams11.width  = DisplayUtils.dpToPx(context.getResources(),80);
                holder.imCgalendar.setLayoutParams(layoutParams11);
                holder.imCgalendar.setImageResource(R.drawable.bg_top_calendar_20);
                RelativeLayout.LayoutParams layoutParams22111 = (RelativeLayout.LayoutParams) holder.ivBookcover.getLayoutParams();
                layoutParams22111.topMargin = DisplayUtils.dpToPx(context.getResources(),80)*32/528/3;
                holder.ivBookcover.setLayoutParams(layoutParams22111);
                break;
            case 452:
                holder.tvPage.setText("台历版式： ");
                holder.tvPagenum.setText("竖款");
                holder.editButton.setTextColor(context.getResources().getColor(R.color.stroke));
                holder.printButton.setTextColor(context.getResources().getColor(R.color.stroke));
                // Type 452 takes the regular print background while still disabling both buttons,
                // like 451 in the horizontal layout.
                holder.printButton.setBackgroundResource(R.drawable.selector_btn2_book_item);
                holder.printButton.setEnabled(false);
                holder.editButton.setEnabled(false);
                RelativeLayout.LayoutParams layoutParams111 = (RelativeLayout.LayoutParams) holder.imCgalendar.getLayoutParams();
                layoutParams111.width  = DisplayUtils.dpToPx(context.getResources(),80);
                holder.imCgalendar.setLayoutParams(layoutParams111);
                holder.imCgalendar.setImageResource(R.drawable.bg_top_calendar_20);
                RelativeLayout.LayoutParams layoutParams2211pppp = (RelativeLayout.LayoutParams) holder.ivBookcover.getLayoutParams();
                layoutParams2211pppp.topMargin = DisplayUtils.dpToPx(context.getResources(),80)*32/528/3;
                holder.ivBookcover.setLayoutParams(layoutParams2211pppp);
                break;
            case 459:
                holder.tvPage.setText("台历版式： ");
                holder.tvPagenum.setText("竖款");
                // Restores black edit text and blue print text with both buttons enabled, undoing
                // any disabled state left by a recycled row.
                holder.editButton.setTextColor(context.getResources().getColor(R.color.black));
                holder.printButton.setTextColor(context.getResources().getColor(R.color.main_blue));
                holder.printButton.setBackgroundResource(R.drawable.selector_btn2_book_item);
                holder.printButton.setEnabled(true);
                holder.editButton.setEnabled(true);
                RelativeLayout.LayoutParams layoutParams2211p = (RelativeLayout.LayoutParams) holder.imCgalendar.getLayoutParams();
                layoutParams2211p.width  = DisplayUtils.dpToPx(context.getResources(),80);
                holder.imCgalendar.setLayoutParams(layoutParams2211p);
                holder.imCgalendar.setImageResource(R.drawable.bg_top_calendar_20);
                RelativeLayout.LayoutParams layoutParams22114 = (RelativeLayout.LayoutParams) holder.ivBookcover.getLayoutParams();
                layoutParams22114.topMargin = DisplayUtils.dpToPx(context.getResources(),80)*32/528/3;
                holder.ivBookcover.setLayoutParams(layoutParams22114);
                   break;
        }
    }

    /**
     * Binds row type 10, the notebook layout. The page label is replaced by the paper style looked
     * up from the notebook's extra JSON, so dataItem must be a NotebookExtObj for the cast to
     * hold.
     */
    private void bindNoteViewHolder(NoteViewHolder originalHolder, int position, BookObj dataItem) {

        NoteViewHolder holder = originalHolder;
        BookObj bookObj = data.get(position);
        bindActionButtons(holder,bookObj);
        //书本封面图片
        DrawableRequestBuilder load = Glide.with(this.context).load(dataItem.getCoverImage());
        load.placeholder(R.drawable.book_back_default);
        load.error(R.drawable.book_back_default);
        load.dontAnimate();
        load.into(holder.ivBookcover);
        holder.tvBookName.setText(dataItem.getTitle());
        //时间
        long updateTime = dataItem.getUpdateTime();
        if (updateTime == 0 ){
            updateTime = dataItem.getDate();
        }
        holder.tvTimeCreate.setText(DateFormatter.formatDate("yyyy-MM-dd",dataItem.getDate()));
        holder.tvTime.setText(DateFormatter.formatDate("yyyy-MM-dd",updateTime));
        holder.tvPage.setText("纸张样式： ");
        // The cast and the Gson parse run on every bind, before any click is set up.
        holder.tvPagenum.setText(getNotebookPaperStyleName(((NotebookExtObj) dataItem).getExtra()));

        //预览
        RxView.clicks(holder.ivBookcover).subscribe(v ->  {
            // Unlike the print statistic, this preview statistic is recorded whether or not a
            // listener is set.
            FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_087", 4,  "5", dataItem.getBookId()));
            NotebookExtObj obj = (NotebookExtObj) dataItem;
            NotebookPreviewActivity.start(context, obj.getBookId(), String.valueOf(obj.getExtraId()));
        });

        // A non-activity notebook's edit opens the same preview screen as its cover.
        RxView.clicks(holder.editButton).subscribe(v ->  {
            if (dataItem instanceof ActivitiesBookObj) {
                ActivitiesBookObj activitiesBookObj = (ActivitiesBookObj) dataItem;
                PreviewTimeBookActivity.startWithWrapper(context, new BookObjWrapper(activitiesBookObj));
            } else {
                NotebookExtObj obj = (NotebookExtObj) dataItem;
                NotebookPreviewActivity.start(context, obj.getBookId(), String.valueOf(obj.getExtraId()));
            }
        });

        RxView.clicks(holder.printButton).subscribe(v ->  {
            if (dataItem instanceof ActivitiesBookObj) {
                if (listener !=null)
                    listener.onActivityPrint(dataItem);
            }else{
                if (listener !=null) {
                    // The print statistic is written only when a listener is present, just before
                    // onNotePrint.
                    FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_057", 5,  "5", dataItem.getBookId()));
                    listener.onNotePrint(dataItem);
                }
            }

        });


        // More goes to onActivityMore for activity books and to onNoteMore otherwise.
        RxView.clicks(holder.ivMineBookMore).subscribe(v ->  {
            if (dataItem instanceof ActivitiesBookObj) {
                if (listener !=null)
                    listener.onActivityMore(dataItem);
            }else{
                if (listener !=null)
                    listener.onNoteMore(dataItem);
            }
        });
        if (dataItem instanceof ActivitiesBookObj) {
            //如果是活动进来的
            holder.tvTimeChar.setText("创建时间: ");
        }
    }

    /**
     * Binds row type 17, reached by calendar books whose ixbetec type is 17 and by plain books of
     * type 17. Only calendar books get cover and edit actions, both opening PPTActivity. Print
     * goes to the activity or PPT callback, and more fires only for calendar books.
     */
    private void bindPPTViewHolder(PPTViewHolder originalHolder, int position, BookObj dataItem) {
        PPTViewHolder holder = originalHolder;
        BookObj bookObj = data.get(position);
        bindActionButtons(holder,bookObj);
        // Non-activity books carry the 编辑 label from bindActionButtons, so their edit button is
        // hidden and only the cover opens the PPT screen.
        if (holder.editButton.getText().toString().equals("编辑")){
            holder.editButton.setVisibility(View.GONE);
        }else{
            holder.editButton.setVisibility(View.VISIBLE);
        }

        //书本封面图片
        DrawableRequestBuilder load = Glide.with(this.context).load(dataItem.getCoverImage());
        load.placeholder(R.drawable.book_back_default);
        load.error(R.drawable.book_back_default);
        load.dontAnimate();
        load.into(holder.ivBookcover);
        holder.tvBookName.setText(dataItem.getTitle());
        //时间
        long updateTime = dataItem.getUpdateTime();
        if (updateTime == 0 ){
            updateTime = dataItem.getDate();
        }
        holder.tvTime.setText(DateFormatter.formatDate("yyyy.MM.dd", updateTime));
        holder.tvPage.setText("作者： ");
        holder.tvPagenum.setText(dataItem.getAuthorName());

            //预览
            RxView.clicks(holder.ivBookcover).subscribe(v ->  {
                // Books that are not calendar books do nothing on a cover tap.
                if (dataItem instanceof CalendarBookObj) {
                    PPTActivity.launchForBook(context, (CalendarBookObj) dataItem);
                }

            });

            RxView.clicks(holder.editButton).subscribe(v ->  {
                if (dataItem instanceof CalendarBookObj) {
                    PPTActivity.launchForBook(context, (CalendarBookObj) dataItem);
                }
            });

            RxView.clicks(holder.printButton).subscribe(v ->  {
                if (dataItem instanceof ActivitiesBookObj) {
                    if (listener !=null)
                        listener.onActivityPrint(dataItem);
                }else{
                    if (listener !=null)
                        listener.onPPTPrint(dataItem);
                }

            });

            // The more icon needs both a listener and a calendar book; other items ignore it.
            RxView.clicks(holder.ivMineBookMore).subscribe(v ->  {
                if (listener !=null&&dataItem instanceof CalendarBookObj)
                listener.onPPTMore(dataItem);
            });
        if (dataItem instanceof ActivitiesBookObj) {
            holder.tvTimeChar.setText("创建时间: ");
        }

        // Chooses the cover's arguments by book type: 225 gets 18 and 25, 226 gets 25 and 25, and
        // 224 or any other type gets 25 and 20.
        switch (dataItem.getBookType()){
            case 224:
                holder.ivBookcover.a(a_2.FIX_WIDTH,25,20);
                break;
            case 225:
                holder.ivBookcover.a(a_2.FIX_WIDTH,18,25);
                break;
            case 226:
                holder.ivBookcover.a(a_2.FIX_WIDTH,25,25);
                break;
            default:
                holder.ivBookcover.a(a_2.FIX_WIDTH,25,20);
        }
    }

    /**
     * Binds row type 4. The cover opens PodActivity with a converted book type and the sample
     * flag, edit opens the time-book preview, and the more icon always calls onQQMore, even for
     * activity books.
     */
    private void bindQQViewHolder(QQViewHolder originalHolder, int position, BookObj dataItem) {
        QQViewHolder holder = originalHolder;
        BookObj bookObj = data.get(position);
        bindActionButtons(holder,bookObj);
        // Only activity books, labelled 查看详情, keep a visible edit button.
        if (holder.editButton.getText().toString().equals("编辑")){
            holder.editButton.setVisibility(View.GONE);
        }else{
            holder.editButton.setVisibility(View.VISIBLE);
        }

        //书本封面图片
        DrawableRequestBuilder load = Glide.with(this.context).load(dataItem.getCoverImage());
        load.placeholder(R.drawable.book_back_default);
        load.error(R.drawable.book_back_default);
        load.dontAnimate();
        load.into(holder.ivBookcover);
        holder.tvBookName.setText(dataItem.getTitle());
        //时间
        long updateTime = dataItem.getUpdateTime();
        if (updateTime == 0 ){
            updateTime = dataItem.getDate();
        }
        holder.tvTime.setText(DateFormatter.formatDate("yyyy.MM.dd", updateTime));
        holder.tvPage.setText("作者： ");
        holder.tvPagenum.setText(dataItem.getAuthorName());
        //预览
        RxView.clicks(holder.ivBookcover).subscribe(v ->  {
                // The blog and WeChat covers use the same call, each with the book type converted
                // by BookTypeUtil and 1 as the fourth argument.
                PodActivity.startPodWithSample(context, dataItem.getBookId(), BookTypeUtil.convertBookType(dataItem.getBookType()), 1, dataItem.getSampleBook());
        });

        RxView.clicks(holder.editButton).subscribe(v ->  {
            if (dataItem instanceof ActivitiesBookObj) {
                ActivitiesBookObj activitiesBookObj = (ActivitiesBookObj) dataItem;
                PreviewTimeBookActivity.startWithWrapper(context, new BookObjWrapper(activitiesBookObj));
            } else {
                // Non-activity QQ books open PreviewTimeBookActivity with the raw book; activity
                // books use a wrapper.
                PreviewTimeBookActivity.start(context,dataItem);
            }
        });

        // Print goes to onActivityPrint for activity books and onQQPrint otherwise, with no
        // statistic recorded.
        RxView.clicks(holder.printButton).subscribe(v ->  {
            if (dataItem instanceof ActivitiesBookObj) {
                if (listener !=null)
                listener.onActivityPrint(dataItem);
            }else{
                if (listener !=null)
                listener.onQQPrint(dataItem);
            }

        });
        RxView.clicks(holder.ivMineBookMore).subscribe(v ->  {
            if (listener !=null)
            listener.onQQMore(dataItem);
        });
        if (dataItem instanceof ActivitiesBookObj) {
            holder.tvTimeChar.setText("创建时间: ");
        }
    }

    /**
     * Binds row type 5 with the same cover, edit and print routing as QQ rows, using onBlogPrint
     * for non-activity printing.
     */
    private void bindBlogViewHolder(BlogViewHolder originalHolder, int position, BookObj dataItem) {
        BlogViewHolder holder = originalHolder;
        BookObj bookObj = data.get(position);
        bindActionButtons(holder,bookObj);
        // As for QQ rows, the edit button shows only for activity books.
        if (holder.editButton.getText().toString().equals("编辑")){
            holder.editButton.setVisibility(View.GONE);
        }else{
            holder.editButton.setVisibility(View.VISIBLE);
        }

        //书本封面图片
        DrawableRequestBuilder load = Glide.with(this.context).load(dataItem.getCoverImage());
        load.placeholder(R.drawable.book_back_default);
        load.error(R.drawable.book_back_default);
        load.dontAnimate();
        load.into(holder.ivBookcover);
        holder.tvBookName.setText(dataItem.getTitle());
        //时间
        long updateTime = dataItem.getUpdateTime();
        if (updateTime == 0 ){
            updateTime = dataItem.getDate();
        }
        holder.tvTime.setText(DateFormatter.formatDate("yyyy.MM.dd", updateTime));
        holder.tvPage.setText("作者： ");
        holder.tvPagenum.setText(dataItem.getAuthorName());
        //预览
        RxView.clicks(holder.ivBookcover).subscribe(v ->  {
            PodActivity.startPodWithSample(context, dataItem.getBookId(), BookTypeUtil.convertBookType(dataItem.getBookType()), 1, dataItem.getSampleBook());
        });

        RxView.clicks(holder.editButton).subscribe(v ->  {
            if (dataItem instanceof ActivitiesBookObj) {
                ActivitiesBookObj activitiesBookObj = (ActivitiesBookObj) dataItem;
                PreviewTimeBookActivity.startWithWrapper(context, new BookObjWrapper(activitiesBookObj));
            } else {
                PreviewTimeBookActivity.start(context, dataItem);
            }
        });

        RxView.clicks(holder.printButton).subscribe(v ->  {
            if (dataItem instanceof ActivitiesBookObj) {
                if (listener !=null)
                listener.onActivityPrint(dataItem);
            }else{
                if (listener !=null)
                listener.onBlogPrint(dataItem);
            }

        });

        // The more icon calls onActivityMore for every blog row, activity or not, so the listener
        // receives blog books through that callback.
        RxView.clicks(holder.ivMineBookMore).subscribe(v ->  {
            if (listener !=null)
            listener.onActivityMore(dataItem);
        });
        if (dataItem instanceof ActivitiesBookObj) {
            holder.tvTimeChar.setText("创建时间: ");
        }
    }

    /**
     * Binds row type 1. After the common fields and click streams, genStatus decides which message
     * and info rows show and whether edit, update, print and the cover are enabled. The
     * WeChat-helper flag then overrides author visibility and, for non-activity books,
     * update-button visibility. Both later steps must stay after the genStatus block, because they
     * overwrite what it sets.
     */
    private void bindWechatViewHolder(WechatViewHolder originalHolder, int position, BookObj dataItem) {
        WechatViewHolder holder = originalHolder;
        BookObj bookObj = data.get(position);
        bindActionButtons(holder,bookObj);
        //书本封面图片
        DrawableRequestBuilder load = Glide.with(this.context).load(dataItem.getCoverImage());
        load.placeholder(R.drawable.book_back_default);
        load.error(R.drawable.book_back_default);
        load.dontAnimate();
        load.into(holder.ivBookcover);
        holder.tvBookName.setText(dataItem.getTitle());
        //时间
        long updateTime = dataItem.getUpdateTime();
        if (updateTime == 0 ){
            updateTime = dataItem.getDate();
        }
        String startDate = DateFormatter.formatDate("yyy.MM.dd", dataItem.getStartTime());
        String endDate = DateFormatter.formatDate("yyy.MM.dd", dataItem.getEndTime());
        // tvPeriod shows the start and end times joined by a hyphen.
        holder.tvPeriod.setText(startDate+"-"+endDate);
        holder.tvTime.setText(DateFormatter.formatDate("yyyy-MM-dd",updateTime));
        holder.tvPage.setText("作者： ");
        holder.tvPagenum.setText(dataItem.getAuthorName());
        //预览
        RxView.clicks(holder.ivBookcover).subscribe(v ->  {
            //从我的作品到微信时光书首页的事件统计
            FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_052", 4, "2", dataItem.getBookId()));
            // Three statistics rows, two clicks and one exposure, are written before PodActivity
            // opens.
            FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_087", 4, "2", dataItem.getBookId()));
            FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_023", 4));
            PodActivity.startPodWithSample(context, dataItem.getBookId(), BookTypeUtil.convertBookType(dataItem.getBookType()), 1, dataItem.getSampleBook());
        });

        RxView.clicks(holder.editButton).subscribe(v ->  {
            if (dataItem instanceof ActivitiesBookObj) {
                ActivitiesBookObj activitiesBookObj = (ActivitiesBookObj) dataItem;
                PreviewTimeBookActivity.startWithWrapper(context, new BookObjWrapper(activitiesBookObj));
            } else {
                // The edit statistic is written only for non-activity books, right before
                // WeChatBookEditActivity opens.
                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_050", 5, "2", dataItem.getBookId()));
                WeChatBookEditActivity.launch(context,dataItem.getBookId());
            }
        });

        // Update and unusual taps go straight to the listener; their enabled state and visibility
        // come from the status logic below.
        RxView.clicks(holder.tvUpdateWechatBook).subscribe(v ->  {
            if (listener !=null)
            listener.onWechatUpdate(dataItem);
        });

        RxView.clicks(holder.tvUnusual).subscribe(v ->  {
            if (listener !=null)
            listener.onWechatUnusual(dataItem);
        });

        RxView.clicks(holder.printButton).subscribe(v ->  {
            if (dataItem instanceof ActivitiesBookObj) {
                if (listener !=null)
                listener.onActivityPrint(dataItem);
            }else{
                if (listener !=null) {
                    FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_057", 5,  "2", dataItem.getBookId()));
                    listener.onWechatPrint(dataItem);
                }
            }

        });

        // More goes to onActivityMore for activity books and onWechatMore otherwise.
        RxView.clicks(holder.ivMineBookMore).subscribe(v ->  {
            if (dataItem instanceof ActivitiesBookObj) {
                if (listener !=null)
                listener.onActivityMore(dataItem);
            }else{
                if (listener !=null)
                listener.onWechatMore(dataItem);
            }
        });

        // Kept in a local because the update-button step at the end uses it again.
        boolean isActivity = dataItem instanceof ActivitiesBookObj;
        if (isActivity){
            holder.tvTimeChar.setText("创建时间: ");
        }

        // Status 1 and 2 disable the cover and buttons. A disabled Android view delivers no
        // clicks, so the subscriptions above stay silent until a later bind re-enables them.
        // Status 1 hides the author row and shows the unfinished message twice; status 2 shows 更新中
        // with a longer second message and keeps the author row.
        if (dataItem.getGenStatus() == 1) {
            //制作中
            holder.tvMsg.setVisibility(View.VISIBLE);
            holder.tvMsg.setText("微信时光书未完成（制作中）");
            holder.tvMsg2.setVisibility(View.VISIBLE);
            holder.tvMsg2.setText("微信时光书未完成（制作中）");
            holder.llTime.setVisibility(View.GONE);
            holder.llAuthor.setVisibility(View.GONE);
            holder.tvUnusual.setVisibility(View.GONE);
            holder.editButton.setEnabled(false);
            holder.tvUpdateWechatBook.setEnabled(false);
            holder.printButton.setEnabled(false);
            holder.ivBookcover.setEnabled(false);
            holder.tvPeriod.setVisibility(View.GONE);
        } else if (dataItem.getGenStatus() == 2) {
            //更新中
            holder.tvMsg.setVisibility(View.VISIBLE);
            holder.tvMsg.setText("更新中");
            holder.tvMsg2.setVisibility(View.VISIBLE);
            holder.tvMsg2.setText("微信时光书更新中,\n更新大约需要5-10分钟");
            holder.llTime.setVisibility(View.GONE);
            holder.llAuthor.setVisibility(View.VISIBLE);
            holder.tvPage.setText("作者： ");
            holder.tvPagenum.setText(dataItem.getAuthorName());
            holder.tvUnusual.setVisibility(View.GONE);
            holder.editButton.setEnabled(false);
            holder.tvUpdateWechatBook.setEnabled(false);
            holder.printButton.setEnabled(false);
            holder.ivBookcover.setEnabled(false);
            holder.tvPeriod.setVisibility(View.GONE);
        } else if (dataItem.getGenStatus() == 3) {
            // Status 3 is the only state that shows the unusual link. The final else leaves its
            // visibility as the layout or a previous bind set it.
            holder.tvMsg.setVisibility(View.GONE);
            holder.tvMsg2.setVisibility(View.GONE);
            holder.llTime.setVisibility(View.VISIBLE);
            holder.llAuthor.setVisibility(View.VISIBLE);
            holder.tvPage.setText("作者： ");
            holder.tvPagenum.setText(dataItem.getAuthorName());
            holder.tvUnusual.setVisibility(View.VISIBLE);
            holder.editButton.setEnabled(true);
            holder.tvUpdateWechatBook.setEnabled(true);
            holder.printButton.setEnabled(true);
            holder.ivBookcover.setEnabled(true);
            holder.tvPeriod.setVisibility(View.VISIBLE);
        } else {
            // Any other status, including 0, shows the normal rows and enables everything, as
            // status 3 does apart from the unusual link.
            holder.tvMsg.setVisibility(View.GONE);
            holder.tvMsg2.setVisibility(View.GONE);
            holder.llTime.setVisibility(View.VISIBLE);
            holder.llAuthor.setVisibility(View.VISIBLE);
            holder.tvPage.setText("作者： ");
            holder.tvPagenum.setText(dataItem.getAuthorName());
            holder.editButton.setEnabled(true);
            holder.tvUpdateWechatBook.setEnabled(true);
            holder.printButton.setEnabled(true);
            holder.ivBookcover.setEnabled(true);
            holder.tvPeriod.setVisibility(View.VISIBLE);
        }

        // Runs after the status block, so helper books hide the author row even in states that
        // just showed it, and other books show it even in status 1.
        if (dataItem.fromWeChatHelper()) {
            holder.tvFromWechat.setVisibility(View.VISIBLE);
            holder.llAuthor.setVisibility(View.GONE);
        } else {
            holder.tvFromWechat.setVisibility(View.GONE);
            holder.llAuthor.setVisibility(View.VISIBLE);
        }

        // Activity books skip this step, so their update button keeps the layout's or an earlier
        // bind's visibility.
        if (!isActivity) {
            holder.tvUpdateWechatBook.setVisibility(dataItem.fromWeChatHelper() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Binds row type 11. For PhotoBookExtObj items the extra JSON supplies themeId for the cover
     * arguments, the preview and the edit screen, and islock for the preview's lock flag. Activity
     * books open the wrapper preview from edit.
     */
    private void bindPhotoViewHolder(PhotoViewHolder originalHolder, int position, BookObj dataItem){
        PhotoViewHolder holder = originalHolder;
        BookObj bookObj = data.get(position);
        bindActionButtons(holder,bookObj);

        if (dataItem instanceof PhotoBookExtObj) {
            try {
                String extra = ((PhotoBookExtObj) dataItem).getExtra();
                JSONObject jsonObjectWrapper = new JSONObject(extra);
                // A missing themeId throws JSONException and skips the cover call, so a recycled
                // cover keeps its previous arguments. Themes that UserPrefs reports as open get 1
                // and 1; others get 18 and 25.
                int themeId = jsonObjectWrapper.getInt("themeId");
                if (UserPrefs.isOpenBookType(themeId)) {
                    holder.ivBookcover.a(a_2.FIX_WIDTH,1,1);
                } else {
                    holder.ivBookcover.a(a_2.FIX_WIDTH,18,25);
                }
            } catch (JSONException e) {
                Observable.error(e);
            }
        }

        DrawableRequestBuilder load = Glide.with(this.context).load(dataItem.getCoverImage());
        load.placeholder(R.drawable.book_back_default);
        load.error(R.drawable.book_back_default);
        load.dontAnimate();
        load.into(holder.ivBookcover);
        holder.tvBookName.setText(dataItem.getTitle());

        RxView.clicks(holder.ivBookcover).subscribe(v ->  {
            if (dataItem instanceof PhotoBookExtObj) {
                try {
                    String extra = ((PhotoBookExtObj) dataItem).getExtra();
                    // Both statistics are inserted before the JSON is parsed, so they are recorded
                    // even when themeId or islock is missing and no screen opens.
                    FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_036", 4,  "3", dataItem.getBookId()));
                    FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_087", 4,  "3", dataItem.getBookId()));
                    JSONObject jsonObjectWrapper = new JSONObject(extra);
                    int themeId = jsonObjectWrapper.getInt("themeId");
                    int islock = jsonObjectWrapper.getInt("islock");
                    // islock 0 is passed as true and any other value as false, with -1 as the last
                    // argument.
                    PreviewAlbumBookActivity.start(context,   themeId,((PhotoBookExtObj) dataItem).getExtraId(), true,islock == 0,dataItem.getBookId(), -1);
                } catch (JSONException e) {
                    Observable.error(e);
                }
            }
        });

        RxView.clicks(holder.editButton).subscribe(v ->  {
            if (dataItem instanceof PhotoBookExtObj) {
                String extra = ((PhotoBookExtObj) dataItem).getExtra();
                try {
                    JSONObject jsonObjectWrapper = new JSONObject(extra);
                    int themeId = jsonObjectWrapper.getInt("themeId");
                    // This statistic follows the parse, so an extra without themeId records
                    // nothing. Every exception in this block is swallowed, leaving the tap with no
                    // effect.
                    FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_033", 5,  "3", dataItem.getBookId()));
                    AlbumBookPreviewActivity.startWithBookObj(context,dataItem,((PhotoBookExtObj) dataItem).getBookId(),themeId);
                } catch (Exception e) {
                }
            }else if(dataItem instanceof ActivitiesBookObj){
                ActivitiesBookObj activitiesBookObj = (ActivitiesBookObj) dataItem;
                PreviewTimeBookActivity.startWithWrapper(context,new BookObjWrapper(activitiesBookObj));
            }
        });

        // More goes to onActivityMore for activity books and onPhotoMore otherwise.
        RxView.clicks(holder.ivMineBookMore).subscribe(v ->  {
            if (dataItem instanceof ActivitiesBookObj) {
                if (listener !=null)
                listener.onActivityMore(dataItem);
            }else{
                if (listener !=null)
                listener.onPhotoMore(dataItem);
            }
        });

        // Sharing is forwarded for every photo row, activity or not.
        RxView.clicks(holder.tvSharing).subscribe(v ->  {
            if (listener !=null)
            listener.onPhotoSharing(dataItem);
        });

        RxView.clicks(holder.printButton).subscribe(v ->  {
            if (dataItem instanceof ActivitiesBookObj) {
                if (listener !=null)
                listener.onActivityPrint(dataItem);
            }else{
                if (listener !=null) {
                    // The print statistic is recorded only when a listener is present.
                    FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_057", 5,  "3", dataItem.getBookId()));
                    listener.onPhotoPrint(dataItem);
                }
            }

        });

        // As in the other binders, an update time of 0 falls back to the creation date.
        long updateTime = dataItem.getUpdateTime();
        if (updateTime == 0 ){
            updateTime = dataItem.getDate();
        }
        // The elapsed time is computed once per bind from the creation date and does not advance
        // while the row stays on screen.
        holder.tv_all_time.setText(getProductionDuration(dataItem.getDate()));
        holder.tvTime.setText(DateFormatter.formatDate("yyyy-MM-dd",updateTime));
        holder.tvPage.setText("作者： ");
        holder.tvPagenum.setText(dataItem.getAuthorName());
        if (dataItem instanceof ActivitiesBookObj) {
            holder.tvTimeChar.setText("创建时间: ");
        }
    }

    /**
     * Binds time-book rows: types 0 and 21 and every number no other layout claims. Activity books
     * open PodActivity with a wrapper from the cover and the time-book preview from edit. Other
     * books record a statistic and open TFOTimeBookActivity from the cover and
     * EditTimeBookActivity2 from edit.
     */
    private void bindTimeViewHolder(TimeViewHolder originalHolder, int position,
                                    BookObj dataItem) {

        TimeViewHolder holder = originalHolder;
        BookObj bookObj = data.get(position);
        bindActionButtons(holder,bookObj);

        //书本封面图片
        DrawableRequestBuilder load = Glide.with(this.context).load(dataItem.getCoverImage());
        load.placeholder(R.drawable.book_back_default);
        load.error(R.drawable.book_back_default);
        load.dontAnimate();
        load.into(holder.ivBookcover);
        holder.tvBookName.setText(dataItem.getTitle());

        //时间
        long updateTime = dataItem.getUpdateTime();
        if (updateTime == 0 ){
            updateTime = dataItem.getDate();
        }
        // tv_all_time shows how long ago the book was created, taken from getProductionDuration at
        // bind time.
        holder.tv_all_time.setText(getProductionDuration(dataItem.getDate()));
        holder.tvTime.setText(DateFormatter.formatDate("yyyy-MM-dd", updateTime));
        holder.tvPage.setText("作者： ");
        holder.tvPagenum.setText(dataItem.getAuthorName());
        //预览

        RxView.clicks(holder.ivBookcover).subscribe(v ->  {
            if (dataItem instanceof ActivitiesBookObj) {
                ActivitiesBookObj activitiesBookObj = (ActivitiesBookObj) dataItem;
                PodActivity.startPodWithBook(context, new BookObjWrapper(activitiesBookObj));
            } else {
                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_087", 4,  "1", dataItem.getBookId()));
                TFOTimeBookActivity.start(context, dataItem);
            }
        });

        RxView.clicks(holder.editButton).subscribe(v ->  {
            if (dataItem instanceof ActivitiesBookObj) {
                ActivitiesBookObj activitiesBookObj = (ActivitiesBookObj) dataItem;
                PreviewTimeBookActivity.startWithWrapper(context, new BookObjWrapper(activitiesBookObj));
            } else {
                // Edit passes getBook_id as stored. Only the circle binder copies getBookId into
                // it, and only for its own items.
                EditTimeBookActivity2.start(context, dataItem.getBook_id(), dataItem);
            }
        });

        RxView.clicks(holder.printButton).subscribe(v ->  {
            if (dataItem instanceof ActivitiesBookObj) {
                if (listener !=null)
                listener.onActivityPrint(dataItem);
            }else{
                if (listener !=null) {
                    // The print statistic is written only when a listener is set, before onPrint.
                    FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(new StatisticsClickInfo("TF_BP_APP_C_057", 5,  "1", dataItem.getBookId()));
                    listener.onPrint(dataItem);
                }
            }

        });

        // More goes to onActivityMore or onTimeMore by class, matching the print routing.
        RxView.clicks(holder.ivMineBookMore).subscribe(v ->  {
            if (dataItem instanceof ActivitiesBookObj) {
                if (listener !=null)
                listener.onActivityMore(dataItem);
            }else{
                if (listener !=null)
                listener.onTimeMore(dataItem);
            }
        });
        if (dataItem instanceof ActivitiesBookObj) {
            holder.tvTimeChar.setText("创建时间: ");
        }
    }

    /**
     * Splits the milliseconds since ctime into whole days and the leftover whole hours, using
     * truncating long division. Example: 90,000,000 ms gives day 1 and hour (90,000,000 −
     * 86,400,000) / 3,600,000 = 1, so the text reads 本书已经制作了1天1时. A ctime in the future makes diff
     * negative, and both parts come out zero or negative.
     */
    public String getProductionDuration(long ctime){
        String productionTime ="";
        long diff=System.currentTimeMillis()-ctime;
        long day=diff/1000/24/60/60;
        //计算差多少小时
        long hour=(diff-day*1000*24*60*60)/1000/3600;
        productionTime="本书已经制作了"+day+"天"+hour+"时";
        return productionTime;
    }

    /**
     * Activity books get their labels by phase; other books get the layout's "编辑" and an enabled
     * "申请印刷" back, in the edit button's colour and with no background as the layout gives, since
     * a holder may have shown an ended activity book before. An unknown phase falls
     * to "申请印刷". getPhase must not return null, because a switch on a null String throws
     * NullPointerException.
     */
    public void bindActionButtons(ActionViewHolder holder,BookObj bookObj){
         if (bookObj instanceof ActivitiesBookObj){
            holder.editButton.setText("查看详情");
             // Only phase_end disables the button and changes its colour and background. The other
             // phases set the text and enable the button without touching its colour or
             // background.
             switch (((ActivitiesBookObj) bookObj).getPhase()){
                 case "phase_end":
                     holder.printButton.setText("活动结束");
                     holder.printButton.setEnabled(false);
                     holder.printButton.setTextColor(context.getResources().getColor(R.color.bg8));
                     holder.printButton.setBackgroundResource(R.drawable.selector_common_gray_print);
                     break;
                 case "phase_order":
                     holder.printButton.setText("等待支付");
                     holder.printButton.setEnabled(true);
                     break;
                 case "phase_pay":
                     holder.printButton.setText("继续支付");
                     holder.printButton.setEnabled(true);
                     break;
                 case "phase_reservation":
                     holder.printButton.setText("立即预购");
                     holder.printButton.setEnabled(true);
                     break;
                 default: {
                     holder.printButton.setText("申请印刷");
                     holder.printButton.setEnabled(true);
                 }
             }
        } else {
            // Restores the edit label that the circle, PPT, QQ and blog binders compare against to
            // hide the edit button.
            holder.editButton.setText("编辑");
            holder.printButton.setText("申请印刷");
            holder.printButton.setEnabled(true);
            holder.printButton.setTextColor(holder.editButton.getTextColors());
            holder.printButton.setBackground(null);
        }
    }

    /**
     * Parses extra with Gson into NotebookInnerObj and looks up the style name for its inner paper
     * id, converted to a string. extra must be a JSON object: Gson returns null for null or empty
     * input, and getInner_paper_id would then throw NullPointerException.
     */
    private String getNotebookPaperStyleName(String extra) {
        String result = "";
        Gson gson = new Gson();
        NotebookInnerObj notebookInnerObj = gson.fromJson(extra, NotebookInnerObj.class);
        String paper_id = String.valueOf(notebookInnerObj.getInner_paper_id());
        result = NotebookModel.getNotebookPagerStyleName(paper_id);
        return result;
    }




    /**
     * Returns an empty array, so no item animator is created for any row view.
     */
    @Override
    protected Animator[] createItemAnimators(View view) {
        return new Animator[0];
    }


    /**
     * Each holder finds the shared edit and print buttons by id before ButterKnife binds its
     * layout-specific fields. The buttons live in ActionViewHolder so bindActionButtons can reach
     * them on any row.
     */
    class TimeViewHolder extends ActionViewHolder{
        @BindView(R.id.iv_bookcover)
        RatioImageView ivBookcover;
        @BindView(R.id.tv_bookName)
        TextView tvBookName;
        @BindView(R.id.tv_page)
        TextView tvPage;
        @BindView(R.id.tv_pagenum)
        TextView tvPagenum;
        @BindView(R.id.iv_mine_book_more)
        ImageView ivMineBookMore;
        @BindView(R.id.tv_all_time)
        TextView tv_all_time;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_time_char)
        TextView tvTimeChar;

        public TimeViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null when the layout lacks the id, and the first button call in
            // a binder would then throw.
            editButton=(TextView)itemView.findViewById(R.id.tv_edit);
            printButton=(TextView)itemView.findViewById(R.id.tv_print);
            // ButterKnife requires every annotated id to exist in the inflated layout.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Adds tv_sharing for the share action and tv_all_time for the elapsed-time text.
     */
    class PhotoViewHolder  extends ActionViewHolder{
        @BindView(R.id.iv_bookcover)
        RatioImageView ivBookcover;
        @BindView(R.id.tv_bookName)
        TextView tvBookName;
        @BindView(R.id.tv_page)
        TextView tvPage;
        @BindView(R.id.tv_pagenum)
        TextView tvPagenum;
        @BindView(R.id.iv_mine_book_more)
        ImageView ivMineBookMore;
        @BindView(R.id.tv_sharing)
        TextView tvSharing;
        @BindView(R.id.tv_all_time)
        TextView tv_all_time;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_time_char)
        TextView tvTimeChar;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            editButton=(TextView)itemView.findViewById(R.id.tv_edit);
            printButton=(TextView)itemView.findViewById(R.id.tv_print);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holds the message, time, author, update, unusual and period views that the WeChat status
     * logic shows, hides, enables and disables.
     */
    class WechatViewHolder extends ActionViewHolder{
        @BindView(R.id.iv_bookcover)
        RatioImageView ivBookcover;
        @BindView(R.id.tv_bookName)
        TextView tvBookName;
        @BindView(R.id.tv_page)
        TextView tvPage;
        @BindView(R.id.tv_pagenum)
        TextView tvPagenum;
        @BindView(R.id.iv_mine_book_more)
        ImageView ivMineBookMore;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.tv_msg2)
        TextView tvMsg2;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_author)
        LinearLayout llAuthor;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.tv_time_char)
        TextView tvTimeChar;
        @BindView(R.id.tv_update_wechat_book)
        TextView tvUpdateWechatBook;
        @BindView(R.id.tv_from_wechat)
        TextView tvFromWechat;
        @BindView(R.id.tv_unusual)
        TextView tvUnusual;
        @BindView(R.id.tv_period)
        TextView tvPeriod;

        public WechatViewHolder(View itemView) {
            super(itemView);
            editButton=(TextView)itemView.findViewById(R.id.tv_edit);
            printButton=(TextView)itemView.findViewById(R.id.tv_print);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Blog rows need only the common cover, text and date fields besides the shared buttons.
     */
    class BlogViewHolder extends ActionViewHolder{
        @BindView(R.id.iv_bookcover)
        RatioImageView ivBookcover;
        @BindView(R.id.tv_bookName)
        TextView tvBookName;
        @BindView(R.id.tv_page)
        TextView tvPage;
        @BindView(R.id.tv_pagenum)
        TextView tvPagenum;
        @BindView(R.id.iv_mine_book_more)
        ImageView ivMineBookMore;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_time_char)
        TextView tvTimeChar;

        public BlogViewHolder(View itemView) {
            super(itemView);
            editButton=(TextView)itemView.findViewById(R.id.tv_edit);
            printButton=(TextView)itemView.findViewById(R.id.tv_print);
            ButterKnife.bind(this,itemView);
        }
    }


    /**
     * Same fields as the blog holder, bound from the QQ layout.
     */
    class QQViewHolder extends ActionViewHolder{
        @BindView(R.id.iv_bookcover)
        RatioImageView ivBookcover;
        @BindView(R.id.tv_bookName)
        TextView tvBookName;
        @BindView(R.id.tv_page)
        TextView tvPage;
        @BindView(R.id.tv_pagenum)
        TextView tvPagenum;
        @BindView(R.id.iv_mine_book_more)
        ImageView ivMineBookMore;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_time_char)
        TextView tvTimeChar;

        public QQViewHolder(View itemView) {
            super(itemView);
            editButton=(TextView)itemView.findViewById(R.id.tv_edit);
            printButton=(TextView)itemView.findViewById(R.id.tv_print);
            ButterKnife.bind(this,itemView);
        }
    }


    /**
     * Same fields as the QQ holder, bound from the PPT layout.
     */
    class PPTViewHolder extends ActionViewHolder{
        @BindView(R.id.iv_bookcover)
        RatioImageView ivBookcover;
        @BindView(R.id.tv_bookName)
        TextView tvBookName;
        @BindView(R.id.tv_page)
        TextView tvPage;
        @BindView(R.id.tv_pagenum)
        TextView tvPagenum;
        @BindView(R.id.iv_mine_book_more)
        ImageView ivMineBookMore;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_time_char)
        TextView tvTimeChar;

        public PPTViewHolder(View itemView) {
            super(itemView);
            editButton=(TextView)itemView.findViewById(R.id.tv_edit);
            printButton=(TextView)itemView.findViewById(R.id.tv_print);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Adds tv_time_create so the creation date can show beside the update date.
     */
    class NoteViewHolder extends ActionViewHolder{
        @BindView(R.id.iv_bookcover)
        RatioImageView ivBookcover;
        @BindView(R.id.tv_bookName)
        TextView tvBookName;
        @BindView(R.id.tv_page)
        TextView tvPage;
        @BindView(R.id.tv_pagenum)
        TextView tvPagenum;
        @BindView(R.id.iv_mine_book_more)
        ImageView ivMineBookMore;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_time_char)
        TextView tvTimeChar;
        @BindView(R.id.tv_time_create)
        TextView tvTimeCreate;

        public NoteViewHolder(View itemView) {
            super(itemView);
            editButton=(TextView)itemView.findViewById(R.id.tv_edit);
            printButton=(TextView)itemView.findViewById(R.id.tv_print);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * img_calendar is bound as imCgalendar; bindCalendarViewHolder sets its width and image by
     * book type.
     */
    class CalendarViewHolder extends ActionViewHolder{
        @BindView(R.id.iv_bookcover)
        RatioImageView ivBookcover;
        @BindView(R.id.tv_bookName)
        TextView tvBookName;
        @BindView(R.id.tv_page)
        TextView tvPage;
        @BindView(R.id.tv_pagenum)
        TextView tvPagenum;
        @BindView(R.id.iv_mine_book_more)
        ImageView ivMineBookMore;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_time_char)
        TextView tvTimeChar;
        @BindView(R.id.tv_time_create)
        TextView tvTimeCreate;
        @BindView(R.id.img_calendar)
        ImageView imCgalendar;


        public CalendarViewHolder(View itemView) {
            super(itemView);
            editButton=(TextView)itemView.findViewById(R.id.tv_edit);
            printButton=(TextView)itemView.findViewById(R.id.tv_print);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Same fields as CalendarViewHolder, but the top strip field is named imgCalendar.
     */
    class HorizentalCalendarViewHolder extends ActionViewHolder{
        @BindView(R.id.iv_bookcover)
        RatioImageView ivBookcover;
        @BindView(R.id.tv_bookName)
        TextView tvBookName;
        @BindView(R.id.tv_page)
        TextView tvPage;
        @BindView(R.id.tv_pagenum)
        TextView tvPagenum;
        @BindView(R.id.iv_mine_book_more)
        ImageView ivMineBookMore;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_time_char)
        TextView tvTimeChar;
        @BindView(R.id.tv_time_create)
        TextView tvTimeCreate;
        @BindView(R.id.img_calendar)
        ImageView imgCalendar;


        public HorizentalCalendarViewHolder(View itemView) {
            super(itemView);
            editButton=(TextView)itemView.findViewById(R.id.tv_edit);
            printButton=(TextView)itemView.findViewById(R.id.tv_print);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Adds the footer menu and divider that the circle binder shows or hides from the right value
     * in extra.
     */
    class CirecleViewHolder extends ActionViewHolder {
        @BindView(R.id.iv_bookcover)
        RatioImageView ivBookcover;
        @BindView(R.id.tv_bookName)
        TextView tvBookName;
        @BindView(R.id.tv_page)
        TextView tvPage;
        @BindView(R.id.tv_pagenum)
        TextView tvPagenum;
        @BindView(R.id.iv_mine_book_more)
        ImageView ivMineBookMore;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_time_char)
        TextView tvTimeChar;
        @BindView(R.id.ll_foot_menu)
        LinearLayout llFoot;
        @BindView(R.id.line)
        View line;

        public CirecleViewHolder(View itemView) {
            super(itemView);
            editButton = (TextView) itemView.findViewById(R.id.tv_edit);
            printButton = (TextView) itemView.findViewById(R.id.tv_print);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Common base that lets bindActionButtons relabel the edit and print buttons of any row. Every
     * subclass assigns both fields in its constructor, before any bind.
     */
    class ActionViewHolder extends RecyclerView.ViewHolder{
        TextView editButton;
        TextView printButton;
        public ActionViewHolder(View itemView) {
            super(itemView);
        }
    }



    /**
     * Callbacks for actions the adapter does not handle itself, each receiving the bound book.
     * onCircleRightChanged also receives the right value parsed from a circle book's extra, which
     * is 1 when the key is absent.
     */
    public interface BookActionListener{
        void onPrint(BookObj obj);
        void onPhotoSharing(BookObj obj);
        void onPhotoPrint(BookObj obj);
        void onPhotoMore(BookObj obj);
        void onWechatUnusual(BookObj obj);
        void onWechatUpdate(BookObj obj);
        void onWechatPrint(BookObj obj);
        void onWechatMore(BookObj obj);
        void onQQPrint(BookObj obj);
        void onQQMore(BookObj obj);
        void onPPTPrint(BookObj obj);
        void onPPTMore(BookObj obj);
        void onBlogPrint(BookObj obj);
        void onNotePrint(BookObj obj);
        void onActivityPrint(BookObj obj);
        void onActivityMore(BookObj obj);
        void onNoteMore(BookObj obj);
        void onTimeMore(BookObj obj);
        void onHorizentalPrint(BookObj obj);
        void onCalendarMore(BookObj obj);
        void onCalendarCircleMore(BookObj obj);
        void onCirclePrint(BookObj obj);
        void onCircleRightChanged(int i, BookObj bookObj);
    }

}
