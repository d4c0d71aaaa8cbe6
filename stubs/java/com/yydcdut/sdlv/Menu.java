// Stand-in for sdlv (com.yydcdut.sdlv): the slide menu for rows of one adapter view type.
package com.yydcdut.sdlv;

import java.util.ArrayList;
import java.util.List;

public final class Menu {
    final boolean wannaOver;
    final int viewType;
    final List<MenuItem> items = new ArrayList<>();

    public Menu(boolean wannaOver, int viewType) {
        this.wannaOver = wannaOver;
        this.viewType = viewType;
    }

    public void addItem(MenuItem menuItem) {
        items.add(menuItem);
    }
}
