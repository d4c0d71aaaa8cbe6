/*
 * Builds one page of a pager from two arguments: a drawable resource and whether the page is the
 * last. getInstance stores both in the fragment's argument bundle, and onCreateView reads them
 * back to set the picture and to decide if the start button is shown; only that button's tap
 * writes the preference and leaves for login.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.LoginActivity;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;

/**
 * One guide page of InitActivity: its picture, and on the last page the button that marks the
 * guide as seen ("isInit") and goes on to login.
 */
public class ContentFragment extends Fragment {

    /**
     * Values go into the argument Bundle and not into fields, so they are restored when the system
     * recreates the fragment.
     */
    public static ContentFragment getInstance(int bgRes, boolean isLast) {
        Bundle args = new Bundle();
        args.putInt("bgRes", bgRes);
        args.putBoolean("isLast", isLast);
        ContentFragment fragment = new ContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content, container, false);
        ((ImageView) view.findViewById(R.id.iv_guide)).setImageResource(getArguments().getInt("bgRes"));
        View start = view.findViewById(R.id.btn_guide_start);
        // GONE, not INVISIBLE, so the hidden button takes no space on earlier pages.
        start.setVisibility(getArguments().getBoolean("isLast") ? View.VISIBLE : View.GONE);
        start.setOnClickListener(v -> {
            SharedPreUtils.putBoolean(v.getContext().getApplicationContext(), "isInit", true);
            startActivity(new Intent(getActivity(), LoginActivity.class));
            // Finishing the host removes the guide from the back stack, so Back from login does
            // not return to it.
            getActivity().finish();
        });
        return view;
    }
}
