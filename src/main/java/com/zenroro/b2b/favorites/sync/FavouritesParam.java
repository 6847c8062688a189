/*
 * Groups the values for one favourites call. The id is final, while the status flag and the access
 * token are given at construction and can be changed later. The type and the favourites id are
 * left out of the constructor and can only be set through their setters.
 */
package com.zenroro.b2b.favorites.sync;

public class FavouritesParam {

    private final String id;
    private boolean status;
    private String accessToken;
    /**
     * type and favouritesId stay null until their setters are called.
     */
    private String type;
    private String favouritesId;

    public FavouritesParam(String id, boolean status, String accessToken) {
        this.id = id;
        this.status = status;
        this.accessToken = accessToken;
    }

    public String getId() {
        return id;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFavouritesId() {
        return favouritesId;
    }

    public void setFavouritesId(String favouritesId) {
        this.favouritesId = favouritesId;
    }
}
