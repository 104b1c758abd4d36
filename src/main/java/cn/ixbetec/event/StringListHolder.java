/*
 * Event type with no fields, so only its class carries meaning.
 */
package cn.ixbetec.event;

import java.util.ArrayList;

public class StringListHolder {

    public StringListHolder(ArrayList<String> value) {
    }
}
