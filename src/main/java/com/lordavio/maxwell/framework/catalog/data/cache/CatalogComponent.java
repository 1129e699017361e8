/*
 * An empty package-private class with no fields or methods.
 */
package com.lordavio.maxwell.framework.catalog.data.cache;

class CatalogComponent {
}
