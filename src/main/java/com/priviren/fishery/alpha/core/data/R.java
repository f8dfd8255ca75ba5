package com.priviren.fishery.alpha.core.data;

public final class R {
    private R() {
    }
}
