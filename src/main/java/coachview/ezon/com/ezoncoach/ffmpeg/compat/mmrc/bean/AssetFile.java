package coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc.bean;

/**
 * A file or folder in the app's assets: its name and its path from the assets root. The default is
 * the root itself.
 */
public class AssetFile {
    private final String name;
    private final String assetPath;

    public AssetFile() {
        this("", "");
    }

    public AssetFile(String parentPath, String name) {
        this.name = name;
        this.assetPath = parentPath.isEmpty() ? name : parentPath + "/" + name;
    }

    public String getName() {
        return name;
    }

    public String getAssetPath() {
        return assetPath;
    }
}
