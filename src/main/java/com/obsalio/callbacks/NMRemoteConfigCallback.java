package com.obsalio.callbacks;

import T5.Z_2;

import com.obsalio.RemoteConfigEntry;

import java.util.HashMap;

import v5.m_2;

import z5.d_2;
import z5.g_2;

/**
 * Turns each resumeWith result into exactly one call: onRemoteConfigFetched or
 * onRemoteConfigError.
 */
public abstract class NMRemoteConfigCallback implements d_2 {

    public abstract void onRemoteConfigFetched(HashMap<String, RemoteConfigEntry> configList);

    public abstract void onRemoteConfigError(String message);

    @Override
    public g_2 getContext() {
        return Z_2.c();
    }

    @Override
    public void resumeWith(Object result) {
        if (m_2.g(result)) {
            // Unchecked cast: a result that is not a HashMap throws ClassCastException. Null is
            // passed when m_2.f(result) holds.
            onRemoteConfigFetched((HashMap) (m_2.f(result) ? null : result));
        } else {
            // String.valueOf turns a null value into the text "null".
            onRemoteConfigError(String.valueOf(m_2.d(result)));
        }
    }
}
