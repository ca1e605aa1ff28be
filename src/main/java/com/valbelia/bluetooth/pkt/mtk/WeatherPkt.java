package com.valbelia.bluetooth.pkt.mtk;

/**
 * Weather text of the watch ("WEATHER;..."), made without the registry lookup.
 */
public class WeatherPkt extends MtkPkt {
    protected WeatherPkt(byte[] bytes, String text) {
        super(bytes, text);
    }
}
