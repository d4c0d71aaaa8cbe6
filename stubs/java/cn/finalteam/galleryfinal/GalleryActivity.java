// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): an invisible activity that asks the
// system gallery (ACTION_PICK) or camera (ACTION_IMAGE_CAPTURE, through the app's FileProvider)
// for one photo and hands its path to GalleryFinal's callback.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.Collections;

public class GalleryActivity extends Activity {
    static final String EXTRA_REQUEST = "gf_request", EXTRA_CAMERA = "gf_camera";
    private static final String KEY_PHOTO = "gf_photo";
    private File mPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String kept = savedInstanceState.getString(KEY_PHOTO);
            mPhoto = kept == null ? null : new File(kept);
            return;
        }
        try {
            Intent intent;
            if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
                File folder = GalleryFinal.sConfig.takePhotoFolder != null ? GalleryFinal.sConfig.takePhotoFolder : getExternalCacheDir();
                folder.mkdirs();
                mPhoto = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
                Uri out = FileProvider.getUriForFile(this, fileProviderAuthority(), mPhoto);
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, out)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
            startActivityForResult(intent, 1);
        } catch (RuntimeException | PackageManager.NameNotFoundException e) {
            finishWith(null, e.getMessage());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPhoto != null) outState.putString(KEY_PHOTO, mPhoto.getPath());
    }

    private String fileProviderAuthority() throws PackageManager.NameNotFoundException {
        ProviderInfo[] providers = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers != null) {
            for (ProviderInfo p : providers) if (p.name.equals(FileProvider.class.getName())) return p.authority;
        }
        throw new IllegalStateException("no FileProvider declared");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            finishWith(null, "cancelled");
        } else if (mPhoto != null) {
            finishWith(mPhoto.getPath(), null);
        } else {
            String path = null;
            if (data != null && data.getData() != null) {
                try (Cursor c = getContentResolver().query(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                    if (c != null && c.moveToFirst()) path = c.getString(0);
                }
            }
            finishWith(path, "no photo path");
        }
    }

    private void finishWith(String path, String error) {
        int request = getIntent().getIntExtra(EXTRA_REQUEST, 0);
        GalleryFinal.OnHanlderResultCallback callback = GalleryFinal.sCallback;
        if (callback != null) {
            if (path != null) callback.onHanlderSuccess(request, Collections.singletonList(new PhotoInfo(path)));
            else callback.onHanlderFailure(request, error);
        }
        finish();
    }
}
