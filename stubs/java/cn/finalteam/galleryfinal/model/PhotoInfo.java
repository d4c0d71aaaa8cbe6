// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): one picked or taken photo.
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

public class PhotoInfo implements Serializable {
    private final String mPhotoPath;

    public PhotoInfo(String photoPath) {
        mPhotoPath = photoPath;
    }
}
