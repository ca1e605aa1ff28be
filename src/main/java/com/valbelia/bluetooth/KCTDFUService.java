package com.valbelia.bluetooth;

import com.obvelio.fundo.dfu.DfuBaseService;

/**
 * The app's DFU service (declared in the manifest).
 */
public class KCTDFUService extends DfuBaseService {
}
