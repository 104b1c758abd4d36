/*
 * Binds circle entries to list rows with the view-holder pattern. A new row is inflated and given
 * a CircleAdapter$ViewHolder as its plain tag; a recycled row reuses that holder. Each bind fills
 * the name, the number and two images. It then shows or hides the verify and refuse panels by the
 * circle's state. Finally it tags the row background and buttons so the model and position can be
 * read back from a clicked view.
 */
package cn.ixbetec.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.models.CircleModel;

import java.util.List;

public class CircleAdapter extends BaseListAdapter<CircleModel> {

    public CircleAdapter(Context context, List<CircleModel> circleModels) {
        super(context, circleModels);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CircleAdapter$ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the row is not attached here; the holder is created once
            // per row view.
            convertView = inflater.inflate(2130903334, null);
            holder = new CircleAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CircleAdapter$ViewHolder) convertView.getTag();
        }

        // getView is asked only for positions below getCount, which is 0 when items is null, so
        // items is non-null here.
        CircleModel circleModel = items.get(position);

        holder.circleItemName.setText(circleModel.getName());
        holder.circleItemNum.setText("圈号：" + circleModel.getCircleId());

        // A null cover string passes null instead of calling Uri.parse; getDefaultCover goes to
        // both .a and .b of the chain, and the logo below follows the same pattern.
        PicUtil.getPicasso().a(circleModel.getCoverImage() != null ?
                Uri.parse(circleModel.getCoverImage()) : null).a(circleModel.getDefaultCover())
                .b(circleModel.getDefaultCover()).a()
                .c().a(holder.circleItemBg);
        PicUtil.getPicasso().a(circleModel.getLogo() != null ?
                Uri.parse(circleModel.getLogo()) : null).a(circleModel.getDefaultLogo())
                .b(circleModel.getDefaultLogo()).a()
                .c().a(holder.circleItemLogo);
        holder.applyingName.setText(circleModel.getName());
        // Each branch sets all three visibilities because the row may be recycled from another
        // state. State 1 shows the verify panel, 2 shows the refuse panel with its reason text,
        // and any other value hides both along with applyingName.
        if (circleModel.getState() == 1) {
            holder.circleItemVerify.setVisibility(View.VISIBLE);
            holder.circleItemRefuse.setVisibility(View.GONE);
            holder.applyingName.setVisibility(View.VISIBLE);
        } else if (circleModel.getState() == 2) {
            holder.circleItemVerify.setVisibility(View.GONE);
            holder.circleItemRefuse.setVisibility(View.VISIBLE);
            holder.applyRefuseReason.setText("理由:" + circleModel.getReply());
            holder.applyingName.setVisibility(View.VISIBLE);
        } else {
            holder.circleItemVerify.setVisibility(View.GONE);
            holder.circleItemRefuse.setVisibility(View.GONE);
            holder.applyingName.setVisibility(View.GONE);
        }
        // Keyed tags sit apart from the plain tag that holds the holder, so they do not disturb
        // recycling. They are rewritten on every bind, so a recycled row never keeps an earlier
        // row's model or position. The background gets the model under 2131231523, and the buttons
        // get the position under 2131231522.
        holder.circleBg.setTag(2131231523, circleModel);
        holder.circleApply.setTag(2131231522, Integer.valueOf(position));
        holder.circleCancel.setTag(2131231522, Integer.valueOf(position));
        holder.circleCancelApply.setTag(2131231522, Integer.valueOf(position));

        return convertView;
    }
}
