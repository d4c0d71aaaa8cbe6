// Stand-in for Doodle (cn.hzw.doodle), the vendored library's missing part: what the board tells its
// screen. The itemStack* callbacks are the app's own: they follow the undo and redo stacks.
package cn.hzw.doodle;

import android.graphics.Bitmap;

import cn.hzw.doodle.core.IDoodle;

public interface IDoodleListener {
    void onSaved(IDoodle doodle, Bitmap bitmap, Runnable callback);

    /** Once the board has its size and can be drawn on. */
    void onReady(IDoodle doodle);

    /** An item was added: there is something to undo. */
    void itemStackAdd();

    /** An item was undone: there is something to redo. */
    void itemStackCanForward();

    /** Nothing is left to redo. */
    void itemStackNoCanForward();

    /** No item is left: nothing to undo. */
    void itemStackAllRemove();
}
