/*
 * Carries a single name string as an AlgorithmParameterSpec, with two preset names taken from
 * Raw.decode.
 */
package spec;

import java.security.spec.AlgorithmParameterSpec;

import text.Raw;

public class NamedParameterSpec implements AlgorithmParameterSpec {

    public static final String FIRST_PRESET = Raw.decode(5);

    public static final String SECOND_PRESET = Raw.decode(6);

    private String name;

    public NamedParameterSpec(String name) {
        this.name = name;
    }
}
