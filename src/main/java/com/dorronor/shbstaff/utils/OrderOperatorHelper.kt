package com.dorronor.shbstaff.utils

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.dorronor.shbstaff.R
import com.dorronor.shbstaff.model.Data
import com.dorronor.shbstaff.widget.CountdownButton
import com.orhanobut.hawk.Hawk

/**
 * Decides which action buttons an order shows and builds them. getButtonList reads the stored user
 * from Hawk and weighs order status, assigned staff, aide status, the dispatch flag and refund
 * status to pick one branch. getButton then maps each OrderOperator subtype to a background and
 * label, and toButton or timeButton creates the view. Every button carries its OrderOperator,
 * which holds the order id, as its view tag. Each button gets zero width, which a horizontal
 * LinearLayout only widens through a weight.
 */
@Suppress("MemberVisibilityCanBePrivate")
object OrderOperatorHelper {

    /**
     * 抢单
     */
    const val ORDERS = 0x00012

    /**
     * 拒单
     */
    const val REFUSE_ORDER = 0x00013

    /**
     * 转派申请
     */
    const val APPLY_TANSFER = 0x00014

    /**
     * 取消转派
     */
    const val CANCEL_TANSFER = 0x00015

    /**
     * 转派中
     */
    const val TRANSFERING = 0x00016

    /**
     * 我已到店
     */
    const val IN_SHOP = 0x00017

    /**
     * 开始配送
     */
    const val START_DELIVERY = 0x00018

    /**
     * 确认送达
     */
    const val CONFIRM_COMPELTE_DELIVERY = 0x00019

    private fun getButton(operator: OrderOperator, context: Context): Button {

        // This when has no else, which Kotlin allows as an expression only over a closed set of
        // OrderOperator subtypes, so a new subtype needs a case here. RefuseOrder and
        // ApplyTransfer get the negative background, Transfering gets the disabled one, and the
        // rest get the positive one.
        val buttonInfo = when (operator) {
            is Receive -> ButtonInfo(R.drawable.bg_btn_positive_shape, R.string.抢单, operator)
            is InShop -> ButtonInfo(R.drawable.bg_btn_positive_shape, R.string.我已到店, operator)
            is HaveBought -> ButtonInfo(R.drawable.bg_btn_positive_shape, R.string.已购买, operator)
            is HaveTook -> ButtonInfo(R.drawable.bg_btn_positive_shape, R.string.已取件, operator)
            is StartDelivery -> ButtonInfo(R.drawable.bg_btn_positive_shape, R.string.开始配送, operator)
            is RefuseOrder -> ButtonInfo(R.drawable.bg_btn_negative_shape, R.string.拒接, operator)
            is ApplyTransfer -> ButtonInfo(R.drawable.bg_btn_negative_shape, R.string.申请转派, operator)
            is CancelTransfer -> ButtonInfo(R.drawable.bg_btn_positive_shape, R.string.转派取消, operator)
            is ConfirmComplete -> ButtonInfo(R.drawable.bg_btn_positive_shape, R.string.确认送达, operator)
            is Transfering -> ButtonInfo(R.drawable.bg_btn_disable_shape, R.string.transfering, operator)
        }
        return buttonInfo.toButton(context)
    }

    /**
     * backgroundRes, textRes and operator come from the receiving ButtonInfo, and the tag is the
     * operator object itself, not its id.
     */
    private fun ButtonInfo.toButton(context: Context): Button {
        return Button(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(Color.WHITE)
            setBackgroundResource(backgroundRes)
            setText(textRes)
            setTag(operator)
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Styled like a positive button but labelled by a countdown, and tagged with a Receive for the
     * order, just like a plain Receive button.
     */
    private fun timeButton(context: Context, orderId: String, endTime: Long): CountdownButton {
        return CountdownButton(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(Color.WHITE)
            setBackgroundResource(R.drawable.bg_btn_positive_shape)
            setMEndTime(endTime)
            // CountdownButton calls this with a time value, which timeFormat renders using the
            // time_format pattern before order_format wraps it.
            setTextFormat {
                context.getString(R.string.order_format, timeFormat(it, context.getString(R.string.time_format)))
            }
            setTag(Receive(orderId))
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun getButtonList(
        context: Context,
        orderId: String,
        orderStatus: Int,
        staffId: String,
        aideStatus: Int,
        paiDanTime: Long,
        isPaiDan: String,
        refundStatus: Int,
        from: String,
        type: String
    ): MutableList<Button> {
        val list = mutableListOf<Button>()
        // Throws IllegalStateException if no Data is stored under "user" or it has no staff_id.
        val data = Hawk.get<Data>("user") ?: error("程序出错")
        val staff_id = data.staff_id ?: error("程序出错")
        // Example: status 2, staffId "7", own id "9" and aideStatus 2 gives true.
        val inTransfering = orderStatus in 1..3 && staffId != staff_id && aideStatus == 2
        // Status -2, 4 or 8, or refund status 1 to 3, returns the empty list, so no buttons show.
        val refundAll = orderStatus in arrayOf(-2, 4, 8) || refundStatus in 1..3
        if (refundAll) return list
        // Branches are tested in order and only the first match adds buttons, so this one takes
        // priority over every later case.
        if (inTransfering || isPaiDan == "1") {
            list.add(getButton(RefuseOrder(orderId), context))
            list.add(timeButton(context, orderId, paiDanTime))
        } else if (orderStatus in listOf(0, 2) && staffId.toIntValue() == 0) {
            list.add(getButton(Receive(orderId), context))
        } else if (orderStatus in 1..3 && staffId == staff_id && aideStatus == 2) {
            list.add(getButton(CancelTransfer(orderId), context))
            list.add(getButton(Transfering(orderId), context))
        } else if (orderStatus in 1..2) {
            list.add(getButton(ApplyTransfer(orderId), context))
            // Example: type "song" gives HaveTook, "mai", "bang" or "shop" gives HaveBought, and
            // anything else gives StartDelivery.
            if (orderStatus == 2 && aideStatus == 0 && from == "waimai") {
                list.add(getButton(InShop(orderId), context))
            } else {
                val action = when (type) {
                    "mai", "bang", "shop" -> HaveBought(orderId)
                    "song" -> HaveTook(orderId)
                    else -> StartDelivery(orderId)
                }
                list.add(getButton(action, context))
            }
        } else if (orderStatus == 3 && staffId == staff_id) {
            list.add(getButton(ApplyTransfer(orderId), context))
            list.add(getButton(ConfirmComplete(orderId), context))
        }
        return list
    }

}
