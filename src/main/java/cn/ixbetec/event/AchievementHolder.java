/*
 * Event payload that wraps a single achievement item in a public field.
 */
package cn.ixbetec.event;

import cn.ixbetec.support.api.models.AchievementItem;

public class AchievementHolder {

    public AchievementItem achievement;

    public AchievementHolder(AchievementItem achievement) {
        this.achievement = achievement;
    }

}
