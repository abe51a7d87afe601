package unnamed

import com.nornera.mobile.kmm.core.common.model.common.DecimalNumber
import java.math.BigDecimal

/** Reads a decimal string ("217.6", "-0.05", "12") as a DecimalNumber (DecimalNumber's deserializer). */
object DecimalNumberParser {
    fun parse(text: String): DecimalNumber = BigDecimal(text).let { DecimalNumber(it.unscaledValue().toLong(), it.scale()) }
}

/** The number as DecimalNumber prints it (PlayerStatsMapper's minutes per goal). */
fun DecimalNumber.format(): String = DecimalNumber.format(this)
