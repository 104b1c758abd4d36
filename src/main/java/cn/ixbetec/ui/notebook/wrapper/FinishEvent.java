/*
 * Carries no fields, so only its type marks a finish signal.
 */
package cn.ixbetec.ui.notebook.wrapper;

import java.io.Serializable;

public class FinishEvent implements Serializable {

}
