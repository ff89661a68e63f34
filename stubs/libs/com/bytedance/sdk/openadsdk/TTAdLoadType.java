// Stand-in for the Pangle ad SDK's load purpose (com.bytedance.sdk.openadsdk.TTAdLoadType).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType { PRELOAD }
