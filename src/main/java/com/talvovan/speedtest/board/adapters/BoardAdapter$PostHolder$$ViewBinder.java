/*
 * Looks up the four views of a board post row by id and stores each in the matching PostHolder
 * field, then clears those fields again on unbind. findRequiredView fails when an id is absent
 * from the row layout, and castView converts the found view to the field's declared type, so
 * layout ids and field types must stay in step.
 */
package com.talvovan.speedtest.board.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovan.speedtest.R;

public class BoardAdapter$PostHolder$$ViewBinder<T extends BoardAdapter.PostHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.post_title, "field 'postTitleView'");
    target.postTitleView = finder.castView(view, R.id.post_title, "field 'postTitleView'");

    view = finder.findRequiredView(source, R.id.post_short_description, "field 'postShortDescription'");
    target.postShortDescription = finder.castView(view, R.id.post_short_description, "field 'postShortDescription'");

    view = finder.findRequiredView(source, R.id.post_date, "field 'postDate'");
    target.postDate = finder.castView(view, R.id.post_date, "field 'postDate'");

    view = finder.findRequiredView(source, R.id.post_image, "field 'postImageView'");
    target.postImageView = finder.castView(view, R.id.post_image, "field 'postImageView'");
  }

  @Override public void unbind(T target) {
    target.postTitleView = null;
    target.postShortDescription = null;
    target.postDate = null;
    target.postImageView = null;
  }
}
