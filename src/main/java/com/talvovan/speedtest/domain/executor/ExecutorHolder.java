/*
 * Declares a package-private class with no fields or methods.
 */
package com.talvovan.speedtest.domain.executor;

class ExecutorHolder {

}
