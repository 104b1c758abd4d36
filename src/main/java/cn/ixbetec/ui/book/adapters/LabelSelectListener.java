/*
 * Callback that a label ViewHolder uses to report a tapped row's position.
 */
package cn.ixbetec.ui.book.adapters;

/**
 * 标签选中请求接口
 */

public interface LabelSelectListener {
    void onLabelClick(int position);
}
