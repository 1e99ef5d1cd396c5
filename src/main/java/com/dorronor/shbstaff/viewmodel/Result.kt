/*
 * Every request posts one Result type: a PageData or OrderDetailResult means success, while a bare
 * Result holds the exception of a failure.
 */
package com.dorronor.shbstaff.viewmodel

import com.dorronor.shbstaff.model.Data
import com.dorronor.shbstaff.model.OrderListBean

/**
 * What a request posts: a failure carries its exception; the subclasses carry the data.
 */
open class Result(val e: Exception? = null)

/**
 * data may be null when the page carried nothing; OrderCompleteFragment treats that as an empty
 * page.
 */
class PageData(val page: Int, val data: OrderListBean?) : Result()

class OrderDetailResult(val data: Data) : Result()
