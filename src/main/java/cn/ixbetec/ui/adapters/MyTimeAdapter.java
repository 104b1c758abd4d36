/*
 * Shows time entries as TFTimeCardView cards in a list built on BaseRecyclerAdapter. Each card is
 * created in code instead of being inflated from a layout. On bind, the entry and the adapter's
 * single user are wrapped in a TimeObj for the card, and then the card-mode flag and the footer
 * visibility are applied.
 */
package cn.ixbetec.ui.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.support.api.models.MyTimeItem;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.bases.BaseRecyclerAdapter;
import cn.ixbetec.support.mvp.model.bean.TimeObj;
import cn.ixbetec.ui.views.TFTimeCardView;

import java.util.List;

public class MyTimeAdapter extends BaseRecyclerAdapter<MyTimeItem> {

    /**
     * One user object shared by every row; each TimeObj built in bindDataViewHolder pairs it with
     * that row's entry.
     */
    UserObj user;
    /**
     * Read at bind time only; setCardMode does not refresh rows, so only rows bound afterwards use
     * the new value.
     */
    private boolean cardMode;

    public MyTimeAdapter(Context context, List<MyTimeItem> list, UserObj user, int i) {
        super(context, list);
        this.user = user;
    }

    @Override
    protected Animator[] createItemAnimators(View view) {

        return new Animator[0];
    }

    @Override
    public int getDataItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {

        TFTimeCardView timeCardView = new TFTimeCardView(context, 2);
        return new TimeCardViewHolder(timeCardView);
    }

    public void setCardMode(boolean mode) {
        cardMode = mode;
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the base class's data list directly by position.
        MyTimeItem timeItem = data.get(position);

        TimeCardViewHolder viewHolder = (TimeCardViewHolder) holder;
        viewHolder.card.bindData(new TimeObj(timeItem, user), position);
        // Applied on every bind, so a recycled card picks up the current mode and not the one it
        // was last bound with.
        viewHolder.card.hideUserInfo(cardMode);
        // Worked cases: circle info with id 7 hides the footer, while null circle info or id 0
        // shows it. Both branches set visibility, so recycled cards are reset.
        if (timeItem.getCircleInfo() != null && timeItem.getCircleInfo().getCircleId() > 0) {
            viewHolder.card.setFootVisible(false);
        } else {
            viewHolder.card.setFootVisible(true);
        }
    }


    /**
     * Keeps the typed card reference so binding needs no cast of itemView.
     */
    static class TimeCardViewHolder extends RecyclerView.ViewHolder {

        TFTimeCardView card;

        TimeCardViewHolder(TFTimeCardView cardView) {
            super(cardView);

            card = cardView;
        }
    }
}
