// Stand-in for Matisse (com.zhihu.matisse): picks images/videos from MediaStore through the system
// picker (ACTION_PICK on the MediaStore collection, or ACTION_GET_CONTENT for mixed types); the
// result comes back to the caller's onActivityResult. Grid size, theme, thumbnail scale, counting,
// orientation and the image engine only style Matisse's own grid and have no effect on the system picker.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private final Activity mActivity;
    private final Fragment mFragment;

    private Matisse(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(mimeTypes);
    }

    /** The picked items, in order. */
    public static List<Uri> obtainResult(Intent data) {
        // Reads the system picker's ClipData, or its single data Uri, where Matisse reads the
        // selection its own picker activity puts in the result.
        List<Uri> result = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) result.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            result.add(data.getData());
        }
        return result;
    }

    public final class SelectionCreator {
        private final Set<MimeType> mMimeTypes;
        private int mMaxSelectable = 1;

        SelectionCreator(Set<MimeType> mimeTypes) {
            mMimeTypes = mimeTypes;
        }

        public SelectionCreator countable(boolean countable) { return this; }
        public SelectionCreator theme(int themeId) { return this; }
        public SelectionCreator gridExpectedSize(int size) { return this; }
        public SelectionCreator thumbnailScale(float scale) { return this; }
        public SelectionCreator imageEngine(ImageEngine imageEngine) { return this; }
        public SelectionCreator showSingleMediaType(boolean showSingleMediaType) { return this; }

        public SelectionCreator maxSelectable(int maxSelectable) {
            mMaxSelectable = maxSelectable;
            return this;
        }

        public SelectionCreator restrictOrientation(int orientation) { return this; }

        public void forResult(int requestCode) {
            boolean images = !Collections.disjoint(mMimeTypes, MimeType.ofImage());
            boolean videos = !Collections.disjoint(mMimeTypes, MimeType.ofVideo());
            Intent intent;
            if (images != videos) {
                intent = new Intent(Intent.ACTION_PICK, images ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
            }
            String[] types = new String[mMimeTypes.size()];
            int i = 0;
            for (MimeType t : EnumSet.copyOf(mMimeTypes)) types[i++] = t.mMimeTypeName;
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
            // This only turns multiple choice on or off, and the system picker sets no upper
            // limit, unlike Matisse, which stops at maxSelectable items.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectable > 1);
            if (mFragment != null) mFragment.startActivityForResult(intent, requestCode);
            else mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
