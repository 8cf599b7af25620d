/*
 * Holds yesterday's, this month's and all-time profit totals as Doubles.
 */
package com.work.xczx.fragment

data class GetRakeSumResponse(
    val allProfit: Double,
    val monthProfit: Double,
    val yesterdayProfit: Double
)
