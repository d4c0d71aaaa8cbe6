/*
 * Uploads one local file to object storage with an HTTP PUT through a single shared OkHttp client
 * and reports the outcome through OSSUploadListener. uploadFile checks the file, builds the stored
 * name, and hands the request body to ProgressBody, which streams the bytes and reports progress
 * as they go. The enqueued callback then reports success with the stored name, or failure with a
 * message. A missing file is reported at once on the calling thread; every later callback runs on
 * OkHttp's worker thread.
 */
package coachview.ezon.com.ezoncoach.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import coachview.ezon.com.ezoncoach.base.AppConstant;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * 对象存储上传：PUTs a local file to &lt;server&gt;&lt;bucket&gt;/&lt;name&gt;, where name is the file's MD5
 * plus its extension (the file's own name when no MD5 is given), e.g. "9e107d9d372bb6826bd81d3542a419d6.mp4". The screens then send that name
 * to the backend, which serves the file back by it. Listener calls come from a worker thread.
 */
public class OSSUploadUtil {

    public interface OSSUploadListener {
        /**
         * @param progress 0..1
         */
        void uploadProgress(double progress);

        /**
         * Receives the stored name, the same string that forms the last segment of the upload URL.
         */
        void uploadSuccess(String fileName);

        void uploadFail(String error);
    }

    /**
     * volatile makes a thread that sees a non-null instance in the first check also see it fully
     * built.
     */
    private static volatile OSSUploadUtil instance;
    /**
     * One client serves all uploads, so they share its connection pool and dispatcher.
     */
    private final OkHttpClient client = new OkHttpClient();

    private OSSUploadUtil() {
    }

    public static OSSUploadUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (OSSUploadUtil.class) {
                if (instance == null) {
                    instance = new OSSUploadUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once; the result arrives later through the listener.
     */
    public void uploadFile(String bucket, String localPath, String md5, OSSUploadListener listener) {
        File file = localPath == null ? null : new File(localPath);
        if (file == null || !file.isFile()) {
            // A null path and a path to a directory both fail here, before any network call.
            listener.uploadFail("文件不存在");
            return;
        }
        int dot = file.getName().lastIndexOf('.');
        // The extension keeps its case and its leading dot, e.g. md5 "ABC1" and "clip.MP4" give
        // "abc1.MP4"; a file name with no dot gives the bare MD5.
        String name = TextUtils.isEmpty(md5) ? file.getName() : md5.toLowerCase() + (dot >= 0 ? file.getName().substring(dot) : "");
        // The URL is the plain concatenation of server, bucket, "/" and name.
        Request request = new Request.Builder()
                .url(AppConstant.server + bucket + "/" + name)
                .put(new ProgressBody(file, listener))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                listener.uploadFail(e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Only the status is read after this, and it stays available once the body is
                // closed.
                response.close();
                if (response.isSuccessful()) {
                    listener.uploadSuccess(name);
                } else {
                    listener.uploadFail("上传失败(" + response.code() + ")");
                }
            }
        });
    }

    /**
     * The file's bytes, telling the listener how much of them has gone out.
     */
    private static class ProgressBody extends RequestBody {
        private final File file;
        private final OSSUploadListener listener;

        ProgressBody(File file, OSSUploadListener listener) {
            this.file = file;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("application/octet-stream");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(@NonNull BufferedSink sink) throws IOException {
            // max(…,1) avoids a division by zero. An empty file writes nothing, so no progress is
            // reported for it. Example: a 204800-byte file in 64 KiB reads reports 0.32, 0.64,
            // 0.96 and 1.0.
            long total = Math.max(file.length(), 1), sent = 0;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = new FileInputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    sink.write(buffer, 0, n);
                    sent += n;
                    listener.uploadProgress(sent * 1.0 / total);
                }
            }
        }
    }
}
