// Stand-in for MVPArms (com.jess.arms): the image loader injected into presenters (the app loads
// images with Glide directly, so no member is called on it).
package com.jess.arms.http.imageloader;

public final class ImageLoader {
}
