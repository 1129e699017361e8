/*
 * Connects the post screen's layout views to the activity's fields. bind looks each view up by id
 * in the given source and assigns it to its field, and unbind clears the same eight fields so the
 * activity no longer holds those views.
 */
package com.talvovan.speedtest.board.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovan.speedtest.R;

public class PostActivity$$ViewBinder<T extends com.talvovan.speedtest.board.activities.PostActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is absent, so every one of
    // these views must exist in the layout that is bound.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.post_container, "field 'postContainerView'");
    // No cast here because the field is declared as a plain View.
    target.postContainerView = view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.short_description, "field 'shortDescriptionView'");
    target.shortDescriptionView = finder.castView(view, R.id.short_description, "field 'shortDescriptionView'");
    view = finder.findRequiredView(source, R.id.ad_container, "field 'adContainer'");
    target.adContainer = finder.castView(view, R.id.ad_container, "field 'adContainer'");
    view = finder.findRequiredView(source, R.id.content, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content, "field 'contentView'");
  }

  /**
   * Must null exactly the fields bind sets; a field added to bind has to be cleared here too.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.progressBar = null;
    target.postContainerView = null;
    target.titleView = null;
    target.imageView = null;
    target.shortDescriptionView = null;
    target.adContainer = null;
    target.contentView = null;
  }
}
