package coachview.ezon.com.ezoncoach.utils;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse 图片引擎 handed to the picker by the screens that pick photos and videos. The picker
 * here is the system's, which draws its own thumbnails, so it asks this engine for nothing.
 */
public class Glide4Engine implements ImageEngine {
}
