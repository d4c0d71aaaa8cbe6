/*
 * Plain fragment with no logic that only inflates its layout. attachToRoot is false because the
 * fragment manager adds the returned view to the container itself.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import coachview.ezon.com.ezoncoach.R;

public class Xiao_DaiShouHuoFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_xiao__dai_shou_huo, container, false);
        return view;
    }

}
