package coachview.ezon.com.ezoncoach.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * The update popup. As built it says this version can't be used any more and its button closes
 * the app (the server refused the client: "quit_app"); the main screen's version check turns it
 * into what is new plus a button that fetches the new version.
 */
public class CheckVersionPopup extends BasePopupWindow {

    public CheckVersionPopup(Context context) {
        super(context);
        getContentView().findViewById(R.id.btn_check_version).setOnClickListener(v -> ((Activity) context).finishAffinity());
    }

    public CheckVersionPopup setUpdate(String changelog, View.OnClickListener update) {
        ((TextView) getContentView().findViewById(R.id.tv_check_version_msg)).setText(changelog);
        TextView button = getContentView().findViewById(R.id.btn_check_version);
        button.setText(R.string.update_now);
        button.setOnClickListener(v -> {
            dismiss();
            update.onClick(v);
        });
        return this;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_check_version);
    }
}
