package com.tinkerpatch.sdk.tinker.callback;

import com.tencent.tinker.lib.service.PatchResult;

/** Stand-in for TinkerPatch's result callback (an outside service, not served here; see TinkerPatch). */
public interface ResultCallBack {
    void onPatchResult(PatchResult result);
}
