/*
 * Shows the photos chosen for a post in a drag-to-reorder grid, inside a full-width popup anchored
 * to the bottom of a parent view, with a counter of how many of 9 slots are used. The caller's
 * list feeds the adapter. Grid taps go to the ItemClickListener passed to the constructor.
 * updatePhotos swaps in a new list, refreshes the counter and closes the window.
 */
package cn.ixbetec.dialogs;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.adapters.PublishSelectedPhotoAdapter;
import cn.ixbetec.utils.album.PhotoEditObj;
import cn.ixbetec.views.dragreordergridview.NoScrollDragReorderGridView;

import java.util.List;

public class PublishPhotoPopupWindow extends PopupWindow {


    NoScrollDragReorderGridView photoGrid;
    TextView countText;
    Context context;
    List<PhotoEditObj> photos;
    private View contentView;
    PublishSelectedPhotoAdapter adapter;
    public PublishPhotoPopupWindow(Context context, List<PhotoEditObj> photos, ItemClickListener itemClickListener) {
        super(context);
        this.context=context;
        this.photos=photos;
        // The adapter is built before initView because initView attaches it to the grid.
        adapter=new PublishSelectedPhotoAdapter(context,photos);
        this.itemClickListener=itemClickListener;
        setAnimationStyle(R.style.PopupAnimation);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(R.layout.publish_pop_photopicker, null);
        contentView=view;
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        photoGrid= (NoScrollDragReorderGridView) ButterKnife.findById(view,R.id.photoGrid);
        countText= (TextView) ButterKnife.findById(view,R.id.countText);
        // The limit is 9: with 4 photos the text reads 已选择4张，还可以添加5张.
        countText.setText("已选择"+photos.size()+"张，还可以添加"+(9-photos.size())+"张");
        photoGrid.setAdapter(adapter);
        photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                itemClickListener.onItemClick(view, position, id);
            }
        });
        // An empty background drawable lets the outside-touch dismissal set below take effect on
        // older platform versions of PopupWindow.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void showAtBottom(View parent,int marginBottom){
        // Gravity.BOTTOM places the window at the bottom of the parent's window, and marginBottom
        // raises it by that many pixels.
        showAtLocation(parent, Gravity.BOTTOM,0,marginBottom);
    }
    /**
     * Only the adapter items and the counter change; the window is dismissed afterwards, so the
     * caller must show it again to see the new grid.
     */
    public void updatePhotos(List<PhotoEditObj> photos,int position){
        adapter.setItems(photos);
        adapter.notifyDataSetChanged();
        countText.setText("已选择"+photos.size()+"张，还可以添加"+(9-photos.size())+"张");
        dismiss();
    }

    public interface ItemClickListener{
        void onItemClick(View view, int position, long id);
    }

    ItemClickListener itemClickListener;
}
