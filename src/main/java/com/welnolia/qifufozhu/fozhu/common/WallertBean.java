package com.welnolia.qifufozhu.fozhu.common;

/**
 * A points recharge option; the same shape as a VIP plan.
 */
public class WallertBean extends VipBean {
}
