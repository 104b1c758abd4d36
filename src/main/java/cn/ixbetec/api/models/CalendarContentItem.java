/*
 * Holds public int and String fields on top of BaseModule. It has no JSON annotation or Parcel
 * code of its own, so callers read and write the fields directly.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseModule;

public class CalendarContentItem extends BaseModule {

    public int angle;
    public String bgColor;
    public String bgImag;
    public int bottom;
    public String code;
    public String contentflag;
    public int height;
    public int imagType;
    public int infoid;
    public int left;
    public int pagecontentid;
    public String picid;
    public int right;
    public int top;
    public int type;
    public int width;
    public int x;
    public int y;

}
