// Stand-in for Toasty (es.dmoral.toasty): error/success/info/warning toasts, made as plain
// framework toasts.
package es.dmoral.toasty;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

public final class Toasty {
    private Toasty() {
    }

    /**
     * Unlike Toasty, which tints the toast and adds an icon, this gives a plain framework toast
     * with no styling.
     */
    public static Toast error(@NonNull Context context, @NonNull CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast success(@NonNull Context context, @NonNull CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast info(@NonNull Context context, @NonNull CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast info(@NonNull Context context, @NonNull CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast warning(@NonNull Context context, @NonNull CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
