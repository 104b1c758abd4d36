/*
 * Lists time pieces as editable rows, each with a subtitle editor, content text and a four-column
 * photo grid. setData builds one image adapter per piece in list order, so bindItemViewHolder can
 * pick the adapter at the row's position. Bind stores each row's position as a view tag, which the
 * focus listener uses to find the piece whose subtitle it writes back when the editor loses focus.
 * The constructor passes null to the base, so data must arrive through setData.
 */
package cn.ixbetec.circle.adapters;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.ixbetec.R;
import cn.ixbetec.adapters.PublishImageAdapter;
import cn.ixbetec.api.models.TimePiece;
import cn.ixbetec.bases.BaseRecyclerAdapter;
import cn.ixbetec.views.recyclerview.layoutmanagers.FullGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 时光片段列表适配器
 */
public class CircleTimePieceAdater extends BaseRecyclerAdapter<TimePiece> {


    /**
     * One image adapter per piece, index-aligned with the piece list and rebuilt on every setData.
     */
    List<PublishImageAdapter> imageAdapters = new ArrayList<>();
    int type;

    protected CircleTimePieceAdater() {
        super(null, null);

    }


    @Override
    public void setData(List<TimePiece> timePieces) {
        super.setData(timePieces);

        // Clearing before the loop keeps imageAdapters the same length as the new list.
        imageAdapters.clear();
        for (TimePiece piece : timePieces) {

            // indexOf returns the first equal element, so two equal pieces get the same index;
            // with distinct pieces it equals the loop position.
            PublishImageAdapter imageAdapter = new PublishImageAdapter(mContext, type == 3 ? piece.getImgObjList() : piece.getImgObjList(), timePieces.indexOf(piece));
            imageAdapters.add(imageAdapter);
        }
    }

    @Override
    protected Animator[] getItemAnimators(View view) {
        return new Animator[0];
    }

    @Override
    public int getViewType(int i) {
        // A single row type, so any holder can be rebound to any piece.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_time_piece, viewGroup, false);
        CircleTimePieceAdater$ViewHolder holder = new CircleTimePieceAdater$ViewHolder(view);
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CircleTimePieceAdater$ViewHolder pieceHolder = (CircleTimePieceAdater$ViewHolder) holder;
        TimePiece timePiece = mListData.get(position);
        pieceHolder.tvContent.setText(timePiece.getContent());
        // The size check guards only the empty case; when non-empty, setData has made one adapter
        // per position, so get(position) is in range.
        if (imageAdapters.size() > 0) {
            pieceHolder.rvPhotos.setLayoutManager(new FullGridLayoutManager(mContext, 4));
            pieceHolder.rvPhotos.setAdapter(imageAdapters.get(position));
        }

        // Focus loss writes the subtitle back to the model through updateSubTitle; the watcher is
        // handed the holder so it can reach the row's views.
        pieceHolder.etSubTitle.setOnFocusChangeListener(this::updateSubTitle);
        pieceHolder.etSubTitle.addTextChangedListener(new SubTitleTextWatcher(this, pieceHolder));
        pieceHolder.tvContent.setText(timePiece.getContent());
        // The subtitle text is set after the watcher is added, so the watcher also sees this
        // programmatic change.
        pieceHolder.etSubTitle.setText(timePiece.getSubTitle());
        pieceHolder.tvContent.setTag(R.id.item_title, timePiece.getContent());
        // Listeners receive only the view, so the row position is stored as a tag on both views
        // for lookup back into mListData.
        pieceHolder.tvContent.setTag(R.id.position, position);
        pieceHolder.etSubTitle.setTag(R.id.position, position);
    }

    /**
     * 更新数据源中子标题
     */
    private void updateSubTitle(View v, boolean hasFocus) {
        if (!hasFocus) {
            // Relies on the position tag set in bindItemViewHolder; the unboxing cast throws if
            // the tag is absent.
            int position = (Integer) v.getTag(R.id.position);
            TimePiece timePiece = mListData.get(position);
            // Only focus loss writes back, so text still being typed is not in the model until
            // focus moves elsewhere.
            timePiece.setSubTitle(((EditText) v).getText().toString());
        }
    }
}
