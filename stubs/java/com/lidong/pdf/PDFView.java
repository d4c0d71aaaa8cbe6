// Stand-in for the lidong PDF view (com.lidong.pdf): the pages of a PDF one under the other, rendered by the
// framework's PdfRenderer at the view's width. fileFromLocalStorage takes the document from path when that is a
// local file, else downloads path (a URL) once into the cache as fileName; both off the main thread.
package com.lidong.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends ScrollView {
    private final LinearLayout pages;
    private OnPageChangeListener pageListener;
    private int currentPage = -1;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages);
    }

    public void fileFromLocalStorage(OnPageChangeListener onPageChange, OnLoadCompleteListener onLoadComplete,
                                     OnDrawListener onDraw, String path, String fileName) {
        pageListener = onPageChange;
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        new Thread(() -> {
            try {
                // Every page is rendered up front at one width, with no zoom, unlike the library's
                // view, which renders parts of pages as they come into sight.
                List<Bitmap> rendered = render(fetch(path, fileName), width);
                post(() -> show(rendered, onLoadComplete, onDraw));
            } catch (IOException | RuntimeException e) {
                Log.w("PDFView", "can't show " + path, e);
            }
        }, "PDFView").start();
    }

    private File fetch(String path, String fileName) throws IOException {
        File local = new File(path);
        if (local.isFile()) return local;
        File cached = new File(getContext().getCacheDir(), fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
        if (!cached.isFile()) {
            File part = new File(cached.getPath() + ".part");
            try (InputStream in = new URL(path).openStream()) {
                Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            if (!part.renameTo(cached)) throw new IOException("can't keep " + cached);
        }
        return cached;
    }

    private static List<Bitmap> render(File file, int width) throws IOException {
        List<Bitmap> result = new ArrayList<>();
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)) {
            PdfRenderer renderer = new PdfRenderer(fd);
            try {
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    PdfRenderer.Page page = renderer.openPage(i);
                    Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth())), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    page.close();
                    result.add(bitmap);
                }
            } finally {
                renderer.close();
            }
        }
        return result;
    }

    private void show(List<Bitmap> rendered, OnLoadCompleteListener onLoadComplete, OnDrawListener onDraw) {
        pages.removeAllViews();
        for (int i = 0; i < rendered.size(); i++) {
            Bitmap bitmap = rendered.get(i);
            // onLayerDrawn runs once per page, on that page's bitmap, not on the view's canvas at
            // each redraw as in the library.
            if (onDraw != null) onDraw.onLayerDrawn(new Canvas(bitmap), bitmap.getWidth(), bitmap.getHeight(), i);
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            image.setImageBitmap(bitmap);
            pages.addView(image, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        currentPage = -1;
        if (onLoadComplete != null) onLoadComplete.loadComplete(rendered.size());
        onScrollChanged(getScrollX(), getScrollY(), getScrollX(), getScrollY());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int count = pages.getChildCount();
        if (pageListener == null || count == 0) return;
        int page = 0;
        while (page < count - 1 && pages.getChildAt(page + 1).getTop() <= t) page++;
        if (page != currentPage) pageListener.onPageChanged(currentPage = page, count);
    }
}
