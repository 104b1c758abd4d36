/*
 * Declares an empty class with no fields or methods.
 */
package cn.ixbetec.ui.crowdfunding.phase;

public class PhaseMarker {
}
