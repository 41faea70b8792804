package com.tencent.tinker.lib.service;

/** Stand-in for Tinker's patch result (an outside service, not served here; see TinkerPatch). */
public class PatchResult {
    public boolean isSuccess;
    public String patchVersion;

    @Override
    public String toString() {
        return "PatchResult{isSuccess=" + isSuccess + ", patchVersion=" + patchVersion + "}";
    }
}
