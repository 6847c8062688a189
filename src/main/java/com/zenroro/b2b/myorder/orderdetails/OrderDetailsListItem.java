/*
 * The shared type for order detail rows, which must be Parcelable.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.os.Parcelable;

public interface OrderDetailsListItem extends Parcelable {
}
