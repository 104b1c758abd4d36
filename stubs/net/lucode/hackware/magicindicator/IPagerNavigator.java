// Stand-in for MagicIndicator (not served): what a MagicIndicator shows and forwards the pager's page changes to.
package net.lucode.hackware.magicindicator;

public interface IPagerNavigator {
    void onPageSelected(int position);
}
