/*
 * Reports whether an ad network's initialisation succeeded, or failed with a code and message.
 */
package com.fenvezo.polyunion.listener;

/**
 * Result of AdSourceInitializer.initAdSource.
 */
public interface InitCallback {
    void fail(int code, String msg);

    void success();
}
