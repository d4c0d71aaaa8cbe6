package coachview.ezon.com.ezoncoach.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a piece of work (database, file system) off the main thread and hands its result or its
 * error back on the main thread.
 */
public class RxUtil {

    public interface RxActionListener<T> {
        /**
         * Runs on an io thread; must not return null.
         */
        T doAction();

        void reponseAction(T t);

        void reponseError(Throwable e);
    }

    public static <T> void addWork(RxActionListener<T> listener) {
        Observable.fromCallable(listener::doAction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::reponseAction, listener::reponseError);
    }
}
