/*
 * Renders home-feed entries whose module type is 0 as a special-admire row in an adapter-delegate
 * list of HomeBaseModule. onCreateViewHolder inflates the row and keeps the parent's context in a
 * shared field. onBindViewHolder and the holder's click handlers then use that field, so a holder
 * must be created before any bind or click. Binding shows either the content block, filled from
 * the item's ModuleDataObj, or the add block when that object is null. The user and book are
 * stored as view tags, which the head and book-name clicks read back to open a user page or a
 * book; the other clicks build an ItemClickEvent.
 */
package cn.ixbetec.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.activities.MineActivity;
import cn.ixbetec.api.models.HomeBaseModule;
import cn.ixbetec.api.models.HomeBookObj;
import cn.ixbetec.api.models.HomeModuleItem;
import cn.ixbetec.api.models.ImgObj;
import cn.ixbetec.api.models.ModuleDataObj;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.api.models.bases.BaseModule;
import cn.ixbetec.common.utils.DateFormatter;
import cn.ixbetec.events.ItemClickEvent;
import cn.ixbetec.pod.PodActivity;
import cn.ixbetec.utils.glide.transform.CircleTransformation;
import cn.ixbetec.views.EllipsizingTextView;
import cn.ixbetec.views.TFImageView;
import cn.ixbetec.views.avatar.AvatarPlaceholder;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates.AbsAdapterDelegate;

import java.util.List;

public class TimeAdmireDelegate extends AbsAdapterDelegate<List<HomeBaseModule>> {
    /**
     * Assigned on each onCreateViewHolder call from that parent, and null until the first one.
     */
    Context context;

    public TimeAdmireDelegate(int viewType) {
        super(viewType);
    }

