/*
 * Pincode check result pairing a return availability flag with a list of shipping addresses.
 */
package com.zenroro.b2b.model.orders.returns.pincode.Pincodeeligibility;

import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;

import java.util.ArrayList;
import java.util.List;

public class PincodeEligibility {
	/**
	 * Starts as an empty list, so the getter returns non-null until something replaces it.
	 */
	private List<AccShippingAddress> shippingAddress = new ArrayList<>();
	/**
	 * Boxed, so null means no answer was given, which is distinct from false.
	 */
	private Boolean returnAvailability;

	public Boolean getReturnAvailability() {
		return returnAvailability;
	}

	public List<AccShippingAddress> getShippingAddress() {
		return shippingAddress;
	}

	public void setReturnAvailability(Boolean returnAvailability) {
		this.returnAvailability = returnAvailability;
	}

	public void setShippingAddress(List<AccShippingAddress> shippingAddress) {
		this.shippingAddress = shippingAddress;
	}
}
