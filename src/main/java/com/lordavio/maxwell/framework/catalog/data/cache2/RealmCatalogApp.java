/*
 * A Realm-persisted row for one catalog app, keyed by packageName, with the same seven fields the
 * migration creates. The type field separates featured apps (0) from regular apps (1), and
 * RealmCatalogCache queries on it. toString() prints every field through its getter, one per line,
 * between star banners.
 */
package com.lordavio.maxwell.framework.catalog.data.cache2;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The public getters and setters go through the one-letter methods at the bottom, which are the
 * only code that touches the fields.
 */
public class RealmCatalogApp extends RealmObject {

    /**
     * This must be unique per row, matching the PRIMARY_KEY attribute the migration sets.
     */
    @PrimaryKey
    private String packageName;
    private String title;
    private float rating;
    private String imageUrl;
    private String mediaUrl;
    private String productUrl;
    /**
     * A value of 0 marks a featured app and 1 a regular app. loadByType queries this field by its
     * string name "type", so renaming it also requires changing that query and the migration.
     */
    private int type;

    public String getImageUrl() {
        return k();
    }

    public void setImageUrl(String imageUrl) {
        h(imageUrl);
    }

    public String getPackageName() {
        return h();
    }

    public void setPackageName(String packageName) {
        f(packageName);
    }

    public float getRating() {
        return j();
    }

    /**
     * b(float) is chosen here because rating is a float. setType relies on the b(int) overload, so
     * the argument's primitive type decides which field is written.
     */
    public void setRating(float rating) {
        b(rating);
    }

    public String getTitle() {
        return i();
    }

    public void setTitle(String title) {
        g(title);
    }

    public int getType() {
        return n();
    }

    public void setType(int type) {
        b(type);
    }

    public String getMediaUrl() {
        return l();
    }

    public void setMediaUrl(String mediaUrl) {
        i(mediaUrl);
    }

    public String getProductUrl() {
        return m();
    }

    public void setProductUrl(String productUrl) {
        j(productUrl);
    }

    @Override
    public String toString() {
        StringBuilder appBuilder = new StringBuilder();
        appBuilder.append("***** Catalog App Entity *****\n")
          .append("packageName=" + getPackageName() + "\n")
          .append("title=" + getTitle() + "\n")
          .append("rating=" + getRating() + "\n")
          .append("imageUrl=" + getImageUrl() + "\n")
          .append("mediaUrl=" + getMediaUrl() + "\n")
          .append("productUrl=" + getProductUrl() + "\n")
          .append("type=" + getType() + "\n")
          .append("*******************************");
        return appBuilder.toString();
    }

    public void b(float rating) {
        this.rating = rating;
    }

    public void b(int type) {
        this.type = type;
    }

    public void f(String packageName) {
        this.packageName = packageName;
    }

    public void g(String title) {
        this.title = title;
    }

    /**
     * h() reads packageName, but h(String) writes imageUrl. Getters and setters are paired
     * differently for each field, so check the public method before reusing a short one.
     */
    public String h() {
        return packageName;
    }

    public void h(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String i() {
        return title;
    }

    public void i(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public float j() {
        return rating;
    }

    public void j(String productUrl) {
        this.productUrl = productUrl;
    }

    public String k() {
        return imageUrl;
    }

    public String l() {
        return mediaUrl;
    }

    public String m() {
        return productUrl;
    }

    public int n() {
        return type;
    }
}
