package io.github.lizhangqu.coreprogress;

/**
 * Stand-in for io.github.lizhangqu.coreprogress.ProgressUIListener, which no registry serves: the
 * progress of a transfer, called on the main thread (see com.ansen.http.net.HTTPCaller).
 */
public abstract class ProgressUIListener {

    public abstract void onUIProgressStart(long totalBytes);

    /** percent is 0..1, speed in bytes per second. */
    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    public abstract void onUIProgressFinish();
}
