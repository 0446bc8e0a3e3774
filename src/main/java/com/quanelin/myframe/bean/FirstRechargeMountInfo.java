package com.quanelin.myframe.bean;

/** A result of MainService; the screens that use it are not in this program. */
public interface ItemChildClickListener {
}
