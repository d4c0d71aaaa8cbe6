/*
 * Holds the context and listener that buildContext supplies for the experts model, which is built
 * by injection with a repository manager handed on to BaseModel.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertsContract;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class ExpertsModel extends BaseModel implements ExpertsContract.Model {

    private Context context;
    private ExpertsContract.Listener listener;
    private BaseTokenRequest request;

    @Inject
    public ExpertsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Replaces both stored references on each call.
     */
    public void buildContext(Context context, ExpertsContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public void getExpertList() {

    }


}
