/*
 * Serializable base for the models, carrying an itemType that defaults to 0.
 */
package cn.ixbetec.models;

import java.io.Serializable;

public class BaseModule implements Serializable {

    private static final long serialVersionUID = 1L;

    public int itemType = 0;

}
