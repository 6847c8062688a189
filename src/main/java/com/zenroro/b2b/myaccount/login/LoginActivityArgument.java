/*
 * Parcelable bundle of options passed to the login activity under the "ARGUMENTS" extra: the
 * module (screen) requested, a mode, and optional payloads. The payloads are a favorite item
 * request, a move to favorites request, a Bundle of params and a proceedToHome flag. Each public
 * constructor fills one subset and leaves the other payloads null and proceedToHome false. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them. Nested
 * FavoriteItemRequest and MoveToFavoritesRequest carry the item id and type, plus a sku id for a
 * move.
 */
package com.zenroro.b2b.myaccount.login;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class LoginActivityArgument implements Parcelable {

    /**
     * The values of the first group overlap those of the second: LOGIN_TO_ADD_TO_FAVORITE and
     * SIGN_UP are both 2, and LOGIN_TO_CHECKOUT and CHANGE_PASSWORD are both 4. A value therefore
     * only means something against the field it was stored in. LoginActivity compares
     * moduleRequested with CHANGE_PASSWORD.
     */
    public static final int LOGIN_NORMAL = 1;
    public static final int LOGIN_TO_ADD_TO_FAVORITE = 2;
    public static final int LOGIN_TO_MOVE_TO_FAVORITE = 3;
    public static final int LOGIN_TO_CHECKOUT = 4;
    public static final int SIGN_UP = 2;
    public static final int FORGOT_PASSWORD = 3;
    public static final int CHANGE_PASSWORD = 4;
    public static final int RESET_PASSWORD = 5;
    public static final int SOCIAL_LOGIN = 6;
    public static final int LOGIN = 7;
    public static final int CONFIRM_PHONE = 8;
    public static final int VERIFY_USER_VIA_OTP = 9;
    public static final int EMAIL_PASSWORD = 16;
    private final int mode;
    private final int moduleRequested;
    private final FavoriteItemRequest favoriteItemRequest;
    private final MoveToFavoritesRequest moveToFavoritesRequest;
    private final Bundle params;
    /**
     * Not final because only the Bundle constructor and the Parcel constructor assign it. Every
     * other constructor leaves it false.
     */
    private boolean proceedToHome;

    public LoginActivityArgument(int moduleRequested, int mode) {
        this.moduleRequested = moduleRequested;
        this.mode = mode;
        favoriteItemRequest = null;
        moveToFavoritesRequest = null;
        params = null;
    }

    public LoginActivityArgument(int moduleRequested, int mode, Bundle params, boolean proceedToHome){
        this.moduleRequested = moduleRequested;
        this.mode = mode;
        this.params = params;
        this.proceedToHome = proceedToHome;
        moveToFavoritesRequest = null;
        favoriteItemRequest = null;
    }


    public LoginActivityArgument(int moduleRequested, int mode, @NonNull FavoriteItemRequest favoriteItemRequest) {
        this.moduleRequested = moduleRequested;
        this.mode = mode;
        this.favoriteItemRequest = favoriteItemRequest;
        moveToFavoritesRequest = null;
        this.params = null;
    }

    public LoginActivityArgument(int moduleRequested, int mode, @NonNull MoveToFavoritesRequest moveToFavoritesRequest) {
        this.moduleRequested = moduleRequested;
        this.mode = mode;
        this.favoriteItemRequest = null;
        this.moveToFavoritesRequest = moveToFavoritesRequest;
        this.params = null;
    }

    /**
     * The read order must match writeToParcel (mode, moduleRequested, favorite, move, params, flag
     * byte). Reordering either side shifts every following field.
     */
    protected LoginActivityArgument(Parcel in) {
        mode = in.readInt();
        moduleRequested = in.readInt();
        // writeParcelable stores the class name with each object, so a written
        // MoveToFavoritesRequest comes back as that subclass, and a written null comes back as
        // null.
        favoriteItemRequest = in.readParcelable(FavoriteItemRequest.class.getClassLoader());
        moveToFavoritesRequest = in.readParcelable(MoveToFavoritesRequest.class.getClassLoader());
        params = in.readParcelable(Bundle.class.getClassLoader());
        // The byte written as 1 or 0 turns back into the boolean; any non-zero value reads as
        // true.
        proceedToHome = in.readByte() != 0;
    }

    public static final Creator<LoginActivityArgument> CREATOR = new Creator<LoginActivityArgument>() {
        @Override
        public LoginActivityArgument createFromParcel(Parcel in) {
            return new LoginActivityArgument(in);
        }

        @Override
        public LoginActivityArgument[] newArray(int size) {
            return new LoginActivityArgument[size];
        }
    };

    public FavoriteItemRequest getFavoriteItemRequest() {
        return favoriteItemRequest;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Returns moduleRequested, the value compared with the screen constants such as
     * CHANGE_PASSWORD.
     */
    public int getModuleRequestd() {
        return moduleRequested;
    }

    public MoveToFavoritesRequest getMoveToFavoritesRequest() {
        return moveToFavoritesRequest;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mode);
        dest.writeInt(moduleRequested);
        dest.writeParcelable(favoriteItemRequest, flags);
        dest.writeParcelable(moveToFavoritesRequest, flags);
        dest.writeParcelable(params, flags);
        dest.writeByte((byte) (proceedToHome ? 1 : 0));
    }

    /**
     * Item id and type, written and read as two strings in that order.
     */
    public static class FavoriteItemRequest implements Parcelable {
        private final String id;
        private final String type;

        public FavoriteItemRequest(String id, String type) {
            this.id = id;
            this.type = type;
        }

        protected FavoriteItemRequest(Parcel in) {
            id = in.readString();
            type = in.readString();
        }

        public static final Creator<FavoriteItemRequest> CREATOR = new Creator<FavoriteItemRequest>() {
            @Override
            public FavoriteItemRequest createFromParcel(Parcel in) {
                return new FavoriteItemRequest(in);
            }

            @Override
            public FavoriteItemRequest[] newArray(int size) {
                return new FavoriteItemRequest[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(type);
        }
    }

    /**
     * Adds a sku id to the favorite item fields. Its parcel layout is the parent's id and type
     * followed by skuID.
     */
    public static class MoveToFavoritesRequest extends FavoriteItemRequest {
        private final String skuID;

        public MoveToFavoritesRequest(String id, String type, String skuId) {
            super(id, type);
            skuID = skuId;
        }

        /**
         * super(in) consumes id and type first, so skuID must be read last, mirroring
         * writeToParcel below.
         */
        protected MoveToFavoritesRequest(Parcel in) {
            super(in);
            skuID = in.readString();
        }

        public static final Creator<MoveToFavoritesRequest> CREATOR = new Creator<MoveToFavoritesRequest>() {
            @Override
            public MoveToFavoritesRequest createFromParcel(Parcel in) {
                return new MoveToFavoritesRequest(in);
            }

            @Override
            public MoveToFavoritesRequest[] newArray(int size) {
                return new MoveToFavoritesRequest[size];
            }
        };

        public String getSkuID() {
            return skuID;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(skuID);
        }
    }

    public Bundle getParams() {
        return params;
    }

    public boolean isProceedToHome() {
        return proceedToHome;
    }
}
