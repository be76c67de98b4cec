/*
 * Takes analytics events, each a type string with a JSON payload.
 */
package com.mivador.sdk_module_i;

import org.json.JSONObject;

public interface IAnaly {
    void AnalysisLog(String type, JSONObject data);
}
