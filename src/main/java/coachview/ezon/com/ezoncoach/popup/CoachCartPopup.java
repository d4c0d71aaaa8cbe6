/*
 * Shows a popup listing cart course packages. Tapping an entry reports its position to a
 * registered listener and closes the popup; a null or empty list shows a placeholder layout
 * instead. The constructor stores the list, binds the views and only then builds the list, so the
 * views exist before initData touches them.
 */
package coachview.ezon.com.ezoncoach.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.CoachCartAdapter;
import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;
import coachview.ezon.com.ezoncoach.utils.ButterKnifeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CoachCartPopup extends BasePopupWindow {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout mRlEmpty;
    @BindView(R.id.ib_close)
    ImageButton mIbClose;

    private List<CoursePackage.my_cart> response;
    private setOnCartClick mOnCartClick;

    public CoachCartPopup(Context context, List<CoursePackage.my_cart> response) {
        super(context);
        this.response=response;
        ButterKnifeUtil.bind(this,getContentView());
        initData();
    }

    private void initData() {

        // With a null or empty list no adapter is set, so no item click can ever reach the
        // listener.
        if (response!=null&&response.size()>0){

            mRecyclerView.setVisibility(View.VISIBLE);
            mRlEmpty.setVisibility(View.GONE);

            CoachCartAdapter cartAdapter=new CoachCartAdapter(R.layout.item_coach_cart,response);
            cartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // The adapter receives the clicked position before the listener runs and the
                    // popup closes.
                    cartAdapter.setPos(position);

                    // The listener field is read at click time, so setOnCartClick may be called
                    // after the constructor has already built the list.
                    if (mOnCartClick!=null){
                        mOnCartClick.onCart(position);
                    }

                    dismiss();

                }
            });
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(cartAdapter);

        }else {
            mRecyclerView.setVisibility(View.GONE);
            mRlEmpty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_coach_cart);

    }

    /**
     * Clicks on ib_close are routed here by the generated binding class.
     */
    @OnClick(R.id.ib_close)
    public void onViewClicked() {
        dismiss();
    }

    public void setOnCartClick(setOnCartClick mOnCartClick) {
        this.mOnCartClick = mOnCartClick;
    }

    /**
     * Callback receiving the index of the tapped entry within the list passed to the constructor.
     */
    public interface  setOnCartClick{
        void onCart(int position);
    }
}
