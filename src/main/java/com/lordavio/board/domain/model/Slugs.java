package com.lordavio.board.domain.model;

/**
 * A post's slug is the last path segment of its web address, for example "some-post" in
 * http://localhost:8765/help/some-post.
 */
final class Slugs {

    private Slugs() {
    }

    static String fromUrl(final String url) {
        if (url == null) {
            return null;
        }
        String path = url;
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
