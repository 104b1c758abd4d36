/*
 * Serializable base class with a public itemType that starts at 0.
 */
package cn.ixbetec.support.mvp.model.response.bases;

import java.io.Serializable;

public class BaseModule implements Serializable {
    private static final long serialVersionUID = 1L;

    public int itemType = 0;

}
