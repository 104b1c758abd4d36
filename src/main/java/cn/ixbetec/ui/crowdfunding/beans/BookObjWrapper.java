/*
 * Holds one ActivitiesBookObj in a public field so it can be passed as a Serializable.
 */
package cn.ixbetec.ui.crowdfunding.beans;

import java.io.Serializable;

public class BookObjWrapper implements Serializable{

    private static final long serialVersionUID = 82334423L;
    public ActivitiesBookObj bookObj;

    public BookObjWrapper(ActivitiesBookObj bookObj){
        this.bookObj = bookObj;
    }

}
