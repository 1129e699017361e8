/*
 * Realm model for one stored post: the twelve private fields are its columns, and slug is the
 * primary key, so storing a post with an existing slug replaces that row. Rank, slug, title,
 * excerpt, author, image, url and featured go through public getters and setters that forward to
 * single-letter methods reading or writing those fields, while postId, description, category and
 * date are accessed directly. The single-letter methods are public, giving a second path to the
 * same state.
 */
package com.lordavio.board.persistance.post.source.realm.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmPost extends RealmObject {

    private int rank;
    /**
     * Used by copyToRealmOrUpdate in RealmPostSource to find the row to replace, and by the slug
     * query in getPostBySlug.
     */
    @PrimaryKey
    private String slug;
    private String title;
    private String excerpt;
    private String author;
    private String image;
    private String url;
    private boolean featured;
    private int postId;
    private String description;
    private String category;
    /**
     * Copied as a plain long to and from the domain post; no unit or time zone conversion happens
     * here.
     */
    private long date;

    public int getRank() {
        return i();
    }

    public void setRank(int rank) {
        // Goes through b(int), which sets rank; setFeatured uses the b(boolean) overload instead.
        b(rank);
    }

    public String getSlug() {
        return j();
    }

    public void setSlug(String slug) {
        g(slug);
    }

    public String getTitle() {
        return k();
    }

    public void setTitle(String title) {
        h(title);
    }

    public String getExcerpt() {
        return l();
    }

    public void setExcerpt(String excerpt) {
        // i(String) writes excerpt, even though i() reads rank.
        i(excerpt);
    }

    public String getAuthor() {
        return m();
    }

    public void setAuthor(String author) {
        j(author);
    }

    public String getImage() {
        return n();
    }

    public void setImage(String image) {
        k(image);
    }

    public String getUrl() {
        return o();
    }

    public void setUrl(String url) {
        l(url);
    }

    public boolean isFeatured() {
        return p();
    }

    public void setFeatured(boolean featured) {
        b(featured);
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * The two b overloads differ only by argument type: the int form sets rank and the boolean
     * form sets featured.
     */
    public void b(int i) {
        this.rank = i;
    }

    public void b(boolean z) {
        this.featured = z;
    }

    public void g(String s) {
        this.slug = s;
    }

    public void h(String s) {
        this.title = s;
    }

    /**
     * i() reads rank while i(String) writes excerpt, so the same letter reaches different fields
     * depending on its arguments.
     */
    public int i() {
        return rank;
    }

    public void i(String s) {
        this.excerpt = s;
    }

    /**
     * j() reads slug, whereas j(String) writes author.
     */
    public String j() {
        return slug;
    }

    public void j(String s) {
        this.author = s;
    }

    /**
     * k() reads title, whereas k(String) writes image.
     */
    public String k() {
        return title;
    }

    public void k(String s) {
        this.image = s;
    }

    /**
     * l() reads excerpt, whereas l(String) writes url.
     */
    public String l() {
        return excerpt;
    }

    public void l(String s) {
        this.url = s;
    }

    public String m() {
        return author;
    }

    public String n() {
        return image;
    }

    public String o() {
        return url;
    }

    public boolean p() {
        return featured;
    }
}
