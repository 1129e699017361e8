/*
 * Immutable value that CatalogEntityMapper fills from an entity. The constructor checks nothing,
 * so any field may be null, and rating holds whatever float the entity had, which is 0 when the
 * JSON gave none.
 */
package com.lordavio.maxwell.framework.catalog.domain.model;

/**
 * An app shown in the catalog. The URL decides what a tap opens: a Play Store link, the installed
 * app, or a web page.
 */
public class CatalogApp {

    private final String packageName;
    private final String title;
    private final float rating;
    private final String iconUrl;
    private final String url;

    public CatalogApp(String packageName, String title, float rating, String iconUrl, String url) {
        this.packageName = packageName;
        this.title = title;
        this.rating = rating;
        this.iconUrl = iconUrl;
        this.url = url;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public float getRating() {
        return rating;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUrl() {
        return url;
    }
}
