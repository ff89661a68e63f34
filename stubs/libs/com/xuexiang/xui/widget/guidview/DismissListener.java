// Stand-in for the XUI library's guide listener (com.xuexiang.xui.widget.guidview.DismissListener).
package com.xuexiang.xui.widget.guidview;

public interface DismissListener {
    void onDismiss(String id);

    void onSkipped(String id);
}
