/*
 * An empty class with no fields or methods.
 */
package cn.sharesdk.onekeyshare;

public class Platform {
}
