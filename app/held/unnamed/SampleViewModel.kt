/*
 * Contract that adds two ReportReasonsSubmitVM instances, first and second, to BaseContract.
 */
package unnamed

interface SampleViewModel : BaseContract {

    val first: ReportReasonsSubmitVM

    val second: ReportReasonsSubmitVM
}
