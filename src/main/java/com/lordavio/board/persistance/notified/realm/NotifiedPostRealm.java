package com.lordavio.board.persistance.notified.realm;

import io.realm.y;
import io.realm.z;

/**
 * The public getters and setters go through the overrides below rather than the fields; setPostId
 * stores into field id.
 */
public class NotifiedPostRealm extends z implements y {

  /**
   * RealmNotifiedPostStore.containsPost queries the column "id", so renaming this field breaks
   * that lookup.
   */
  private int id;
  private String title;
  private String author;
  private String url;
  private String imageUrl;
  private String description;
  private String category;
  /**
   * RealmNotifiedPostStore sorts by the name "notificationDate"; a rename must be made there too.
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
    b(notificationDate);

  }

  public boolean isSeen() {
    return r();
  }

  public void setSeen(boolean seen) {
    b(seen);
  }

  // Field accessors declared by Realm's proxy interface.
  @Override public void b(int id) {
    this.id = id;
  }

  /**
   * The b overloads differ only by parameter type: int sets id, long sets notificationDate,
   * boolean sets seen.
   */
  @Override public void b(long notificationDate) {
    this.notificationDate = notificationDate;
  }

  @Override public void b(boolean seen) {
    this.seen = seen;
  }

  @Override public void g(String title) {
    this.title = title;
  }

  @Override public void h(String author) {
    this.author = author;
  }

  @Override public void i(String url) {
    this.url = url;
  }

  @Override public int j() {
    return this.id;
  }

  @Override public void j(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  @Override public String k() {
    return this.title;
  }

  @Override public void k(String description) {
    this.description = description;
  }

  @Override public String l() {
    return this.author;
  }

  @Override public void l(String category) {
    this.category = category;
  }

  @Override public String m() {
    return this.url;
  }

  @Override public String n() {
    return this.imageUrl;
  }

  @Override public String o() {
    return this.description;
  }

  @Override public String p() {
    return this.category;
  }

  @Override public long q() {
    return this.notificationDate;
  }

  @Override public boolean r() {
    return this.seen;
  }
}
