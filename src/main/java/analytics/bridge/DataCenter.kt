/*
 * Five data center constants, with no attached values or behavior.
 */
package analytics.bridge

enum class DataCenter {
    DATA_CENTER_1,

    DATA_CENTER_2,

    DATA_CENTER_3,

    DATA_CENTER_4,

    DATA_CENTER_5
}
