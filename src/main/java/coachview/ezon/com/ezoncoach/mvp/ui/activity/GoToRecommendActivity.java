/*
 * Handles taps on push notifications through Umeng's notification-click activity. It lays its
 * content out under the status bar, then reads a message id and an order id, either from the
 * launch intent's extras in onResume or from the JSON body passed to onMessage. With both ids it
 * opens the order-detail fragment; with either id missing, or on any parsing error, it opens
 * MainActivity. In each of those cases it finishes itself.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.bean.push.PushEntity;

import com.google.gson.Gson;
import com.umeng.message.UmengNotifyClickActivity;

public class GoToRecommendActivity extends UmengNotifyClickActivity {
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// API 21 and above draws the layout behind a transparent status bar; API 19 and 20 can
		// only make the status bar translucent.
		if (Build.VERSION.SDK_INT >= 21) {
			View decorView = getWindow().getDecorView();
			int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			decorView.setSystemUiVisibility(option);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		} else if(Build.VERSION.SDK_INT >= 19) {//4.4到5.x
			WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
			localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
		}
		setContentView(R.layout.activity_go_to_recommend);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				long msgID = 0;
				long order_id = 0;
				for (String key : bundle.keySet()) {
					String value = bundle.getString(key);
					// Each extra is read as a String, and a missing or non-numeric value makes
					// parseLong throw, which lands in the catch below.
					if (key.equals("zld_msg_id")) {
						msgID = Long.parseLong(value);
					}
					if (key.equals("action_url")) {
						// Takes the text after the last '=', so "...?order=42" gives 42; with no
						// '=' lastIndexOf returns -1 and the whole string is parsed.
						order_id = Long.parseLong(value.substring(value.lastIndexOf("=") + 1));
					}
					System.out.println("key = " + key + "   value = " + value);
				}
				this.finish();
				// An id left at 0 because its key was absent sends the user to MainActivity
				// instead of the order detail.
				if (msgID == 0 || order_id == 0) {
					startActivity(new Intent(this, MainActivity.class));
				}else {
					Bundle b = new Bundle();
					b.putBoolean("goToOrderDetail",true);
					b.putLong("msgId",msgID);
					b.putLong("order_id",order_id);
					FragmentLoaderActivity.show(this,"FRAGMENT_ORDER_DETAIL",b);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			finish();
			startActivity(new Intent(this,MainActivity.class));
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so the onResume that follows reads its extras instead of the first
		// launch's.
		setIntent(intent);
	}

	@Override
	public void onMessage(Intent intent) {
		super.onMessage(intent);
		String mBody = intent.getStringExtra("body");
		System.out.println("mBody = " + mBody);
		PushEntity mPushEntity = new Gson().fromJson(mBody, PushEntity.class);
		try {
			// A null extra or field here throws and is caught, which falls back to MainActivity.
			long order_id = Long.parseLong(mPushEntity.extra.action_url.substring(mPushEntity.extra.action_url.lastIndexOf("=") + 1));
			long msgID = Long.parseLong(mPushEntity.extra.zld_msg_id);
			finish();
			Bundle b = new Bundle();
			b.putBoolean("goToOrderDetail",true);
			b.putLong("msgId",msgID);
			b.putLong("order_id",order_id);
			FragmentLoaderActivity.show(this,"FRAGMENT_ORDER_DETAIL",b);
		} catch (Exception e) {
			e.printStackTrace();
			finish();
			startActivity(new Intent(this,MainActivity.class));
		}
	}
}
