package com.quanelin.myframe.bean;

/** The first-recharge mount info, a result of MainService; its screens are not in this program. */
public final class FirstRechargeMountInfo {
}
