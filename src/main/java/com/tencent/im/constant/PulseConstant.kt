package com.tencent.im.constant

/**
 * 红包业务
 */
const val BUSINESS_RED_PACKET = "RED_PACKET"

/**
 * 红包被领取成功
 */
const val BUSINESS_RED_PACKET_CLAIM_SUCCESS = "RED_PACKET_CLAIM_SUCCESS"

/**
 * 分享群业务
 */
const val BUSINESS_SHARE_GROUP = "GROUP_SHARE"

/**
 * 分享红包
 */
const val BUSINESS_SHARE_RED_PACKET = "REDPACKET_SHARE"

/**
 * 转账消息
 */
const val BUSINESS_TRANSFER = "TRANSFER"
