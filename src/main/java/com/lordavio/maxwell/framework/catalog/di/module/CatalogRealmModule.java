package com.lordavio.maxwell.framework.catalog.di.module;

import io.realm.annotations.RealmModule;

/**
 * Empty annotation arguments, so Realm's own defaults decide membership.
 */
@RealmModule()
public class CatalogRealmModule {

}
