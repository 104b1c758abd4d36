/*
 * Holds the avatar, delete icon and name views of one AddAdmireAdapter row. The constructor passes
 * the row view to the RecyclerView base, keeps the adapter, and then lets ButterKnife fill the
 * @Bind fields, so those fields are set only once construction returns.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.ixbetec.R;

public class AddAdmireAdapter$AddAdmireViewHolder extends RecyclerView.ViewHolder {
    final AddAdmireAdapter adapter;
    @Bind(R.id.iv_admire_head)
    ImageView ivAdmireHead;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.tv_admire_name)
    TextView tvAdmireName;

    public AddAdmireAdapter$AddAdmireViewHolder(AddAdmireAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }
}
