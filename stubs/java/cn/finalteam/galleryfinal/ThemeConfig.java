// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): colours and icons of GalleryFinal's own
// screens; the stand-in shows the system's picker and camera, so they are kept only.
package cn.finalteam.galleryfinal;

import android.graphics.drawable.Drawable;

public class ThemeConfig {
    public static class Builder {
        public Builder setTitleBarBgColor(int color) { return this; }
        public Builder setTitleBarTextColor(int color) { return this; }
        public Builder setIconBack(int resId) { return this; }
        public Builder setEditPhotoBgTexture(Drawable texture) { return this; }

        public ThemeConfig build() {
            return new ThemeConfig();
        }
    }
}
