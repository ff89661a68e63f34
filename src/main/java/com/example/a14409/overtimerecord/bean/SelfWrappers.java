package com.example.a14409.overtimerecord.bean;

/**
 * 侧边栏（更多）的一项，与底部导航同形 {text, imageUrl, navigateTo}
 */
public class SelfWrappers extends BottomNavigate {
}
