/*
 * Interface with one no-argument callback, OnHideSplash.
 */
package com.mivador.sdk_module_i;

public interface IApp {
    void OnHideSplash();
}
