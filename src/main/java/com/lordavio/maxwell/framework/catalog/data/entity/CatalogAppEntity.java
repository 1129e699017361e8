/*
 * Mutable bean on three paths: Gson fills it from JSON in AppEntityMapper, AppEntityFactory copies
 * it to and from RealmCatalogApp, and CatalogEntityMapper turns it into an immutable CatalogApp.
 * Those paths rely on its no-argument constructor and its setters.
 */
package com.lordavio.maxwell.framework.catalog.data.entity;

/**
 * One app of the bundled catalog, as read from the JSON and as kept in the cache. The fields
 * mirror RealmCatalogApp; type 0 is a featured app, type 1 an app of the full list.
 */
public class CatalogAppEntity {

    private String packageName;
    private String title;
    /**
     * Left at 0 when the JSON entry has no rating key.
     */
    private float rating;
    private String imageUrl;
    /**
     * Kept through the cache round trip but dropped by CatalogEntityMapper.
     */
    private String mediaUrl;
    private String productUrl;
    /**
     * AppEntityMapper overwrites this with the section's type, whatever the JSON entry holds.
     */
    private int type;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
