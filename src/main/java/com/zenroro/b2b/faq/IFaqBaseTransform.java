/*
 * Common type of every FAQ list item. The constants 0 to 4 serve as its RecyclerView view types,
 * and Parcelable lets an item travel in a Bundle.
 */
package com.zenroro.b2b.faq;

import android.os.Parcelable;

public interface IFaqBaseTransform extends Parcelable {

    int MAIN_TITLE = 0;
    int SUB_TITLE = 1;
    int MAIN_BODY = 2;
    int SUB_BODY = 3;
    int EMPTY = 4;

    int getViewType();
}
