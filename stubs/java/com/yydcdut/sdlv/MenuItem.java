// Stand-in for sdlv (com.yydcdut.sdlv): one button of a row's slide menu.
package com.yydcdut.sdlv;

import android.graphics.drawable.Drawable;

/**
 * There is no DIRECTION_LEFT and no icon setter here, unlike the sdlv MenuItem.
 */
public final class MenuItem {
    /** Button shown at the row's right edge, revealed by sliding the row to the left. */
    public static final int DIRECTION_RIGHT = -1;

    final int width;
    final Drawable background;
    final String text;
    final int direction;
    final int textColor;
    final int textSize;

    private MenuItem(Builder b) {
        width = b.width;
        background = b.background;
        text = b.text;
        direction = b.direction;
        textColor = b.textColor;
        textSize = b.textSize;
    }

    public static final class Builder {
        private int width, direction = DIRECTION_RIGHT, textColor, textSize = 14;
        private Drawable background;
        private String text;

        public Builder setWidth(int width) { this.width = width; return this; }
        public Builder setBackground(Drawable background) { this.background = background; return this; }
        public Builder setText(String text) { this.text = text; return this; }
        public Builder setDirection(int direction) { this.direction = direction; return this; }
        public Builder setTextColor(int textColor) { this.textColor = textColor; return this; }
        public Builder setTextSize(int textSize) { this.textSize = textSize; return this; }

        public MenuItem build() {
            return new MenuItem(this);
        }
    }
}
