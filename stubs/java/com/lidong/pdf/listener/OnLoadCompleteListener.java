// Stand-in for the lidong PDF view (com.lidong.pdf): told when a document is shown.
package com.lidong.pdf.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
