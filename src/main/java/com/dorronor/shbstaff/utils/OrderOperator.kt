/*
 * Defines the closed set of order actions, each carrying only the order id, together with a button
 * description and two small formatting helpers.
 */
package com.dorronor.shbstaff.utils

/**
 * An action on an order, carried as a button's tag.
 */
sealed class OrderOperator(val orderId: String)

class InShop(orderId: String) : OrderOperator(orderId)
class HaveBought(orderId: String) : OrderOperator(orderId)
class HaveTook(orderId: String) : OrderOperator(orderId)
class StartDelivery(orderId: String) : OrderOperator(orderId)
class RefuseOrder(orderId: String) : OrderOperator(orderId)
class ApplyTransfer(orderId: String) : OrderOperator(orderId)
class CancelTransfer(orderId: String) : OrderOperator(orderId)
class ConfirmComplete(orderId: String) : OrderOperator(orderId)
class Transfering(orderId: String) : OrderOperator(orderId)

/**
 * Pairs the background and text resources with the action that a button performs.
 */
data class ButtonInfo(val backgroundRes: Int, val textRes: Int, val operator: OrderOperator)

/**
 * Fills pattern with the minutes and seconds of remaining (seconds).
 */
fun timeFormat(remaining: Long, pattern: String): String = String.format(pattern, remaining / 60, remaining % 60)

/**
 * The number in this string, or 0 when it is blank or not a number.
 */
fun String.toIntValue(): Int = toIntOrNull() ?: 0
