/*
 * Immutable post as fetched, assembled through its Builder so callers set only the fields they
 * have. Unlike NotifiedPost it keeps the slug, rank, excerpt, publication date and featured flag.
 * LoadPostsUseCase copies only id, title, author, URL, image, description and category onto the
 * board, so those extra values are lost there, and the slug has to be recovered later from the
 * URL. GetPostUseCase hands the post out whole.
 */
package com.lordavio.board.domain.model;

/**
 * A board post, as the posts API and the post cache give it; the excerpt is the short description.
 */
public final class Post {

    private final int postId;
    /**
     * Not carried onto the board.
     */
    private final int rank;
    /**
     * Key that PostRepositoryContract.getPost, and so GetPostUseCase, uses to look the post up.
     */
    private final String slug;
    private final String title;
    private final String excerpt;
    private final String description;
    private final String author;
    private final String imageUrl;
    private final String url;
    private final String category;
    /**
     * Publication date; the board dates its copy with the fetch time instead, so this value plays
     * no part in readiness.
     */
    private final long date;
    private final boolean featured;

    private Post(final Builder builder) {
        this.postId = builder.postId;
        this.rank = builder.rank;
        this.slug = builder.slug;
        this.title = builder.title;
        this.excerpt = builder.excerpt;
        this.description = builder.description;
        this.author = builder.author;
        this.imageUrl = builder.imageUrl;
        this.url = builder.url;
        this.category = builder.category;
        this.date = builder.date;
        this.featured = builder.featured;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getPostId() {
        return postId;
    }

    public int getRank() {
        return rank;
    }

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Same name as in NotifiedPost, whose version always returns null; here the excerpt may be
     * present.
     */
    public String getShortDescription() {
        return excerpt;
    }

    public String getDescription() {
        return description;
    }

    public String getAuthor() {
        return author;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getCategory() {
        return category;
    }

    public long getDate() {
        return date;
    }

    public boolean isFeatured() {
        return featured;
    }

    /**
     * Unset fields keep Java defaults (0, null, 0L, false), and build() checks nothing, so a post
     * without a slug still builds.
     */
    public static final class Builder {
        private int postId;
        private int rank;
        private String slug;
        private String title;
        private String excerpt;
        private String description;
        private String author;
        private String imageUrl;
        private String url;
        private String category;
        private long date;
        private boolean featured;

        private Builder() {
        }

        public Builder postId(final int postId) {
            this.postId = postId;
            return this;
        }

        public Builder rank(final int rank) {
            this.rank = rank;
            return this;
        }

        public Builder slug(final String slug) {
            this.slug = slug;
            return this;
        }

        public Builder title(final String title) {
            this.title = title;
            return this;
        }

        public Builder excerpt(final String excerpt) {
            this.excerpt = excerpt;
            return this;
        }

        public Builder description(final String description) {
            this.description = description;
            return this;
        }

        public Builder author(final String author) {
            this.author = author;
            return this;
        }

        public Builder imageUrl(final String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder url(final String url) {
            this.url = url;
            return this;
        }

        public Builder category(final String category) {
            this.category = category;
            return this;
        }

        public Builder date(final long date) {
            this.date = date;
            return this;
        }

        public Builder featured(final boolean featured) {
            this.featured = featured;
            return this;
        }

        /**
         * Each call returns a new post from the builder's current values; later setter calls do
         * not alter posts already built.
         */
        public Post build() {
            return new Post(this);
        }
    }
}
