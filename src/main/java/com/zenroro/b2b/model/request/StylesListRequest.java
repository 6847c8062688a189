/*
 * A Parcelable request model that carries paging, filters, price ranges, sort order, search text
 * and nested sub-requests for a style listing query. Every constructor starts from the same
 * defaults: page size 20, page 1, empty lists, a fresh Filters, filters required, and source
 * "listing". Each constructor then overwrites only the fields it takes. The Filters plus free-text
 * constructor also switches the source to "globalSearch". writeToParcel and the Parcel constructor
 * must handle fields in the same order. Equality, hashing and clone all look only at filters.
 */
package com.zenroro.b2b.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class StylesListRequest implements Parcelable {

  /**
   * Android uses this creator to rebuild a request from a Parcel, and it passes the Parcel
   * straight to the protected constructor.
   */
  public static final Creator<StylesListRequest> CREATOR = new Creator<StylesListRequest>() {
    @Override
    public StylesListRequest createFromParcel(Parcel in) {
      return new StylesListRequest(in);
    }

    @Override
    public StylesListRequest[] newArray(int size) {
      return new StylesListRequest[size];
    }
  };
  private int pageSize;
  private int pageNumber;
  private List<PriceRange> currentPriceRanges;
  private Filters filters;
  /**
   * Every constructor sets this to true and no setter exists, so the unboxing in writeToParcel
   * always has a value.
   */
  private Boolean isFiltersRequired;
  private String source;
  private String sortBy;
  private List<String> collections;
  private String queryApplied;
  private String freeText;
  private PinCodeRequest deliveryOptionsRequest;
  private PinCodeRequest storeRequest;
  private SimilarProductRequest similarProductsRequest;
  private UserDetails userDetails;
  private BrandJourneyDetails brandDetails;
  private PriceRange customRangeSelected;
  private boolean isStandardPriceFilterApplied;
  private boolean isCustomPriceFilterApplied;

  public StylesListRequest() {
    pageSize = 20;
    pageNumber = 1;
    currentPriceRanges = new ArrayList<>();
    filters = new Filters();
    isFiltersRequired = Boolean.TRUE;
    source = "listing";
    collections = new ArrayList<>();
  }

  /**
   * The defaults are assigned first, then pageSize, pageNumber and filters are replaced by the
   * arguments. For example, (40, 3, f) gives page 3 of size 40 with f and source "listing".
   */
  public StylesListRequest(int pageSize, int pageNumber, @NonNull Filters filters) {
    this.pageSize = 20;
    this.pageNumber = 1;
    currentPriceRanges = new ArrayList<>();
    this.filters = new Filters();
    isFiltersRequired = Boolean.TRUE;
    source = "listing";
    collections = new ArrayList<>();
    this.pageSize = pageSize;
    this.pageNumber = pageNumber;
    this.filters = filters;
    this.source = "listing";
  }

  /**
   * The caller's list object itself is kept as collections, so later changes to that list show up
   * in this request.
   */
  public StylesListRequest(int pageSize, int pageNumber, List<String> collections) {
    this.pageSize = 20;
    this.pageNumber = 1;
    currentPriceRanges = new ArrayList<>();
    filters = new Filters();
    isFiltersRequired = Boolean.TRUE;
    source = "listing";
    this.collections = new ArrayList<>();
    this.pageSize = pageSize;
    this.pageNumber = pageNumber;
    this.collections = collections;
    this.source = "listing";
  }

  /**
   * The style ids are stored in the collections field, and the similar-products sub-request is
   * attached as well.
   */
  public StylesListRequest(int pageSize, int pageNumber, List<String> styleIds, SimilarProductRequest similarProductsRequest) {
    this.pageSize = 20;
    this.pageNumber = 1;
    currentPriceRanges = new ArrayList<>();
    filters = new Filters();
    isFiltersRequired = Boolean.TRUE;
    source = "listing";
    collections = new ArrayList<>();
    this.pageSize = pageSize;
    this.pageNumber = pageNumber;
    this.collections = styleIds;
    this.source = "listing";
    this.similarProductsRequest = similarProductsRequest;
  }

  /**
   * Reads every field in exactly the order writeToParcel writes them, which overwrites all the
   * defaults assigned above. A field added to one method must be added at the same position in the
   * other.
   */
  protected StylesListRequest(Parcel in) {
    this.pageSize = 20;
    pageNumber = 1;
    currentPriceRanges = new ArrayList<>();
    filters = new Filters();
    isFiltersRequired = true;
    source = "listing";
    collections = new ArrayList<>();
    pageSize = in.readInt();
    pageNumber = in.readInt();
    currentPriceRanges = in.createTypedArrayList(PriceRange.CREATOR);
    filters = in.readParcelable(Filters.class.getClassLoader());
    isFiltersRequired = in.readByte() != 0;
    source = in.readString();
    sortBy = in.readString();
    collections = in.createStringArrayList();
    queryApplied = in.readString();
    freeText = in.readString();
    deliveryOptionsRequest = in.readParcelable(PinCodeRequest.class.getClassLoader());
    storeRequest = in.readParcelable(PinCodeRequest.class.getClassLoader());
    similarProductsRequest = in.readParcelable(SimilarProductRequest.class.getClassLoader());
    userDetails = in.readParcelable(UserDetails.class.getClassLoader());
    brandDetails = in.readParcelable(BrandJourneyDetails.class.getClassLoader());
    customRangeSelected = in.readParcelable(PriceRange.class.getClassLoader());
    isStandardPriceFilterApplied = in.readByte() != 0;
    isCustomPriceFilterApplied = in.readByte() != 0;
  }

  /**
   * Global search always uses page size 20 and page 1, sets source to "globalSearch", and resets
   * queryApplied to an empty string.
   */
  public StylesListRequest(@NonNull Filters filters, String freeText) {
    this.pageSize = 20;
    pageNumber = 1;
    currentPriceRanges = new ArrayList<>();
    this.filters = new Filters();
    isFiltersRequired = Boolean.TRUE;
    source = "listing";
    collections = new ArrayList<>();
    pageSize = 20;
    pageNumber = 1;
    this.filters = filters;
    this.source = "globalSearch";
    this.freeText = freeText;
    this.queryApplied = "";
  }

  @Override
  public StylesListRequest clone() {
    // Builds a default request and gives it a clone of filters. Paging, sort, source, text and
    // sub-requests all fall back to the no-arg defaults rather than being copied.
    StylesListRequest clone = new StylesListRequest();
    clone.setFilters(filters.clone());
    return clone;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    StylesListRequest that = (StylesListRequest) o;

    // Only filters are compared, so two requests that differ only in page number or sort order are
    // equal.
    return filters.equals(that.filters);
  }

  public List<PriceRange> getCurrentPriceRanges() {
    return currentPriceRanges;
  }

  public PriceRange getCustomRangeSelected() {
    return customRangeSelected;
  }

  public PinCodeRequest getDeliveryOptionsRequest() {
    return deliveryOptionsRequest;
  }

  public Filters getFilters() {
    return filters;
  }

  public String getFreeText() {
    return freeText;
  }

  public int getPageNumber() {
    return pageNumber;
  }

  public String getSortBy() {
    return sortBy;
  }

  public String getSource() {
    return source;
  }

  public PinCodeRequest getStoreRequest() {
    return storeRequest;
  }

  public UserDetails getUserDetails() {
    return userDetails;
  }

  @Override
  public int hashCode() {
    // Hashes filters alone, which keeps it consistent with equals.
    return filters.hashCode();
  }

  public boolean isCustomPriceFilterApplied() {
    return isCustomPriceFilterApplied;
  }

  public boolean isStandardPriceFilterApplied() {
    return isStandardPriceFilterApplied;
  }

  public void setBrandDetails(BrandJourneyDetails brandDetails) {
    this.brandDetails = brandDetails;
  }

  public void setCollections(List<String> collections) {
    this.collections = collections;
  }

  public void setCurrentPriceRanges(List<PriceRange> currentPriceRanges) {
    this.currentPriceRanges = currentPriceRanges;
  }

  public void setCustomPriceFilterApplied(boolean customPriceFilterApplied) {
    isCustomPriceFilterApplied = customPriceFilterApplied;
  }

  public void setCustomRangeSelected(PriceRange customRangeSelected) {
    this.customRangeSelected = customRangeSelected;
  }

  public void setDeliveryOptionsRequest(PinCodeRequest deliveryOptionsRequest) {
    this.deliveryOptionsRequest = deliveryOptionsRequest;
  }

  public void setFilters(Filters filters) {
    this.filters = filters;
  }

  public void setFreeText(String freeText) {
    this.freeText = freeText;
  }

  public void setPageNumber(int pageNumber) {
    this.pageNumber = pageNumber;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  public void setQueryApplied(String queryApplied) {
    this.queryApplied = queryApplied;
  }

  public void setSortBy(String sortBy) {
    this.sortBy = sortBy;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public void setStandardPriceFilterApplied(boolean standardPriceFilterApplied) {
    isStandardPriceFilterApplied = standardPriceFilterApplied;
  }

  public void setStoreRequest(PinCodeRequest storeRequest) {
    this.storeRequest = storeRequest;
  }

  public void setUserDetails(UserDetails userDetails) {
    this.userDetails = userDetails;
  }

  /**
   * The field order here is the parcel format that the Parcel constructor reads. Each boolean is
   * written as a single byte, 1 or 0.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(pageSize);
    dest.writeInt(pageNumber);
    dest.writeTypedList(currentPriceRanges);
    dest.writeParcelable(filters, flags);
    dest.writeByte((byte) (isFiltersRequired ? 1 : 0));
    dest.writeString(source);
    dest.writeString(sortBy);
    dest.writeStringList(collections);
    dest.writeString(queryApplied);
    dest.writeString(freeText);
    dest.writeParcelable(deliveryOptionsRequest, flags);
    dest.writeParcelable(storeRequest, flags);
    dest.writeParcelable(similarProductsRequest, flags);
    dest.writeParcelable(userDetails, flags);
    dest.writeParcelable(brandDetails, flags);
    dest.writeParcelable(customRangeSelected, flags);
    dest.writeByte((byte) (isStandardPriceFilterApplied ? 1 : 0));
    dest.writeByte((byte) (isCustomPriceFilterApplied ? 1 : 0));
  }

  /**
   * An immutable pair of style id and sku id. It is parcelled in the order styleId, then skuId.
   */
  public static final class SimilarProductRequest implements Parcelable {

    public static final Creator<SimilarProductRequest> CREATOR = new Creator<SimilarProductRequest>() {
      @Override
      public SimilarProductRequest createFromParcel(Parcel in) {
        return new SimilarProductRequest(in);
      }

      @Override
      public SimilarProductRequest[] newArray(int size) {
        return new SimilarProductRequest[size];
      }
    };
    private final String styleId;
    private final String skuId;

    protected SimilarProductRequest(Parcel in) {
      styleId = in.readString();
      skuId = in.readString();
    }

    public SimilarProductRequest(String styleId, String skuId) {
      this.styleId = styleId;
      this.skuId = skuId;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(styleId);
      dest.writeString(skuId);
    }
  }

  /**
   * Holds a session id that can be replaced after construction. Only the session id is parcelled.
   */
  public static final class UserDetails implements Parcelable {

    public static final Creator<UserDetails> CREATOR = new Creator<UserDetails>() {
      @Override
      public UserDetails createFromParcel(Parcel in) {
        return new UserDetails(in);
      }

      @Override
      public UserDetails[] newArray(int size) {
        return new UserDetails[size];
      }
    };
    private String sessionId;

    protected UserDetails(Parcel in) {
      sessionId = in.readString();
    }

    public UserDetails(String sessionId) {
      this.sessionId = sessionId;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public void setSessionId(String sessionId) {
      this.sessionId = sessionId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(sessionId);
    }
  }
}
