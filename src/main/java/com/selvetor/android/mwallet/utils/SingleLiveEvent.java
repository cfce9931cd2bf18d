/*
 * Extends MutableLiveData with a pending flag: setValue raises it, and every observer is wrapped
 * so that it passes a value on only if it clears the flag first.
 */
package com.selvetor.android.mwallet.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Live data that hands each value set on it to its observer once, so an event such as a finished
 * load is not delivered again when the screen is re-created.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, value -> {
            // compareAndSet lets only one wrapped observer win each value, so with several
            // observers the others get nothing; an observer added later sees the stored value with
            // the flag already cleared.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }
}
