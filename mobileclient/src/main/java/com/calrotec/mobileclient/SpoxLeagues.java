package com.calrotec.mobileclient;

/**
 * The leagues named by the cat1 keyword of a news list.
 */
public enum SpoxLeagues {
    sl_unknown,
    sl_wm2018,
    sl_em2016,
    sl_dfb_team,
    sl_cl,
    sl_el,
    sl_dfb_pokal,
    sl_3liga,
    sl_bl2,
    sl_bl,
    sl_int,
    sl_nba,
    sl_handball,
    sl_tennis,
    sl_golf,
    sl_f1,
    sl_ms,
    sl_mlb
}
