// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): the set-up GalleryFinal.init takes.
package cn.finalteam.galleryfinal;

import android.content.Context;

import java.io.File;

public class CoreConfig {
    final Context context;
    final File takePhotoFolder;
    final FunctionConfig functionConfig;

    CoreConfig(Builder b) {
        context = b.context.getApplicationContext();
        takePhotoFolder = b.takePhotoFolder;
        functionConfig = b.functionConfig;
    }

    public static class Builder {
        private final Context context;
        private File takePhotoFolder;
        private FunctionConfig functionConfig;

        /**
         * The loader and theme are dropped here, and setEditPhotoCacheFolder ignores its folder;
         * GalleryFinal's own builder keeps all three.
         */
        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
        }

        public Builder setFunctionConfig(FunctionConfig config) { functionConfig = config; return this; }
        public Builder setTakePhotoFolder(File folder) { takePhotoFolder = folder; return this; }
        public Builder setEditPhotoCacheFolder(File folder) { return this; }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
