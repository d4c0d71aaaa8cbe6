/*
 * Implements all four RxJava Observer callbacks as empty methods, so a subclass overrides only the
 * ones it needs, for example onNext. Errors that reach onError are dropped unless it is
 * overridden.
 */
package coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer whose callbacks do nothing unless overridden.
 */
public abstract class SimpleObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T value) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
