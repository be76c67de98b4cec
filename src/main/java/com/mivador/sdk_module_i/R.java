package com.mivador.sdk_module_i;

public final class R {

    private R() {
        //default constructor to prevent this class to be instantiated.
    }
}
