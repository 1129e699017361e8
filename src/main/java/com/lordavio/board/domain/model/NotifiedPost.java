/*
 * Immutable board entry, built only through its Builder: the private constructor copies every
 * builder field into final fields, so later builder calls never change a post already built.
 * LoadPostsUseCase fills it from a fetched Post. GetReadyPostsUseCase reads its date and
 * CheckNotifiablePostUseCase reads its seen flag. getSlug turns the stored URL back into the key
 * the posts API takes.
 */
package com.lordavio.board.domain.model;

import android.net.Uri;

/**
 * A post on the board: the posts the service fetched, kept with the date they reached the board
 * (notificationDate) and whether they were already notified (seen).
 */
public final class NotifiedPost {

    /**
     * Id that the board repository's containsPost checks, so it decides whether a fetched post
     * counts as new.
     */
    private final int postId;
    private final String title;
    private final String author;
    /**
     * Full web address; getSlug derives the slug from it, since the board keeps no slug field of
     * its own.
     */
    private final String url;
    private final String imageUrl;
    private final String description;
    private final String category;
    /**
     * Milliseconds on the same Clock that GetReadyPostsUseCase reads; a post is ready once this
     * value is at or before now minus the elapse.
     */
    private final long notificationDate;
    /**
     * LoadPostsUseCase always sets this to false; CheckNotifiablePostUseCase refuses the post
     * while it is true.
     */
    private final boolean seen;

    private NotifiedPost(final Builder builder) {
        this.postId = builder.postId;
        this.title = builder.title;
        this.author = builder.author;
        this.url = builder.url;
        this.imageUrl = builder.imageUrl;
        this.description = builder.description;
        this.category = builder.category;
        this.notificationDate = builder.notificationDate;
        this.seen = builder.seen;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getPostId() {
        return postId;
    }

    /**
     * The last path segment of the post's web address, which the posts API takes to find it.
     */
    public String getSlug() {
        // Parsed anew on every call; a URL whose path ends in /posts/my-post gives my-post.
        return Uri.parse(url).getLastPathSegment();
    }

    public String getTitle() {
        return title;
    }

    /**
     * The board keeps no excerpt of a post, so there is no short description to show.
     */
    public String getShortDescription() {
        // Callers must cope with null here, unlike Post, which returns its excerpt.
        return null;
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

    public long getNotificationDate() {
        return notificationDate;
    }

    public boolean isSeen() {
        return seen;
    }

    /**
     * Fields left unset keep Java defaults (0, null, 0L, false), and build() checks nothing, so a
     * post without a URL still builds.
     */
    public static final class Builder {
        private int postId;
        private String title;
        private String author;
        private String url;
        private String imageUrl;
        private String description;
        private String category;
        private long notificationDate;
        private boolean seen;

        private Builder() {
        }

        public Builder postId(final int postId) {
            this.postId = postId;
            return this;
        }

        public Builder title(final String title) {
            this.title = title;
            return this;
        }

        public Builder author(final String author) {
            this.author = author;
            return this;
        }

        public Builder url(final String url) {
            this.url = url;
            return this;
        }

        public Builder imageUrl(final String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder description(final String description) {
            this.description = description;
            return this;
        }

        public Builder category(final String category) {
            this.category = category;
            return this;
        }

        public Builder notificationDate(final long notificationDate) {
            this.notificationDate = notificationDate;
            return this;
        }

        public Builder seen(final boolean seen) {
            this.seen = seen;
            return this;
        }

        /**
         * Each call returns a new post from the builder's current values, so one builder can serve
         * several posts.
         */
        public NotifiedPost build() {
            return new NotifiedPost(this);
        }
    }
}
