package coachview.ezon.com.ezoncoach.mvp.ui.fragment.about;

import java.io.File;

/**
 * 缓存文件大小与删除
 */
public class FileSizeUtil {
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * Size of the file, or of everything under the folder, in the unit sizeType names (1 B, 2 KB,
     * 3 MB, 4 GB); 0 when the path does not exist.
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long bytes = filePath == null ? 0 : getSize(new File(filePath));
        switch (sizeType) {
            case SIZETYPE_KB:
                return bytes / 1024d;
            case SIZETYPE_MB:
                return bytes / (1024d * 1024);
            case SIZETYPE_GB:
                return bytes / (1024d * 1024 * 1024);
            default:
                return bytes;
        }
    }

    private static long getSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes what is inside the folder (or the file itself); the folder stays for later use.
     */
    public static void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                    child.delete();
                }
            }
        } else {
            file.delete();
        }
    }
}
