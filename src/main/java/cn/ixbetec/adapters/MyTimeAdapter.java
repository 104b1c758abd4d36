/*
 * Shows time cards in a RecyclerView, one TFTimeCardView per item. Each bind wraps the item and
 * the shared user in a TimeObj and passes it, with the position, to the card. It then shows the
 * card's footer only for items not tied to a circle. mode and user are fixed by the constructor.
 */
package cn.ixbetec.adapters;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.api.models.MyTimeItem;
import cn.ixbetec.api.models.TimeObj;
import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.views.TFTimeCardView;

import java.util.List;

public class MyTimeAdapter extends BaseRecyclerAdapter<MyTimeItem> {

    int mode;
    UserObj user;

    public MyTimeAdapter(Context context, List<MyTimeItem> list, UserObj user, int mode) {
        super(context, list);
        this.mode = mode;
        this.user = user;
    }

    @Override
    protected Animator[] createAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Each holder owns a card built in code rather than inflated from a layout.
        TFTimeCardView choiceCardView = new TFTimeCardView(context, 2);
        TimeCardViewHolder holder = new TimeCardViewHolder(choiceCardView);
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyTimeItem myTimeItem = list.get(position);
        TimeCardViewHolder holder1 = (TimeCardViewHolder) holder;
        // A new TimeObj is built on every bind, each pairing the item with the same user object.
        TimeObj time = new TimeObj(myTimeItem, user);
        holder1.timeCardView.bindData(time, position);
        // An item counts as being in a circle when it has circle info with an id above zero; e.g.
        // circleId 0 or no circle info leaves the footer shown. Both branches set the footer
        // because cards are reused across items.
        if (myTimeItem.getCircleInfo() != null && myTimeItem.getCircleInfo().getCircleId()>0){
            holder1.timeCardView.setFootVisible(false);
        }else {
            holder1.timeCardView.setFootVisible(true);
        }
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }
}
