/*
 * Declares an empty public class with no fields or methods.
 */
package cn.ixbetec.ui.albumbook.photopage;

public class AlbumPageStub{
}
