/*
 * Caches the views of one album row so the adapter can reuse a recycled row without looking them
 * up again; the constructor binds them with ButterKnife.inject.
 */
package cn.ixbetec.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class AlbumPopupWindow$AlbumAdapter$ViewHolder {
    final AlbumPopupWindow$AlbumAdapter adapter;
    ImageView photo;//该相册第一张照片
    TextView title;//相册名
    TextView count;//相册里照片的数量
    ImageView selectedIcon;//是否是当前显示照片的相册

    AlbumPopupWindow$AlbumAdapter$ViewHolder(AlbumPopupWindow$AlbumAdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.inject(this, view);
    }
}
