/*
 * Plain holder with getters only: Gson fills its fields by reflection, so the JSON keys must match
 * the field names exactly. A key missing from the JSON leaves its field at 0, null or 0L, and
 * renaming a field changes which key is read.
 */
package com.lordavio.board.persistance.post;

/**
 * A post as the posts API sends it (JSON read by Gson, field by field). Despite its name it is not
 * a Realm object: RealmPost is the cached form.
 */
public class PostRealm {

    private int postId;
    private String title;
    private String author;
    private String url;
    private String imageUrl;
    private String description;
    private String category;
    private long date;

    public int getPostId() {
        return postId;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public long getDate() {
        return date;
    }
}
