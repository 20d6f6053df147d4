/*
 * Adapts a Kotlin coroutine Continuation into two abstract callbacks and supplies the main
 * dispatcher as its coroutine context. resumeWith sends the result to the fetched or error
 * callback, depending on the checks in m_2.
 */
package com.obsalio.callbacks;

import com.obsalio.RemoteConfigEntry;

import java.util.HashMap;

import v5.m_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public abstract class NMRemoteConfigCallback implements Continuation {

    public abstract void onRemoteConfigFetched(HashMap<String, RemoteConfigEntry> configList);

    public abstract void onRemoteConfigError(String message);

    @Override
    public CoroutineContext getContext() {
        return Dispatchers.getMain();
    }

    @Override
    public void resumeWith(Object result) {
        if (m_2.g(result)) {
            // When m_2.f holds for the result, the fetched callback gets null instead of the
            // result.
            onRemoteConfigFetched((HashMap) (m_2.f(result) ? null : result));
        } else {
            onRemoteConfigError(String.valueOf(m_2.d(result)));
        }
    }
}
