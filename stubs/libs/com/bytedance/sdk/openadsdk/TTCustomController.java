// Stand-in for the Pangle ad SDK's privacy controller (com.bytedance.sdk.openadsdk.TTCustomController): the app says what the SDK may use.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUseLocation() { return false; }
    public boolean isCanUsePhoneState() { return false; }
    public String getDevImei() { return null; }
    public boolean isCanUseWriteExternal() { return false; }
    public String getMacAddress() { return null; }
    public boolean isCanUseWifiState() { return false; }
    public boolean isCanUseAndroidId() { return false; }
    public boolean alist() { return false; }
    public String getDevOaid() { return null; }
}
