/*
 * Mutable integer 2D point whose public x and y are set at construction.
 */
package cn.ixbetec.geometry;

/**
 * 二维点
 */
public class Point2 {

    public int x;
    public int y;

    public Point2(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
