/*
 * Pairs a simple template with a selection flag. CoverTemplatesAdapter reads the flag to draw the
 * mask and to find the chosen position.
 */
package cn.ixbetec.ui.notebook.beans;

import cn.ixbetec.open.api.bean.obj.TFOSimpleTemplate;

import java.io.Serializable;

public class TemplateItem implements Serializable {

    private static long serialVersionUID = 10L;

    public TFOSimpleTemplate template;
    public boolean isSelected = false;

}
