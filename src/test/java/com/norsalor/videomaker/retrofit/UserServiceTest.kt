/*
 * Calls the app's UserServiceProvider.service against a TemplateServer built from the stub data
 * folder, which is set up as a proxy. The test reads the category list and single pages of
 * templates. The server is started per test instance and stopped after each test.
 */
package com.norsalor.videomaker.retrofit

import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import templateserver.TemplateServer
import java.io.File

class UserServiceTest {

    /**
     * JUnit makes a new instance for every test, so each test gets its own server, which tearDown
     * stops.
     */
    private val server = TemplateServer.start(File("stubs/templateserver/data")).useAsProxy()

    @After
    fun tearDown() = server.stop()

    @Test
    fun categoriesAndACategorysFirstPageComeFromTheTemplateServer() = runBlocking {
        val params = JsonObject().apply { addProperty("app", "com.norsalor.videomaker") }
        val categories = UserServiceProvider.service.getAllCategory(params)
        assertTrue(categories.isSuccessful)
        // The order must match the server's own order, not only the set of names.
        assertEquals(listOf("Latest", "Birthday", "Love", "Travel"), categories.body()!!.items.map { it.category })

        val page = getVideo(UserServiceProvider.service, "Birthday", 1).body()!!
        assertEquals("200", page.code)
        assertEquals(listOf("Balloons", "Confetti"), page.items.map { it.title })
        // Every zip link points to the template server's files path, so downloads go through the
        // same server.
        assertTrue(page.items.all { it.videoZip!!.startsWith("http://www.userservice.example/test/files/") })

        // An unknown category gives a successful page with no items, not an error.
        assertTrue(getVideo(UserServiceProvider.service, "Unknown", 1).body()!!.items.isEmpty())
    }
}
