/*
 * Holds three constants, FRONT, INSIDE and NONE, ordered by declaration for ordinal and compareTo.
 */
package cn.ixbetec.calendar.presenter;

public enum PagePosition {

    FRONT, INSIDE, NONE

}
