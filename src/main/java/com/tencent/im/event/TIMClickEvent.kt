/*
 * String keys naming click events for group details, red packet share, resend and detail views,
 * and transfer details.
 */
package com.tencent.im.event

const val TIM_TYPE_EVENT_GROUP_DETAIL = "group_detail"
const val TIM_TYPE_EVENT_RP_SHARE = "share_red_packet"
const val TIM_TYPE_EVENT_RP_SHARE_DETAIL = "share_red_packet_detail"
const val TIM_TYPE_EVENT_RP_RESEND = "resend_red_packet"
const val TIM_TYPE_EVENT_RP_DETAIL = "red_packet_detail"
const val TIM_TYPE_EVENT_TRANSFER_DETAIL = "transfer_detail"
