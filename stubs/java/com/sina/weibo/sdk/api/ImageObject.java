// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk): a picture to share, as a file path or as image bytes.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    public String imagePath;
    public byte[] imageData;

    public void setImageObject(Bitmap bitmap) {
        imageData = WebpageObject.jpeg(bitmap);
    }
}
