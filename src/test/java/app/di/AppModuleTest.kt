/*
 * Checks that every Koin definition registered at app start can be built. Robolectric runs the
 * application first, so its Koin context exists before the test.
 */
package app.di

import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppModuleTest {

    /**
     * Koin is stopped after each test so the next test's application can start it again.
     */
    @After
    fun tearDown() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyEntryOfTheModuleResolves() {
        // MyApplication has started Koin with AppModule.getModule().
        val koin = GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // With fewer than 25 definitions the test fails, even if each of them resolves.
        assert(definitions.size >= 25) { "only ${definitions.size} definitions" }
        // Each definition is looked up by its primary type and qualifier; a constructor that fails
        // throws here.
        definitions.forEach { definition ->
            assertNotNull(definition.toString(), koin.get<Any>(definition.primaryType, definition.qualifier))
        }
    }
}
