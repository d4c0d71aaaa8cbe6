// Stand-in for the lidong PDF view (com.lidong.pdf): may draw over each page once it is rendered.
package com.lidong.pdf.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
