/*
 * A print-property dialog for the crowdfunding flow that hides the parent's content section and
 * fixes the limit at 999. For book type "232" or "103", and separately for "227", it sets a
 * matching cover background and passes a fixed number pair to the cover view; any other type keeps
 * the parent's cover. onCreateView and getCoverResource branch on the same two checks in the same
 * order, so the cover size and the background always agree.
 */
package cn.ixbetec.ui.crowdfunding.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.ui.order.views.CartPrintPropertyDialog;

import com.github.lorrovia.widget.ratioview.a.a_2;

public class CarPrintCrowdfundingNoParamsDialog extends CartPrintPropertyDialog {

    /**
     * 书籍类型是否为横版台历
     */
    private boolean addToCart() {
        // String.valueOf puts the literal on the left of equals, so a null bookTypeText gives
        // false instead of throwing. Only "232" or "103" match.
        return String.valueOf(232).equals(bookTypeText) || String.valueOf(103).equals(bookTypeText);
    }

    /**
     * 书籍类型是否为竖版台历
     */
    private boolean updatePrintProperty() {
        // Only "227" matches, which the first check never accepts, so at most one branch applies
        // to any type.
        return String.valueOf(227).equals(bookTypeText);
    }

    @Override
    protected void onInitExtraViews(View view) {
        llContent.setVisibility(View.GONE);
        // iv_calendar_top is looked up in the view passed in rather than through a bound field,
        // and it is hidden for every book type.
        ButterKnife.<View>findById(view, R.id.iv_calendar_top).setVisibility(View.GONE);
        mFlCover.setBackgroundResource(R.color.white);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        llContent.setVisibility(View.GONE);
        //根据类型处理样式
        if (addToCart()) {
            // The two number pairs differ only by branch; a type matching neither check leaves the
            // cover view as the parent set it.
            mIvBookCover.a(a_2.FIX_WIDTH, 651.0F, 467.0F);
        } else if (updatePrintProperty()) {
            mIvBookCover.a(a_2.FIX_WIDTH, 425.0F, 581.0F);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getCoverResource() {
        // Same checks in the same order as onCreateView. For example, type "103" returns
        // bg_calendar_horizontal, while type "1" falls through to the parent's resource.
        if (addToCart()) {
            return R.drawable.bg_calendar_horizontal;
        } else if (updatePrintProperty()) {
            return R.drawable.bg_calendar_vertical;
        }

        return super.getCoverResource();
    }

    @Override
    protected int getPrintLimit() {
        // Overrides the parent's value with a fixed 999 for every book type.
        return 999;
    }
}
