/*
 * Holds the subtitle editor, content text and photo grid of one time-piece row; the constructor
 * fills these fields from the row view through ButterKnife, which uses the matching ViewBinder.
 */
package cn.ixbetec.circle.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.ixbetec.R;

public class CircleTimePieceAdater$ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.et_subtitle)
    EditText etSubTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.rv_photos)
    RecyclerView rvPhotos;

    public CircleTimePieceAdater$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
