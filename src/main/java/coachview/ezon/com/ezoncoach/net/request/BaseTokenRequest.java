package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.model.GetTokenModel;
import coachview.ezon.com.ezoncoach.net.BaseRequest;

import java.util.Map;

/**
 * Base of every request that carries the access token. getToken() obtains the token (stored one, or
 * auth/code + auth/token) and then calls the listener, which sends the request; the token goes into
 * the signed query as "token".
 */
public abstract class BaseTokenRequest extends BaseRequest {

    private Context context;
    private GetTokenListener listener;
    private String token;

    public BaseTokenRequest(Context context, GetTokenListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void getToken() {
        GetTokenModel.getToken(context, token -> {
            this.token = token;
            listener.onGetToken();
        });
    }

    @Override
    protected void buildMap(Map<String, String> map) {
        map.put("token", token);
    }

    public interface GetTokenListener {
        void onGetToken();
    }

    public interface IAction extends GetTokenListener {
        void doAction();

        @Override
        default void onGetToken() {
            doAction();
        }
    }

    public interface BusinessRunnable extends GetTokenListener {
        void run();

        @Override
        default void onGetToken() {
            run();
        }
    }
}
