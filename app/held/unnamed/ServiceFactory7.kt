/*
 * Koin definition factory whose kind selects what it builds: 0 gives a ProfileRepository over an
 * injected Titled, and any other kind opens a database. For the database it injects a DatabaseType
 * and a Context, and configures a builder with an empty migration list, a name and enabled set to
 * false. It then creates a helper through FrameworkFactory and wraps it in a
 * StatementCachingDatabase.
 */
package unnamed

import android.content.Context
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

class ServiceFactory7(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(event: Scope, p2: ParametersHolder): Any {
        if (kind != 0) {
            val db = DatabaseHolder.database
            val holder = event.inject(null, Reflection.getOrCreateKotlinClass(DatabaseType::class.java), null) as DatabaseType
            Reflection.getOrCreateKotlinClass(AppDatabase::class.java)
            KoinDefaults.getFlowOn
            val ctx = event.inject(null, Reflection.getOrCreateKotlinClass(Context::class.java), null) as Context
            val ordinal = holder.ordinal
            // Ordinal 0 uses the name GoalDatabase, ordinal 1 leaves the name null, and any other
            // ordinal throws NoWhenBranchMatchedException.
            val s: String? = if (ordinal != 0) {
                if (ordinal != 1) {
                    throw NoWhenBranchMatchedException()
                }
                null
            } else {
                "GoalDatabase"
            }
            Reflection.getOrCreateKotlinClass(AppDatabase::class.java)

            val migrations = arrayOf<Migration>()
            val resolver = ForeignKeyCallback(migrations)
            val packedInfo = FrameworkFactory()
            val handle = SupportConfig.builder(ctx)
            handle.onConflict = resolver
            handle.name = s
            handle.enabled = false
            val helper = packedInfo.create(handle.build())
            return StatementCachingDatabase(helper, null, 20, null)
        }
        else {
            val titled = event.inject(null, Reflection.getOrCreateKotlinClass(Titled::class.java), null) as Titled
            return ProfileRepository(titled)
        }
    }
}
