/*
 * Carries address-screen settings through a Bundle as a Parcelable: the screen variant (viewType),
 * the title, the requested operation (type) and its optional data, such as the address list, an
 * address id, an update body and an item id. The constants GET to CLICK (20–25) name operations,
 * and MyAddressAdapter also uses them as event TYPE values; the VIEW_ constants (48–50) name the
 * variants. Both constructors start with type GET, and setters then change type and attach the
 * data an operation needs.
 */
package com.zenroro.b2b.myaccount.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;

import java.util.List;

public class MyAddressArguments implements Parcelable {
  /**
   * viewType and title are final and set only in the constructors; the other fields can change
   * through setters.
   */
  final int viewType;
  final String title;
  int type;
  List<AccShippingAddress> addressList;
  String addressId;
  AccShippingAddress updateBody;
  String itemId;


  public static final int GET = 20;
  public static final int ADD = 21;
  public static final int EDIT = 22;
  public static final int REMOVE = 23;
  public static final int DEFAULT = 24;
  public static final int CLICK = 25;

  public static final int VIEW_SHIPPING_ADDRESS = 48;
  public static final int VIEW_RETURNS_ADDRESS = 49;
  public static final int VIEW_MYACCOUNT_ADDRESS = 50;

  public int getType() {
    return type;
  }

  public AccShippingAddress getUpdateBody() {
    return updateBody;
  }

  public void setUpdateBody(AccShippingAddress updateBody) {
    this.updateBody = updateBody;
  }

  public String getItemId() {
    return itemId;
  }

  public void setItemId(String itemId) {
    this.itemId = itemId;
  }


  public void setType(int type) {
    this.type = type;
  }

  public String getTitle() {
    return title;
  }

  public String getAddressId() {
    return addressId;
  }

  public void setAddressId(String addressId) {
    this.addressId = addressId;
  }

  public int getViewType() {
    return viewType;
  }

  /**
   * addressList stays null and itemId is stored, while addressId and updateBody stay null until
   * they are set.
   */
  public MyAddressArguments(int viewType, String title, String itemId) {
    this.viewType = viewType;
    this.addressList = null;
    this.type = GET;
    this.title = title;
    this.itemId = itemId;
  }

  public List<AccShippingAddress> getAddressList() {
    return addressList;
  }


  /**
   * Used by MyAccountActivity with a list it has already loaded; viewType is fixed to
   * VIEW_MYACCOUNT_ADDRESS, and addressId, updateBody and itemId stay null.
   */
  public MyAddressArguments(List<AccShippingAddress> addressList, String title) {
    this.addressList = addressList;
    this.viewType = VIEW_MYACCOUNT_ADDRESS;
    this.type = GET;
    this.title = title;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order must match the read order in the Parcel constructor field by field; a new
    // field must go in the same place in both.
    dest.writeInt(viewType);
    dest.writeString(title);
    dest.writeInt(type);
    // writeTypedList writes a marker for a null list and createTypedArrayList reads it back as
    // null, so the null list from the first constructor survives the round trip.
    dest.writeTypedList(addressList);
    dest.writeString(addressId);
    dest.writeParcelable(updateBody, flags);
    dest.writeString(itemId);
  }

  protected MyAddressArguments(Parcel in) {
    viewType = in.readInt();
    title = in.readString();
    type = in.readInt();
    addressList = in.createTypedArrayList(AccShippingAddress.CREATOR);
    addressId = in.readString();
    // updateBody is read with AccShippingAddress's class loader; it can be null, since
    // writeParcelable accepts null.
    updateBody = in.readParcelable(AccShippingAddress.class.getClassLoader());
    itemId = in.readString();
  }

  public static final Creator<MyAddressArguments> CREATOR = new Creator<MyAddressArguments>() {
    @Override
    public MyAddressArguments createFromParcel(Parcel in) {
      return new MyAddressArguments(in);
    }

    @Override
    public MyAddressArguments[] newArray(int size) {
      return new MyAddressArguments[size];
    }
  };
}
