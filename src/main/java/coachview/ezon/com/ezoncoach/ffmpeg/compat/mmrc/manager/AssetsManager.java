/*
 * Copies an entry from the app's assets into a directory on disk. copyAsset decides how to copy by
 * listing the asset path: a non-empty listing is treated as a folder, which is created under the
 * output directory and walked recursively, and anything else is streamed as a single file by
 * copyAssetFile. I/O errors are printed and reported as false rather than thrown.
 */
package coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc.manager;

import android.content.Context;
import android.content.res.AssetManager;

import coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc.bean.AssetFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsManager {
    public static boolean copyAsset(Context context, AssetFile assetFile, File outputFile){
        return copyAsset(context.getAssets(), assetFile, outputFile);
    }

    public static boolean copyAsset(AssetManager assets, AssetFile assetFile, File outputFile){
        try{
            // outputFile acts as the parent directory, and the copy is named after the asset
            // inside it.
            File output = new File(outputFile, assetFile.getName());
            String assetPath = assetFile.getAssetPath();
            String[] files = assets.list(assetPath);
            // assets.list returns children only for folders, so an empty array is taken to mean a
            // file.
            if(files.length > 0){ // folder
                if(!output.exists())
                    output.mkdirs();
                for(String name: files){
                    // Only children whose names start with this fixed prefix are copied, and every
                    // other entry in the folder is skipped.
                    if(name.startsWith("1990_01_01_00_00_00"))
                        copyAsset(assets, new AssetFile(assetPath, name), output);
                }
            }else{ // file
                copyAssetFile(assets, assetPath, output);
            }
            return true;
        }catch (IOException e){
            e.printStackTrace();
            return false;
        }
    }

    public static boolean copyAssetFile(Context context, String assetPath, File outputFile){
        return copyAssetFile(context.getAssets(), assetPath, outputFile);
    }

    /**
     * try-with-resources closes both streams even when open, read or write fails part way.
     */
    public static boolean copyAssetFile(AssetManager assets, String assetPath, File outputFile){
        try(InputStream is = assets.open(assetPath);
            FileOutputStream fos = new FileOutputStream(outputFile)){
            byte[] buffer = new byte[1024];
            int byteCount;
            // Data moves in 1 KB chunks. read returns -1 at end of stream, and byteCount limits
            // each write to the bytes actually read.
            while ((byteCount = is.read(buffer)) != -1){
                fos.write(buffer, 0, byteCount);
            }
            fos.close();
            is.close();
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }
}
