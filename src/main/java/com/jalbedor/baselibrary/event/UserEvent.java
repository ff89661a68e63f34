package com.jalbedor.baselibrary.event;

import androidx.lifecycle.MutableLiveData;

/**
 * User channels: INFO carries the fetched user, STATE "user success" or "user failure". Observers
 * watch {@link #value}.
 */
public enum UserEvent {
    INFO, STATE;

    public final MutableLiveData<Object> value = new MutableLiveData<>();

    /** Hands the value to the observers of this channel; callable from any thread. */
    public void post(Object o) {
        value.postValue(o);
    }
}
