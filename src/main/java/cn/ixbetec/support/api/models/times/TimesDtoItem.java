/*
 * Items report their view kind through getType as one of these codes.
 */
package cn.ixbetec.support.api.models.times;

public interface TimesDtoItem {
    int SUB_TITLE = 1;
    int CONTENT = 2;
    int SINGLE_IMAGE = 3;
    int DOUBLE_IMAGE = 4;

    int getType();
}
