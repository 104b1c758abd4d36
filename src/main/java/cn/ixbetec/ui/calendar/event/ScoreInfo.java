/*
 * Serializable wrapper around a single float score, set by the constructor.
 */
package cn.ixbetec.ui.calendar.event;

import java.io.Serializable;

public class ScoreInfo implements Serializable {
    /**
     * Package-private rather than private, so classes in this package can read or change it
     * without going through the getter.
     */
    float score = 0.0f;

    public ScoreInfo(float score) {
        this.score = score;
    }

    public float getScore() {
        return score;
    }
}
