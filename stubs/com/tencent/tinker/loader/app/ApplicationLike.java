package com.tencent.tinker.loader.app;

/**
 * Stand-in for Tinker's ApplicationLike (hot-patching through the TinkerPatch service, an outside
 * service not served here). No patch is ever loaded.
 */
public class ApplicationLike {
}
