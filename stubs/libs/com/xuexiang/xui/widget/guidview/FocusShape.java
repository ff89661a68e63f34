// Stand-in for the XUI library's guide focus shape (com.xuexiang.xui.widget.guidview.FocusShape).
package com.xuexiang.xui.widget.guidview;

public enum FocusShape {
    ROUNDED_RECTANGLE
}
