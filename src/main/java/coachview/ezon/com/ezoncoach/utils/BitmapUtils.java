package coachview.ezon.com.ezoncoach.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import kotlin.Pair;

/**
 * 图片处理：读取、缩放、合成、截图和保存
 */
public class BitmapUtils {

    public static Bitmap createBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap loadBitmapRes(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * Width and height of the picture file, read from its header only; (0, 0) when it is not a
     * picture.
     */
    public static Pair<Integer, Integer> getBitmapFileSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new Pair<>(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }

    /**
     * Decodes the file scaled down so that its longer side is at most maxSide px; null when it is
     * not a picture.
     */
    public static Bitmap scaleBitmapFile(String path, int maxSide) {
        Pair<Integer, Integer> size = getBitmapFileSize(path);
        int longer = Math.max(size.getFirst(), size.getSecond());
        if (longer == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longer / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || Math.max(bitmap.getWidth(), bitmap.getHeight()) <= maxSide) {
            return bitmap;
        }
        return scaleBitmap(bitmap, maxSide * 1f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Stretches the bitmap to exactly width x height.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(width, 1), Math.max(height, 1), true);
    }

    public static byte[] convertBitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Draws the view as it is laid out now into a new bitmap.
     */
    public static Bitmap getViewBp(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The foreground (e.g. the doodles) stretched over the whole background (e.g. a video frame).
     */
    public static Bitmap mergeBitmap(Bitmap background, Bitmap foreground) {
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawBitmap(foreground, null, new Rect(0, 0, background.getWidth(), background.getHeight()), null);
        return result;
    }

    /**
     * The cover drawn over the background with its top left corner at (left, top).
     */
    public static Bitmap mergeBitmapCover(Bitmap background, Bitmap cover, float left, float top) {
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawBitmap(cover, left, top, null);
        return result;
    }

    /**
     * The two bitmaps side by side (first on the left), centred vertically, in a bitmap large
     * enough for both: e.g. the logo followed by the name for a watermark.
     */
    public static Bitmap mergeBitmapLarge(Bitmap left, Bitmap right) {
        int height = Math.max(left.getHeight(), right.getHeight());
        Bitmap result = Bitmap.createBitmap(left.getWidth() + right.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(left, 0, (height - left.getHeight()) / 2f, null);
        canvas.drawBitmap(right, left.getWidth(), (height - right.getHeight()) / 2f, null);
        return result;
    }

    /**
     * The text in white, textSize px, on a transparent bitmap just large enough for it.
     */
    public static Bitmap textAsBitmap(String text, int textSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(Color.WHITE);
        String s = text == null ? "" : text;
        Paint.FontMetrics fm = paint.getFontMetrics();
        int width = Math.max((int) Math.ceil(paint.measureText(s)), 1);
        int height = Math.max((int) Math.ceil(fm.descent - fm.ascent), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(s, 0, -fm.ascent, paint);
        return bitmap;
    }

    /**
     * Writes the bitmap as JPEG (PNG when the path ends in .png), creating the folder; false when
     * it could not be written.
     */
    public static boolean saveImage(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
