/*
 * Response wrapper whose payload sits under detail rather than data, holding two lists:
 * bottom-navigation entries and side-menu entries typed as SelfWrappers.
 */
package com.example.a14409.overtimerecord.bean;

import java.util.List;

/**
 * {code, detail: {bottomNavigate: [...], selfWrappers: [...]}}
 */
public class TabBeanResult {
    private int code;
    private Detail detail;

    public int getCode() { return code; }

    public Detail getDetail() { return detail; }

    public static class Detail {
        private List<BottomNavigate> bottomNavigate;
        private List<SelfWrappers> selfWrappers;

        public List<BottomNavigate> getBottomNavigate() { return bottomNavigate; }

        public List<SelfWrappers> getSelfWrappers() { return selfWrappers; }
    }

    @Override
    public String toString() {
        // Prints only code; the two lists are left out.
        return "TabBeanResult{code=" + code + "}";
    }
}
