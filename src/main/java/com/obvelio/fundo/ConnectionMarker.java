package com.obvelio.fundo;

/**
 * Marker interface.
 */
public interface ConnectionMarker {
}
