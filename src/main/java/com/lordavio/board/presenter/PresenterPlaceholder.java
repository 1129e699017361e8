/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.lordavio.board.presenter;

class PresenterPlaceholder {
}
