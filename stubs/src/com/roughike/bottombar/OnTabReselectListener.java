// Stand-in for BottomBar's OnTabReselectListener: told the id of the selected tab when it is tapped again.
package com.roughike.bottombar;

public interface OnTabReselectListener {
    void onTabReselected(int tabId);
}
