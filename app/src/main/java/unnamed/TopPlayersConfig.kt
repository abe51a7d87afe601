/*
 * Holds fixed configuration as singleton values: a list of player schema entries and a set of page
 * colours split into dark and light modes. Nothing here computes anything or changes state. Both
 * properties are set up when the object is first used and then handed back unchanged to each
 * reader. Editing an entry or a colour therefore changes what every user of these values sees.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ColorHex
import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors
import com.nornera.mobile.kmm.core.config.model.TopPlayerConfigSchema

/**
 * Kotlin initialises this object on first access, and the JVM makes that step thread-safe. Callers
 * receive the entries in the order written below, and adding or removing one changes the current
 * count of fifteen.
 */
object TopPlayersConfig {

    /**
     * This list is built once, with the object. Each entry takes an Int and two Strings, and every
     * caller shares it.
     */
    val topPlayers = listOf(
        TopPlayerConfigSchema(382, "h17s3qts1dz1zqjw19jazzkl", "Cristiano Ronaldo"),
        TopPlayerConfigSchema(119, "c5ryhn04g9goikd0blmh83aol", "Lionel Messi"),
        TopPlayerConfigSchema(377149, "5e9ilgrz3tzg9kd1gk3yvrahh", "Kylian Mbappé"),
        TopPlayerConfigSchema(102697, "779rrkp47akkd5usq53begatx", "Neymar"),
        TopPlayerConfigSchema(138653, "5ilkkfbsss0bxd6ttdlqg0uz9", "Mohamed Salah"),
        TopPlayerConfigSchema(441484, "atzboo800gv7gic2rgvgo0kq1", "E. Håland"),
        TopPlayerConfigSchema(168, "9sbx7dlressy910i8uuztf93p", "Z. Ibrahimović"),
        TopPlayerConfigSchema(177208, "f482w50k80zbyb2ykh84yijf9", "P. Pogba"),
        TopPlayerConfigSchema(1595, "c1mm3hdfcs78obhxmhailzidx", "K. Benzema"),
        TopPlayerConfigSchema(41310, "afxjicw89683nlpms9yy5x51x", "R. Lewandowski"),
        TopPlayerConfigSchema(326, "9adbv1dl7dp7vze3b9sarerbp", "Sergio Ramos"),
        TopPlayerConfigSchema(79495, "8qgbxff7xlg0zjtyees7ljljp", "R. Lukaku"),
        TopPlayerConfigSchema(158575, "b9g4qurpll4wizajo95c406hh", "H. Kane"),
        TopPlayerConfigSchema(156662, "exiribcpg9vnuq9ekhlk74dlh", "R. Mahrez"),
        TopPlayerConfigSchema(590862, "e83ula4wockmc2xid7185kcq2", "J. Bellingham")
    )

    /**
     * These colours are fixed. Each mode's pair gives the accent (primary) and the background
     * (secondary).
     */
    val pageColors: SportsDataPageColors.Generic = SportsDataPageColors.Generic(
        dark = SportsDataPageColors.ColorPair(
            primary = ColorHex("#FFFFFF"),
            secondary = ColorHex("#3B3B3B")
        ),
        light = SportsDataPageColors.ColorPair(
            primary = ColorHex("#F1F1F1"),
            secondary = ColorHex("#292929")
        )
    )
}
