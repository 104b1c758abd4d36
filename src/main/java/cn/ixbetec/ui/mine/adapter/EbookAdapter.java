/*
 * Adapter over plain strings that inflates the my-ebook item layout; convert is empty, so each row
 * shows the layout as it stands and its string is never displayed.
 */
package cn.ixbetec.ui.mine.adapter;

import cn.ixbetec.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EbookAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public EbookAdapter() {
        super(R.layout.item_my_ebook);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
