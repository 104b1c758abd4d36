/*
 * Declares callbacks for a CollectItem being selected or being removed.
 */
package cn.ixbetec.ui.mine.model;

import cn.ixbetec.support.api.models.CollectItem;

public interface CollectItemListener {

    void onCollectItemSelected(CollectItem collectItem);

    void onCollectItemRemoved(CollectItem collectItem);

}
