/*
 * Callback that receives the chosen menu key: "other", "photo", "text" or "scan".
 */
package cn.ixbetec.dialogs;

public interface MainMenuPopupwindow$OnMenuSelListener{
    public void onMenuSelected(String item);
}
