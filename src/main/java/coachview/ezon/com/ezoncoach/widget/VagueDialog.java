package coachview.ezon.com.ezoncoach.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.AdapterView;

import coachview.ezon.com.ezoncoach.R;

/**
 * 选项弹窗 over a dimmed screen. The layout holds a list (id lv_vague) whose entries are the
 * choices; a tap on one closes the dialog and reports its position.
 */
public class VagueDialog extends Dialog {

    private final AdapterView<?> listView;

    public VagueDialog(Context context, int layoutId) {
        super(context);
        setContentView(layoutId);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(0.6f);
        listView = findViewById(R.id.lv_vague);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            listener.onItemClick(parent, view, position, id);
        });
    }
}
