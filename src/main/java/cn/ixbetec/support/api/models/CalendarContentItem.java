/*
 * Plain holder of public fields: four edge values, x and y, width and height, picture, colour,
 * angle and id fields, with no annotation or methods of its own.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

public class CalendarContentItem extends BaseModule {
    public int infoid;
    public int top;
    public int left;
    public int right;
    public int bottom;
    public String picid;
    public int width;
    public int height;
    public String contentflag;//内容标签
    public String bgColor;
    public String bgImag;
    public int x,y;
    public int imagType;		//图片类型
    public int angle;		//图片旋转角度
    public int type;
    public String code;
    public int pagecontentid;
}
