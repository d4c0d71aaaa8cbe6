// Stand-in for FileViewer (com.hanlyjiang.library.fileviewer). It has no viewer of its own: the document is handed
// on to the device's viewer for PDFs, with read access to the Uri.
package com.hanlyjiang.library.fileviewer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public final class FileViewer {
    private FileViewer() {
    }

    public static void startMuPDFActivityByUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("FileViewer", "no PDF viewer for " + uri, e);
        }
    }
}
