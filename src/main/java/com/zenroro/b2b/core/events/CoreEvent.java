/*
 * Basic event carrying a type string, an optional Bundle of extras and a source object that is set
 * after construction.
 */
package com.zenroro.b2b.core.events;

import android.os.Bundle;

public class CoreEvent implements Event {

    private final String mType;
    protected final  Bundle mExtra;


    public Bundle getmExtra() {
        return mExtra;
    }

    @Override
    public boolean hasExtra(){
        // A null bundle counts as no extras, but an empty non-null bundle still returns true.
        return  (mExtra!=null);
    }
    /**
     * Not set by the constructor; it stays null until setSource is called.
     */
    private Object mSource;

    public CoreEvent(String type, Bundle extra) {
        mType = type;
        mExtra = extra;
    }

    @Override
    public String getType() {
        return mType;
    }

    public Object getSource() {
        return mSource;
    }

    public void setSource(Object source) {
        mSource = source;
    }
}
