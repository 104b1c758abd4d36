/*
 * Subtypes ScoreInfo, passing the float argument on to the ScoreInfo constructor.
 */
package cn.ixbetec.ui.albumbook.photopage;

import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.ui.calendar.event.ScoreInfo;

public class PhotoPageItem extends ScoreInfo{
    public PhotoPageItem(float minorFeature, PhotoModel photoModel){
        super(minorFeature);
    }
}
