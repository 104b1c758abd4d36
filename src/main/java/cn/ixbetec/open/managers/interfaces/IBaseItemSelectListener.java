package cn.ixbetec.open.managers.interfaces;

import android.view.View;

/**
 * Told which item of a selection list was tapped.
 */
public interface IBaseItemSelectListener<T> {
    void onItemClick(View itemView, T t);
}
