/*
 * One callback that receives the order id string on payment success.
 */
package com.mivador.sdk_module_i;

public interface IPayCB {
    void OnPaySuccess(String orderId);
}
