// Stand-in for Kongzue Dialog v2 (com.kongzue.dialog.v2): global dialog settings. dialog_theme 1
// gives dark dialogs; style and use_blur are kept but the stand-in draws one plain style.
package com.kongzue.dialog.v2;

public final class DialogSettings {
    private DialogSettings() {
    }

    public static int dialog_theme = 0;
    public static int style = 0;
    public static boolean use_blur = false;
}
