/*
 * Koin definition factory where _virtualType picks what to build. A value of 0 returns the shared
 * LoginManager instance; any other value builds a FollowUseCase from parameters and scope.
 */
package unnamed

import com.facebook.login.LoginManager
import org.koin.core.error.DefinitionParameterException

class DependencyFactory(
    val _virtualType: Int
)
   : (
    jqd,
    yxb
) -> Any? {
    override fun invoke(
        scope: jqd,
        params: yxb
    ): Any? {
        return when (_virtualType) {
            0 -> LoginManager.getInstance()

            else -> {
                // CommonUuid and TeamType must both be passed as definition parameters. A missing
                // one raises DefinitionParameterException naming that type.
                val clubId = params.c(CommonUuid::class)
                    ?: throw DefinitionParameterException("No value found for type '" + sw8.a(CommonUuid::class) + "'")
                val teamType = params.c(TeamType::class)
                    ?: throw DefinitionParameterException("No value found for type '" + sw8.a(TeamType::class) + "'")
                FollowUseCase(
                    clubId as CommonUuid,
                    teamType as TeamType,
                    scope.b(null, ListStore::class, null) as ListStore,
                    scope.b(null, FollowApi::class, null) as FollowApi
                )
            }
        }
    }
}
