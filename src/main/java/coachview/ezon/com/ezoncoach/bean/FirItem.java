package coachview.ezon.com.ezoncoach.bean;

/**
 * Latest-version answer of the update check, parsed with Gson: version is the build number.
 */
public class FirItem {
    private String version;
    private String changelog;

    public String getVersion() {
        return version;
    }

    public String getChangelog() {
        return changelog;
    }
}
