/*
 * Base for API calls. A subclass supplies the path through buildUrl and the body bytes through
 * buildRequestBytes, and can add query parameters through buildMap and attachments through
 * buildRequestFiles. getUrl joins the server base, passed through AppConstant.onServer, with the
 * path and hands it to EncryptUtils.genURLString along with a sorted parameter map. getParams
 * sends the body bytes as an octet stream. getFileParmas sends the same bytes as a multipart form
 * with the files attached.
 */
package coachview.ezon.com.ezoncoach.net;

import cn.zalvelio.www.encrypt.EncryptUtils;

import coachview.ezon.com.ezoncoach.base.AppConstant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class BaseRequest {
    protected  static String mBaseUrl = "https://api.example:4443/v3/";
    protected static final MediaType MEDIA_STREM = MediaType.parse("application/octet-stream");
    protected boolean hasCode = false;

    public boolean isHasCode() {
        return hasCode;
    }

    public RequestBody getParams() {
        return RequestBody.create(MEDIA_STREM, buildRequestBytes());
    }

    /**
     * Form parts are "data" followed by "file1", "file2" and so on. buildRequestFiles is called on
     * every loop pass, so an override must return the same list each time.
     */
    public MultipartBody getFileParmas() {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("data", null, RequestBody.create(MEDIA_STREM, buildRequestBytes()));
        for (int i = 0; i < buildRequestFiles().size(); i++) {
            String fileName = buildRequestFiles().get(i).getName();
            builder.addFormDataPart("file" + (i + 1), fileName, RequestBody.create(MEDIA_STREM, buildRequestFiles().get(i)));
        }
        return builder.build();
    }

    protected List<File> buildRequestFiles() {
        return new ArrayList<>();
    }

    public String getUrl() {
        String ts = String.valueOf(System.currentTimeMillis());
        // TreeMap hands the parameters to genURLString sorted by key. "ts" and "aType" are always
        // present, but buildMap runs after them and can overwrite either one.
        Map<String, String> map = new TreeMap<>();
        map.put("ts", ts);
        map.put("aType", "zld");
        buildMap(map);
        // mBaseUrl is static, so every getUrl call resets the shared base for all requests;
        // packProduct equal to 1 selects the first base and any other value selects the second.
        if (AppConstant.packProduct==1){
            mBaseUrl = "https://api.example:4443/v3/";
        }else {
            mBaseUrl = "http://192.168.31.74:9440/v3/";
        }
        return EncryptUtils.genURLString(AppConstant.onServer(mBaseUrl) + buildUrl(), map);
    }

    protected void buildMap(Map<String, String> map) {
    }

    protected abstract byte[] buildRequestBytes();

    protected abstract String buildUrl();

}
