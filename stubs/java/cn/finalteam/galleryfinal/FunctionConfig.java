// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): what a pick may do. The stand-in offers
// no edit, crop or rotate step (the system picker returns the photo as it is); only the camera
// switch is honoured.
package cn.finalteam.galleryfinal;

public class FunctionConfig {
    final boolean enableCamera;

    FunctionConfig(Builder builder) {
        enableCamera = builder.enableCamera;
    }

    public static class Builder {
        private boolean enableCamera;

        public Builder setEnableCamera(boolean enable) { enableCamera = enable; return this; }
        public Builder setEnableEdit(boolean enable) { return this; }
        public Builder setEnableCrop(boolean enable) { return this; }
        public Builder setEnableRotate(boolean enable) { return this; }
        public Builder setCropReplaceSource(boolean replace) { return this; }
        public Builder setRotateReplaceSource(boolean replace) { return this; }
        public Builder setForceCrop(boolean force) { return this; }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
