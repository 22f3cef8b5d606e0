/*
 * Adapts an RxJava observer to three abstract hooks. The subscription is passed to the subclass so
 * it can be disposed later, each emitted value goes to onResponse, and an error is printed before
 * onFailure runs.
 */
package pribeno.solution.com.superspeed.api;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a request's subscription, answer and failure to the three callbacks of its caller.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        // Gives the subclass the handle it needs to cancel the request, for example when a screen
        // closes.
        addDisposableManager(d);
    }

    @Override
    public void onNext(T t) {
        onResponse(t);
    }

    @Override
    public void onError(Throwable e) {
        // The stack trace is the only record of the cause, because onFailure receives no argument.
        e.printStackTrace();
        onFailure();
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onResponse(T response);

    protected abstract void addDisposableManager(Disposable disposable);

    protected abstract void onFailure();
}
