package com.lordavio.maxwell.framework.catalog.data.cache2;

import io.realm.p;
import io.realm.z;

/**
 * The public getters and setters go through the one-letter overrides at the bottom, which are the
 * only code that touches the fields.
 */
public class RealmCatalogApp extends z implements p {

    private String packageName;
    private String title;
    private float rating;
    private String imageUrl;
    private String mediaUrl;
    private String productUrl;
    /**
     * The field names match the column names that RealmCatalogMigration creates. Renaming a field
     * means changing the schema there too.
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

    public void setRating(float rating) {
        // The float argument selects b(float), which sets rating.
        b(rating);
    }

    public String getTitle() {
        return i();
    }

    public void setTitle(String title) {
        g(title);
    }

    /**
     * RealmCatalogCache reads type 0 as the first type and type 1 as the second type.
     */
    public int getType() {
        return n();
    }

    public void setType(int type) {
        // The int argument selects b(int), which sets type. Watch the overload if you change
        // either parameter type.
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

    @Override
    public void b(float rating) {
        this.rating = rating;
    }

    @Override
    public void b(int type) {
        this.type = type;
    }

    @Override
    public void f(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void g(String title) {
        this.title = title;
    }

    @Override
    public String h() {
        return packageName;
    }

    @Override
    public void h(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String i() {
        return title;
    }

    @Override
    public void i(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    @Override
    public float j() {
        return rating;
    }

    @Override
    public void j(String productUrl) {
        this.productUrl = productUrl;
    }

    @Override
    public String k() {
        return imageUrl;
    }

    @Override
    public String l() {
        return mediaUrl;
    }

    @Override
    public String m() {
        return productUrl;
    }

    @Override
    public int n() {
        return type;
    }
}
