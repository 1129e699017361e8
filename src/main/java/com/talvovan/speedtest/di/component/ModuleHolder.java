/*
 * Package-private class with no fields, methods or behavior.
 */
package com.talvovan.speedtest.di.component;

class ModuleHolder {}
