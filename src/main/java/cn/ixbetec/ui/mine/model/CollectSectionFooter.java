/*
 * Empty class that declares no fields or methods of its own.
 */
package cn.ixbetec.ui.mine.model;

public class CollectSectionFooter {
}
