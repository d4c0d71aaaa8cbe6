// Stand-in for MVPArms (com.jess.arms): base of the app's presenters; holds model and view and
// lets both go on destroy.
package com.jess.arms.mvp;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    protected V mRootView;

    public BasePresenter() {
    }

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    @Override
    public void onDestroy() {
        if (mModel != null) mModel.onDestroy();
        mModel = null;
        mRootView = null;
    }
}
