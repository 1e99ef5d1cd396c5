/*
 * An OrderOperator that carries only its order id and adds no members.
 */
package com.dorronor.shbstaff.utils

class Receive(orderId: String) : OrderOperator(orderId)
