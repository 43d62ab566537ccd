// Stand-in for BottomBar's OnTabSelectListener: told the id of the tab that became selected.
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
