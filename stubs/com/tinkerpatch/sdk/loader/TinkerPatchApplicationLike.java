package com.tinkerpatch.sdk.loader;

import com.tencent.tinker.loader.app.ApplicationLike;

/** Stand-in for TinkerPatch's application hook (an outside service, not served here; see TinkerPatch). */
public class TinkerPatchApplicationLike extends ApplicationLike {
    private static final TinkerPatchApplicationLike INSTANCE = new TinkerPatchApplicationLike();

    public static ApplicationLike getTinkerPatchApplicationLike() {
        return INSTANCE;
    }
}
