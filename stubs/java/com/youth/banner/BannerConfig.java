// Stand-in for Banner 1.x (com.youth.banner): indicator placement values.
package com.youth.banner;

public final class BannerConfig {
    private BannerConfig() {
    }

    /** Page dots at the right (the app also passes this value, 7, as a literal). */
    public static final int RIGHT = 7;
}
