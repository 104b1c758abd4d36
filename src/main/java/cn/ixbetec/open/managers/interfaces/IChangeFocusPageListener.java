package cn.ixbetec.open.managers.interfaces;

/**
 * Told when the edited side of a spread changes (EditBookPodView.LEFT or RIGHT).
 */
public interface IChangeFocusPageListener {
    void onChangeFocusPage(int pageSide);
}
