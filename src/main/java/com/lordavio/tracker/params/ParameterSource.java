package com.lordavio.tracker.params;

import java.util.Map;

/**
 * Just an analytics specific object that returns the optional parameters that can be used to build the payload of the tracking action.
 */
public interface ParameterSource {

    boolean isEnabled();

    /**
     * Returns the parameters for the specific Analytics implementation and usage context
     *
     * @param scope. Can be null.
     * @return map of parameters
     */
    Map<String, Object> getParameters(Scope scope);

}
