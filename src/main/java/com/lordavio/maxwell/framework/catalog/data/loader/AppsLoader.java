/*
 * Marker interface that narrows the pagination items source to catalog app entities and adds no
 * methods.
 */
package com.lordavio.maxwell.framework.catalog.data.loader;

import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.pagination.ItemsSource;

public interface AppsLoader extends ItemsSource<CatalogAppEntity> {

}
