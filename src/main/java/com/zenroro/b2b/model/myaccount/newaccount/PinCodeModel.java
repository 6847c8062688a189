/*
 * Pairs a pin code with its last-modified Date so that entries can be ordered by date. The date
 * comes either as a Date or as text parsed in the string constructor. compareTo puts entries
 * without a date first.
 */
package com.zenroro.b2b.model.myaccount.newaccount;

import androidx.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PinCodeModel implements Comparable<PinCodeModel> {

    private String pinCode;
    private Date lastModifiedDate;

    public PinCodeModel(String pinCode, String lastModifiedDate) {
        this.pinCode = pinCode;
        // Expects year-month-day, a space, then 24-hour time with seconds; text in any other form,
        // or a null string, is caught and logged, and the date is left null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(lastModifiedDate);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        this.lastModifiedDate = date;
    }

    public PinCodeModel(String pinCode, Date lastModifiedDate) {
        this.pinCode = pinCode;
        this.lastModifiedDate = lastModifiedDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getPinCode() {
        return pinCode;
    }

    @Override
    public int compareTo(@NonNull PinCodeModel o) {
        // A null date on this object sorts before anything, even another null; a null date only on
        // the other object sorts after.
        if (this.lastModifiedDate == null) {
            return -1;
        }
        if (o.getLastModifiedDate() == null) {
            return 1;
        }
        return this.lastModifiedDate.compareTo(o.getLastModifiedDate());
    }
}
