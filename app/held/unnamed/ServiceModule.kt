/*
 * Registers factory definitions for mappers, parsers, session and store helpers in one module,
 * held in a static field through @JvmField so Java code can read it directly.
 */
package unnamed

object ServiceModule {
    // Each definition builds a new instance on request, resolving its dependencies from the scope
    @JvmField
    val factoryModule = UrlUtils3.buildModule {
        factory { SessionHolder(get()) }
        // Each get() fills one constructor argument of PostMapper, seven in total.
        factory { PostMapper(get(), get(), get(), get(), get(), get(), get()) }
        // Pool takes no arguments, so it needs no other definitions.
        factory { Pool() }
        factory { Parser() }
        factory { LiveBlogMappers(get(), get(), get(), get(), get(), get()) }
        factory { ScreenDependencies(get(), get(), get(), get(), get()) }
        factory { ColorThemeMapper(get(), get()) }
        factory { ModelPair(get(), get()) }
        factory { HeroMapper(get()) }
        factory { ElementListFlattener() }
        factory { Worker(get()) }
        factory { TimeSource() }
        factory { MessageMapper(get(), get(), get(), get(), get()) }
        factory { Store(get(), get()) }
        factory { Cursor(get()) }
    }
}
