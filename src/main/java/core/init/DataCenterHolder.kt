/*
 * Holds one fixed data center value, DATA_CENTER_1, returned by getDataCenter().
 */
package core.init

import analytics.bridge.DataCenter

private val dataCenter = DataCenter.DATA_CENTER_1

fun getDataCenter() = dataCenter
