// Stand-in for the Tencent GDT ad SDK's settings (com.qq.e.comm.managers.setting.GlobalSetting): accepted and unused.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public static void setAgreePrivacyStrategy(boolean agree) { }

    public static void setPersonalizedState(int state) { }
}
