/*
 * Names the loading indicator styles that InsuLoader.showLoading takes.
 */
package com.ht.info_core.ui.loader;

/**
 * Loading indicators for InsuLoader.
 */
public enum LoaderStyle {
    LineSpinFadeLoaderIndicator
}
