/*
 * Holds int ids for the app's XML resources, one static constant per file; the private constructor
 * keeps the class from being instantiated.
 */
package com.mitano.m2m;

public final class R$xml {
    public static final int data_extraction_rules = 0x7F150000;
    public static final int file_paths = 0x7F150001;
    public static final int file_paths2 = 0x7F150002;
    public static final int gdt_file_path = 0x7F150003;
    public static final int ky_file_paths = 0x7F150004;
    public static final int network_security_config = 0x7F150005;
    public static final int ow_file_paths = 0x7F150006;
    public static final int sigmob_provider_paths = 0x7F150008;

    private R$xml() {
    }
}
