/* Plain stand-in for the union ad SDK (com.fenvezo.union), which no registry serves and whose source the project lacks. Video callbacks of a splash AdView; the stand-in's splash is an image, so nothing calls it. */
package com.fenvezo.union;

public interface VideoPlayListener {
    void onVideoPlayStart();

    void onVideoPlayPause();

    void onVideoPlayEnd();

    void onVideoError();
}
