package com.lordavio.maxwell.framework.catalog.di.module;

import com.lordavio.maxwell.framework.catalog.data.cache2.RealmCatalogApp;

import io.realm.annotations.RealmModule;

/**
 * Realm module listing the catalog's model class.
 */
@RealmModule(classes = {RealmCatalogApp.class})
public class CatalogRealmModule {

}
