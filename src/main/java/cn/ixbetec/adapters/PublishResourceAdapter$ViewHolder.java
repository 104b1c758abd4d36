/*
 * Holds one row of PublishResourceAdapter: a subtitle box, a content box and a photo grid, which
 * ButterKnife fills by resource id when the holder is constructed.
 */
package cn.ixbetec.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

public class PublishResourceAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @Bind(2131625085)
    EditText etSubTitle;
    @Bind(2131625086)
    EditText tvContent;
    @Bind(2131625087)
    RecyclerView rvPhotos;


    public PublishResourceAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


}