    @Override
    public boolean isForViewType(List<HomeBaseModule> items, int position) {
        BaseModule homeBaseModule = items.get(position);
        if (homeBaseModule instanceof HomeModuleItem && ((HomeModuleItem) homeBaseModule).type == 0) {
            return true;
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        context = parent.getContext();
        return new SpecialAdmireViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_dynamic_special_admire_item, parent, false));
    }

    @Override
    public void onBindViewHolder(List<HomeBaseModule> items, final int position, RecyclerView.ViewHolder holder) {

        // These casts rely on isForViewType having matched this position, so the item is a
        // HomeModuleItem and the holder came from onCreateViewHolder.
        final SpecialAdmireViewHolder pholder = (SpecialAdmireViewHolder) holder;
        final HomeModuleItem homeModuleItem = (HomeModuleItem) items.get(position);
        ModuleDataObj glory = homeModuleItem.getModuleDataObj();

        pholder.tvCatalogueName.setText(homeModuleItem.title);
        // Each branch below sets visibility both ways because a recycled holder keeps the state of
        // the item it showed before.
        if (glory != null) {
            pholder.llAddSpecial.setVisibility(View.GONE);
            pholder.llSpecialContent.setVisibility(View.VISIBLE);
            HomeBookObj homeBookObj = glory.bookInfo;
            if (homeBookObj != null) {
                String bookName = homeBookObj.getBookName();
                if (TextUtils.isEmpty(bookName)) {
                    pholder.dynamicBookNameTv.setVisibility(View.GONE);
                } else {
                    pholder.dynamicBookNameTv.setVisibility(View.VISIBLE);
                    // Wraps the name in book-title brackets, so "Dune" becomes "《Dune》". The book
                    // object is tagged under the same key that clickBookName reads back.
                    pholder.dynamicBookNameTv.setText(String.format("《%s》", bookName));
                    pholder.dynamicBookNameTv.setTag(2131231570, homeBookObj);
                }
            } else {
                pholder.dynamicBookNameTv.setVisibility(View.GONE);

            }
            if (TextUtils.isEmpty(glory.title)) {
                pholder.dynamicContentTitleTv.setVisibility(View.GONE);
            } else {
                pholder.dynamicContentTitleTv.setVisibility(View.VISIBLE);
                pholder.dynamicContentTitleTv.setText(glory.title);
            }
            if (TextUtils.isEmpty(glory.summary)) {
                pholder.dynamicContentContentTv.setVisibility(View.GONE);
            } else {
                pholder.dynamicContentContentTv.setVisibility(View.VISIBLE);
                pholder.dynamicContentContentTv.setText(glory.summary);
            }
            final List<ImgObj> imgObjList = glory.imgObjList;
            // Only the first image of the list is shown, and a null or empty list hides the image
            // view.
            if (imgObjList != null && imgObjList.size() > 0) {
                pholder.dynamicContentImageIv.setVisibility(View.VISIBLE);
                pholder.dynamicContentImageIv.setImageObj(imgObjList.get(0));
            } else {
                pholder.dynamicContentImageIv.setVisibility(View.GONE);
            }


            final UserObj user = glory.userObj;


            Glide.b(context)
                    .a(user.getAvatar()).a(AvatarPlaceholder.create(user.getNickName()))
                    .b(AvatarPlaceholder.create(user.getNickName()))
                    .a()

                    .a(new CircleTransformation(context))
                    .a(pholder.ivHead);

            // clickUser reads this tag back to know which user to open.
            pholder.ivHead.setTag(user);

            pholder.tvUsername.setText(user.getNickName());

            // date is in seconds and is scaled to milliseconds for the formatter; for example 60
            // becomes 60000, and multiplying by 1000L does this in long arithmetic. A date of 0
            // shows as empty text.
            pholder.tvDate.setText(glory.date == 0 ? "" : DateFormatter.formatTime(glory.date * 1000L));
            // A null or empty client string shows as empty text.
            pholder.tvPhoneType.setText(!TextUtils.isEmpty(glory.client) ? glory.client : "");
            // A recommend value of 1 hides the tip line, the add-more text and the divider, and
            // any other value shows all three.
            if (homeModuleItem.recommend == 1) {
                pholder.tvAddMoreAdmire.setVisibility(View.GONE);
                pholder.viewSplit.setVisibility(View.GONE);
                pholder.tv_special_tip.setVisibility(View.GONE);
            } else {
                pholder.tv_special_tip.setVisibility(View.VISIBLE);
                // The tip is the nickname followed by a fixed suffix. The colour span runs from
                // index 0 to the nickname's length, so a three-character name colours characters 0
                // to 2 and leaves the suffix uncoloured.
                String desc = user.getNickName() + "发布了新时光";
                SpannableStringBuilder styledText = new SpannableStringBuilder(desc);
                styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c3)), 0,
                        user.getNickName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                pholder.tv_special_tip.setText(styledText);
                pholder.tvAddMoreAdmire.setVisibility(View.VISIBLE);
                pholder.viewSplit.setVisibility(View.VISIBLE);
            }

        } else {
            pholder.llSpecialContent.setVisibility(View.GONE);
            pholder.llAddSpecial.setVisibility(View.VISIBLE);
        }

        // These tags are set after both branches, so the setting icon and the row always carry the
        // current item, and the icon also carries the position passed to this bind.
        pholder.ivSetting.setTag(2131231570, homeModuleItem);
        pholder.ivSetting.setTag(2131231569, position);
        pholder.itemView.setTag(2131231570, homeModuleItem);
    }

    class SpecialAdmireViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_catalogue_name)
        TextView tvCatalogueName;
        @Bind(R.id.iv_setting)
        ImageView ivSetting;
        @Bind(R.id.ll_add_special_admire)
        LinearLayout llAddSpecial;
        @Bind(R.id.iv_head)
        ImageView ivHead;

        @Bind(R.id.tv_username)
        TextView tvUsername;
        @Bind(R.id.tv_phone_type)
        TextView tvPhoneType;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.dynamic_content_title_tv)
        TextView dynamicContentTitleTv;
        @Bind(R.id.dynamic_content_content_tv)
        EllipsizingTextView dynamicContentContentTv;
        @Bind(R.id.dynamic_content_image_iv)
        TFImageView dynamicContentImageIv;
        @Bind(R.id.dynamic_book_name_tv)
        EllipsizingTextView dynamicBookNameTv;

        @Bind(R.id.tv_add_more_admire)
        TextView tvAddMoreAdmire;
        @Bind(R.id.ll_special_content)
        LinearLayout llSpecialContent;
        @Bind(R.id.tv_special_tip)
        TextView tv_special_tip;
        @Bind(R.id.view_split)
        View viewSplit;

        public SpecialAdmireViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.tv_add_more_admire, R.id.iv_setting, R.id.card_view_time_book, R.id.btn_add_special})
        public void clickAddMoreAdmire(View view) {
            org.greenrobot.eventbus.c.a().d(new ItemClickEvent(view, getItemViewType()));
        }

        @OnClick(R.id.iv_head)
        public void clickUser(View view) {
            // Reads the UserObj tagged in onBindViewHolder and opens that user's page with the
            // shared context.
            UserObj tag = (UserObj) view.getTag();
            MineActivity.launch(context, tag);
        }

        @OnClick(R.id.dynamic_book_name_tv)
        public void clickBookName(View view) {
            // Uses the tag key set in bind. That tag is only set when the book has a non-empty
            // name, which is also the only case where this view is visible.
            HomeBookObj tag = (HomeBookObj) view.getTag(2131231570);
            PodActivity.startPod(context, tag.getBookUid(), 2, 1);
        }
    }
}
