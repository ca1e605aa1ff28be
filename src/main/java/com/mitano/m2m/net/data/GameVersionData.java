/*
 * Public ints for a game config version and a game switch, both 0 by default.
 */
package com.mitano.m2m.net.data;

public class GameVersionData {

    public int new_game_config_version;
    public int game_switch;

}
