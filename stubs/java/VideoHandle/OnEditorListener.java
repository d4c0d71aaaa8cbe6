// Stand-in for EpMedia (VideoHandle): the answer of an edit.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
