// Stand-in for the lidong PDF view (com.lidong.pdf): told which page (from 0) is at the top.
package com.lidong.pdf.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
