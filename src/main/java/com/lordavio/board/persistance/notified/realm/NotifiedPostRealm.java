/*
 * Defines the stored row for a notified post: nine private fields with the id as primary key, and
 * public bean-style accessors used by the mapper. Each getter or setter forwards to a one-letter
 * method that reads or writes the field directly. Overloads by parameter type decide which field a
 * call reaches.
 */
package com.lordavio.board.persistance.notified.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The public getters and setters go through the methods below rather than the fields; setPostId
 * stores into field id.
 */
public class NotifiedPostRealm extends RealmObject {

  /**
   * Queries find this field by the name "id", so renaming it breaks containsPost; a second save
   * with the same id overwrites the first row.
   */
  @PrimaryKey
  private int id;
  private String title;
  private String author;
  private String url;
  private String imageUrl;
  private String description;
  private String category;
  /**
   * The store sorts on this field by name to find the newest notification.
   */
  private long notificationDate;
  private boolean seen;

  public int getPostId() {
    return j();
  }

  public void setPostId(int postId) {
    b(postId);
  }

  public String getTitle() {
    return k();
  }

  public void setTitle(String title) {
    g(title);
  }

  public String getAuthor() {
    return l();
  }

  public void setAuthor(String author) {
    h(author);
  }

  public String getUrl() {
    return m();
  }

  public void setUrl(String url) {
    i(url);
  }

  public String getImageUrl() {
    return n();
  }

  public void setImageUrl(String imageUrl) {
    j(imageUrl);
  }

  public String getDescription() {
    return o();
  }

  public void setDescription(String description) {
    k(description);
  }

  public String getCategory() {
    return p();
  }

  public void setCategory(String category) {
    l(category);
  }

  public long getNotificationDate() {
    return q();
  }

  public void setNotificationDate(long notificationDate) {
    // This is the long overload of b, so it writes notificationDate, not the id written by b(int).
    b(notificationDate);

  }

  public boolean isSeen() {
    return r();
  }

  public void setSeen(boolean seen) {
    // This is the boolean overload of b, which writes seen.
    b(seen);
  }

  // Field accessors declared by Realm's proxy interface.
  public void b(int id) {
    this.id = id;
  }

  public void b(long notificationDate) {
    this.notificationDate = notificationDate;
  }

  public void b(boolean seen) {
    this.seen = seen;
  }

  public void g(String title) {
    this.title = title;
  }

  public void h(String author) {
    this.author = author;
  }

  public void i(String url) {
    this.url = url;
  }

  public int j() {
    return this.id;
  }

  /**
   * j is overloaded: with no argument it returns the id, and with a String it sets imageUrl.
   */
  public void j(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public String k() {
    return this.title;
  }

  public void k(String description) {
    this.description = description;
  }

  public String l() {
    return this.author;
  }

  public void l(String category) {
    this.category = category;
  }

  public String m() {
    return this.url;
  }

  public String n() {
    return this.imageUrl;
  }

  public String o() {
    return this.description;
  }

  public String p() {
    return this.category;
  }

  public long q() {
    return this.notificationDate;
  }

  public boolean r() {
    return this.seen;
  }
}
